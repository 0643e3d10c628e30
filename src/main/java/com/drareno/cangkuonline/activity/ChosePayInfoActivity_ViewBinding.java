/*
 * Connects a ChosePayInfoActivity to its inflated layout. It finds each required view by id and
 * assigns it to the activity's field. Clicks on back and layoutDw go to the activity's onClick,
 * which chooses what to do by view id. unbind sets those fields to null and removes both click
 * listeners. It may run only once, and a second call throws IllegalStateException.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChosePayInfoActivity_ViewBinding implements Unbinder {
  private ChosePayInfoActivity target;

  private View view7f09009b;

  private View view7f090514;

  public ChosePayInfoActivity_ViewBinding(ChosePayInfoActivity target) {
    // The decor view is the root of the activity's window, so each lookup searches the whole
    // visible layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChosePayInfoActivity_ViewBinding(final ChosePayInfoActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not in the inflated layout, this throws with the description string, so binding
    // fails at once.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // Keeping the view here lets unbind remove the listener after the target field has been set to
    // null.
    view7f09009b = view;
    // Debouncing drops extra clicks that arrive before the first is handled, so one double tap
    // cannot call setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDwAccountName = Utils.findRequiredViewAsType(source, R.id.tv_dw_account_name, "field 'tvDwAccountName'", TextView.class);
    target.tvDwAccount = Utils.findRequiredViewAsType(source, R.id.tv_dw_account, "field 'tvDwAccount'", TextView.class);
    target.tvDwAccountBank = Utils.findRequiredViewAsType(source, R.id.tv_dw_account_bank, "field 'tvDwAccountBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_dw, "field 'layoutDw' and method 'onClick'");
    target.layoutDw = Utils.castView(view, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
    view7f090514 = view;
    // layoutDw gets the same listener as back. onClick sorts the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChosePayInfoActivity target = this.target;
    // Because this.target is set to null below, this check makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvDwAccountName = null;
    target.tvDwAccount = null;
    target.tvDwAccountBank = null;
    target.layoutDw = null;
    target.list = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090514.setOnClickListener(null);
    view7f090514 = null;
  }
}
