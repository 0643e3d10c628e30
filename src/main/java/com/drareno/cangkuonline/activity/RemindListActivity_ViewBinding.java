/*
 * Binds RemindListActivity's back button, tab strip and view pager to views found under a root
 * view, and routes debounced back-button clicks to target.onClick(). unbind() clears those fields
 * and removes the click listener again.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.drareno.cangkuonline.R;

public class RemindListActivity_ViewBinding implements Unbinder {
  private RemindListActivity target;

  /**
   * Keeps the back view after binding so unbind() can remove its click listener.
   */
  private View view7f09009b;

  public RemindListActivity_ViewBinding(RemindListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RemindListActivity_ViewBinding(final RemindListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.pagerTabStrip = Utils.findRequiredViewAsType(source, R.id.pagerTabStrip, "field 'pagerTabStrip'", NavigationTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RemindListActivity target = this.target;
    // A second unbind() call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.pagerTabStrip = null;
    target.viewpager = null;

    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
