/*
 * Binds ProjectItem records to rows that show name, people, code, type and note, with missing
 * values shown as empty text. Expansion is driven by showPosition. The row at that index shows its
 * detail block, an up arrow and the shrink text, and the others are collapsed with the expand
 * text. Callers change the open row through setShowPosition, which triggers a full redraw, and
 * buttons are hidden unless the user holds the system_config right.
 */
package com.drareno.cangkuonline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.ProjectItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;

import java.util.List;

public class SettingProjectListAdapter extends BaseQuickAdapter<ProjectItem, BaseViewHolder> {
    public SettingProjectListAdapter(){
        super(R.layout.item_setting_projectlist);
    }

    public SettingProjectListAdapter(List<ProjectItem> data){
        super(R.layout.item_setting_projectlist,data);
    }

    /**
     * -1 means no row is expanded, because bound positions start at 0.
     */
    private int showPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, ProjectItem item) {
        helper
                .setText(R.id.tv_name, DataValueHelper.getDataValue(item.getName(),""))
                .setText(R.id.tv_fzr,DataValueHelper.getDataValue(item.getPrincipal(),""))
                .setText(R.id.tv_contactman,DataValueHelper.getDataValue(item.getContact(),""))
                .setText(R.id.tv_code,DataValueHelper.getDataValue(item.getCode(),""))
                .setText(R.id.tv_type,DataValueHelper.getDataValue(item.getProjectTypeName(),""))
                .setText(R.id.tv_bz,DataValueHelper.getDataValue(item.getNote(),""));

        LinearLayout layoutContent = helper.getView(R.id.layout_content);
        ImageView imgArrow = helper.getView(R.id.img_arrow);

        // Comparing against the item's own index keeps the state tied to data, not to the reused
        // view.
        if (showPosition == getItemPosition(item)){
            layoutContent.setVisibility(View.VISIBLE);
            imgArrow.setImageResource(R.mipmap.arrow_up_pulldwon);
            helper.setText(R.id.tv_arrow,R.string.shrink);
        } else{
            layoutContent.setVisibility(View.GONE);
            imgArrow.setImageResource(R.mipmap.arrow_down_pulldwon);
            helper.setText(R.id.tv_arrow,R.string.expand);
        }

        LinearLayout layoutBtn = helper.getView(R.id.layout_btn);
        // The button block is hidden for users without system_config.
        if (!RightsHelper.isHaveRight(RightsHelper.system_config)){
            layoutBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 设置展开那一项
     */
    public void setShowPosition(int position){
        showPosition = position;
        // A full refresh rebinds both the newly opened row and the previously opened one.
        notifyDataSetChanged();
    }
}
