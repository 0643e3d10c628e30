package com.drareno.cangkuonline.adapter.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list gap: every row after the first gets space pixels above it, so the gap lies only
 * between rows and not at the top of the list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * item之间的间隔(px)
     */
    private int mSpace;

    public SpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A row being removed reports NO_POSITION (-1) and gets no gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = mSpace;
        }
    }
}
