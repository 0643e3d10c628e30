/*
 * Lists plain strings, writing each one into the textview_popup TextView of the row layout whose
 * resource id the caller passes to CommonAdapter.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.widget.TextView;

import com.drareno.cangkuonline.R;

import java.util.List;

public class HistorySearchAdapter extends CommonAdapter<String> {
    public HistorySearchAdapter(Context mContext,  List<String> dataList, int resourceId) {
        super(mContext, dataList, resourceId);
    }

    @Override
    public void convert(ViewHolder holder, String name) {
        ((TextView) holder.getView(R.id.textview_popup)).setText(name);
    }
}
