/*
 * Binds history document detail rows to list items, one row per item, and is shown in the
 * quantity-only layout when the user has the quantity-management right. Each bind fills name,
 * attribute, location, row number and quantity text, and then decides whether to show the project
 * line and the price and total fields. Project visibility depends on a shared-preferences switch
 * and on the projectId field, and price visibility depends on the isShowJe flag. Callers change
 * that state through the setters.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HistoryDJDetailsItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class HistoryDjDetailsAdapter extends BaseQuickAdapter<HistoryDJDetailsItem, BaseViewHolder> {
    private Context mContext;
    /**
     * A value above zero hides the project line on every row. Zero or a negative value lets each
     * item show its own project name.
     */
    private int projectId = 0;
    private String op_type;
    /**
     * Passed to getJeChukuAndRuku for both price and total, so one flag controls how amounts
     * display on every row.
     */
    private boolean isShowJe=true;
    public HistoryDjDetailsAdapter(Context context, String type) {
        // The layout is picked once, here, from the current rights. convert repeats the same
        // IsManageMsl check to skip price and total, so the two checks must stay in step, and a
        // later change of rights does not swap the layout.
        super(RightsHelper.IsManageMsl() ? R.layout.item_dj_details_moved_only_sl : R.layout.item_dj_details_moved, null);
        mContext = context;
        op_type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryDJDetailsItem item) {
        // For each attribute, the text comes from the value getter (getHpdres1) but visibility
        // comes from the name getter (getHpdres1Name), so a value whose name is empty stays
        // hidden. The row number is the holder position plus one, so the first row shows 1.
        helper.setText(R.id.tv_hpmc, item.getHPMC())
                .setText(R.id.tv_bm, item.getHpdres1())
                .setGone(R.id.tv_bm, DataValueHelper.getDataValue(item.getHpdres1Name(), "").equals(""))
                .setText(R.id.tv_ggxh, item.getHpdres2())
                .setGone(R.id.tv_ggxh, DataValueHelper.getDataValue(item.getHpdres2Name(), "").equals(""))
                .setText(R.id.tv_lb, item.getHpdres3())
                .setGone(R.id.tv_lb, DataValueHelper.getDataValue(item.getHpdres3Name(), "").equals(""))
                .setText(R.id.tv_kw, "库位:" + item.getKWS())
                .setGone(R.id.tv_kw, TextUtils.isEmpty(DataValueHelper.getDataValue(item.getKWS(), "")))
                .setText(R.id.tv_order, String.valueOf(helper.getPosition() + 1))
                .setText(R.id.tv_amount, DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext)) + DataValueHelper.getDataValue(item.getJLDW(), ""));
        // The project line is hidden when project management is off, when the item has no project
        // name, or when projectId is above zero.
        if(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsStartProjectManagement,false)){
            if(!TextUtils.isEmpty(item.getProjectname())&&projectId<=0) {
                helper.setText(R.id.tv_project, item.getProjectname()).setGone(R.id.tv_project, false);
            }else {
                helper.setGone(R.id.tv_project,true);
            }
        }else {
            helper.setGone(R.id.tv_project,true);
        }
        if (!RightsHelper.IsManageMsl()) {
            // Price uses getDjPoint and total uses getJePoint, so each can be rounded to a
            // different number of decimals.
            helper.setText(R.id.tv_dj, DataValueHelper.getJeChukuAndRuku(isShowJe,Double.valueOf(item.getDj()), DecimalsHelper.getDjPoint(mContext)))
                    .setText(R.id.tv_zj, DataValueHelper.getJeChukuAndRuku(isShowJe,Double.valueOf(item.getZj()), DecimalsHelper.getJePoint(mContext)));
        }

    }
    public void setShowJe(boolean isShowJe) {
        this.isShowJe = isShowJe;
        // notifyDataSetChanged rebinds every row, which is needed because isShowJe is only read
        // inside convert.
        notifyDataSetChanged();
    }
    public boolean getIsShowJe() {
        return isShowJe;
    }

    public void setOp_type(String op_type) {
        this.op_type = op_type;
    }

    /**
     * Nothing is refreshed here; the new value applies only when rows are next bound.
     */
    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
