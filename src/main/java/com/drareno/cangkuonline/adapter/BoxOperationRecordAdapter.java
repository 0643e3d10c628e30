/*
 * Renders box operation records: an action line that adds the detail after a full-width colon when
 * there is one, the time, and the operator, which is hidden when empty.
 */
package com.drareno.cangkuonline.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.BoxOperationRecordItem;

public class BoxOperationRecordAdapter extends BaseQuickAdapter<BoxOperationRecordItem, BaseViewHolder> {

    public BoxOperationRecordAdapter() {
        super(R.layout.item_box_operation_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxOperationRecordItem item) {
        // The operator view is hidden when the operator is null or empty, and nulls become "" for
        // display.
        helper.setText(R.id.tv_record_action, buildAction(item))
                .setText(R.id.tv_record_time, valueOrEmpty(item.getTime()))
                .setText(R.id.tv_record_operator, valueOrEmpty(item.getOperator()))
                .setGone(R.id.tv_record_operator, TextUtils.isEmpty(item.getOperator()));
    }

    /**
     * Example: action "Sealed" with detail "box 3" gives "Sealed：box 3"; an empty detail gives
     * "Sealed", and a null action with a detail gives "：box 3".
     */
    private String buildAction(BoxOperationRecordItem item) {
        if (TextUtils.isEmpty(item.getDetail())) {
            return valueOrEmpty(item.getAction());
        }
        return valueOrEmpty(item.getAction()) + "：" + item.getDetail();
    }

    private String valueOrEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
