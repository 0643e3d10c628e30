/*
 * Binds DiaoBoComfireItem rows for a confirmation list: item name, three attribute values each
 * with its label, quantity, a location button and a thumbnail. The location button appears only
 * when RightsHelper.isKw() allows it. The thumbnail URL is the image-server prefix read from
 * shared preferences, followed by the item's compressed-image path, and it is loaded through Glide
 * with a placeholder.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.DiaoBoComfireItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class DiaoBoComfireAdapter extends BaseQuickAdapter<DiaoBoComfireItem, BaseViewHolder> {

    private Context mContext;


    public DiaoBoComfireAdapter(Context context) {
        // No initial list is passed; rows are supplied to the adapter later.
        super(R.layout.item_chose_hp_diaobo_comfire);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaoBoComfireItem item) {
        // A null msl is shown as 0.0 passed through subZeroAndDot; the location button shows the
        // kws text and is gone unless RightsHelper.isKw() is true.
        helper.setText(R.id.itemname, item.getHpmc())
                .setText(R.id.itemcode, item.getHpres1())
                .setText(R.id.item_resName1, DataValueHelper.getDataValueWithMaohao(item.getHpres1Name(), ""))
                .setText(R.id.itemggxh, item.getHpres2())
                .setText(R.id.item_resName2, DataValueHelper.getDataValueWithMaohao(item.getHpres2Name(), ""))
                .setText(R.id.itemlb, item.getHpres3())
                .setText(R.id.item_resName3, DataValueHelper.getDataValueWithMaohao(item.getHpres3Name(), ""))
                .setText(R.id.itemnum, DecimalsHelper.subZeroAndDot(String.valueOf(item.getMsl() == null ? 0.0 : item.getMsl().doubleValue())))
                .setText(R.id.bt_chose_kw, DataValueHelper.getDataValue(item.getKws(), ""))
                .setGone(R.id.bt_chose_kw, !RightsHelper.isKw());

        ImageView imageview = (ImageView) helper.getView(R.id.itemimg);

        // A remote image is requested only when the compressed-image path gives a non-empty
        // string; otherwise the fixed placeholder is used.
        if (!DataValueHelper.getDataValue(item.getCompressImageURL(), "").equals("")) {

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_list_none);

            // The URL is the image-server prefix from preferences followed by the item's path; if
            // the preference is missing, the prefix is "".
            Glide.with(mContext)
                    .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .into(imageview);
        } else {
            // Clearing cancels any load still pending on a recycled view, so a late result from an
            // earlier row cannot replace this placeholder.
            Glide.with(mContext).clear(imageview);
            imageview.setImageResource(R.mipmap.img_list_none);
        }
    }
}
