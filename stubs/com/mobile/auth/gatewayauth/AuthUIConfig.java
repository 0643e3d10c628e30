/*
 * Stand-in for the Aliyun Number Authentication auth page look (com.mobile.auth.gatewayauth.
 * AuthUIConfig), not served here. The builder takes what the app sets for the carrier's one-tap
 * page; the stand-in reports one-tap login as unavailable and never shows that page, so the values
 * are only held.
 */
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

/**
 * A builder that writes each setter's argument into one AuthUIConfig it creates up front and hands
 * back itself, so calls chain. create() returns that same instance rather than a copy, so a setter
 * called on the builder after create() still changes the config already returned, and a second
 * create() returns the same object. Nothing in this class reads the stored values back.
 */
public class AuthUIConfig {
    private boolean checkboxHidden;
    private int statusBarColor;
    private int statusBarUIFlag;
    private int navColor;
    private int navTextColor;
    private Drawable navReturnImgDrawable;
    private String navText;
    private int webViewStatusBarColor;
    private int webNavColor;
    private int webNavTextColor;
    private Drawable webNavReturnImgDrawable;
    private boolean lightColor;
    private String vendorPrivacyPrefix;
    private String vendorPrivacySuffix;
    private boolean privacyState;
    private Drawable logoImgDrawable;
    private int screenOrientation;
    private Drawable logBtnBackgroundDrawable;
    private String logBtnText;
    private Drawable uncheckedImgDrawable;
    private Drawable checkedImgDrawable;
    private String authPageActInEnter;
    private String authPageActInExit;
    private String authPageActOutEnter;
    private String authPageActOutExit;
    private String appPrivacyOneName;
    private String appPrivacyOneUrl;
    private int privacyBaseColor;
    private int privacyLinkColor;

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setCheckboxHidden(boolean checkboxHidden) {
            config.checkboxHidden = checkboxHidden;
            return this;
        }

        public Builder setStatusBarColor(int statusBarColor) {
            config.statusBarColor = statusBarColor;
            return this;
        }

        public Builder setStatusBarUIFlag(int statusBarUIFlag) {
            config.statusBarUIFlag = statusBarUIFlag;
            return this;
        }

        public Builder setNavColor(int navColor) {
            config.navColor = navColor;
            return this;
        }

        public Builder setNavTextColor(int navTextColor) {
            config.navTextColor = navTextColor;
            return this;
        }

        public Builder setNavReturnImgDrawable(Drawable navReturnImgDrawable) {
            config.navReturnImgDrawable = navReturnImgDrawable;
            return this;
        }

        public Builder setNavText(String navText) {
            config.navText = navText;
            return this;
        }

        public Builder setWebViewStatusBarColor(int webViewStatusBarColor) {
            config.webViewStatusBarColor = webViewStatusBarColor;
            return this;
        }

        public Builder setWebNavColor(int webNavColor) {
            config.webNavColor = webNavColor;
            return this;
        }

        public Builder setWebNavTextColor(int webNavTextColor) {
            config.webNavTextColor = webNavTextColor;
            return this;
        }

        public Builder setWebNavReturnImgDrawable(Drawable webNavReturnImgDrawable) {
            config.webNavReturnImgDrawable = webNavReturnImgDrawable;
            return this;
        }

        public Builder setLightColor(boolean lightColor) {
            config.lightColor = lightColor;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String vendorPrivacyPrefix) {
            config.vendorPrivacyPrefix = vendorPrivacyPrefix;
            return this;
        }

        public Builder setVendorPrivacySuffix(String vendorPrivacySuffix) {
            config.vendorPrivacySuffix = vendorPrivacySuffix;
            return this;
        }

        public Builder setPrivacyState(boolean privacyState) {
            config.privacyState = privacyState;
            return this;
        }

        public Builder setLogoImgDrawable(Drawable logoImgDrawable) {
            config.logoImgDrawable = logoImgDrawable;
            return this;
        }

        public Builder setScreenOrientation(int screenOrientation) {
            config.screenOrientation = screenOrientation;
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable logBtnBackgroundDrawable) {
            config.logBtnBackgroundDrawable = logBtnBackgroundDrawable;
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            config.logBtnText = logBtnText;
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable uncheckedImgDrawable) {
            config.uncheckedImgDrawable = uncheckedImgDrawable;
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable checkedImgDrawable) {
            config.checkedImgDrawable = checkedImgDrawable;
            return this;
        }

        public Builder setAuthPageActIn(String inAnim, String outAnim) {
            config.authPageActInEnter = inAnim;
            config.authPageActInExit = outAnim;
            return this;
        }

        public Builder setAuthPageActOut(String inAnim, String outAnim) {
            config.authPageActOutEnter = inAnim;
            config.authPageActOutExit = outAnim;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.appPrivacyOneName = name;
            config.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            config.privacyBaseColor = baseColor;
            config.privacyLinkColor = linkColor;
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
