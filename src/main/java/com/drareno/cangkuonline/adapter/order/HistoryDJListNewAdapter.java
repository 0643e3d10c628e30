/*
 * Binds each HistoryDJItem to one row of the item_history_dj_new layout. It fills the text fields,
 * hides rows whose values are empty, and decides which action buttons and badges to show. The
 * orderType fixed at construction picks the branch for tags and buttons. The item's status and
 * shipment status, RightsHelper rights and flags in MyApplication's shared preferences then narrow
 * that choice. Because convert runs again whenever a recycled row is rebound, each branch sets
 * visibility explicitly instead of relying on the layout's defaults. Up to five picture URLs go
 * into a nested five-column grid, and isItemHeader and getGroupName derive a ten-character date
 * key so rows can be grouped where the key changes.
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
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.PicDjOldAdapter;
import com.drareno.cangkuonline.entity.DocDjOldItem;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryDJListNewAdapter extends BaseQuickAdapter<HistoryDJItem, BaseViewHolder> {


    /**
     * 跳转类型
     * 0盘点
     * 1入库
     * 2出库
     * 3调拨
     */
    private int orderType;
    /**
     * Used for string, drawable and color lookups, and as the context of the nested grid layout
     * manager and picture adapter built in convert.
     */
    private Context mContext;
    /**
     * Number of decimal places handed to DecimalsHelper.Transfloat in getZjText; the 2 here is
     * always replaced in the constructor by the application-wide value.
     */
    private int jePoint = 2;


    /**
     * Starts with no data (null list), so rows appear only after items are supplied through the
     * base adapter; one instance serves a single orderType for its whole life.
     */
    public HistoryDJListNewAdapter(Context context, int orderType) {
        super(R.layout.item_history_dj_new, null);

        this.mContext = context;
        this.orderType = orderType;
        this.jePoint = MyApplication.getInstance().getJePoint();
    }

    //隐藏单号金额
    private String getZjText(HistoryDJItem item,String je){
        // Masking applies only to orderType 1 and 2; every other type always gets the formatted
        // value.
        boolean isHide = false;
        if (orderType == 1){
            // Masks only when the history flag is off and, in addition, either the "my" flag is
            // off or the entry's lrr differs from the stored USERNAME. Example: history flag
            // false, my flag true, lrr equal to the user name gives false && (false || false), so
            // the amount stays visible. Both flags default to true when unset, which means shown.
            if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_RK_SHOW,true)
                && (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_RK_SHOW,true) ||
                    !item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")))){
                isHide = true;
            }
        }else if (orderType == 2){
            // Same rule as the orderType 1 branch, read from the CK preference keys instead of the
            // RK ones.
            if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CK_SHOW,true)
                    && (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CK_SHOW,true) ||
                    !item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")))){
                isHide = true;
            }
        }
        // A masked value is the fixed text "****" and never passes through the formatter, so
        // jePoint has no effect on it.
        if (isHide){
            je = "****";
        } else {
            je = DecimalsHelper.Transfloat(je,jePoint);
        }
        return je;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryDJItem item) {
        // Reads each field fresh from the item on every bind; nothing from a previous binding of
        // this recycled row is kept except what the code below fails to reset.
        String dh = item.getMvdh();
        String rq = "";
        // Keeps only the first ten characters of mvdt; when mvdt is empty rq stays "" and the date
        // row is hidden by the chain below.
        if (!TextUtils.isEmpty(item.getMvdt())) {
            rq = item.getMvdt().substring(0, 10);//获取日期
        }
        // Each setGone in this chain hides a container when its value, read through
        // DataValueHelper.getDataValue with "" as the fallback, is empty. The amount row uses
        // setVisible instead, so when hidden it keeps its space. It shows only with a non-empty
        // amount, without IsManageMsl, and for orderType 1 or 2. getZjText receives the amount
        // with "0" as its fallback. The lrsj and shsj times get every "T" replaced by a space. The
        // img_gu tag shows only when isGuRuku is on and the item is a temp entry.
        helper.setText(R.id.tv_dh, dh).setText(R.id.tv_date, rq)
                .setGone(R.id.layout_date, DataValueHelper.getDataValue(rq, "").equals(""))
                .setText(R.id.tv_ckmc, item.getCkName()).setText(R.id.tv_type, item.getActType())
                .setGone(R.id.layout_ck, DataValueHelper.getDataValue(item.getCkName(), "").equals(""))
                .setText(R.id.tv_ckmc_diaochu, item.getSckName())
                .setGone(R.id.layout_ck_diaochu, DataValueHelper.getDataValue(item.getSckName(), "").equals(""))
                .setText(R.id.tv_ckmc_diaoru, item.getDckName())
                .setGone(R.id.layout_ck_diaoru, DataValueHelper.getDataValue(item.getDckName(), "").equals(""))
                .setText(R.id.tv_lrr, item.getLrr())
                .setText(R.id.tv_lrsj, DataValueHelper.getDataValue(item.getLrsj(),"").replaceAll("T", " "))
                .setText(R.id.tv_dep, item.getDepName())
                .setGone(R.id.layout_dep, DataValueHelper.getDataValue(item.getDepName(), "").equals(""))
                .setText(R.id.tv_dw, item.getDwName())
                .setGone(R.id.layout_dw, DataValueHelper.getDataValue(item.getDwName(), "").equals(""))
                .setText(R.id.tv_zje, getZjText(item,DataValueHelper.getDataValueByFromDecimal(Double.valueOf(item.getAmount()), "0")))
                .setVisible(R.id.layout_zje, !DataValueHelper.getDataValueByFromDecimal(Double.valueOf(item.getAmount()), "").equals("")
                        && !RightsHelper.IsManageMsl() &&
                        orderType != 3 && orderType != 0)
                .setText(R.id.tv_num, mContext.getString(R.string.total_rows, DataValueHelper.getDataValueInt(item.getItemcount(),0)))
                .setText(R.id.tv_checkInfo, DataValueHelper.getDataValue(item.getShyj(), "").equals("") ? mContext.getString(R.string.noneCheckInfo) : item.getShyj())
                .setText(R.id.tv_checker, item.getShr())
                .setText(R.id.tv_check_date, DataValueHelper.getDataValue(item.getShsj(),"").replaceAll("T", " "))
                .setGone(R.id.layout_check, DataValueHelper.getDataValue(item.getShsj(), "").equals(""))
                .setGone(R.id.img_gu, !RightsHelper.isGuRuku() || !item.isTempRk());


        // Shipment badge and ship button exist only for orderType 2 with the shipment feature on;
        // every other case hides both in the else branch.
        if (RightsHelper.isShipment() && orderType == 2) {
            // The badge is made visible first because the default case below may hide it again.
            // The ship button shows only with the ship right, status 4 and shipment status 1.
            helper.setGone(R.id.tv_state_shipment, false)
                    .setGone(R.id.bt_ship, !(RightsHelper.isShipment() && orderType == 2
                            && RightsHelper.isHaveRight(RightsHelper.shipment_ship) && item.getStatus() == 4
                            && item.getShipmentStatus() == 1)
                    );

            TextView tvShipment = helper.getView(R.id.tv_state_shipment);

            // Shipment status 1, 2 and 3 each get their own outline drawable, text color and
            // label; the colors are parsed at each bind.
            switch (item.getShipmentStatus()) {
                case 1: {
                    tvShipment.setBackground(this.mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_trans_stroke_orange_80f8841a));
                    tvShipment.setTextColor(Color.parseColor("#F8841A"));
                    tvShipment.setText(R.string.unshipped);
                }
                break;
                case 2: {
                    tvShipment.setBackground(this.mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_trans_stroke_blue_804083ff));
                    tvShipment.setTextColor(Color.parseColor("#4083FF"));
                    tvShipment.setText(R.string.shipped);
                }
                break;
                case 3: {
                    tvShipment.setBackground(this.mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_trans_stroke_green_8000c27c));
                    tvShipment.setTextColor(Color.parseColor("#00C27C"));
                    tvShipment.setText(R.string.signed);
                }
                break;
                // Any other shipment status hides the badge, undoing the setGone(false) above.
                default: {
                    helper.setGone(R.id.tv_state_shipment, true);
                }
            }
        } else {
            helper.setGone(R.id.bt_ship, true);
            helper.setGone(R.id.tv_state_shipment, true);
        }

        // tagView gets a per-type circle drawable and tv_type a per-type label style; orderType 3
        // later overwrites tv_type's text with a status label.
        View tagView = helper.getView(R.id.tagView);
        TextView tvType = helper.getView(R.id.tv_type);

        // Read once per bind and compared with lrr to find out whether the current user entered
        // this document.
        String currentUserName = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "");
        switch (orderType) {
            case 0:
                // INVISIBLE rather than GONE keeps the label's space in the row for orderType 0.
                tvType.setVisibility(View.INVISIBLE);
                tagView.setBackgroundResource(R.drawable.circle_pd);
                helper.setGone(R.id.bt_copy, true)
                        .setGone(R.id.bt_mod, true);
                break;
            case 1:
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rk_biaoqian));
                tvType.setTextColor(mContext.getResources().getColor(R.color.rk_color));
                tagView.setBackgroundResource(R.drawable.circle_rk);

                // Edit starts hidden here and may be shown again by the status switch below, which
                // runs later. Copy shows when the user has either the RK add or the CK add right,
                // whichever type the row is.
                helper.setGone(R.id.bt_mod, true)
                        .setGone(R.id.bt_copy, !RightsHelper.isHaveRight(RightsHelper.dj_rk_add) && !RightsHelper.isHaveRight(RightsHelper.dj_ck_add));
                break;
            case 2:
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ck_biaoqian));
                tvType.setTextColor(mContext.getResources().getColor(R.color.ck_color));
                tagView.setBackgroundResource(R.drawable.circle_ck);

                helper.setGone(R.id.bt_mod, true)
                        .setGone(R.id.bt_copy, !RightsHelper.isHaveRight(RightsHelper.dj_rk_add) && !RightsHelper.isHaveRight(RightsHelper.dj_ck_add));
                break;
            case 3:
                tagView.setBackgroundResource(R.drawable.circle_db);
                helper.setGone(R.id.bt_copy, true)
                        .setGone(R.id.bt_mod, true);
                break;
        }

        // && binds tighter than ||, so this reads as (type 1 with RK check or confirm enabled) or
        // (type 2 with CK check or confirm enabled).
        if (orderType == 1 && (RightsHelper.IsDjCheckRk() || RightsHelper.IsDjComfireRk())
                || orderType == 2 && (RightsHelper.IsDjCheckCk() || RightsHelper.IsDjComfireCk())) {
            // Status values other than -1, 0, 1, 3 and 4 leave these buttons exactly as set before
            // this switch.
            switch (item.getStatus()) {
                case -1:
                    // Rejected entries: only their author sees resubmit. Edit shows when the user
                    // has the edit right for this order type or is the author.
                    helper.setGone(R.id.bt_check, true)
                            .setGone(R.id.bt_revoke, true)
                            .setGone(R.id.bt_comfire_rk, true)
                            .setGone(R.id.bt_comfire_ck, true)
                            .setGone(R.id.bt_submit_again, !DataValueHelper.getDataValue(item.getLrr(), "").equals(currentUserName))
                            .setGone(R.id.bt_mod, !(RightsHelper.isHaveRight(RightsHelper.dj_rk_edit) && orderType == 1)
                                    && !(RightsHelper.isHaveRight(RightsHelper.dj_ck_edit) && orderType == 2)
                                    && !DataValueHelper.getDataValue(item.getLrr(), "").equals(currentUserName));
                    break;
                case 0:
                case 1:
                    // Check shows with the verify right for this type. Edit follows the -1 rule:
                    // for example, an author without the edit right still sees edit, because the
                    // last operand is false and so the whole && is false.
                    helper.setGone(R.id.bt_check, !(RightsHelper.isHaveRight(RightsHelper.dj_rk_verify) && orderType == 1) &&
                            !(RightsHelper.isHaveRight(RightsHelper.dj_ck_verify) && orderType == 2))
                            .setGone(R.id.bt_revoke, true)
                            .setGone(R.id.bt_comfire_rk, true)
                            .setGone(R.id.bt_comfire_ck, true)
                            .setGone(R.id.bt_submit_again, true)
                            .setGone(R.id.bt_mod, !(RightsHelper.isHaveRight(RightsHelper.dj_rk_edit) && orderType == 1)
                                    && !(RightsHelper.isHaveRight(RightsHelper.dj_ck_edit) && orderType == 2)
                                    && !DataValueHelper.getDataValue(item.getLrr(), "").equals(currentUserName));
                    break;
                case 3:
                    // Only the confirm button of the matching type can appear. Revoke here needs
                    // the revoke right and also the matching IsDjCheck flag.
                    helper.setGone(R.id.bt_check, true)
                            .setGone(R.id.bt_comfire_rk, !(RightsHelper.isHaveRight(RightsHelper.dj_rk_comfire) && orderType == 1))
                            .setGone(R.id.bt_comfire_ck, !(RightsHelper.isHaveRight(RightsHelper.dj_ck_comfire) && orderType == 2))
                            .setGone(R.id.bt_revoke, !(RightsHelper.isHaveRight(RightsHelper.dj_rk_revoke) && orderType == 1
                                    && RightsHelper.IsDjCheckRk()) && !(RightsHelper.isHaveRight(RightsHelper.dj_ck_revoke)
                                    && orderType == 2 && RightsHelper.IsDjCheckCk()))
                            .setGone(R.id.bt_submit_again, true)
                            .setGone(R.id.bt_mod, true);
                    break;
                case 4:
                    // Unlike status 3, revoke here needs only the revoke right for the matching
                    // type.
                    helper.setGone(R.id.bt_check, true)
                            .setGone(R.id.bt_revoke, !(RightsHelper.isHaveRight(RightsHelper.dj_rk_revoke) && orderType == 1)
                                    && !(RightsHelper.isHaveRight(RightsHelper.dj_ck_revoke) && orderType == 2))
                            .setGone(R.id.bt_comfire_rk, true)
                            .setGone(R.id.bt_comfire_ck, true)
                            .setGone(R.id.bt_submit_again, true)
                            .setGone(R.id.bt_mod, true);
                    break;
            }
        } else if (orderType == 3) {
            // For transfers the tv_type label becomes a colored status badge and replaces the
            // actType text bound earlier.
            int djStatus = item.getStatus() ;
            tvType.setVisibility(View.VISIBLE);
            // All five transfer buttons start hidden, so each case below only has to reveal the
            // ones its status allows.
            helper.setGone(R.id.bt_check, true).setGone(R.id.bt_revoke, true).setGone(R.id.bt_submit_again, true)
                    .setGone(R.id.bt_db_rk, true).setGone(R.id.bt_db_ck, true);

            switch (djStatus) {
                case -1:
                    // 已驳回-可重新提交
                    tvType.setText(mContext.getResources().getString(R.string.status_beibohui));
                    tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_beibohui_new));
                    tvType.setTextColor(mContext.getResources().getColor(R.color.beibohui_color));
                    // Only the author of a rejected transfer can resubmit it.
                    helper.setGone(R.id.bt_submit_again, !DataValueHelper.getDataValue(item.getLrr(), "").equals(currentUserName));
                    break;
                case 0:
                    // 待审核-可审核
                    tvType.setText(mContext.getResources().getString(R.string.status_daishenhe));
                    tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daishenhe));
                    tvType.setTextColor(mContext.getResources().getColor(R.color.daishenhe_color));
                    helper.setGone(R.id.bt_check, !RightsHelper.isHaveRight(RightsHelper.dj_db_verify));
                    break;
                case 3:
                    // 待出库-可出库、可撤销
                    tvType.setText(mContext.getResources().getString(R.string.status_ck));
                    tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daichuku));
                    tvType.setTextColor(mContext.getResources().getColor(R.color.daichuku_color));
                    // Revoke for status 3 and 4 is gated by the verify right dj_db_verify, not by
                    // a separate revoke right.
                    helper.setGone(R.id.bt_db_ck, !RightsHelper.isHaveRight(RightsHelper.dj_db_ck))
                            .setGone(R.id.bt_revoke, !RightsHelper.isHaveRight(RightsHelper.dj_db_verify)
                            );
                    break;
                case 4:
                    // 待入库-可入库、可撤销
                    tvType.setText(mContext.getResources().getString(R.string.status_rk));
                    tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_dairuku));
                    tvType.setTextColor(mContext.getResources().getColor(R.color.dairuku_color));
                    helper.setGone(R.id.bt_db_rk, !RightsHelper.isHaveRight(RightsHelper.dj_db_rk))
                            .setGone(R.id.bt_revoke, !RightsHelper.isHaveRight(RightsHelper.dj_db_verify)
                            );
                    break;
                case 1:
                    // 已完成
                    tvType.setText(mContext.getResources().getString(R.string.status_yiwancheng));
                    tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_yiwancheng));
                    tvType.setTextColor(mContext.getResources().getColor(R.color.yiwancheng_color_new));
                    // Completed transfers keep only revoke, under the same verify right.
                    helper.setGone(R.id.bt_revoke, !RightsHelper.isHaveRight(RightsHelper.dj_db_verify));
                    break;
                // Unknown statuses keep the badge text and style from the previous binding and
                // leave all five buttons hidden.
                default:
                    break;
            }
        }else{
            // Covers orderType 0 and types 1 and 2 without check or confirm enabled; confirm
            // buttons are not touched on this path.
            helper.setGone(R.id.bt_check, true).setGone(R.id.bt_revoke, true).setGone(R.id.bt_submit_again, true);
        }

        List<String> imgUrls = item.getCompresurls();

        // A null or empty URL list hides the picture grid entirely.
        if (imgUrls != null && !imgUrls.isEmpty() && imgUrls.size()!=0) {
            helper.setGone(R.id.imglist, false);

            RecyclerView imgList = helper.getView(R.id.imglist);
            //让Recycleview 的事件让给父的Onclicklistener
            imgList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Forwards a finished tap to the row's own click listener so tapping a picture
                    // acts like tapping the row.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        helper.itemView.performClick();//手动点击父布局
                    }
                    // Returning false leaves the event unconsumed, so the RecyclerView still
                    // receives it.
                    return false;
                }
            });

            // A new picture adapter and layout manager are created on every bind, so no picture
            // state carries over between items that reuse this row.
            PicDjOldAdapter imgAdapter = new PicDjOldAdapter(mContext);

            // Five columns, matching the five-picture limit in the loop below, so the pictures
            // fill one row.
            GridLayoutManager manager = new GridLayoutManager(mContext, 5);

            imgList.setLayoutManager(manager);

            GridSpanDecoration spanDecoration = new GridSpanDecoration(20, 0, 5);

            // The decoration is added only once because the row is reused; adding it on each bind
            // would stack the spacing.
            if (imgList.getItemDecorationCount() == 0) {
                imgList.addItemDecoration(spanDecoration);
            }
            imgList.setHasFixedSize(true);
            imgList.setAdapter(imgAdapter);


            // Each URL serves as both the compressed and the full image URL.
            List<DocDjOldItem> imgs = new ArrayList<>();
            for (String url : imgUrls) {
                DocDjOldItem docImg = new DocDjOldItem();
                docImg.setCompressImageURL(url);
                docImg.setImageURL(url);
                imgs.add(docImg);
                // Stops once five entries exist: the check runs after add, so size 5 is the first
                // to exceed 4.
                if (imgs.size() > 4) {
                    break;
                }
            }
            // Replaces the picture adapter's list with the new entries.
            imgAdapter.setNewInstance(imgs);
        } else {
            // Hidden here because a recycled row may still show a previous item's grid.
            helper.setGone(R.id.imglist, true);
        }


    }

    /**
     * Uses the same preference test as getZjText but returns visibility instead of masking.
     * IsManageMsl, orderType 0 and orderType 3 always give false; unknown types give true.
     */
    private boolean isShowJe(int orderType, HistoryDJItem item) {
        if (RightsHelper.IsManageMsl()) {
            return false;
        }

        switch (orderType) {
            case 0:
                return false;
            case 1: {
                // False only when the history flag is off and the "my" flag is off or lrr differs
                // from USERNAME; otherwise it falls through to true.
                if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_RK_SHOW, true)
                        && (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_RK_SHOW, true)
                        || !item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))
                )) {
                    return false;
                }
            }
            break;
            case 2: {
                // Same test as the orderType 1 branch with the CK keys.
                if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CK_SHOW, true)
                        && (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CK_SHOW, true)
                        || !item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))
                )) {
                    return false;
                }
            }
            break;
            case 3:
                return false;
            default:
        }
        return true;
    }

    /**
     * True when this row starts a new date group; position 0 always starts one.
     */
    public boolean isItemHeader(int position) {
        if (position == 0) {
            return true;
        } else {
            HistoryDJItem prevItem = getItemOrNull(position - 1);
            HistoryDJItem currItem = getItemOrNull(position);
            // A missing neighbour or a missing current item is never a header.
            if (prevItem == null || currItem == null) {
                return false;
            }

            // Each key is mvdt cut to ten characters, or lrsj cut the same way when mvdt is empty,
            // or "" when both are empty.
            String prevGroupName = "";
            String currGroupName = "";

            if (prevItem != null) {
                if (prevItem != null && !DataValueHelper.getDataValue(prevItem.getMvdt(),"").equals("")) {
                    int prevLen = prevItem.getMvdt().length();
                    prevGroupName = prevItem.getMvdt();
                    if (prevLen > 10) prevGroupName = prevGroupName.substring(0, 10);
                } else {
                    if (prevItem != null && !DataValueHelper.getDataValue(prevItem.getLrsj(),"").equals("")) {
                        int prevLen = prevItem.getLrsj().length();
                        prevGroupName = prevItem.getLrsj();
                        if (prevLen > 10) prevGroupName = prevGroupName.substring(0, 10);
                    }
                }
            }
            if (currItem != null && !DataValueHelper.getDataValue(currItem.getMvdt(),"").equals("")) {
                int currLen = currItem.getMvdt().length();
                currGroupName = currItem.getMvdt();
                if (currLen > 10) currGroupName = currGroupName.substring(0, 10);
            } else {
                if (currItem != null && !DataValueHelper.getDataValue(currItem.getLrsj(),"").equals("")) {
                    int currLen = currItem.getLrsj().length();
                    currGroupName = currItem.getLrsj();
                    if (currLen > 10) currGroupName = currGroupName.substring(0, 10);
                }
            }
            // A header exactly when the keys differ. Example: two rows whose mvdt share their
            // first ten characters give equal keys, so the second row is not a header.
            return !prevGroupName.equals(currGroupName);
        }
    }

    /**
     * Returns the same key that isItemHeader compares, for the row at position.
     */
    public String getGroupName(int position) {
        // With no items, or no item at position, the result is "" rather than an exception.
        if(getItemCount() <= 0) {
            return "";
        }
        HistoryDJItem item = getItemOrNull(position);
        if (item == null) {
            return "";
        }
        // Values of ten characters or fewer are returned whole; longer ones are cut to ten.
        String groupName = "";
        if (item != null && !DataValueHelper.getDataValue(item.getMvdt(),"").equals("")) {
            int groupLen = item.getMvdt().length();
            groupName = item.getMvdt();
            if (groupLen > 10) groupName = groupName.substring(0, 10);
        } else {
            if (item != null && !DataValueHelper.getDataValue(item.getLrsj(),"").equals("")) {
                int groupLen = item.getLrsj().length();
                groupName = item.getLrsj();
                if (groupLen > 10) groupName = groupName.substring(0, 10);
            }
        }
        return groupName;
    }
}
