/*
 * Binds history detail lines of type LossReportDetailsMovedItem into item_lossreport_details_moved
 * rows for a BaseQuickAdapter list. convert fills the goods name, three attribute values with
 * their labels, an optional batch code, a 1-based row number and a formatted quantity. It then
 * shows or hides a thumbnail, which Glide loads from the ImgServer prefix in shared preferences
 * joined to the item's compressed image path. The Context given to the constructor is used for
 * both the quantity precision lookup and Glide.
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

public class HistoryScrapReturnCkDetailsAdapter extends BaseQuickAdapter<LossReportDetailsMovedItem, BaseViewHolder> {
    private Context mContext;
    public HistoryScrapReturnCkDetailsAdapter(Context context) {
        super(R.layout.item_lossreport_details_moved, null);
        mContext = context;
    }

    /**
     * Each of the three attribute rows is hidden when its label comes back empty from getDataValue
     * with an empty default, so an unnamed attribute never shows a bare value.
     */
    @Override
    protected void convert(BaseViewHolder helper, LossReportDetailsMovedItem item) {
        // The batch row is hidden when batch rights are off or the batch code is empty. tv_order
        // is the adapter position plus one, so position 0 shows "1".
        helper   .setText(R.id.tv_hpmc,item.getHpmc())
                .setText(R.id.tv_res1,item.getHpres1())
                .setText(R.id.item_resName1,item.getHpres1Name())
                .setGone(R.id.layout_res1, DataValueHelper.getDataValue(item.getHpres1Name(),"").equals(""))
                .setText(R.id.tv_res2,item.getHpres2())
                .setText(R.id.item_resName2,item.getHpres2Name())
                .setGone(R.id.layout_res2, DataValueHelper.getDataValue(item.getHpres2Name(),"").equals(""))
                .setText(R.id.tv_res3,item.getHpres3())
                .setText(R.id.item_resName3,item.getHpres3Name())
                .setGone(R.id.layout_res3, DataValueHelper.getDataValue(item.getHpres3Name(),"").equals(""))
                .setText(R.id.tv_batch,item.getBatchcode()).setGone(R.id.layout_batch, !RightsHelper.isBatchNo()||TextUtils.isEmpty(item.getBatchcode()))
                .setText(R.id.tv_order, String.valueOf(helper.getPosition() + 1))
                .setText(R.id.tv_sl, DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext)));
        ImageView view = helper.getView(R.id.itemimg);
        // The image shows only when IS_LOGIN equals 1 (a missing key reads as -1 and hides it) and
        // NOTWIFILOADPIC is true (a missing key counts as true).
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
            view.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.img_list_none);
            if (!DataValueHelper.getDataValue(item.getCompressImageURL(), "").equals("")) {
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(view);
            } else {
                // Clearing cancels any Glide request still bound to this recycled view, so an
                // earlier row's image cannot land on it after the placeholder is set.
                Glide.with(mContext).clear(view);
                view.setImageResource(R.mipmap.img_list_none);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
