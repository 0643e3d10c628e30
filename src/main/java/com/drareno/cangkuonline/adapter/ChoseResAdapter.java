package com.drareno.cangkuonline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;

/**
 * Rows of plain option strings to pick from; each row shows the string itself, with "" for null.
 * It uses the same single-name row as the warehouse picker.
 */
public class ChoseResAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChoseResAdapter() {
        super(R.layout.item_choseck, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, DataValueHelper.getDataValue(item, ""));
    }
}
