/*
 * Shows each CkDescribeItem as a statistics row: name, count, msl and amount. The amount column
 * depends on rights.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CkDescribeItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;

public class CkDescribeAdapter  extends BaseQuickAdapter<CkDescribeItem, BaseViewHolder> {
    private Context mContext;
    public CkDescribeAdapter(Context mContext) {
        super(R.layout.item_statistics_home_ck_describe,null);
        this.mContext=mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, CkDescribeItem item) {
        // The amount column's gone test reduces to IsManageMsl() or not having cw_tj. For example,
        // IsManageMsl false with cw_tj held gives false || (true && false) = false, so the amount
        // shows; any other combination hides it.
        helper.setText(R.id.tv_value1, DataValueHelper.getDataValue(item.getCkname(),""))
                .setGone(R.id.tv_value4,RightsHelper.IsManageMsl()||!RightsHelper.IsManageMsl()&&!RightsHelper.isHaveRight(RightsHelper.cw_tj));
        // A count that falls back gives 0. msl and amount are both formatted with
        // DecimalsHelper.MoneyTrans.
        helper.setText(R.id.tv_value2, String.valueOf(DataValueHelper.getDataValueInt(item.getCount(), 0)))
                .setText(R.id.tv_value3, DecimalsHelper.MoneyTrans(item.getMsl()))
                .setText(R.id.tv_value4, DecimalsHelper.MoneyTrans(item.getAmount()));
    }
}
