/*
 * Loads each document image into a centre-cropped ImageView with Glide, showing a placeholder
 * until the load finishes. The URL is the ImgServer value saved in shared preferences, then "/",
 * then the item's imageURL.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.List;

public class PicDjAdapter extends BaseQuickAdapter<DocDjItem, BaseViewHolder> {
    private Context mContext;

    public PicDjAdapter(Context mContext) {
        super(R.layout.list_item_image_view, null);
        this.mContext = mContext;
    }

    /**
     * This constructor leaves mContext null, so convert falls back to the ImageView's own context.
     */
    public PicDjAdapter(List<DocDjItem> data) {
        super(R.layout.list_item_image_view, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DocDjItem item) {
        ImageView imageView = helper.getView(R.id.img);
        // 选项-图像缩放
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.img_list_none);
        // If ImgServer is not stored, the empty default makes the URL start with "/". With server
        // value S and image "a.jpg", the request is "S/a.jpg".
        Glide.with(mContext != null ? mContext : imageView.getContext()).load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL())
                .apply(options)
                .into(imageView);
    }


}
