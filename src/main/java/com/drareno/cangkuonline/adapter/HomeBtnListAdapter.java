/*
 * Binds HomeBtnListItem entries to item_home_btn_list rows by setting the title text and the icon
 * drawable resource. The no-argument constructor starts with no data, while the other takes an
 * initial list.
 */
package com.drareno.cangkuonline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HomeBtnListItem;

import java.util.List;

public class HomeBtnListAdapter extends BaseQuickAdapter<HomeBtnListItem, BaseViewHolder> {

    public HomeBtnListAdapter() {
        super(R.layout.item_home_btn_list, null);
    }

    public HomeBtnListAdapter(List<HomeBtnListItem> data) {
        super(R.layout.item_home_btn_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBtnListItem item) {
        helper.setText(R.id.tv_title,item.getTitle()).setImageResource(R.id.img,item.getmIconRes());
    }

}
