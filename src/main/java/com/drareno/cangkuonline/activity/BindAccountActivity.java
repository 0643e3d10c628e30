/*
 * Sends a company name, user name and hashed password, together with the token and account type
 * taken from the launching intent, to a bind-and-login endpoint. A checkbox switches the password
 * field between plain and masked text, and saves that choice in shared preferences so the next
 * opening of the screen restores it. When the server reports success, a popup stays up for 1.5
 * seconds and then the response goes to the inherited login handling. If the status is false, the
 * server's error text is shown; if the request fails, a tip with the error is shown.
 */
package com.drareno.cangkuonline.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.BindSuccessPopup;
import com.drareno.cangkuonline.entity.Result;
import com.drareno.cangkuonline.helper.PwdHelper;
import com.drareno.cangkuonline.helper.ToastHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.lxj.xpopup.XPopup;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

public class BindAccountActivity  extends LoginBaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.companyEdit)
    EditText companyEdit;
    @BindView(R.id.usernameEdit)
    EditText usernameEdit;
    @BindView(R.id.downImgView)
    ImageView downImgView;
    @BindView(R.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R.id.ck_pwd)
    CheckBox ckPwd;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    // 保存显示密码设置到SharedPreferences
    private SharedPreferences mSharedPreferences;
    /**
     * Replaced in onCreate by the "token" extra; getStringExtra returns null when that extra is
     * absent, so the value sent may be null rather than empty.
     */
    private String token = "";
    /**
     * Comes from the "accountType" extra (0 when absent); it is sent as bindIdentity and passed
     * again to handleJsonLogin after a successful bind.
     */
    private int accountType=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId=R.color.bg_titleLayout;
        setContentView(R.layout.activity_bind_account);
        // Binding must follow setContentView so the views exist; every later use of ckPwd and
        // passwordEdit depends on it.
        ButterKnife.bind(this);
        token = getIntent().getStringExtra("token");
        accountType = getIntent().getIntExtra("accountType", 0);
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // The listener is attached before the saved state is restored, so restoring true fires it
        // and rewrites the same preference value.
        ckPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 选中，显示密码
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    // commit() writes synchronously and returns a success flag, which is ignored
                    // here.
                    mSharedPreferences.edit()
                            .putBoolean(ShareprefenceBean.SHOWPASS, true).commit();
                } else {
                    // 否则隐藏密码
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    mSharedPreferences.edit()
                            .putBoolean(ShareprefenceBean.SHOWPASS, false).commit();
                }
            }
        });
        // 初始化时,获取是否显示密码
        final boolean showPass = mSharedPreferences.getBoolean(ShareprefenceBean.SHOWPASS, false);
        ckPwd.setChecked(showPass);
        // setChecked only notifies the listener when the state actually changes, so the
        // transformation is applied directly here in case no callback fired.
        if (showPass) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }

    }

    @OnClick({R.id.back, R.id.loginBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.loginBtn:
                PwdHelper pwdHelper=new PwdHelper();
                // Every callback path below calls hideLoading, so the overlay is cleared on
                // success, HTTP error and network failure alike.
                showLoading();
                // Parameters: the password is the MD5 of the trimmed password with a fixed suffix
                // appended, upper-cased; tokenIdentity is fixed at 2 and companyid at 0. Fields
                // are not checked first, so empty inputs are sent as empty strings.
                OkhttpManager.postAsynTypeJsonWithoutHeader(this, "https://api.stockroom.example/api/Token/phonebindandlogin", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errCode) {
                        hideLoading();

                        tips( "访问错误" + errCode + "//" + response.toString());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        hideLoading();
                        tips( "访问错误" + request.toString());
                    }

                    @SuppressWarnings("deprecation")
                    @Override
                    public void onResponse(String response) {
                        Log.v("rusult_Success-------:", response);

                        try {
                            // 尝试进行json解析为基本对象
                            hideLoading();
                            // The TypeToken keeps the generic Result<Object> type for Gson, which
                            // erasure would otherwise lose.
                            Type type = new TypeToken<Result<Object>>() {
                            }.getType();
                            Result result = new Gson().fromJson(response, type);
                            // 判断是否成功
                            if (result.isStatus()) {
                                BindSuccessPopup bindSuccessPopup=new BindSuccessPopup(BindAccountActivity.this);
                                bindSuccessPopup.setTips( getString(R.string.bindSuccess));
                                // The popup ignores back presses and outside taps, then dismisses
                                // itself after 1500 ms and runs the callback.
                                new XPopup.Builder(BindAccountActivity.this).dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .isDestroyOnDismiss(true)
                                        .asCustom(bindSuccessPopup)
                                        .show().delayDismissWith(1500, () -> {
                                    // If the user left during the 1.5-second delay, login handling
                                    // is skipped for the finishing activity.
                                    if(!isFinishing()){
                                            handleJsonLogin(response,accountType);
                                    }
                                });
                            } else {

                                // A false status shows the server's errorMsg and leaves the user
                                // on this screen to retry.
                                ToastHelper.showToast(result.getErrorMsg());
                            }

                        } catch (JsonSyntaxException e) {
                            // Only Gson syntax errors are caught; the loading overlay is already
                            // hidden by then.
                            e.printStackTrace();
                            tips( R.string.tip_parsing_abnormality);
                        }

                    }

                },
                        new OkhttpManager.Param("tokenIdentity",Integer.valueOf(2)),
                        new OkhttpManager.Param("token",token),
                        new OkhttpManager.Param("userName",getUserName()),
                        new OkhttpManager.Param("password", pwdHelper.createMD5(getPassword()+"PASSWORD_SALT_PLACEHOLDER").toUpperCase()),
                        new OkhttpManager.Param("companyName",getCompanyName()),
                        new OkhttpManager.Param("companyid",Integer.valueOf(0)),
                        new OkhttpManager.Param("bindIdentity", Integer.valueOf(accountType)));

                break;

        }
    }

    /**
     * Each getter trims surrounding whitespace, so " abc " is sent as "abc"; for the password this
     * trimmed text is what gets hashed.
     */
    private String getCompanyName(){
        return companyEdit.getText().toString().trim();
    }
    private String getUserName() {
       return usernameEdit.getText().toString().trim();
    }

    private String getPassword() {
        return passwordEdit.getText().toString().trim();
    }



}
