/*
 * Connects HistoryDjFilterActivity's annotated fields to the views in its layout and routes clicks
 * on seven of them to onViewClicked. The constructor looks up each view by id, casts it to the
 * field's type and stores it. Clickable views are also kept in private fields so that unbind can
 * detach their listeners. unbind may run only once: it nulls the target's fields and the
 * listeners, then throws on any second call.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class HistoryDjFilterActivity_ViewBinding implements Unbinder {
  private HistoryDjFilterActivity target;

  private View backView;
  private View dt1View;
  private View dt2View;
  private View ckLayoutView;
  private View resetView;
  private View confirmView;
  private View dwlayoutView;

  /**
   * Uses the window's decor view as the root to search, so setContentView must already have run.
   */
  public HistoryDjFilterActivity_ViewBinding(HistoryDjFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryDjFilterActivity_ViewBinding(final HistoryDjFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt1, "field 'dt1' and method 'onViewClicked'");
    target.dt1 = Utils.castView(view, R.id.dt1, "field 'dt1'", TextView.class);
    dt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt2, "field 'dt2' and method 'onViewClicked'");
    target.dt2 = Utils.castView(view, R.id.dt2, "field 'dt2'", TextView.class);
    dt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCk, dhEdit and dwTextView are only looked up and cast; they get no click listener.
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ckLayout, "field 'ckLayout' and method 'onViewClicked'");
    target.ckLayout = Utils.castView(view, R.id.ckLayout, "field 'ckLayout'", LinearLayout.class);
    ckLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dhEdit = Utils.findRequiredViewAsType(source, R.id.dh_edit, "field 'dhEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", Button.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dwTextView = Utils.findRequiredViewAsType(source, R.id.dwTextView, "field 'dwTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dwlayout, "field 'dwlayout' and method 'onViewClicked'");
    target.dwlayout = Utils.castView(view, R.id.dwlayout, "field 'dwlayout'", LinearLayout.class);
    dwlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryDjFilterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.dt1 = null;
    target.dt2 = null;
    target.tvCk = null;
    target.ckLayout = null;
    target.dhEdit = null;
    target.reset = null;
    target.confirm = null;
    target.dwTextView = null;
    target.dwlayout = null;

    // The stored view references exist so that listeners can be removed here after the target's
    // own fields are nulled.
    backView.setOnClickListener(null);
    backView = null;
    dt1View.setOnClickListener(null);
    dt1View = null;
    dt2View.setOnClickListener(null);
    dt2View = null;
    ckLayoutView.setOnClickListener(null);
    ckLayoutView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    dwlayoutView.setOnClickListener(null);
    dwlayoutView = null;
  }
}
