/*
 * Shows a list of choices held as maps, each row taking its text from the name key and showing the
 * check image only when the checked key reads as true.
 */
package com.drareno.cangkuonline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.Map;

public class LanguageListAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public LanguageListAdapter() {
        super(R.layout.item_chose_selected, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Map<String, Object> item) {
        // Missing keys fall back through getDataValue: no name gives an empty label, and no
        // checked value counts as false, which hides the image.
        holder.setText(R.id.tv_name, DataValueHelper.getDataValue(item.get("name"), ""))
                .setGone(R.id.img, !DataValueHelper.getDataValueBoolean(item.get("checked"), false));
    }

}
