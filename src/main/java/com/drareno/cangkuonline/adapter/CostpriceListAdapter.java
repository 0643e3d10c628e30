/*
 * Shows each CostpriceListItem as one row of cost price figures with its title.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CostpriceListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;

public class CostpriceListAdapter extends BaseQuickAdapter<CostpriceListItem,BaseViewHolder> {
    private Context mContext;


    public CostpriceListAdapter(Context mContext) {
        super(R.layout.item_costpricelist,null);
        this.mContext=mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, CostpriceListItem item) {
        // In order, tv_value1 through tv_value6 show the average, one-month low, three-month low,
        // recent rk, one-month high and three-month high cbj. Each value goes through
        // getDataValueByFromDecimal with "--" as the fallback, and the title also falls back to
        // "--".
        helper.setText(R.id.tv_value1, DataValueHelper.getDataValueByFromDecimal(item.getAvgcbj(),"--"))
                .setText(R.id.tv_value2,DataValueHelper.getDataValueByFromDecimal(item.getOnemonthlowcbj(),"--"))
                .setText(R.id.tv_value3,DataValueHelper.getDataValueByFromDecimal(item.getThreemonthlowcbj(),"--"))
                .setText(R.id.tv_value4,DataValueHelper.getDataValueByFromDecimal(item.getRecentrkcbj(),"--"))
                .setText(R.id.tv_value5,DataValueHelper.getDataValueByFromDecimal(item.getOnemonthheightcbj(),"--"))
                .setText(R.id.tv_value6,DataValueHelper.getDataValueByFromDecimal(item.getThreemonthheightcbj(),"--"))
                .setText(R.id.tv_ckName,DataValueHelper.getDataValue(item.getTitle(),"--"));


    }
}
