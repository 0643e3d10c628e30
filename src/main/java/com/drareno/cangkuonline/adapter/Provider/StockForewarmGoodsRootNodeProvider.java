/*
 * Binds the goods header (view type 0) in the stock-warning tree from a StockForewarmRootNode. It
 * shows the goods name with its code in parentheses, and the total count.
 */
package com.drareno.cangkuonline.adapter.Provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.Node.StockForewarmRootNode;

public class StockForewarmGoodsRootNodeProvider extends BaseNodeProvider {

    public StockForewarmGoodsRootNodeProvider() {

    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_head_stockforewarmlist;

    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        StockForewarmRootNode entity = (StockForewarmRootNode) data;
        // With hpmc "Bolt" and hpbm "B01" the title reads "Bolt(B01)"; a null field prints as
        // "null". The int total is turned into text before it is set.
        helper.setText(R.id.tv_group_name, entity.getHpmc() + "("+entity.getHpbm()+")").
                setText(R.id.tv_total, String.valueOf(entity.getTotal()))
        ;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }
}
