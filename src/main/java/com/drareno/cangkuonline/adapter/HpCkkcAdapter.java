/*
 * Fills each row with the ckmc and kcsl entries of a map, using the layout id that the caller
 * passes in through CommonAdapter.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.widget.TextView;

import com.drareno.cangkuonline.R;

import java.util.List;
import java.util.Map;

public class HpCkkcAdapter extends CommonAdapter<Map<String, Object>> {
    public HpCkkcAdapter(Context mContext, List<Map<String, Object>> list, int layoutId) {
        super(mContext, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Map<String, Object> item) {
        TextView ckmcTextView = (TextView) holder.getView(R.id.ckTextView);
        TextView kcslTextView = (TextView) holder.getView(R.id.numTextView);
        // String.valueOf turns both a missing key and a null value into the text "null", which the
        // check below replaces with an empty string. A number is shown in its default string form.
        String ckmc = String.valueOf(item.get("ckmc"));
        ckmcTextView.setText(ckmc == null || ckmc.equals("null") ? "" : ckmc);

        String kcsl = String.valueOf(item.get("kcsl"));
        kcslTextView.setText(kcsl == null || kcsl.equals("null") ? "" : kcsl);
    }
}
