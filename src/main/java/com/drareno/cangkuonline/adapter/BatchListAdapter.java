/*
 * Renders batch rows for a batch chooser: the batch code, the stock formatted to the app's
 * decimal-place setting, and the production and expiry dates.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

public class BatchListAdapter extends BaseQuickAdapter<BatchItem, BaseViewHolder> {
    private Context mContext;
    public BatchListAdapter(Context context) {
        super(R.layout.item_chose_batch, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchItem item) {
        // A null batch code is shown as "". Stock goes through Transfloat with the precision from
        // DecimalsHelper.getNumPoint, and both dates go through getDataValueDate with 10, where
        // the supply-info rows use 16.
        helper.setText(R.id.tv_batch_name, DataValueHelper.getDataValue(item.getBatchCode(), ""))
                .setText(R.id.tv_kc, DecimalsHelper.Transfloat(String.valueOf(item.getStock()), DecimalsHelper.getNumPoint(mContext)))
                .setText(R.id.tv_productDate, DataValueHelper.getDataValueDate(item.getProductTime(), "", 10))
                .setText(R.id.tv_experitionDate, DataValueHelper.getDataValueDate(item.getExpiredTime(), "", 10))
        ;
    }
}
