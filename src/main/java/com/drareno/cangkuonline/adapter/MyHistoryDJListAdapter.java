/*
 * Binds MyHistoryDJItem records to item_history_dj rows with seven text fields, cutting the date
 * down to its first ten characters. It then styles the tv_type label and the tagView strip
 * according to the item's mType.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.MyHistoryDJItem;

public class MyHistoryDJListAdapter extends BaseQuickAdapter<MyHistoryDJItem, BaseViewHolder> {
    private Context mContext;

    public MyHistoryDJListAdapter(Context mContext) {
        super(R.layout.item_history_dj, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHistoryDJItem item) {
        // A null mvdt is shown as empty. A non-null mvdt keeps only its leading ten characters and
        // must be at least that long for substring to succeed.
        helper.setText(R.id.tv_dh, item.getMvdh())
                .setText(R.id.tv_date, item.getMvdt() == null ? "" : item.getMvdt().substring(0, 10))
                .setText(R.id.tv_ckmc, item.getCkName())
                .setText(R.id.tv_type, item.getActType())
                .setText(R.id.tv_lrr, item.getLrr())
                .setText(R.id.tv_lrsj, item.getLrsj())
                .setText(R.id.tv_details, item.getHpDetails());

        View tagView = helper.getView(R.id.tagView);

        TextView tv_type = (TextView) helper.getView(R.id.tv_type);
        // 1: 入库, 2: 出库, 0: 盘点
        switch (item.getMType()) {
            case 1:
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rk_biaoqian));
                tv_type.setTextColor(mContext.getResources().getColor(R.color.rk_color));
                tagView.setBackgroundColor(mContext.getResources().getColor(R.color.rk_color));
                break;
            case 2:
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ck_biaoqian));
                tv_type.setTextColor(mContext.getResources().getColor(R.color.ck_color));
                tagView.setBackgroundColor(mContext.getResources().getColor(R.color.ck_color));
                break;
            case 0:
                tv_type.setVisibility(View.INVISIBLE);
                tagView.setBackgroundColor(mContext.getResources().getColor(R.color.pd_color));
                break;
            default:
                tv_type.setVisibility(View.VISIBLE);
                break;
        }
    }
}
