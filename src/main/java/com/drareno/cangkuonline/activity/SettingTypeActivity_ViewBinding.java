/*
 * Binds SettingTypeActivity's views and clicks to its fields and methods, and clears them again on
 * unbind. The back and add buttons both forward to onClick through debouncing listeners, and the
 * list and refresh layout are assigned straight to fields.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SettingTypeActivity_ViewBinding implements Unbinder {
  private SettingTypeActivity target;

  private View view7f09009b;

  private View view7f0900bc;

  @UiThread
  public SettingTypeActivity_ViewBinding(SettingTypeActivity target) {
    // Uses the window's decor view as the root to search for view ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingTypeActivity_ViewBinding(final SettingTypeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, naming the field and method in the message.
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
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "method 'onClick'");
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target's fields and both click listeners so the views no longer call the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingTypeActivity target = this.target;
    // A second call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.list = null;
    target.refreshLayout = null;

    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
  }
}
