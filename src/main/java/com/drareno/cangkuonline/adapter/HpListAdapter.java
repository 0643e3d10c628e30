/*
 * Binds goods entries (HpListItem) to item_hplist rows that show stock and optional details.
 * convert formats the stock quantity first and reuses that string both for display and for the
 * usable-stock comparison. It then sets the name, unit and three labelled attributes, and shows or
 * hides the batch tag, the usable-stock, ckckj, rkckj, xx and sx rows based on rights, preference
 * flags and empty or zero values. Last, it shows a Glide thumbnail or the placeholder, or hides
 * the image. setCkid only stores a number in the adapter.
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
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.List;

public class HpListAdapter extends BaseQuickAdapter<HpListItem, BaseViewHolder> {
    private Context mContext;
    /**
     * Holds -1 until setCkid stores another value.
     */
    private int ckid=-1;
    public HpListAdapter(Context context ) {
        super(R.layout.item_hplist, null);
        mContext=context;
    }
    public HpListAdapter(Context context,List<HpListItem> data ) {
        super(R.layout.item_hplist, data);
        mContext=context;
    }

    /**
     * Forwards the list unchanged to BaseQuickAdapter.setNewInstance.
     */
    public void setNewInstance(List<HpListItem> list) {
        super.setNewInstance(list);
    }
    @Override
    protected void convert(BaseViewHolder helper, HpListItem item) {

        // A null stock value is formatted as "0" at the same precision, so itemkcsl is never null
        // when it is displayed and compared below.
        String itemkcsl;
        if (item.getKcsl()==null){
            itemkcsl=DecimalsHelper.Transfloat(String.valueOf(0), DecimalsHelper.getNumPoint(mContext));
        }else {
            itemkcsl=DecimalsHelper.Transfloat(String.valueOf( item.getKcsl()), DecimalsHelper.getNumPoint(mContext));
        }
               helper.setText(R.id.itemname,item.getHPMC())
                .setText(R.id.tv_jldw,item.getJLDW())
                .setText(R.id.itemcode,item.getHpres1())
                .setText(R.id.item_resName1, DataValueHelper.getDataValueWithMaohao(item.getHpres1Name(),""))
                .setText(R.id.itemggxh,item.getHpres2())
                .setText(R.id.item_resName2,DataValueHelper.getDataValueWithMaohao(item.getHpres2Name(),""))
                .setText(R.id.itemlb,item.getHpres3())
                .setText(R.id.item_resName3,DataValueHelper.getDataValueWithMaohao(item.getHpres3Name(),""))
                .setText(R.id.itemnum,itemkcsl)
                .setGone(R.id.tag_batch,!item.isStartBatch()||!RightsHelper.isBatchNo());
               // When usable stock is enabled, the row is hidden if the formatted usable stock
               // compares equal to the formatted stock. For example, stock 5 with usable 5 hides
               // it, while usable 3 shows "3". A null usable value is treated as "0".
               if (RightsHelper.isStartCanUseStock()){
                   String canUseKcsl=DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getCanUseKcsl(),"0"), DecimalsHelper.getNumPoint(mContext));
                   helper.setGone(R.id.layout_canUseStock,DecimalsHelper.compare(canUseKcsl, itemkcsl)==0)
                           .setText(R.id.tv_canUseStock,canUseKcsl);
               }else {
                   helper.setGone(R.id.layout_canUseStock,true);
               }
               // The ckckj and rkckj rows hide when their preference flag is off (both default to
               // shown) or when the value, defaulted to "0", compares equal to zero. The xx and sx
               // rows hide when their text is empty.
               helper.setText(R.id.tv_ckckj,item.getCKCKJ())
                .setGone(R.id.layout_ckckj, !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_CK_SHOW, true)||DecimalsHelper.compare(DataValueHelper.getDataValueDate(item.getCKCKJ(),"0"),"0")==0)
                .setText(R.id.tv_rkckj,item.getRKCKJ())
                .setGone(R.id.layout_rkckj, !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true)||DecimalsHelper.compare(DataValueHelper.getDataValueDate(item.getRKCKJ(),"0"),"0")==0)
                .setText(R.id.tv_xx,item.getHPXX())
                .setGone(R.id.layout_xx, TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHPXX(),"")))
                .setText(R.id.tv_sx,item.getHPSX())
                .setGone(R.id.layout_sx, TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHPSX(),"")));
        ImageView view = helper.getView(R.id.itemimg);
        // Same image gate as the other rows: IS_LOGIN must be 1 and NOTWIFILOADPIC true, otherwise
        // the view is gone.
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) ==1 &&MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
            view.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.img_list_none);
            if (!DataValueHelper.getDataValue(item.getCompressImageURL(), "").equals("")) {
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(view);
            } else {
                // Cancels any request still attached to the recycled view before the placeholder
                // is set.
                Glide.with(mContext).clear(view);
                view.setImageResource(R.mipmap.img_list_none);
            }
        } else {
            view.setVisibility(View.GONE);
        }

    }
    public void setCkid(int ckid) {
        this.ckid = ckid;
    }
}
