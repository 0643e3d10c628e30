/*
 * Binds one goods row of a to-purchase list inside a node-based RecyclerView adapter. convert
 * casts the node to ToPurchaseListItem and writes the name and three attribute value/label pairs
 * from the entity. It then reads quantities and flags from DocumentHelper by the item's hpd_id and
 * formats numbers with DecimalsHelper. Shared preferences and RightsHelper pick the optional
 * sections, and each is set visible or gone on every bind because view holders are reused.
 */
package com.drareno.cangkuonline.adapter.Provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.ToPurchaseListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import org.jetbrains.annotations.NotNull;

public class ToPurchaseProvider extends BaseNodeProvider {

    /**
     * Supplies resource strings, the DocumentHelper and DecimalsHelper lookups, and the Glide
     * request scope.
     */
    private Context mContext;
    /**
     * Fixed at construction; convert passes its negation to setGone, so bt_del shows only when
     * this is true.
     */
    private boolean isShowDel;


    public ToPurchaseProvider(Context mContext, boolean isShowDel) {
        this.mContext = mContext;
        this.isShowDel = isShowDel;
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        ToPurchaseListItem entity = (ToPurchaseListItem) data;
        // tv_sy_amount and tv_kc come from the document details keyed by hpd_id, not from the
        // entity, and are rounded to the decimal places that DecimalsHelper.getNumPoint returns.
        helper.setText(R.id.itemname, entity.getHpmc())
                .setGone(R.id.bt_del,!isShowDel)
                .setText(R.id.itemcode, entity.getHpres1())
                .setText(R.id.item_resName1, DataValueHelper.getDataValueWithMaohao(entity.getHpres1Name(), ""))
                .setText(R.id.itemggxh, entity.getHpres2())
                .setText(R.id.item_resName2, DataValueHelper.getDataValueWithMaohao(entity.getHpres2Name(), ""))
                .setText(R.id.itemlb, entity.getHpres3())
                .setText(R.id.item_resName3, DataValueHelper.getDataValueWithMaohao(entity.getHpres3Name(), ""))
                .setText(R.id.tv_sy_amount, DecimalsHelper.Transfloat(DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"zxsl"),DecimalsHelper.getNumPoint(mContext)))
                .setText(R.id.tv_kc, DecimalsHelper.Transfloat(DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"atkc"),DecimalsHelper.getNumPoint(mContext)));
        // The limit block needs both the IsckLimit preference (default false) and a non-empty
        // limitsl value; limitsl and remainLimitsl are shown as stored, without decimal
        // formatting.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false) && !TextUtils.isEmpty(DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"limitsl"))){
            helper.setGone(R.id.layout_limit,false)
                    .setText(R.id.tv_sl_limit,DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"limitsl"))
                    .setText(R.id.tv_sysl_limit,DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"remainLimitsl"));
        }else {
            // Hiding in the else branch resets a recycled view holder that last showed a limited
            // item.
            helper.setGone(R.id.layout_limit,true);
        }
        if (RightsHelper.isStartCanUseStock()){
            helper.setGone(R.id.layout_canUseStock,false)
                    .setText(R.id.tv_canUseStock,DecimalsHelper.Transfloat((DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"canUseKcsl")),DecimalsHelper.getNumPoint(mContext)));
        }else {
            helper.setGone(R.id.layout_canUseStock,true);
        }
        // layout_ckj hides when IS_HP_RK_SHOW is false (default true) or rkckj is empty; layout_sx
        // hides when the stored hpsx is empty.
        helper.setText(R.id.tv_name_ckj, mContext.getResources().getString(R.string.rkckj))
                .setText(R.id.tv_ckj, entity.getRkckj())
                .setGone(R.id.layout_ckj, !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true) || TextUtils.isEmpty(DataValueHelper.getDataValueDate(entity.getRkckj(), "")))
                .setText(R.id.tv_name_sx, mContext.getResources().getString(R.string.sx))
                .setText(R.id.tv_sx, DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"hpsx"))
                .setGone(R.id.layout_sx, TextUtils.isEmpty(DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"hpsx")));
        ImageButton bt_reduce = (ImageButton) helper.getView(R.id.bt_reduce);
        TextView ed_num = (TextView) helper.getView(R.id.ed_num);
        ed_num.setText(DocumentHelper.getNumFromDucomentDetails(mContext, entity.getHpd_id()));
        // Only the exact strings "" and "0" count as no quantity, which hides both the count and
        // the reduce button; "3" shows both.
        if(ed_num.getText().toString().equals("") || ed_num.getText().toString().equals("0")){
            ed_num.setVisibility(View.GONE);
            bt_reduce.setVisibility(View.GONE);
        }else {
            ed_num.setVisibility(View.VISIBLE);
            bt_reduce.setVisibility(View.VISIBLE);
        }
        ImageView imageView = helper.getView(R.id.img);
        // Images show only when IS_LOGIN holds 1 and NOTWIFILOADPIC is true, its default;
        // otherwise the image view is gone.
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1 &&  MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
            imageView.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_list_none);
            // The full URL is the ImgServer preference, empty if unset, with the compressed image
            // path appended.
            if (!DataValueHelper.getDataValue(entity.getCompressImageURL(), "").equals("")) {
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + entity.getCompressImageURL())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(imageView);
            } else {
                // Clearing first cancels any Glide load still pending for this recycled view, so a
                // late result cannot replace the placeholder.
                Glide.with(mContext).clear(imageView);
                imageView.setImageResource(R.mipmap.img_list_none);
            }

        }else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
    }


    @Override
    public int getItemViewType() {
        // The adapter routes nodes whose item type is 1 to this provider and inflates the layout
        // from getLayoutId for them.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chose_hp_to_purchase;
    }
}
