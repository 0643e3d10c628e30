/*
 * Mirrors an adapter inside a FlowLayout: setAdapter moves a single observer from the old adapter
 * to the new one, and on every change or invalidation all child views are dropped and recreated
 * from getView.
 */
package com.drareno.cangkuonline.mulu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import com.drareno.cangkuonline.TagFlowLayout.FlowLayout;

/**
 * A FlowLayout whose children are the views of an adapter (the breadcrumbs of MuluAdapter). The
 * children are rebuilt whenever the adapter's data changes.
 */
public class MuLuFlowLayout extends FlowLayout {

    private BaseAdapter mAdapter;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildViews();
        }

        @Override
        public void onInvalidated() {
            rebuildViews();
        }
    };

    public MuLuFlowLayout(Context context) {
        super(context);
    }

    public MuLuFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MuLuFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering first keeps a replaced adapter from still rebuilding this layout whenever
        // its own data changes.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        rebuildViews();
    }

    private void rebuildViews() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // No convertView is passed, so every rebuild asks the adapter for fresh views of all
            // positions.
            addView(mAdapter.getView(i, null, this));
        }
    }
}
