package com.drareno.cangkuonline.mulu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drareno.cangkuonline.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The breadcrumb path of a category tree, shown by MuLuFlowLayout after the "top level" label.
 * The last bean is the level whose children are listed. Tapping a crumb drops the crumbs after it
 * and posts that bean on EventBus; the screen then lists that level's children.
 */
public class MuluAdapter extends BaseAdapter {

    private final List<ElementBean> mData = new ArrayList<>();
    private final LayoutInflater mInflater;

    public MuluAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Goes one level down.
     */
    public void addData(ElementBean bean) {
        mData.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole path; an empty list goes back to the top level.
     */
    public void addData(List<ElementBean> beans) {
        mData.clear();
        mData.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * The current level, or null at the top level.
     */
    public ElementBean getLastElementBean() {
        return mData.isEmpty() ? null : mData.get(mData.size() - 1);
    }

    /**
     * Goes one level up; nothing happens at the top level.
     */
    public void removeLastElementBean() {
        if (!mData.isEmpty()) {
            mData.remove(mData.size() - 1);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ElementBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_mulu, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        final ElementBean bean = mData.get(position);
        tvName.setText(bean.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crumbs after the tapped one are dropped before the screen reloads.
                while (mData.size() > position + 1) {
                    mData.remove(mData.size() - 1);
                }
                notifyDataSetChanged();
                EventBus.getDefault().post(bean);
            }
        });
        return convertView;
    }
}
