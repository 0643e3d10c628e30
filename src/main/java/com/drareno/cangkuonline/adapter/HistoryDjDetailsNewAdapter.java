/*
 * Binds copied document detail rows (DjCopyMovedItem) to list items. It fills three named
 * attribute blocks, location, batch, project, quantity, optional price and total with or without
 * tax, and a thumbnail image. Each block's visibility is decided on every bind from rights checks
 * in RightsHelper and switches in the application's shared preferences. Every visibility branch
 * sets a value both ways, because recycled views keep whatever a previous row left. State kept
 * across rows is limited to projectId and isShowJe, both changed through setters.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.DjCopyMovedItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class HistoryDjDetailsNewAdapter extends BaseQuickAdapter<DjCopyMovedItem, BaseViewHolder> {
    private Context mContext;
    private int projectId = 0;
    private boolean isShowJe=true;

    public HistoryDjDetailsNewAdapter(Context context) {
        // The layout chosen here must agree with the IsManageMsl check that gates the price block
        // in convert. The quantity-only layout is used exactly when that block is skipped.
        super(RightsHelper.IsManageMsl() ? R.layout.item_dj_details_moved_only_sl : R.layout.item_dj_details_moved, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DjCopyMovedItem item) {
        // Each attribute block is hidden as a whole (layout_res1 and so on) when its name is
        // empty, even if the value is set. Location is hidden without the isKw right or when the
        // location is empty, and batch without the isBatchNo right or when the batch code is
        // empty.
        helper.setText(R.id.tv_hpmc, item.getHpmc())
                .setText(R.id.tv_res1, item.getHpres1())
                .setText(R.id.item_resName1, item.getHpres1Name())
                .setGone(R.id.layout_res1, DataValueHelper.getDataValue(item.getHpres1Name(), "").equals(""))
                .setText(R.id.tv_res2, item.getHpres2())
                .setText(R.id.item_resName2, item.getHpres2Name())
                .setGone(R.id.layout_res2, DataValueHelper.getDataValue(item.getHpres2Name(), "").equals(""))
                .setText(R.id.tv_res3, item.getHpres3())
                .setText(R.id.item_resName3, item.getHpres3Name())
                .setGone(R.id.layout_res3, DataValueHelper.getDataValue(item.getHpres3Name(), "").equals(""))
                .setText(R.id.tv_kw, mContext.getResources().getString(R.string.kw) + ":" + item.getKws())
                .setGone(R.id.tv_kw, !RightsHelper.isKw() || TextUtils.isEmpty(item.getKws()))
                .setText(R.id.tv_batch, item.getBatchcode())
                .setGone(R.id.layout_batch, !RightsHelper.isBatchNo() || TextUtils.isEmpty(item.getBatchcode()))
                .setText(R.id.tv_order, String.valueOf(helper.getPosition() + 1))
                .setText(R.id.tv_amount, DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext)) + DataValueHelper.getDataValue(item.getJldw(), ""));
        // The project block shows only when project management is on, the item has a project name,
        // and projectId is zero or below.
        if(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsStartProjectManagement,false)){
            if(!TextUtils.isEmpty(item.getProjectName())&&projectId<=0) {
                helper.setText(R.id.tv_project, item.getProjectName()).setGone(R.id.layout_project, false);
            }else {
                helper.setGone(R.id.layout_project,true);
            }
        }else {
            helper.setGone(R.id.layout_project,true);
        }
        // Three outcomes are possible. With the tax right and the IS_SHOW_TAX switch on (it
        // defaults to true when unset), taxed price and total are shown and the tax tags are
        // visible. With the tax right and the switch off, or without the tax right, untaxed values
        // are shown with 0.0 as the fallback and the tags are hidden.
        if (!RightsHelper.IsManageMsl()) {
            if (RightsHelper.isTax()) {
                if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_SHOW_TAX, true)) {
                    // Tax values go straight through Double.valueOf, while the untaxed branches
                    // use getDataValueDouble with a 0.0 fallback.
                    helper.setText(R.id.tv_dj, DataValueHelper.getJeOrder(isShowJe, Double.valueOf(item.getTaxdj()), DecimalsHelper.getDjPoint(mContext)))
                            .setText(R.id.tv_zj, DataValueHelper.getJeOrder(isShowJe, Double.valueOf(item.getTaxzj()), DecimalsHelper.getJePoint(mContext)))
                            .setGone(R.id.tag_tax_dj, false).setGone(R.id.tag_tax_zj, false);
                } else {
                    helper.setText(R.id.tv_dj, DataValueHelper.getJeOrder(isShowJe, DataValueHelper.getDataValueDouble(item.getDj(), 0.0), DecimalsHelper.getDjPoint(mContext)))
                            .setText(R.id.tv_zj, DataValueHelper.getJeOrder(isShowJe, DataValueHelper.getDataValueDouble(item.getZj(), 0.0), DecimalsHelper.getJePoint(mContext)))
                            .setGone(R.id.tag_tax_dj, true).setGone(R.id.tag_tax_zj, true);
                }
            } else {
                helper.setText(R.id.tv_dj, DataValueHelper.getJeOrder(isShowJe, DataValueHelper.getDataValueDouble(item.getDj(), 0.0), DecimalsHelper.getDjPoint(mContext)))
                        .setText(R.id.tv_zj, DataValueHelper.getJeOrder(isShowJe, DataValueHelper.getDataValueDouble(item.getZj(), 0.0), DecimalsHelper.getJePoint(mContext)))
                        .setGone(R.id.tag_tax_dj, true).setGone(R.id.tag_tax_zj, true);
            }

        }
        ImageView itemimg = helper.getView(R.id.itemimg);
        // Images load only when IS_LOGIN equals 1 and the NOTWIFILOADPIC switch is on, which
        // defaults to true. Any other case hides the image view entirely.
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
            // Visibility is set again here because a recycled view may have been hidden by an
            // earlier row.
            itemimg.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_list_none);
            if (!DataValueHelper.getDataValue(item.getCompressImageURL(), "").equals("")) {
                // The full URL is the ImgServer preference prefix joined directly to the item's
                // compressed image path, with no separator added. The placeholder shows while the
                // image loads.
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options).into(itemimg);
            } else {
                // Clearing cancels any Glide request still pending for this recycled view, so an
                // earlier row's image cannot arrive after the placeholder is set.
                Glide.with(mContext).clear(itemimg);
                itemimg.setImageResource(R.mipmap.img_list_none);
            }
        } else {
            itemimg.setVisibility(View.GONE);
        }
    }
    /**
     * Rebinds all rows, since isShowJe is read only during convert.
     */
    public void setShowJe(boolean isShowJe) {
        this.isShowJe = isShowJe;
        notifyDataSetChanged();
    }
    public boolean getIsShowJe() {
        return isShowJe;
    }

    /**
     * The new value applies on the next bind, because no refresh is triggered here.
     */
    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
