/*
 * Binds the views of InvitationSimpleActivity and routes their clicks to it. The constructor finds
 * each required view under a root view, casts it, and stores it in the activity's matching field.
 * For clickable views it also installs a debouncing listener that forwards to target.onClick and
 * keeps the view in a local field. unbind later nulls the activity fields and detaches those
 * listeners. A second unbind throws, because the cleared target field is the marker that unbinding
 * already happened.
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

public class InvitationSimpleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings were already
   * released.
   */
  private InvitationSimpleActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove the listener it was given; views
   * bound without a click handler have no such field.
   */
  private View backClick;
  private View btMoreClick;
  private View tvGroupNameClick;
  private View btSaveLocalClick;
  private View btShareWeixinClick;
  private View btBarcodeClick;
  private View btRefreshClick;
  private View tvDateClick;

  /**
   * Uses the window's decor view as the search root, so any view id in the activity's content
   * hierarchy can be found.
   */
  public InvitationSimpleActivity_ViewBinding(InvitationSimpleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitationSimpleActivity_ViewBinding(final InvitationSimpleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a layout missing any of
    // these views fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClick = view;
    // The debouncing listener lets only one of several rapid taps reach onClick, and every bound
    // button shares the same onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_more, "field 'btMore' and method 'onClick'");
    target.btMore = Utils.castView(view, R.id.bt_more, "field 'btMore'", TextView.class);
    btMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_groupName, "field 'tvGroupName' and method 'onClick'");
    target.tvGroupName = Utils.castView(view, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    tvGroupNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one call because no listener or click field is
    // needed for them.
    target.imgBarcode = Utils.findRequiredViewAsType(source, R.id.img_barcode, "field 'imgBarcode'", ImageView.class);
    target.tvDateBarcode = Utils.findRequiredViewAsType(source, R.id.tv_date_barcode, "field 'tvDateBarcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save_local, "field 'btSaveLocal' and method 'onClick'");
    target.btSaveLocal = Utils.castView(view, R.id.bt_save_local, "field 'btSaveLocal'", TextView.class);
    btSaveLocalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share_weixin, "field 'btShareWeixin' and method 'onClick'");
    target.btShareWeixin = Utils.castView(view, R.id.bt_share_weixin, "field 'btShareWeixin'", TextView.class);
    btShareWeixinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutExistBarcode = Utils.findRequiredViewAsType(source, R.id.layout_exist_barcode, "field 'layoutExistBarcode'", LinearLayout.class);
    target.tvTipsNoneBarcode = Utils.findRequiredViewAsType(source, R.id.tv_tips_none_barcode, "field 'tvTipsNoneBarcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_barcode, "field 'btBarcode' and method 'onClick'");
    target.btBarcode = Utils.castView(view, R.id.bt_barcode, "field 'btBarcode'", Button.class);
    btBarcodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_refresh, "field 'btRefresh' and method 'onClick'");
    target.btRefresh = Utils.castView(view, R.id.bt_refresh, "field 'btRefresh'", TextView.class);
    btRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutNoneBarcode = Utils.findRequiredViewAsType(source, R.id.layout_none_barcode, "field 'layoutNoneBarcode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    // This field is typed AppCompatTextView, so the layout's tv_date element must be that class or
    // a subclass, or castView throws.
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    tvDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once per binding instance.
   */
  @Override
  public void unbind() {
    InvitationSimpleActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity's fields while the instance already counts as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.btMore = null;
    target.tvGroupName = null;
    target.imgBarcode = null;
    target.tvDateBarcode = null;
    target.btSaveLocal = null;
    target.btShareWeixin = null;
    target.layoutExistBarcode = null;
    target.tvTipsNoneBarcode = null;
    target.btBarcode = null;
    target.btRefresh = null;
    target.layoutNoneBarcode = null;
    target.tvDate = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity, so views
    // that outlive the activity do not keep it reachable.
    backClick.setOnClickListener(null);
    backClick = null;
    btMoreClick.setOnClickListener(null);
    btMoreClick = null;
    tvGroupNameClick.setOnClickListener(null);
    tvGroupNameClick = null;
    btSaveLocalClick.setOnClickListener(null);
    btSaveLocalClick = null;
    btShareWeixinClick.setOnClickListener(null);
    btShareWeixinClick = null;
    btBarcodeClick.setOnClickListener(null);
    btBarcodeClick = null;
    btRefreshClick.setOnClickListener(null);
    btRefreshClick = null;
    tvDateClick.setOnClickListener(null);
    tvDateClick = null;
  }
}
