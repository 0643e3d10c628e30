/*
 * Binds the views of a payment-details screen to fields of its activity and sends clicks on the
 * back, delete and modify controls to the activity's onClick, then undoes all of it in unbind. The
 * constructor looks up each view by resource id inside a source view, casts it to the field's type
 * and assigns it directly to the target. The three clickable views are also kept here so unbind
 * can detach their listeners. Call unbind at most once per binding; a second call throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class PayDetailsAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects that
     * bindings were already cleared.
     */
    private PayDetailsAccountActivity target;

    /**
     * Clickable views kept apart from the target's fields so their listeners can still be removed
     * after those fields are nulled.
     */
    private View viewBack;
    private View viewDel;
    private View viewMod;

    public PayDetailsAccountActivity_ViewBinding(PayDetailsAccountActivity target) {
        // Searches the whole window through the decor view, so the activity's content view must
        // already be set. Otherwise the first required lookup fails and construction throws.
        this(target, target.getWindow().getDecorView());
    }

    public PayDetailsAccountActivity_ViewBinding(final PayDetailsAccountActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message when the id is absent or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        viewBack = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has finished dispatching, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners forward to the same onClick, so the activity must tell the
                // controls apart by the clicked view's id.
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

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

        target.tvCounterpartyAccountName = Utils.findRequiredViewAsType(source, R.id.tv_counterparty_account_name, "field 'tvCounterpartyAccountName'", TextView.class);
        target.tvCounterpartyAccount = Utils.findRequiredViewAsType(source, R.id.tv_counterparty_account, "field 'tvCounterpartyAccount'", TextView.class);
        target.tvCounterpartyBankName = Utils.findRequiredViewAsType(source, R.id.tv_counterparty_bank_name, "field 'tvCounterpartyBankName'", TextView.class);

        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);

        // Invoice and voucher each get an image list, a document list and an enclosing layout that
        // holds them.
        target.imglistInvoice = Utils.findRequiredViewAsType(source, R.id.imglist_invoice, "field 'imglistInvoice'", RecyclerView.class);
        target.doclistInvoice = Utils.findRequiredViewAsType(source, R.id.doclist_invoice, "field 'doclistInvoice'", RecyclerView.class);
        target.layoutImgInvoice = Utils.findRequiredViewAsType(source, R.id.layout_img_invoice, "field 'layoutImgInvoice'", LinearLayout.class);
        target.imglistVoucher = Utils.findRequiredViewAsType(source, R.id.imglist_voucher, "field 'imglistVoucher'", RecyclerView.class);
        target.doclistVoucher = Utils.findRequiredViewAsType(source, R.id.doclist_voucher, "field 'doclistVoucher'", RecyclerView.class);
        target.layoutImgVoucher = Utils.findRequiredViewAsType(source, R.id.layout_img_voucher, "field 'layoutImgVoucher'", LinearLayout.class);

        // The local view variable is reused, so it is stored in viewDel right away before the next
        // lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onClick'");
        target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", Button.class);
        viewDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_mod, "field 'btMod' and method 'onClick'");
        target.btMod = Utils.castView(view, R.id.bt_mod, "field 'btMod'", Button.class);
        viewMod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Lookups run in order, so if an id is missing, construction stops there and the fields
        // assigned earlier stay set on the target.
        target.tvLrr = Utils.findRequiredViewAsType(source, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
        target.layoutLrr = Utils.findRequiredViewAsType(source, R.id.layout_lrr, "field 'layoutLrr'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        PayDetailsAccountActivity target = this.target;
        // Guards against a double unbind, such as from a second teardown call on the same binding.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding drops its link to the activity even though it
        // still holds the local reference.
        this.target = null;

        target.back = null;
        target.title = null;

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
        target.btMod = null;

        target.tvLrr = null;
        target.layoutLrr = null;

        // Removing the listeners matters because each anonymous listener captures the activity. A
        // view that outlives the screen would otherwise keep the activity in memory and could
        // still call its onClick.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDel.setOnClickListener(null);
        viewDel = null;
        viewMod.setOnClickListener(null);
        viewMod = null;
    }

}
