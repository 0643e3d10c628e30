/*
 * Binds purchase requirement detail lines, each optionally paired with a replacement or completion
 * line taken from a second list. Lines with a positive goods id show their own attribute names and
 * a thumbnail; other lines are manual entries that show getGgxh, getSccs and getJldw under fixed
 * labels with a manual-entry icon. Quantities show either a single amount when remaining equals
 * required, or a breakdown of required, remaining and to-purchase. The replacement list is
 * supplied separately through setItemReplaceList or addItemReplaceList and matched to each line by
 * relatedetailid during binding, so it has to be set before rows are bound or followed by a
 * refresh.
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
import com.drareno.cangkuonline.entity.PurchaseRequirementDetailsMovedItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.List;

/**
 * 历史采购需求 订单明细适配器
 */
public class HistoryPurchaseRequirementDetailsAdapter extends BaseQuickAdapter<PurchaseRequirementDetailsMovedItem, BaseViewHolder> {
    private Context mContext;
    private int projectId = 0;//项目ID,不大于0时显示明细的项目名称
    /**
     * Holds the caller's list by reference, without copying; getReplaceItem scans it on every
     * bind.
     */
    private List<PurchaseRequirementDetailsMovedItem> itemReplaceList;
    public HistoryPurchaseRequirementDetailsAdapter(Context context) {
        // Starts with no data; rows arrive through the base adapter.
        super(R.layout.item_purchaserequirement_details_moved, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PurchaseRequirementDetailsMovedItem item) {
        // An hpid above zero selects the catalog branch; zero or negative is treated as a manually
        // entered item.
        if (item.getHpid()>0){
            holder.setText(R.id.tv_res1, item.getHpres1())
                    .setText(R.id.item_resName1, item.getHpres1Name())
                    .setGone(R.id.layout_res1, DataValueHelper.getDataValue(item.getHpres1Name(), "").equals(""))
                    .setText(R.id.tv_res2, item.getHpres2())
                    .setText(R.id.item_resName2, item.getHpres2Name())
                    .setGone(R.id.layout_res2, DataValueHelper.getDataValue(item.getHpres2Name(), "").equals(""))
                    .setText(R.id.tv_res3, item.getHpres3())
                    .setText(R.id.item_resName3, item.getHpres3Name())
                    .setGone(R.id.layout_res3, DataValueHelper.getDataValue(item.getHpres3Name(), "").equals(""));

            ImageView img = holder.getView(R.id.itemimg);
            if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
                img.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.img_list_none);
                if (!DataValueHelper.getDataValue(item.getCompressImageUrl(), "").equals("")) {
                    String Url = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getCompressImageUrl();
                    Glide.with(mContext).load(Url).transition(DrawableTransitionOptions.withCrossFade()).apply(options).into(img);
                } else {
                    Glide.with(mContext).clear(img);
                    img.setImageResource(R.mipmap.img_list_none);
                }
            } else {
                img.setVisibility(View.GONE);
            }
        }else {
            // All three rows are forced visible, each with a fixed label from R.string.ggxh, sccs
            // and jldw, because the values come straight from the item's own fields rather than
            // from named attributes.
            holder.setText(R.id.tv_res1, item.getGgxh())
                    .setText(R.id.item_resName1, R.string.ggxh)
                    .setGone(R.id.layout_res1, false)
                    .setText(R.id.tv_res2, item.getSccs())
                    .setText(R.id.item_resName2, R.string.sccs)
                    .setGone(R.id.layout_res2, false)
                    .setText(R.id.tv_res3, item.getJldw())
                    .setText(R.id.item_resName3, R.string.jldw)
                    .setGone(R.id.layout_res3, false);
            // The request is cleared first, so a catalog row's pending picture cannot replace the
            // manual icon when this view is recycled.
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.itemimg));
            ((ImageView)holder.getView(R.id.itemimg)).setImageResource(R.mipmap.img_list_addmanual);
        }

        // Same rule as the other detail adapters: the project name shows only with project rights,
        // a non-empty getProjectname and a projectId of zero or less.
        if (RightsHelper.isProject() && !TextUtils.isEmpty(item.getProjectname())&&projectId<=0){
            holder.setText(R.id.tv_project, item.getProjectname()).setGone(R.id.layout_project,false);
        }else{
            holder.setGone(R.id.layout_project,true);
        }
        holder.setText(R.id.tv_hpmc, item.getHpmc())
                .setText(R.id.tv_order, String.valueOf(holder.getPosition() + 1));

        // Unit price and total show only while the IsShowJe_RequirementPurchase config flag is on
        // (default off); they are formatted directly, not through getJeOrder.
        if(ConfigUtils.getInstance().getDataBoolean(Constant.IsShowJe_RequirementPurchase,false)){
            holder.setText(R.id.tv_dj, DecimalsHelper.Transfloat(String.valueOf(item.getDj()), DecimalsHelper.getDjPoint(mContext)))
                    .setText(R.id.tv_zj, DecimalsHelper.Transfloat(String.valueOf(item.getZj()), DecimalsHelper.getJePoint(mContext)))
                    .setGone(R.id.layout_cw,false);
        }else{
            holder.setGone(R.id.layout_cw,true);
        }
        //需求数量
        double msl = DataValueHelper.getDataValueDouble(item.getMsl(),0.0);
        double remainmsl = DataValueHelper.getDataValueDouble(item.getRemainmsl(),0.0);
        //采购数量
        if (DecimalsHelper.compare(String.valueOf(msl), String.valueOf(remainmsl)) == 0) {
            holder.setText(R.id.tv_required_amount_original, "x" + DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext)) + DataValueHelper.getDataValue(item.getJldw(), ""))
                    .setGone(R.id.layout_tj,true)
                    .setGone(R.id.tv_required_amount_original,false);
        } else {
            holder.setText(R.id.tv_required_amount, DecimalsHelper.Transfloat(String.valueOf(item.getMsl()), DecimalsHelper.getNumPoint(mContext)) + DataValueHelper.getDataValue(item.getJldw(), ""))
                    .setText(R.id.tv_remind_required_amount, DecimalsHelper.Transfloat(String.valueOf(item.getRemainmsl()), DecimalsHelper.getNumPoint(mContext)))
                    .setText(R.id.tv_topurchase_amount, DecimalsHelper.Transfloat(String.valueOf(item.getPurmsl()), DecimalsHelper.getNumPoint(mContext)))
                    .setGone(R.id.layout_tj, false)
                    .setGone(R.id.tv_required_amount_original,true);
        }
        //替换布局
        PurchaseRequirementDetailsMovedItem replaceItem= getReplaceItem(item.getId());
        if (replaceItem!=null){
            holder.setGone(R.id.layout_new,false)
                    .setText(R.id.tv_name_replace,replaceItem.getReplace()?R.string.replace:R.string.buquan)
                    .setText(R.id.tv_hpmc_new, replaceItem.getHpmc())
                    .setText(R.id.tv_res1_new, replaceItem.getHpres1())
                    .setText(R.id.item_resName1_new, replaceItem.getHpres1Name())
                    .setGone(R.id.layout_res1_new, DataValueHelper.getDataValue(replaceItem.getHpres1Name(), "").equals(""))
                    .setText(R.id.tv_res2_new, replaceItem.getHpres2())
                    .setText(R.id.item_resName2_new, replaceItem.getHpres2Name())
                    .setGone(R.id.layout_res2_new, DataValueHelper.getDataValue(replaceItem.getHpres2Name(), "").equals(""))
                    .setText(R.id.tv_res3_new, replaceItem.getHpres3())
                    .setText(R.id.item_resName3_new, replaceItem.getHpres3Name())
                    .setGone(R.id.layout_res3_new, DataValueHelper.getDataValue(replaceItem.getHpres3Name(), "").equals(""));
            ImageView img = holder.getView(R.id.itemimg_new);
            // The replacement thumbnail goes through the same login and image preference check as
            // the main picture.
            if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.NOTWIFILOADPIC, true)) {
                img.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.img_list_none);
                if (!DataValueHelper.getDataValue(replaceItem.getCompressImageUrl(), "").equals("")) {
                    String Url = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + replaceItem.getCompressImageUrl();
                    Glide.with(mContext).load(Url).transition(DrawableTransitionOptions.withCrossFade()).apply(options).into(img);
                } else {
                    Glide.with(mContext).clear(img);
                    img.setImageResource(R.mipmap.img_list_none);
                }
            } else {
                img.setVisibility(View.GONE);
            }
        }else {
            // No match hides the whole block, so a recycled row cannot keep an earlier row's
            // replacement.
            holder.setGone(R.id.layout_new,true);
        }


    }
    //设置项目ID
    public void setProjectId(int projectId){
        this.projectId = projectId;
    }
    public void setItemReplaceList(List<PurchaseRequirementDetailsMovedItem> itemList){
        // Neither setter refreshes the list; rows already bound show new matches only after they
        // are bound again.
        itemReplaceList=itemList;
    }
    public void addItemReplaceList(List<PurchaseRequirementDetailsMovedItem> itemList){
        // Appends to the list given to setItemReplaceList, so that setter must have supplied a
        // non-null list first; because the reference is kept, the caller's list grows too.
        itemReplaceList.addAll(itemList);
    }
    //按关联明细ID查找替换项
    public PurchaseRequirementDetailsMovedItem getReplaceItem(int id){
        if (itemReplaceList!=null){
            // A linear scan: the first entry whose relatedetailid equals the line's id wins, and
            // any later duplicates are ignored.
            for (int i=0;i<itemReplaceList.size();i++){
                if (itemReplaceList.get(i).getRelatedetailid() == id){
                    return itemReplaceList.get(i);
                }
            }
        }
        // Null both when no list has been set and when nothing matches.
        return null;
    }
}
