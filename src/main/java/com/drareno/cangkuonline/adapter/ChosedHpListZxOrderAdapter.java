/*
 * Binds each HpZxOrderListItem to a row of item_chosed_hp_zx_order for a BaseQuickAdapter list.
 * convert fills the name and res fields straight from the item. It then reads per-row values keyed
 * by item.getHpd_id() through DocumentHelper: the entered number and the hpxx/hpsx, KWS, kwList,
 * atkc and batch values. Shared preferences and RightsHelper checks decide which sections are
 * visible. documentType chooses which price and which detail key fill the shared tv_ckj and tv_sx
 * slots. The picture is loaded with Glide only when the login and picture preferences allow it.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class ChosedHpListZxOrderAdapter extends BaseQuickAdapter<HpZxOrderListItem,BaseViewHolder> {
    private Context mContext;
    private String djid;
    /**
     * Document type code; convert compares it with 9, 10, 8 and 11 to pick the price label and the
     * detail key.
     */
    private int documentType;

    /**
     * Passes null as the initial data, so rows are supplied later through the base adapter's data
     * methods.
     */
    public ChosedHpListZxOrderAdapter(Context mContext,String djid,int documentType) {
        super(R.layout.item_chosed_hp_zx_order,null);
        this.mContext=mContext;
        this.djid=djid;
        this.documentType=documentType;
    }

    public ChosedHpListZxOrderAdapter(Context mContext,List<HpZxOrderListItem> list,String djid,int documentType) {
        super(R.layout.item_chosed_hp_zx_order,list);
        this.mContext=mContext;
        this.djid=djid;
        this.documentType=documentType;
    }

    @Override
    protected void convert(BaseViewHolder helper, HpZxOrderListItem item) {
        // The batch tag is gone unless both item.isStartBatch() and RightsHelper.isBatchNo() are
        // true. If either one is false, the tag is hidden.
        helper.setText(R.id.itemname, item.getHpmc()) //名称
                .setText(R.id.itemcode, item.getHpres1())
                .setText(R.id.item_resName1, DataValueHelper.getDataValueWithMaohao(item.getHpres1Name(), ""))
                .setText(R.id.itemggxh, item.getHpres2())
                .setText(R.id.item_resName2, DataValueHelper.getDataValueWithMaohao(item.getHpres2Name(), ""))
                .setText(R.id.itemlb, item.getHpres3())
                .setText(R.id.item_resName3, DataValueHelper.getDataValueWithMaohao(item.getHpres3Name(), ""))
                .setGone(R.id.tag_batch,!item.isStartBatch()||!RightsHelper.isBatchNo());
        // With no msl, setVisible(false) hides both the value and its label but keeps their space
        // in the row.
        if(item.getMsl()==null){
            helper.setVisible(R.id.itemzxsl,false)
                    .setVisible(R.id.tv_name_zxsl,false);
        }else{
            // Both views are set visible again here, because a recycled row may have had them
            // hidden for an item with a null msl.
            helper.setText(R.id.itemzxsl, DecimalsHelper.subZeroAndDot(String.valueOf(item.getMsl())))
                    .setVisible(R.id.itemzxsl,true)
                    .setVisible(R.id.tv_name_zxsl,true);
        }

        // The limit section needs the IsckLimit preference, which defaults to false, and a
        // cklimitmsl above 0. The value is read with 0.0 as the fallback, so a value that falls
        // back keeps the section gone.
        if(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit,false)
          &&DataValueHelper.getDataValueDouble(item.getCklimitmsl(),0.0)>0){
            helper.setGone(R.id.layout_limit,false)
                  .setText(R.id.tv_sl_limit,String.valueOf(item.getCklimitmsl()))
                  .setText(R.id.tv_sysl_limit,String.valueOf(item.getRemaincklimit()));
        }else{
            helper.setGone(R.id.layout_limit,true);
        }

        //显示库存数量
        helper.setText(R.id.itemnum,
                DecimalsHelper.Transfloat(String.valueOf(item.getKcsl()), DecimalsHelper.getNumPoint(mContext)));

        // Usable stock appears only with the RightsHelper.isStartCanUseStock() right. It falls
        // back to "0" before being formatted to DecimalsHelper.getNumPoint(mContext) places.
        if(RightsHelper.isStartCanUseStock()){
            helper.setGone(R.id.layout_canUseStock,false)
                    .setText(R.id.tv_canUseStock, DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getCanusekc(),"0"), DecimalsHelper.getNumPoint(mContext)));
        }else{
            helper.setGone(R.id.layout_canUseStock,true);
        }

        // For types 9 and 10, tv_ckj shows ckckj. Its layout is gone when the IS_HP_CK_SHOW
        // preference (default true) is false or the date value is empty. The sx slot shows the
        // hpxx detail and is gone when that detail is empty; the detail is looked up once for the
        // text and once for the test.
        if(documentType==9||documentType==10){
            helper.setText(R.id.tv_name_ckj,mContext.getResources().getString(R.string.ckckj))
                    .setText(R.id.tv_ckj,item.getCkckj())
                    .setGone(R.id.layout_ckj,!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_CK_SHOW,true)||TextUtils.isEmpty(DataValueHelper.getDataValueDate(item.getCkckj(),"")))
                    .setText(R.id.tv_name_sx,mContext.getResources().getString(R.string.xx))
                    .setText(R.id.tv_sx, DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id() ,"hpxx"))
                    .setGone(R.id.layout_sx,TextUtils.isEmpty(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id() ,"hpxx")));
        }else if(documentType==8||documentType==11){
            // Types 8 and 11 use the same slots with rkckj, IS_HP_RK_SHOW and the hpsx detail. For
            // any other documentType neither branch runs, so these views keep whatever state the
            // layout or a previous bind of a recycled row left.
            helper.setText(R.id.tv_name_ckj,mContext.getResources().getString(R.string.rkckj))
                    .setText(R.id.tv_ckj,item.getRkckj())
                    .setGone(R.id.layout_ckj,!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW,true)||TextUtils.isEmpty(DataValueHelper.getDataValueDate(item.getRkckj(),"")))
                    .setText(R.id.tv_name_sx,mContext.getResources().getString(R.string.sx))
                    .setText(R.id.tv_sx, DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id() ,"hpsx"))
                    .setGone(R.id.layout_sx,TextUtils.isEmpty(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id() ,"hpsx")));
        }
        String kwName=DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"KWS"),"");
        String kwInfo=DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"kwList"),"");
        // The location shows only with a non-empty name and the isKw right. The "atkc" stock is
        // written only when kwList is empty; otherwise tv_kwsl is emptied.
        if(!kwName.equals("")&&RightsHelper.isKw()){
            helper.setVisible(R.id.layout_kw,true);
            helper.setText(R.id.tv_kwName,kwName);
            if(TextUtils.isEmpty(kwInfo)){
                // Builds "(" + the stock_M string + the atkc detail formatted by subZeroAndDot +
                // ")".
                helper.setText(R.id.tv_kwsl,"("+mContext.getResources().getString(R.string.stock_M)+ DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"atkc"))+")");
            }else{
                helper.setText(R.id.tv_kwsl,"");
            }
        }else{
            helper.setGone(R.id.layout_kw,true);
        }
        String batchNO=DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"batch"),"");

        // Unlike the location section, the batch section depends only on a non-empty batch detail
        // and checks no right. It shows the same atkc stock text.
        if(!batchNO.equals("")){
            helper.setVisible(R.id.layout_batch,true);
            TextView tv_batch=helper.getView(R.id.tv_batch);
            tv_batch.setText(batchNO);
            helper.setText(R.id.tv_batchsl,"("+mContext.getResources().getString(R.string.stock_M)+ DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"atkc"))+")");

        }else{
            helper.setGone(R.id.layout_batch,true);
        }
        EditText ed_num=helper.getView(R.id.ed_num);
        ImageButton bt_reduce=helper.getView(R.id.bt_reduce);
        // The entered number comes from the document details for this hpd_id. Visibility is set in
        // both branches so a recycled row does not keep the last item's state.
        ed_num.setText(DocumentHelper.getNumFromDucomentDetails(mContext,item.getHpd_id()));
        if(ed_num.getText().toString().equals("")){
            // A row with no entered number hides both the number field and the reduce button.
            ed_num.setVisibility(View.GONE);
            bt_reduce.setVisibility(View.GONE);
        }else{
            ed_num.setVisibility(View.VISIBLE);
            bt_reduce.setVisibility(View.VISIBLE);
        }



        //如果是离线状态
            ImageView img=helper.getView(R.id.itemimg);
            // The image is gone unless IS_LOGIN equals 1 (default -1) and NOTWIFILOADPIC is true
            // (default true). Otherwise the URL is the ImgServer preference prefixed to the item's
            // compressed image path, centre-cropped with a cross-fade.
            if(MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN,-1)!=1) {
                img.setVisibility(View.GONE);
            }else if(!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC,true)) {
                img.setVisibility(View.GONE);
            }else{
                img.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.img_list_none);
                if(!DataValueHelper.getDataValue(item.getCompressImageURL(),"").equals("")) {

                    Glide.with(mContext)
                            .load(MyApplication.getInstance().getSharedPreferences().getString( ShareprefenceBean.ImgServer,"")
                                    + item.getCompressImageURL())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(options)
                            .into(img);
                }else{
                    // Clearing first cancels any pending Glide load on this recycled ImageView, so
                    // it cannot later overwrite the placeholder set next.
                    Glide.with(mContext).clear(img);
                    img.setImageResource(R.mipmap.img_list_none);
                }
            }
        }

}
