/*
 * Connects ScrapDetailsReturnCkMovedFragment to its inflated layout by filling the fragment's view
 * fields by id and attaching click handling to two buttons. The clear and search buttons both
 * forward to the fragment's single onClick, which tells them apart by view id. unbind nulls the
 * fields, detaches both listeners and can run only once.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ScrapDetailsReturnCkMovedFragment_ViewBinding implements Unbinder {
  private ScrapDetailsReturnCkMovedFragment target;

  /**
   * Kept so unbind can remove the click listener from exactly the views it was set on.
   */
  private View btDelSearchView;

  private View btSearchView;

  public ScrapDetailsReturnCkMovedFragment_ViewBinding(
      final ScrapDetailsReturnCkMovedFragment target, View source) {
    this.target = target;

    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    View view;
    // Looking the view up as a plain View and then casting it lets one reference serve both the
    // typed field and unbind. The description names both the field and the method for the error
    // raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    btDelSearchView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks arriving too soon after one it
    // already handled, so a quick double tap starts one reload rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalRows = Utils.findRequiredViewAsType(source, R.id.tv_total_rows, "field 'tvTotalRows'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ScrapDetailsReturnCkMovedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.btDelSearch = null;
    target.btSearch = null;
    target.list = null;
    target.refreshLayout = null;
    target.tvTotalRows = null;
    target.tvTotalAmount = null;

    // Removing the listeners drops their reference to the fragment, so these views no longer keep
    // it reachable.
    btDelSearchView.setOnClickListener(null);
    btDelSearchView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
  }
}
