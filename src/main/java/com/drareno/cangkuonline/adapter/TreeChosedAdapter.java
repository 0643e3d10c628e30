/*
 * Shows each chosen tree node, given as a map, as a row with its "name" entry. DataValueHelper
 * receives an empty-string default for a missing or null value.
 */
package com.drareno.cangkuonline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.Map;

public class TreeChosedAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {


    public TreeChosedAdapter(){
        super(R.layout.item_tree_chosed);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(R.id.item_name, DataValueHelper.getDataValue(item.get("name"),""));
    }
}
