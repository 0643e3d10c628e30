/*
 * Registers push identity: resumes push if it is stopped, builds the alias with CompanyAlias and
 * one tag from the stored USERNAME via LoginTags, then hands both to AliasAndTagsSetting on the
 * main looper.
 */
package com.drareno.cangkuonline.Jpushhlper;

import android.content.Context;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class PushUtils {
    public static void jpushRegister(Context context) {
        // Push is resumed first so that the service is running again before the alias and tags are
        // sent.
        if (JPushInterface.isPushStopped(context.getApplicationContext())) {
            JPushInterface.resumePush(context.getApplicationContext());
        }
        AliasInterface aliasInterface = new CompanyAlias();
        TagsBean tagsBean = new TagsBean();
        // A missing USERNAME gives an empty string, which LoginTags still encodes.
        tagsBean.setUsername(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""));
        TagsInterface tagsInterface = new LoginTags(tagsBean);
        AliasAndTagsSetting aliasAndTagsSetting = new AliasAndTagsSetting(tagsInterface.returnTags(), aliasInterface.returnAlias(), context, Looper.getMainLooper());
        aliasAndTagsSetting.sendAliasAndTags();
    }
}
