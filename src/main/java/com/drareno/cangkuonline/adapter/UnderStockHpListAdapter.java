/*
 * Binds understock goods to rows with name, code, spec and category text, plus two quantities.
 * Both quantities are formatted to the decimal count from DecimalsHelper.getNumPoint, with "0" as
 * the default. A location block with its own quantity appears only when the item has a location
 * name. A Glide-loaded thumbnail is shown only when the stored login flag equals 1 and the
 * NOTWIFILOADPIC preference, which defaults to true, is set. The image address is the stored
 * ImgServer prefix followed by the item's compressed image path.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.UnderStockHpListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.List;

public class UnderStockHpListAdapter extends BaseQuickAdapter<UnderStockHpListItem, BaseViewHolder> {
    private Context mContext;


    public UnderStockHpListAdapter(Context mContext) {
        super(R.layout.item_under_stock_hplist, null);
        this.mContext = mContext;
    }

    public UnderStockHpListAdapter(Context mContext, List<UnderStockHpListItem> data) {
        super(R.layout.item_under_stock_hplist, data);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, UnderStockHpListItem item) {

        helper.setText(R.id.itemname, item.getHpmc())
                .setText(R.id.itemcode, item.getHpbm())
                .setText(R.id.itemggxh, item.getGgxh())
                .setText(R.id.itemlb, item.getHplb())

                .setText(R.id.ed_num, DecimalsHelper.Transfloat(DataValueHelper.getDataValue(Double.valueOf(item.getMsl()), "0"), DecimalsHelper.getNumPoint(mContext)))
                .setText(R.id.itemnum, DecimalsHelper.Transfloat(DataValueHelper.getDataValue(Double.valueOf(item.getCkmsl()), "0"), DecimalsHelper.getNumPoint(mContext)));


        LinearLayout layoutKw = helper.getView(R.id.layout_kw);
        String wzkwbm = DataValueHelper.getDataValue(item.getKwname(), "");
        // The block is hidden again for items without a location, because a reused row may still
        // show a previous item's location.
        if (!wzkwbm.equals("")){
            layoutKw.setVisibility(View.VISIBLE);
            TextView tvKwName = helper.getView(R.id.tv_kwName);
            tvKwName.setText(wzkwbm);

            TextView tv_kwsl = helper.getView(R.id.tv_kwsl);
            tv_kwsl.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(Double.valueOf(item.getKwmsl()), "0"), DecimalsHelper.getNumPoint(mContext)));

        }else{
            layoutKw.setVisibility(View.GONE);
        }


        ImageView itemImg = helper.getView(R.id.itemimg);

        // Preferences are read on every bind. With no stored login flag the default -1 fails the
        // check, so images are hidden.
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1 &&
                MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)){
            itemImg.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_list_none);

            // An empty or missing compressed path skips the network load, and the placeholder is
            // shown directly.
            if (!DataValueHelper.getDataValue(item.getCompressImageURL(), "").equals("")) {
                //有图片地址时加载网络图片
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(itemImg);

            } else {
                // Clearing first cancels any earlier Glide request for this reused view, so an
                // older image cannot replace the placeholder later.
                Glide.with(mContext).clear(itemImg);
                itemImg.setImageResource(R.mipmap.img_list_none);
            }
        }else{
            // With images disabled, the image view takes no space.
            itemImg.setVisibility(View.GONE);
        }
    }
}
