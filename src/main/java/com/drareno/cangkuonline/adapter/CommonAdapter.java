/*
 * Base for ListView adapters that bind a List to rows of one layout. getView gets a ViewHolder,
 * which inflates LayoutId or reuses the recycled row, then passes it and the item at that position
 * to the subclass's convert.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a List. Subclasses fill each row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected List<T> mList;
    protected Context context;
    protected final int LayoutId;

    public CommonAdapter(Context context, List<T> mList, int layoutId) {
        this.context = context;
        this.mList = mList;
        this.LayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows; getItem itself does not
        // guard against null.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.getInstance(context, convertView, parent, LayoutId, position);
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item);
}
