/*
 * Binds ChoseLanguageActivity's back button, refresh layout and list, and sends back-button clicks
 * to the activity's onClick. unbind() clears the three fields and detaches the one kept listener,
 * and it throws if called a second time.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChoseLanguageActivity_ViewBinding implements Unbinder {
  private ChoseLanguageActivity target;

  private View backClickView;

  public ChoseLanguageActivity_ViewBinding(ChoseLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has the wrong type, naming the field in the
   * message.
   */
  public ChoseLanguageActivity_ViewBinding(final ChoseLanguageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  /**
   * target is nulled first so it doubles as the already-unbound flag; the listener is removed
   * because it captures the activity.
   */
  @Override
  public void unbind() {
    ChoseLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.refreshLayout = null;
    target.list = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
