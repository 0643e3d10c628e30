/*
 * Binds each payment or application record to one item_paylist_and_application row, filling the
 * amount, type, payer, pay time, channel, applicant and apply time, and hiding each optional row
 * when its value is empty. The identity value picks between receivable labels with a dark "+"
 * amount and payment labels with a blue "-" amount. The status value picks the text, frame and
 * colour of the status badge. The context is kept only to read how many decimal places amounts
 * use.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.PayAndApplicationItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

public class PayAndApplicationListAdapter extends BaseQuickAdapter<PayAndApplicationItem, BaseViewHolder> {
    /**
     * Passed to DecimalsHelper.getJePoint on every bind to get the decimal places for amounts.
     */
    private Context mContext;

    public PayAndApplicationListAdapter(Context context) {
        // Starts with null data, so rows are supplied later through the base adapter's data
        // methods.
        super(R.layout.item_paylist_and_application, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayAndApplicationItem item) {
        // The amount is turned into a string, rounded by Transfloat to the getJePoint places, then
        // grouped in thousands. Each optional field is set, then hidden with setGone when its
        // getDataValue result is empty. A missing payer therefore hides the whole layout_payer
        // row, not just the text. Pay time is tested for emptiness on the raw value but shown
        // through getDataValueDate with length 16. Every "T" in the apply time becomes a space, so
        // "dateThh:mm" shows as "date hh:mm".
        helper.setText(R.id.tv_amount, DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(String.valueOf(item.getAmount()), DecimalsHelper.getJePoint(mContext))))
                .setText(R.id.tv_type, DataValueHelper.getDataValue(item.getType(), ""))
                .setGone(R.id.tv_type, TextUtils.isEmpty(DataValueHelper.getDataValue(item.getType(), "")))
                .setText(R.id.tv_payer, DataValueHelper.getDataValue(item.getReceivePayPerson(), ""))
                .setGone(R.id.layout_payer, TextUtils.isEmpty(DataValueHelper.getDataValue(item.getReceivePayPerson(), "")))
                .setText(R.id.tv_pay_time, DataValueHelper.getDataValueDate(item.getReceivePayDate(), "", 16))
                .setGone(R.id.layout_pay_time, TextUtils.isEmpty(DataValueHelper.getDataValue(item.getReceivePayDate(), "")))
                .setText(R.id.tv_channel, DataValueHelper.getDataValue(item.getChannel(), ""))
                .setGone(R.id.layout_sq, TextUtils.isEmpty(DataValueHelper.getDataValue(item.getApplyPerson(), "")))
                .setText(R.id.tv_sqr, DataValueHelper.getDataValue(item.getApplyPerson(), ""))
                .setText(R.id.tv_sqsj, DataValueHelper.getDataValue(item.getApplyTime(), "").replaceAll("T", " "));


        // Identity 1 is the receiving side, and any other value, including 0, gets payment
        // styling. Both branches set the same labels, background and colours, so a recycled row
        // never keeps the other side's look.
        if (item.getIdentity() == 1) {
            helper.setText(R.id.tv_name_pay_time, R.string.receivableDate)
                    .setText(R.id.tv_name_channel, R.string.receivableChannel)
                    .setText(R.id.tv_name_type, R.string.receivableType)
                    .setText(R.id.tv_name_payer, R.string.payer_receivables)
                    .setBackgroundResource(R.id.layout_main, R.drawable.bg_je)
                    .setTextColorRes(R.id.tv_amount, R.color.ziti222222)
                    .setText(R.id.img_dirc, "+")
                    .setTextColorRes(R.id.img_dirc, R.color.ziti222222);
        } else {
            helper.setText(R.id.tv_name_pay_time, R.string.payDate)
                    .setText(R.id.tv_name_channel, R.string.payChannel)
                    .setText(R.id.tv_name_type, R.string.payType)
                    .setText(R.id.tv_name_payer, R.string.payer)
                    .setBackgroundResource(R.id.layout_main, R.drawable.shape_rectanglewithcorners_blue_f4f7fd)
                    .setTextColor(R.id.tv_amount, Color.parseColor("#2485EE"))
                    .setText(R.id.img_dirc, "-")
                    .setTextColor(R.id.img_dirc, Color.parseColor("#2485EE"));

        }
        // Only statuses 1, 3, 4 and 5 are matched. Any other value leaves tv_status untouched by
        // this bind.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tv_status, R.string.status_daishenhe)
                        .setBackgroundResource(R.id.tv_status, R.drawable.shape_rectanglewithcorners_trans_stroke_themecolor)
                        .setTextColorRes(R.id.tv_status, R.color.daishenhe_color);
                break;

            case 3:
                helper.setText(R.id.tv_status, R.string.status_beibohui)
                        .setBackgroundResource(R.id.tv_status, R.drawable.shape_rectanglewithcorners_trans_stroke_red_f56743)
                        .setTextColorRes(R.id.tv_status, R.color.beibohui_color_new);
                break;

            // For status 4, identity 1 shows status_daishoukuan and any other identity shows
            // status_daifukan. Both use the same blue frame and colour.
            case 4:
                if (item.getIdentity() == 1) {
                    helper.setText(R.id.tv_status, R.string.status_daishoukuan);
                } else {
                    helper.setText(R.id.tv_status, R.string.status_daifukan);
                }
                helper.setBackgroundResource(R.id.tv_status, R.drawable.shape_rectanglewithcorners_trans_stroke_blue_804083ff)
                        .setTextColorRes(R.id.tv_status, R.color.daichuku_color);
                break;

            // Status 5 follows the same identity split as status 4, with the green frame.
            case 5:
                if (item.getIdentity() == 1) {
                    helper.setText(R.id.tv_status, R.string.status_yishoukuan);
                } else {
                    helper.setText(R.id.tv_status, R.string.status_yifukan);
                }
                helper.setBackgroundResource(R.id.tv_status, R.drawable.shape_rectanglewithcorners_trans_stroke_green_8000c27c)
                        .setTextColorRes(R.id.tv_status, R.color.zhixingzhong_color_new);
                break;
        }
    }
}
