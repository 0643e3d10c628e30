/*
 * Binds a BacklogActivity's views into its fields and sends clicks on back, spCk and btDelCk to
 * the activity's onViewClicked, then undoes all of it in unbind. The constructor finds each view
 * by id inside the source view and fails if any is missing. It keeps the three clickable views so
 * their listeners can be removed later. unbind may be called only once per binding.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class BacklogActivity_ViewBinding implements Unbinder {
  private BacklogActivity target;

  /**
   * The clickable views are kept here as well as in the target's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View backView;

  private View spCkView;

  private View btDelCkView;

  public BacklogActivity_ViewBinding(BacklogActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BacklogActivity_ViewBinding(BacklogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is only used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, which hands the
    // clicked view on so onViewClicked can tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views get no listener, so they are found and cast in one step.
    target.recyclerviewDaishenhe = Utils.findRequiredViewAsType(source, R.id.recyclerview_daishenhe, "field 'recyclerviewDaishenhe'", RecyclerView.class);
    target.layoutDaishenhe = Utils.findRequiredViewAsType(source, R.id.layout_daishenhe, "field 'layoutDaishenhe'", LinearLayout.class);
    target.recyclerviewDaizhixing = Utils.findRequiredViewAsType(source, R.id.recyclerview_daizhixing, "field 'recyclerviewDaizhixing'", RecyclerView.class);
    target.layoutDaizhixing = Utils.findRequiredViewAsType(source, R.id.layout_daizhixing, "field 'layoutDaizhixing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sp_ck, "field 'spCk' and method 'onViewClicked'");
    target.spCk = Utils.castView(view, R.id.sp_ck, "field 'spCk'", TextView.class);
    spCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_ck, "field 'btDelCk' and method 'onViewClicked'");
    target.btDelCk = Utils.castView(view, R.id.bt_del_ck, "field 'btDelCk'", ImageButton.class);
    btDelCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BacklogActivity target = this.target;
    // A second unbind throws rather than doing nothing, which flags a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerviewDaishenhe = null;
    target.layoutDaishenhe = null;
    target.recyclerviewDaizhixing = null;
    target.layoutDaizhixing = null;
    target.spCk = null;
    target.btDelCk = null;

    // Clearing the listeners stops the views from keeping the activity reachable through them.
    backView.setOnClickListener(null);
    backView = null;
    spCkView.setOnClickListener(null);
    spCkView = null;
    btDelCkView.setOnClickListener(null);
    btDelCkView = null;
  }
}
