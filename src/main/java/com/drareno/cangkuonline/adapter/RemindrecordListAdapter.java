/*
 * Binds pushed reminder records: title, goods range, condition (hidden when empty) and push time
 * with 'T' replaced by a space. isNeedHandle decides whether the handling controls appear.
 * isHandle then chooses between the pending state (label plus handle button) and the handled state
 * (label plus view-record button).
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.RemindRecordListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;

public class RemindrecordListAdapter extends BaseQuickAdapter<RemindRecordListItem, BaseViewHolder> {
    private Context mContext;

    public RemindrecordListAdapter(Context context) {
        super(R.layout.item_remindlist_pushlist, null);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, RemindRecordListItem item) {
        helper
                .setText(R.id.tv_name,DataValueHelper.getDataValue(item.getTitle(),""))
                .setText(R.id.tv_hpRange,DataValueHelper.getDataValue(item.getHpInfo(),""))
                .setText(R.id.tv_condition,DataValueHelper.getDataValue(item.getConditionInfo(),""))
                .setGone(R.id.layout_condition,TextUtils.isEmpty(DataValueHelper.getDataValue(item.getConditionInfo(),"")))
                .setText(R.id.tv_lrsj,DataValueHelper.getDataValue(item.getPushDate(),"").replaceAll("T"," "));
        // For example, needHandle true and handle false shows the pending label and the handle
        // button, and hides the handled label and the view-record button.
        if (item.isNeedHandle()) {
            helper
                    .setGone(R.id.tv_pendingHandle,item.isHandle())
                    .setGone(R.id.tv_handled,!item.isHandle())
                    .setGone(R.id.bt_handle,item.isHandle())
                    .setGone(R.id.bt_viewRecord,!item.isHandle());
        }else {
            // Records that need no handling hide all four controls.
            helper
                    .setGone(R.id.tv_pendingHandle,true)
                    .setGone(R.id.tv_handled,true)
                    .setGone(R.id.bt_handle,true)
                    .setGone(R.id.bt_viewRecord,true);
        }

    }


}
