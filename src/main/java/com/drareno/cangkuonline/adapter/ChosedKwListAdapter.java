/*
 * Shows each KwItem in an item_chosed_kwlist row: its name, current stock, time and num.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

public class ChosedKwListAdapter extends BaseQuickAdapter<KwItem,BaseViewHolder> {
    private Context mContext;

    public ChosedKwListAdapter(Context mContext) {
        super(R.layout.item_chosed_kwlist,null);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, KwItem item) {
        // tv_kc formats String.valueOf(currNum) to getNumPoint decimals. tv_rktime replaces every
        // "T" with a space, so an ISO 8601 date-time reads with a space between date and time.
        helper.setText(R.id.tv_kw,DataValueHelper.getDataValue(item.getName(),""))
                .setText(R.id.tv_kc,DecimalsHelper.Transfloat(String.valueOf(item.getCurrNum()),DecimalsHelper.getNumPoint(mContext)))
                .setText(R.id.tv_rktime,DataValueHelper.getDataValue(item.getTime(),"").replace("T"," "))
                .setText(R.id.tv_num,DecimalsHelper.subZeroAndDot(item.getNum()));



    }
}
