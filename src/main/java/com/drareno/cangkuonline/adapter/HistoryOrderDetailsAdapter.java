/*
 * Binds each stock-movement order detail into a list row: goods name, up to three attribute rows,
 * row number, ordered and executed quantities, optional unit price and total, optional project
 * name and a thumbnail. The constructor picks one of two layouts from RightsHelper.IsManageMsl(),
 * and convert repeats that same check so the price views are filled only when the layout with
 * amounts was inflated. Display state lives in isShowJe and projectId: setShowJe rebinds every row
 * at once, while setProjectId only affects rows bound afterwards. Picture loading depends on login
 * and image preferences that are read again on every bind.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.drareno.cangkuonline.entity.HistoryOrderDetailsItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

/**
 * 查询操作记录 订单明细适配器
 */
public class HistoryOrderDetailsAdapter extends BaseQuickAdapter<HistoryOrderDetailsItem, BaseViewHolder> {
    private Context mContext;
    /**
     * Passed to DataValueHelper.getJeOrder for every price and total, so it governs how amounts
     * are rendered; starts true.
     */
    private boolean isShowJe = true;
    private int projectId = 0;//项目ID,不大于0时显示明细的项目名称
    public HistoryOrderDetailsAdapter(Context context) {
        // The layout is chosen once, here; a later change in rights does not alter the rows of an
        // adapter already built. Data starts as null and is supplied through the base adapter.
        super(RightsHelper.IsManageMsl()?R.layout.item_order_details_moved_without_je:R.layout.item_order_details_moved, null);
        mContext = context;
    }

