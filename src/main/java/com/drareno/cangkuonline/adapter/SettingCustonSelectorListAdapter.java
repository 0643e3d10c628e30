package com.drareno.cangkuonline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;

/**
 * The option values of one custom selector, one per row, each with an edit (bt_mod) and a
 * delete (bt_del) button handled by the screen as child clicks.
 */
public class SettingCustonSelectorListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SettingCustonSelectorListAdapter() {
        super(R.layout.item_setting_custom_selector_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, DataValueHelper.getDataValue(item, ""));
    }
}
