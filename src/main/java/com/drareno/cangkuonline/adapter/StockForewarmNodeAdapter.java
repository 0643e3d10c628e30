package com.drareno.cangkuonline.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.drareno.cangkuonline.adapter.Node.StockForewarmRootNode;
import com.drareno.cangkuonline.adapter.Provider.StockForewarmGoodsRootNodeProvider;
import com.drareno.cangkuonline.adapter.Provider.StockForewarmItemNodeProvider;
import com.drareno.cangkuonline.entity.StockForewarmItem;

import java.util.List;

/**
 * Stock warnings grouped by goods: a StockForewarmRootNode header (type 0) per item, followed by
 * its StockForewarmItem rows (type 1), one per warehouse.
 */
public class StockForewarmNodeAdapter extends BaseNodeAdapter {

    public StockForewarmNodeAdapter() {
        addFullSpanNodeProvider(new StockForewarmGoodsRootNodeProvider());
        addNodeProvider(new StockForewarmItemNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // The values match getItemViewType of the two providers.
        BaseNode node = data.get(position);
        if (node instanceof StockForewarmRootNode) {
            return 0;
        } else if (node instanceof StockForewarmItem) {
            return 1;
        }
        return -1;
    }
}
