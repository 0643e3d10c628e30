package com.drareno.cangkuonline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;

/**
 * One type name per row with an edit (bt_mod) and a delete (bt_del) button; the screens register
 * both as child clicks and read the name back from getData.
 */
public class PurchaseTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PurchaseTypeAdapter() {
        super(R.layout.item_purchase_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, DataValueHelper.getDataValue(item, ""));
    }
}
