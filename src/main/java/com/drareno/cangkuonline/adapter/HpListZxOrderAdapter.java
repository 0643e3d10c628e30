/*
 * Binds HpZxOrderListItem goods rows in item_chose_hp_zx_order for entering quantities into a
 * document identified by djid. convert shows the name, attributes, batch tag, an optional per-item
 * quantity and limit, stock and usable stock. It then uses documentType to pick which price field
 * and which detail text to show, reading the detail text through DocumentHelper by the item's
 * hpd_id. It also reads the location and the quantity already entered for the document through
 * DocumentHelper, and from those decides whether the reduce/add buttons, the count box or the
 * add-again button appear. Last, it loads the thumbnail the same way as the other list adapters.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HpZxOrderListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.List;

public class HpListZxOrderAdapter extends BaseQuickAdapter<HpZxOrderListItem, BaseViewHolder> {
    private Context mContext;
    /**
     * Document id that is passed to getNumFromDucomentDetailsZX when multi-add mode looks up the
     * quantity already entered.
     */
    private String djid;
    /**
     * Selects the switch branch in convert. Values 8–11 have cases; any other value leaves the ckj
     * and sx rows as they are.
     */
    private int documentType;
    public HpListZxOrderAdapter(Context context,String djid,int documentType ) {
        super(R.layout.item_chose_hp_zx_order, null);
        mContext=context;
        this.djid=djid;
        this.documentType=documentType;
    }
    /**
     * documentType is not set here, so it keeps the int default 0. No switch case matches 0, and
     * the ckj and sx rows are left unset.
     */
    public HpListZxOrderAdapter(Context context,String djid ) {
        super(R.layout.item_chose_hp_zx_order, null);
        mContext=context;
        this.djid=djid;
    }
    public HpListZxOrderAdapter(Context context,List<HpZxOrderListItem> data,String djid,int documentType ) {
        super(R.layout.item_chose_hp_zx_order, data);
        mContext=context;
        this.djid=djid;
        this.documentType=documentType;
    }
    @Override
    protected void convert(BaseViewHolder helper, HpZxOrderListItem item) {
        helper.setText(R.id.itemname,item.getHpmc())
                .setText(R.id.itemcode,item.getHpres1())
                .setText(R.id.item_resName1, DataValueHelper.getDataValueWithMaohao(item.getHpres1Name(),""))
                .setText(R.id.itemggxh,item.getHpres2())
                .setText(R.id.item_resName2,DataValueHelper.getDataValueWithMaohao(item.getHpres2Name(),""))
                .setText(R.id.itemlb,item.getHpres3())
                .setText(R.id.item_resName3,DataValueHelper.getDataValueWithMaohao(item.getHpres3Name(),""))
                .setGone(R.id.tag_batch,!item.isStartBatch()||!RightsHelper.isBatchNo());
        // setVisible keeps the space of the quantity and its label when they are hidden, whereas
        // setGone elsewhere collapses rows. subZeroAndDot is given the quantity as a string.
        if (item.getMsl()==null){
            helper.setVisible(R.id.itemzxsl,false)
                    .setVisible(R.id.tv_name_zxsl,false);
        }else {
            helper.setText(R.id.itemzxsl, DecimalsHelper.subZeroAndDot(String.valueOf(item.getMsl())))
                    .setVisible(R.id.itemzxsl,true)
                    .setVisible(R.id.tv_name_zxsl,true);
        }
        // The limit row appears only when the IsckLimit preference (default false) is on and
        // cklimitmsl, defaulted to 0, is positive. It then shows the limit and remaincklimit as
        // raw strings.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)&&DataValueHelper.getDataValueDouble(item.getCklimitmsl(),0)>0){
            helper.setGone(R.id.layout_limit,false)
                    .setText(R.id.tv_sl_limit,String.valueOf(item.getCklimitmsl()))
                    .setText(R.id.tv_sysl_limit,String.valueOf(item.getRemaincklimit()));
        }else {
            helper.setGone(R.id.layout_limit,true);
        }
        // Unlike in HpListAdapter, kcsl is passed through String.valueOf without a null check, so
        // a null kcsl reaches Transfloat as the text "null".
        helper.setText(R.id.itemnum,DecimalsHelper.Transfloat(String.valueOf(item.getKcsl()), DecimalsHelper.getNumPoint(mContext)));
        // Here the usable-stock row only depends on the right. It is not hidden when usable stock
        // equals stock, and a null canusekc formats as "0".
        if (RightsHelper.isStartCanUseStock()){
            helper.setGone(R.id.layout_canUseStock,false).setText(R.id.tv_canUseStock,DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getCanusekc(),"0"), DecimalsHelper.getNumPoint(mContext)));
        }else {
            helper.setGone(R.id.layout_canUseStock,true);
        }
        // Cases 9 and 10 label the row with the ckckj string, gate it on IS_HP_CK_SHOW and fill sx
        // from the document's "hpxx" value. Cases 8 and 11 use rkckj, IS_HP_RK_SHOW and "hpsx". In
        // both, a row hides when its value is empty.
        switch (documentType) {
            case 9:
            case 10:
                helper.setText(R.id.tv_name_ckj,mContext.getResources().getString(R.string.ckckj))
                        .setText(R.id.tv_ckj,item.getCkckj())
                        .setGone(R.id.layout_ckj, !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_CK_SHOW, true)||TextUtils.isEmpty(DataValueHelper.getDataValueDate(item.getCkckj(),"")))
                        .setText(R.id.tv_name_sx,mContext.getResources().getString(R.string.xx))
                        .setText(R.id.tv_sx, DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"hpxx"))
                        .setGone(R.id.layout_sx, TextUtils.isEmpty(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"hpxx")));
                break;
            case 8:
            case 11:
                helper.setText(R.id.tv_name_ckj,mContext.getResources().getString(R.string.rkckj))
                        .setText(R.id.tv_ckj,item.getRkckj())
                        .setGone(R.id.layout_ckj, !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true)||TextUtils.isEmpty(DataValueHelper.getDataValueDate(item.getRkckj(),"")))
                        .setText(R.id.tv_name_sx,mContext.getResources().getString(R.string.sx))
                        .setText(R.id.tv_sx,DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"hpsx"))
                        .setGone(R.id.layout_sx, TextUtils.isEmpty(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"hpsx")));
                break;
        }
        //库位
        String kws= DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"KWS"),"");
        // Both values come from the document details stored for this item's hpd_id. Missing values
        // are normalised to an empty string.
        String kwList= DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"kwList"),"");
        // The location row shows only when KWS is non-empty. tv_kwsl takes atkc only when kwList
        // is empty and is emptied otherwise.
        if (!kws.equals("")){
            helper.setVisible(R.id.layout_kw,true);
            ((TextView)helper.getView(R.id.tv_kwName)).setText(kws);
            if (TextUtils.isEmpty(kwList)){
                ((TextView)helper.getView(R.id.tv_kwsl)).setText(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"atkc"));
            }else{
                ((TextView)helper.getView(R.id.tv_kwsl)).setText("");
            }
        }else {
            helper.setGone(R.id.layout_kw,true);
        }

        // The views are fetched directly because their visibility is set in combination below
        // rather than through the chained helper.
        ImageButton bt_reduce = helper.getView(R.id.bt_reduce);
        ImageButton bt_add = helper.getView(R.id.bt_add);
        TextView ed_num = helper.getView(R.id.ed_num);
        // In multi-add mode, used when isMultiAdd holds for the batch flag and location rights are
        // off, the count comes from the document, hpid and order detail id, and is shown prefixed
        // with "X" (for example "3" shows "X3"). Add and reduce are hidden, and add-again appears
        // only once a count exists.
        if (RightsHelper.isMultiAdd(item.isStartBatch())&&!RightsHelper.isKw()){
            String num=DocumentHelper.getNumFromDucomentDetailsZX(mContext,djid,item.getHpid(),item.getOrderdetailid());
            ed_num.setText(TextUtils.isEmpty(num)?"":"X"+num);
            ed_num.setVisibility(View.VISIBLE);
            bt_add.setVisibility(View.GONE);
            bt_reduce.setVisibility(View.GONE);
            helper.setGone(R.id.bt_add_again,TextUtils.isEmpty(num));
        }else {
            helper.setGone(R.id.bt_add_again,true);
            bt_add.setVisibility(View.VISIBLE);
            // Otherwise the count is read by hpd_id alone. The add button always shows, and the
            // count and reduce button show only for a value other than "" or "0".
            ed_num.setText(DocumentHelper.getNumFromDucomentDetails(mContext,item.getHpd_id()));
            if (ed_num.getText().toString().equals("")|| ed_num.getText().toString().equals("0")){
                ed_num.setVisibility(View.GONE);
                bt_reduce.setVisibility(View.GONE);
            }else {
                ed_num.setVisibility(View.VISIBLE);
                bt_reduce.setVisibility(View.VISIBLE);
            }
        }

        ImageView view = helper.getView(R.id.itemimg);
        // The image is shown only when IS_LOGIN is 1 and NOTWIFILOADPIC is true. An empty image
        // path gets a cleared request and the placeholder instead.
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
                Glide.with(mContext).clear(view);
                view.setImageResource(R.mipmap.img_list_none);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
