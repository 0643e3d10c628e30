/*
 * Shows one row per JSONObject with its "name", "account" and "bank" values.
 */
package com.drareno.cangkuonline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;

import org.json.JSONObject;

public class ChosePayInfoAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public ChosePayInfoAdapter() {
        // The adapter starts with no data.
        super(R.layout.item_chose_pay_info, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        // Each value is read with DataValueHelper.getDataValueByJsonObject under the named key.
        helper.setText(R.id.tv_account_name, DataValueHelper.getDataValueByJsonObject(item, "name"))
                .setText(R.id.tv_account, DataValueHelper.getDataValueByJsonObject(item, "account"))
                .setText(R.id.tv_account_bank, DataValueHelper.getDataValueByJsonObject(item, "bank"))
        ;
    }
}
