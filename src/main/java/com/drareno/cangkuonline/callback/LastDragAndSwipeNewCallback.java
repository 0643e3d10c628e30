/*
 * Drag rules for the image picker grid, built on the library's drag-and-swipe callback. While
 * fewer than maxImgCount images are chosen, the last adapter item cannot be dragged, and items can
 * only be dropped onto positions that hold a real image. onMove checks the list given to the
 * constructor, while the other two checks read the adapter's real data.
 */
package com.drareno.cangkuonline.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class LastDragAndSwipeNewCallback extends DragAndSwipeCallback {

    /**
     * Maximum number of images; compared with both adapter positions and list sizes.
     */
    private int maxImgCount;
    private ArrayList<LocalMedia> list;

    /**
     * Create a DragAndSwipe Callback by the BaseDraggableModule
     *
     * @param baseDraggableModule
     */
    public LastDragAndSwipeNewCallback(BaseDraggableModule baseDraggableModule, int maxImg, ArrayList<LocalMedia> list) {
        super(baseDraggableModule);
        this.maxImgCount = maxImg;
        this.list = list;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

        int position = viewHolder.getAdapterPosition();
        //图片未选满时，最后一项不可拖动
        ImageChoseNewAdapter adapter = (ImageChoseNewAdapter) recyclerView.getAdapter();
        int imgListSize = adapter.getRealData().size();
        // With a maximum of 9 and 3 real images, the last adapter position gets no drag or swipe
        // flags.
        if (imgListSize < maxImgCount && recyclerView.getAdapter().getItemCount() - 1 == position) {
            return makeMovementFlags(0, 0);
        }
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        //这里要加位置判断，不影响拖动效果
        if (fromPosition == maxImgCount && list.size() == maxImgCount) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {


        //只能拖放到已有图片的位置上
        ImageChoseNewAdapter adapter = (ImageChoseNewAdapter) recyclerView.getAdapter();
        int imgListSize = adapter.getRealData().size();

        int targetPosition = target.getAdapterPosition();

        // With 3 real images, targets 0 to 2 pass this check and position 3 is rejected before the
        // parent's check runs.
        return imgListSize > targetPosition && super.canDropOver(recyclerView, current, target);
    }
}
