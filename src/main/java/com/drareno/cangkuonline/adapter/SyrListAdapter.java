/*
 * Shows each JSONObject as a one-line row whose name view holds the object's "name" value, read
 * through DataValueHelper, for a simple pick list of people.
 */
package com.drareno.cangkuonline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;

import org.json.JSONObject;

public class SyrListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {


    public SyrListAdapter() {
        super(R.layout.item_chose_people_simple);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.name, DataValueHelper.getDataValueByJsonObject(item, "name"));
    }
}
