/*
 * Binds one purchase requirement into a list card: header and date rows, optional rows that hide
 * when empty, check details, the total amount, two status badges, action buttons and up to five
 * image thumbnails. convert fills the plain text rows first. It then picks the action buttons from
 * the closed flag and the status code, then styles the main status badge, and last builds a nested
 * grid for the images. Button and amount visibility come from RightsHelper permission checks and a
 * config flag read at bind time, so each card reflects the current user's rights when it is drawn.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.entity.DocDjOldItem;
import com.drareno.cangkuonline.entity.HistoryPurchaseRequirementItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.ArrayList;
import java.util.List;

public class PurchaseRequirementListAdapter extends BaseQuickAdapter<HistoryPurchaseRequirementItem, BaseViewHolder> {
    /**
     * Used for string and resource lookups and as the context of the nested thumbnail adapter.
     */
    private Context mContext;

    /**
     * Only the layout is passed, so the adapter starts with no rows and the caller supplies data
     * later.
     */
    public PurchaseRequirementListAdapter(Context context) {
        super(R.layout.item_history_purchase_requirement);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, HistoryPurchaseRequirementItem item) {
        // The request date, warehouse and department rows hide when their value is empty. The unit
        // row's visibility depends on getDwid, not on the name it shows. Timestamps have their 'T'
        // separator replaced by a space. Empty check info falls back to the noneCheckInfo string.
        // The check block hides when there is no check time. The amount uses the app's amount
        // decimal places and hides when IsShowJe_RequirementPurchase is false or IsManageMsl() is
        // true. The cancel badge shows only for closed entries.
        helper
                .setText(R.id.tv_dh, item.getOrderIndex())
                .setText(R.id.tv_date, DataValueHelper.getDataValueDate(item.getMvdt(),item.getMvdt()))
                .setText(R.id.tv_reqdt, DataValueHelper.getDataValueDate(item.getReqDate(), item.getReqDate()))
                .setGone(R.id.layout_reqdt,TextUtils.isEmpty(DataValueHelper.getDataValue(item.getReqDate(),"")))
                .setText(R.id.tv_ckmc,DataValueHelper.getDataValue(item.getCkName(),""))
                .setGone(R.id.layout_ck,TextUtils.isEmpty(DataValueHelper.getDataValue(item.getCkName(), "")))
                .setText(R.id.tv_dep,DataValueHelper.getDataValue(item.getDepName(),""))
                .setGone(R.id.layout_dep,TextUtils.isEmpty(DataValueHelper.getDataValue(item.getDepName(), "")))
                .setText(R.id.tv_dw,DataValueHelper.getDataValue(item.getDwName(),""))
                .setGone(R.id.layout_dw,TextUtils.isEmpty(DataValueHelper.getDataValue(item.getDwid(), "")))
                .setText(R.id.tv_lrr,DataValueHelper.getDataValue(item.getCreater(),""))
                .setText(R.id.tv_lrsj,item.getCreatetime().replaceAll("T"," "))
                //明细行数
                .setText(R.id.tv_num, mContext.getString(R.string.total_rows,DataValueHelper.getDataValueInt(item.getDetailTotal(),0)))
                //审核信息
                .setText(R.id.tv_checkInfo, DataValueHelper.getDataValue(item.getCheckMsg(),"").equals("")?mContext.getString(R.string.noneCheckInfo):item.getCheckMsg())
                .setText(R.id.tv_checker, item.getCheckMan())
                .setText(R.id.tv_check_date,DataValueHelper.getDataValue(item.getCheckTime(),"").replaceAll("T"," "))
                .setGone(R.id.layout_check,TextUtils.isEmpty(DataValueHelper.getDataValue(item.getCheckTime(),"")))
                //总金额
                .setText(R.id.tv_zje, DecimalsHelper.Transfloat(DataValueHelper.getDataValueByFromDecimal(item.getAmount(),"0"), MyApplication.getInstance().getJePoint()))
                .setGone(R.id.layout_zje,!ConfigUtils.getInstance().getDataBoolean(Constant.IsShowJe_RequirementPurchase, false) || RightsHelper.IsManageMsl())
                .setGone(R.id.tv_status_cancel,!item.isIsclose());


        MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,"");

        int status = item.getStatus();
        // tv_status2 holds the main badge (tv_status) and tv_status holds the closed badge
        // (tv_status_cancel), so the variable names cross the view ids.
        TextView tv_status2 = helper.getView(R.id.tv_status);
        TextView tv_status = helper.getView(R.id.tv_status_cancel);
        // A closed entry hides every workflow button and offers only reopen, which requires the
        // dd_cg_xq_open right.
        if (item.isIsclose()) { //已关闭
            // Closed entries with status 0, 1 or 2 are labelled cancelled, and any other code, for
            // example 4 or 5, is labelled completed.
            if (status == 0 || status == 1 || status == 2) {
                helper.setText(R.id.tv_status_cancel, mContext.getResources().getString(R.string.status_cancel));
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_cancel));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.cancel_color_new));
            }else {  //其他状态的只是显示已完成
                helper.setText(R.id.tv_status_cancel, mContext.getResources().getString(R.string.status_yiwancheng));
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_yiwancheng));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.yiwancheng_color_new));
            }
            helper.setGone(R.id.bt_check,true)
                    .setGone(R.id.bt_toPurchase,true)
                    .setGone(R.id.bt_submit_again,true)
                    .setGone(R.id.bt_close,true)
                    .setGone(R.id.bt_open,!RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_open));
        }else {
            // An open entry never shows reopen. Close needs the same dd_cg_xq_open right and is
            // hidden for a rejected entry (-1).
            helper.setGone(R.id.bt_close,!RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_open) || status == -1)
                    .setGone(R.id.bt_open,true);
            // Each case sets the check, to-purchase and resubmit buttons together. Status 0, or
            // any code not listed, changes none of these three.
            switch (status) {
                // A rejected entry can only be resubmitted, so resubmit is the one button shown.
                case -1:   //被驳回,只能修改再提交
                    helper.setGone(R.id.bt_check,true)
                            .setGone(R.id.bt_toPurchase,true)
                            .setGone(R.id.bt_submit_again,false);
                    break;
                case 1:   //待审核
                    // Review is offered only to users with the dd_cg_xq_check right.
                    helper.setGone(R.id.bt_check,!RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_check))
                            .setGone(R.id.bt_toPurchase,true)
                            .setGone(R.id.bt_submit_again,true);
                    break;
                case 2:   //待转单
                case 4:   //部分转单
                    // Conversion to a purchase order needs the dd_cg_xq_to_purchase right and is
                    // offered both before and after a partial conversion.
                    helper.setGone(R.id.bt_check,true)
                            .setGone(R.id.bt_toPurchase,!RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_to_purchase))
                            .setGone(R.id.bt_submit_again,true);
                    break;
                case 5:  //全部转单
                    // A fully converted entry has no further actions.
                    helper.setGone(R.id.bt_check,true)
                            .setGone(R.id.bt_toPurchase,true)
                            .setGone(R.id.bt_submit_again,true);
                    break;
            }
        }


        //订单状态文字颜色
        helper.setGone(R.id.tv_status, false);
        // The main badge is made visible before the switch so a recycled card that was hidden
        // shows it again; only the default case hides it.
        switch (status) {
            // The main badge is set whether or not the entry is closed. Statuses 2, 4 and 5 share
            // one style and differ only in text. Any other status, such as 0, hides that badge.
            case -1:   //被驳回
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_beibohui));
                tv_status2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_beibohui_new));
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.beibohui_color_new));
                break;
            case 1:   //待审核
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_daishenhe));
                tv_status2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daishenhe));
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.daishenhe_color_new));
                break;
            case 2:   //待转单
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_daizhuandan));
                tv_status2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daizhixing));
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.daizhixing_color_new));
                break;
            case 4:   //部分转单
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_bufenzhuangdan));
                tv_status2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daizhixing));
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.daizhixing_color_new));
                break;
            case 5:  //全部转单
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_quanbuzhuandan));
                tv_status2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daizhixing));
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.daizhixing_color_new));
                break;
            default:
                helper.setGone(R.id.tv_status, true);
                break;

        }


        List<String> compressUrls = item.getCompressUrls();
        // A null or empty URL list hides the thumbnail grid entirely.
        if (compressUrls == null || compressUrls.isEmpty() || compressUrls.size() == 0) {
            helper.setGone(R.id.imglist,true);
        }else {
            helper.setGone(R.id.imglist,false);
            RecyclerView recyclerView = helper.getView(R.id.imglist);
            // On finger-up the card itself is clicked, so tapping the thumbnails acts like tapping
            // the card. Returning false leaves the events to the RecyclerView.
            recyclerView.setOnTouchListener(new View.OnTouchListener() {

                @Override

                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        helper.itemView.performClick();

                    }

                    return false;

                }

            });
            // A new adapter and layout manager are attached on every bind, replacing whatever the
            // recycled view held.
            PicDjOldAdapter adapter = new PicDjOldAdapter(mContext);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            // The decoration is added only when none exists, because the recycled RecyclerView
            // keeps earlier decorations and adding one per bind would stack the spacing.
            GridSpanDecoration mItemDecoration = new GridSpanDecoration(20, 0, 5);
            if(recyclerView.getItemDecorationCount()==0)  recyclerView.addItemDecoration(mItemDecoration);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            List<DocDjOldItem> list = new ArrayList<>();
            for (String url : compressUrls) {
                // The same URL serves as both the compressed and the full image.
                DocDjOldItem docImg = new DocDjOldItem();
                docImg.setCompressImageURL(url);
                docImg.setImageURL(url);
                list.add(docImg);
                // The loop stops after the fifth item, filling one row of the five-column grid.
                // For example, 8 URLs give 5 thumbnails.
                if (list.size()>4) {
                    break;
                }
            }
            adapter.setNewInstance(list);
        }


    }


}
