/*
 * Binds each HistoryOrderItem to an item_history_order row in three passes. First the text fields
 * are set, with both dates cut to at most ten characters. Then the direction code from getDirc
 * picks the marker colour, type label and counterpart caption for values 0, 1 and 2, and hides the
 * type label for any other value. Last, the status code picks the status label and the operation
 * button. A final rights check can then hide that button again, depending on the direction and
 * status.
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

public class MyHistoryOrderAdapter extends BaseQuickAdapter<HistoryOrderItem, BaseViewHolder> {

    /**
     * Source of colours, drawables and strings in convert.
     */
    private Context mContext;

    public MyHistoryOrderAdapter(Context context) {
        super(R.layout.item_history_order, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryOrderItem item) {
        // Dates longer than ten characters are cut to their first ten, so a value with a time part
        // shows only its date part; null gives an empty string and shorter values pass unchanged.
        helper.setText(R.id.tv_dh, item.getOrderIndex())
                .setText(R.id.tv_lrr, item.getCreater())
                .setText(R.id.tv_lrsj, item.getCreateTime())
                .setText(R.id.tv_date, item.getSqdt()==null?""
                        :(item.getSqdt().length()>10?item.getSqdt().substring(0, 10):item.getSqdt()))
                .setText(R.id.tv_reqdt, item.getReqDate()!=null
                        ?(item.getReqDate().length()>10?item.getReqDate().substring(0, 10):item.getReqDate()):"");

        // Direction 0 shows the supplier caption with dwName, 1 the customer caption with dwName,
        // and 2 the sqr caption with the sqr field instead of dwName.
        int dirc = item.getDirc();
        View tagView = helper.getView(R.id.tagView);
        TextView tvType = helper.getView(R.id.tv_type);
        // Set visible before the switch because rows are recycled and the default branch may have
        // hidden it for an earlier item.
        tvType.setVisibility(View.VISIBLE);
        switch (dirc) {
            case 0:
                tagView.setBackgroundColor(mContext.getResources().getColor(R.color.rk_color));
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rk_biaoqian));
                tvType.setTextColor(mContext.getResources().getColor(R.color.rk_color));
                helper.setText(R.id.tv_type, R.string.switch_purchase)
                        .setText(R.id.tv_name_dw, R.string.supplier)
                        .setText(R.id.tv_dw, item.getDwName());
                break;
            case 1:
                tagView.setBackgroundColor(mContext.getResources().getColor(R.color.ck_color));
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ck_biaoqian));
                tvType.setTextColor(mContext.getResources().getColor(R.color.ck_color));
                helper.setText(R.id.tv_type, R.string.switch_sales)
                        .setText(R.id.tv_name_dw, R.string.customName)
                        .setText(R.id.tv_dw, item.getDwName());
                break;
            case 2:
                tagView.setBackgroundColor(mContext.getResources().getColor(R.color.db_color));
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_db_biaoqian));
                tvType.setTextColor(mContext.getResources().getColor(R.color.db_color));
                helper.setText(R.id.tv_type, R.string.switch_recipient)
                        .setText(R.id.tv_name_dw, R.string.sqr)
                        .setText(R.id.tv_dw, item.getSqr());
                break;
            // An unknown direction only hides the type label; tagView, tv_name_dw and tv_dw are
            // not touched in this case.
            default:
                tvType.setVisibility(View.GONE);
                break;

        }

        int status = item.getStatus();
        TextView tvStatus = helper.getView(R.id.tv_status);
        Button btOp = helper.getView(R.id.bt_op);

        // Statuses 0 and 1 get a check button and 2 and 3 an execute button. Statuses 5, 6 and 7
        // all show as completed with no button. Status 4 and any other value hide the button and
        // the status label.
        tvStatus.setVisibility(View.VISIBLE);
        switch (status) {
            case 0:
                helper.setText(R.id.tv_status, "待审核");
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_daishenhe));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.daishenhe_color));
                // Every branch that shows the button also sets its text, background and text
                // colour, so no styling carries over from a recycled row. Statuses 0 and 1 share
                // one look, and 2 and 3 share the other.
                btOp.setVisibility(View.VISIBLE);
                btOp.setText(R.string.check);
                btOp.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_trans_stroke_orange));
                btOp.setTextColor(Color.parseColor("#f75d15"));
                break;
            case 1:
                helper.setText(R.id.tv_status, "被驳回");
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_beibohui));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.beibohui_color));
                btOp.setVisibility(View.VISIBLE);
                btOp.setText(R.string.check);
                btOp.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_trans_stroke_orange));
                btOp.setTextColor(Color.parseColor("#f75d15"));
                break;
            case 2:
                helper.setText(R.id.tv_status, "待执行");
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_daizhixing));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.daizhixing_color));
                btOp.setVisibility(View.VISIBLE);
                btOp.setText(R.string.execute);
                btOp.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_trans_stroke_blue));
                btOp.setTextColor(Color.parseColor("#006CF5"));
                break;
            case 3:
                helper.setText(R.id.tv_status, "执行中");
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_zhixingzhong));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.zhixingzhong_color));
                btOp.setVisibility(View.VISIBLE);
                btOp.setText(R.string.execute);
                btOp.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_trans_stroke_blue));
                btOp.setTextColor(Color.parseColor("#006CF5"));
                break;
            case 5:
            case 6:
            case 7:
                btOp.setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "已完成");
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithbigcorners_yiwancheng));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.yiwancheng_color));
                break;
            default:
                btOp.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                break;
        }


        /*****************************按钮控制***********************************/
        if (dirc == 0) {
            // This pass runs after the status switch, so it can only hide a button the switch
            // showed. For direction 0, dd_cg_sh covers statuses 0 and 1, which carry the check
            // button, and dd_cg_do covers 2 and 3, which carry the execute button. For example,
            // direction 0 with status 2 and no dd_cg_do ends with the button gone.
            if (!RightsHelper.isHaveRight(RightsHelper.dd_cg_sh)&&(status==0||status==1)){
                btOp.setVisibility(View.GONE);
            }
            if (!RightsHelper.isHaveRight(RightsHelper.dd_cg_do)&&(status==2||status==3)){
                btOp.setVisibility(View.GONE);
            }
        } else if (dirc == 1) {
            // Direction 1 applies the same rule with dd_xs_sh for statuses 0 and 1 and dd_xs_do
            // for 2 and 3.
            if (!RightsHelper.isHaveRight(RightsHelper.dd_xs_sh)&&(status==0||status==1)){
                btOp.setVisibility(View.GONE);
            }
            if (!RightsHelper.isHaveRight(RightsHelper.dd_xs_do)&&(status==2||status==3)){
                btOp.setVisibility(View.GONE);
            }
        } else if (dirc==2){
            // Direction 2 uses dd_ly_sh and dd_ly_do. Any other direction skips these checks, so
            // its button state comes from the status switch alone.
            if (!RightsHelper.isHaveRight(RightsHelper.dd_ly_sh)&&(status==0||status==1)){
                btOp.setVisibility(View.GONE);
            }
            if (!RightsHelper.isHaveRight(RightsHelper.dd_ly_do)&&(status==2||status==3)){
                btOp.setVisibility(View.GONE);
            }
        }

    }
}
