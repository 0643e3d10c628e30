/*
 * Renders bill-of-materials lines: the item name, the quantity formatted to the app-wide decimal
 * setting, and the item code and specification lines, each hidden when empty.
 */
package com.drareno.cangkuonline.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.BomListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

public class BomListAdapter extends BaseQuickAdapter<BomListItem, BaseViewHolder> {

    public BomListAdapter() {
        super(R.layout.item_bomlist, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BomListItem item) {
        // The decimal-place count comes from MyApplication rather than from a Context. setGone is
        // tested on the raw getters, so a null code or spec hides its view as well as an empty
        // one.
        helper.setText(R.id.tv_name, DataValueHelper.getDataValue(item.getHpmc(), ""))
                .setText(R.id.tv_num, DecimalsHelper.Transfloat(String.valueOf(item.getBl()), MyApplication.getInstance().getNumPoint()))
                .setText(R.id.tv_bm, DataValueHelper.getDataValue(item.getHpbm(), ""))
                .setGone(R.id.tv_bm,TextUtils.isEmpty(item.getHpbm()))
                .setText(R.id.tv_ggxh, DataValueHelper.getDataValue(item.getGgxh(), ""))
                .setGone(R.id.tv_ggxh,TextUtils.isEmpty(item.getGgxh()))
        ;
    }
}
