/*
 * Shows one image tile per item. Items with no local path load from the image server URL and never
 * show the video marker. Items with a path load straight from that path and show iv_video when
 * FileHelper reports the file name as a video. The context is taken lazily from the first bound
 * row when none was given.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.DocDjOldItem;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.List;

public class PicDjOldAdapter extends BaseQuickAdapter<DocDjOldItem, BaseViewHolder> {
    private Context mContext;

    public PicDjOldAdapter(Context mContext) {
        super(R.layout.list_item_image_view, null);
        this.mContext = mContext;
    }

    public PicDjOldAdapter(List<DocDjOldItem> data) {
        super(R.layout.list_item_image_view, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DocDjOldItem item) {
        ImageView imageView = helper.getView(R.id.img);
        // With the list constructor mContext starts null. The first row's context is stored here
        // and reused for every later Glide call.
        if (mContext == null) {
            mContext = helper.itemView.getContext();
        }
        // 选项-图像缩放
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.img_list_none);
        // A null or empty path means the image lives on the server, built as ImgServer plus "/"
        // plus imageURL.
        if (TextUtils.isEmpty(item.getPath())) {
            Glide.with(mContext).load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL())
                    .apply(options)
                    .into(imageView);
            helper.setGone(R.id.iv_video, true);
        } else {
            Glide.with(mContext).load(item.getPath())
                    .apply(options)
                    .into(imageView);
            // Both outcomes set iv_video explicitly, so a recycled tile never keeps a marker from
            // a previous video item.
            if (FileHelper.isVideo(item.getFileName())) {
                helper.setGone(R.id.iv_video, false);
            } else {
                helper.setGone(R.id.iv_video, true);
            }
        }

    }
}
