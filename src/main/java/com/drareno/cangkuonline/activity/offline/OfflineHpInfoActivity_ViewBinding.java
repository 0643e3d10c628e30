/*
 * Binds OfflineHpInfoActivity's back control, tab strip and view pager to its fields and sends
 * back clicks to onViewClicked. unbind nulls those fields and detaches the click listener,
 * throwing IllegalStateException if it was already called.
 */
package com.drareno.cangkuonline.activity.offline;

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

public class OfflineHpInfoActivity_ViewBinding implements Unbinder {
  private OfflineHpInfoActivity target;

  private View view7f09006c;

  @UiThread
  public OfflineHpInfoActivity_ViewBinding(OfflineHpInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineHpInfoActivity_ViewBinding(final OfflineHpInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // Here the back view is cast to TextView, so the layout's view with id back must be a TextView
    // or this cast fails.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09006c = view;
    // The debouncing listener suppresses repeated clicks in quick succession before they reach the
    // activity.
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
    OfflineHpInfoActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.pagerTabStrip = null;
    target.viewpager = null;

    // The anonymous listener captures the activity, so it is removed here as well as the fields
    // being nulled.
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
  }
}
