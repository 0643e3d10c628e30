/*
 * Binds project entries to item_project_chose rows showing name, msl in the num view, and code.
 * The code view is hidden whenever the code is null or empty.
 */
package com.drareno.cangkuonline.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.ProjectItem;

public class ProjectListAdapter extends BaseQuickAdapter<ProjectItem, BaseViewHolder> {

    public ProjectListAdapter() {
        super(R.layout.item_project_chose, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectItem item) {
        helper.setText(R.id.name, item.getName()).setText(R.id.num, item.getMsl()).setText(R.id.code, item.getCode()).setGone(R.id.code, TextUtils.isEmpty(item.getCode()));
    }

}
