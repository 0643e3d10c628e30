package com.drareno.cangkuonline.PhoneConfig;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.drareno.cangkuonline.R;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * The look of the carrier one-tap login page. LoginActivity creates it with init() after the
 * helper and calls configAuthPage() right before getLoginToken opens the page.
 */
public class BaseUIConfig {

    protected Activity mActivity;
    protected PhoneNumberAuthHelper mAuthHelper;

    protected BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.mActivity = activity;
        this.mAuthHelper = authHelper;
    }

    /**
     * The page style for type. The app uses type 0, a full-screen portrait page, and that is the
     * only style, so every type gets it.
     */
    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new BaseUIConfig(activity, authHelper);
    }

    /**
     * Sets the login page on the helper. The helper is shared with the register and bind screens,
     * so the views they registered on the page are removed first.
     */
    public void configAuthPage() {
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Android 8.0 单独设置屏幕方向
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《隐私协议》", "https://www.company.example/page1000095")
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#F5A623"))
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setStatusBarColor(Color.parseColor("#F8F8F8"))
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
                .setNavColor(Color.parseColor("#F8F8F8"))
                .setNavTextColor(Color.parseColor("#222222"))
                .setNavReturnImgDrawable(mActivity.getResources().getDrawable(R.mipmap.back_grey))
                .setNavText("本机号码一键登录")
                .setWebViewStatusBarColor(mActivity.getResources().getColor(R.color.colorPrimary))
                .setWebNavColor(mActivity.getResources().getColor(R.color.colorPrimary))
                .setWebNavTextColor(mActivity.getResources().getColor(R.color.white))
                .setWebNavReturnImgDrawable(mActivity.getResources().getDrawable(R.mipmap.back_white_btn))
                .setLightColor(true)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgDrawable(mActivity.getResources().getDrawable(R.mipmap.logo))
                .setScreenOrientation(screenOrientation)
                .setLogBtnBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_btn_lgonin_onekey))
                .setLogBtnText("本机号码一键登录")
                .setUncheckedImgDrawable(mActivity.getResources().getDrawable(R.mipmap.icon_checkbox_blue_normal))
                .setCheckedImgDrawable(mActivity.getResources().getDrawable(R.mipmap.bg_checkbox_themecolor_chosed))
                .create());
    }
}
