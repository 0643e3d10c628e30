/*
 * Completes a new account's registration and then logs it in. Company, contact, phone, user count,
 * code, token and account type come in through the intent; the user types a username and the
 * password twice. Once the input passes the checks, one of two registration requests is posted,
 * chosen by accountType. A successful response opens a dialog that shows the returned webUrl. Its
 * close icon returns to LoginActivity. Its submit button stores the credentials, with the password
 * hashed, posts an ObjectOne event and sends a login request. A successful login saves the login
 * state and opens MainActivity, closing every other activity.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.eventbusBean.ObjectOne;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.PwdHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.AppUtils;
import com.drareno.cangkuonline.utils.LoginUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInitActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.usernameEdit)
    EditText usernameEdit;
    @BindView(R.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R.id.passwordAgainEdit)
    EditText passwordAgainEdit;
    @BindView(R.id.loginBtn)
    Button loginBtn;    @BindView(R.id.downImgView)
    ImageView downImgView;

    /**
     * Filled from intent extras in onCreate and sent unchanged in the registration and login
     * requests.
     */
    private String dwName = "";
    private String lxrStr = "", phoneStr = "", codeStr = "", token = "";
    /**
     * Defaults to 1 when the "userNum" extra is missing, and is sent as "usercount".
     */
    private int userNum = 1;
    /**
     * Defaults to -1 when the "accountType" extra is missing; that value picks the second
     * registration request.
     */
    private int accountType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId = R.color.bg_titleLayout;
        setContentView(R.layout.activity_user_init);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        dwName = intent.getStringExtra("companyName");
        lxrStr = intent.getStringExtra("lxr");
        phoneStr = intent.getStringExtra("phone");
        userNum = intent.getIntExtra("userNum", 1);
        codeStr = intent.getStringExtra("code");
        token = intent.getStringExtra("token");
        accountType = intent.getIntExtra("accountType", -1);

        // The username field starts with the contact name, which the user can still edit.
        usernameEdit.setText(lxrStr);


    }

    @OnClick({R.id.back, R.id.loginBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.loginBtn:
                if (TextUtils.isEmpty(usernameEdit.getText().toString())) {
                    tips(getResources().getString(R.string.ed_hint_username));
                    return;
                }
                if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    tips(getResources().getString(R.string.ed_hint_pwd));
                    return;
                }
                if (TextUtils.isEmpty(passwordAgainEdit.getText().toString())) {
                    tips(getResources().getString(R.string.ed_hint_pwd_again));
                    return;
                }
                // The comparison is exact, so "abc" and "abc " count as different.
                if (!passwordAgainEdit.getText().toString().equals(passwordEdit.getText().toString())) {
                    //两次密码不一致
                    tips(getResources().getString(R.string.pwd_tips_comfire));
                    return;
                }
                // Every callback of whichever request follows calls hideLoading, so the indicator
                // is cleared on each outcome.
                showLoading();
                //注册账号
                if (accountType > -1) {
                    OkhttpManager.postAsynTypeJsonWithoutHeader(this, "https://www.cloudstock.example/api/Register/registeruser_1_1", new OkhttpManager.StringCallback() {
                        @Override
                        public void onFailure(Response request, int statusCode) {
                            UserInitActivity.this.tips("服务器异常-" + statusCode + ":" + request.toString());
                            hideLoading();
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            hideLoading();
                            Log.v("reginfo_Failure-------:", request.toString());
                            UserInitActivity.this.tips("服务器异常:" + request.toString());
                        }

                        @Override
                        public void onResponse(String response) {
                            hideLoading();
                            Log.v("reginfo_Success-------:", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Boolean status = jsonObject.getBoolean("status");
                                if (status) {
                                    JSONObject resData = jsonObject.getJSONObject("resData");
                                    // The webUrl from resData is only shown in the success dialog
                                    // text.
                                    String webUrl = DataValueHelper.getDataValueByJsonObject(resData, "webUrl");
                                    successRegister(webUrl);
                                } else {
                                    // A false status shows the server's errorMsg in an alert, and
                                    // the user stays on this screen to try again.
                                    showAlertDialog(UserInitActivity.this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(R.string.tip_parsing_abnormality);
                            }
                        }
                    },
                            new OkhttpManager.Param("companyname", dwName),
                            new OkhttpManager.Param("usercount", userNum),
                            new OkhttpManager.Param("contractperson", lxrStr),
                            new OkhttpManager.Param("token", token),
                            new OkhttpManager.Param("isstartkw", false),
                            new OkhttpManager.Param("regfrom", "Android"),
                            new OkhttpManager.Param("Phone", phoneStr),
                            new OkhttpManager.Param("RegisterIdentity", accountType),
                            new OkhttpManager.Param("password", passwordEdit.getText().toString()),
                            new OkhttpManager.Param("username", usernameEdit.getText().toString()));
                    // Without this return the second registration request would also be sent.
                    return;
                }
                // Sends the same account fields as the first request, but with phoneno and code
                // instead of Phone, token and RegisterIdentity.
                OkhttpManager.postAsynTypeJsonWithoutHeader(this, "https://www.cloudstock.example/api/Register/registeruser_2_0", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response request, int statusCode) {
                        UserInitActivity.this.tips("服务器异常-" + statusCode + ":" + request.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("reginfo_Failure-------:", request.toString());
                        UserInitActivity.this.tips("服务器异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        hideLoading();
                        Log.v("reginfo_Success-------:", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Boolean status = jsonObject.getBoolean("status");
                            if (status) {
                                JSONObject resData = jsonObject.getJSONObject("resData");
                                String webUrl = DataValueHelper.getDataValueByJsonObject(resData, "webUrl");
                                successRegister(webUrl);
                            } else {
                                showAlertDialog(UserInitActivity.this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                        new OkhttpManager.Param("companyname", dwName),
                        new OkhttpManager.Param("usercount", userNum),
                        new OkhttpManager.Param("contractperson", lxrStr),
                        new OkhttpManager.Param("phoneno", phoneStr),
                        new OkhttpManager.Param("code", codeStr),
                        new OkhttpManager.Param("isstartkw", false),
                        new OkhttpManager.Param("regfrom", "Android"),
                        new OkhttpManager.Param("password", passwordEdit.getText().toString()),
                        new OkhttpManager.Param("username", usernameEdit.getText().toString()));
                break;
        }
    }


    /**
     * Builds the registration-success dialog. Touching outside the dialog does not cancel it, so
     * the user must tap the close icon or the submit button.
     */
    private void successRegister(String webUrl) {
        CommonDialog dialog = new CommonDialog(this, R.layout.layout_dialog_register_success, R.style.yuanjiao_activity);
        dialog.setDialogContentListener((v, dialog1, data) -> {
            ImageView ivClose = v.findViewById(R.id.iv_close);
            TextView tvContent = v.findViewById(R.id.tv_content);
            Button btnSubmit = v.findViewById(R.id.btn_submit);
            tvContent.setText(getString(R.string.tips_166, webUrl));
            // Closing skips the automatic login: it opens LoginActivity and finishes this and
            // every other activity except LoginActivity.
            ivClose.setOnClickListener(view -> {
                dialog1.dismiss();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                ActivityUtils.finishOtherActivities(LoginActivity.class);
            });
            btnSubmit.setOnClickListener(view -> {
                SharedPreferences sharedPreferences = MyApplication.getInstance()
                        .getSharedPreferences();
                // Each preference is written with its own commit, which writes synchronously, so
                // all values are stored before the login request is sent.
                sharedPreferences.edit().putString(ShareprefenceBean.DWNAME_LOGIN_EDITTEXT, dwName).commit();
                sharedPreferences.edit().putString(ShareprefenceBean.DWNAME_LOGIN, dwName).commit();
                sharedPreferences.edit().putString(ShareprefenceBean.USERNAME_EDITTEXT, usernameEdit.getText().toString()).commit();
                sharedPreferences.edit().putString(ShareprefenceBean.USERNAME, usernameEdit.getText().toString()).commit();
                //登录密码密文保存
                String miwenpwd = new PwdHelper().createMD5(passwordEdit.getText().toString() + "PASSWORD_SALT_PLACEHOLDER").toUpperCase();
                // The plain-text password field is cleared, and only the hash is kept.
                sharedPreferences.edit().putString(ShareprefenceBean.PASSWORD_EDITTEXT, "").commit();
                sharedPreferences.edit().putString(ShareprefenceBean.MIWENPASSWORD, miwenpwd).commit();
                // Posted on the default EventBus for any subscriber that reacts to new login
                // details.
                EventBus.getDefault().post(new ObjectOne());
                dialog1.dismiss();
                //开始登录
                showLoading();
                // Logs in with the name and password just registered; the response goes to
                // handleJsonLogin.
                OkhttpManager.postAsynTypeJsonWithoutHeader(this, "https://www.cloudstock.example/api/Token/applogin", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response request, int statusCode) {
                        hideLoading();
                        tips("服务器异常:" + statusCode);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("rusult_Failure-------:", request.toString());
                        UserInitActivity.this.tips("访问异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        hideLoading();
                        Log.v("rusult_Success-------:", response);
                        handleJsonLogin(response);
                    }
                },
                        new OkhttpManager.Param("dwname", dwName),
                        new OkhttpManager.Param("userName", usernameEdit.getText().toString()),
                        new OkhttpManager.Param("password", new PwdHelper().createMD5(passwordEdit.getText().toString() + "PASSWORD_SALT_PLACEHOLDER").toUpperCase()),
                        new OkhttpManager.Param("phoneSystem", "Android"),
                        new OkhttpManager.Param("imei", MyApplication.getInstance().getIEMI()),
                        new OkhttpManager.Param("versions", AppUtils.getVisionCode())
                );
                dialog1.dismiss();
            });
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * When status is true, resData.data, a JSON string, is passed to loginSuccess. When it is
     * false, the "msg" field is shown. Any exception, including a missing key or text that is not
     * JSON, shows tips_140 followed by the raw response.
     */
    private void handleJsonLogin(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            Boolean status = jsonObject.getBoolean("status");
            if (status) {
                JSONObject resData = jsonObject.getJSONObject("resData");
                String data = resData.getString("data");
                loginSuccess(data);
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.tips_140) + result, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The login flag is set to 1 before parsing. If parsing or loginData throws, the catch sets it
     * back to 0, so a failed login is not stored as logged in.
     */
    private void loginSuccess(String result) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        try {
            //保存登录状态
            sharedPreferences.edit().putInt(ShareprefenceBean.IS_LOGIN, 1).commit();
            JSONObject jsonObject = new JSONObject(result);
            // The AppLoginUrl from the data JSON is saved under NET_URL and then read back below
            // to build the base URL given to LoginUtils.loginData.
            String url = jsonObject.getString("AppLoginUrl");
            sharedPreferences.edit().putString(ShareprefenceBean.NET_URL, url).commit();
            //确定是否是测试账号
            if (sharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "").equals("测试")) {
                sharedPreferences.edit().putInt(ShareprefenceBean.TIYANZHANGHAO, 1).commit();
            } else {
                sharedPreferences.edit().putInt(ShareprefenceBean.TIYANZHANGHAO, 0).commit();
            }
            //获取登录后的信息
            LoginUtils.loginData(this, jsonObject, UrlHelper.getUrlWithHearder(sharedPreferences.getString(ShareprefenceBean.NET_URL, "")));
            Intent intent = new Intent();
            // The "isLogin" extra is set to true for MainActivity.
            intent.putExtra("isLogin", true);
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
            // Every other activity is finished except MainActivity, so Back no longer leads to the
            // registration screens.
            ActivityUtils.finishOtherActivities(MainActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
            sharedPreferences.edit().putInt(ShareprefenceBean.IS_LOGIN, 0).commit();
            tips(getString(R.string.tips_140) + ":" + result);
        }
    }
}
