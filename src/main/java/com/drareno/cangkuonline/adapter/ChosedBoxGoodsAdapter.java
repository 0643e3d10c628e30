/*
 * Binds each goods group as a header plus a nested list of its boxes. The header shows the goods
 * name, three res fields with labels that fall back to string resources, the total quantity and an
 * image loaded with Glide. The box rows go into a child RecyclerView whose ChosedBoxRowAdapter is
 * created once per view and reused. Delete clicks in a child row reach OnDeleteBoxClickListener
 * with the group, the box, and both positions. deleteEnabled controls both whether the delete
 * button shows and whether a click is passed on.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.ChosedBoxGoodsGroupItem;
import com.drareno.cangkuonline.entity.ChosedBoxRowItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class ChosedBoxGoodsAdapter extends BaseQuickAdapter<ChosedBoxGoodsGroupItem, BaseViewHolder> {
    private final Context mContext;
    private OnDeleteBoxClickListener onDeleteBoxClickListener;
    /**
     * Read both at bind time, for button visibility, and at click time, for the guard.
     */
    private boolean deleteEnabled = true;

    public ChosedBoxGoodsAdapter(Context context) {
        super(R.layout.item_chosed_box_goods);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChosedBoxGoodsGroupItem item) {
        HpListItem goodsItem = item.getGoodsItem();
        // A group without goods shows "-" as its name, blank values, and the default resource
        // labels.
        helper.setText(R.id.tv_goods_name, goodsItem == null ? "-" : valueOrEmpty(goodsItem.getHPMC()))
                .setText(R.id.tv_goods_code, goodsItem == null ? "" : valueOrEmpty(goodsItem.getHpres1()))
                .setText(R.id.item_resName1, goodsItem == null ? mContext.getString(R.string.box_goods_code_name) : DataValueHelper.getDataValue(goodsItem.getHpres1Name(), mContext.getString(R.string.box_goods_code_name)))
                .setText(R.id.tv_goods_model, goodsItem == null ? "" : valueOrEmpty(goodsItem.getHpres2()))
                .setText(R.id.item_resName2, goodsItem == null ? mContext.getString(R.string.box_goods_model_name) : DataValueHelper.getDataValue(goodsItem.getHpres2Name(), mContext.getString(R.string.box_goods_model_name)))
                .setText(R.id.tv_goods_manufacturer, goodsItem == null ? "" : valueOrEmpty(goodsItem.getHpres3()))
                .setText(R.id.item_resName3, goodsItem == null ? mContext.getString(R.string.box_goods_manufacturer_name) : DataValueHelper.getDataValue(goodsItem.getHpres3Name(), mContext.getString(R.string.box_goods_manufacturer_name)))
                .setText(R.id.tv_total_quantity, valueOrEmpty(item.getTotalQuantity()));

        bindImage(helper.getView(R.id.iv_goods_image), goodsItem);

        RecyclerView rvBoxList = helper.getView(R.id.rv_box_list);
        // The layout manager is set only on the first bind of this view. Nested scrolling is
        // turned off so that scrolling is left to the outer list.
        if (rvBoxList.getLayoutManager() == null) {
            rvBoxList.setLayoutManager(new LinearLayoutManager(mContext));
            rvBoxList.setNestedScrollingEnabled(false);
        }

        ChosedBoxRowAdapter childAdapter;
        // The child adapter of a recycled view is reused rather than created again.
        if (rvBoxList.getAdapter() instanceof ChosedBoxRowAdapter) {
            childAdapter = (ChosedBoxRowAdapter) rvBoxList.getAdapter();
        } else {
            childAdapter = new ChosedBoxRowAdapter();
            rvBoxList.setAdapter(childAdapter);
        }
        childAdapter.setShowDeleteAction(deleteEnabled);
        // Replaces the child list with this group's boxes.
        childAdapter.setNewInstance(item.getBoxRowList());
        // The listener is replaced on every bind so it captures the group this view now shows.
        childAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Checking at click time means setDeleteEnabled(false) blocks clicks even before the
            // rows are rebound.
            if (!deleteEnabled) {
                return;
            }
            // The position is checked against the box list before the box is fetched.
            if (onDeleteBoxClickListener != null && position >= 0 && position < item.getBoxRowList().size()) {
                // getBindingAdapterPosition can be RecyclerView.NO_POSITION (-1) when the outer
                // row is no longer bound.
                onDeleteBoxClickListener.onDelete(item, item.getBoxRowList().get(position), helper.getBindingAdapterPosition(), position);
            }
        });
    }

    private void bindImage(ImageView ivImage, HpListItem item) {
        // Rows without goods get the placeholder image.
        if (item == null) {
            ivImage.setImageResource(R.mipmap.img_list_none_logo);
            return;
        }
        // The image is hidden unless IS_LOGIN is 1 and NOTWIFILOADPIC is true; NOTWIFILOADPIC
        // reads as true when it is absent.
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) != 1
                || !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
            ivImage.setVisibility(View.GONE);
            return;
        }

        ivImage.setVisibility(View.VISIBLE);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.img_list_none_logo);
        if (!DataValueHelper.getDataValue(item.getCompressImageURL(), "").equals("")) {
            // The full URL is the ImgServer preference followed by the compressed image path.
            Glide.with(mContext)
                    .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(ivImage);
        } else {
            // Clearing cancels any Glide load still running for this view, so a recycled row does
            // not later receive another row's image.
            Glide.with(mContext).clear(ivImage);
            ivImage.setImageResource(R.mipmap.img_list_none_logo);
        }
    }

    private String valueOrEmpty(String value) {
        // Turns null and "" into "".
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public void setOnDeleteBoxClickListener(OnDeleteBoxClickListener onDeleteBoxClickListener) {
        this.onDeleteBoxClickListener = onDeleteBoxClickListener;
    }

    /**
     * The delete buttons only show or hide after the next bind, but the click guard applies at
     * once.
     */
    public void setDeleteEnabled(boolean deleteEnabled) {
        this.deleteEnabled = deleteEnabled;
    }

    public interface OnDeleteBoxClickListener {
        void onDelete(ChosedBoxGoodsGroupItem groupItem, ChosedBoxRowItem boxRowItem, int groupPosition, int boxPosition);
    }
}
