/*
 * Shows picked images as rounded thumbnails, each with a delete button, and keeps a private copy
 * of the list. When editing is allowed and there are fewer than maxImgCount images, it also keeps
 * a trailing blank ImageItem that is drawn as an add tile. Tapping a row reports its position, or
 * -1 for the add tile, to the item-click listener. Tapping delete reports the row's position to
 * the OnDelListener. The adapter removes nothing itself, so that listener has to change the data
 * and pass it back through setImages.
 */
package com.drareno.cangkuonline.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.drareno.cangkuonline.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选择的图片列表
 */
public class ImagePickerAddHpAdapter extends RecyclerView.Adapter<ImagePickerAddHpAdapter.SelectedPicViewHolder> {
    private OnRecyclerViewItemClickListener listener;

    private boolean isAdded;//最后一个是否添加+号
    private int maxImgCount;//最多添加数
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;
    private boolean isOnlyread = true;
    private OnDelListener mOnDelListener;
    public ImagePickerAddHpAdapter(Context context, List<ImageItem> mData, int maxImgCount,boolean isOnlyread) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        // Set before setImages, because that method uses isOnlyread and maxImgCount to decide
        // whether to add the blank tile.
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
        // Counts only the real images, because the blank tile has not been appended yet. For
        // example, with maxImgCount 6 and 6 images no tile is added, while with 5 images the list
        // grows to 6 entries.
        if (getItemCount() < maxImgCount&&!isOnlyread) {
            this.mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * When isAdded is true this returns a new list without the last entry. Otherwise it returns
     * the internal list itself.
     */
    public List<ImageItem> getImages() {
        //由于图片未选满时,最后一张显示添加图片,因此这个方法返回真正的已选图片
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image_addhp,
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
        private RoundedImageView iv_img;
        private ImageButton bt_del;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (RoundedImageView) itemView.findViewById(R.id.iv_img);
            bt_del = (ImageButton) itemView.findViewById(R.id.bt_del);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(this);
            // A new delete listener is attached on every bind, so it carries the position from
            // that bind. setImages calls notifyDataSetChanged, so after a full reset the rows are
            // bound again with fresh positions.
            bt_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnDelListener!=null){
                        mOnDelListener.onDel(position);
                    }
                }
            });
            ImageItem item = mData.get(position);
            // The add tile hides the delete button, and the other branch shows it again, because a
            // recycled holder may previously have shown either kind of row.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.image_add_corner);
                bt_del.setVisibility(View.GONE);
                clickPosition = -1;
            } else {
                bt_del.setVisibility(View.VISIBLE);
                // Shows the non-empty compresspath first, then a non-empty local path, and
                // otherwise falls back to url. The Activity casts require mContext to be an
                // Activity.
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


    /**
     * Until a listener is set here, taps on a delete button do nothing.
     */
    public void setOnDelListener(OnDelListener onDelListener) {
        mOnDelListener = onDelListener;
    }
    public interface OnDelListener {
        void onDel(int position);
    }
}
