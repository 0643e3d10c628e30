/*
 * Lists chosen people with name, zw, tel, department and a female or male icon. One isEdit flag
 * shows or hides the delete and modify buttons on every row together. showEditView and
 * switchEditView change that flag and then redraw all rows, because convert reads it only while
 * binding.
 */
package com.drareno.cangkuonline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.ChosePeopleItem;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.List;

public class PeopleListAdapter extends BaseQuickAdapter<ChosePeopleItem, BaseViewHolder> {
    /**
     * Shared by all rows. It defaults to false, so the list and no-argument constructors start
     * with the buttons hidden.
     */
    private boolean isEdit = false;

    public PeopleListAdapter() {
        super(R.layout.item_chose_people, null);
    }

    public PeopleListAdapter(boolean isEdit) {
        super(R.layout.item_chose_people, null);
        this.isEdit = isEdit;
    }

    public PeopleListAdapter(List<ChosePeopleItem> data) {
        super(R.layout.item_chose_people, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChosePeopleItem item) {
        // The female icon is used only when xb equals "女" exactly. A null xb becomes "" through
        // getDataValue and gets the male icon.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_zw, item.getZw())
                .setText(R.id.tv_tel, item.getTel())
                .setText(R.id.tv_dep, item.getDepName())
                .setImageResource(R.id.img_profile_photo, DataValueHelper.getDataValue(item.getXb(), "").equals("女") ? R.mipmap.icon_female : R.mipmap.icon_male)
                .setGone(R.id.delBtn, !isEdit)
                .setGone(R.id.modBtn, !isEdit);
    }

    public void showEditView(boolean isEdit) {
        this.isEdit = isEdit;
        // Without this redraw, rows already on screen would keep their old button visibility until
        // rebound.
        notifyDataSetChanged();
    }

    public void switchEditView() {
        this.isEdit = !this.isEdit;
        notifyDataSetChanged();
    }
}
