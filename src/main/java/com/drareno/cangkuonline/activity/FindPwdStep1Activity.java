/*
 * Drives two server calls. getCode asks for an SMS code for the phone number and runs a countdown
 * on the code button. checkCode sends the phone and the code and, on success, opens step 2 for a
 * result. The code button stays unclickable while a request or a countdown is under way, and
 * resetCodeButton restores it on every path that ends without a countdown. Both calls expect JSON
 * with a boolean status, and a false status shows the server's errorMsg in a dialog.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.LoginCompanyInfo;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.TimeCount;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First step of "forgot password" (LoginUserActivity tv_forget): the phone number gets an SMS code,
 * and the checked code returns a key and the accounts of that phone (company, company id and user
 * name). FindPwdStep2Activity lists them with the key, FindPwdStep3Activity resets the password.
 * When a later step ends with RESULT_CANCELED the whole chain closes.
 */
public class FindPwdStep1Activity extends BaseActivity {
    private static final String URL_CODE = "https://www.store-api.example/api/User/getresetpwdcode";
    private static final String URL_CHECK = "https://www.store-api.example/api/User/checkresetpwdcode";

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.bt_code)
    TextView btCode;
    /**
     * Created in onCreate to run 300000 ms, five minutes, with a tick every 1000 ms; getCode
     * attaches its tick and finish callbacks only after a code was sent.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId = R.color.bg_titleLayout;
        setContentView(R.layout.activity_findpwd_step1);
        ButterKnife.bind(this);
        //验证码计时器,第一参时间，第二参滴算
        timeCount = new TimeCount(300000, 1000);
    }

    @OnClick({R.id.back, R.id.bt_code, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_code:
                // Only the code button checks the number's format; the confirm button below only
                // checks that phone and code are non-empty.
                if (!RegexUtils.isMobileSimple(phone.getText().toString().trim())) {
                    tips(getResources().getString(R.string.ed_hint_right_phone));
                } else {
                    getCode();
                }
                break;
            case R.id.btn_ok:
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    tips(R.string.tip_phoneisnull);
                } else if (TextUtils.isEmpty(code.getText().toString().trim())) {
                    tips(R.string.tip_codeisnull);
                } else {
                    checkCode();
                }
                break;
        }
    }

    private void getCode() {
        // Disabled until the answer arrives, so repeated taps send one request.
        btCode.setClickable(false);
        btCode.setText(R.string.getting);
        OkhttpManager.postAsynTypeJsonWithoutHeader(this, URL_CODE, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errCode) {
                // Every failure path re-enables the code button so the user can ask again.
                tips("服务器异常-" + errCode + ":" + response.toString());
                resetCodeButton();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("reginfo_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
                resetCodeButton();
            }

            @Override
            public void onResponse(String response) {
                Log.v("reginfo_Success-------:", response);
                try {
                    JSONObject jo = new JSONObject(response);
                    // getBoolean throws JSONException when status is missing or not a boolean,
                    // which leads to the parse-error tip below.
                    if (jo.getBoolean("status")) {
                        code.setFocusable(true);
                        code.setFocusableInTouchMode(true);
                        code.requestFocus();
                        // Each tick keeps the button unclickable and shows the seconds left by
                        // integer division: 125000 ms left shows "125S".
                        timeCount.setTick(millisUntilFinished -> {
                            btCode.setClickable(false);
                            btCode.setText(millisUntilFinished / 1000 + "S");
                            btCode.setTextColor(getResources().getColor(R.color.ziti999999));
                        });
                        timeCount.setFinish(() -> resetCodeButton());
                        timeCount.start();
                        // Returning here skips resetCodeButton, so the button stays locked until
                        // the countdown's finish callback resets it.
                        return;
                    } else {
                        showAlertDialog(FindPwdStep1Activity.this, DataValueHelper.getDataValueByJsonObject(jo, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
                // Reached after a false status or a parse error, so the button is usable again at
                // once.
                resetCodeButton();
            }
        }, new OkhttpManager.Param("phoneno", phone.getText().toString().trim()));
    }

    /**
     * Restores the button's clickability, label and colour. It is called on request failures, on
     * unsuccessful answers and when the countdown finishes.
     */
    private void resetCodeButton() {
        btCode.setClickable(true);
        btCode.setText(R.string.GetVerificationCode);
        btCode.setTextColor(getResources().getColor(R.color.orangeff9620));
    }

    /**
     * The answer's resData holds key (passed on as token) and companies, each with companyname,
     * companyid and username.
     */
    private void checkCode() {
        // Every callback below calls hideLoading first, so the loading view closes on any outcome.
        showLoading();
        OkhttpManager.postAsynTypeJsonWithoutHeader(this, URL_CHECK, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errCode) {
                hideLoading();
                tips("访问错误" + errCode + "//" + response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips(getResources().getString(R.string.okhttp_fail));
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                try {
                    JSONObject jo = new JSONObject(response);
                    if (jo.getBoolean("status")) {
                        JSONObject resData = jo.getJSONObject("resData");
                        // The catch below takes any Exception, so JSON errors and Gson mapping
                        // errors end in the same tip.
                        ArrayList<LoginCompanyInfo> companies = new Gson().fromJson(resData.getJSONArray("companies").toString(),
                                new TypeToken<ArrayList<LoginCompanyInfo>>() {
                                }.getType());
                        Intent intent = new Intent(FindPwdStep1Activity.this, FindPwdStep2Activity.class);
                        intent.putExtra("token", resData.getString("key"));
                        intent.putExtra("COMPANY_DATA", companies);
                        // Request code 1 is the one onActivityResult checks.
                        startActivityForResult(intent, 1);
                    } else {
                        showAlertDialog(FindPwdStep1Activity.this, DataValueHelper.getDataValueByJsonObject(jo, "errorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("phone", phone.getText().toString().trim())
                , new OkhttpManager.Param("code", code.getText().toString().trim()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step 2 and 3 end with RESULT_CANCELED and an intent when the chain is done or abandoned.
        if (data != null && requestCode == 1 && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its tick and finish callbacks no longer update the button after
        // the screen is gone.
        timeCount.cancel();
    }
}
