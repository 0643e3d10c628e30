/*
 * Binds ShipmentDetailsMovedItem lines into the same item_lossreport_details_moved row layout the
 * loss-report history adapter uses, but this one never fills or hides the batch row. convert sets
 * the name, three labelled attributes, a 1-based row number and a formatted quantity. It then
 * either loads a Glide thumbnail from the ImgServer preference plus the compressed image path,
 * shows the placeholder, or hides the image.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.ShipmentDetailsMovedItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class HistoryShipmentDetailsAdapter extends BaseQuickAdapter<ShipmentDetailsMovedItem, BaseViewHolder> {
    private Context mContext;
    public HistoryShipmentDetailsAdapter(Context context) {
        super(R.layout.item_lossreport_details_moved, null);
        mContext = context;
    }

    /**
     * An attribute row is hidden whenever its label normalises to an empty string. The order
     * number is position + 1, so the third row (position 2) shows "3".
     */
    @Override
    protected void convert(BaseViewHolder helper, ShipmentDetailsMovedItem item) {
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
                .setText(R.id.tv_order, String.valueOf(helper.getPosition() + 1))
                .setText(R.id.tv_sl, DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext)));
        ImageView view = helper.getView(R.id.itemimg);
        // The image stays visible only if IS_LOGIN is 1 and NOTWIFILOADPIC is true, with -1 and
        // true used when a key is absent.
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
            view.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.img_list_none);
            if (!DataValueHelper.getDataValue(item.getCompressImageUrl(), "").equals("")) {
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageUrl())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(view);
            } else {
                // Without this clear, a pending load meant for the row this view held before
                // recycling could still replace the placeholder.
                Glide.with(mContext).clear(view);
                view.setImageResource(R.mipmap.img_list_none);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
