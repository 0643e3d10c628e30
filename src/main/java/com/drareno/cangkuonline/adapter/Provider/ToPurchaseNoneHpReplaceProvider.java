/*
 * Binds a to-purchase row (view type 4) in which a listed goods item is replaced or completed by
 * another one. The old goods fields come from the ToPurchaseListItem. The new goods is parsed with
 * Gson from the "dataJson2" JSON saved in the document details under the item's hpd_id. The other
 * figures are also read from those details by key: zxsl, atkc, limitsl, remainLimitsl, canUseKcsl
 * and hpsx. Shared-preference switches and a rights check decide which optional sections show.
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

public class ToPurchaseNoneHpReplaceProvider extends BaseNodeProvider {
    private Context mContext;
    private boolean isShowDel;

    public ToPurchaseNoneHpReplaceProvider(Context context, boolean isShowDel) {
        this.mContext = context;
        this.isShowDel = isShowDel;
    }

    @Override
    public int getItemViewType() {
        // Type 4 ties this layout to the replacement rows; ToPurchaseNoneHpProvider uses 2 for
        // plain rows.
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chose_hp_to_purchase_none_hp_replace;

    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        ToPurchaseListItem item = (ToPurchaseListItem) data;
        // The details must hold JSON for this hpd_id, because every later hpListItem read relies
        // on this parse returning an object.
        String hpJson = DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(),
                "dataJson2");
        Gson gson = new Gson();
        HpListItem hpListItem = gson.fromJson(hpJson,
                new TypeToken<HpListItem>() {
                }.getType());
        // The "_old" views show the listed goods and the plain ids show the new one. The label
        // reads buquan when isBuquan is true, and replace when it is false or missing.
        helper.setText(R.id.itemname_old,
                item.getHpmc()).
                setGone(R.id.bt_del, !isShowDel).
                setText(R.id.itemggxh_old,
                        item.getGgxh()).setText(R.id.itemsccs_old,
                        item.getSccs()).
                setText(R.id.tv_name_replace,
                        DataValueHelper.getDataValueBoolean(hpListItem.isBuquan(), false) ? R.string.buquan : R.string.replace).
                setText(R.id.itemname,
                        hpListItem.getHPMC()).
                setText(R.id.item_resValue1,
                        hpListItem.getHpres1()).
                setText(R.id.item_resName1,
                        DataValueHelper.getDataValueWithMaohao(hpListItem.getHpres1Name(), "")).
                setText(R.id.item_resValue2,
                        hpListItem.getHpres2()).
                setText(R.id.item_resName2,
                        DataValueHelper.getDataValueWithMaohao(hpListItem.getHpres2Name(), "")).
                setText(R.id.item_resValue3,
                        hpListItem.getHpres3()).
                setText(R.id.item_resName3,
                        DataValueHelper.getDataValueWithMaohao(hpListItem.getHpres3Name(), "")).
                setText(R.id.tv_sy_amount,
                        DecimalsHelper.Transfloat(DocumentHelper.getValueFromDucomentDetails(mContext,
                                item.getHpd_id(), "zxsl"), DecimalsHelper.getNumPoint(mContext))).
                setText(R.id.tv_kc,
                        DecimalsHelper.Transfloat(DocumentHelper.getValueFromDucomentDetails(mContext,
                                item.getHpd_id(), "atkc"), DecimalsHelper.getNumPoint(mContext))
                );
        // The limit section needs both the IsckLimit switch (off by default) and a non-empty
        // limitsl. Every path sets its visibility, so a recycled row cannot keep the section by
        // mistake.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {//开关
            if (!TextUtils.isEmpty(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "limitsl"))) {//必須有限領數量才顯示
                helper.setGone(R.id.layout_limit, false).
                        setText(R.id.tv_sl_limit,
                                DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "limitsl")).
                        setText(R.id.tv_sysl_limit,
                                DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(),
                                        "remainLimitsl"));
            } else
                helper.setGone(R.id.layout_limit, true);
        } else
            helper.setGone(R.id.layout_limit, true);
        // Usable stock is shown only when RightsHelper allows it; the value is formatted like the
        // other amounts.
        if (RightsHelper.isStartCanUseStock()) {
            helper.setGone(R.id.layout_canUseStock, false).
                    setText(R.id.tv_canUseStock,
                            DecimalsHelper.Transfloat(DocumentHelper.getValueFromDucomentDetails(mContext,
                                    item.getHpd_id(), "canUseKcsl"), DecimalsHelper.getNumPoint(mContext)));
        } else
            helper.setGone(R.id.layout_canUseStock, true);

        // The inbound-price section hides when IS_HP_RK_SHOW is off (it defaults to on) or when
        // rkckj is empty. The attribute section hides when hpsx is empty.
        helper.setText(R.id.tv_name_ckj,
                mContext.getResources().getString(R.string.rkckj)).
                setText(R.id.tv_ckj,
                        item.getRkckj()).setGone(R.id.layout_ckj,
                        !MyApplication.getInstance().getSharedPreferences().
                                getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true) ||
                                TextUtils.isEmpty(DataValueHelper.getDataValueDate(item.getRkckj(), ""))
                ).setText(R.id.tv_name_sx, mContext.getResources().getString(R.string.sx)).
                setText(R.id.tv_sx,
                        DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "hpsx")).
                setGone(R.id.layout_sx,
                        TextUtils.isEmpty(DocumentHelper.getValueFromDucomentDetails(mContext,
                                item.getHpd_id(), "hpsx")));

        ImageButton bt_reduce = (ImageButton) helper.getView(R.id.bt_reduce);
        TextView ed_num = (TextView) helper.getView(R.id.ed_num);
        // The chosen count comes from the document details. An empty value or exactly "0" hides
        // both the count and the minus button. A value such as "0.00" does not match and stays
        // visible.
        ed_num.setText(DocumentHelper.getNumFromDucomentDetails(mContext,
                item.getHpd_id()));
        if (ed_num.getText().toString().equals("") || ed_num.getText().toString().equals("0")) {
            ed_num.setVisibility(View.GONE);
            bt_reduce.setVisibility(View.GONE);
        } else {
            ed_num.setVisibility(View.VISIBLE);
            bt_reduce.setVisibility(View.VISIBLE);
        }


        ImageView img = ((ImageView) helper.getView(R.id.img));
        // The picture shows only when IS_LOGIN is 1 and NOTWIFILOADPIC is on (default on);
        // otherwise the image view is removed from the layout.
        if (MyApplication.getInstance().getSharedPreferences().
                getInt(ShareprefenceBean.IS_LOGIN, -1) == 1 &&
                MyApplication.getInstance().getSharedPreferences().
                        getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
            img.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_list_none);
            // The compressed image path is joined to the ImgServer prefix. An empty path cancels
            // any pending Glide load before the placeholder is set, so a recycled row cannot
            // receive an old picture.
            if (!DataValueHelper.getDataValue(hpListItem.getCompressImageURL(), "").equals("")) {
                Glide.with(mContext).
                        load(MyApplication.getInstance().getSharedPreferences().
                                getString(ShareprefenceBean.ImgServer, "") + hpListItem.getCompressImageURL()).
                        transition(DrawableTransitionOptions.withCrossFade()).
                        apply(options).into(img);
            } else {
                Glide.with(mContext).clear(img);
                img.setImageResource(R.mipmap.img_list_none);
            }

        } else
            img.setVisibility(View.GONE);
    }

    /**
     * Row clicks are not handled here; they are left to the adapter's own handling.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }
}
