/*
 * Binds order history rows to list items: number, creator, creation time, two dates cut to ten
 * characters, a type badge, a status badge and one action button. The order's direction (getDirc)
 * picks the badge colours, labels and the party shown. The status picks the badge style and
 * whether the button reads check or execute. A final rights check then hides the button when the
 * user may not act on that type at that status.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HistoryOrderItem;
import com.drareno.cangkuonline.helper.RightsHelper;

public class HistoryOrderAdapter extends BaseQuickAdapter<HistoryOrderItem, BaseViewHolder> {
    private Context mContext;


    public HistoryOrderAdapter(Context context) {
        super(R.layout.item_history_order_copy, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryOrderItem item) {
        // Both dates are cut to their first ten characters: a 19-character value keeps characters
        // 0 to 9, a value of ten or fewer is shown whole, and null shows an empty string.
        helper.setText(R.id.tv_dh, item.getOrderIndex())
                .setText(R.id.tv_lrr, item.getCreater())
                .setText(R.id.tv_lrsj, item.getCreateTime())
                .setText(R.id.tv_date, item.getSqdt() == null ? "" : (item.getSqdt().length() > 10 ? item.getSqdt().substring(0, 10) : item.getSqdt()))
                .setText(R.id.tv_reqdt, item.getReqDate() != null ? (item.getReqDate().length() > 10 ? item.getReqDate().substring(0, 10) : item.getReqDate()) : "");
        // Direction 0 is purchase with the supplier, 1 is sales with the customer, and 2 is
        // recipient with the requester from getSqr.
        int type = item.getDirc();
        View tagView = helper.getView(R.id.tagView);
        TextView tv_type = helper.getView(R.id.tv_type);
        // The badge is made visible first because the default case hides it, and a recycled view
        // may arrive hidden.
        tv_type.setVisibility(View.VISIBLE);
        switch (type) {
            case 0:
                tagView.setBackgroundColor(mContext.getResources().getColor(R.color.rk_color));
                tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rk_biaoqian));
                tv_type.setTextColor(mContext.getResources().getColor(R.color.rk_color));
                helper.setText(R.id.tv_type, R.string.switch_purchase)
                        .setText(R.id.tv_name_dw, R.string.supplier)
                        .setText(R.id.tv_dw, item.getDwName());
                break;
            case 1:
                tagView.setBackgroundColor(mContext.getResources().getColor(R.color.ck_color));
                tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ck_biaoqian));
                tv_type.setTextColor(mContext.getResources().getColor(R.color.ck_color));
                helper.setText(R.id.tv_type, R.string.switch_sales)
                        .setText(R.id.tv_name_dw, R.string.customName)
                        .setText(R.id.tv_dw, item.getDwName());
                break;
            case 2:
                tagView.setBackgroundColor(mContext.getResources().getColor(R.color.db_color));
                tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_db_biaoqian));
                tv_type.setTextColor(mContext.getResources().getColor(R.color.db_color));
                // Unlike cases 0 and 1, the party field here is filled from getSqr rather than
                // getDwName.
                helper.setText(R.id.tv_type, R.string.switch_recipient)
                        .setText(R.id.tv_name_dw, R.string.sqr)
                        .setText(R.id.tv_dw, item.getSqr());
                break;
            default:
                // Only the type badge is hidden here; the colour strip and party fields are not
                // set in this case.
                tv_type.setVisibility(View.GONE);
                break;
        }
        int status = item.getStatus();
        TextView tv_status = helper.getView(R.id.tv_status);
        Button bt_op = helper.getView(R.id.bt_op);
        // Statuses 0 and 1 show an orange check button, 2 and 3 a blue execute button, and 5 to 7
        // the done badge with no button. The button is set VISIBLE in each active case because
        // recycled rows may have hidden it.
        switch (status) {
            case 0:
                helper.setText(R.id.tv_status, "待审核");
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_daishenhe));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.daishenhe_color));
                bt_op.setVisibility(View.VISIBLE);
                bt_op.setText(R.string.check);
                bt_op.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_trans_stroke_orange));
                bt_op.setTextColor(Color.parseColor("#f75d15"));
                break;
            case 1:
                helper.setText(R.id.tv_status, "被驳回");
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_beibohui));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.beibohui_color));
                bt_op.setVisibility(View.VISIBLE);
                bt_op.setText(R.string.check);
                bt_op.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_trans_stroke_orange));
                bt_op.setTextColor(Color.parseColor("#f75d15"));
                break;
            case 2:
                helper.setText(R.id.tv_status, "待执行");
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_daizhixing));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.daizhixing_color));
                bt_op.setVisibility(View.VISIBLE);
                bt_op.setText(R.string.execute);
                bt_op.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_trans_stroke_blue));
                bt_op.setTextColor(Color.parseColor("#006CF5"));
                break;
            case 3:
                helper.setText(R.id.tv_status, "执行中");
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_zhixingzhong));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.zhixingzhong_color));
                bt_op.setVisibility(View.VISIBLE);
                bt_op.setText(R.string.execute);
                bt_op.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_trans_stroke_blue));
                bt_op.setTextColor(Color.parseColor("#006CF5"));
                break;
            case 5:
            case 6:
            case 7:
                bt_op.setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "已完成");
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_yiwancheng));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.yiwancheng_color));
                break;
            // Any other status, including 4, clears the status badge and hides the button.
            default:
                helper.setText(R.id.tv_status, "");
                tv_status.setBackground(null);
                bt_op.setVisibility(View.GONE);
                break;
        }

        // Because && binds tighter than ||, this reads as (no audit right for the type and status
        // 0 or 1) or (no execute right for the type and status 2 or 3). For example, type 1 at
        // status 2 without dd_xs_do hides the button. A type outside 0 to 2 matches no clause, so
        // the button stays as the status switch left it.
        if (((!RightsHelper.isHaveRight(RightsHelper.dd_cg_sh)&&type == 0) ||(!RightsHelper.isHaveRight(RightsHelper.dd_xs_sh) && type == 1)||(!RightsHelper.isHaveRight(RightsHelper.dd_ly_sh) && type == 2)) && (status == 0 || status == 1)
                ||((!RightsHelper.isHaveRight(RightsHelper.dd_cg_do)&& type == 0) ||  (!RightsHelper.isHaveRight(RightsHelper.dd_xs_do) && type == 1) ||(!RightsHelper.isHaveRight(RightsHelper.dd_ly_do) && type == 2)) && (status == 2 || status == 3)) {
            // This runs after the status switch so that it overrides the VISIBLE set there.
            bt_op.setVisibility(View.GONE);
        }
    }


}
