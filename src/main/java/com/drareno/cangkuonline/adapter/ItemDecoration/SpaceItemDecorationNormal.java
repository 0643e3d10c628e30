package com.drareno.cangkuonline.adapter.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even vertical spacing: every row, the first included, gets space pixels above it, and the last
 * row also gets space pixels below it, so the list is padded at both ends as well as between rows.
 */
public class SpaceItemDecorationNormal extends RecyclerView.ItemDecoration {
    /**
     * 间隔(px)
     */
    private int mSpace;

    public SpaceItemDecorationNormal(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = mSpace;
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION && position == adapter.getItemCount() - 1) {
            outRect.bottom = mSpace;
        }
    }
}
