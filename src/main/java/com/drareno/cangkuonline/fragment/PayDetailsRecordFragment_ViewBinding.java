/*
 * Connects PayDetailsRecordFragment's annotated fields to views in the inflated layout and routes
 * taps on the delete button to its onClick. The constructor assigns every field from the source
 * view, and unbind later clears those fields and the listener. The two calls pair in that order:
 * unbind follows a successful construction and may run only once.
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

/**
 * Holds the fragment and the delete button so that unbind can release both.
 */
public class PayDetailsRecordFragment_ViewBinding implements Unbinder {
    private PayDetailsRecordFragment target;

    /**
     * Kept apart from target.btDel so that the click listener can still be removed after the
     * fragment's field is nulled.
     */
    private View btDelView;

    /**
     * Each lookup requires the id to exist with the given type. A missing view or a wrong type
     * makes ButterKnife throw, with the field description passed here in the message.
     */
    public PayDetailsRecordFragment_ViewBinding(final PayDetailsRecordFragment target, View source) {
        this.target = target;

        target.tvNameDate = Utils.findRequiredViewAsType(source, R.id.tv_name_date, "field 'tvNameDate'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvNameAmount = Utils.findRequiredViewAsType(source, R.id.tv_name_amount, "field 'tvNameAmount'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tvNameType'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvNameChannel = Utils.findRequiredViewAsType(source, R.id.tv_name_channel, "field 'tvNameChannel'", TextView.class);
        target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
        target.tvNameAccount = Utils.findRequiredViewAsType(source, R.id.tv_name_account, "field 'tvNameAccount'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvLrr = Utils.findRequiredViewAsType(source, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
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
        // The delete button is looked up once as a plain View, so the same reference serves both
        // the listener and the Button cast.
        View view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onClick'");
        target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", Button.class);
        btDelView = view;
        // DebouncingOnClickListener ignores a second tap that arrives right after the first, so a
        // double tap opens the confirmation dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PayDetailsRecordFragment target = this.target;
        // A second unbind finds target already null and throws, so a double release cannot pass
        // unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        target.tvNameDate = null;
        target.tvDate = null;
        target.tvNameAmount = null;
        target.tvAmount = null;
        target.tvNameType = null;
        target.tvType = null;
        target.tvNameChannel = null;
        target.tvChannel = null;
        target.tvNameAccount = null;
        target.tvAccount = null;
        target.tvLrr = null;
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
        target.layoutBottom = null;
        target.tvMainTitle = null;

        // Removing the listener drops the click handler, which captured the fragment through the
        // final constructor parameter.
        btDelView.setOnClickListener(null);
        btDelView = null;
    }
}
