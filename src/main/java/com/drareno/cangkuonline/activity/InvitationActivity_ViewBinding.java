/*
 * Connects InvitationActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each required view by id and casts it to the field's type; for clickable
 * views it installs a listener that forwards to target.onClick. Views with listeners are also kept
 * in their own fields so unbind can detach those listeners later. unbind nulls every bound field
 * and listener and works once; a second call throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InvitationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as already cleared.
   */
  private InvitationActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners; bt_more has no field
   * in the activity and is reachable only through btMoreView.
   */
  private View backView;
  private View tvGroupNameView;
  private View btBarcodeView;
  private View tvDateView;
  private View tvCkView;
  private View tvLbView;
  private View btMoreView;

  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, and
    // castView checks that the view matches the field's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_groupName, "field 'tvGroupName' and method 'onClick'");
    target.tvGroupName = Utils.castView(view, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    tvGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click method are looked up and cast in one step, and no view reference is
    // kept for them.
    target.imgBarcode = Utils.findRequiredViewAsType(source, R.id.img_barcode, "field 'imgBarcode'", ImageView.class);
    target.tvTipsNoneBarcode = Utils.findRequiredViewAsType(source, R.id.tv_tips_none_barcode, "field 'tvTipsNoneBarcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_barcode, "field 'btBarcode' and method 'onClick'");
    target.btBarcode = Utils.castView(view, R.id.bt_barcode, "field 'btBarcode'", Button.class);
    btBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutNoneBarcode = Utils.findRequiredViewAsType(source, R.id.layout_none_barcode, "field 'layoutNoneBarcode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onClick'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    tvCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lb, "field 'tvLb' and method 'onClick'");
    target.tvLb = Utils.castView(view, R.id.tv_lb, "field 'tvLb'", TextView.class);
    tvLbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutText = Utils.findRequiredViewAsType(source, R.id.layout_text, "field 'layoutText'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // bt_more is bound only to the click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.bt_more, "method 'onClick'");
    btMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvGroupName = null;
    target.imgBarcode = null;
    target.tvTipsNoneBarcode = null;
    target.btBarcode = null;
    target.layoutNoneBarcode = null;
    target.tvDate = null;
    target.tvCk = null;
    target.tvLb = null;
    target.layoutText = null;
    target.refreshLayout = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // to the activity.
    backView.setOnClickListener(null);
    backView = null;
    tvGroupNameView.setOnClickListener(null);
    tvGroupNameView = null;
    btBarcodeView.setOnClickListener(null);
    btBarcodeView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvCkView.setOnClickListener(null);
    tvCkView = null;
    tvLbView.setOnClickListener(null);
    tvLbView = null;
    btMoreView.setOnClickListener(null);
    btMoreView = null;
  }
}
