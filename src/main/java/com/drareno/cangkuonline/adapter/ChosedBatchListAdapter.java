/*
 * Lists chosen batches with their batch code, stock, production and expiry dates, and chosen
 * quantity. The stock is formatted to the number of decimals that DecimalsHelper.getNumPoint
 * returns for the stored context.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

public class ChosedBatchListAdapter extends BaseQuickAdapter<BatchItem, BaseViewHolder> {
    private Context mContext;

    public ChosedBatchListAdapter(Context context) {
        super(R.layout.item_chosed_batchlist, null);
        // The context is only used to look up the decimal setting on each bind.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchItem item) {
        helper.setText(R.id.tv_batch, DataValueHelper.getDataValue(item.getBatchCode(), ""))
                .setText(R.id.tv_kc, DecimalsHelper.Transfloat((item.getStock() + ""), DecimalsHelper.getNumPoint(mContext)))
                .setText(R.id.tv_productDate, DataValueHelper.getDataValueDate(item.getProductTime(), "", 10))
                .setText(R.id.tv_experitionDate, DataValueHelper.getDataValueDate(item.getExpiredTime(), "", 10))
                .setText(R.id.tv_num, DecimalsHelper.subZeroAndDot(item.getNum()));

    }
}
