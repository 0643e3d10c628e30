/*
 * Final password-reset screen. It shows the company and user received from step 2 and checks the
 * new password and its repeat. It then posts both as suffixed, uppercased MD5 hashes, with the
 * token and company id, to the reset endpoint. A successful reply sets RESULT_CANCELED with a
 * non-null Intent, which step 2 treats as a signal to close. A success popup then finishes this
 * screen after 1.5 s. Failures keep the screen open and show a tip or the server's error message.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.BindSuccessPopup;
import com.drareno.cangkuonline.entity.Result;
import com.drareno.cangkuonline.helper.PwdHelper;
import com.drareno.cangkuonline.helper.ToastHelper;
import com.drareno.cangkuonline.utils.LoginUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.lxj.xpopup.XPopup;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPwdStep3Activity extends BaseActivity {
    /**
     * Intent extra keys shared with FindPwdStep2Activity, which fills them from the selected
     * LoginCompanyInfo.
     */
    public static final String USER = "USER";
    public static final String COMPANY = "COMPANY";
    public static final String COMPANY_ID = "COMPANY_ID";

    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ed_new_pwd)
    EditText edNewPwd;
    @BindView(R.id.ed_input_again)
    EditText edInputAgain;
    private String token;
    private int companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId =R.color.bg_titleLayout;
        setContentView(R.layout.activity_findpwd_step3);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        token = intent.getStringExtra("token");
        // Defaults to 0 when the extra is absent.
        companyId = intent.getIntExtra(COMPANY_ID, 0);
        tvCompany.setText(intent.getStringExtra(COMPANY));
        tvName.setText(intent.getStringExtra(USER));

    }

    @OnClick({R.id.back, R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_cancel:
                setResult(RESULT_CANCELED, new Intent());
                finish();
                break;
            case R.id.btn_ok:
                // The strength check runs on the text after StringUtils.toDBC turns full-width
                // characters into half-width ones. The match check below compares the two raw
                // field texts.
                if (!LoginUtils.checkPwd(StringUtils.toDBC(edNewPwd.getText().toString()))) {
                    tips(getResources().getString(R.string.pwd_tips));
                } else if (!edNewPwd.getText().toString().equals(edInputAgain.getText().toString())) {
                    tips(R.string.pwd_tips_comfire);
                } else{
                    JSONObject jsonObject;
                    try {
                        PwdHelper ptl = new PwdHelper();
                        jsonObject = new JSONObject();
                        jsonObject.put("token", token);
                        // Company and user names are read back from the labels filled in onCreate,
                        // so they carry the values step 2 passed in.
                        jsonObject.put("companyName", tvCompany.getText().toString());
                        jsonObject.put("companyid", companyId);
                        jsonObject.put("userName", tvName.getText().toString());
                        // Each password is trimmed, gets the fixed suffix appended, is hashed by
                        // PwdHelper.createMD5 and is uppercased. Both fields go through the same
                        // steps, so matching inputs give matching values.
                        jsonObject.put("password", ptl.createMD5(edNewPwd.getText().toString().trim() + "PASSWORD_SALT_PLACEHOLDER").toUpperCase());
                        jsonObject.put("repeatpwd", ptl.createMD5(edInputAgain.getText().toString().trim() + "PASSWORD_SALT_PLACEHOLDER").toUpperCase());
                        postOkHttp(jsonObject.toString());

                    }
                    catch (JSONException e) {
                        // On a JSONException the trace is printed, no request is sent and no tip
                        // is shown.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private void postOkHttp(String json) {
        // Each of the three callbacks below calls hideLoading, so the loading view shown here is
        // cleared on every outcome.
        showLoading();
        OkhttpManager.postAsynTypeJson(this, "https://www.store-api.example/api/User/excuteresetpwd", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int error) {
                // A failure that comes with a response hides the loader without showing any tip.
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips(getResources().getString(R.string.okhttp_fail));
            }

            @Override
            public void onResponse(String response) {
                try {
                    hideLoading();
                    // Gson returns null for an empty body, so result.isStatus() then throws and
                    // ends in the catch below, as malformed JSON does.
                    Result result = new Gson().fromJson(response, new TypeToken<Result<Object>>() {
                    }.getType());
                    if (result.isStatus()) {
                        setResult(RESULT_CANCELED, new Intent());//注意：通知上个页面finish
                        showDialog();
                    } else {
                        // A refusal from the server shows its error message and leaves the user on
                        // this screen to try again.
                        ToastHelper.showToast(result.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }

            }
        }, json);
    }

    /**
     * The popup ignores back presses and outside touches and is destroyed on dismiss. After 1500
     * ms it dismisses and finishes this screen, unless the screen is already finishing.
     */
    public void showDialog() {
        BindSuccessPopup popup = new BindSuccessPopup(this);
        popup.setTips(getString(R.string.resetPasswordSuccess));
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show()
                .delayDismissWith(1500, () -> {
                    if (!isFinishing()) {
                        finish();
                    }
                });

    }
}
