/*
 * Renders HistoryDiaoBoItem records into item_history_diaobo rows with the same five fields as the
 * audit-pending list, filling in only the text. The list starts empty and is filled later through
 * the BaseQuickAdapter data methods.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HistoryDiaoBoItem;

public class HistoryDiaoBoListAdapter extends BaseQuickAdapter<HistoryDiaoBoItem, BaseViewHolder> {
    private Context mContext;

    public HistoryDiaoBoListAdapter(Context mContext) {
        super(R.layout.item_history_diaobo, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryDiaoBoItem item) {
        // The date text is the leading ten characters of mvdt, or empty when mvdt is null. A
        // non-null mvdt must be at least ten characters long, or substring throws.
        helper.setText(R.id.dh, item.getMvdh())
                .setText(R.id.dateTextView, item.getMvdt() == null ? "" : item.getMvdt().substring(0, 10))
                .setText(R.id.diaochuTextView, item.getSckName())
                .setText(R.id.diaoruTextView, item.getDckName())
                .setText(R.id.hpDetails, item.getHpnames());
    }
}
