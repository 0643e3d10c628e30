/*
 * Binds SimpleAccountUserListFragment to its layout using Butter Knife. The constructor finds each
 * annotated view by id, assigns it to the fragment's field, and gives four of them a click
 * listener that calls the fragment's onClick. unbind undoes this a single time: it nulls the
 * fields and detaches the listeners. A second call to unbind throws.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SimpleAccountUserListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SimpleAccountUserListFragment target;

  /**
   * Each of these four fields keeps a clickable view so that unbind can detach its listener after
   * the fragment's fields are nulled.
   */
  private View view7f09011d;

  private View view7f090197;

  private View view7f090973;

  private View view7f09011a;

  public SimpleAccountUserListFragment_ViewBinding(SimpleAccountUserListFragment target,
      View source) {
    this.target = target;

    // A required lookup throws, quoting the field description, when the id is not in the layout,
    // so a renamed view fails here at bind time.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    view7f09011d = view;
    // Butter Knife's debouncing listener hands each click to doClick, which calls the fragment's
    // single onClick that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choseGroup, "field 'tvChoseGroup' and method 'onClick'");
    target.tvChoseGroup = Utils.castView(view, R.id.tv_choseGroup, "field 'tvChoseGroup'", TextView.class);
    view7f090973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ckBlacklist = Utils.findRequiredViewAsType(source, R.id.ck_blacklist, "field 'ckBlacklist'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_del_group, "field 'btDelGroup' and method 'onClick'");
    target.btDelGroup = Utils.castView(view, R.id.bt_del_group, "field 'btDelGroup'", ImageButton.class);
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SimpleAccountUserListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.btDelSearch = null;
    target.btSearch = null;
    target.tvChoseGroup = null;
    target.list = null;
    target.refreshLayout = null;
    target.ckBlacklist = null;
    target.btDelGroup = null;
    target.layoutGroup = null;

    // The stored views are used here because the fragment's fields were already set to null above.
    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f090973.setOnClickListener(null);
    view7f090973 = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
  }
}
