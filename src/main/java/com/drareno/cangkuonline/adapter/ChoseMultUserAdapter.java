/*
 * Binds each map row's "name" to a label and its "check" flag to a checkbox. It has no click
 * handling; the checked state lives only in the maps.
 */
package com.drareno.cangkuonline.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.Map;

//多选对话框适配器
public class ChoseMultUserAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    public ChoseMultUserAdapter() {
        super(R.layout.item_chose_mult);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(R.id.item_name, DataValueHelper.getDataValue(item.get("name"), ""));
        // The checkbox is set on every bind, reading false when "check" is absent, so recycled
        // rows never keep another row's state.
        boolean isCheck = DataValueHelper.getDataValueBoolean(item.get("check"), false);
        CheckBox ck = (CheckBox) helper.getView(R.id.item_ck);
        ck.setChecked(isCheck);
    }
}
