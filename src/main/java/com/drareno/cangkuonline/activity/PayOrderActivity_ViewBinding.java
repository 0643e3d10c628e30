/*
 * Binds the pay-order screen's views to the fields of a PayOrderActivity and routes its clickable
 * views to that activity's onViewClicked. The constructor looks up each view by id under a root
 * view, casts it where a specific type is needed, and stores it in the activity. Five views (back,
 * layoutZhifubao, btOk, btCancel and layoutWechat) get a click listener, and each is also kept in
 * a field of this binding. unbind then clears every activity field and detaches those listeners,
 * and it must be called at most once.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, and that null marks the bindings as
   * cleared.
   */
  private PayOrderActivity target;

  /**
   * The five click-bound views are kept here apart from the activity's fields, so unbind can still
   * reach them to remove their listeners after it has nulled the activity's fields.
   */
  private View backView;

  private View layoutZhifubaoView;

  private View btOkView;

  private View btCancelView;

  private View layoutWechatView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole layout
   * can be found.
   */
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks. All five listeners call the same
    // onViewClicked, so that method must tell the views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", RelativeLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", TextView.class);
    target.tvDetailsValue = Utils.findRequiredViewAsType(source, R.id.tv_detailsValue, "field 'tvDetailsValue'", TextView.class);
    target.tvYuanValue = Utils.findRequiredViewAsType(source, R.id.tv_yuanValue, "field 'tvYuanValue'", TextView.class);
    target.tvYouValue = Utils.findRequiredViewAsType(source, R.id.tv_youValue, "field 'tvYouValue'", TextView.class);
    target.tvShiValue = Utils.findRequiredViewAsType(source, R.id.tv_shiValue, "field 'tvShiValue'", TextView.class);
    target.ckZhifubao = Utils.findRequiredViewAsType(source, R.id.ck_zhifubao, "field 'ckZhifubao'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_zhifubao, "field 'layoutZhifubao' and method 'onViewClicked'");
    target.layoutZhifubao = Utils.castView(view, R.id.layout_zhifubao, "field 'layoutZhifubao'", ConstraintLayout.class);
    layoutZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", TextView.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handling are found and cast in one call by
    // findRequiredViewAsType.
    target.tvOrdNumValue = Utils.findRequiredViewAsType(source, R.id.tv_ordNumValue, "field 'tvOrdNumValue'", TextView.class);
    target.tvYuanName = Utils.findRequiredViewAsType(source, R.id.tv_yuanName, "field 'tvYuanName'", TextView.class);
    target.tvYouName = Utils.findRequiredViewAsType(source, R.id.tv_youName, "field 'tvYouName'", TextView.class);
    target.ckWechat = Utils.findRequiredViewAsType(source, R.id.ck_wechat, "field 'ckWechat'", CheckBox.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'layoutWechat' and method 'onViewClicked'");
    target.layoutWechat = Utils.castView(view, R.id.layout_wechat, "field 'layoutWechat'", ConstraintLayout.class);
    layoutWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line1 is bound as a plain View with no cast, so any view type with that id is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  public void unbind() {
    // The field is copied to a local first, so the fields below can still be cleared after
    // this.target is set to null.
    PayOrderActivity target = this.target;
    // A second call to unbind reaches this check and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.titlelayout = null;
    target.infoLayout = null;
    target.tvDetailsValue = null;
    target.tvYuanValue = null;
    target.tvYouValue = null;
    target.tvShiValue = null;
    target.ckZhifubao = null;
    target.layoutZhifubao = null;
    target.btOk = null;
    target.btCancel = null;
    target.tvOrdNumValue = null;
    target.tvYuanName = null;
    target.tvYouName = null;
    target.ckWechat = null;
    target.img = null;
    target.layoutWechat = null;
    target.line1 = null;

    // Removing the listeners drops their anonymous classes, which hold a reference to the
    // activity, from the views.
    backView.setOnClickListener(null);
    backView = null;
    layoutZhifubaoView.setOnClickListener(null);
    layoutZhifubaoView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    layoutWechatView.setOnClickListener(null);
    layoutWechatView = null;
  }
}
