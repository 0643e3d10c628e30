/*
 * Binds OrderShipmentActivity's layout views to its fields and routes clicks on back, bt_mod,
 * bt_del, bt_comfire_receive and bt_share to its onClick. The constructor looks up each required
 * view under the given root and keeps the five clickable views in fields. unbind later clears the
 * activity's fields and removes those listeners. Each listener is a DebouncingOnClickListener, so
 * repeat taps that arrive together do not reach onClick twice.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.drareno.cangkuonline.R;

public class OrderShipmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OrderShipmentActivity target;

  private View view7f09009b;

  private View view7f09014c;

  private View view7f090114;

  private View view7f0900fe;

  private View view7f09019a;

  public OrderShipmentActivity_ViewBinding(OrderShipmentActivity target) {
    // Uses the window's decor view as root, so the layout must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public OrderShipmentActivity_ViewBinding(final OrderShipmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the description, if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // Kept so that unbind can remove this listener later.
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pagerTabStrip and viewpager are bound without click handling.
    target.pagerTabStrip = Utils.findRequiredViewAsType(source, R.id.pagerTabStrip, "field 'pagerTabStrip'", NavigationTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_mod, "field 'btMod' and method 'onClick'");
    target.btMod = Utils.castView(view, R.id.bt_mod, "field 'btMod'", TextView.class);
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onClick'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", TextView.class);
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_comfire_receive, "field 'btComfireReceive' and method 'onClick'");
    target.btComfireReceive = Utils.castView(view, R.id.bt_comfire_receive, "field 'btComfireReceive'", TextView.class);
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onClick'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderShipmentActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.pagerTabStrip = null;
    target.viewpager = null;
    target.btMod = null;
    target.btDel = null;
    target.btComfireReceive = null;
    target.btShare = null;

    // The listeners are removed so these views no longer call into the activity.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
