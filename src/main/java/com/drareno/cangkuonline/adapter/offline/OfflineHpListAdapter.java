/*
 * Binds each item map to a row of item_hplist_offline showing name, code, spec, category and
 * current stock, with empty text or "0" stock for missing values. Unlike the choose adapters it
 * needs no context or document id and does no quantity lookup.
 */
package com.drareno.cangkuonline.adapter.offline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.List;
import java.util.Map;

/**
 *  物品列表的adapter
 *
 */
public class OfflineHpListAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {


    /**
     * Rows given here become the adapter's initial data; the no-argument constructor starts with
     * none.
     */
    public OfflineHpListAdapter( List<Map<String, Object>> mlistdate) {
        super(R.layout.item_hplist_offline,mlistdate);
    }

    public OfflineHpListAdapter() {
        super(R.layout.item_hplist_offline);

    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(R.id.itemname, DataValueHelper.getDataValue(item.get("hpmc"),"") )
                .setText(R.id.itemcode, DataValueHelper.getDataValue(item.get("hpbm"),"") )
                .setText(R.id.itemggxh, DataValueHelper.getDataValue(item.get("ggxh"),"") )
                .setText(R.id.itemlb, DataValueHelper.getDataValue(item.get("lbs"),"")  )
                .setText(R.id.itemnum, DataValueHelper.getDataValue(item.get("CurrKC"),"0") );


    }

}
