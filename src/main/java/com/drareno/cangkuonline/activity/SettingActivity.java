/*
 * Settings screen that shows the app version, the bound phone number and the WeChat nickname
 * stored in shared preferences, and lets the user bind or unbind each of them, change the
 * password, pick a language, open the about or support pages, or log out. Phone binding has two
 * routes: showing the chooser dialog fetches an auth secret, sdkInit sets up PhoneNumberAuthHelper
 * and checks the environment, and getLoginToken then gets a token that phoneBind posts to the
 * server; otherwise gotoByMessage starts an SMS activity whose result comes back through
 * onActivityResult. WeChat binding sends an auth request through the WeChat SDK, and
 * onMessageEvent posts the code carried by an ObjectLoginOnekey event to the server. AUTH_SECRET,
 * sdkAvailable and mPhoneNumberAuthHelper are filled by asynchronous callbacks, so what the
 * "myself" button does depends on whether those callbacks have already run.
 */
package com.drareno.cangkuonline.activity;

import Decoder.BASE64Encoder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.eventbusBean.ObjectLoginOnekey;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.AppUtils;
import com.drareno.cangkuonline.utils.RSAUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {
    /**
     * Used as the request code in gotoByMessage and also as the result code that onActivityResult
     * expects, so the SMS activity must finish with result code 1 for its phone number to be
     * taken.
     */
    private static final int REQUEST_BIND_MASSAGE = 1;
    @BindView(R.id.bt_modPwd)
    LinearLayout btModPwd;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.bt_about)
    LinearLayout btAbout;
    @BindView(R.id.bt_logout)
    LinearLayout btLogout;
    @BindView(R.id.bt_weixin)
    LinearLayout btWeixin;
    @BindView(R.id.bt_phone)
    LinearLayout btPhone;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_logoutData)
    LinearLayout btLogoutData;
    @BindView(R.id.bt_language)
    LinearLayout btLanguage;

    /**
     * Cached application preferences; every successful bind or unbind writes PhoneNo,
     * WechatNickName or WechatHeadImg here so the labels read in onCreate match the server the
     * next time this screen opens.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Created only in sdkInit, so it stays null until the auth secret request succeeds; onDestroy
     * checks it for null before using it.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Replaced with a new listener on every getLoginToken call, so each one-tap attempt has its
     * own callbacks.
     */
    private TokenResultListener mTokenResultListener;
    /**
     * Receives only the environment check result started in sdkInit, and sets sdkAvailable from
     * it.
     */
    private TokenResultListener mCheckListener;
    /**
     * Stays empty until the secret request succeeds; while it is empty the "myself" button falls
     * back to SMS binding.
     */
    private String AUTH_SECRET = "";
    /**
     * False by default, so a tap that arrives before the environment check has answered is sent to
     * SMS binding.
     */
    private boolean sdkAvailable = false;
    /**
     * Last token read from a 600000 result in getLoginToken, passed to phoneBind.
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        this.colorId = R.color.colorPrimary;
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // Registration is needed for onMessageEvent to receive ObjectLoginOnekey events; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        tvVersion.setText(AppUtils.getVisionName());
        // These labels start from the stored values, and onClick later treats an empty label as
        // "not bound" and a non-empty one as "bound", so they also decide which branch a tap
        // takes.
        tvPhone.setText(DataValueHelper.getDataValue(mSharedPreferences.getString(ShareprefenceBean.PhoneNo, ""), ""));
        tvWeixin.setText(DataValueHelper.getDataValue(mSharedPreferences.getString(ShareprefenceBean.WechatNickName, ""), ""));
        // The language row is shown only when RightsHelper.isLanguage() returns true; otherwise it
        // is removed from the layout with GONE.
        btLanguage.setVisibility(RightsHelper.isLanguage() ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on the main thread, so the label and preference updates in the callbacks below come
     * from that thread; the event's code is sent as the "token" parameter to the wechatbind
     * endpoint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectLoginOnekey objectLoginOnekey) {
        showLoading();
        OkhttpManager.postAsynTypeJson(this,
                UrlHelper.getWebUrl() + "api/User/wechatbind",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        hideLoading();
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String result) {
                        Log.v("rusult_Success-------:", result);
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A true status means resData holds the nickname to show and store; a
                            // missing key or a non-JSON body throws JSONException and the raw body
                            // is shown after the parsing tip.
                            if (jsonObject.getBoolean("status")) {
                                tvWeixin.setText(jsonObject.getString("resData"));
                                mSharedPreferences.edit().putString(ShareprefenceBean.WechatNickName, jsonObject.getString("resData")).commit();
                                // The stored head image is reset to empty whenever a new nickname
                                // is saved.
                                mSharedPreferences.edit().putString(ShareprefenceBean.WechatHeadImg, "").commit();
                            } else {
                                tips(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(getString(R.string.tip_parsing_abnormality) + ":" + result);
                        }
                    }

                    @Override
                    public void onFailure(Response response, int code) {
                        hideLoading();
                        tips("服务器异常:" + code);
                    }
                }, new OkhttpManager.Param("token", objectLoginOnekey.getCode()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the register call in onCreate; clearing the auth listener means SDK callbacks
        // that arrive late no longer reach this activity's listener.
        EventBus.getDefault().unregister(this);
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.setAuthListener(null);
        }
    }

    /**
     * One Intent is shared by the branches that start another screen; the isTiyan checks return
     * right after showing a tip, so nothing else happens for those rows.
     */
    @OnClick({R.id.back, R.id.bt_logoutData, R.id.bt_logout, R.id.bt_modPwd, R.id.bt_language, R.id.bt_about, R.id.bt_phone, R.id.bt_weixin})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_language:
                intent.setClass(this, ChoseLanguageActivity.class);
                startActivity(intent);
                break;
            // 修改密码
            case R.id.bt_modPwd:
                if (RightsHelper.isTiyan()) {
                    tips(R.string.tips_54);
                    return;
                }
                intent.setClass(this, ModPwdActivity.class);
                startActivity(intent);
                break;
            // 关于
            case R.id.bt_about:
                intent.setClass(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_weixin:
                if (RightsHelper.isTiyan()) {
                    tips(R.string.tips_55);
                    return;
                }
                // A non-empty nickname label means WeChat is bound, so a confirm dialog leads to
                // weChatUnBind; an empty label goes straight to weChatBind.
                if (!TextUtils.isEmpty(tvWeixin.getText().toString())) {
                    TipsBoldDialog.Builder(this).setMessage(R.string.wechatUnbindTips)
                            .setOnCancelClickListener(R.string.cancel, null)
                            .setOnConfirmClickListener(R.string.ok, (dialog, confirmView) -> {
                                dialog.dismiss();
                                weChatUnBind();
                            })
                            .build().showDialog();
                } else {
                    weChatBind();
                }
                break;
            case R.id.bt_phone:

                if (RightsHelper.isTiyan()) {
                    tips(R.string.tips_56);
                    return;
                }
                // The same rule as the WeChat row: a non-empty phone label asks to confirm
                // phoneUnBind, and an empty one opens the bind chooser dialog.
                if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                    TipsBoldDialog.Builder(this).setMessage(R.string.phoneUnbindTips)
                            .setOnCancelClickListener(R.string.cancel, null)
                            .setOnConfirmClickListener(R.string.ok, (dialog, confirmView) -> {
                                dialog.dismiss();
                                phoneUnBind();
                            })
                            .build().showDialog();
                } else {
                    // Chooser dialog with three controls: cancel closes it, "other" always uses
                    // SMS binding, and "myself" tries the one-tap SDK route first.
                    CommonDialog dialog = new CommonDialog(this,
                            R.layout.dialog_phonebind_type, R.style.ButtonDialogStyle);
                    dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                        @Override
                        public void contentExecute(View layoutView, Dialog dialog, Object[] param) {
                            Button btn_myself = (Button) layoutView.findViewById(R.id.btn_myself);
                            Button btn_other = (Button) layoutView.findViewById(R.id.btn_other);
                            ImageButton bt_cancel = (ImageButton) layoutView.findViewById(R.id.bt_cancel);
                            bt_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            btn_other.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    gotoByMessage();
                                }
                            });
                            btn_myself.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Checks run in order: with no secret the SMS route is used;
                                    // if the environment check succeeded, the SDK page is
                                    // configured and a token is requested with a 5000 ms timeout;
                                    // otherwise the listener is detached and SMS is used.
                                    if (TextUtils.isEmpty(AUTH_SECRET)) {
                                        gotoByMessage();
                                        return;
                                    }
                                    if (sdkAvailable) {
                                        configLoginTokenPort();
                                        getLoginToken(5000);
                                    } else {
                                        // The helper is not null here, because AUTH_SECRET becomes
                                        // non-empty only in the response handler that calls
                                        // sdkInit right after setting it.
                                        mPhoneNumberAuthHelper.setAuthListener(null);
                                        gotoByMessage();
                                    }
                                }
                            });

                        }
                    });
                    // The secret is fetched again each time the chooser is shown, and the request
                    // is asynchronous, so a quick tap on "myself" can still see an empty
                    // AUTH_SECRET and use SMS.
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            try {
                                // The sign value is RSA-encrypted with the public key parsed from
                                // the XML, Base64-encoded, and sent as the Sign parameter together
                                // with Platform=Android.
                                byte[] encrypt = RSAUtils.encryptWithPublicKeyBlock("YOUR_SIGN_SECRET".getBytes(), RSAUtils.decodePublicKeyFromXml("<RSAKeyValue><Modulus>z1lS8BEWN/XS7rz6d0HGEO7hr8dqyCMwOQT/7YkEAOzsaPLj5068NzXlDMe62xvkOYNI8UlWOsjmPphT3rAwphOCOT0t7R8jBzJ8xBEOX0mTmwub8NlQPDuFZCaxpmV89fKiBn+RETZ/jHbOURrS3Rl10fAZOtOpOtLbPPpbmkk=</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>"));
                                String password = new BASE64Encoder().encode(encrypt);
                                OkhttpManager.getAsyn(SettingActivity.this,
                                        "https://www.api-host.example/api/Token/getphoneloginsecret",
                                        new OkhttpManager.StringCallback() {
                                            @Override
                                            public void onFailure(Response response, int code) {
                                                tips("访问错误" + code + "//" + response.toString());
                                            }

                                            @Override
                                            public void onFailure(Request request, IOException e) {
                                                Log.v("rusult_Failure-------:", request.toString());
                                                tips("访问错误" + e.getMessage());
                                            }

                                            @Override
                                            public void onResponse(String result) {
                                                // the response carries the auth secret, so it is not logged
                                                Log.v("rusult_Success-------:", "getphoneloginsecret");
                                                try {
                                                    JSONObject jsonObject = new JSONObject(result);
                                                    if (jsonObject.getBoolean("status")) {
                                                        // On a true status the returned resData becomes
                                                        // AUTH_SECRET and sdkInit starts the environment
                                                        // check; a false status shows errorCode, and a body
                                                        // that cannot be parsed is shown in an alert dialog.
                                                        AUTH_SECRET = jsonObject.getString("resData");
                                                        sdkInit();
                                                    } else {
                                                        tips(jsonObject.getString("errorCode"));
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    showAlertDialog(SettingActivity.this, getString(R.string.tip_parsing_abnormality) + ":" + result);
                                                }
                                            }
                                        }, new OkhttpManager.Param("Sign", password),
                                        new OkhttpManager.Param("Platform", "Android"));
                            } catch (Exception e) {
                            }
                        }
                    });
                    dialogWindow(dialog);
                    dialog.setCanceledOnTouchOutside(true);//触摸外部可以关闭
                    dialog.setCancelable(true);
                    dialog.show();
                }
                break;
            case R.id.bt_logout:
                // Confirming logout clears the stored MIWENPASSWORD value, asks the push service
                // to turn off its channel without waiting for the callbacks, whose results are
                // ignored, then opens LoginActivity with isOnly=true and finishes this screen.
                TipsBoldDialog.Builder(this).setMessage(R.string.tips_57)
                        .setOnCancelClickListener(R.string.cancel, (dialog, confirmView) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.exit, (dialog, confirmView) -> {
                            MyApplication.getInstance().getSharedPreferences().edit().putString(ShareprefenceBean.MIWENPASSWORD, "").commit();
                            dialog.dismiss();
                            PushServiceFactory.getCloudPushService().turnOffPushChannel(new CommonCallback() {
                                @Override
                                public void onSuccess(String s) {

                                }

                                @Override
                                public void onFailed(String s, String s1) {

                                }
                            });
                            Intent loginIntent = new Intent();
                            loginIntent.putExtra("isOnly", true);
                            loginIntent.setClass(this, LoginActivity.class);
                            startActivity(loginIntent);
                            finish();
                        }).build().showDialog();
                break;
            case R.id.bt_logoutData:
                // This dialog clears no data itself; confirming only opens
                // CustomerServiceActivity.
                TipsBoldDialog.Builder(this).setMessage(R.string.writeout_tip)
                        .setOnCancelClickListener(R.string.cancel, (dialog, confirmView) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.technical_support, (dialog, confirmView) -> {
                            dialog.dismiss();
                            Intent serviceIntent = new Intent();
                            serviceIntent.setClass(this, CustomerServiceActivity.class);
                            startActivity(serviceIntent);
                        }).build().showDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 1; the returned "phone" extra is then shown and saved as PhoneNo,
        // which makes the next tap on the phone row take the unbind path.
        if (requestCode == REQUEST_BIND_MASSAGE && resultCode == REQUEST_BIND_MASSAGE) {
            String phone = data.getStringExtra("phone");
            tvPhone.setText(phone);
            mSharedPreferences.edit().putString(ShareprefenceBean.PhoneNo, phone).commit();
        }
    }

    /**
     * Shared fallback, used by the "other" button, by a missing secret, by an unavailable SDK
     * environment, and by token failures whose code is not 700000.
     */
    private void gotoByMessage() {
        Intent intent = new Intent();
        intent.setClass(this, BindPhoneByMessageActivity.class);
        startActivityForResult(intent, REQUEST_BIND_MASSAGE);
    }

    /**
     * Both remove calls clear registrations left by an earlier attempt, so repeated taps do not
     * stack custom views; the view registered as "switch_acc_tv" closes the SDK page when clicked.
     */
    private void configLoginTokenPort() {
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();

        mPhoneNumberAuthHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder()
                .setRootViewId(0).setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                }).build());

        int androidVersion = Build.VERSION.SDK_INT;
        // On API level 26 the page uses SCREEN_ORIENTATION_BEHIND, taking the orientation of the
        // activity beneath it; every other version gets sensor portrait.
        int screenOrientation = androidVersion == 26 ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;


        // Styles the SDK page: the agreement checkbox is shown, the privacy names are wrapped in 《
        // and 》, and the button and title use the onekeyBind and phoneBind strings.
        mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setCheckboxHidden(false)

                .setStatusBarColor(Color.parseColor("#F8F8F8"))
                .setStatusBarUIFlag(1).setNavColor(Color.parseColor("#F8F8F8"))
                .setNavTextColor(Color.parseColor("#222222"))
                .setNavReturnImgDrawable(getResources().getDrawable(R.mipmap.back_grey))

                .setWebViewStatusBarColor(getResources().getColor(R.color.colorPrimary))
                .setWebNavColor(getResources().getColor(R.color.colorPrimary))
                .setWebNavTextColor(getResources().getColor(R.color.white))
                .setWebNavReturnImgDrawable(getResources().getDrawable(R.mipmap.back_white_btn))
                .setLightColor(true).setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity").setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》").setLogoImgDrawable(getResources().getDrawable(R.mipmap.logo))
                .setScreenOrientation(screenOrientation)
                .setLogBtnBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_lgonin_onekey))
                .setLogBtnText(getResources().getString(R.string.onekeyBind))
                .setNavText(getResources().getString(R.string.phoneBind))
                .setUncheckedImgDrawable(getResources().getDrawable(R.mipmap.icon_checkbox_blue_normal))
                .setCheckedImgDrawable(getResources().getDrawable(R.mipmap.bg_checkbox_themecolor_chosed))
                .create());
    }

    public void getLoginToken(int timeOut) {
        // Each callback hides the loading indicator that is shown after the request below is made.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                hideLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Code 600001 is only logged; code 600000 is the only one that reads the
                    // token, closes the SDK page, calls phoneBind with identity 0 and then
                    // detaches the listener.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i(TAG, "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i(TAG, "获取token成功");
                        token = tokenRet.getToken();
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        mPhoneNumberAuthHelper.quitLoginPage();
                        phoneBind(0, token);
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "获取token失败：" + s);
                hideLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Any failure code other than 700000 falls back to SMS binding; if the failure
                    // text cannot be parsed, the fallback is skipped, but the page is still closed
                    // and the listener detached.
                    if (!"700000".equals(tokenRet.getCode())) {
                        gotoByMessage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        // The listener must be installed before the token request so the request's results reach
        // it.
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        // 设置一键登录的超时时长和标记超时监听回调
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        showLoading();
    }

    private void sdkInit() {
        // A successful check sets sdkAvailable to true for any code, and code 600024 also starts
        // accelerateLoginPage with a 5000 ms timeout; a failed check sets it to false.
        mCheckListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    Log.i(TAG, "checkEnvAvailable：" + s);
                    sdkAvailable = true;
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600024".equals(tokenRet.getCode())) {
                        accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                sdkAvailable = false;
                Log.e(TAG, "checkEnvAvailable：" + s);
            }
        };

        // Order matters: the instance is created with the check listener, given the secret fetched
        // from the server, and only then asked to check the environment with argument 2.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(AUTH_SECRET);
        mPhoneNumberAuthHelper.checkEnvAvailable(2);

    }

    private void accelerateLoginPage(int timeout) {
        // Both results are only logged; nothing in this class waits for this call before
        // getLoginToken.
        mPhoneNumberAuthHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Log.e(TAG, "预取号成功: " + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String s) {
                Log.e(TAG, "预取号失败：, " + s);
            }
        });
    }

    /**
     * 手机号绑定
     */
    private void phoneBind(int identity, String token) {
        // Posts bindIdentity and the SDK token to phonebind; on a true status resData is the phone
        // number, which is shown and saved as PhoneNo, with the same failure tips as the other
        // requests.
        showLoading();
        OkhttpManager.postAsynTypeJson(this,
                UrlHelper.getWebUrl() + "api/User/phonebind",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("rusult_Failure-------:", request.toString());
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String result) {
                        Log.v("rusult_Success-------:", result);
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("status")) {
                                String phone = jsonObject.getString("resData");
                                tvPhone.setText(phone);
                                mSharedPreferences.edit().putString(ShareprefenceBean.PhoneNo, phone).commit();
                            } else {
                                tips(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(getString(R.string.tip_parsing_abnormality) + ":" + result);
                        }
                    }

                    @Override
                    public void onFailure(Response response, int code) {
                        hideLoading();
                        tips("服务器异常:" + code);
                    }
                }, new OkhttpManager.Param("bindIdentity", identity), new OkhttpManager.Param("token", token));

    }

    /**
     * 手机号解绑定
     */
    private void phoneUnBind() {
        // Sends identity=1 in the query and no body parameters; on success the label and PhoneNo
        // become empty, so the next tap on the phone row opens the bind chooser.
        showLoading();
        OkhttpManager.postAsynTypeJson(this,
                UrlHelper.getWebUrl() + "api/User/unbind?identity=1",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("rusult_Failure-------:", request.toString());
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String result) {
                        Log.v("rusult_Success-------:", result);
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("status")) {
                                tvPhone.setText("");
                                mSharedPreferences.edit().putString(ShareprefenceBean.PhoneNo, "").commit();
                            } else {
                                tips(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(getString(R.string.tip_parsing_abnormality) + ":" + result);
                        }
                    }

                    @Override
                    public void onFailure(Response response, int code) {
                        hideLoading();
                        tips("服务器异常:" + code);

                    }
                });

    }


    /**
     * Same flow as phoneUnBind with identity=2; on success it clears both the nickname and the
     * head image stored for WeChat.
     */
    private void weChatUnBind() {
        showLoading();
        OkhttpManager.postAsynTypeJson(this,
                UrlHelper.getWebUrl() + "api/User/unbind?identity=2",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        hideLoading();
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String result) {
                        Log.v("rusult_Success-------:", result);
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("status")) {
                                tvWeixin.setText("");
                                mSharedPreferences.edit().putString(ShareprefenceBean.WechatNickName, "").commit();
                                mSharedPreferences.edit().putString(ShareprefenceBean.WechatHeadImg, "").commit();
                            } else {
                                tips(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(getString(R.string.tip_parsing_abnormality) + ":" + result);
                        }
                    }

                    @Override
                    public void onFailure(Response response, int code) {
                        hideLoading();
                        tips("服务器异常:" + code);

                    }
                });
    }

    /**
     * Builds the WeChat API with signature checking enabled and stops with a tip if the client is
     * not installed; the auth request asks for the snsapi_userinfo scope, and the nickname label
     * changes only when onMessageEvent later gets a successful response.
     */
    private void weChatBind() {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), APP_ID, true);
        if (!api.isWXAppInstalled()) {
            tips("您的设备未安装微信客户端，请安装后重试！");
            return;
        } else {
            // 将该app注册到微信
            api.registerApp(APP_ID);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }


}
