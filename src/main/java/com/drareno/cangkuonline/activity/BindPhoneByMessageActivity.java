/*
 * Binds a phone number through a verification code. Tapping the code button checks the number
 * format, encrypts a fixed value with a built-in RSA public key, Base64-encodes it and posts it
 * with the phone number. On success a countdown keeps the button disabled while showing the
 * seconds left. Tapping ok builds a JSON object of phone, code and an MD5 sign, encrypts it the
 * same way and posts it as the token. On success the bound phone goes back to the caller with
 * result code 1. The one timeCount is created in onCreate, reused for every request and cancelled
 * in onDestroy.
 */
package com.drareno.cangkuonline.activity;

import Decoder.BASE64Encoder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.MD5;
import com.drareno.cangkuonline.helper.TimeCount;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.RSAUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneByMessageActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.bt_code)
    TextView btCode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.ok)
    Button ok;
    /**
     * Created with 300000 and 1000; the tick handler divides millisUntilFinished by 1000 for
     * display, so the countdown runs in milliseconds.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_by_message);
        colorId=R.color.bg_titleLayout;
        ButterKnife.bind(this);
        timeCount = new TimeCount(300000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to btCode after the activity is gone.
        timeCount.cancel();
    }

    @OnClick({R.id.back, R.id.ok, R.id.bt_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_code:
                // Validation runs on the untrimmed text, so a number with surrounding spaces is
                // rejected here even though the request would send it trimmed.
                if (!RegexUtils.isMobileSimple(phone.getText().toString())) {
                    tips(getResources().getString(R.string.ed_hint_right_phone));
                    return;
                } else {
                    // The button is disabled and relabelled before the request so repeated taps
                    // send nothing more; the failure and non-success paths restore it.
                    btCode.setClickable(false);
                    btCode.setText(R.string.getting);
                    try {
                        // The public key is parsed from RSAKeyValue XML, with a Base64 Modulus and
                        // Exponent, on every tap.
                        java.security.PublicKey keyValue = RSAUtils.decodePublicKeyFromXml("<RSAKeyValue><Modulus>z1lS8BEWN/XS7rz6d0HGEO7hr8dqyCMwOQT/7YkEAOzsaPLj5068NzXlDMe62xvkOYNI8UlWOsjmPphT3rAwphOCOT0t7R8jBzJ8xBEOX0mTmwub8NlQPDuFZCaxpmV89fKiBn+RETZ/jHbOURrS3Rl10fAZOtOpOtLbPPpbmkk=</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>");
                        // The fixed value's bytes are encrypted with the public key, and the
                        // Base64 text of the ciphertext is sent as the "sign" parameter.
                        byte[] waitEncry = "<SIGN_SECRET>".getBytes();
                        byte[] encrypt = RSAUtils.encryptWithPublicKeyBlock(waitEncry, keyValue);
                        BASE64Encoder encoder = new BASE64Encoder();
                        String sign2 = encoder.encode(encrypt);
                        OkhttpManager.postAsynTypeJson( this, UrlHelper.getWebUrl() + "api/User/getphonevalidatecode_3_0", new OkhttpManager.StringCallback() {
                            @Override
                            public void onFailure(Response response, int errCode) {

                                tips("服务器异常-"+errCode+":"+response.toString());
                                hideLoading();
                                btCode.setClickable(true);
                                btCode.setText(getResources().getString(R.string.GetVerificationCode));
                            }

                            @Override
                            public void onFailure(Request request, IOException e) {
                                hideLoading();
                                Log.v("reginfo_Failure-------:", request.toString());
                                tips("服务器异常:" + request.toString());
                                btCode.setClickable(true);
                                btCode.setText(getResources().getString(R.string.GetVerificationCode));
                            }

                            @Override
                            public void onResponse(String response) {
                                hideLoading();
                                Log.v("reginfo_Success-------:", response);

                                try {
                                    JSONObject reInfoObj = new JSONObject(response);


                                    // On success the code field takes focus and the countdown
                                    // starts; the return skips the restore lines at the end, so
                                    // the button stays disabled until onFinish re-enables it.
                                    if (reInfoObj.getBoolean("status")) {
                                        code.setFocusable(true);
                                        code.setFocusableInTouchMode(true);
                                        code.requestFocus();
                                        timeCount.setTick(new TimeCount.tickImport() {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                btCode.setClickable(false);
                                                // For example, 245000 ms left shows "245S".
                                                btCode.setText(millisUntilFinished / 1000 + "S");
                                                btCode.setTextColor(getResources().getColor(R.color.ziti999999));
                                            }
                                        });
                                        timeCount.setFinish(new TimeCount.finishImport() {
                                            @Override
                                            public void onFinish() {
                                                btCode.setClickable(true);
                                                btCode.setText(getResources().getString(R.string.GetVerificationCode));
                                                btCode.setTextColor(getResources().getColor(R.color.white));
                                            }
                                        });
                                        timeCount.start();
                                        return;
                                    } else {
                                        // A false status shows errorMsg in a dialog and then falls
                                        // through to re-enable the button.
                                        showAlertDialog(BindPhoneByMessageActivity.this, DataValueHelper.getDataValueByJsonObject(reInfoObj, "errorMsg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    tips(getString(R.string.tip_parsing_abnormality) + ":" + response);
                                }
                                // Reached after a false status or a parse error, so the user can
                                // request a new code.
                                btCode.setClickable(true);
                                btCode.setText(getResources().getString(R.string.GetVerificationCode));
                                btCode.setTextColor(getResources().getColor(R.color.white));
                            }
                        }, new OkhttpManager.Param("phoneno", phone.getText().toString().trim())
                                , new OkhttpManager.Param("sign", sign2));

                    } catch (Exception ex) {

                    }
                }
                break;
            case R.id.ok:
                // The ok path only checks for empty fields; the phone format is not re-checked
                // here.
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    tips(getResources().getString(R.string.tip_phoneisnull));
                    return;
                }
                if (TextUtils.isEmpty(code.getText().toString())) {
                    tips(getResources().getString(R.string.tip_codeisnull));
                    return;
                }
                // The sign is the MD5 of the trimmed phone, a fixed text and the trimmed code
                // joined in that order; changing the order or the trimming changes the hash.
                String sign= MD5.md5(phone.getText().toString().trim()+"<SIGN_SECRET>"+code.getText().toString().trim());
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("phone",phone.getText().toString().trim());
                    jsonObject.put("code",code.getText().toString().trim());
                    jsonObject.put("sign",sign);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    java.security.PublicKey keyValue = RSAUtils.decodePublicKeyFromXml("<RSAKeyValue><Modulus>z1lS8BEWN/XS7rz6d0HGEO7hr8dqyCMwOQT/7YkEAOzsaPLj5068NzXlDMe62xvkOYNI8UlWOsjmPphT3rAwphOCOT0t7R8jBzJ8xBEOX0mTmwub8NlQPDuFZCaxpmV89fKiBn+RETZ/jHbOURrS3Rl10fAZOtOpOtLbPPpbmkk=</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>");
                    // The whole JSON text is encrypted, and its Base64 form is sent as the "token"
                    // parameter alongside bindIdentity 1.
                    byte[] waitEncry = jsonObject.toString().getBytes();
                    byte[] encrypt = RSAUtils.encryptWithPublicKeyBlock(waitEncry, keyValue);
                    BASE64Encoder encoder = new BASE64Encoder();
                    String sign2 = encoder.encode(encrypt);
                    // This request shows no loading overlay, and its callbacks only show tips or
                    // finish.
                    OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/User/phonebind", new OkhttpManager.StringCallback() {
                        @Override
                        public void onFailure(Response response, int errCode) {
                            tips( "访问错误" + errCode + "//" + response.toString());

                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            Log.v("rusult_Failure-------:", request.toString());

                            tips("访问错误" + request.toString());
                        }

                        @SuppressWarnings("deprecation")
                        @Override
                        public void onResponse(String response) {
                            Log.v("rusult_Success-------:", response);
                            try {
                                JSONObject reObj = new JSONObject(response);
                                if (reObj.getBoolean("status")) {
                                    Intent intent=new Intent();
                                    // resData carries the phone returned by the server; result
                                    // code 1 is not RESULT_OK (-1), so the caller has to compare
                                    // against 1.
                                    intent.putExtra("phone",reObj.getString("resData"));
                                    setResult(1,intent);
                                    finish();
                                }else{
                                    // A false status shows errorMsg and keeps the screen open for
                                    // another attempt.
                                    tips(reObj.getString("errorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(getString(R.string.tip_parsing_abnormality) + ":" + response);
                            }

                        }
                    },new OkhttpManager.Param("bindIdentity",Integer.valueOf(1))
                            ,new OkhttpManager.Param("token",sign2));

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }
}
