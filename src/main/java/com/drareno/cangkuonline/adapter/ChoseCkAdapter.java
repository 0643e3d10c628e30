/*
 * Binds each CkItem to a single text row that shows its name, or an empty string when the name is
 * missing. The adapter is built without data, which is supplied later through the base adapter.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CkItem;
import com.drareno.cangkuonline.helper.DataValueHelper;

public class ChoseCkAdapter extends BaseQuickAdapter<CkItem, BaseViewHolder> {
    private Context mContext;

    public ChoseCkAdapter(Context mContext) {
        super(R.layout.item_choseck, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CkItem item) {
        helper.setText(R.id.tv_name, DataValueHelper.getDataValue(item.getCkName(), ""));
    }
}
