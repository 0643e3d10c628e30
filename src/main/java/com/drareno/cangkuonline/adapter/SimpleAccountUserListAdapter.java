/*
 * Shows users with name, id and group labels, plus a blacklist button. That button's look and text
 * follow the item's isStart flag: an outlined theme-colored "join" style when true, and an orange
 * gradient "detach" style when false.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.SimpleAccountUserItem;
import com.drareno.cangkuonline.helper.DataValueHelper;

public class SimpleAccountUserListAdapter extends BaseQuickAdapter<SimpleAccountUserItem, BaseViewHolder> {
    private Context mContext;
    public SimpleAccountUserListAdapter(Context mContext){
        // Starts with no data, and rows appear once a list is supplied.
        super(R.layout.item_simpleaccountuserlist,null);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, SimpleAccountUserItem item) {
        helper
                .setText(R.id.tv_name, DataValueHelper.getDataValue(item.getUserName(),""))
                .setText(R.id.tv_tel,DataValueHelper.getDataValue(item.getUserId(),""));

        Button bt_blacklist = helper.getView(R.id.bt_blacklist);
        // Both branches set background, text color and text, so a reused button never keeps the
        // other state's style.
        if (item.isStart()){//加入黑名单
            bt_blacklist.setBackgroundResource(R.drawable.shape_rectanglewithbigcorners_trans_stroke_themecolor);
            bt_blacklist.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            bt_blacklist.setText(R.string.join_blacklist);
        }else{
            bt_blacklist.setBackgroundResource(R.drawable.shape_rectanglewithbigcorners_orange_gradient);
            bt_blacklist.setTextColor(mContext.getResources().getColor(R.color.white));
            bt_blacklist.setText(R.string.detch_blacklist);
        }

        //绑定标签数据
        LabelsView labels = helper.getView(R.id.labels);
        // The labels come directly from the item's group name list.
        labels.setLabels(item.getGroupNames());
    }
}
