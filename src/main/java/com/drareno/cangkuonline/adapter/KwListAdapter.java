/*
 * Binds each KwItem to an item_kw row showing its name, its current quantity rounded to the
 * context's number decimal places, and its last time shortened by DateHelper.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

public class KwListAdapter extends BaseQuickAdapter<KwItem, BaseViewHolder> {

    private Context mContext;

    public KwListAdapter(Context context) {
        super(R.layout.item_kw, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KwItem item) {
        // Name and time fall back to an empty string through getDataValue. The time has each T
        // replaced by a space so that an ISO-style value with a T separator fits the yyyy-MM-dd
        // HH:mm:ss pattern handed to DateHelper.
        helper.setText(R.id.tv_name, DataValueHelper.getDataValue(item.getName(), ""))
                .setText(R.id.tv_kc, DecimalsHelper.Transfloat(String.valueOf(item.getCurrNum()), DecimalsHelper.getNumPoint(mContext)))
                .setText(R.id.tv_lastIn, DateHelper.getStringShortDateTodayAndDate(
                        "yyyy-MM-dd HH:mm:ss",
                        DataValueHelper.getDataValue(item.getTime(), "").replace("T", " ")));

    }
}
