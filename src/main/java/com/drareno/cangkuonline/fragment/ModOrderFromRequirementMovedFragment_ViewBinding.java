/*
 * Connects a ModOrderFromRequirementMovedFragment to its layout. The constructor resolves twelve
 * required views into the fragment's fields: a search box, a clear image and a search text view, a
 * list inside a SmartRefreshLayout, total text views, tax and cw layouts, and a save button. The
 * clear, search and save views get debounced click listeners that all forward to the fragment's
 * onClick. unbind, allowed once, nulls the twelve fields and detaches the three listeners through
 * the saved view references.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ModOrderFromRequirementMovedFragment_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind. That state is what makes a second unbind throw
   * IllegalStateException.
   */
  private ModOrderFromRequirementMovedFragment target;

  /**
   * The three view references exist only so that unbind can detach the listeners once the
   * fragment's fields are gone.
   */
  private View btDelSearchViewRef;

  private View btSearchViewRef;

  private View btSaveViewRef;

  public ModOrderFromRequirementMovedFragment_ViewBinding(
      final ModOrderFromRequirementMovedFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type throws at this point, naming the field, instead of leaving
    // the fragment with a null field.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    View view;
    // The view is found once, then cast for the fragment's field and kept untyped for the listener
    // reference.
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    btDelSearchViewRef = view;
    // Repeat taps that arrive before the debounced listener re-enables are dropped, so one burst
    // of taps yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    btSearchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list and refresh layout are bound only as fields. Adapters and refresh callbacks are not
    // set here.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
    target.tvTotalZjTax = Utils.findRequiredViewAsType(source, R.id.tv_total_zj_tax, "field 'tvTotalZjTax'", TextView.class);
    target.layoutTax = Utils.findRequiredViewAsType(source, R.id.layout_tax, "field 'layoutTax'", LinearLayout.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    target.hpTotal = Utils.findRequiredViewAsType(source, R.id.hp_total, "field 'hpTotal'", TextView.class);
    // Save shares the fragment's onClick with the search controls, and the fragment distinguishes
    // them by the view passed in.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModOrderFromRequirementMovedFragment target = this.target;
    // The guard runs before this.target is cleared, so exactly one call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.btDelSearch = null;
    target.btSearch = null;
    target.list = null;
    target.refreshLayout = null;
    target.total = null;
    target.tvTotalZj = null;
    target.tvTotalZjTax = null;
    target.layoutTax = null;
    target.layoutCw = null;
    target.hpTotal = null;
    target.btSave = null;

    // Removing the listeners ends each view's capture of the fragment. All three references are
    // non-null, since the constructor set them or threw.
    btDelSearchViewRef.setOnClickListener(null);
    btDelSearchViewRef = null;
    btSearchViewRef.setOnClickListener(null);
    btSearchViewRef = null;
    btSaveViewRef.setOnClickListener(null);
    btSaveViewRef = null;
  }
}
