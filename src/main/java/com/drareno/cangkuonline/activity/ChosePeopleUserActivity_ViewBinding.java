/*
 * Binds a ChosePeopleUserActivity's view fields to views looked up by id under a root view, and
 * sends clicks on the back and del_cha buttons to the activity's onClick. The one-argument
 * constructor uses the window's decor view as that root, so the content view must already be set.
 * Each lookup is required, so a missing or wrongly typed view fails the binding. unbind nulls the
 * fields and detaches both listeners, and it may be called only once.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChosePeopleUserActivity_ViewBinding implements Unbinder {
  private ChosePeopleUserActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view7f09009b;

  /**
   * Kept only so unbind can remove the del_cha button's click listener.
   */
  private View view7f090320;

  public ChosePeopleUserActivity_ViewBinding(ChosePeopleUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChosePeopleUserActivity_ViewBinding(final ChosePeopleUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009b = view;
    // The debouncing listener drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.del_cha, "field 'delCha' and method 'onClick'");
    target.delCha = Utils.castView(view, R.id.del_cha, "field 'delCha'", ImageButton.class);
    view7f090320 = view;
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
    ChosePeopleUserActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.edSearch = null;
    target.delCha = null;
    target.list = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they capture
    // as target.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
  }
}
