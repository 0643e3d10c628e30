/*
 * Spaces grid items in a RecyclerView: each item gets a bottom gap, and each item outside the
 * first column also gets a left gap.
 */
package com.drareno.cangkuonline.adapter.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpanDecoration extends  RecyclerView.ItemDecoration{
    /**
     * item之间的间隔
     */
    int mSpace;
    /**
     * 列数
     */
    int count;


    /**
     * 行间距 默认的行间距 items间的间隔
     */
    int itemSpace = -1;


    public GridSpanDecoration(int space, int spanCount) {
        mSpace = space;
        count = spanCount;
    }

    public GridSpanDecoration(int space, int mIemSpace, int spanCount) {
        mSpace = space;
        count = spanCount;
        itemSpace = mIemSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // itemSpace starts at -1, so with the two-argument constructor, or any value of 0 or less,
        // the row gap falls back to mSpace.
        outRect.bottom = itemSpace > 0 ? itemSpace : mSpace;
        // 左边距 只修改左边 根据数量分配边距
        int position = parent.getChildAdapterPosition(view) + 1;
        // The position is made 1-based. With count 3, positions 1, 4 and 7 give remainder 1, so
        // those first-column items get no left gap and all others get mSpace.
        if ((position % count) != 1) {
            outRect.left = mSpace;
        }


    }

}
