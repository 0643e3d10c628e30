/*
 * Builds the push alias from the DWNAME_LOGIN preference value, passed through MyBase64.getBase64.
 */
package com.drareno.cangkuonline.Jpushhlper;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.helper.MyBase64;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class CompanyAlias extends AbstractAlias {

    public CompanyAlias() {
        super(MyApplication.getInstance().getSharedPreferences());
    }

    @Override
    public String toEncode() {
        String alias = MyBase64.getBase64(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.DWNAME_LOGIN, "测试"));
        // Results longer than 40 characters keep only their first 40, so a 56-character result
        // becomes 40; shorter ones pass unchanged.
        return alias.length() > 40 ? alias.substring(0, 40) : alias;

    }
}
