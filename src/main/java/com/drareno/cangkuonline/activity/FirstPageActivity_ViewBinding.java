/*
 * Wires FirstPageActivity to its layout: it fills the bottom, img and btPass fields and routes
 * clicks on img and bt_pass to onViewClicked. The two clicked views are kept so unbind can remove
 * their listeners and clear the activity's fields. A second unbind throws IllegalStateException.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class FirstPageActivity_ViewBinding implements Unbinder {
  private FirstPageActivity target;

  private View view7f09043f;

  private View view7f090162;

  @UiThread
  public FirstPageActivity_ViewBinding(FirstPageActivity target) {
    // Binds against the window decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstPageActivity_ViewBinding(final FirstPageActivity target, View source) {
    this.target = target;

    View view;
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // Each clicked view is looked up once and used both for the typed field and for the listener.
    // castView throws if the view is not of the declared type.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view7f09043f = view;
    // Clicks on img reach onViewClicked but match no case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pass, "field 'btPass' and method 'onViewClicked'");
    target.btPass = Utils.castView(view, R.id.bt_pass, "field 'btPass'", Button.class);
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom = null;
    target.img = null;
    target.btPass = null;

    view7f09043f.setOnClickListener(null);
    view7f09043f = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
  }
}
