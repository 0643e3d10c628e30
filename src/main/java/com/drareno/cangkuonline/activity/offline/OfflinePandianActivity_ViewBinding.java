/*
 * Connects an OfflinePandianActivity to the views in its layout. The constructor looks up each
 * view by resource id and stores it in the matching field of the activity. Seven of those views
 * also get a debounced click listener, and each listener sends the click to the activity's single
 * onViewClicked method. The views that got listeners are also kept in this object's own fields, so
 * that unbind can detach those listeners later. Binding has to happen after the activity's content
 * is set, and unbind is called once when the views are no longer needed.
 */
package com.drareno.cangkuonline.activity.offline;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class OfflinePandianActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected.
   */
  private OfflinePandianActivity target;

  /**
   * Each View field here keeps a view that was given a click listener, so unbind can clear that
   * listener. Fields bound without a listener need no such reference.
   */
  private View backView;

  private View tvDateView;

  private View ckLayoutView;

  private View layoutAddhpView;

  private View btAddView;

  private View tongjilayoutView;

  private View commitBtnView;

  @UiThread
  public OfflinePandianActivity_ViewBinding(OfflinePandianActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be present
    // in the content set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflinePandianActivity_ViewBinding(final OfflinePandianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is absent, so
    // a layout missing any of these ids stops binding at that view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a fast double tap reaches onViewClicked once. All seven views share that
    // one handler, which tells them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.btHistoryOrder = Utils.findRequiredViewAsType(source, R.id.bt_history_order, "field 'btHistoryOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dh = Utils.findRequiredViewAsType(source, R.id.dh, "field 'dh'", EditText.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cklayout, "field 'cklayout' and method 'onViewClicked'");
    target.cklayout = Utils.castView(view, R.id.cklayout, "field 'cklayout'", LinearLayout.class);
    ckLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jbr = Utils.findRequiredViewAsType(source, R.id.jbr, "field 'jbr'", AutoCompleteTextView.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_addhp, "field 'layoutAddhp' and method 'onViewClicked'");
    target.layoutAddhp = Utils.castView(view, R.id.layout_addhp, "field 'layoutAddhp'", LinearLayout.class);
    layoutAddhpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", ImageView.class);
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.heji = Utils.findRequiredViewAsType(source, R.id.heji, "field 'heji'", TextView.class);
    target.hpTotal = Utils.findRequiredViewAsType(source, R.id.hp_total, "field 'hpTotal'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tongjilayout, "field 'tongjilayout' and method 'onViewClicked'");
    target.tongjilayout = Utils.castView(view, R.id.tongjilayout, "field 'tongjilayout'", LinearLayout.class);
    tongjilayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.added = Utils.findRequiredViewAsType(source, R.id.added, "field 'added'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflinePandianActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.btHistoryOrder = null;
    target.tvDate = null;
    target.dh = null;
    target.ck = null;
    target.cklayout = null;
    target.jbr = null;
    target.bz = null;
    target.layoutAddhp = null;
    target.btAdd = null;
    target.heji = null;
    target.hpTotal = null;
    target.total = null;
    target.tongjilayout = null;
    target.commitBtn = null;
    target.added = null;

    // Clearing the listeners means the anonymous listener classes, which hold the activity, can no
    // longer be reached through these views.
    backView.setOnClickListener(null);
    backView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    ckLayoutView.setOnClickListener(null);
    ckLayoutView = null;
    layoutAddhpView.setOnClickListener(null);
    layoutAddhpView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
    tongjilayoutView.setOnClickListener(null);
    tongjilayoutView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
