/*
 * Binds one to-purchase row that pairs a goods item with its replacement inside a node-based
 * RecyclerView adapter. convert fills the views ending in _old from the ToPurchaseListItem itself.
 * It fills the unsuffixed views from an HpListItem parsed out of dataJson2, and takes quantities,
 * limits and hpsx from DocumentHelper by the entity's hpd_id. Preferences and RightsHelper switch
 * the limit, can-use stock, rkckj, hpsx and image sections. Each section is set to both shown and
 * hidden states so reused view holders carry nothing over, and each row shows two goods and two
 * images.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.ToPurchaseListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import org.jetbrains.annotations.NotNull;

public class ToPurchaseReplaceProvider extends BaseNodeProvider {

    /**
     * Supplies resources, helper lookups and the Glide request scope.
     */
    private Context mContext;
    /**
     * Negated into setGone, so bt_del is visible only when this is true.
     */
    private boolean isShowDel;


    public ToPurchaseReplaceProvider(Context mContext, boolean isShowDel) {
        this.mContext = mContext;
        this.isShowDel = isShowDel;
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        // The node must be a ToPurchaseListItem; its hpd_id keys every document-detail lookup
        // below, dataJson2 included.
        ToPurchaseListItem entity = (ToPurchaseListItem) data;
        // replacement goods, stored as JSON in the document details
        String dataJson2 = DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"dataJson2");
        Gson gson = new Gson();
        // A TypeToken of a non-generic class yields the same Type as HpListItem.class; the item is
        // parsed again on each bind and feeds every unsuffixed name and attribute view.
        HpListItem hpListItem = gson.fromJson(dataJson2, new TypeToken<HpListItem>() {}.getType());
        // tv_kc_old formats entity.getKcsl through String.valueOf, while tv_sy_amount and tv_kc
        // use the document-detail values zxsl and atkc for hpd_id.
        helper.setText(R.id.itemname_old, entity.getHpmc())
                .setGone(R.id.bt_del,!isShowDel)
                .setText(R.id.item_resValue1_old, entity.getHpres1())
                .setText(R.id.item_resName1_old, DataValueHelper.getDataValueWithMaohao(entity.getHpres1Name(), ""))
                .setText(R.id.item_resValue2_old, entity.getHpres2())
                .setText(R.id.item_resName2_old, DataValueHelper.getDataValueWithMaohao(entity.getHpres2Name(), ""))
                .setText(R.id.item_resValue3_old, entity.getHpres3())
                .setText(R.id.item_resName3_old, DataValueHelper.getDataValueWithMaohao(entity.getHpres3Name(), ""))
                .setText(R.id.tv_ckj_old, entity.getRkckj())
                .setGone(R.id.layout_ckj_old, !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true) || TextUtils.isEmpty(DataValueHelper.getDataValueDate(entity.getRkckj(), "")))
                .setText(R.id.tv_sx_old, entity.getHpsx())
                .setGone(R.id.layout_sx_old, TextUtils.isEmpty(DataValueHelper.getDataValueDate(entity.getHpsx(), "")))
                .setText(R.id.tv_kc_old, DecimalsHelper.Transfloat(String.valueOf(entity.getKcsl()), DecimalsHelper.getNumPoint(mContext)))
                .setText(R.id.itemname, hpListItem.getHPMC())
                .setText(R.id.item_resValue1, hpListItem.getHpres1())
                .setText(R.id.item_resName1, DataValueHelper.getDataValueWithMaohao(hpListItem.getHpres1Name(), ""))
                .setText(R.id.item_resValue2, hpListItem.getHpres2())
                .setText(R.id.item_resName2, DataValueHelper.getDataValueWithMaohao(hpListItem.getHpres2Name(), ""))
                .setText(R.id.item_resValue3, hpListItem.getHpres3())
                .setText(R.id.item_resName3, DataValueHelper.getDataValueWithMaohao(hpListItem.getHpres3Name(), ""))
                .setText(R.id.tv_sy_amount, DecimalsHelper.Transfloat(DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"zxsl"),DecimalsHelper.getNumPoint(mContext)))
                .setText(R.id.tv_kc, DecimalsHelper.Transfloat(DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"atkc"),DecimalsHelper.getNumPoint(mContext)));
        // Limit figures appear only with IsckLimit on (default false) and a non-empty stored
        // limitsl; otherwise layout_limit is hidden so a reused holder drops old limit text.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false) && !TextUtils.isEmpty(DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"limitsl"))){
            helper.setGone(R.id.layout_limit,false)
                    .setText(R.id.tv_sl_limit,DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"limitsl"))
                    .setText(R.id.tv_sysl_limit,DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"remainLimitsl"));
        }else {
            helper.setGone(R.id.layout_limit,true);
        }
        // One right toggles both can-use stock rows: the new row reads canUseKcsl from the
        // document details, and the old row formats entity.getCanusekc.
        if (RightsHelper.isStartCanUseStock()){
            helper.setGone(R.id.layout_canUseStock,false)
                    .setText(R.id.tv_canUseStock,DecimalsHelper.Transfloat((DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"canUseKcsl")),DecimalsHelper.getNumPoint(mContext)));
            helper.setGone(R.id.layout_canUseStock_old, false)
                    .setText(R.id.tv_canUseStock_old, DecimalsHelper.Transfloat((entity.getCanusekc()), DecimalsHelper.getNumPoint(mContext)));
        }else {
            // Both rows hide together so neither keeps text from a previous bind.
            helper.setGone(R.id.layout_canUseStock,true);
            helper.setGone(R.id.layout_canUseStock_old, true);
        }
        // In this layout rkckj still comes from the entity and hpsx from the document details;
        // layout_ckj hides when IS_HP_RK_SHOW is false or rkckj is empty.
        helper.setText(R.id.tv_name_ckj, mContext.getResources().getString(R.string.rkckj))
                .setText(R.id.tv_ckj, entity.getRkckj())
                .setGone(R.id.layout_ckj, !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true) || TextUtils.isEmpty(DataValueHelper.getDataValueDate(entity.getRkckj(), "")))
                .setText(R.id.tv_name_sx, mContext.getResources().getString(R.string.sx))
                .setText(R.id.tv_sx, DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"hpsx"))
                .setGone(R.id.layout_sx, TextUtils.isEmpty(DocumentHelper.getValueFromDucomentDetails(mContext, entity.getHpd_id(),"hpsx")));
        ImageButton bt_reduce = (ImageButton) helper.getView(R.id.bt_reduce);
        TextView ed_num = (TextView) helper.getView(R.id.ed_num);
        ed_num.setText(DocumentHelper.getNumFromDucomentDetails(mContext, entity.getHpd_id()));
        // Empty text or exactly "0" means nothing chosen yet and hides the count and the reduce
        // button; any other text, such as "1.5", shows them.
        if(ed_num.getText().toString().equals("") || ed_num.getText().toString().equals("0")){
            ed_num.setVisibility(View.GONE);
            bt_reduce.setVisibility(View.GONE);
        }else {
            ed_num.setVisibility(View.VISIBLE);
            bt_reduce.setVisibility(View.VISIBLE);
        }
        ImageView imageView = helper.getView(R.id.img);
        ImageView imageViewOld = helper.getView(R.id.img_old);
        // Both images depend on one check, IS_LOGIN equal to 1 and NOTWIFILOADPIC true, so they
        // appear or hide together.
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1 &&  MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
            imageView.setVisibility(View.VISIBLE);
            imageViewOld.setVisibility(View.VISIBLE);
            // One RequestOptions, centre-cropped with the list placeholder, serves both loads.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_list_none);
            // Each item's compressed URL is tested on its own. When present, imageView loads the
            // replacement's path and imageViewOld loads the entity's path, both behind the same
            // ImgServer prefix. When absent, that view gets the placeholder.
            if (!DataValueHelper.getDataValue(hpListItem.getCompressImageURL(), "").equals("")) {
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + hpListItem.getCompressImageURL())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(imageView);
            } else {
                // Clearing cancels a pending request on this recycled view so a late result cannot
                // cover the placeholder.
                Glide.with(mContext).clear(imageView);
                imageView.setImageResource(R.mipmap.img_list_none);
            }
            if (!DataValueHelper.getDataValue(entity.getCompressImageURL(), "").equals("")) {
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + entity.getCompressImageURL())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(imageViewOld);
            } else {
                // The same reset runs for the old image on its own, so one side can show a photo
                // while the other shows the placeholder.
                Glide.with(mContext).clear(imageViewOld);
                imageViewOld.setImageResource(R.mipmap.img_list_none);
            }

        }else {
            imageView.setVisibility(View.GONE);
            imageViewOld.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
    }


    @Override
    public int getItemViewType() {
        // Type 3 sends matching nodes to this provider and its replace layout, apart from
        // ToPurchaseProvider's type-1 rows.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chose_hp_to_purchase_replace;
    }
}
