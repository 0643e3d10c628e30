/*
 * Drives the shared login and registration flow that concrete login screens inherit. A password
 * login is posted to the server, and the JSON reply is routed by its status and errorCode to one
 * of four outcomes: success, a trial account, an update prompt, or company selection and
 * registration screens. A successful login is written into the app's shared preferences before
 * MainActivity opens. For registration, showing the register dialog fetches an authentication
 * secret, which initialises the phone-number authentication SDK and checks the network
 * environment. A later tap can then request an SDK token, verify it with the server and pass the
 * result to AddRegisterActivity. The fields AUTH_SECRET, sdkAvailable, mPhoneNumberAuthHelper and
 * token are set by these asynchronous callbacks and read by the dialog's click handlers, so their
 * values depend on which callbacks have already run.
 */
package com.drareno.cangkuonline.activity;

import Decoder.BASE64Encoder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.LoginCompanyInfo;
import com.drareno.cangkuonline.helper.PwdHelper;
import com.drareno.cangkuonline.helper.ToastHelper;
import com.drareno.cangkuonline.helper.UpdateHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.helper.UserHelper;
import com.drareno.cangkuonline.utils.AppUtils;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.IOTypeUtils;
import com.drareno.cangkuonline.utils.LoginUtils;
import com.drareno.cangkuonline.utils.RSAUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.utils.StringUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.io.IOException;
import java.security.PublicKey;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base for login screens: subclasses supply the UI and call login, doingResponse or
 * showRegisterDialog, while this class holds the server-reply handling and SDK state.
 */
public abstract class LoginBaseActivity extends BaseActivity {
    /**
     * Account type codes carried through the flow; -1 is what login() passes to handleJsonLogin,
     * and unRegisterDoing uses it to choose between a dialog and LoginStep2Activity.
     */
    public static final int Login_Type_Phone = 0;
    public static final int Login_Type_Wechat = 1;
    public static final int Login_Type_Pwd = -1;
    /**
     * Last token returned by the SDK on code 600000; it is sent to the server as the SecretPhone
     * parameter.
     */
    private String token;
    /**
     * Created only in sdkInit, so it stays null until the auth secret request has succeeded at
     * least once.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    /**
     * Listener for the environment check started in sdkInit; its callbacks set sdkAvailable.
     */
    private TokenResultListener mCheckListener;
    /**
     * Stays empty until the secret request in showRegisterDialog succeeds; while empty, the
     * self-registration button opens LoginByMessageActivity instead of using the SDK.
     */
    private String AUTH_SECRET = "";
    /**
     * Becomes true only after the environment check reports success, and false again on failure.
     */
    private boolean sdkAvailable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Shows a two-button prompt: the grey button starts a trial by calling login() with the
     * current UserHelper credentials, the theme-colour button opens the registration dialog, and
     * the close button only dismisses.
     */
    protected void tiyan() {
        CommonDialog commonMaxDialog = new CommonDialog(this,R.layout.dialog_smart_tips_two_btn,R.style.yuanjiao_activity);
        commonMaxDialog.setDialogContentListener((view, dialog, obj) -> {
            TextView tips=view.findViewById(R.id.text);
            tips.setText(R.string.tips_15);
            Button grey = view.findViewById(R.id.btn_grey);
            Button warm = view.findViewById(R.id.bt_themecolor);

            grey.setText(R.string.tiyaning);
            warm.setText(R.string.register_now);

            ImageButton cancel = view.findViewById(R.id.bt_cancel);

            grey.setOnClickListener(v -> {
                dialog.dismiss();
                // The loading indicator is shown here because each of login()'s callbacks hides it
                // when the request ends.
                showLoading();
                login();
            });

            warm.setOnClickListener(v -> {
                dialog.dismiss();
                showRegisterDialog();
            });

            cancel.setOnClickListener(v -> dialog.dismiss());
        });
        commonMaxDialog.show();
    }

