/*
 * Binds a ChoseResActivity's back, title, searchEdit, btDel and list fields to views looked up by
 * id under a root view. Clicks on back and bt_del go to the activity's onClick. The one-argument
 * constructor uses the window's decor view, so the layout must already be set, and a missing
 * required view fails the binding. unbind nulls the fields and removes both click listeners, and a
 * second call throws IllegalStateException.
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

public class ChoseResActivity_ViewBinding implements Unbinder {
  private ChoseResActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f09009b;

  /**
   * Kept so unbind can detach the bt_del button's listener.
   */
  private View view7f090114;

  public ChoseResActivity_ViewBinding(ChoseResActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseResActivity_ViewBinding(final ChoseResActivity target, View source) {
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onClick'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", ImageButton.class);
    view7f090114 = view;
    // The debouncing listener ignores rapid repeat taps before target.onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoseResActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.back = null;
    target.title = null;
    target.searchEdit = null;
    target.btDel = null;
    target.list = null;

    // Removing the listeners releases the activity that the anonymous listeners capture.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
  }
}
