/*
 * Binds loss-report detail rows to list items. It fills three attribute blocks that are hidden
 * when their name is empty, a batch block shown only with the batch right and a non-empty code, a
 * one-based row number, a rounded quantity with no unit, and an optional thumbnail. Whether the
 * image appears depends on the login state and the picture-loading switch stored in the
 * application's shared preferences. The image URL is built from a server prefix kept in the same
 * preferences.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.LossReportDetailsMovedItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class HistoryLossReportDetailsAdapter extends BaseQuickAdapter<LossReportDetailsMovedItem, BaseViewHolder> {
    private Context mContext;
    public HistoryLossReportDetailsAdapter(Context context) {
        super(R.layout.item_lossreport_details_moved, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LossReportDetailsMovedItem item) {
        // Visibility for each attribute follows its name getter, not its value, so a value with an
        // empty name is hidden.
        helper.setText(R.id.tv_hpmc, item.getHpmc())
                .setText(R.id.tv_res1, item.getHpres1())
                .setText(R.id.item_resName1, item.getHpres1Name())
                .setGone(R.id.layout_res1, DataValueHelper.getDataValue(item.getHpres1Name(), "").equals(""))
                .setText(R.id.tv_res2, item.getHpres2())
                .setText(R.id.item_resName2, item.getHpres2Name())
                .setGone(R.id.layout_res2, DataValueHelper.getDataValue(item.getHpres2Name(), "").equals(""))
                .setText(R.id.tv_res3, item.getHpres3())
                .setText(R.id.item_resName3, item.getHpres3Name())
                .setGone(R.id.layout_res3, DataValueHelper.getDataValue(item.getHpres3Name(), "").equals(""))
                .setText(R.id.tv_batch, item.getBatchcode())
                .setGone(R.id.layout_batch, !RightsHelper.isBatchNo()||TextUtils.isEmpty(item.getBatchcode()))
                .setText(R.id.tv_order, String.valueOf(helper.getPosition() + 1))
                .setText(R.id.tv_sl, DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext)));
        ImageView itemimg = helper.getView(R.id.itemimg);
        // Pictures load only when IS_LOGIN is 1 and NOTWIFILOADPIC is on, which defaults to true.
        // Otherwise the image view is GONE.
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
            // Visibility is reset because a recycled view may have been hidden by a previous row.
            itemimg.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_list_none);
            if (!DataValueHelper.getDataValue(item.getCompressImageURL(), "").equals("")) {
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(itemimg);
            } else {
                // Clearing cancels any pending load on this recycled view, so an older request
                // cannot overwrite the placeholder set next.
                Glide.with(mContext).clear(itemimg);
                itemimg.setImageResource(R.mipmap.img_list_none);
            }
        } else {
            itemimg.setVisibility(View.GONE);
        }
    }
}
