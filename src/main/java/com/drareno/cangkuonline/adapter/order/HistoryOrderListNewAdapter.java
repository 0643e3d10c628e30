/*
 * Binds one order-history row of a RecyclerView for the order kind fixed at construction
 * (orderType), filling text, badges, action buttons, a payment line and up to five image
 * thumbnails from a HistoryOrderNewItem. convert drives each bind: it reads the item, checks
 * RightsHelper and the shared preferences held by MyApplication, and calls getZjeStr for the order
 * total, getZjText to format or mask that total and getLxStr for the contact line. Because row
 * views are recycled, convert sets visibility for both outcomes of most of its conditions.
 * isItemHeader and getGroupName let a caller group rows by the first ten characters of sqdt.
 */
package com.drareno.cangkuonline.adapter.order;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.PicDjOldAdapter;
import com.drareno.cangkuonline.entity.DocDjOldItem;
import com.drareno.cangkuonline.entity.order.HistoryOrderNewItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows come from BaseQuickAdapter's data list, and one orderType governs every row, so one
 * instance serves one order kind.
 */
public class HistoryOrderListNewAdapter extends BaseQuickAdapter<HistoryOrderNewItem, BaseViewHolder> {

    /**
     * Used for string, drawable and colour lookups and for building the nested thumbnail adapter
     * and layout manager.
     */
    private Context mContext;
    /**
     * Decimal places for money amounts; the initial 2 is replaced in the constructor by the
     * application-wide setting.
     */
    private int jePoint=2;
    private int orderType = 0;//0采购订单  1销售订单  2领用订单

    /**
     * orderType is compared against 0, 1 and 2 throughout; any other value matches none of the
     * type switches and, in the status-label code, takes the same else branch as 2.
     */
    public HistoryOrderListNewAdapter(Context context, int orderType) {
        // Passes the row layout and a null initial list; items are supplied later through the base
        // adapter.
        super(R.layout.item_history_order_new, null);
        this.mContext = context;
        this.orderType = orderType;
        // Read once here, so a later change to the application's money precision only affects
        // adapters created afterwards.
        jePoint=MyApplication.getInstance().getJePoint();
    }

    /**
     * Builds the contact text. convert passes values already run through
     * DataValueHelper.getDataValue with an empty default, and equals is called on them directly.
     * Example: lxr "X" and tel "123" give "X(123)"; an empty lxr gives just "123"; both empty give
     * "", and convert then hides layout_lx.
     */
    private String getLxStr(String lxr, String tel) {
        if (lxr.equals("")) {
            return tel;
        } else if (tel.equals("")) {
            return lxr;
        } else {
            return lxr + "(" + tel + ")";
        }
    }


