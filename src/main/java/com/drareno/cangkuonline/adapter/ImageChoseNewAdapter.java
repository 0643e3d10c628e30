/*
 * Holds the picked images or videos for a form, adds an empty LocalMedia as an add tile when
 * editable, and lets callers read the list back without that tile. setNewInstance builds the shown
 * list, getRealData strips the tile, and convert draws either a Glide-loaded thumbnail with delete
 * and video markers or the add icon.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.FileHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择列表，未满且非只读时末尾附加添加按钮
 */
public class ImageChoseNewAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> implements DraggableModule {
    private Context mContext;
    private boolean  isOnlyread;
    private int maxImgCount;
    /**
     * maxImgCount is only compared in setNewInstance. isOnlyread drops the add tile and hides the
     * delete buttons.
     */
    public ImageChoseNewAdapter(Context context,int maxImgCount,boolean isOnlyread) {
        super(R.layout.list_item_image_addhp);
        this.maxImgCount = maxImgCount;
        this.mContext = context;
        this.isOnlyread = isOnlyread;
    }

    @Override
    public void setNewInstance(List<LocalMedia> list) {
        // The input is copied, so adding the placeholder never changes the caller's list, and the
        // list must be non-null. The placeholder is left out only when read-only or when the copy
        // holds exactly maxImgCount items: with a maximum of 9, eight items show nine tiles and
        // nine items show nine.
        List<LocalMedia> media = new ArrayList<>();
        media.addAll(list);

        if (isOnlyread || media.size() == maxImgCount) {
            super.setNewInstance(media);
        }else{
            media.add(new LocalMedia());
            super.setNewInstance(media);
        }
    }

    public List<LocalMedia> getRealData() {
        List<LocalMedia> realMedis = new ArrayList<>();
        realMedis.addAll(getData());

        // The last entry counts as the add tile whenever its path is empty; an empty list is
        // returned as is.
        if (!realMedis.isEmpty() && TextUtils.isEmpty(realMedis.get(realMedis.size()-1).getPath()))
            realMedis.remove(realMedis.size() - 1);
        return realMedis;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // In read-only mode every entry, even one with an empty path, goes through Glide and shows
        // img_list_none until it loads.
        if (isOnlyread || !TextUtils.isEmpty(item.getPath())) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_list_none);

            Glide.with(mContext)
                    .load(item.getPath())
                    .apply(options)
                    .into(imageView);

            helper.setGone(R.id.bt_del, isOnlyread);
            // The video check uses the file name and falls back to the path when the name is null.
            String fileName = item.getFileName()!=null?item.getFileName():item.getPath();
            if (FileHelper.isVideo(fileName)){
                helper.setGone(R.id.iv_video,false);
            }else{
                helper.setGone(R.id.iv_video,true);
            }
        }else {
            // Clearing the Glide request first keeps an unfinished load from a recycled row from
            // replacing the add icon.
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.mipmap.image_add_corner);

            helper.setGone(R.id.bt_del, true);
            helper.setGone(R.id.iv_video, true);
        }
    }

}
