/*
 * Binds scrapped goods ledger rows: the name, unit, three attribute values with their labels, and
 * the total quantity formatted to the app's number decimal places. A thumbnail loads through Glide
 * only when the user is logged in and the picture preference allows it. The image URL is built
 * from the image server preference plus the item's compressed path.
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
import com.drareno.cangkuonline.entity.ScrapLedgerListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.List;

public class ScrapLedgerListAdapter extends BaseQuickAdapter<ScrapLedgerListItem, BaseViewHolder> {
    private Context mContext;
    /**
     * Starts at -1 and is written only through setCkid.
     */
    private int ckid = -1;

    public ScrapLedgerListAdapter(Context mContext) {
        super(R.layout.item_hplist_scrap, null);
        this.mContext = mContext;
    }

    public ScrapLedgerListAdapter(Context mContext,List<ScrapLedgerListItem> list) {
        super(R.layout.item_hplist_scrap, list);
        this.mContext = mContext;
    }

    @Override
    public void setNewInstance(List<ScrapLedgerListItem> list) {
        super.setNewInstance(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScrapLedgerListItem item) {

        // A missing total becomes 0.0, which is turned into a string and then formatted with the
        // decimal count from getNumPoint.
        String totalNum = DecimalsHelper.Transfloat(String.valueOf(DataValueHelper.getDataValueDouble(item.getTotalNum(),0.0)),
                DecimalsHelper.getNumPoint(mContext));
        helper.setText(R.id.itemname, item.getHpmc())
                .setText(R.id.tv_jldw, item.getJldw())
                .setText(R.id.itemcode, item.getHpres1())
                .setText(R.id.item_resName1, DataValueHelper.getDataValueWithMaohao(item.getHpres1Name(),""))
                .setText(R.id.itemggxh, item.getHpres2())
                .setText(R.id.item_resName2, DataValueHelper.getDataValueWithMaohao(item.getHpres2Name(), ""))
                .setText(R.id.itemlb, item.getHpres3())
                .setText(R.id.item_resName3, DataValueHelper.getDataValueWithMaohao(item.getHpres3Name(), ""))
                .setText(R.id.itemnum, totalNum);

        ImageView imageView = helper.getView(R.id.itemimg);
        // 判断是否开启无图模式，如果开启不加载图片，没开启则加载图片
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1) {

            // The picture preference defaults to true when absent, so images show unless the user
            // turned them off.
            if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                // centerCrop fills the square view, and the placeholder shows while loading.
                RequestOptions options = new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.img_list_none);
                if (!DataValueHelper.getDataValue(item.getCompressImageURL(), "").equals("")) {
                    // The compressed path is appended straight to the stored image server prefix,
                    // so it must be relative to that server.
                    Glide.with(mContext)
                            .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(options)
                            .into(imageView);
                } else {
                    // Clearing cancels any pending load on the recycled view so another row's
                    // image cannot appear here, then the placeholder is set.
                    Glide.with(mContext).clear(imageView);
                    imageView.setImageResource(R.mipmap.img_list_none);
                }
            }
        } else {
            // When the user is not logged in, the image is hidden regardless of preferences.
            imageView.setVisibility(View.GONE);
        }

    }

    public void setCkid(int ckid) {
        this.ckid = ckid;
    }
}
