/*
 * Binds goods rows for a scan-and-choose list. One row at a time can be marked selected, and most
 * of what a row shows is looked up through DocumentHelper by the item's hpd_id rather than read
 * from the item. Callers move the highlight with setSelectedPosition or clearSelectedPosition,
 * which rebind the affected rows; convert then swaps the plain quantity text for the editable
 * quantity area on the selected row. documentType, set in a constructor or by setDocumentType,
 * decides which limit, usable-stock and date/attribute rows appear. Shared preferences and
 * RightsHelper switches gate the limit, stock, location, batch and picture sections.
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

public class ChoseHpByScanListAdapter extends BaseQuickAdapter<HpListItem, BaseViewHolder> {
    private String djid = "";
    private Context mContext;
    /**
     * Document kind code that convert tests against fixed values. setDocumentType sends no change
     * notice, so rows already on screen keep their old layout until they are rebound.
     */
    private int documentType;
    /**
     * Layout position of the highlighted row, or -1 when no row is highlighted. convert compares
     * it with holder.getLayoutPosition(), so callers must pass that same kind of position.
     */
    private int selectedPosition = -1;

    public ChoseHpByScanListAdapter(Context mContext, int documentType) {
        super(R.layout.item_chose_hp_by_scan, null);
        this.mContext = mContext;
        this.documentType=documentType;
    }

    public ChoseHpByScanListAdapter(Context mContext, String djid, int documentType) {
        super(R.layout.item_chose_hp_by_scan, null);
        this.mContext = mContext;
        this.djid = djid;
        this.documentType=documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }
    /**
     * 设置选中的位置
     */
    public void setSelectedPosition(int position) {
        // Both the previous and the new row are notified, so the old highlight is redrawn as
        // normal and the new one as selected. For example, moving from 2 to 5 rebinds rows 2 and
        // 5, while passing -1 rebinds only the old row.
        final int oldPosition = selectedPosition;
        selectedPosition = position;
        if (oldPosition >= 0) {
            notifyItemChanged(oldPosition);
        }
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * 获取当前选中的位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 清空选中状态
     */
    public void clearSelectedPosition() {
        setSelectedPosition(-1);
    }

    @Override
    protected void convert(BaseViewHolder holder, HpListItem item) {
        // Selection is decided by position, not by item identity. If rows are inserted or removed
        // before it and selectedPosition is not updated, the highlight lands on a different item.
        int checkPosition=holder.getLayoutPosition();
        boolean isSelect=checkPosition == selectedPosition;
        // The selected row shows layout_num_edit and hides layout_num, and every other row does
        // the reverse, so a recycled view never keeps a stale highlight.
        if (isSelect) {
            holder.setBackgroundResource(R.id.layout_main, R.drawable.bg_item_hp_selected);
            holder.setGone(R.id.layout_num_edit,false);
            holder.setGone(R.id.layout_num,true);
        } else {
            holder.setBackgroundResource(R.id.layout_main, R.drawable.bg_item_hp_normal);
            holder.setGone(R.id.layout_num_edit,true);
            holder.setGone(R.id.layout_num,false);
        }
        // Each res value is shown beside its label as built by getDataValueWithMaohao. The batch
        // tag is visible only when the item has batches enabled and the batch right is on.
        holder.setText(R.id.itemname, item.getHPMC())
                .setText(R.id.itemcode, item.getHpres1())
                .setText(R.id.item_resName1, DataValueHelper.getDataValueWithMaohao(item.getHpres1Name(), ""))
                .setText(R.id.itemggxh, item.getHpres2())
                .setText(R.id.item_resName2, DataValueHelper.getDataValueWithMaohao(item.getHpres2Name(), ""))
                .setText(R.id.itemlb, item.getHpres3())
                .setText(R.id.item_resName3, DataValueHelper.getDataValueWithMaohao(item.getHpres3Name(), ""))
                .setGone(R.id.tag_batch, !(item.isStartBatch() && RightsHelper.isBatchNo()));
        // Purchase-limit values come from the per-hpd_id document details, not from the item.
        String limitDj=DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"limitdj");
        String limitSl=DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"limitsl");
        // The limit row needs all three conditions: the IsckLimit preference on (default off), a
        // limit quantity or limit price above 0, and documentType other than 3. For example,
        // limitsl "5" with limitdj "0" shows the row with quantity 5 and the remaining quantity,
        // but hides the price sub-row because 0 <= 0.
        if(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)
                && (DataValueHelper.getDataValueDouble(limitSl, 0)>0 ||DataValueHelper.getDataValueDouble(limitDj,0)>0)
                && documentType!=3
        ){
            holder.setGone(R.id.layout_limit,false)
                    .setText(R.id.tv_sl_limit,limitSl)
                    .setText(R.id.tv_sysl_limit,DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"remainLimitsl"))
                    .setGone(R.id.layout_dj_limit,DataValueHelper.getDataValueDouble(limitDj, 0)<=0)
                    .setText(R.id.tv_dj_limit,limitDj);            }else{
            holder.setGone(R.id.layout_limit,true);
        }

        // A null kcsl is shown as 0, formatted to the decimal count from
        // DecimalsHelper.getNumPoint.
        holder.setText(R.id.itemnum, DecimalsHelper.Transfloat(String.valueOf(item.getKcsl() == null ? 0 : item.getKcsl()), DecimalsHelper.getNumPoint(mContext)));
        // Usable stock is considered only when that right is on and documentType is none of 3, 14,
        // 15 or 16.
        if (RightsHelper.isStartCanUseStock()
                &&documentType!=3 && documentType!=14 && documentType!=15 && documentType!=16){
            String kcsl=DecimalsHelper.Transfloat(String.valueOf(item.getKcsl()!=null?item.getKcsl():0), DecimalsHelper.getNumPoint(mContext));
            String canUseKcsl= DecimalsHelper.Transfloat(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"canUseKcsl"), DecimalsHelper.getNumPoint(mContext));
            // Both numbers are formatted to the same decimal count before comparing, and the row
            // is hidden when compare returns 0. So it appears only when usable stock differs from
            // total stock: kcsl 10 with canUseKcsl 8 shows 8, while 10 and 10 hide it.
            boolean isUnUsable=(DecimalsHelper.compare(canUseKcsl,kcsl))==0;
            holder.setGone(R.id.layout_canUseStock,isUnUsable)
                    .setText(R.id.tv_canUseStock,canUseKcsl);
        }else{
            holder.setGone(R.id.layout_canUseStock,true);
        }

        // Types 2, 6 and 7 label and fill these rows from CKCKJ and the stored hpxx value; types 1
        // and 5 use RKCKJ and hpsx. Any other type leaves these views as the layout or an earlier
        // bind set them. The date row also hides when its show preference (default on) is off or
        // the date helper yields an empty string.
        if(documentType==2 || documentType==6 || documentType==7) {
            holder.setText(R.id.tv_name_ckj,mContext.getResources().getString(R.string.ckckj))
                    .setText(R.id.tv_ckj,  item.getCKCKJ())
                    .setGone(R.id.layout_ckj, !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_CK_SHOW, true) || TextUtils.isEmpty(DataValueHelper.getDataValueDate(item.getCKCKJ(), "")))
                    .setText(R.id.tv_name_sx,mContext.getResources().getString(R.string.xx))
                    .setText(R. id.tv_sx, DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"hpxx"))
                    .setGone(R.id.layout_sx, TextUtils.isEmpty(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"hpxx")));

        }else if(documentType==1 || documentType==5) {
            holder.setText(R.id.tv_name_ckj,mContext.getResources().getString(R.string.rkckj))
                    .setText(R.id.tv_ckj,item.getRKCKJ())
                    .setGone(R.id.layout_ckj,!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true) || TextUtils.isEmpty(DataValueHelper.getDataValueDate(item.getRKCKJ(), "")))
                    .setText(R.id.tv_name_sx,mContext.getResources().getString(R.string.sx))
                    .setText(R. id.tv_sx, DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"hpsx"))
                    .setGone(R.id.layout_sx, TextUtils.isEmpty(DocumentHelper.getValueFromDucomentDetails(mContext,item.getHpd_id(),"hpsx")));
        }
        // Location, location list and batch strings fall back to empty, so a missing detail value
        // counts as absent in the checks below.
        String kwName= DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "KWS"), "");
        String kwList=DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "kwList"), "");
        String batchNo= DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "batch"), "");

        // The location row shows only when a location name exists and the location right is on.
        // setVisible brings it back on a recycled view that an earlier bind set GONE.
        if (kwName.equals("")|| !RightsHelper.isKw()){
            holder.setGone(R.id.layout_kw,true);
        }else{
            holder.setVisible(R.id.layout_kw,true);
            holder.setText(R.id.tv_kwName,kwName);
            // The stock-at-location suffix is shown only when kwList is empty.
            if (TextUtils.isEmpty(kwList)){
                holder.setText(R.id.tv_kwsl,"("+mContext.getResources().getString(R.string.stock_M) +DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "atkc"))+")" );
            }else{
                holder.setText(R.id.tv_kwsl,"");
            }
        }

        // The batch row follows the same rule with the batch right, and its stock suffix reuses
        // the same stored atkc value as the location row.
        if (batchNo.equals("")|| !RightsHelper.isBatchNo()){
            holder.setGone(R.id.layout_batch,true);
        }else{
            holder.setVisible(R.id.layout_batch,true)
                    .setText(R.id.tv_batch,batchNo);
            holder.setText(R.id.tv_batchsl,"("+mContext.getResources().getString(R.string.stock_M) +DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "atkc"))+")" );
        }
        //数量为空时隐藏数量输入框和减号按钮
        ImageButton btn_minus = (ImageButton) holder.getView(R.id.bt_reduce);
        TextView edNum = (TextView) holder.getView(R.id.ed_num);
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        // Both quantity views get the same stored count, so selection only decides which of them
        // is visible.
        edNum.setText(DocumentHelper.getNumFromDucomentDetails(mContext, item.getHpd_id()));
        tvNum.setText(DocumentHelper.getNumFromDucomentDetails(mContext, item.getHpd_id()));
        if (edNum.getText().toString().equals("")) {
            edNum.setVisibility(View.GONE);
            btn_minus.setVisibility(View.GONE);
        } else {
            edNum.setVisibility(View.VISIBLE);
            btn_minus.setVisibility(View.VISIBLE);
        }

        ImageView imageView = (ImageView) holder.getView(R.id.itemimg);
        // Pictures appear only when IS_LOGIN is 1 and NOTWIFILOADPIC is true (default true);
        // otherwise the image view is removed from the layout.
        int is_Login = MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1);
        boolean notWifiLoadPic = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true);
        if (is_Login==1 && notWifiLoadPic) {
            imageView.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.img_list_none);
            String imgUrl= DataValueHelper.getDataValue(item.getCompressImageURL(),"");
            if (!imgUrl.equals("")){
                // The full address is the ImgServer preference followed by the item's compressed
                // image path.
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(imageView);
            }else{
                // Clearing cancels any load still running for this recycled view, so a picture
                // requested for an earlier row cannot land after the placeholder is set.
                Glide.with(mContext).clear(imageView);
                imageView.setImageResource(R.mipmap.img_list_none);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
