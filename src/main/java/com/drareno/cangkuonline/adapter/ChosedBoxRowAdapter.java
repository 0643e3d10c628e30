/*
 * Binds one box row with its box number and quantity, showing "-" for a missing value. The delete
 * button is registered as a child click view, so its clicks go to whatever item child click
 * listener the owning code sets. showDeleteAction hides that button when false.
 */
package com.drareno.cangkuonline.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.ChosedBoxRowItem;

public class ChosedBoxRowAdapter extends BaseQuickAdapter<ChosedBoxRowItem, BaseViewHolder> {
    /**
     * Read on each bind, so a change only shows on rows bound after it.
     */
    private boolean showDeleteAction = true;

    public ChosedBoxRowAdapter() {
        super(R.layout.item_chosed_box_row);
        // Registering the id makes taps on the delete view reach the item child click listener.
        addChildClickViewIds(R.id.tv_delete_box);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChosedBoxRowItem item) {
        helper.setText(R.id.tv_box_no, valueOrPlaceholder(item.getBoxNo()))
                .setText(R.id.tv_box_quantity, valueOrPlaceholder(item.getQuantity()))
                .setGone(R.id.tv_delete_box, !showDeleteAction);
    }

    private String valueOrPlaceholder(String value) {
        // Turns null and "" into "-".
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    public void setShowDeleteAction(boolean showDeleteAction) {
        this.showDeleteAction = showDeleteAction;
    }
}
