/*
 * Renders the line items of a transfer document: quantity with unit, three labelled attributes,
 * batch, outbound and inbound locations, and a thumbnail. The layout is fixed when the adapter is
 * built, from RightsHelper.IsManageMsl(); the same check in convert decides whether price and
 * total are filled. setShowJe and setStatus change adapter-wide flags and rebind every row.
 * isShowJe masks or shows amounts, and status controls the appraisal-price icons. Location, batch
 * and image visibility follow RightsHelper checks and a shared preference.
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
import com.drareno.cangkuonline.entity.DiaoboDetailsItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class HistoryDiaoboDetailsAdapter extends BaseQuickAdapter<DiaoboDetailsItem, BaseViewHolder> {
    private Context mContext;

    /**
     * Passed to getJeChukuAndRuku for both the unit price and the total; it starts as true.
     */
    private boolean isShowJe = true;

    /**
     * Stays -1 until setStatus is called; the appraisal icons appear only for 0 or 3.
     */
    private int status = -1;

    public HistoryDiaoboDetailsAdapter(Context context) {
        // The layout is chosen once here; a later change to IsManageMsl does not swap the layout
        // of an existing adapter.
        super(RightsHelper.IsManageMsl() ? R.layout.item_order_detail_diaobo_only_sl : R.layout.item_order_detail_diaobo, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaoboDetailsItem item) {
        // The row number is position + 1, so the first row shows 1. The amount is msl rounded to
        // the configured number of decimal places, followed by the unit, or by nothing if the unit
        // is missing.
        helper.setText(R.id.tv_row, String.valueOf(helper.getPosition() + 1))
                .setText(R.id.itemname, item.getHpmc())
                .setText(R.id.tv_amount, DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext)) + DataValueHelper.getDataValue(item.getJldw(), ""))
                .setText(R.id.item_resName1, DataValueHelper.getDataValueWithMaohao(item.getHpres1Name(), ""))
                .setText(R.id.itemcode, item.getHpres1())
                .setText(R.id.item_resName2, DataValueHelper.getDataValueWithMaohao(item.getHpres2Name(), ""))
                .setText(R.id.itemggxh, item.getHpres2())
                .setText(R.id.item_resName3, DataValueHelper.getDataValueWithMaohao(item.getHpres3Name(), ""))
                .setText(R.id.itemlb, item.getHpres3())
                .setText(R.id.tv_batch, item.getBatchcode())
                .setGone(R.id.layout_batch, !RightsHelper.isBatchNo() || TextUtils.isEmpty(item.getBatchcode()));

        // This repeats the constructor's layout test, so price fields are filled only with the
        // full layout.
        if (!RightsHelper.IsManageMsl()) {
            // With the default status of -1, both appraisal icons are gone; only status 0 or 3
            // shows them.
            helper.setText(R.id.tv_dj, DataValueHelper.getJeChukuAndRuku(isShowJe, item.getDj(), DecimalsHelper.getDjPoint(mContext)))
                    .setText(R.id.tv_zj, DataValueHelper.getJeChukuAndRuku(isShowJe, item.getZj(), DecimalsHelper.getJePoint(mContext)))
                    .setGone(R.id.img_appraisal_price_dj, status != 0 && status != 3)
                    .setGone(R.id.img_appraisal_price_zj, status != 0 && status != 3);
        }

        // The location block is shown only when location rights are on; each side is then hidden
        // on its own if its text is empty.
        if (RightsHelper.isKw()) {
            helper.setGone(R.id.layout_kw, false);
            String chukuKw = DataValueHelper.getDataValue(item.getOutkws(), "");
            String rukuKw = DataValueHelper.getDataValue(item.getInkws(), "");
            helper.setText(R.id.tv_kw_diaochu, chukuKw)
                    .setGone(R.id.layout_kw_diaochu, TextUtils.isEmpty(chukuKw))
                    .setText(R.id.tv_kw_diaoru, rukuKw)
                    .setGone(R.id.layout_kw_diaoru, TextUtils.isEmpty(rukuKw));
        } else {
            helper.setGone(R.id.layout_kw, true);
        }


        ImageView imageview = helper.getView(R.id.itemimg);

        // The preference defaults to true, so images show unless it has been set to false, in
        // which case the image view is gone.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
            imageview.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_list_none_wrong);
            // An empty path gets the logo placeholder instead of a network load.
            if (!DataValueHelper.getDataValue(item.getCompressImageURL(), "").equals("")) {
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "")
                                + item.getCompressImageURL())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(imageview);
            } else {
                // Cancels any request left on a recycled view before setting the local
                // placeholder.
                Glide.with(mContext).clear(imageview);
                imageview.setImageResource(R.mipmap.img_list_none_logo);
            }
        } else {
            imageview.setVisibility(View.GONE);
        }
    }

    /**
     * 设置调拨状态
     */
    public void setStatus(int status) {
        // Rebinds all rows so the appraisal icons follow the new status.
        this.status = status;
        notifyDataSetChanged();
    }

    public void setShowJe(boolean isShow) {
        // Rebinds all rows so price and total are redrawn with the new display flag.
        this.isShowJe = isShow;
        notifyDataSetChanged();
    }

    public boolean getIsShowJe() {
        return isShowJe;
    }
}
