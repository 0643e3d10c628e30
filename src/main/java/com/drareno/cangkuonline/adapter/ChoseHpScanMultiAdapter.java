/*
 * Binds one row per goods item offered when a scan matches several goods, showing name, code,
 * model and stock. Missing text falls back to an empty string and missing stock to "0", which is
 * then formatted to the decimal count from DecimalsHelper.getNumPoint.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

public class ChoseHpScanMultiAdapter extends BaseQuickAdapter<HpListItem, BaseViewHolder> {
    private final Context mContext;

    public ChoseHpScanMultiAdapter(Context mContext) {
        super(R.layout.item_scan_multi_hp_chose, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, HpListItem item) {
        holder.setText(R.id.tv_name,DataValueHelper.getDataValue(item.getHPMC(),""))
                .setText(R.id.tv_code,DataValueHelper.getDataValue(item.getHPBM(),""))
                .setText(R.id.tv_model,DataValueHelper.getDataValue(item.getGGXH(),""))
                .setText(R.id.tv_stock, DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getKcsl(),"0"), DecimalsHelper.getNumPoint(mContext)));
    }
}
