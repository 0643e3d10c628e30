/*
 * Shows CkScrapItem records as rows that expand one position at a time. Text fields fall back to
 * empty strings, and the phone view is hidden when empty. The row whose item position equals
 * showPosition shows its detail block, an up arrow and the shrink label, while others show the
 * expand label. setShowPosition changes that position and redraws every row. The button block is
 * hidden without the system_config right.
 */
package com.drareno.cangkuonline.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CkScrapItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;

import java.util.List;

public class SettingCkScrapListAdapter extends BaseQuickAdapter<CkScrapItem, BaseViewHolder> {
    public SettingCkScrapListAdapter(){
        super(R.layout.item_setting_cklist_scrap);
    }

    public SettingCkScrapListAdapter(List<CkScrapItem> data){
        super(R.layout.item_setting_cklist_scrap,data);
    }

    /**
     * Starts at -1, which no bound item's index equals, so all rows begin collapsed.
     */
    private int showPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, CkScrapItem ckitem) {
        helper
                .setText(R.id.tv_ckmc, DataValueHelper.getDataValue(ckitem.getCkmc(),""))
                .setText(R.id.tv_fzr,DataValueHelper.getDataValue(ckitem.getFzr(),""))
                .setText(R.id.tv_tel,DataValueHelper.getDataValue(ckitem.getTel(),""))
                .setGone(R.id.tv_tel,TextUtils.isEmpty(DataValueHelper.getDataValue(ckitem.getTel(),"")))
                .setText(R.id.tv_bz,DataValueHelper.getDataValue(ckitem.getBz(),""));

        LinearLayout layoutContent = helper.getView(R.id.layout_content);
        ImageView imgArrow = helper.getView(R.id.img_arrow);

        // The arrow image and its text label change together with the detail block, and both
        // branches reset reused views.
        if (showPosition == getItemPosition(ckitem)){
            layoutContent.setVisibility(View.VISIBLE);
            imgArrow.setImageResource(R.mipmap.arrow_up_pulldwon);
            helper.setText(R.id.tv_arrow,R.string.shrink);
        } else{
            layoutContent.setVisibility(View.GONE);
            imgArrow.setImageResource(R.mipmap.arrow_down_pulldwon);
            helper.setText(R.id.tv_arrow,R.string.expand);
        }

        LinearLayout layoutBtn = helper.getView(R.id.layout_btn);
        // Users lacking system_config never see the row's buttons.
        if (!RightsHelper.isHaveRight(RightsHelper.system_config)){
            layoutBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 设置展开那一项
     */
    public void setShowPosition(int position){
        // Passing -1 collapses all rows, since no index matches.
        showPosition = position;
        notifyDataSetChanged();
    }
}
