/*
 * Draws a vertical timeline of progress log entries with time, creator and description. While
 * collapsed only the first row is shown, and showMoreItem toggles to all rows and rebinds them.
 * The first row gets the progress_doing icon and the others progress_compete. The last row hides
 * its connecting line so the timeline ends at the bottom entry.
 */
package com.drareno.cangkuonline.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.ProgressOrderItem;

public class ProgressOrderAdapter extends BaseQuickAdapter<ProgressOrderItem, BaseViewHolder> {
    public final static int DEFAULT_SHOW = 1;
    private boolean isShow = false;

    public ProgressOrderAdapter() {
        super(R.layout.item_progress_order, null);
    }

    public ProgressOrderAdapter(boolean isShow) {
        super(R.layout.item_progress_order, null);
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgressOrderItem item) {
        // Uses the layout position. With four entries collapsed, rows 1 to 3 are hidden and only
        // row 0 is shown.
        if (helper.getLayoutPosition() > 0 && !isShow) {
            helper.setGone(R.id.layout_main, true);
        } else {
            helper.setGone(R.id.layout_main, false);

            helper.setText(R.id.tv_time, item.getLogTime())
                    .setText(R.id.tv_name, item.getCreateUser())
                    .setText(R.id.tv_text, item.getLogDesc());

            View lineView = helper.getView(R.id.line);
            ImageView imageView = helper.getView(R.id.img_status);

            // Compared against getItemCount() minus one, so only the final row loses its line.
            if (helper.getLayoutPosition() == getItemCount() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }

            if (helper.getLayoutPosition() == 0) {
                imageView.setImageResource(R.mipmap.progress_doing);
            } else {
                imageView.setImageResource(R.mipmap.progress_compete);
            }
        }
    }

    /**
     * The rebind of every row is needed because convert decides each row's visibility from isShow
     * at bind time.
     */
    public void showMoreItem() {
        isShow = !isShow;
        notifyDataSetChanged();
    }

    public boolean isShow() {
        return isShow;
    }
}