    /**
     * Runs on every bind, including recycled views, which is why the visibility of tags, the
     * project row and the image is set explicitly in each branch below.
     */
    @Override
    protected void convert(BaseViewHolder holder, HistoryOrderDetailsItem item) {
        //订单数量

        holder.setText(R.id.tv_hpmc, item.getHpmc())
                .setText(R.id.tv_res1, item.getHpdres1())
                .setText(R.id.item_resName1, item.getHpdres1Name())
                .setGone(R.id.layout_res1, DataValueHelper.getDataValue(item.getHpdres1Name(), "").equals(""))
                .setText(R.id.tv_res2, item.getHpdres2())
                .setText(R.id.item_resName2, item.getHpdres2Name())
                .setGone(R.id.layout_res2, DataValueHelper.getDataValue(item.getHpdres2Name(), "").equals(""))
                .setText(R.id.tv_res3, item.getHpdres3())
                .setText(R.id.item_resName3, item.getHpdres3Name())
                .setGone(R.id.layout_res3, DataValueHelper.getDataValue(item.getHpdres3Name(), "").equals(""))
                .setText(R.id.tv_order, String.valueOf(holder.getPosition() + 1))
                .setText(R.id.tv_name_zx_amount, item.getDdirc() == 0 ? R.string.rkAmount : R.string.ckAmount)
                .setText(R.id.tv_dd_amount, DecimalsHelper.Transfloat(String.valueOf(item.getSl()), DecimalsHelper.getNumPoint(mContext)) + DataValueHelper.getDataValue(item.getJLDW(), ""))
                .setText(R.id.tv_zx_amount, DecimalsHelper.Transfloat(String.valueOf(item.getZxsl()), DecimalsHelper.getNumPoint(mContext)));
        // Mirrors the constructor's layout choice: with IsManageMsl the layout without amounts is
        // used, so prices are not bound at all.
        if (!RightsHelper.IsManageMsl()) {
            // Taxed accounts show the tax-inclusive price and total with the tax tags only while
            // IS_SHOW_TAX is true (its default). In every other case plain dj and zj are shown and
            // the tags are hidden.
            if (RightsHelper.isTax()) {
                if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_SHOW_TAX, true)) {
                    // Unit prices use the getDjPoint decimal count and totals use getJePoint.
                    holder.setText(R.id.tv_dj, DataValueHelper.getJeOrder(isShowJe, item.getTaxdj(), DecimalsHelper.getDjPoint(mContext)))
                            .setText(R.id.tv_zj, DataValueHelper.getJeOrder(isShowJe, item.getTaxzj(), DecimalsHelper.getJePoint(mContext)))
                            .setGone(R.id.tag_tax_dj, false)
                            .setGone(R.id.tag_tax_zj, false);
                } else {
                    holder.setText(R.id.tv_dj, DataValueHelper.getJeOrder(isShowJe, item.getDj(), DecimalsHelper.getDjPoint(mContext)))
                            .setText(R.id.tv_zj, DataValueHelper.getJeOrder(isShowJe, item.getZj(), DecimalsHelper.getJePoint(mContext)))
                            .setGone(R.id.tag_tax_dj, true)
                            .setGone(R.id.tag_tax_zj, true);

                }
            } else {
                holder.setText(R.id.tv_dj, DataValueHelper.getJeOrder(isShowJe, item.getDj(), DecimalsHelper.getDjPoint(mContext)))
                        .setText(R.id.tv_zj, DataValueHelper.getJeOrder(isShowJe, item.getZj(), DecimalsHelper.getJePoint(mContext)))
                        .setGone(R.id.tag_tax_dj, true)
                        .setGone(R.id.tag_tax_zj, true);

            }
        }
        // The project name shows only when project rights are on, the item has a non-empty name
        // and projectId is zero or negative; otherwise the whole project row is hidden.
        if (RightsHelper.isProject() && !TextUtils.isEmpty(item.getProjectName()) && projectId <= 0) {
            holder.setText(R.id.tv_project, item.getProjectName()).setGone(R.id.layout_project, false);
        } else {
            holder.setGone(R.id.layout_project, true);
        }
        TextView view = holder.getView(R.id.tv_zx_amount);
        // Formatted without the unit, unlike the tv_dd_amount text, so that it can be compared as
        // a number.
        String ddAmount = DecimalsHelper.Transfloat(String.valueOf(item.getSl()), DecimalsHelper.getNumPoint(mContext));
        // Both sides are rounded to the same decimal count first. Ordered 10 and executed 10 give
        // blue; executed 6, or any other difference above or below, gives the accent colour.
        if (DecimalsHelper.compare(DecimalsHelper.Transfloat(String.valueOf(item.getZxsl()), DecimalsHelper.getNumPoint(mContext)), ddAmount) == 0) {
            view.setTextColor(Color.parseColor("#338bf8"));
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }
        ImageView img = holder.getView(R.id.itemimg);
        // Thumbnails appear only when IS_LOGIN equals 1 and NOTWIFILOADPIC is true (default true);
        // otherwise the image view is removed from the layout.
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
            img.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_list_none);
            if (!DataValueHelper.getDataValue(item.getCompressImageURL(), "").equals("")) {
                // The image path is appended to the ImgServer preference; with no server stored,
                // the path alone is loaded.
                String Url = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL();
                Glide.with(mContext).load(Url).transition(DrawableTransitionOptions.withCrossFade()).apply(options).into(img);
            } else {
                // Clearing cancels any Glide load still pending for this recycled view, so an
                // earlier row's picture cannot arrive after the placeholder is set.
                Glide.with(mContext).clear(img);
                img.setImageResource(R.mipmap.img_list_none);
            }
        } else {
            img.setVisibility(View.GONE);
        }

    }

    //是否显示金额
    public void setShowJe(boolean isShowJe) {
        this.isShowJe = isShowJe;
        // Refreshes every row so prices switch between modes immediately.
        notifyDataSetChanged();
    }

    public boolean getIsShowJe() {
        return isShowJe;
    }
    //设置项目ID
    public void setProjectId(int projectId){
        // No refresh happens here; rows already bound keep their project label until they are
        // bound again.
        this.projectId = projectId;
    }
}
