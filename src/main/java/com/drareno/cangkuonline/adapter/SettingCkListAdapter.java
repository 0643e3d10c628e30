/*
 * Binds CkItem records to expandable rows. Each text view gets the item's value with
 * DataValueHelper supplying an empty-string default. A row is open when its item's position equals
 * showPosition, which setShowPosition updates before redrawing the whole list. The action-button
 * block is hidden for users without the system_config right.
 */
package com.drareno.cangkuonline.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CkItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;

import java.util.List;

public class SettingCkListAdapter extends BaseQuickAdapter<CkItem, BaseViewHolder> {
    public SettingCkListAdapter(){
        super(R.layout.item_setting_cklist);
    }

    public SettingCkListAdapter(List<CkItem> data){
        super(R.layout.item_setting_cklist,data);
    }

    /**
     * Index of the expanded row. Bound items have a list index of 0 or more, so the initial -1
     * leaves every row collapsed.
     */
    private int showPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, CkItem ckitem) {
        // The phone is wrapped in parentheses, so an empty phone would still show "()". The view
        // is therefore hidden when the phone is empty.
        helper
                .setText(R.id.tv_ckmc, DataValueHelper.getDataValue(ckitem.getCkName(),""))
                .setText(R.id.tv_fzr,DataValueHelper.getDataValue(ckitem.getUserName(),""))
                .setText(R.id.tv_tel,"("+DataValueHelper.getDataValue(ckitem.getPhone(),"")+")")
                .setGone(R.id.tv_tel,TextUtils.isEmpty(DataValueHelper.getDataValue(ckitem.getPhone(),"")))
                .setText(R.id.tv_intype,DataValueHelper.getDataValue(ckitem.getInact(),""))
                .setText(R.id.tv_outtype,DataValueHelper.getDataValue(ckitem.getOutact(),""))
                .setText(R.id.tv_bz,DataValueHelper.getDataValue(ckitem.getBz(),""));

        LinearLayout layoutContent = helper.getView(R.id.layout_content);
        ImageView imgArrow = helper.getView(R.id.img_arrow);

        // Both branches set visibility and arrow because row views are reused, and each bind must
        // undo an earlier row's state.
        if (showPosition == getItemPosition(ckitem)){
            layoutContent.setVisibility(View.VISIBLE);
            imgArrow.setImageResource(R.mipmap.arrow_up_themecolor);
        } else{
            layoutContent.setVisibility(View.GONE);
            imgArrow.setImageResource(R.mipmap.arrow_down_themecolor);
        }

        LinearLayout layoutBtn = helper.getView(R.id.layout_btn);
        // Without the system_config right the edit buttons are removed.
        if (!RightsHelper.isHaveRight(RightsHelper.system_config)){
            layoutBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 设置展开那一项
     */
    public void setShowPosition(int position){
        showPosition = position;
        // Every row is rebound, so a previously open row collapses when another is opened.
        notifyDataSetChanged();
    }
}
