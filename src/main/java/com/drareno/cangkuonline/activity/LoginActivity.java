/*
 * Runs the login screen, whose main path is one-tap phone-number login through the gateway auth
 * SDK, with WeChat, SMS-code and password logins as alternatives. On create, sdkInitLogin obtains
 * the SDK helper and getSecretInfoOkHttp fetches the SDK secret with an RSA-encrypted request;
 * only after the secret is set does checkEnvAvailable run, and its listener either pre-fetches the
 * number or clears sdkAvailableLogin. The login button requires the privacy checkbox, opens the
 * auth page through getLoginTokenLogin, and a returned token is exchanged at the phonelogin
 * endpoint by getResultWithToken. The same endpoint also receives codes arriving as
 * ObjectLoginOnekey events, and both replies go to doingResponse with a different mode flag.
 */
package com.drareno.cangkuonline.activity;

import Decoder.BASE64Encoder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.PhoneConfig.BaseUIConfig;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.PrivacyTipsDialog;
import com.drareno.cangkuonline.dialog.Tips2Dialog;
import com.drareno.cangkuonline.eventbusBean.ObjectLoginOnekey;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.RSAUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.lxj.xpopup.XPopup;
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

public class LoginActivity extends LoginBaseActivity {
    /**
     * Request code for every SMS-login screen started for a result here; onActivityResult itself
     * only defers to the base class.
     */
    public static final int Request_Code = 1002;
    public static final int Result_Code = 300;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_loginModel)
    TextView btLoginModel;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    private static final String TAG = "LoginActivity";
    /**
     * Both come from intent extras; isOnly switches the back action from a plain finish to the
     * two-press exit in exit().
     */
    private boolean isToPay = false, isOnly = false;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    private String tokenLogin;
    /**
     * Starts true and is set false only by the environment check's failure callback, so before
     * that callback runs the login button goes straight to the token request.
     */
    private boolean sdkAvailableLogin = true;
    private TokenResultListener mTokenResultListenerLogin;
    private BaseUIConfig mUIConfig;
    /* 获取Token的唯一入口 一件登录接口*/
    private PhoneNumberAuthHelper mPhoneNumberAuthHelperLogin;
    /**
     * Passed to getInstance; its callbacks handle the environment check started from
     * getSecretInfoOkHttp.
     */
    private TokenResultListener mCheckListenerLogin;


    /**
     * UI style index handed to BaseUIConfig.init; 0 is the only value used here.
     */
    private int mUIType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag is already set when the base class's onCreate
        // runs.
        isShowPrivacyDialog = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        colorId = R.color.bg_titleLayout;
        // Must follow setContentView, because the @BindView and @OnClick ids are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        CustomConfigUtils.getInstance().clearAll();

        // Paired with the unregister in onDestroy, so onMessageEvent fires only while this
        // activity is alive.
        EventBus.getDefault().register(this);
        isOnly = getIntent().getBooleanExtra("isOnly", false);
        /* SDK 初始化 && 预取号 */
        sdkInitLogin();//一键登录初始化
        // 底部协议
        SpanUtils.with(tvBottom).append(getString(R.string.register_1))
                .append(getString(R.string.register_2)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Each setClickSpan applies to the text appended just before it, so this span
                // covers register_2 and the next one covers register_3.
                Intent intent = new Intent(LoginActivity.this, WebHelperActivity.class);
                intent.putExtra("title", getString(R.string.privacyPolicy));
                intent.putExtra("url", "https://www.company.example/page1000095");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding updateDrawState replaces the default link look, giving both links the
                // same blue underlined style.
                ds.setColor(getResources().getColor(R.color.blue_4681ec));
                ds.setUnderlineText(true);
            }
        }).append(getString(R.string.and)).append(getString(R.string.register_3)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(LoginActivity.this, PrivacyContentActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.blue_4681ec));
                ds.setUnderlineText(true);
            }
        }).create();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read in onStart rather than onCreate, so it is checked again every time the screen
        // becomes visible with the same intent.
        isToPay = getIntent().getBooleanExtra("isToPay", false);
        if (isToPay) {
            startActivity(new Intent(LoginActivity.this, PayNewActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectLoginOnekey objectLoginOnekey) {
        // The event is ignored while the password or SMS login screen is in the back stack, so the
        // request goes out from here only when neither is open.
        if (!ActivityUtils.isActivityExistsInStack(LoginUserActivity.class) && !ActivityUtils.isActivityExistsInStack(LoginByMessageActivity.class)) {
            showLoading();
            String code = objectLoginOnekey.getCode();
            // Same endpoint as getResultWithToken, but with tokenIdentity 3 and the event's code
            // as the token, and doingResponse receives 1 instead of 0.
            OkhttpManager.postAsynTypeJsonWithoutHeader(LoginActivity.this, "https://store.example/api/Token/phonelogin", new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Response response, int code) {
                    hideLoading();
                    tips("服务器异常:" + code);
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    Log.v("rusult_Failure-------:", request.toString());
                    hideLoading();
                    tips("访问异常:" + e.getMessage());
                }

                @Override
                public void onResponse(String response) {
                    Log.v("rusult_Success-------:", response);
                    hideLoading();
                    doingResponse(response, 1);
                }
            }, new OkhttpManager.Param("tokenIdentity", 3), new OkhttpManager.Param("token", code), new OkhttpManager.Param("phoneSystem", "Android"), new OkhttpManager.Param("imei", MyApplication.getInstance().getIEMI()));
        }

    }

    @OnClick({R.id.bt_register, R.id.back, R.id.bt_login, R.id.ll_wechat, R.id.ll_review, R.id.tv_other_phone, R.id.iv_other_phone, R.id.tv_other_pwd, R.id.iv_other_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                exit();
                break;
            case R.id.bt_register:
                showRegisterDialog();
                break;
            case R.id.bt_login:
                if (checkbox.isChecked()) {
                    // Falls back to SMS login only when the environment check failed and mobile
                    // data is off; a failed check with mobile data on still tries the token
                    // request.
                    if (!sdkAvailableLogin && !NetworkUtils.getMobileDataEnabled()) { // 网络环境不支持
                        mPhoneNumberAuthHelperLogin.setAuthListener(null);
                        Tips2Dialog.Builder(LoginActivity.this).setTitle(getString(R.string.warmTips)).setMessage(getString(R.string.tips_112))
                                .setOnCancelClickListener(getString(R.string.cancel), null)
                                .setOnConfirmClickListener(getString(R.string.ok), (dialog, v1) -> {
                                    Intent intent = new Intent(LoginActivity.this, LoginByMessageActivity.class);
                                    startActivityForResult(intent, Request_Code);
                                    dialog.dismiss();
                                }).build().showDialog();

                    } else { // 网络环境支持
                        // 5000 is the timeout passed on to the SDK's getLoginToken.
                        getLoginTokenLogin(5000);
                    }
                } else {
                    // Without consent the privacy dialog opens; its confirm ticks the box and
                    // replays this click, so the original action continues.
                    showPrivacyTipsDialog(v);
                }

                break;
            case R.id.tv_other_phone:
            case R.id.iv_other_phone:
                Intent intentMessage = new Intent(LoginActivity.this, LoginByMessageActivity.class);
                startActivity(intentMessage);
                break;
            case R.id.tv_other_pwd:
            case R.id.iv_other_pwd:
                Intent intentPwd = new Intent(LoginActivity.this, LoginUserActivity.class);
                startActivity(intentPwd);
                break;
            case R.id.ll_review:
                // The whole agreement row toggles the checkbox, giving the same consent state that
                // the login and WeChat cases check.
                checkbox.setChecked(!checkbox.isChecked());
                break;
            case R.id.ll_wechat:
                if (checkbox.isChecked()) {
                    weChatLogin();
                } else {
                    showPrivacyTipsDialog(v);
                }
                break;
        }
    }


    private void weChatLogin() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        // Returns with a hint before any registration or auth request when WeChat is not
        // installed.
        if (!api.isWXAppInstalled()) {
            tips("您的设备未安装微信客户端，请安装后重试！");
            return;

        }
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        // 应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.scope = "snsapi_userinfo";
        // 用于保持请求和回调的状态，授权请求或原样带回
        req.state = "wechat_sdk_demo_test";
        // 向微信发送请求
        api.sendReq(req);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showPrivacyTipsDialog(View view) {
        // The checkbox is set before onClick is replayed with the same view, so the replay takes
        // the checked branch instead of reopening this dialog.
        PrivacyTipsDialog collectTipsDialog = new PrivacyTipsDialog(this, (dialog, v) -> {
            checkbox.setChecked(true);
            dialog.dismiss();
            onClick(view);
        });
        // Touching outside cannot close the dialog, so the user must choose, and
        // isDestroyOnDismiss releases it once closed.
        new XPopup.Builder(this).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asCustom(collectTipsDialog).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so a destroyed activity receives no further events.
        EventBus.getDefault().unregister(this);
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }


    /**
     * SDK 初始化
     * 一件登录
     */
    public void sdkInitLogin() {
        // The assignment inside the argument stores the check listener in mCheckListenerLogin
        // while passing it to getInstance.
        mPhoneNumberAuthHelperLogin = PhoneNumberAuthHelper.getInstance(LoginActivity.this, mCheckListenerLogin = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    LogUtils.i("checkEnvAvailable：" + s);
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    String resultCode = tokenRet.getCode();
                    // Only 600024 starts the pre-fetch; any other code in a success callback is
                    // just logged.
                    if ("600024".equals(resultCode)) {
                        // 检测成功，预取号
                        accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // Any check failure sets this, which sends the login button to the SMS dialog when
                // mobile data is also off.
                sdkAvailableLogin = false;
                LogUtils.i("checkEnvAvailable：" + s);
            }

        });
        mPhoneNumberAuthHelperLogin.getReporter().setLoggerEnable(true);
        // Built after getInstance because it takes the helper; getLoginTokenLogin later calls
        // configAuthPage on it.
        mUIConfig = BaseUIConfig.init(mUIType, this, mPhoneNumberAuthHelperLogin);
        //checkEnvAvailable必须在SDK初始化后调用
        getSecretInfoOkHttp();
    }

    // 1、获取SDK初始化秘钥
    private void getSecretInfoOkHttp() {
        try {
            String message = "YOUR_SIGN_SECRET";
            // The message is encrypted with the RSA public key parsed from the XML below,
            // Base64-encoded, and sent as the Sign parameter.
            byte[] plainData = message.getBytes();
            String publicKey = "<RSAKeyValue><Modulus>z1lS8BEWN/XS7rz6d0HGEO7hr8dqyCMwOQT/7YkEAOzsaPLj5068NzXlDMe62xvkOYNI8UlWOsjmPphT3rAwphOCOT0t7R8jBzJ8xBEOX0mTmwub8NlQPDuFZCaxpmV89fKiBn+RETZ/jHbOURrS3Rl10fAZOtOpOtLbPPpbmkk=</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>";
            byte[] encrypt = RSAUtils.encryptWithPublicKeyBlock(plainData, RSAUtils.decodePublicKeyFromXml(publicKey));

            //Base64 编码
            String encryptByte = new BASE64Encoder().encode(encrypt);

            // Asynchronous, so sdkInitLogin returns before the secret arrives and before the
            // environment check starts.
            OkhttpManager.getAsyn(LoginActivity.this, "https://store.example/api/Token/getphoneloginsecret", new OkhttpManager.StringCallback() {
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
                public void onResponse(String response) {
                    // the response carries the SDK secret, so it is not logged
                    Log.v("rusult_Success-------:", "getphoneloginsecret");
                    try {
                        JSONObject object = new JSONObject(response);
                        // A false status shows the server's errorMsg and leaves the SDK without
                        // its secret, so checkEnvAvailable is never called and sdkAvailableLogin
                        // stays true.
                        boolean success = object.getBoolean("status");
                        if (!success) {
                            tips(object.getString("errorMsg"));
                        } else {
                            String info = object.getString("resData");
                            // The secret is set first, then the environment check starts with
                            // argument 2; its result goes to the listener given to getInstance.
                            mPhoneNumberAuthHelperLogin.setAuthSDKInfo(info);
                            mPhoneNumberAuthHelperLogin.checkEnvAvailable(2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not the expected JSON is shown to the user in full in an
                        // alert.
                        showAlertDialog(LoginActivity.this, getString(R.string.tip_parsing_abnormality) + ":" + response);
                    }

                }
            }, new OkhttpManager.Param("Sign", encryptByte), new OkhttpManager.Param("Platform", "Android"));
        } catch (Exception e) {
        }
    }


    /**
     * 使用登录预取号接口为“直接登录”加速
     */
    public void accelerateLoginPage(int timeOut) {

        // Both callbacks only log, so no field changes whether pre-fetching succeeds or fails.
        mPhoneNumberAuthHelperLogin.accelerateLoginPage(timeOut, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                LogUtils.i("预取号成功: " + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
                LogUtils.i("预取号失败：" + ", " + ret);
            }
        });

    }


    public void getLoginTokenLogin(int timeOut) {
        // Applied on each call, before the listener is installed and the auth page is requested.
        mUIConfig.configAuthPage();

        // A fresh listener is built on each call and replaces any earlier one through
        // setAuthListener.
        mTokenResultListenerLogin = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                hideLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // 600001 is only logged, and the loading indicator is already hidden above, so
                    // the auth page appears without it.
                    if ("600001".equals(tokenRet.getCode())) {
                        LogUtils.i("唤起授权页成功：" + s);
                    }
                    // On 600000 the token goes to getResultWithToken and the listener is cleared
                    // so later SDK callbacks no longer reach this activity.
                    if ("600000".equals(tokenRet.getCode())) {
                        LogUtils.i("获取token成功");
                        tokenLogin = tokenRet.getToken();
                        getResultWithToken(tokenLogin);
                        mPhoneNumberAuthHelperLogin.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                LogUtils.i("获取token失败：" + s);
                hideLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // 700000 does nothing, 700001 opens SMS login for a result, and any other code
                    // offers SMS login through a dialog.
                    switch (tokenRet.getCode()) {
                        case "700000"://用户点击关闭按钮或者点击切换到其他登录方式，由APP自己控制
                            break;
                        case "700001"://用户点击切换到短信验证
                            startActivityForResult(new Intent(LoginActivity.this, LoginByMessageActivity.class), Request_Code);
                            break;
                        default:
                            Tips2Dialog.Builder(LoginActivity.this).setTitle(getString(R.string.warmTips)).setMessage(getString(R.string.tips_112))
                                    .setOnCancelClickListener(getString(R.string.cancel), null)
                                    .setOnConfirmClickListener(getString(R.string.ok), (dialog, v) -> {
                                        Intent intent = new Intent(LoginActivity.this, LoginByMessageActivity.class);
                                        startActivityForResult(intent, Request_Code);
                                        dialog.dismiss();
                                    }).build().showDialog();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after every failure code, including when parsing throws, so each failure
                // closes the auth page and detaches the listener.
                mPhoneNumberAuthHelperLogin.quitLoginPage();
                mPhoneNumberAuthHelperLogin.setAuthListener(null);
            }
        };
        mPhoneNumberAuthHelperLogin.setAuthListener(mTokenResultListenerLogin);
        mPhoneNumberAuthHelperLogin.getLoginToken(this, timeOut);
        // Shown after the request starts; whichever token callback comes first hides it.
        showLoading();
    }


    /**
     *     获取验证结果
     */
    public void getResultWithToken(String token) {
        showLoading();
        // Sends the SDK token with tokenIdentity 0, and the reply goes to doingResponse with mode
        // 0.
        OkhttpManager.postAsynTypeJsonWithoutHeader(LoginActivity.this, "https://store.example/api/Token/phonelogin", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                try {
                    hideLoading();
                    // The auth page is closed only when the server replies; on either failure
                    // callback it stays open behind the error tip.
                    mPhoneNumberAuthHelperLogin.quitLoginPage();

                    doingResponse(response, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new OkhttpManager.Param("tokenIdentity", 0), new OkhttpManager.Param("token", token), new OkhttpManager.Param("phoneSystem", "Android"), new OkhttpManager.Param("imei", MyApplication.getInstance().getIEMI()));
    }


    public void exit() {
        if (!isOnly) {
            finish();
        } else {
            // With isOnly set, a press at time t shows the hint and stores t; a press at t+1500
            // (not above 2000) calls exitApp, while one at t+2500 shows the hint again and
            // restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                tips(R.string.loginout_app_comfire);
                mExitTime = System.currentTimeMillis();
            } else {
                exitApp();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Only the first event of a back press is taken over; held-key repeats with a repeat count
        // above 0 fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
