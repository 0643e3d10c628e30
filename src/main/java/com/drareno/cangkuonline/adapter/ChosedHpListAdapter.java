/*
 * Binds each chosen goods entry into the item_chosed_hplist row through BaseQuickAdapter's convert
 * callback. An entry whose id resolves to 0 is drawn as a manually added line, with fixed labels
 * and a fixed image. Any other entry reads its per-line values (limits, stock, location, batch,
 * quantity) from DocumentHelper, keyed by the item's Hpd_id. Each section is then shown or hidden
 * by documentType, RightsHelper checks and shared preferences. documentType and isHideKc are
 * adapter-wide state read on every bind; the list starts empty because the base adapter gets null
 * data.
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
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class ChosedHpListAdapter extends BaseQuickAdapter<HpListItem,BaseViewHolder>{

    private Context mContext;
    /**
     * Decides which sections appear: 3 switches stock and quantity to the "btkc"/"atkc" detail
     * values, 1/5 and 2/6/7 pick the price block, and 3, 14, 15 and 16 suppress usable stock.
     */
    private int documentType;
    private String djid="";

    public ChosedHpListAdapter(Context mContext,int documentType) {
        super(R.layout.item_chosed_hplist,null);
        this.mContext = mContext;
        this.documentType = documentType;
    }

    public ChosedHpListAdapter(Context mContext,String djid,int documentType) {
        super(R.layout.item_chosed_hplist,null);
        this.mContext = mContext;
        this.djid = djid;
        this.documentType = documentType;
    }
    /**
     * Only stores the value and triggers no rebind, so rows already on screen keep their old
     * layout until the adapter is notified of a change.
     */
    public void setDocumentType(int documentType){
        this.documentType = documentType;
    }

    @Override
    protected void convert(BaseViewHolder helper, HpListItem item) {
        ImageView imageView;
        // An id resolving to 0 marks a manually entered line: its row shows the GGXH/JLDW/Sccs
        // fields under fixed resource labels, hides the stock block, takes its quantity from the
        // document details and skips every later section.
        if (DataValueHelper.getDataValueInt(item.getId(),0)==0){
            helper
                    .setText(R.id.itemname,item.getHPMC())
                    .setText(R.id.itemcode,item.getGGXH())
                    .setText(R.id.item_resName1,mContext.getResources().getString(R.string.ggxh)+":")
                    .setText(R.id.itemggxh,item.getJLDW())
                    .setText(R.id.item_resName2,mContext.getResources().getString(R.string.jldw)+":")
                    .setText(R.id.itemlb,item.getSccs())
                    .setText(R.id.item_resName3,mContext.getResources().getString(R.string.sccs)+":")
                    .setGone(R.id.layout_kc,true)
                    .setText(R.id.ed_num, DocumentHelper.getNumFromDucomentDetails(mContext,item.getHpd_id()))
            ;
            imageView = helper.getView(R.id.itemimg);
            imageView.setImageResource(R.mipmap.img_list_addmanual);
        }else {
            // Regular goods show three configurable attribute values, labelled with their names
            // through getDataValueWithMaohao. The batch tag is shown only when the item has
            // batches started and the batch right is granted. layout_kc is hidden once
            // hideKcLayout has been called.
            helper
                    .setText(R.id.itemname,item.getHPMC())
                    .setText(R.id.itemcode,item.getHpres1())
                    .setText(R.id.item_resName1,DataValueHelper.getDataValueWithMaohao(item.getHpres1Name(),""))
                    .setText(R.id.itemggxh,item.getHpres2())
                    .setText(R.id.item_resName2,DataValueHelper.getDataValueWithMaohao(item.getHpres2Name(),""))
                    .setText(R.id.itemlb,item.getHpres3())
                    .setText(R.id.item_resName3,DataValueHelper.getDataValueWithMaohao(item.getHpres3Name(),""))
                    .setGone(R.id.tag_batch,!(item.isStartBatch()&& RightsHelper.isBatchNo()))
                    .setGone(R.id.layout_kc,isHideKc);
            // 显示限价
            String limitDj = DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "limitdj");
            String limitSl = DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "limitsl");
            // The limit block needs the IsckLimit preference, at least one of limitsl/limitdj
            // parsing above 0, and a type other than 3. For example, limitsl "5" with limitdj "0"
            // shows the quantity 5 and the remaining limit, but hides the price row because 0 <=
            // 0.
            if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)
                    && (DataValueHelper.getDataValueDouble(limitSl,0.00) >0 || DataValueHelper.getDataValueDouble(limitDj,0.00) >0)
                    && documentType!=3){
                helper
                        .setGone(R.id.layout_limit,false)
                        .setText(R.id.tv_sl_limit,limitSl)
                        .setText(R.id.tv_sysl_limit,DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "remainLimitsl"))
                        .setGone(R.id.layout_dj_limit,DataValueHelper.getDataValueDouble(limitDj,0.00) <=0.00)
                        .setText(R.id.tv_dj_limit,limitDj);
            }else{
                helper
                        .setGone(R.id.layout_limit,true);
            }
            // Type 3 shows the document's "btkc" value with trailing zeros stripped. Other types
            // show the item's Kcsl at getNumPoint decimals, with a null Kcsl treated as "0".
            if (documentType == 3){
                helper.setText(R.id.itemnum, DecimalsHelper.subZeroAndDot( DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "btkc")) );
            }else {
               helper.setText(R.id.itemnum,DecimalsHelper.Transfloat(item.getKcsl()==null?"0":String.valueOf(item.getKcsl()),DecimalsHelper.getNumPoint(mContext)));
            }
            //显示可用库存
            if (RightsHelper.isStartCanUseStock() && documentType!=3 && documentType!=14 && documentType!= 15 && documentType!=16){
                String normalStock = DecimalsHelper.Transfloat(item.getKcsl() ==null? "0":String.valueOf(item.getKcsl()),DecimalsHelper.getNumPoint(mContext));
                String canUseStock = DecimalsHelper.Transfloat(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "canUseKcsl"),DecimalsHelper.getNumPoint(mContext));
                helper
                        .setGone(R.id.layout_canUseStock,(DecimalsHelper.compare(canUseStock,normalStock)==0))
                        .setText(R.id.tv_canUseStock,canUseStock);
            }else {
                helper
                        .setGone(R.id.layout_canUseStock,true);
            }
            // 显示入库价
            if (documentType == 1 || documentType == 5){
                helper
                        .setText(R.id.tv_name_ckj,mContext.getResources().getString(R.string.rkckj))
                        .setText(R.id.tv_ckj,item.getRKCKJ())
                        .setGone(R.id.layout_ckj,!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW,true)
                                || TextUtils.isEmpty(DataValueHelper.getDataValueDate(item.getRKCKJ(),"")) )
                        .setText(R.id.tv_name_sx,mContext.getResources().getString(R.string.sx))
                        .setText(R.id.tv_sx,DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "hpsx"))
                        .setGone(R.id.layout_sx,TextUtils.isEmpty(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "hpsx")))
                ;
            }else if (documentType == 2 || documentType == 6 || documentType == 7){
                //显示出库价
                helper
                        .setText(R.id.tv_name_ckj,mContext.getResources().getString(R.string.ckckj))
                        .setText(R.id.tv_ckj,item.getCKCKJ())
                        .setGone(R.id.layout_ckj,!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_CK_SHOW,true)
                                || TextUtils.isEmpty(DataValueHelper.getDataValueDate(item.getCKCKJ(),"")) )
                        .setText(R.id.tv_name_sx,mContext.getResources().getString(R.string.xx))
                        .setText(R.id.tv_sx,DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "hpxx"))
                        .setGone(R.id.layout_sx,TextUtils.isEmpty(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "hpxx")))
                ;
            }
            // All five values come from the document details stored for this line's Hpd_id. bzkc
            // and btkc are compared below to choose the stock label for type 3.
            String kwName = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "KWS"),"");
            String kwSl = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "kwList"),"");
            String pch = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "batch"),"");
            String stockNum = DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "bzkc");
            String btkc = DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "btkc");
            // The location row needs both a location name and the location right. For type 3, the
            // label is str_102 when btkc differs from bzkc and stock_M otherwise, and either is
            // followed by bzkc. For other types, "atkc" is shown only while kwList is empty;
            // otherwise the text is blanked.
            if (!kwName.equals("") && RightsHelper.isKw()){
                helper.setVisible(R.id.layout_kw,true).setGone(R.id.tv_title_kw,false);
                helper.setText(R.id.tv_kwName,kwName);
                if (documentType==3){
                    if (DecimalsHelper.compare(btkc,stockNum)!=0){
                        helper.setText(R.id.tv_kwsl,"(" + mContext.getString(R.string.str_102)+stockNum +")");
                    }else {
                        helper.setText(R.id.tv_kwsl,"(" + mContext.getResources().getString(R.string.stock_M) +stockNum +")");
                    }

                }else if (TextUtils.isEmpty(kwSl)){
                    helper.setText(R.id.tv_kwsl,"(" + mContext.getResources().getString(R.string.stock_M) +DecimalsHelper.subZeroAndDot( DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "atkc")) +")");
                }else {
                    helper.setText(R.id.tv_kwsl,"");
                }
            }else if(documentType==3) {
                if (DecimalsHelper.compare(btkc,stockNum)!=0){
                    helper.setVisible(R.id.layout_kw,true).setGone(R.id.tv_title_kw,true);
                    helper.setText(R.id.tv_kwName,mContext.getString(R.string.str_102))
                            .setText(R.id.tv_kwsl,stockNum);
                }else {
                    helper.setGone(R.id.layout_kw,true);
                }

            }else {
                helper.setGone(R.id.layout_kw,true);
            }

            // The batch row follows the same label rule as the location row, except that
            // non-type-3 documents always show "atkc".
            if (!pch.equals("") && RightsHelper.isBatchNo()){
                helper.setVisible(R.id.layout_batch,true).setText(R.id.tv_batch,pch);
                if(documentType==3){
                    if (DecimalsHelper.compare(btkc,stockNum)!=0){
                        helper.setText(R.id.tv_batchsl,"(" + mContext.getString(R.string.str_102)+stockNum +")");
                    }else {
                        helper.setText(R.id.tv_batchsl,"(" + mContext.getResources().getString(R.string.stock_M) +stockNum +")");
                    }

                }else helper.setText(R.id.tv_batchsl,"(" + mContext.getResources().getString(R.string.stock_M) +DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "atkc")) +")");
            }else {
                helper.setGone(R.id.layout_batch,true);
            }
            ImageButton btn_reduce = helper.getView(R.id.bt_reduce);
            TextView ed_num = helper.getView(R.id.ed_num);
            // Type 3 fills the quantity from "atkc", and other types from the line's number in the
            // document details.
            if (documentType==3){
                ed_num.setText(DecimalsHelper.subZeroAndDot( DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "atkc")) );
            }else {
                ed_num.setText(DocumentHelper.getNumFromDucomentDetails(mContext,item.getHpd_id()));
            }

            // Both branches set visibility explicitly because RecyclerView reuses row views; an
            // empty quantity hides the field together with its reduce button.
            if (ed_num.getText().toString().equals("")){
                ed_num.setVisibility(View.GONE);
                btn_reduce.setVisibility(View.GONE);
            }else {
                ed_num.setVisibility(View.VISIBLE);
                btn_reduce.setVisibility(View.VISIBLE);
            }

            imageView = helper.getView(R.id.itemimg);
            // Pictures load only when IS_LOGIN is 1 and NOTWIFILOADPIC is true (default true).
            // Otherwise the image view is hidden.
            if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN,-1)==1 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)){
                imageView.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.img_list_none);
                if (!DataValueHelper.getDataValue(item.getCompressImageURL(),"").equals("")){
                    // The full URL is the ImgServer preference prefix followed by the item's
                    // compressed image path, and is shown centre-cropped with a crossfade over the
                    // placeholder.
                    Glide.with(mContext)
                            .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer,"") + item.getCompressImageURL())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(options)
                            .into(imageView);
                }else {
                    // Clearing cancels any Glide request still bound to this recycled view, so an
                    // earlier item's picture cannot arrive after the placeholder is set.
                    Glide.with(mContext).clear(imageView);
                    imageView.setImageResource(R.mipmap.img_list_none);
                }

            }else {
                imageView.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Once set, it is never reset by this adapter, and it only affects rows that are not manual
     * entries.
     */
    private boolean isHideKc = false;
    public void hideKcLayout(){
        this.isHideKc = true;
    }
}
