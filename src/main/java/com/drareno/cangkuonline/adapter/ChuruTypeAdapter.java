/*
 * Shows each ChurukuTypeItem in an item_setting_type_churuku row, with its system marker, delete
 * button, prefix and description chosen per item.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.ChurukuTypeItem;

public class ChuruTypeAdapter extends BaseQuickAdapter<ChurukuTypeItem,BaseViewHolder> {


    private Context mContext;


    public ChuruTypeAdapter(Context mContext) {
        super(R.layout.item_setting_type_churuku,null);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChurukuTypeItem item) {
        // A default item shows tv_system and hides bt_del; a non-default item does the reverse.
        // The prefix line reads the prev string + ":" + preix and is gone when preix is empty.
        // tv_tips is gone when describle is empty.
        helper.setText(R.id.tv_name,item.getName())
                .setGone(R.id.tv_system,!item.isDefault())
                .setGone(R.id.bt_del,item.isDefault())
                .setText(R.id.tv_prev,mContext.getResources().getString(R.string.prev)+":"+item.getPreix())
                .setGone(R.id.tv_prev, TextUtils.isEmpty(item.getPreix()))
                .setText(R.id.tv_tips,item.getDescrible())
                .setGone(R.id.tv_tips, TextUtils.isEmpty(item.getDescrible()));
    }
}
