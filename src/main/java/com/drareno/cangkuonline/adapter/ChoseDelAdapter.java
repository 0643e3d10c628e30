/*
 * Binds ChoseShrPeopleItem rows to a layout that shows only each person's name. One constructor
 * starts empty so data can be loaded later, the other takes the initial list; both use the same
 * row layout.
 */
package com.drareno.cangkuonline.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.ChoseShrPeopleItem;

import java.util.List;

public class ChoseDelAdapter extends BaseQuickAdapter<ChoseShrPeopleItem, BaseViewHolder> {
    public ChoseDelAdapter() {
        super(R.layout.item_chose_del, null);

    }

    public ChoseDelAdapter(List<ChoseShrPeopleItem> data) {
        super(R.layout.item_chose_del, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseShrPeopleItem item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
    }
}
