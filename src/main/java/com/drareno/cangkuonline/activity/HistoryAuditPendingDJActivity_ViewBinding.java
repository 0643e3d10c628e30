/*
 * Binds HistoryAuditPendingDJActivity's view fields from a root view and routes clicks on back and
 * bt_sift to target.onViewClicked. The click views are kept in their own fields so unbind can
 * detach the listeners. unbind nulls the activity's fields and the stored target, so it may be
 * called only once.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.drareno.cangkuonline.R;

public class HistoryAuditPendingDJActivity_ViewBinding implements Unbinder {
  private HistoryAuditPendingDJActivity target;

  private View backView;
  private View btSiftView;

  @UiThread
  public HistoryAuditPendingDJActivity_ViewBinding(HistoryAuditPendingDJActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryAuditPendingDJActivity_ViewBinding(final HistoryAuditPendingDJActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one is
    // handled, which keeps back or filter from firing twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sift, "field 'btSift' and method 'onViewClicked'");
    target.btSift = Utils.castView(view, R.id.bt_sift, "field 'btSift'", TextView.class);
    btSiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pagerTabStrip = Utils.findRequiredViewAsType(source, R.id.pagerTabStrip, "field 'pagerTabStrip'", NavigationTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAuditPendingDJActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.btSift = null;
    target.pagerTabStrip = null;
    target.viewpager = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
    btSiftView.setOnClickListener(null);
    btSiftView = null;
  }
}
