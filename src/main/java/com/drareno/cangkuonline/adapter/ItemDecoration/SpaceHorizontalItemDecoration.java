package com.drareno.cangkuonline.adapter.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list gap: every item after the first gets space pixels on its left, so the gap lies
 * only between items.
 */
public class SpaceHorizontalItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * item之间的间隔(px)
     */
    private int mSpace;

    public SpaceHorizontalItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = mSpace;
        }
    }
}
