/*
 * Binds PaidReceivablesListActivity's back, list, refreshLayout and bt_add views. Clicks on back
 * and bt_add go through debouncing listeners to its onClick. The two clickable views are kept in
 * fields so unbind can remove their listeners after clearing the activity's fields. A second
 * unbind throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PaidReceivablesListActivity_ViewBinding implements Unbinder {
  private PaidReceivablesListActivity target;

  private View view7f09009b;

  private View view7f0900bc;

  public PaidReceivablesListActivity_ViewBinding(PaidReceivablesListActivity target) {
    // Uses the window's decor view as root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PaidReceivablesListActivity_ViewBinding(final PaidReceivablesListActivity target,
                                                 View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // list and refreshLayout get no listener here; the activity attaches its own in initRecleView.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaidReceivablesListActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.list = null;
    target.refreshLayout = null;
    target.btAdd = null;

    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
  }
}
