/*
 * Lists the requirement orders related to a purchase order, showing only each item's requireno in
 * tv_dh. The status view is hidden on every row. The data list is supplied at construction.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.PurchaseOrderRelatedOrderItem;

import java.util.List;

/**
 * 采购需求
 */
public class PurchaseOrderRelatedOrderListAdapter extends BaseQuickAdapter<PurchaseOrderRelatedOrderItem, BaseViewHolder> {
    private Context mContext;

    public PurchaseOrderRelatedOrderListAdapter(List<PurchaseOrderRelatedOrderItem> data, Context context) {
        super(R.layout.item_relatedorder_purchaserequirement_details, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseOrderRelatedOrderItem item) {
        // tv_status is hidden unconditionally, so no status appears for any related order.
        helper.setText(R.id.tv_dh, item.getRequireno())
                .setGone(R.id.tv_status, true);
    }


}
