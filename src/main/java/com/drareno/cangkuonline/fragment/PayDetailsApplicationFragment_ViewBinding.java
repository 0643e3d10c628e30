/*
 * Connects a payment-application details fragment to its layout: the constructor looks up each
 * required view by id inside a source view, stores it in the matching fragment field, and routes
 * the delete and modify buttons to the fragment's single onClick method. unbind reverses this,
 * nulling every field and detaching both click listeners. The constructor must run first, and
 * unbind may run only once per binding.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class PayDetailsApplicationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; unbind sets it to null, so a null here also marks that unbind
   * has already run.
   */
  private PayDetailsApplicationFragment target;

  /**
   * Keeps the delete button's view so unbind can still remove its listener after the fragment's
   * btDel field has been cleared.
   */
  private View btDelView;

  private View btModView;

  public PayDetailsApplicationFragment_ViewBinding(final PayDetailsApplicationFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not a TextView; the quoted text only
    // names the field in that error.
    target.tvSqTime = Utils.findRequiredViewAsType(source, R.id.tv_sqTime, "field 'tvSqTime'", TextView.class);
    target.tvSqamount = Utils.findRequiredViewAsType(source, R.id.tv_sqamount, "field 'tvSqamount'", TextView.class);
    target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tvNameType'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
    target.layoutLrr = Utils.findRequiredViewAsType(source, R.id.layout_lrr, "field 'layoutLrr'", LinearLayout.class);
    target.tvCounterpartyAccountName = Utils.findRequiredViewAsType(source, R.id.tv_counterparty_account_name, "field 'tvCounterpartyAccountName'", TextView.class);
    target.tvCounterpartyAccount = Utils.findRequiredViewAsType(source, R.id.tv_counterparty_account, "field 'tvCounterpartyAccount'", TextView.class);
    target.tvCounterpartyBankName = Utils.findRequiredViewAsType(source, R.id.tv_counterparty_bank_name, "field 'tvCounterpartyBankName'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.imglistInvoice = Utils.findRequiredViewAsType(source, R.id.imglist_invoice, "field 'imglistInvoice'", RecyclerView.class);
    target.doclistInvoice = Utils.findRequiredViewAsType(source, R.id.doclist_invoice, "field 'doclistInvoice'", RecyclerView.class);
    target.layoutImgInvoice = Utils.findRequiredViewAsType(source, R.id.layout_img_invoice, "field 'layoutImgInvoice'", LinearLayout.class);
    target.imglistVoucher = Utils.findRequiredViewAsType(source, R.id.imglist_voucher, "field 'imglistVoucher'", RecyclerView.class);
    target.doclistVoucher = Utils.findRequiredViewAsType(source, R.id.doclist_voucher, "field 'doclistVoucher'", RecyclerView.class);
    target.layoutImgVoucher = Utils.findRequiredViewAsType(source, R.id.layout_img_voucher, "field 'layoutImgVoucher'", LinearLayout.class);
    // Looked up once as a plain View and then cast, so the same instance fills btDel and receives
    // the click listener; the description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onClick'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", Button.class);
    btDelView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls onClick once. Both buttons share the same onClick, which must tell
    // them apart by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvPayDatePlan = Utils.findRequiredViewAsType(source, R.id.tv_payDatePlan, "field 'tvPayDatePlan'", TextView.class);
    target.tvNameChannel = Utils.findRequiredViewAsType(source, R.id.tv_name_channel, "field 'tvNameChannel'", TextView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvNameAccount = Utils.findRequiredViewAsType(source, R.id.tv_name_account, "field 'tvNameAccount'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvNamePayDatePlan = Utils.findRequiredViewAsType(source, R.id.tv_name_payDatePlan, "field 'tvNamePayDatePlan'", TextView.class);
    // Same pattern as the delete button: one lookup serves the btMod field, btModView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_mod, "field 'btMod' and method 'onClick'");
    target.btMod = Utils.castView(view, R.id.bt_mod, "field 'btMod'", Button.class);
    btModView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayDetailsApplicationFragment target = this.target;
    // A second unbind call ends here with an IllegalStateException, because the first call left
    // this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding no longer holds the fragment even though the
    // local copy is still used below.
    this.target = null;

    // Nulling the fields stops the fragment from keeping the destroyed view hierarchy alive after
    // unbind.
    target.tvSqTime = null;
    target.tvSqamount = null;
    target.tvNameType = null;
    target.tvType = null;
    target.tvSqr = null;
    target.layoutLrr = null;
    target.tvCounterpartyAccountName = null;
    target.tvCounterpartyAccount = null;
    target.tvCounterpartyBankName = null;
    target.tvRemarks = null;
    target.imglistInvoice = null;
    target.doclistInvoice = null;
    target.layoutImgInvoice = null;
    target.imglistVoucher = null;
    target.doclistVoucher = null;
    target.layoutImgVoucher = null;
    target.btDel = null;
    target.tvDh = null;
    target.tvStatus = null;
    target.tvMainTitle = null;
    target.tvPayDatePlan = null;
    target.tvNameChannel = null;
    target.tvChannel = null;
    target.tvNameAccount = null;
    target.tvAccount = null;
    target.tvNamePayDatePlan = null;
    target.btMod = null;

    // The anonymous listeners capture the fragment, so removing them drops the buttons' references
    // to it; the stored views are needed here because btDel and btMod are already null.
    btDelView.setOnClickListener(null);
    btDelView = null;
    btModView.setOnClickListener(null);
    btModView = null;
  }
}
