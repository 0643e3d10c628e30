/*
 * Lists the companies passed at construction, one item_login_step1 row per LoginCompanyInfo
 * showing only its company name.
 */
package com.drareno.cangkuonline.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.LoginCompanyInfo;

import java.util.List;

public class LoginStep1Adapter extends BaseQuickAdapter<LoginCompanyInfo, BaseViewHolder> {

    /**
     * The list may be null, as the annotation allows, and is handed straight to the base adapter.
     */
    public LoginStep1Adapter(@Nullable List<LoginCompanyInfo> data) {
        super(R.layout.item_login_step1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginCompanyInfo item) {
        helper.setText(R.id.name, item.getCompanyname());
    }

}
