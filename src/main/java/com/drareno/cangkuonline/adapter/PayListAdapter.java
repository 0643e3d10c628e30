/*
 * Binds receive or pay entries to item_paylist rows: date, amount rounded to the configured
 * decimal places, type tag, channel, and creator with creation time. The isAddOrder flag hides the
 * creator block on every row. Identity 1 selects receivable labels, a theme-coloured type tag and
 * "+". Any other identity selects payment labels, a blue tag and "-".
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.PayItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

public class PayListAdapter extends BaseQuickAdapter<PayItem, BaseViewHolder> {
    private Context mContext;
    /**
     * Fixed at construction. When true, layout_lrr is hidden on every row.
     */
    private boolean isAddOrder;

    public PayListAdapter(Context context, boolean isAddOrder) {
        super(R.layout.item_paylist, null);
        this.mContext = context;
        this.isAddOrder = isAddOrder;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayItem item) {
        // The amount is only rounded by Transfloat, not grouped in thousands as in the combined
        // list. Only the type tag is hidden when empty. Channel and creator are set even when
        // blank. Every "T" in the creation time is replaced with a space.
        helper.setText(R.id.tv_date, DataValueHelper.getDataValueDate(item.getReceiveOrPayDate(), "", 16))
                .setText(R.id.tv_amount, DecimalsHelper.Transfloat(String.valueOf(item.getReceiveOrPayAmount()), DecimalsHelper.getJePoint(mContext)))
                .setText(R.id.tv_type, DataValueHelper.getDataValue(item.getReceiveOrPayType(), ""))
                .setGone(R.id.tv_type, TextUtils.isEmpty(DataValueHelper.getDataValue(item.getReceiveOrPayType(), "")))
                .setText(R.id.tv_channel, DataValueHelper.getDataValue(item.getReceiveOrPayChannel(), ""))
                .setGone(R.id.layout_lrr, isAddOrder)
                .setText(R.id.tv_lrr, DataValueHelper.getDataValue(item.getCreator(), ""))
                .setText(R.id.tv_lrsj, DataValueHelper.getDataValue(item.getCreateTime(), "").replaceAll("T", " "));

        // Both branches set the same views, including the type tag background, so recycled rows
        // never keep the other identity's colours.
        if (item.getIdentity() == 1) {
            helper.setText(R.id.tv_name_date, R.string.receivableDate)
                    .setText(R.id.tv_name_channel, R.string.receivableChannel)
                    .setBackgroundResource(R.id.layout_main, R.drawable.bg_je)
                    .setBackgroundResource(R.id.tv_type, R.drawable.shape_rectanglewithcorners_themecolor)
                    .setTextColorRes(R.id.tv_amount, R.color.ziti222222)
                    .setText(R.id.img_dirc, "+")
                    .setTextColorRes(R.id.img_dirc, R.color.ziti222222);
        } else {
            helper.setText(R.id.tv_name_date, R.string.payDate)
                    .setText(R.id.tv_name_channel, R.string.payChannel)
                    .setBackgroundResource(R.id.layout_main, R.drawable.shape_rectanglewithcorners_blue_f4f7fd)
                    .setBackgroundResource(R.id.tv_type, R.drawable.shape_rectanglewithcorners_blue_2485ee)
                    .setTextColor(R.id.tv_amount, Color.parseColor("#2485EE"))
                    .setText(R.id.img_dirc, "-")
                    .setTextColor(R.id.img_dirc, Color.parseColor("#2485EE"));

        }
    }
}
