/*
 * Shows a list of selectable people as rows that each show only the person's name.
 */
package com.drareno.cangkuonline.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.ChoseShrPeopleItem;

import java.util.List;

public class ChoseAddAdapter extends BaseQuickAdapter<ChoseShrPeopleItem, BaseViewHolder> {

    public ChoseAddAdapter() {
        super(R.layout.item_chose_add, null);
    }

    public ChoseAddAdapter(List<ChoseShrPeopleItem> mArray) {
        super(R.layout.item_chose_add, mArray);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseShrPeopleItem item) {
        // Only the name is bound; any other field of the item is not shown.
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
    }

}
