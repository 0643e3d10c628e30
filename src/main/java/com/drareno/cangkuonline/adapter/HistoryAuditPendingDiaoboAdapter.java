/*
 * Shows each HistoryDiaoBoItem as one row of the item_diaobo_audit_pending layout. Each row shows
 * mvdh, the date part of mvdt, sckName and dckName in the diaochu and diaoru views, and hpnames.
 * The adapter starts with no data, and rows appear once a list is given to the BaseQuickAdapter.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HistoryDiaoBoItem;

public class HistoryAuditPendingDiaoboAdapter extends BaseQuickAdapter<HistoryDiaoBoItem, BaseViewHolder> {
    private Context mContext;

    public HistoryAuditPendingDiaoboAdapter(Context mContext) {
        super(R.layout.item_diaobo_audit_pending, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryDiaoBoItem item) {
        // A null mvdt is shown as empty. Otherwise only its first ten characters are kept, and a
        // non-null value shorter than ten characters makes substring throw.
        helper.setText(R.id.dh, item.getMvdh())
                .setText(R.id.dateTextView, item.getMvdt() == null ? "" : item.getMvdt().substring(0, 10))
                .setText(R.id.diaochuTextView, item.getSckName())
                .setText(R.id.diaoruTextView, item.getDckName())
                .setText(R.id.hpDetails, item.getHpnames());
    }
}
