/*
 * Renders a compact batch table row that shows only the batch code and the stock, the stock
 * formatted to the decimal places returned by DecimalsHelper.getNumPoint for the held context.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.helper.DecimalsHelper;

public class BatchSimpleListAdapter extends BaseQuickAdapter<BatchItem, BaseViewHolder> {
    private Context mContext;
    public BatchSimpleListAdapter(Context context) {
        super(R.layout.item_batch_table, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchItem item) {
        // The batch code is passed to the view as it is, with no empty-string fallback.
        helper.setText(R.id.tv_name, item.getBatchCode())
                .setText(R.id.tv_kc, DecimalsHelper.Transfloat(String.valueOf(item.getStock()), DecimalsHelper.getNumPoint(mContext)))
        ;
    }
}
