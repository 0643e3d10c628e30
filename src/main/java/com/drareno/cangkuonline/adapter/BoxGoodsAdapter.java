/*
 * Binds goods rows for a box view: a one-based index, name, code, model, manufacturer and
 * quantity, with the model and manufacturer rows hidden when empty. A thumbnail loads through
 * Glide only when the saved login flag is 1 and the saved picture-loading setting is on. An
 * optional GoodsStatusProvider, set after construction, supplies a per-item status label; with no
 * provider the label stays hidden.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class BoxGoodsAdapter extends BaseQuickAdapter<HpListItem, BaseViewHolder> {

    private final Context mContext;
    /**
     * May be null; bindStatusTips hides the status label in that case.
     */
    private GoodsStatusProvider goodsStatusProvider;

    public BoxGoodsAdapter(Context context) {
        super(R.layout.item_box_goods, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HpListItem item) {
        // The index comes from the layout position plus one, so the first row shows 1.
        helper.setText(R.id.tv_goods_index, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_goods_name, item.getHPMC())
                .setText(R.id.tv_goods_code, item.getHPBM())
                .setText(R.id.tv_goods_model, item.getGGXH())
                .setText(R.id.tv_goods_manufacturer, item.getSccs())
                .setText(R.id.tv_goods_quantity, buildQuantity(item))
                .setGone(R.id.layout_goods_model, TextUtils.isEmpty(item.getGGXH()))
                .setGone(R.id.layout_goods_manufacturer, TextUtils.isEmpty(item.getSccs()));
        bindStatusTips(helper, item);

        ImageView img = helper.getView(R.id.iv_goods_image);
        // A missing login key reads as -1, so the image is hidden until the flag has been saved as
        // 1.
        boolean isLogin = MyApplication.getInstance().getSharedPreferences()
                .getInt(ShareprefenceBean.IS_LOGIN, -1) == 1;
        // A missing key reads as true, so pictures show by default.
        boolean showPic = MyApplication.getInstance().getSharedPreferences()
                .getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true);
        if (isLogin && showPic) {
            img.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_list_none);
            String imageUrl = DataValueHelper.getDataValue(item.getCompressImageURL(), "");
            if (!imageUrl.equals("")) {
                // The saved image server and the compressed path are joined with no slash
                // handling, so together they must already form a full URL.
                String url = MyApplication.getInstance().getSharedPreferences()
                        .getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL();
                Glide.with(mContext)
                        .load(url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions)
                        .into(img);
            } else {
                // Cancels any pending load for this recycled view before setting the placeholder,
                // so an earlier item's image cannot appear later.
                Glide.with(mContext).clear(img);
                img.setImageResource(R.mipmap.img_list_none);
            }
        } else {
            // The image view is only hidden here; no pending Glide load is cancelled.
            img.setVisibility(View.GONE);
        }
    }

    /**
     * Builds "×" followed by the quantity formatted by Transfloat to the app's decimal places; a
     * null quantity reaches Transfloat as "".
     */
    private String buildQuantity(HpListItem item) {
        return "×" + DecimalsHelper.Transfloat(valueOrEmpty(item.getMsl()), DecimalsHelper.getNumPoint(mContext));
    }

    private String valueOrEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value;
    }

    /**
     * The label is shown only when the provider returns a status with non-empty text. A zero
     * resource id keeps the current background or text colour of the recycled view.
     */
    private void bindStatusTips(BaseViewHolder helper, HpListItem item) {
        TextView tvStatus = helper.getView(R.id.tv_goods_status_tips);
        if (goodsStatusProvider == null) {
            tvStatus.setVisibility(View.GONE);
            return;
        }
        GoodsStatus goodsStatus = goodsStatusProvider.getStatus(item);
        if (goodsStatus == null || TextUtils.isEmpty(goodsStatus.text)) {
            tvStatus.setVisibility(View.GONE);
            return;
        }
        tvStatus.setVisibility(View.VISIBLE);
        tvStatus.setText(goodsStatus.text);
        if (goodsStatus.backgroundResId > 0) {
            tvStatus.setBackgroundResource(goodsStatus.backgroundResId);
        }
        if (goodsStatus.textColorResId > 0) {
            tvStatus.setTextColor(mContext.getResources().getColor(goodsStatus.textColorResId));
        }
    }

    public void setGoodsStatusProvider(GoodsStatusProvider goodsStatusProvider) {
        this.goodsStatusProvider = goodsStatusProvider;
    }

    /**
     * Called once for each bind, so it runs again whenever a row is rebound.
     */
    public interface GoodsStatusProvider {
        GoodsStatus getStatus(HpListItem item);
    }

    /**
     * Immutable status label data; a resource id of 0 or below means "leave unchanged".
     */
    public static class GoodsStatus {
        public final String text;
        public final int backgroundResId;
        public final int textColorResId;

        public GoodsStatus(String text, int backgroundResId, int textColorResId) {
            this.text = text;
            this.backgroundResId = backgroundResId;
            this.textColorResId = textColorResId;
        }
    }
}
