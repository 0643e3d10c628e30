/*
 * Binds HistoryDJItem records for a history list with a copy action. Each row shows the document
 * number, date, warehouse, type, entry person, entry time and goods details, and is colour-coded
 * by mType. mType also decides whether copy or details is offered. isItemHeader and getGroupName
 * group rows by the date prefix of mvdt, so a caller can draw date headers over the current list.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HistoryDJItem;

public class HistoryDJListAdapter extends BaseQuickAdapter<HistoryDJItem, BaseViewHolder> {
    private Context mContext;

    public HistoryDJListAdapter(Context context) {
        super(R.layout.item_history_dj_copy, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryDJItem item) {
        // A null mvdt gives an empty date; otherwise its first ten characters are used, so it
        // needs at least ten characters.
        String date = "";
        if (item.getMvdt() != null) {
            date = item.getMvdt().substring(0, 10);
        }

        // In lrsj, every "T" is replaced by a space, so "…T…" timestamps read as date and time.
        // replaceAll is called directly, so lrsj must be non-null here, unlike mvdt.
        helper.setText(R.id.tv_dh, item.getMvdh())
                .setText(R.id.tv_date, date)
                .setText(R.id.tv_ckmc, item.getCkName())
                .setText(R.id.tv_type, item.getActType())
                .setText(R.id.tv_lrr, item.getLrr())
                .setText(R.id.tv_lrsj, item.getLrsj().replaceAll("T", " "))
                .setText(R.id.tv_details, item.getHpDetails());

        View tagView = helper.getView(R.id.tagView);
        TextView typeTv = helper.getView(R.id.tv_type);

        // Each branch sets the label's visibility itself, because case 0 hides it and rows are
        // recycled.
        switch (item.getMType()) {
            // For 2 and 1, the label, text and tag bar get their matching colours; details is gone
            // and copy is shown.
            case 2:
                typeTv.setVisibility(View.VISIBLE);
                typeTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ck_biaoqian));
                typeTv.setTextColor(mContext.getResources().getColor(R.color.ck_color));
                tagView.setBackgroundColor(mContext.getResources().getColor(R.color.ck_color));
                helper.setGone(R.id.bt_details, true)
                        .setVisible(R.id.bt_copy, true);
                break;
            case 1:
                typeTv.setVisibility(View.VISIBLE);
                typeTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rk_biaoqian));
                typeTv.setTextColor(mContext.getResources().getColor(R.color.rk_color));
                tagView.setBackgroundColor(mContext.getResources().getColor(R.color.rk_color));

                helper.setGone(R.id.bt_details, true)
                        .setVisible(R.id.bt_copy, true);
                break;
            // For 0, the label is hidden, the pd colour is used, and details replaces copy.
            case 0:
                typeTv.setVisibility(View.INVISIBLE);
                tagView.setBackgroundColor(mContext.getResources().getColor(R.color.pd_color));
                helper.setGone(R.id.bt_copy, true)
                        .setVisible(R.id.bt_details, true);
                break;
            // Other types set no colours, so a recycled row keeps the colours from its last bind;
            // only the buttons and visibility are updated.
            default:
                typeTv.setVisibility(View.VISIBLE);
                helper.setGone(R.id.bt_copy, true)
                        .setVisible(R.id.bt_details, true);
                break;
        }
    }


    /**
     * 是否为头部
     */
    public boolean isItemHeader(int position) {
        // Position 0 always starts a group.
        if (position == 0) {
            return true;
        }

        HistoryDJItem preBean = getItemOrNull(position - 1);
        HistoryDJItem curBean = getItemOrNull(position);
        // If either index is out of range, it is not a header.
        if (preBean == null || curBean == null) {
            return false;
        }

        String preBeanGroupName = "";
        if (preBean != null && preBean.getMvdt() != null) {
            preBeanGroupName = preBean.getMvdt().substring(0, 10);
        }

        String currGroupName = "";
        if (curBean != null && curBean.getMvdt() != null) {
            currGroupName = curBean.getMvdt().substring(0, 10);
        }
        // It is a header when the date prefix differs from the row above. For example, two rows on
        // the same day give false for the second row. Null dates group together as "".
        return !preBeanGroupName.equals(currGroupName);
    }

    public String getGroupName(int position) {
        // Returns "" for an empty list, an out-of-range position or a null mvdt.
        if (getItemCount() <= 0) {
            return "";
        }
        HistoryDJItem item = getItemOrNull(position);
        if (item == null) {
            return "";
        }
        return item.getMvdt() != null ? item.getMvdt().substring(0, 10) : "";
    }

}
