/*
 * Binds PayNewActivity's fields to views found under a root view and sends clicks on nine of them
 * to the activity's onViewClicked, then undoes all of this in unbind. For each required resource
 * id, the constructor finds the view, casts it to the field's widget type and stores it on the
 * target. For each clickable view it also keeps the view in a private field, so that unbind can
 * later remove the listener. The one-argument constructor searches the window's decor view, so it
 * must run after the activity's content view is set. unbind may run only once; a second call
 * throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class PayNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind nulls it, and the null is how a repeated unbind
   * is detected.
   */
  private PayNewActivity target;

  /**
   * These nine fields each hold one clickable view found in the constructor. They are kept only so
   * unbind can clear that view's click listener and drop the reference.
   */
  private View view7f0a0055;

  private View view7f0a0089;

  private View view7f0a00b0;

  private View view7f0a00ba;

  private View view7f0a00c6;

  private View view7f0a013a;

  private View view7f0a020a;

  private View view7f0a0329;

  private View view7f0a03a0;

  public PayNewActivity_ViewBinding(PayNewActivity target) {
    // Searches from the decor view, so every required id must already be in the layout set on the
    // activity. Otherwise findRequiredView throws an IllegalStateException that names the missing
    // field.
    this(target, target.getWindow().getDecorView());
  }

  public PayNewActivity_ViewBinding(final PayNewActivity target, View source) {
    this.target = target;

    // view is reused as scratch for each clickable view before that view is cast, stored and given
    // a listener.
    View view;
    // findRequiredView fails with the description text when the id is absent. castView fails with
    // the field name when the widget is of another type than the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view7f0a0089 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the one
    // it forwarded, so a quick double tap reaches onViewClicked once. Each listener passes the
    // clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views like title are found and cast in one call and get neither a listener nor
    // a private field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_myOrder, "field 'btMyOrder' and method 'onViewClicked'");
    target.btMyOrder = Utils.castView(view, R.id.bt_myOrder, "field 'btMyOrder'", TextView.class);
    view7f0a0329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVer = Utils.findRequiredViewAsType(source, R.id.tv_ver, "field 'tvVer'", TextView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expireDate, "field 'tvExpireDate'", TextView.class);
    target.tvAmountUser = Utils.findRequiredViewAsType(source, R.id.tv_amount_user, "field 'tvAmountUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_change_ver, "field 'btChangeVer' and method 'onViewClicked'");
    target.btChangeVer = Utils.castView(view, R.id.bt_change_ver, "field 'btChangeVer'", Button.class);
    view7f0a00ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'tvName6'", TextView.class);
    target.tvModTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_modTimeValue, "field 'tvModTimeValue'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    // modTimeLayout is a layout container, yet its clicks are routed to onViewClicked in the same
    // way as the buttons.
    view = Utils.findRequiredView(source, R.id.modTimeLayout, "field 'modTimeLayout' and method 'onViewClicked'");
    target.modTimeLayout = Utils.castView(view, R.id.modTimeLayout, "field 'modTimeLayout'", LinearLayout.class);
    view7f0a020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_minus, "field 'btMinus' and method 'onViewClicked'");
    target.btMinus = Utils.castView(view, R.id.bt_minus, "field 'btMinus'", ImageButton.class);
    view7f0a00b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit text that sits between bt_minus and bt_plus gets no listener here.
    target.edModUserCountValue = Utils.findRequiredViewAsType(source, R.id.ed_modUserCountValue, "field 'edModUserCountValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_plus, "field 'btPlus' and method 'onViewClicked'");
    target.btPlus = Utils.castView(view, R.id.bt_plus, "field 'btPlus'", ImageButton.class);
    view7f0a00c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRenew = Utils.findRequiredViewAsType(source, R.id.layout_renew, "field 'layoutRenew'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    view7f0a0055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version_descripe, "field 'tvVersionDescripe' and method 'onViewClicked'");
    target.tvVersionDescripe = Utils.castView(view, R.id.tv_version_descripe, "field 'tvVersionDescripe'", TextView.class);
    view7f0a03a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVerTips = Utils.findRequiredViewAsType(source, R.id.tv_ver_tips, "field 'tvVerTips'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.versionLayout = Utils.findRequiredViewAsType(source, R.id.versionLayout, "field 'versionLayout'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_review_1, "field 'tvReview1' and method 'onViewClicked'");
    target.tvReview1 = Utils.castView(view, R.id.tv_review_1, "field 'tvReview1'", TextView.class);
    view7f0a013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It clears target first, so a second call hits the null check and
   * throws. It then nulls every bound field and removes each stored click listener, so the views
   * no longer reach the activity through the anonymous listeners.
   */
  @Override
  public void unbind() {
    PayNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, so a field added there must also be
    // cleared here.
    target.back = null;
    target.title = null;
    target.btMyOrder = null;
    target.tvVer = null;
    target.tvExpireDate = null;
    target.tvAmountUser = null;
    target.btChangeVer = null;
    target.tvName6 = null;
    target.tvModTimeValue = null;
    target.img2 = null;
    target.modTimeLayout = null;
    target.btMinus = null;
    target.edModUserCountValue = null;
    target.btPlus = null;
    target.layoutRenew = null;
    target.tvTips = null;
    target.btOk = null;
    target.tvVersionDescripe = null;
    target.tvVerTips = null;
    target.tvVersion = null;
    target.versionLayout = null;
    target.checkbox = null;
    target.tvReview1 = null;

    // Each listener is removed before its private reference is dropped, because once nulled the
    // view can no longer be reached.
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
    view7f0a0329.setOnClickListener(null);
    view7f0a0329 = null;
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a020a.setOnClickListener(null);
    view7f0a020a = null;
    view7f0a00b0.setOnClickListener(null);
    view7f0a00b0 = null;
    view7f0a00c6.setOnClickListener(null);
    view7f0a00c6 = null;
    view7f0a0055.setOnClickListener(null);
    view7f0a0055 = null;
    view7f0a03a0.setOnClickListener(null);
    view7f0a03a0 = null;
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
  }
}
