/*
 * Shows backlog entries as RecyclerView rows, each holding a title, a count and an icon resource
 * taken straight from the item.
 */
package com.drareno.cangkuonline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.BackloglistItem;

import java.util.List;

public class BacklogListAdapter extends BaseQuickAdapter<BackloglistItem, BaseViewHolder> {

    public BacklogListAdapter() {
        super(R.layout.item_backlog_list, null);
    }

    /**
     * Starts with the given list; the no-argument constructor starts empty and expects data to be
     * set later.
     */
    public BacklogListAdapter(List<BackloglistItem> mArray) {
        super(R.layout.item_backlog_list, mArray);
    }

    @Override
    protected void convert(BaseViewHolder helper, BackloglistItem item) {
        // The count is turned into text with String.valueOf, because an int passed to setText
        // would be looked up as a resource id.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_num, String.valueOf(item.getNum()))
                .setImageResource(R.id.img, item.getmIconRes());
    }
}
