/*
 * Binds a safe stock setting row: warehouse name, upper and lower limits, and an edit button.
 * Missing limits show "-". The edit button needs the hp_edit right.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.SafeStockItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;

public class SafeStockSettingListAdapter extends BaseQuickAdapter<SafeStockItem, BaseViewHolder> {
    private Context mContext;

    public SafeStockSettingListAdapter(Context context) {
        super(R.layout.item_safe_stock_setting, null);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, SafeStockItem item) {
        // A warehouse id above zero is drawn dark grey (#222222); an id of zero or below is drawn
        // blue (#4083FF). setVisible keeps the edit button's space when hidden, so rows stay
        // aligned.
        helper
                .setText(R.id.tv_name,item.getCkmc())
                .setTextColor(R.id.tv_name, Color.parseColor(item.getCkid()>0?"#222222":"#4083FF"))
                .setText(R.id.tv_sx, DataValueHelper.getDataValue(item.getUpperLimit(),"-"))
                .setText(R.id.tv_xx,DataValueHelper.getDataValue(item.getLowerLimit(),"-"))
                .setVisible(R.id.bt_mod, RightsHelper.isHaveRight(RightsHelper.hp_edit))
                ;

    }


}
