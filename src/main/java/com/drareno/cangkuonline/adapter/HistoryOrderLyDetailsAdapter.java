/*
 * Binds the detail lines of a borrow or return record into rows: goods name, three optional
 * attribute rows, row number, ordered and executed quantities, and, in return mode, returned and
 * still-to-return quantities, plus an optional project name and a thumbnail. One layout serves
 * both modes; isReturn, set at construction or through setReturn, only toggles the two return
 * rows. A positive projectId hides the project label. Login and image preferences are read on
 * every bind.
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
import com.drareno.cangkuonline.entity.HistoryOrderDetailsItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

/**
 * 查询操作记录 订单（领用/归还）明细适配器
 */
public class HistoryOrderLyDetailsAdapter extends BaseQuickAdapter<HistoryOrderDetailsItem, BaseViewHolder> {
    private Context mContext;
    /**
     * False by default, so the one-argument constructor gives borrow mode with the return rows
     * hidden.
     */
    private boolean isReturn;
    private int projectId = 0;// 项目ID，不大于0时显示明细的项目名称
    public HistoryOrderLyDetailsAdapter(Context context) {
        super(R.layout.item_order_ly_details_moved, null);
        mContext = context;
    }

    public HistoryOrderLyDetailsAdapter(Context context,boolean isReturn) {
        super(R.layout.item_order_ly_details_moved, null);
        mContext = context;
        this.isReturn=isReturn;
    }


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
                .setText(R.id.tv_dd_amount, DecimalsHelper.Transfloat(String.valueOf(item.getSl()), DecimalsHelper.getNumPoint(mContext)) + DataValueHelper.getDataValue(item.getJLDW(), ""))
                .setText(R.id.tv_zx_amount, DecimalsHelper.Transfloat(String.valueOf(item.getZxsl()), DecimalsHelper.getNumPoint(mContext)))
                .setText(R.id.tv_return_amount, DecimalsHelper.Transfloat(String.valueOf(item.getReturnnum()), DecimalsHelper.getNumPoint(mContext)))
                .setText(R.id.tv_need_amount, DecimalsHelper.Transfloat(String.valueOf(item.getNeedreturnnum()), DecimalsHelper.getNumPoint(mContext)))
                .setGone(R.id.layout_return_amount, !isReturn)
                .setGone(R.id.layout_need_amount, !isReturn);
        // Unlike the order adapter, project display here depends on the IsStartProjectManagement
        // preference (default false) instead of a rights check, together with a non-empty name and
        // a projectId of zero or less.
        if (MyApplication.getInstance().getSharedPreferences()
                .getBoolean(ShareprefenceBean.IsStartProjectManagement, false) && !TextUtils.isEmpty(item.getProjectName()) && projectId <= 0) {
            holder.setText(R.id.tv_project, item.getProjectName()).setGone(R.id.layout_project, false);
        } else {
            holder.setGone(R.id.layout_project, true);
        }
        ImageView img = holder.getView(R.id.itemimg);
        // Pictures need IS_LOGIN equal to 1 and NOTWIFILOADPIC true; otherwise the image view is
        // gone.
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
            img.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.img_list_none);
            if (!DataValueHelper.getDataValue(item.getCompressImageURL(), "").equals("")) {
                String Url = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageURL();
                Glide.with(mContext).load(Url).transition(DrawableTransitionOptions.withCrossFade()).apply(options).into(img);
            } else {
                // Cancels any pending request on this recycled view before showing the
                // placeholder, so an earlier row's image cannot overwrite it.
                Glide.with(mContext).clear(img);
                img.setImageResource(R.mipmap.img_list_none);
            }
        } else {
            img.setVisibility(View.GONE);
        }

    }
    public void setReturn(boolean isReturn){
        this.isReturn=isReturn;
        // Rebinds all rows so the return rows appear or disappear at once.
        notifyDataSetChanged();
    }
    //设置项目ID
    public void setProjectId(int projectId){
        // Does not refresh; only rows bound after this call see the new value.
        this.projectId = projectId;
    }
}
