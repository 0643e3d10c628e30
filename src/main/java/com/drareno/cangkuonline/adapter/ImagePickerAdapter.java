/*
 * Backs a RecyclerView of picked images and keeps its own copy of the list. When editing is
 * allowed and fewer than maxImgCount images are present, it adds one blank ImageItem at the end,
 * which is drawn as an add button. Callers replace the whole list with setImages and read the real
 * images back with getImages, which leaves out that trailing entry. Each row reports a tap to the
 * registered listener with its position, or with -1 for the add entry.
 */
package com.drareno.cangkuonline.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drareno.cangkuonline.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选择的图片列表
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private OnRecyclerViewItemClickListener listener;

    private boolean isAdded;//最后一个是否添加+号
    private int maxImgCount;//最多添加数
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;
    private boolean isOnlyread = true;

    public ImagePickerAdapter(Context context, List<ImageItem> mData, int maxImgCount,boolean isOnlyread) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        // Must be set before setImages runs, because that method reads both isOnlyread and
        // maxImgCount to decide whether to add the blank entry.
        this.isOnlyread=isOnlyread;
        setImages(mData);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> mData) {
        this.mData = new ArrayList<>(mData);
        // The size is checked before anything is appended. With maxImgCount 9 and 3 images the
        // list becomes 4 entries, the last being the add entry. With 9 images, or in read-only
        // mode, nothing is appended.
        if (getItemCount() < maxImgCount&&!isOnlyread) {
            this.mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * When no add entry is present, this returns the adapter's own list rather than a copy, so a
     * caller's changes to it reach the displayed data without any notify call.
     */
    public List<ImageItem> getImages() {
        //由于图片未选满时,最后一张显示添加图片,因此这个方法返回真正的已选图片
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image,
                parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.selector_image_add);
                clickPosition = -1;
            } else {
                // Picks the image source in order: a non-empty compresspath, then a non-empty
                // local path, otherwise url. mContext must be an Activity for these casts to
                // succeed.
                if(item.compresspath!=null && !item.compresspath.equals("")){
                    ImagePicker.getInstance().getImageLoader().displayImageUrl((Activity) mContext, item.compresspath, iv_img, 0, 0);
                }
                else if(item.path!=null && !item.path.equals("")){//新添加还没有上传的
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, iv_img, 0, 0);
                }
                else{
                    ImagePicker.getInstance().getImageLoader().displayImageUrl((Activity) mContext, item.url, iv_img, 0, 0);
                }
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onItemClick(v, clickPosition);
        }
    }
}
