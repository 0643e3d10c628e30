/*
 * Binds a read-only goods row showing the name, three res values with their label names, and a
 * thumbnail. Each res row is hidden when its label name comes back empty from
 * DataValueHelper.getDataValue, so a goods field with no label takes no space.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.List;

public class ChoseHpOnlyInfoAdapter extends BaseQuickAdapter<HpListItem, BaseViewHolder> {

    private Context mContext;
    public ChoseHpOnlyInfoAdapter(  Context mContext) {
        super(R.layout.item_chose_hp_onlyinfo, null);
        this.mContext = mContext;
    }

    @Override
    public void setNewInstance(List<HpListItem> newData) {
        // Passes the new list straight to the base adapter, which replaces the data it shows.
        super.setNewInstance(newData);
    }

    @Override
    protected void convert(BaseViewHolder holder, HpListItem item) {
        holder.setText(R.id.tv_hpmc,item.getHPMC())
                .setText(R.id.tv_res1,item.getHpres1())
                .setText(R.id.item_resName1,item.getHpres1Name())
                .setGone(R.id.layout_res1, DataValueHelper.getDataValue(item.getHpres1Name(),"").equals(""))
                .setText(R.id.tv_res2,item.getHpres2())
               .setText(R.id.item_resName2,item.getHpres2Name())
               .setGone(R.id.layout_res2, DataValueHelper.getDataValue(item.getHpres2Name(),"").equals(""))
                .setText(R.id.tv_res3,item.getHpres3())
                .setText(R.id.item_resName3,item.getHpres3Name())
                .setGone(R.id.layout_res3, DataValueHelper.getDataValue(item.getHpres3Name(),"").equals(""));

        ImageView imageView = (ImageView) holder.getView(R.id.itemimg);
        // The thumbnail is loaded only when IS_LOGIN is 1 and NOTWIFILOADPIC is true (default
        // true); in every other case the view is set GONE.
        int is_Login = MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1);
        boolean notWifiLoadPic = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true);
        if (is_Login==1 && notWifiLoadPic) {
            imageView.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.img_list_none);
            String imgUrl= DataValueHelper.getDataValue(item.getCompressImageURL(),"");
            if (!imgUrl.equals("")){
                // The request address is the ImgServer preference joined to the compressed image
                // path. The image is center-cropped, with the list placeholder shown while it
                // loads.
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)
                        .into(imageView);
            }else{
                // Clearing first cancels any request still pending on this recycled view, so an
                // earlier row's image cannot overwrite the placeholder.
                Glide.with(mContext).clear(imageView);
                imageView.setImageResource(R.mipmap.img_list_none);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
