/*
 * Binds stocktake detail rows to list items. It shows code, name, spec, location, batch, a book
 * quantity (getZmsl) and a second quantity (getAtkc), and colours that second quantity by the sign
 * of the difference getYksl. Location and batch are hidden when empty, and both quantities are
 * rounded to the decimal places from getNumPoint.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HistoryDJDetailsItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

public class HistoryDjDetailsPandianAdapter extends BaseQuickAdapter<HistoryDJDetailsItem, BaseViewHolder> {
    private Context mContext;

    public HistoryDjDetailsPandianAdapter(Context context) {
        super(R.layout.item_pandian_details_moved, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryDJDetailsItem item) {
        helper.setText(R.id.tv_bm, item.getHPBM())
                .setText(R.id.tv_hpmc, item.getHPMC())
                .setText(R.id.tv_ggxh, item.getGGXH())
                .setText(R.id.tv_kw, "库位:" + item.getKWS())
                .setGone(R.id.tv_kw, TextUtils.isEmpty(DataValueHelper.getDataValue(item.getKWS(), "")))
                .setText(R.id.tv_order, String.valueOf(helper.getPosition() + 1))
                .setText(R.id.tv_batch, item.getBatchcode())
                .setGone(R.id.layout_batch, TextUtils.isEmpty(DataValueHelper.getDataValue(item.getBatchcode(), "")))
                .setText(R.id.tv_zm_amount, DecimalsHelper.Transfloat(String.valueOf(item.getZmsl()), DecimalsHelper.getNumPoint(mContext)))
                .setText(R.id.tv_sy_amount, DecimalsHelper.Transfloat(String.valueOf(item.getAtkc()), DecimalsHelper.getNumPoint(mContext)));
        TextView tv_sy_amount = helper.getView(R.id.tv_sy_amount);
        ImageView img_flag = helper.getView(R.id.img_flag);
        // Double.compareTo orders -0.0 below 0.0, so a difference of -0.0 takes this shortage
        // branch. NaN compares above every number and takes the surplus branch.
        if (Double.valueOf(item.getYksl()).compareTo(0d) < 0) {
            // For example, a difference of -2 gets the shortage colour and shortage icon, +2 gets
            // the surplus colour and icon, and 0 gets black text with no icon.
            tv_sy_amount.setTextColor(mContext.getResources().getColor(R.color.kui_color));
            img_flag.setVisibility(View.VISIBLE);
            img_flag.setImageResource(R.mipmap.icon_kui);
        } else if (Double.valueOf(item.getYksl()).compareTo(0d) > 0) {
            tv_sy_amount.setTextColor(mContext.getResources().getColor(R.color.ying_color));
            img_flag.setVisibility(View.VISIBLE);
            img_flag.setImageResource(R.mipmap.icon_ying);
        } else {
            // Every branch sets the colour, so a recycled row never keeps the previous row's
            // colour.
            tv_sy_amount.setTextColor(mContext.getResources().getColor(R.color.text_black));
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // between balanced and unbalanced rows.
            img_flag.setVisibility(View.INVISIBLE);
        }
    }
}
