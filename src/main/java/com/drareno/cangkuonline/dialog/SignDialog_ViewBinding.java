/*
 * Butter Knife binding for SignDialog. The constructor looks up each annotated view in the
 * dialog's view tree, assigns it to the matching field, and routes clicks on the date text,
 * confirm and cancel to SignDialog.onClick. unbind() reverses this by clearing the fields and the
 * listeners.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class SignDialog_ViewBinding implements Unbinder {
  private SignDialog target;

  private View tvSigneeTimeView;

  private View btOkView;

  private View btCancelView;

  public SignDialog_ViewBinding(SignDialog target) {
    // A Dialog has no root view passed in, so lookups start from its window's decor view, which
    // holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SignDialog_ViewBinding(final SignDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when an id is missing from
    // the layout, so a layout change surfaces here at bind time.
    target.tvTotalInfo = Utils.findRequiredViewAsType(source, R.id.tv_total_info, "field 'tvTotalInfo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edSignee = Utils.findRequiredViewAsType(source, R.id.ed_signee, "field 'edSignee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_signee_time, "field 'tvSigneeTime' and method 'onClick'");
    target.tvSigneeTime = Utils.castView(view, R.id.tv_signee_time, "field 'tvSigneeTime'", TextView.class);
    tvSigneeTimeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run once
    // since the last accepted click, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edSignTel = Utils.findRequiredViewAsType(source, R.id.ed_sign_tel, "field 'edSignTel'", EditText.class);
    // Cancel has no field, only a click handler, so only its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignDialog target = this.target;
    // A second unbind call fails at once, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalInfo = null;
    target.tvName = null;
    target.edSignee = null;
    target.tvSigneeTime = null;
    target.edRemark = null;
    target.btOk = null;
    target.edSignTel = null;

    // Removing the listeners means the views no longer hold references to the dialog.
    tvSigneeTimeView.setOnClickListener(null);
    tvSigneeTimeView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
  }
}
