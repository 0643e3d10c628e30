/*
 * Fills one bottom-sheet detail row from a map with "name" and "value" keys. A row with an empty
 * name shows only the divider line; otherwise the name and value are shown without the divider.
 */
package com.drareno.cangkuonline.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.Map;

public class HpMovedOrderListAdapter extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {

    public HpMovedOrderListAdapter() {
        super(R.layout.item_bottomsheet_hpinfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,Object> item) {
        String itemName=DataValueHelper.getDataValue(item.get("name"),"");
        if(TextUtils.isEmpty(itemName)){
            helper.setGone(R.id.layout_main,true)
                    .setGone(R.id.line,false);
        }else{
            // The row named by R.string.dh gets its value colored blue. Every other row sets black
            // explicitly, because reused holders would otherwise keep the blue.
            if(itemName.equals(getContext().getString(R.string.dh))){
                helper.setTextColorRes(R.id.item_value,R.color.blue);
            }else{
                helper.setTextColorRes(R.id.item_value,R.color.text_black);
            }
            helper.setGone(R.id.layout_main,false).setGone(R.id.line,true)
                    .setText(R.id.item_name,itemName)
                    .setText(R.id.item_value,DataValueHelper.getDataValue(item.get("value"),""));
        }
    }
}
