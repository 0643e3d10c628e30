/*
 * Connects CompanyListActivity's nine annotated fields to views in its layout and routes clicks on
 * back, the delete icon, the search bar and the add button to onViewClicked(View). The four
 * clickable views are also held here so unbind can detach their listeners. The binding is built
 * once, after the layout is set, and unbound at most once.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.drareno.cangkuonline.R;

public class CompanyListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  private CompanyListActivity target;

  /**
   * Kept only so unbind can clear its listener, as are the other three View fields.
   */
  private View backView;

  private View deleteIconView;

  private View layoutSearchView;

  private View addView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run.
   */
  public CompanyListActivity_ViewBinding(CompanyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, if the id is missing or the view has another
   * class.
   */
  public CompanyListActivity_ViewBinding(final CompanyListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // Debounced, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSearchImg = Utils.findRequiredViewAsType(source, R.id.layout_search_img, "field 'layoutSearchImg'", LinearLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextView.class);
    target.layoutSearchEdit = Utils.findRequiredViewAsType(source, R.id.layout_search_edit, "field 'layoutSearchEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_icon, "field 'deleteIcon' and method 'onViewClicked'");
    target.deleteIcon = Utils.castView(view, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    deleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole search RelativeLayout is the tap target; the inner text view is only bound as a
    // field.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageButton.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab strip and pager take no clicks, so this object keeps no reference to them.
    target.pagerTabStrip = Utils.findRequiredViewAsType(source, R.id.pagerTabStrip, "field 'pagerTabStrip'", NavigationTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    
  }

  @Override
  public void unbind() {
    CompanyListActivity target = this.target;
    // A second unbind throws here instead of failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.back = null;
    target.layoutSearchImg = null;
    target.editSearch = null;
    target.layoutSearchEdit = null;
    target.deleteIcon = null;
    target.layoutSearch = null;
    target.add = null;
    target.pagerTabStrip = null;
    target.viewpager = null;

    // Listeners are removed so the views no longer hold this object or the activity it captured.
    backView.setOnClickListener(null);
    backView = null;
    deleteIconView.setOnClickListener(null);
    deleteIconView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
