/*
 * A ListView adapter that shows each string in its own item_popup_list_top_btn row and uses the
 * position as the item id. A HolderView kept in each row's tag lets a recycled row skip
 * findViewById.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drareno.cangkuonline.R;

import java.util.List;

public class PopuBtnListAdapter extends BaseAdapter {
    /**
     * Held by reference, so edits to the caller's list show after notifyDataSetChanged.
     */
    private List<String> mData;
    private LayoutInflater layoutInflater;

    public PopuBtnListAdapter(Context context, List<String> data) {
        mData = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HolderView holderView = null;
        // Inflates only when no recycled view is offered. The null parent means the item layout's
        // root layout parameters are not applied.
        if (convertView == null) {
            holderView = new HolderView();

            convertView = layoutInflater.inflate(R.layout.item_popup_list_top_btn, null);

            holderView.tv = (TextView) convertView.findViewById(R.id.tv);

            convertView.setTag(holderView);

        } else {
            // Views made by this adapter always carry a HolderView tag, so the cast holds for
            // recycled rows.
            holderView = (HolderView) convertView.getTag();
        }

        holderView.tv.setText(mData.get(position));

        return convertView;
    }

    public class HolderView {

        TextView tv;
    }
}
