/*
 * Binds a list of menu buttons, each showing a title and an icon resource. It can start empty or
 * with a given list.
 */
package com.drareno.cangkuonline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HomeBtnListItem;

import java.util.List;

public class ScrapBtnListAdapter extends BaseQuickAdapter<HomeBtnListItem, BaseViewHolder> {
    public ScrapBtnListAdapter() {
        super(R.layout.item_scrap_btn_list, null);
    }

    public ScrapBtnListAdapter(List<HomeBtnListItem> data) {
        super(R.layout.item_scrap_btn_list,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeBtnListItem item) {
        // getmIconRes must return a drawable resource id.
        helper
                .setText(R.id.tv_title,item.getTitle())
                .setImageResource(R.id.img,item.getmIconRes());

    }


}
