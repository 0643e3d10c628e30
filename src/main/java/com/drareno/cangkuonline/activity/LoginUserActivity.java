/*
 * Runs the account login screen: the user enters a company, user name and password, agrees to the
 * privacy terms, and the activity posts them to the app-login endpoint, passing the raw reply to
 * doingResponse inherited from LoginBaseActivity. A stored LOGIN_FLAG chooses which set of
 * remembered field values is restored and whether a server address field is shown and required;
 * bt_loginModel flips it. Other ways in are WeChat authorization, switching to message login, and
 * a one-key phone login whose token arrives as an ObjectLoginOnekey EventBus event. The activity
 * stays registered with EventBus from onCreate to onDestroy, and preferences are read and written
 * through the shared instance from MyApplication.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.PrivacyTipsDialog;
import com.drareno.cangkuonline.entity.Result;
import com.drareno.cangkuonline.eventbusBean.ObjectLoginOnekey;
import com.drareno.cangkuonline.helper.PwdHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.helper.UserHelper;
import com.drareno.cangkuonline.utils.AppUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginUserActivity extends LoginBaseActivity {
    private static final String TAG = "LoginUserActivity";
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout_ser)
    LinearLayout layoutSer;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.companyEdit)
    EditText companyEdit;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.usernameEdit)
    EditText usernameEdit;
    @BindView(R.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R.id.bt_register)
    TextView btRegister;
    @BindView(R.id.serEdit)
    EditText serEdit;
    @BindView(R.id.ck_login)
    CheckBox ckLogin;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.ck_pwd)
    CheckBox ckPwd;
    @BindView(R.id.iv_other_pwd)
    ImageView ivOtherPwd;
    @BindView(R.id.tv_other_pwd)
    TextView tvOtherPwd;
    @BindView(R.id.iv_other_phone)
    ImageView ivOtherPhone;
    @BindView(R.id.tv_other_phone)
    TextView tvOtherPhone;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.bt_loginModel)
    TextView btLoginModel;
    /**
     * Hashes the password in login() before it is sent.
     */
    private PwdHelper pwdhelper = new PwdHelper();
    /**
     * Set in onCreate before init() runs and used by every later handler, so no handler may run
     * before onCreate has assigned it.
     */
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isShowPrivacyDialog=true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_user);
        colorId = R.color.bg_titleLayout;
        // Must come after setContentView and before any bound view is touched below; otherwise the
        // @BindView fields are still null.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; EventBus throws if the same instance registers
        // twice.
        EventBus.getDefault().register(this);
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        ivOtherPwd.setImageResource(R.mipmap.iv_btn_wechat_green);
        tvOtherPwd.setText(getResources().getString(R.string.weixinLogin));
        ivOtherPhone.setImageResource(R.mipmap.iv_btn_phone);
        tvOtherPhone.setText(R.string.loginPhone);
        // Persists the show-password choice on each toggle so init() can restore it on the next
        // launch.
        ckPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mSharedPreferences.edit().putBoolean(ShareprefenceBean.SHOWPASS, true).commit();
                } else {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mSharedPreferences.edit().putBoolean(ShareprefenceBean.SHOWPASS, false).commit();
                }
            }
        });
        // Each setClickSpan applies to the text appended just before it, so only register_2 and
        // register_3 become links; register_1 and the "and" text stay plain.
        SpanUtils.with(tvBottom)
                .append(getString(R.string.register_1))
                .append(getString(R.string.register_2))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(LoginUserActivity.this, WebHelperActivity.class);
                        intent.putExtra("title", getString(R.string.privacyPolicy));
                        intent.putExtra("url", "https://www.site.example/page1000095");
                        startActivity(intent);
                    }

                    // Replaces the default link look with a fixed blue and an underline; the
                    // second span repeats this.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.blue_4681ec));
                        ds.setUnderlineText(true);
                    }
                })
                .append(getString(R.string.and))
                .append(getString(R.string.register_3))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(LoginUserActivity.this, PrivacyContentActivity.class);
                        startActivity(intent);

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.blue_4681ec));
                        ds.setUnderlineText(true);
                    }
                })
                .create();
        init();
    }

    /**
     * Restores the saved UI state. When LOGIN_FLAG is 1 (also the default when nothing is stored),
     * the server row and tips are hidden and the plain keys are read; any other value shows them
     * and reads the _ALONE keys, including the saved server address.
     */
    private void init() {
        boolean showPass = mSharedPreferences.getBoolean(ShareprefenceBean.SHOWPASS, false);
        // setChecked fires the listener only when the state actually changes, so the explicit
        // transformation below also covers the case where the box already matches the stored
        // value.
        ckPwd.setChecked(showPass);
        if (showPass) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        int LOGIN_FLAG = mSharedPreferences.getInt(ShareprefenceBean.LOGIN_FLAG, 1);
        if (LOGIN_FLAG == 1) {
            btLoginModel.setText(R.string.server_independent);
            layoutSer.setVisibility(View.GONE);
            usernameEdit.setText(mSharedPreferences.getString(ShareprefenceBean.USERNAME_EDITTEXT, ""));
            passwordEdit.setText(mSharedPreferences.getString(ShareprefenceBean.PASSWORD_EDITTEXT, ""));
            companyEdit.setText(mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN_EDITTEXT, ""));
            tvTips.setVisibility(View.GONE);
        } else {
            btLoginModel.setText(R.string.server_cloud);
            layoutSer.setVisibility(View.VISIBLE);
            usernameEdit.setText(mSharedPreferences.getString(ShareprefenceBean.USERNAME_EDITTEXT_ALONE, ""));
            passwordEdit.setText(mSharedPreferences.getString(ShareprefenceBean.PASSWORD_EDITTEXT_ALONE, ""));
            companyEdit.setText(mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN_EDITTEXT_ALONE, ""));
            serEdit.setText(mSharedPreferences.getString(ShareprefenceBean.NET_URL_EDITTEXT_ALONE, ""));
            tvTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread, so showLoading and the view-touching callbacks run on the UI
     * thread. The event's code is sent as the token, with tokenIdentity 3, and a successful reply
     * goes to doingResponse with flag 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectLoginOnekey event) {
        showLoading();
        OkhttpManager.postAsynTypeJsonWithoutHeader(LoginUserActivity.this, "https://www.store.example/api/Token/phonelogin", new OkhttpManager.StringCallback() {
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

        }, new OkhttpManager.Param("tokenIdentity", 3)
                , new OkhttpManager.Param("token", event.getCode())
                , new OkhttpManager.Param("phoneSystem", "Android")
                , new OkhttpManager.Param("imei", MyApplication.getInstance().getIEMI()));
    }

    @OnClick({R.id.tv_forget, R.id.back, R.id.bt_loginModel, R.id.bt_register, R.id.loginBtn,
            R.id.iv_other_pwd, R.id.tv_other_pwd, R.id.iv_other_phone, R.id.tv_other_phone})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Switching modes only flips the stored flag, the label and the visibility of the
            // server row and tips; the typed field values are left as they are and are not swapped
            // for the other mode's saved values.
            case R.id.bt_loginModel:
                int LOGIN_FLAG = mSharedPreferences.getInt(ShareprefenceBean.LOGIN_FLAG, 1);
                if (LOGIN_FLAG == 1) {
                    mSharedPreferences.edit().putInt(ShareprefenceBean.LOGIN_FLAG, 0).commit();
                    btLoginModel.setText(R.string.server_cloud);
                    layoutSer.setVisibility(View.VISIBLE);
                    tvTips.setVisibility(View.VISIBLE);
                } else {
                    mSharedPreferences.edit().putInt(ShareprefenceBean.LOGIN_FLAG, 1).commit();
                    btLoginModel.setText(R.string.server_independent);
                    layoutSer.setVisibility(View.GONE);
                    tvTips.setVisibility(View.GONE);
                }
                break;
            case R.id.bt_register:
                showRegisterDialog();
                break;
            case R.id.tv_forget:
                intent = new Intent(this, FindPwdStep1Activity.class);
                startActivity(intent);
                break;
            case R.id.iv_other_pwd://微信授权登录
            case R.id.tv_other_pwd://微信授权登录
                if (!ckLogin.isChecked()) {
                    showPrivacyTipsDialog(view);
                    return;
                }
                weChatLogin();
                break;
            // Message login replaces this screen, so finish() removes it from the back stack.
            case R.id.iv_other_phone://免密登录
            case R.id.tv_other_phone:
                this.startActivity(new Intent(this, LoginByMessageActivity.class));
                finish();
                break;
            // Checks run in a fixed order (privacy, company, user name, password, then server
            // address in the non-1 mode), and only the first failing one shows an alert. For
            // example, with the company empty and the password also empty, only required_dw is
            // shown.
            case R.id.loginBtn:
                if (!ckLogin.isChecked()) {
                    showPrivacyTipsDialog(view);
                    return;
                }
                if (companyEdit.getText().toString().trim().equals("")) {
                    showAlertDialog(this, "", getString(R.string.required_dw));
                    return;
                }
                if (usernameEdit.getText().toString().trim().equals("")) {
                    showAlertDialog(this, "", getString(R.string.required_username));
                    return;
                }
                if (passwordEdit.getText().toString().trim().equals("")) {
                    showAlertDialog(this, "", getString(R.string.required_pwd));
                    return;
                }
                int LOGIN_FLAG_NET = mSharedPreferences.getInt(ShareprefenceBean.LOGIN_FLAG, 1);
                if (LOGIN_FLAG_NET == 1) {
                    showLoading();
                    loginPre(false);
                } else {
                    if (serEdit.getText().toString().trim().equals("")) {
                        showAlertDialog(this, "", getString(R.string.required_website));
                        return;
                    }
                    // The cleaned server address is saved under NET_URL before the request starts;
                    // an empty address never gets this far because of the check above.
                    mSharedPreferences.edit().putString(ShareprefenceBean.NET_URL, UrlHelper.getUrlWithoutEnd(serEdit.getText().toString().trim())).commit();
                    showLoading();
                    loginPre(false);
                }
        }
    }

    /**
     * 试用者登陆逻辑
     *
     * @param isLoginTry true:试用者登陆，false：普通登陆
     */
    private void loginPre(boolean isLoginTry) {
        if (isLoginTry || companyEdit.getText().toString().trim().equals(UserHelper.companyName)) {
            hideLoading();
            CommonDialog commonDialog = new CommonDialog(LoginUserActivity.this, R.layout.dialog_smart_tips_two_btn, R.style.yuanjiao_activity);
            commonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                @Override
                public void contentExecute(View view, final Dialog dialog, Object[] objects) {
                    TextView text = view.findViewById(R.id.text);
                    text.setText(R.string.tips_15);
                    final Button cancle = view.findViewById(R.id.btn_grey);
                    final Button exec = view.findViewById(R.id.bt_themecolor);
                    cancle.setText(R.string.tiyaning);
                    exec.setText(R.string.register_now);
                    ImageButton close = view.findViewById(R.id.bt_cancel);
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showLoading();
                            // login(true) makes the getters below send UserHelper's stored
                            // company, name and password rather than the field text.
                            login(true);
                        }
                    });
                    exec.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent(LoginUserActivity.this, AddRegisterActivity.class);
                            startActivity(intent);
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });
            commonDialog.show();
        } else {
            login(false);
        }
    }

    /**
     * Posts the credentials, choosing between field text and UserHelper's values through
     * isLoginTry, and hides the loading indicator in every callback. A reply that fails to parse
     * (for example an empty body that Gson turns into null, which makes isStatus throw) ends in
     * the parsing-error tip.
     */
    private void login(boolean isLoginTry) {
        OkhttpManager.postAsynTypeJsonWithoutHeader(this, "https://www.store.example/api/Token/applogin", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onResponse(String response) {
                try {
                    hideLoading();
                    Type resultType = new TypeToken<Result<Object>>() {
                    }.getType();
                    Result<Object> resObj = new Gson().fromJson(response, resultType);
                    // Both branches pass the raw reply to doingResponse with flag -1; the only
                    // difference is that a false status with error code 10086 first saves the
                    // typed fields through saveRegisterText.
                    if (!resObj.isStatus() && "10086".equals(resObj.getErrorCode())) {
                        saveRegisterText();
                        doingResponse(response, -1);
                    } else {
                        doingResponse(response, -1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }

        }, new OkhttpManager.Param("dwname", getCompanyName(isLoginTry))
                , new OkhttpManager.Param("userName", getUserName(isLoginTry))
                , new OkhttpManager.Param("password", pwdhelper.createMD5(getPassword(isLoginTry) + "PASSWORD_SALT_PLACEHOLDER").toUpperCase())
                , new OkhttpManager.Param("phoneSystem", "Android")
                , new OkhttpManager.Param("imei", MyApplication.getInstance().getIEMI())
                , new OkhttpManager.Param("versions", AppUtils.getVisionCode()));
    }

    /**
     * Sets REGISTER_EDITTEXT and stores the typed fields under the keys for the current mode. In
     * mode 1 the stored password is cleared; in the other mode the password is kept and the saved
     * server address is cleared.
     */
    public void saveRegisterText() {
        mSharedPreferences.edit().putBoolean(ShareprefenceBean.REGISTER_EDITTEXT, true).commit();
        int LOGIN_FLAG = mSharedPreferences.getInt(ShareprefenceBean.LOGIN_FLAG, 1);
        if (LOGIN_FLAG == 1) {
            mSharedPreferences.edit().putString(ShareprefenceBean.DWNAME_LOGIN_EDITTEXT, companyEdit.getText().toString().trim()).commit();
            mSharedPreferences.edit().putString(ShareprefenceBean.USERNAME_EDITTEXT, usernameEdit.getText().toString().trim()).commit();
            mSharedPreferences.edit().putString(ShareprefenceBean.PASSWORD_EDITTEXT, "").commit();
        } else {
            mSharedPreferences.edit().putString(ShareprefenceBean.DWNAME_LOGIN_EDITTEXT_ALONE, companyEdit.getText().toString().trim()).commit();
            mSharedPreferences.edit().putString(ShareprefenceBean.USERNAME_EDITTEXT_ALONE, usernameEdit.getText().toString().trim()).commit();
            mSharedPreferences.edit().putString(ShareprefenceBean.PASSWORD_EDITTEXT_ALONE, passwordEdit.getText().toString().trim()).commit();
            mSharedPreferences.edit().putString(ShareprefenceBean.NET_URL_EDITTEXT_ALONE, "").commit();
        }
    }

    /*隐私协议提示*/
    private void showPrivacyTipsDialog(View view) {
        // Agreeing ticks the privacy box and then replays the click on the original view, so the
        // login or WeChat action continues; because the box is now checked, the replay passes the
        // gate without opening the dialog again.
        PrivacyTipsDialog privacyTipsDialog = new PrivacyTipsDialog(this, (popupView, clickedView) -> {
            ckLogin.setChecked(true);
            popupView.dismiss();
            onViewClicked(view);
        });
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(privacyTipsDialog)
                .show();
    }

    /**
     * Stops with a tip when the WeChat client is missing; otherwise it registers the app id and
     * sends an authorization request with scope snsapi_userinfo. sendReq only hands the request to
     * the client, so no result comes back here.
     */
    private void weChatLogin() {
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "WECHAT_APP_ID_PLACEHOLDER", true);
        if (!api.isWXAppInstalled()) {
            tips("您的设备未安装微信客户端，请安装后重试！");
            return;
        }
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears REGISTER_EDITTEXT when the screen goes away, so the flag set by saveRegisterText
        // only lasts while this activity exists.
        mSharedPreferences.edit().putBoolean(ShareprefenceBean.REGISTER_EDITTEXT, false).commit();
    }

    //获取账号信息方法
    private String getCompanyName(boolean isVisible) {
        if (isVisible)
            return UserHelper.companyName;
        else
            return companyEdit.getText().toString().trim();
    }

    private String getUserName(boolean isVisible) {
        if (isVisible)
            return UserHelper.nameStr;
        else
            return usernameEdit.getText().toString().trim();
    }

    private String getPassword(boolean isVisible) {
        if (isVisible)
            return UserHelper.pwdStr;
        else
            return passwordEdit.getText().toString().trim();
    }
}