    /**
     * Returns the formatted total or the mask "****". Masking only applies to purchase (0) and
     * sales (1) orders, when the user lacks IsManageMsl and the matching history-show preference
     * is false. The amount is then masked outright if the my-orders preference is also false;
     * otherwise it stays visible only when the item's creator equals the stored USERNAME. Both
     * preferences default to true, so an unset preference never masks.
     */
    private String getZjText(HistoryOrderNewItem oItem,String zje){
        if(orderType==0 && !RightsHelper.IsManageMsl() &&
                !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CG_SHOW,true)){
            if(!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CG_SHOW,true)){
                return "****";
            }else{
                // A matching creator does not return here; control drops to the formatting return
                // at the end.
                if(!DataValueHelper.getDataValue(oItem.getCreater(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,""))){
                    return "****";
                }
            }
        }else if(orderType==1 && !RightsHelper.IsManageMsl() &&
                !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_SALE_SHOW,true)){
            if(!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_SALE_SHOW,true)){
                return "****";
            }else{
                if(!DataValueHelper.getDataValue(oItem.getCreater(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,""))){
                    return "****";
                }
            }
        }
        // Unmasked path: the zje string passes through Transfloat with jePoint and then
        // numberToThousands. Rows of orderType 2 always reach this line.
        return DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(zje,jePoint));
    }

    /**
     * Called by the base adapter for each bind. The order is: plain fields and visibilities, tags,
     * payment line, type dot, action buttons, status badge, thumbnails.
     */
    @Override
    protected void convert(BaseViewHolder helper,HistoryOrderNewItem item) {
        // Takes the first ten characters of sqdt, so a non-null sqdt must be at least ten
        // characters long.
        String reqdate = (item.getSqdt() == null) ? "" : item.getSqdt().substring(0, 10);
        final String lxr = DataValueHelper.getDataValue(item.getLxr(), "");//联系人
        String tel = DataValueHelper.getDataValue(item.getTel(), "");

        int status = item.getStatus();
        // setGone(id, true) hides a view and false shows it, so each condition in this chain is
        // the case for hiding. tv_status_cancel is shown only for closed orders; its text and
        // style are chosen further down.
        helper.setText(R.id.tv_dh, item.getMvdh())
                .setGone(R.id.tv_status_cancel, !item.isIscolse())
                .setText(R.id.tv_date, reqdate)
                .setText(R.id.tv_ckmc, item.getCkname())
                .setGone(R.id.layout_ck, DataValueHelper.getDataValue(item.getCkname(), "").equals(""))
                .setText(R.id.tv_lrr, item.getCreater())
                .setText(R.id.tv_lrsj, DataValueHelper.getDataValue(item.getCreatetime(), "").replaceAll("T", " "))
                .setText(R.id.tv_reqdt, item.getReqdate() == null ? "" : item.getReqdate().length() > 10 ? item.getReqdate().substring(0, 10) : item.getReqdate())
                .setGone(R.id.layout_reqdt, DataValueHelper.getDataValue(item.getReqdate(), "").equals(""))
                .setText(R.id.tv_dep, item.getDepname())
                .setGone(R.id.layout_dep, DataValueHelper.getDataValue(item.getDepname(), "").equals(""))
                .setText(R.id.tv_dw, item.getDwname())
                .setGone(R.id.layout_dw, DataValueHelper.getDataValue(item.getDwname(), "").equals(""))
                .setGone(R.id.layout_lx, lxr.equals("") && tel.equals(""))
                .setText(R.id.tv_lx_name, lxr.equals("") ? mContext.getString(R.string.contact_tel) : mContext.getString(R.string.lxr))
                .setText(R.id.tv_is_return, item.isIsreturn() ? "是" : "否")
                .setGone(R.id.layout_is_return, orderType != 2)
                .setText(R.id.tv_returnDate, !DataValueHelper.getDataValue(item.getRerturntime(), "").equals("") && item.getRerturntime().length() > 10 ? item.getRerturntime().substring(0, 10) : item.getRerturntime())
                .setGone(R.id.layout_returnDate, !item.isIsreturn() || DataValueHelper.getDataValue(item.getRerturntime(), "").equals(""))
                .setGone(R.id.layout_remindDate, true)
                .setText(R.id.tv_zje, getZjText(item,getZjeStr(item)))
                .setGone(R.id.layout_zje, RightsHelper.IsManageMsl() || orderType == 2)
                .setText(R.id.tv_lx, getLxStr(lxr, tel))
                .setText(R.id.tv_num,mContext.getString(R.string.total_rows,DataValueHelper.getDataValueInt(item.getItemcount(),0)))
                .setGone(R.id.imglist, (item.getCompresurls() != null && !item.getCompresurls().isEmpty()) ? false : true)
                .setText(R.id.tv_checkInfo, (DataValueHelper.getDataValue(item.getCheckmsg(), "").equals("") ? mContext.getString(R.string.noneCheckInfo) : item.getCheckmsg()))
                .setText(R.id.tv_checker, item.getCheckman())
                .setText(R.id.tv_check_date, DataValueHelper.getDataValue(item.getChecktime(), "").replaceAll("T", " "))
                .setGone(R.id.layout_check, DataValueHelper.getDataValue(item.getChecktime(), "").equals(""))
                .setGone(R.id.bt_copy,!RightsHelper.isHaveRight(RightsHelper.dd_cg_add)&&
                        !RightsHelper.isHaveRight(RightsHelper.dd_xs_add)&&
                        !RightsHelper.isHaveRight(RightsHelper.dd_ly_add));


        // Tags arrive as one space-separated string; "A B" becomes the labels "A" and "B". An
        // empty or null tag hides the whole tag row.
        String tag = DataValueHelper.getDataValue(item.getTag(), "");
        if (!TextUtils.isEmpty(tag)) {
            LabelsView labelsView = helper.getView(R.id.labels);
            helper.setGone(R.id.layout_tag, false);
            labelsView.setLabels(Arrays.asList(tag.split(" ")));
        } else {
            helper.setGone(R.id.layout_tag, true);
        }

        // The payment line appears only when the user lacks IsManageMsl and yfje is non-zero, with
        // null read as "0". derId holds the paid amount and total the value from getZjeStr;
        // comparing them picks one of three cases: part paid, exactly paid, or paid above the
        // total.
        if (!RightsHelper.IsManageMsl() &&DecimalsHelper.compare(DataValueHelper.getDataValueByFromDecimal(item.getYfje(), "0"), "0") != 0) {//如果是有付款金额的话 就显示款项
            String derId = DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValueByFromDecimal(item.getYfje(), "0"));
            String total = getZjeStr(item);//获取订单的应付款金额

            helper.setGone(R.id.layout_kuan, false);
            // total above derId means part paid, shown in orange. Example: total "1000" and derId
            // "250" take this branch. Purchases call percent with precision 0, sales with 1; an
            // exception while building the text leaves it empty. Only orderType 0 and 1 set text
            // in this branch.
            if (DecimalsHelper.compare(total,derId)>0) {
                helper.setTextColor(R.id.tv_kuan, Color.parseColor("#F56743"));
                if (orderType == 0) {
                    try{
                        helper.setText(R.id.tv_kuan, mContext.getResources().getString(R.string.paid) +
                                DecimalsHelper.percent(derId,total,0) + "%" +"("+ DecimalsHelper.numberToThousands(derId)+")");
                    }catch (Exception ex){
                        helper.setText(R.id.tv_kuan, "");
                    }
                } else if (orderType == 1) {
                    try{
                        helper.setText(R.id.tv_kuan, mContext.getResources().getString(R.string.receivedPay) +
                                DecimalsHelper.percent(derId,total,1) + "%" +"("+ DecimalsHelper.numberToThousands(derId)+")");
                    }catch (Exception ex){
                        helper.setText(R.id.tv_kuan, "");
                    }
                }
            } else {
                // Equal amounts show only the all-paid or all-received caption in green, with no
                // percentage.
                if(DecimalsHelper.compare(total,derId)==0){
                    helper.setTextColor(R.id.tv_kuan, Color.parseColor("#00C27C"));
                    if (orderType == 0) {
                        helper.setText(R.id.tv_kuan, mContext.getResources().getString(R.string.paidAll));
                    } else if (orderType == 1) {
                        helper.setText(R.id.tv_kuan, mContext.getResources().getString(R.string.receivedPayAll));
                    }
                }else{
                    // Paid above the total: the same green all-paid caption, followed by the
                    // percentage and the paid amount, both built with precision 1.
                    helper.setTextColor(R.id.tv_kuan, Color.parseColor("#00C27C"));
                    if (orderType == 0) {
                        try{
                            helper.setText(R.id.tv_kuan,mContext.getResources().getString(R.string.paidAll)+
                                 DecimalsHelper.percent(derId,total,1) + "%" +"("+ DecimalsHelper.numberToThousands(derId)+")" );
                        }catch (Exception ex){
                            helper.setText(R.id.tv_kuan, "");
                        }
                    } else if (orderType == 1) {
                        try{
                            helper.setText(R.id.tv_kuan, mContext.getResources().getString(R.string.receivedPayAll) +
                                DecimalsHelper.percent(derId,total,1) + "%" +"("+ DecimalsHelper.numberToThousands(derId)+")" );
                        }catch (Exception ex){
                            helper.setText(R.id.tv_kuan, "");
                        }
                    }
                }
            }
        } else {
            // Zero or null yfje, or a user with IsManageMsl, hides the payment row.
            helper.setGone(R.id.layout_kuan, true);
        }

        // Compared with the creator below so that only the creator is offered resubmission.
        String username = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "");
        View tagView = helper.getView(R.id.tagView);
        // Sets the coloured dot per order kind and, for purchases and sales, the counterpart
        // caption for supplier or customer; orderType 2 leaves tv_name_dw as the layout or an
        // earlier bind set it.
        switch (orderType) {
            case 0:
                tagView.setBackgroundResource(R.drawable.circle_cg);
                helper.setText(R.id.tv_name_dw, mContext.getString(R.string.supplier));
                break;
            case 1:
                tagView.setBackgroundResource(R.drawable.circle_xs);
                helper.setText(R.id.tv_name_dw, mContext.getString(R.string.custom));
                break;
            case 2:
                tagView.setBackgroundResource(R.drawable.circle_ly);
                break;
        }

        // statusView carries the workflow status; status_Cancel carries the closed-order badge
        // made visible in the chain above.
        TextView statusView = helper.getView(R.id.tv_status);
        TextView status_Cancel = helper.getView(R.id.tv_status_cancel);

        // Closed orders: statuses 0 to 2 show as cancelled and any other status as completed. All
        // action buttons are hidden, and only the reopen button may show, when the user holds the
        // edit-all right for this order kind.
        if (item.isIscolse()) {//已结案
            if (status == 0 || status == 1 || status == 2) {//待审核/被驳回/待执行
                helper.setText(R.id.tv_status_cancel, mContext.getResources().getString(R.string.status_cancel));
                status_Cancel.setBackground(mContext.getResources().getDrawable(
                        R.drawable.shape_rectanglewithcorners_cancel
                ));
                status_Cancel.setTextColor(mContext.getResources().getColor(
                        R.color.cancel_color_new));
            } else {
                helper.setText(R.id.tv_status_cancel, mContext.getResources().getString(R.string.status_yiwancheng));
                status_Cancel.setBackground(mContext.getResources().getDrawable(
                        R.drawable.shape_rectanglewithcorners_yiwancheng
                ));
                status_Cancel.setTextColor(mContext.getResources().getColor(
                        R.color.yiwancheng_color_new));
            }
            helper.setGone(R.id.bt_check, true)
                    .setGone(R.id.bt_execute, true)
                    .setGone(R.id.bt_submit_again, true)
                    .setGone(R.id.bt_more, true)
                    .setGone(R.id.bt_return, true)
                    .setGone(R.id.bt_close, true)
                    .setGone(R.id.bt_open, !((orderType == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_editall)) ||
                            (orderType == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_editall))||
                            (orderType == 2 && RightsHelper.isHaveRight(RightsHelper.dd_ly_editall)))
                    );
        } else {//没有结案
            // Open orders: the close button follows the same edit-all right that shows reopen on
            // closed orders, and reopen is hidden.
            helper.setGone(R.id.bt_close, !((orderType == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_editall)) ||
                            (orderType == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_editall))||
                            (orderType == 2 && RightsHelper.isHaveRight(RightsHelper.dd_ly_editall))))
                    .setGone(R.id.bt_open, true);
            // Chooses the review, execute, return and resubmit buttons by status. Some cases below
            // have no break and rely on fall-through; statuses with no case, such as 4 or 9, leave
            // these four buttons untouched.
            switch (status) {
                case 0://待审核
                    // Awaiting review: only the review button, and only with the review right for
                    // this order kind.
                    helper.setGone(R.id.bt_check, !(
                            (orderType == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_sh)) ||
                                    (orderType == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_sh))||
                                    (orderType == 2 && RightsHelper.isHaveRight(RightsHelper.dd_ly_sh))))
                            .setGone(R.id.bt_execute, true)
                            .setGone(R.id.bt_return, true)
                            .setGone(R.id.bt_submit_again, true);

                    break;
                case 1://被驳回
                    // Rejected: only resubmit, and only when the stored USERNAME equals the item's
                    // creator.
                    helper.setGone(R.id.bt_check, true)
                            .setGone(R.id.bt_execute, true)
                            .setGone(R.id.bt_return, true)
                            .setGone(R.id.bt_submit_again, !DataValueHelper.getDataValue(item.getCreater(), "").equals(username));
                    break;
                case 2://待执行
                case 3://执行部分
                    // For orderType 2, statuses 2 and 3 show execute under the ly do right and
                    // stop here; purchases and sales fall through to the next case.
                    if (orderType == 2) {
                        helper.setGone(R.id.bt_check, true)
                                .setGone(R.id.bt_execute, !(orderType == 2 && RightsHelper.isHaveRight(RightsHelper.dd_ly_do)))
                                .setGone(R.id.bt_return, true)
                                .setGone(R.id.bt_submit_again, true);
                        break;
                    }
                case 5://执行完
                case 6:
                    // Reached by statuses 5 and 6 of any kind and, by fall-through, by 2 and 3 of
                    // kinds 0 and 1. Only orderType 2 passes, and it shows return under the ly do
                    // right, with execute hidden.
                    if (orderType == 2 && status != 2) {
                        helper.setGone(R.id.bt_check, true)
                                .setGone(R.id.bt_execute, true)
                                .setGone(R.id.bt_return, !(orderType == 2 && RightsHelper.isHaveRight(RightsHelper.dd_ly_do)))
                                .setGone(R.id.bt_submit_again, true);
                        break;
                    }
                case 7:
                    // Final shared case for status 7 and everything that fell through: execute
                    // shows for purchases or sales holding the matching do right; for orderType 2
                    // neither part of the condition can hold, so execute stays hidden.
                    helper.setGone(R.id.bt_check, true)
                            .setGone(R.id.bt_execute, !((orderType == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_do)) ||
                                    (orderType == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_do))))
                            .setGone(R.id.bt_submit_again, true)
                            .setGone(R.id.bt_return, true);
                    break;

            }
        }

        // Purchase and sales orders share one set of status labels. orderType 2 uses the loan
        // labels below, which also cover statuses 6 and 9. A status with no label, such as 4,
        // shows an empty badge.
        statusView.setText("");
        // Cleared first so a status without a label keeps no text or background left from another
        // item bound to this view.
        statusView.setBackground(null);
        if (orderType == 0 || orderType == 1) {
            switch (status) {
                case 0://待审核
                    statusView.setText(mContext.getResources().getString(R.string.status_daishenhe));
                    statusView.setBackground(mContext.getResources().getDrawable(
                            R.drawable.shape_rectanglewithcorners_daishenhe));
                    statusView.setTextColor(mContext.getResources().getColor(
                            R.color.daishenhe_color_new));
                    break;
                case 1://被驳回
                    statusView.setText(mContext.getResources().getString(R.string.status_beibohui));
                    statusView.setBackground(mContext.getResources().getDrawable(
                            R.drawable.shape_rectanglewithcorners_beibohui_new));
                    statusView.setTextColor(mContext.getResources().getColor(
                            R.color.beibohui_color_new));
                    break;
                case 2://待执行
                    statusView.setText(mContext.getResources().getString(R.string.status_daizhixing));
                    statusView.setBackground(mContext.getResources().getDrawable(
                            R.drawable.shape_rectanglewithcorners_daizhixing));
                    statusView.setTextColor(mContext.getResources().getColor(
                            R.color.daizhixing_color_new));
                    break;
                case 3://执行部分
                    statusView.setText(mContext.getResources().getString(R.string.zhixing_bufen));
                    statusView.setBackground(mContext.getResources().getDrawable(
                            R.drawable.shape_rectanglewithcorners_zhixingzhong));
                    statusView.setTextColor(mContext.getResources().getColor(
                            R.color.zhixingzhong_color_new));
                    break;
                case 5://执行完
                    statusView.setText(mContext.getResources().getString(R.string.zhixing_deng));
                    statusView.setBackground(mContext.getResources().getDrawable(
                            R.drawable.shape_rectanglewithcorners_zhixingzhong));
                    statusView.setTextColor(mContext.getResources().getColor(
                            R.color.zhixingzhong_color_new));
                    break;
                case 7:
                    statusView.setText(mContext.getResources().getString(R.string.zhixing_chao));
                    statusView.setBackground(mContext.getResources().getDrawable(
                            R.drawable.shape_rectanglewithcorners_zhixingzhong));
                    statusView.setTextColor(mContext.getResources().getColor(
                            R.color.zhixingzhong_color_new));
                    break;

            }
        } else {
            // Return-type orders of orderType 2 give statuses 6 and 7 their own return labels and
            // colours, while the non-return branch below shows 5, 6 and 7 under one label.
            if (item.isIsreturn()) {//如果是归还的话
                switch (status) {

                    case 0://待审核
                        statusView.setText(mContext.getResources().getString(R.string.status_daishenhe));
                        statusView.setBackground(mContext.getResources().getDrawable(
                                R.drawable.shape_rectanglewithcorners_daishenhe));
                        statusView.setTextColor(mContext.getResources().getColor(
                                R.color.daishenhe_color_new));
                        break;
                    case 1://被驳回
                        statusView.setText(mContext.getResources().getString(R.string.status_beibohui));
                        statusView.setBackground(mContext.getResources().getDrawable(
                                R.drawable.shape_rectanglewithcorners_beibohui_new));
                        statusView.setTextColor(mContext.getResources().getColor(
                                R.color.beibohui_color_new));
                        break;
                    case 2://待执行
                        statusView.setText(mContext.getResources().getString(R.string.lingyong_wei));
                        statusView.setBackground(mContext.getResources().getDrawable(
                                R.drawable.shape_rectanglewithcorners_daizhixing));
                        statusView.setTextColor(mContext.getResources().getColor(
                                R.color.daizhixing_color_new));
                        break;
                    case 3://执行部分
                        statusView.setText(mContext.getResources().getString(R.string.lingyong_bufen));
                        statusView.setBackground(mContext.getResources().getDrawable(
                                R.drawable.shape_rectanglewithcorners_zhixingzhong));
                        statusView.setTextColor(mContext.getResources().getColor(
                                R.color.zhixingzhong_color_new));
                        break;
                    case 5://执行完
                        statusView.setText(mContext.getResources().getString(R.string.lingyong_deng));
                        statusView.setBackground(mContext.getResources().getDrawable(
                                R.drawable.shape_rectanglewithcorners_zhixingzhong));
                        statusView.setTextColor(mContext.getResources().getColor(
                                R.color.zhixingzhong_color_new));
                        break;
                    case 6:
                        statusView.setText(mContext.getResources().getString(R.string.huanhui_bufen));
                        statusView.setBackground(mContext.getResources().getDrawable(
                                R.drawable.shape_rectanglewithcorners_huanhui));
                        statusView.setTextColor(mContext.getResources().getColor(
                                R.color.daihuanhui_color));
                        break;
                    case 7:
                        statusView.setText(mContext.getResources().getString(R.string.huanhui_deng));
                        statusView.setBackground(mContext.getResources().getDrawable(
                                R.drawable.shape_rectanglewithcorners_huanhui));
                        statusView.setTextColor(mContext.getResources().getColor(
                                R.color.daihuanhui_color));
                        break;
                    case 9:
                        statusView.setText(mContext.getResources().getString(R.string.lingyong_chao));
                        statusView.setBackground(mContext.getResources().getDrawable(
                                R.drawable.shape_rectanglewithcorners_zhixingzhong));
                        statusView.setTextColor(mContext.getResources().getColor(
                                R.color.zhixingzhong_color_new));
                        break;
                }
            } else {
                switch (status) {
                    case 0://待审核
                        statusView.setText(mContext.getResources().getString(R.string.status_daishenhe));
                        statusView.setBackground(mContext.getResources().getDrawable(
                                R.drawable.shape_rectanglewithcorners_daishenhe));
                        statusView.setTextColor(mContext.getResources().getColor(
                                R.color.daishenhe_color_new));
                        break;
                    case 1://被驳回
                        statusView.setText(mContext.getResources().getString(R.string.status_beibohui));
                        statusView.setBackground(mContext.getResources().getDrawable(
                                R.drawable.shape_rectanglewithcorners_beibohui_new));
                        statusView.setTextColor(mContext.getResources().getColor(
                                R.color.beibohui_color_new));
                        break;
                    case 2://待执行
                        statusView.setText(mContext.getResources().getString(R.string.lingyong_wei));
                        statusView.setBackground(mContext.getResources().getDrawable(
                                R.drawable.shape_rectanglewithcorners_daizhixing));
                        statusView.setTextColor(mContext.getResources().getColor(
                                R.color.daizhixing_color_new));
                        break;
                    case 3://执行部分
                        statusView.setText(mContext.getResources().getString(R.string.lingyong_bufen));
                        statusView.setBackground(mContext.getResources().getDrawable(
                                R.drawable.shape_rectanglewithcorners_zhixingzhong));
                        statusView.setTextColor(mContext.getResources().getColor(
                                R.color.zhixingzhong_color_new));
                        break;
                    case 5:
                    case 6:
                    case 7:
                        statusView.setText(mContext.getResources().getString(R.string.lingyong_deng));
                        statusView.setBackground(mContext.getResources().getDrawable(
                                R.drawable.shape_rectanglewithcorners_zhixingzhong));
                        statusView.setTextColor(mContext.getResources().getColor(
                                R.color.zhixingzhong_color_new));
                        break;
                    case 9:
                        statusView.setText(mContext.getResources().getString(R.string.lingyong_chao));
                        statusView.setBackground(mContext.getResources().getDrawable(
                                R.drawable.shape_rectanglewithcorners_zhixingzhong));
                        statusView.setTextColor(mContext.getResources().getColor(
                                R.color.zhixingzhong_color_new));
                        break;
                }
            }
        }

        // Thumbnail strip built from the item's compressed image URLs; a null or empty list hides
        // it.
        List<String> imgurls = item.getCompresurls();
        if (imgurls == null || imgurls.isEmpty() ||imgurls.size()==0) {
            helper.setGone(R.id.imglist, true);
        } else {
            helper.setGone(R.id.imglist, false);
            final RecyclerView imagesRecyclerView = helper.getView(R.id.imglist);
            // Forwards ACTION_UP as a click on the whole row, so a tap on the strip acts like a
            // tap on the row. Returning false leaves the event unconsumed for the RecyclerView's
            // own handling.
            imagesRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                        helper.itemView.performClick();
                    }
                    return false;
                }
            });

            // A new thumbnail adapter and layout manager are created on every bind, replacing
            // those from the previous item bound to this view.
            PicDjOldAdapter adapter = new PicDjOldAdapter(mContext);
            // Serves both as the grid's column count and as the thumbnail limit in the loop below.
            int imgCnt = 5;
            imagesRecyclerView.setLayoutManager(new GridLayoutManager(mContext, imgCnt));
            // The decoration is added only while the view has none, since decorations stay on the
            // RecyclerView across recycling and would otherwise pile up with each bind.
            GridSpanDecoration spanCusDecoration = new GridSpanDecoration(20, 0, imgCnt);
            if (imagesRecyclerView.getItemDecorationCount() == 0) {
                imagesRecyclerView.addItemDecoration(spanCusDecoration);
            }
            imagesRecyclerView.setHasFixedSize(true);
            imagesRecyclerView.setAdapter(adapter);

            List<DocDjOldItem> mPhotos = new ArrayList<>();
            for(String str : imgurls){
                DocDjOldItem photoItem = new DocDjOldItem();
                // Each URL is used as both the compressed and the full image URL.
                photoItem.setCompressImageURL(str);
                photoItem.setImageURL(str);
                mPhotos.add(photoItem);
                // The break fires once the list size exceeds imgCnt - 1, that is at five entries.
                // Example: 8 URLs give 5 thumbnails; 3 URLs give all 3.
                if(mPhotos.size()>imgCnt-1){//不能显示超过图片最大数量的图片
                    break;
                }
            }
            // Hands the list to the new adapter, which binds the thumbnails.
            adapter.setNewInstance(mPhotos);
        }
    }

    /**
     * 获取订单的总金额
     * @param oItem
     * @return
     */
    private String getZjeStr(HistoryOrderNewItem oItem) {
        // Base amount, with a null value read as "0" and passed through subZeroAndDot.
        String amount = DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValueByFromDecimal(oItem.getAmount(), "0"));

        // With tax enabled, the larger of the taxed total and the plain amount is used. Example:
        // amount "100" and taxhpzjz "113" give "113"; taxhpzjz "90" keeps "100"; equal values keep
        // amount.
        if(RightsHelper.isTax()){
            String taxhpzjz_amt = DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValueByFromDecimal(oItem.getTaxhpzjz(), "0"));
            if(!TextUtils.isEmpty(taxhpzjz_amt)) {
                boolean isTaxJbigger = (DecimalsHelper.compare(taxhpzjz_amt,amount)>0 ? true :false);
                amount=(isTaxJbigger ? taxhpzjz_amt :amount);//取含税金额和金额中较大的一个
            }
        }

        return amount;
    }


    /**
     * 判断是否显示右上的更多按钮
     * @param orderType
     * @param oItem
     * @return
     */
    private boolean isShowBtnMore(int orderType, HistoryOrderNewItem oItem) {
        String username = MyApplication.getInstance().
                getSharedPreferences().getString(ShareprefenceBean.USERNAME, "");
        // Returns true when the user holds any of the delete, review or edit-all rights for the
        // given order kind; an orderType other than 0, 1 or 2 gives false.
        switch (orderType) {
            case 0:
                if(RightsHelper.isHaveRight(RightsHelper.dd_cg_del) ||
                        RightsHelper.isHaveRight(RightsHelper.dd_cg_sh)||
                        RightsHelper.isHaveRight(RightsHelper.dd_cg_editall)) {
                    return true;
                }
                break;
            case 1:
                if(RightsHelper.isHaveRight(RightsHelper.dd_xs_del) ||
                        RightsHelper.isHaveRight(RightsHelper.dd_xs_sh)||
                        RightsHelper.isHaveRight(RightsHelper.dd_xs_editall)) {
                    return true;
                }
                break;
            case 2:
                if(RightsHelper.isHaveRight(RightsHelper.dd_ly_del) ||
                        RightsHelper.isHaveRight(RightsHelper.dd_ly_sh)||
                        RightsHelper.isHaveRight(RightsHelper.dd_ly_editall)) {
                    return true;
                }
                break;
        }
        return false;
    }


    /**
     * Decides whether the row at position starts a date group: position 0 always does, and a later
     * row does when the first ten characters of its sqdt differ from the previous row's. A null
     * sqdt counts as "", so consecutive rows with null sqdt share a group. If either item is
     * missing, the result is false.
     */
    public boolean isItemHeader(int position){
        if(position==0)
            return true;
        String pre_time = "";
        String current_time = "";
        HistoryOrderNewItem pre_item =getItemOrNull(position-1);
        HistoryOrderNewItem current_item =getItemOrNull(position);
        if(pre_item!=null&&current_item!=null){
            if(pre_item!=null)
                pre_time = pre_item.getSqdt()==null?"":pre_item.getSqdt().substring(0,10);
            if(current_item!=null)
                current_time = current_item.getSqdt()==null?"":current_item.getSqdt().substring(0,10);

            if(!pre_time.equals(current_time)){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the date key that isItemHeader compares for the row at position, or "" when the list
     * is empty, the position has no item, or sqdt is null.
     */
    public String getGroupName(int position){
        int dataCount = getItemCount();
        if(dataCount <= 0) {
            return "";
        }
        HistoryOrderNewItem current_item =getItemOrNull(position);
        if(current_item==null)
            return "";
        return  current_item.getSqdt()==null?"":current_item.getSqdt().substring(0,10);
    }
}