    /**
     * 登录请求
     */
    public void login() {
        // Posts the credentials stored in UserHelper's static fields, together with device and
        // version details, as JSON with no auth header; every callback hides the loading indicator
        // first.
        String url = "https://www.store-service.example/api/Token/applogin";
        OkhttpManager.postAsynTypeJsonWithoutHeader(this, url, new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response response, int b) {
                hideLoading();
                // The int is shown in the message as it arrives from OkhttpManager, prefixed with
                // the server-error text.
                tips("服务器异常:" + b);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                Log.v("rusult_Success-------:", "applogin");
                // A successful reply goes straight to handleJsonLogin with -1 (Login_Type_Pwd),
                // bypassing doingResponse, so the 10086 and 10087 cases are not routed from here.
                handleJsonLogin(result, -1);
            }
        }, new OkhttpManager.Param("dwname", UserHelper.companyName), // 公司、仓库
                new OkhttpManager.Param("userName", UserHelper.nameStr),// 用户名
                new OkhttpManager.Param("password", new PwdHelper().createMD5(UserHelper.pwdStr + "PASSWORD_SALT_PLACEHOLDER").toUpperCase()

        ), new OkhttpManager.Param("phoneSystem", "Android"),
                new OkhttpManager.Param("imei", MyApplication.getInstance().getIEMI()),
                new OkhttpManager.Param("versions", AppUtils.getVisionCode())
        );
    }

    //登录控制
    public void doingResponse(String responseJson, int accountType) {
        // Routes a login reply by its fields. If status is true, or errorCode is -11 or -2, the
        // same string goes to handleJsonLogin, which parses it again. Code 10086 leads to
        // registration and 10087 to company selection; any other code is shown as a toast. A
        // missing key makes getString/getInt throw JSONException, which shows the parsing-error
        // tip.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(responseJson);
            if (jsonObject.getBoolean("status")) {
                handleJsonLogin(responseJson, accountType);
            } else {
                //根据错误代码进行不同处理
                int errorCode = jsonObject.getInt("errorCode");
                // These two codes are forwarded rather than handled here, so the update and
                // trial-account dialogs live in handleJsonLogin only.
                if (errorCode == -11 || errorCode == -2) {
                    handleJsonLogin(responseJson, accountType);
                } else if (errorCode == 10086) {
                    // For 10086 the resData string is passed on as the token for the registration
                    // step.
                    unRegisterDoing(accountType, jsonObject.getString("resData"));
                } else if (errorCode == 10087) {
                    // For 10087, resData holds a companies array and a key. Each companyid string
                    // is converted with StringUtils.str2Int, and the list, key and accountType are
                    // bundled for LoginStep1Activity so the user's company choice can finish the
                    // login.
                    JSONObject resData = jsonObject.getJSONObject("resData");
                    JSONArray companies = resData.getJSONArray("companies");
                    ArrayList<LoginCompanyInfo> companyInfos = new ArrayList<>();
                    for (int i = 0; i < companies.length(); i++) {
                        LoginCompanyInfo info = new LoginCompanyInfo(companies.getJSONObject(i).getString("companyname"),
                                StringUtils.str2Int(companies.getJSONObject(i).getString("companyid")));
                        companyInfos.add(info);
                    }
                    String token = resData.getString("key");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("COMPANY_DATA", companyInfos);
                    bundle.putString("token", token);
                    bundle.putInt("accountType", accountType);
                    ActivityUtils.startActivity(bundle, LoginStep1Activity.class);
                } else {
                    // Both errorMsg and msg are read with getString, so a reply missing either key
                    // throws and ends in the parsing-error tip instead of this toast.
                    ToastHelper.showToast(StringUtils.null2Str(jsonObject.getString("errorMsg"), jsonObject.getString("msg")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
        }
    }

    //登陆处理
    public void handleJsonLogin(String responseJson, int accountType) {
        // Finishes a login reply. When status is true, it logs in and opens MainActivity.
        // errorCode -11 offers an exit or an update. errorCode -2 logs in without navigating, then
        // offers the PayNewActivity screen. Any exception, including a missing key, shows a toast
        // with the raw reply appended.
        try {
            JSONObject jsonObject = new JSONObject(responseJson);
            if (jsonObject.getBoolean("status")) {
                JSONObject info = jsonObject.getJSONObject("resData");
                // resData.data is itself a JSON string; loginSuccess parses it a second time.
                loginSuccess(info.getString("data"), true,  accountType);
            } else {
                //根据错误代码进行不同处理
                int errorCode = jsonObject.getInt("errorCode");
                if (errorCode == -11) {
                    // Both buttons of the -11 dialog have handlers: cancel ends the app and
                    // confirm starts UpdateHelper.apkUpDate.
                    TipsBoldDialog.Builder(this).setMessage(jsonObject.getString("msg"))
                            .setOnCancelClickListener(R.string.exit, (dialog, v) -> {
                                // The activity is finished and then both the process and the JVM
                                // are stopped, so no other screen stays open behind it.
                                finish();
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            })
                            .setOnConfirmClickListener(R.string.str_121, (dialog, v) -> {
                                UpdateHelper.apkUpDate(this, true);
                            }).build()
                            .showDialog();
                } else if (errorCode == -2) {
                    JSONObject info = jsonObject.getJSONObject("resData");
                    // The session is stored with isToMain false, so the user stays on this screen
                    // and the trial dialog below appears over it.
                    loginSuccess(info.getString("data"), false,  accountType);
                    //试用账号
                    TipsBoldDialog.Builder(this).setMessage(R.string.tips_139)
                            .setOnCancelClickListener(R.string.cancel, (dialog, v) -> {
                                dialog.dismiss();
                            })
                            .setOnConfirmClickListener(R.string.str_120, (dialog, v) -> {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(this, PayNewActivity.class);
                                startActivity(intent);
                            }).build()
                            .showDialog();
                } else {
                    ToastHelper.showToast(StringUtils.null2Str(jsonObject.getString("errorMsg"), jsonObject.getString("msg")));
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.tips_140) + responseJson, Toast.LENGTH_SHORT).show();
        }

    }

    //登录成功
    public void loginSuccess(String loginResponeInfo, boolean isToMain, int accountType) {
        // Saves a successful login. The previous company and user names are read before any writes
        // so they can be compared with the new ones. Each value is then committed in its own
        // synchronous edit, and loginSuccess's fixed steps run before the optional move to
        // MainActivity.
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        try {
            // These reads must come before the puts below; read afterwards they would always equal
            // the new values and clearData would never run.
            String oldDwname = sharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "");
            String oldUsername = sharedPreferences.getString(ShareprefenceBean.USERNAME, "");
            JSONObject jsonObject = new JSONObject(loginResponeInfo);
            sharedPreferences.edit().putString(ShareprefenceBean.DWNAME_LOGIN, jsonObject.getString("companyName")).commit();
            sharedPreferences.edit().putString(ShareprefenceBean.USERNAME, jsonObject.getString("UserName")).commit();
            sharedPreferences.edit().putString(ShareprefenceBean.MIWENPASSWORD, jsonObject.getString("PassWord")).commit();
            // LOGIN_FLAG defaults to 1 and chooses which set of edit-text prefill keys receives
            // the company and user names; the password prefill is emptied in both branches.
            if (sharedPreferences.getInt(ShareprefenceBean.LOGIN_FLAG, 1) == 1) {
                sharedPreferences.edit().putString(ShareprefenceBean.DWNAME_LOGIN_EDITTEXT, jsonObject.getString("companyName")).commit();
                sharedPreferences.edit().putString(ShareprefenceBean.USERNAME_EDITTEXT, jsonObject.getString("UserName")).commit();
                //密码不保存
                sharedPreferences.edit().putString(ShareprefenceBean.PASSWORD_EDITTEXT, "").commit();
            } else {
                sharedPreferences.edit().putString(ShareprefenceBean.DWNAME_LOGIN_EDITTEXT_ALONE, jsonObject.getString("companyName")).commit();
                sharedPreferences.edit().putString(ShareprefenceBean.USERNAME_EDITTEXT_ALONE, jsonObject.getString("UserName")).commit();
                sharedPreferences.edit().putString(ShareprefenceBean.PASSWORD_EDITTEXT_ALONE, "").commit();
            }
            //保存已经登陆的地址
            sharedPreferences.edit().putString(ShareprefenceBean.NET_URL, jsonObject.getString("AppLoginUrl")).commit();
            //切换/更换了用户，清空一些数据
            if (!oldDwname.equals(sharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "")) || !oldUsername.equals(sharedPreferences.getString(ShareprefenceBean.USERNAME, ""))) {
                this.clearData();
            }
            //是否为试用账号
            if (sharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "").equals("测试")) {
                sharedPreferences.edit().putInt(ShareprefenceBean.TIYANZHANGHAO, 1).commit();
            } else {
                sharedPreferences.edit().putInt(ShareprefenceBean.TIYANZHANGHAO, 0).commit();
            }
            LoginUtils.loginData(this, jsonObject, UrlHelper.getUrlWithHearder(sharedPreferences.getString(ShareprefenceBean.NET_URL, "")));
            // IS_LOGIN is set only after LoginUtils.loginData returns without throwing.
            sharedPreferences.edit().putInt(ShareprefenceBean.IS_LOGIN, 1).commit();//代表已登录
            if (isToMain) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("isLogin", true);
                startActivity(intent);
                // Result code 300 is set, and then every activity except MainActivity is finished,
                // including this one.
                setResult(300, new Intent());
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Because each key is committed separately, an exception partway through leaves the
            // preferences written before it in place.
            tips(getString(R.string.tip_parsing_abnormality) + ":" + loginResponeInfo);
        }

    }

    /**
     * 换帐号清空一些数据
     */
    private void clearData() {
        // Runs after a change of company or user. It resets the remembered warehouse choices for
        // inbound, outbound and stocktaking (names to "", ids to -1, and inbound and outbound IO
        // types to ""), then empties the three config caches.
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // 换帐号清空一些数据
        sharedPreferences.edit().putString(ShareprefenceBean.RUKU_CKMC, "").commit();
        sharedPreferences.edit().putInt(ShareprefenceBean.RUKU_CKID, -1).commit();
        sharedPreferences.edit().putString(ShareprefenceBean.RUKU_IOTYPE, "").commit();

        sharedPreferences.edit().putString(ShareprefenceBean.CHUKU_CKMC, "").commit();
        sharedPreferences.edit().putInt(ShareprefenceBean.CHUKU_CKID, -1).commit();
        sharedPreferences.edit().putString(ShareprefenceBean.CHUKU_IOTYPE, "").commit();

        sharedPreferences.edit().putString(ShareprefenceBean.PANDIAN_CKMC, "").commit();
        sharedPreferences.edit().putInt(ShareprefenceBean.PANDIAN_CKID, -1).commit();
        CustomConfigUtils.getInstance().clearAll();
        IOTypeUtils.getInstance().clearAll();
        ConfigUtils.getInstance().clearAll();
    }

    /**
     * 账号未注册处理
     */
    public void unRegisterDoing(int accountType, String token) {
        // For password logins, a dialog offers registration (cancel) or a retry of login() (OK).
        // Other account types go straight to LoginStep2Activity with the type and the
        // server-supplied token.
        if (accountType == Login_Type_Pwd) {
            CommonDialog commonMaxDialog = new CommonDialog(this, R.layout.layout_dialog_login_unregister, R.style.yuanjiao_activity);
            commonMaxDialog.setDialogContentListener((view, dialog, obj) -> {
                Button btn_cancel = view.findViewById(R.id.btn_cancel);
                Button btn_ok = view.findViewById(R.id.btn_ok);
                btn_cancel.setOnClickListener(v -> {
                    // The cancel button leads to registration rather than simply closing the
                    // dialog.
                    showRegisterDialog();
                    dialog.dismiss();
                });
                btn_ok.setOnClickListener(v -> {
                    showLoading();
                    login();
                    dialog.dismiss();
                });
            });
            commonMaxDialog.show();
        } else {
            Intent intent = new Intent(this, LoginStep2Activity.class);
            intent.putExtra("accountType", accountType);
            intent.putExtra("token", token);
            startActivity(intent);
        }
    }

    /**
     * 注册对话框
     */

    public void showRegisterDialog() {
        // Builds the registration chooser. The trial link calls login(), and the other-person
        // button opens AddRegisterActivity. The self-registration button depends on state gathered
        // asynchronously when the dialog is shown. That state comes from AUTH_SECRET, which the
        // show listener fetches, and sdkAvailable, which the environment check sets.
        CommonDialog commonMaxDialog = new CommonDialog(this, R.layout.dialog_registertype, R.style.ButtonDialogStyle);
        commonMaxDialog.setDialogContentListener((view, dialog, obj) -> {
            Button btn_myself = view.findViewById(R.id.btn_myself);
            Button btn_other = view.findViewById(R.id.btn_other);

            ImageButton back = view.findViewById(R.id.bt_cancel);
            TextView tiyan = view.findViewById(R.id.bt_tiyan);
            back.setOnClickListener(v -> dialog.dismiss());
            tiyan.setOnClickListener(v -> {
                dialog.dismiss();
                showLoading();
                login();
            });
            btn_other.setOnClickListener(v -> {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(LoginBaseActivity.this, AddRegisterActivity.class);
                startActivity(intent);
            });

            btn_myself.setOnClickListener(v -> {
                dialog.dismiss();
                // Tapping before the secret request has succeeded leaves AUTH_SECRET empty, so the
                // flow falls back to LoginByMessageActivity.
                if (TextUtils.isEmpty(AUTH_SECRET)) {
                    Intent intent = new Intent();
                    intent.setClass(LoginBaseActivity.this, LoginByMessageActivity.class);
                    startActivity(intent);
                    return;
                }
                // The UI config must be applied before getLoginToken opens the SDK's authorisation
                // page.
                if (sdkAvailable) {
                    configLoginTokenPort();
                    // 5000是超时时间，单位是毫秒
                    getLoginToken(5000);
                } else {
                    // The SDK listener is cleared before the fallback registration screen opens.
                    mPhoneNumberAuthHelper.setAuthListener(null);
                    Intent intent = new Intent();
                    intent.setClass(LoginBaseActivity.this, AddRegisterActivity.class);
                    startActivity(intent);
                }
            });
        });
        // Each time the dialog appears, a signature is built by RSA-encrypting a fixed byte string
        // with a public key parsed from XML and Base64-encoding the result; it is sent with the
        // platform name to fetch the SDK secret.
        commonMaxDialog.setOnShowListener(dialogInterface -> {
            try {
                // Any exception while decoding the key, encrypting or starting the request lands
                // in the empty catch below, so no request is sent and no message appears.
                String publicKey = "<RSAKeyValue><Modulus>z1lS8BEWN/XS7rz6d0HGEO7hr8dqyCMwOQT/7YkEAOzsaPLj5068NzXlDMe62xvkOYNI8UlWOsjmPphT3rAwphOCOT0t7R8jBzJ8xBEOX0mTmwub8NlQPDuFZCaxpmV89fKiBn+RETZ/jHbOURrS3Rl10fAZOtOpOtLbPPpbmkk=</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>";
                PublicKey key = RSAUtils.decodePublicKeyFromXml(publicKey);
                final byte[] bytes_n = RSAUtils.encryptWithPublicKeyBlock("SIGN_SECRET_PLACEHOLDER".getBytes(), key);
                BASE64Encoder base64Encoder = new BASE64Encoder();
                String Sign = base64Encoder.encode(bytes_n);
                OkhttpManager.getAsyn(LoginBaseActivity.this, "https://www.store-service.example/api/Token/getphoneloginsecret", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int b) {
                        tips("访问错误" + b + "//" + response.toString());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        tips("访问错误" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String result) {//访问成功
                        Log.v("rusult_Success-------:", "getphoneloginsecret");
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("status")) {
                                // On success the secret is stored and the SDK is initialised
                                // again, which happens on every showing of the dialog.
                                AUTH_SECRET = jsonObject.getString("resData");
                                sdkInit();
                            } else {
                                tips(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showAlertDialog(LoginBaseActivity.this, getString(R.string.tip_parsing_abnormality) + ":" + result);
                        }
                    }
                }, new OkhttpManager.Param("Sign", Sign)
                        , new OkhttpManager.Param("Platform", "Android"));
            } catch (Exception e) {
            }
        });
        dialogWindow(commonMaxDialog);
        commonMaxDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        // The dialog can also be closed with the back key.
        commonMaxDialog.setCancelable(true);
        commonMaxDialog.show();
    }


    /**
     * Configures the SDK authorisation page. It first removes any custom views added before, then
     * adds a switch_acc_tv view whose click closes the page, and sets the page's text, colours,
     * privacy item, checkbox images and animations.
     */
    private void configLoginTokenPort() {
        //移除SDK控件配置
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
        mPhoneNumberAuthHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder()
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                }).build());
        // The page uses sensor-based portrait, except when SDK_INT equals exactly API 26 (Android
        // 8.0); version 8.1 and later keep portrait.
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Android 8.0 单独设置屏幕方向
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()// 自定义隐私栏
                .setAppPrivacyOne("《隐私协议》", "https://www.company-site.example/page1000095")// 自定义隐私条款
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#F5A623")) // 设置隐私条款颜色
                .setPrivacyState(false)// 设置条款自动勾选
                .setCheckboxHidden(false)// 是否隐藏复选框
                .setStatusBarColor(Color.parseColor("#F8F8F8"))// 状态栏颜色
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)// 状态栏字体颜色
                .setNavColor(Color.parseColor("#F8F8F8"))// 导航栏颜色
                .setNavTextColor(Color.parseColor("#222222"))// 导航栏文字颜色
                .setNavReturnImgDrawable(getResources().getDrawable(R.mipmap.back_grey))
                .setWebViewStatusBarColor(getResources().getColor(R.color.colorPrimary))
                .setWebNavColor(getResources().getColor(R.color.colorPrimary))
                .setWebNavTextColor(getResources().getColor(R.color.white))
                .setWebNavReturnImgDrawable(getResources().getDrawable(R.mipmap.back_white_btn))
                .setLightColor(true)// 状态栏暗色或者亮色
                .setAuthPageActIn("in_activity", "out_activity")// 页面弹入、弹出动画
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgDrawable(getResources().getDrawable(R.mipmap.logo))
                .setScreenOrientation(screenOrientation)
                .setLogBtnBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_lgonin_onekey))
                .setLogBtnText(getResources().getString(R.string.onekeyRegister))
                .setNavText(getResources().getString(R.string.onekeyRegister))
                .setUncheckedImgDrawable(getResources().getDrawable(R.mipmap.icon_checkbox_blue_normal))
                .setCheckedImgDrawable(getResources().getDrawable(R.mipmap.bg_checkbox_themecolor_chosed))
                .create());
    }


    /**
     * Sets the token listener before requesting a token with the given timeout in milliseconds,
     * then shows the loading indicator; both token callbacks hide it again.
     */
    private void getLoginToken(int timeOut) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                hideLoading();
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    // The two codes are checked independently; 600001 only logs that the
                    // authorisation page was opened.
                    if ("600001".equals(ret.getCode())) {
                        Log.i(TAG, "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(ret.getCode())) {
                        Log.i(TAG, "获取token成功：" + s);
                        // On 600000, the token is kept, the SDK's own loading view and page are
                        // closed, and the token is posted to the server for verification.
                        token = ret.getToken();
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        mPhoneNumberAuthHelper.quitLoginPage();
                        OkhttpManager.postAsynTypeJsonWithoutHeader(LoginBaseActivity.this, "https://www.store-service.example/api/Token/checkphone", new OkhttpManager.StringCallback() {
                            @Override
                            public void onFailure(Response response, int b) {
                                tips("访问错误" + b + response);
                            }

                            @Override
                            public void onFailure(Request request, IOException e) {
                                Log.v("rusult_Failure-------:", request.toString());
                                tips("访问错误" + e.getMessage());
                            }

                            @Override
                            public void onResponse(String result) {
                                Log.v("rusult_Success-------:", result);
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (jsonObject.getBoolean("status")) {
                                       // The server's resData is forwarded as the token extra for
                                       // AddRegisterActivity.
                                       String StatusCode=jsonObject.getString("resData");
                                       addRegister(StatusCode);

                                    }else {
                                        tips(jsonObject.getString("errorMsg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    tips(getString(R.string.tip_parsing_abnormality) + ":" + result);
                                }
                            }
                        }, new OkhttpManager.Param("SecretPhone", token));
                        // The listener is detached once the verification request is queued; the
                        // OkHttp callback above does not depend on it.
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Opens registration with accountType 0, the value of Login_Type_Phone, and the
            // server-returned code as the token.
            private void addRegister(String StatusCode) {
                Intent intent = new Intent();
                intent.setClass(LoginBaseActivity.this, AddRegisterActivity.class);
                intent.putExtra("accountType", 0);
                intent.putExtra("token", StatusCode);
                startActivity(intent);
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "获取token失败：" + s);
                hideLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if (!"700000".equals(tokenRet.getCode())) {
                        Intent intent = new Intent();
                        intent.setClass(LoginBaseActivity.this, AddRegisterActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        showLoading();
    }

    /**
     * Asks the SDK to prepare the authorisation page ahead of time; both outcomes are only logged.
     */
    private void accelerateLoginPage(int timeOut) {
        mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.e(TAG, "预取号成功: " + s);
            }

            @Override
            public void onTokenFailed(String s, String s1) {
                Log.e(TAG, "预取号失败：, " + s1);
            }
        });
    }

    /**
     * Obtains the SDK helper with the environment-check listener, enables SDK logging, and sets
     * the fetched secret, which must already be in AUTH_SECRET; then starts the environment check
     * whose callbacks set sdkAvailable.
     */
    private void sdkInit() {
        mCheckListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.i(TAG, "checkEnvAvailable：" + s);
                try {
                    // sdkAvailable is set to true on any success callback before the code is
                    // inspected; only 600024 also triggers page preloading.
                    sdkAvailable = true;
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600024".equals(tokenRet.getCode())) {
                        //sdk环境检查成功，600024代表当前网络环境支持认证
                        accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // A failed check turns sdkAvailable off, so the next self-registration tap takes
                // the AddRegisterActivity branch.
                sdkAvailable = false;
                Log.e(TAG, "checkEnvAvailable：" + s);
            }
        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(AUTH_SECRET);
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
    }

}
