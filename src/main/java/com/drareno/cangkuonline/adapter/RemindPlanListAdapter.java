/*
 * Binds reminder plan rows: the reminder name, its description, the creation time with 'T'
 * replaced by a space, and an enabled or disabled label chosen from isEnable.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.RemindPlanListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;

public class RemindPlanListAdapter extends BaseQuickAdapter<RemindPlanListItem, BaseViewHolder> {
    private Context mContext;

    public RemindPlanListAdapter(Context context) {
        // The data argument is null, so rows are supplied later.
        super(R.layout.item_remindlist_planlist, null);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, RemindPlanListItem item) {
        // The enabled and disabled labels take opposite visibility, so exactly one of them shows
        // on each row.
        helper
                .setText(R.id.tv_name,DataValueHelper.getDataValue(item.getMatter(),""))
                .setText(R.id.tv_content,DataValueHelper.getDataValue(item.getDescription(),""))
                .setGone(R.id.tv_enabling,!item.isEnable())
                .setGone(R.id.tv_disabled,item.isEnable())
                .setText(R.id.tv_lrsj,DataValueHelper.getDataValue(item.getCreateTime(),"").replaceAll("T"," "));
    }


}
