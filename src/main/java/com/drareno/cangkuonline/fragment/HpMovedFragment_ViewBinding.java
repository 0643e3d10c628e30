/*
 * Connects HpMovedFragment's annotated fields to views in the inflated layout and routes clicks on
 * the two date views and the search icon to onViewClicked. The constructor looks up each view by
 * id and stores it into the fragment. It also keeps the three clickable views, so unbind can
 * remove their listeners and then clear every bound field.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HpMovedFragment_ViewBinding implements Unbinder {
  private HpMovedFragment target;

  private View dt1Click;
  private View dt2Click;
  private View searchClick;

  @UiThread
  public HpMovedFragment_ViewBinding(final HpMovedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.dt1, "field 'dt1' and method 'onViewClicked'");
    target.dt1 = Utils.castView(view, R.id.dt1, "field 'dt1'", TextView.class);
    dt1Click = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after one is handled, so a
    // quick double tap does not open two pickers or start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt2, "field 'dt2' and method 'onViewClicked'");
    target.dt2 = Utils.castView(view, R.id.dt2, "field 'dt2'", TextView.class);
    dt2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
    target.tvRknum = Utils.findRequiredViewAsType(source, R.id.tv_rknum, "field 'tvRknum'", TextView.class);
    target.tvCknum = Utils.findRequiredViewAsType(source, R.id.tv_cknum, "field 'tvCknum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HpMovedFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dt1 = null;
    target.dt2 = null;
    target.search = null;
    target.table = null;
    target.tvRknum = null;
    target.tvCknum = null;
    target.refreshLayout = null;

    // Removing the listeners means the views no longer reach the fragment through this binding
    // after unbinding.
    dt1Click.setOnClickListener(null);
    dt1Click = null;
    dt2Click.setOnClickListener(null);
    dt2Click = null;
    searchClick.setOnClickListener(null);
    searchClick = null;
  }
}
