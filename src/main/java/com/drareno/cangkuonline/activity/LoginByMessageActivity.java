/*
 * Runs the sign-in screen that uses a phone number and an SMS code, with WeChat sign-in and user
 * login as alternatives. A click on bt_code validates the number and posts it with an encrypted
 * sign. A successful reply starts the shared TimeCount, which locks the button during a countdown.
 * A click on ok encrypts a JSON of phone, code and an MD5 sign into a token posted with
 * tokenIdentity 1. An ObjectLoginOnekey event posts its code with tokenIdentity 3, and both
 * replies go to doingResponse. The EventBus registration made in onCreate is undone, and the timer
 * cancelled, in onDestroy.
 */
package com.drareno.cangkuonline.activity;

import Decoder.BASE64Encoder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.PrivacyTipsDialog;
import com.drareno.cangkuonline.eventbusBean.ObjectLoginOnekey;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.MD5;
import com.drareno.cangkuonline.helper.TimeCount;
import com.drareno.cangkuonline.utils.RSAUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.lxj.xpopup.XPopup;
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

/**
 * Relies on LoginBaseActivity for colorId, tips, showLoading/hideLoading, showAlertDialog,
 * showRegisterDialog and doingResponse. Its second argument is 0 for the SMS login here and 1 for
 * the event-driven login.
 */
public class LoginByMessageActivity extends LoginBaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.bt_code)
    TextView btCode;
    @BindView(R.id.ok)
    Button ok;

    /**
     * The consent box. While it is unchecked, the WeChat option and ok stop at
     * showPrivacyTipsDialog instead of acting.
     */
    @BindView(R.id.ck_login)
    CheckBox ckLogin;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;


    /**
     * Created once in onCreate. Its tick and finish callbacks are set again on each successful
     * code request, and it is cancelled in onDestroy.
     */
    private TimeCount timeCount;
    @BindView(R.id.iv_other_pwd)
    ImageView ivOtherPwd;
    @BindView(R.id.tv_other_pwd)
    TextView tvOtherPwd;
    @BindView(R.id.iv_other_phone)
    ImageView ivOtherPhone;
    @BindView(R.id.tv_other_phone)
    TextView tvOtherPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        colorId = R.color.bg_titleLayout;
        setContentView(R.layout.activity_login_by_message);
        // Must follow setContentView so the ids resolve in the inflated layout. The icon and text
        // assignments below depend on the bound fields.
        ButterKnife.bind(this);
        // Registration is what lets onMessageEvent receive events. It is paired with unregister in
        // onDestroy, since EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);

        // The layout's two alternative-login slots are relabelled here: the pwd slot becomes the
        // WeChat option and the phone slot becomes the user login. The cases in onClick follow
        // these new meanings, not the id names.
        ivOtherPwd.setImageResource(R.mipmap.iv_btn_wechat_green);
        tvOtherPwd.setText(getResources().getString(R.string.weixinLogin));

        ivOtherPhone.setImageResource(R.mipmap.iv_btn_pwd);
        tvOtherPhone.setText(getResources().getString(R.string.loginUser));


        //验证码计时器,第一参时间，第二参滴算
        timeCount = new TimeCount(300000, 1000);

        // Builds the footer as register_1, a clickable register_2, "and", and a clickable
        // register_3. With SpanUtils, each setClickSpan applies to the segment appended just
        // before it.
        SpanUtils.with(tvBottom)
                .append(getString(R.string.register_1))
                .append(getString(R.string.register_2))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        /*隐私协议*/
                        Intent intent = new Intent(LoginByMessageActivity.this, WebHelperActivity.class);
                        // The page title and address go to WebHelperActivity as the extras "title"
                        // and "url".
                        intent.putExtra("title", getString(R.string.privacyPolicy));
                        intent.putExtra("url", "https://www.vendor-site.example/page1000095");
                        startActivity(intent);

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Overriding the draw state gives both links a fixed blue, underlined look
                        // instead of the theme's link style.
                        ds.setColor(getResources().getColor(R.color.blue_4681ec));
                        ds.setUnderlineText(true);
                    }
                })
                .append(getString(R.string.and))
                .append(getString(R.string.register_3))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(LoginByMessageActivity.this, PrivacyContentActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.blue_4681ec));
                        ds.setUnderlineText(true);
                    }
                })
                .create();
    }


    /**
     * One handler serves every listed id; a view not listed here never reaches it.
     * showPrivacyTipsDialog can call this method again with the same view once consent is given.
     */
    @OnClick({R.id.back,R.id.bt_register, R.id.iv_other_pwd, R.id.tv_other_pwd,R.id.iv_other_phone, R.id.tv_other_phone, R.id.bt_code, R.id.ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_register:
                showRegisterDialog();
                break;
            case R.id.iv_other_pwd:
            case R.id.tv_other_pwd:
                // Returning here means nothing is sent before consent. After the dialog ticks the
                // box and calls onClick(v) again, this check passes.
                if (!ckLogin.isChecked()) {
                    showPrivacyTipsDialog(v);
                    return;
                }
                weChatLogin();
                break;
            case R.id.iv_other_phone:
            case R.id.tv_other_phone:
                startActivity(new Intent(this, LoginUserActivity.class));
                // Finishing after the start removes this screen from the back stack, so leaving
                // LoginUserActivity does not return here.
                finish();
                break;

            case R.id.bt_code:  //获取验证码
                // The untrimmed text is validated, but the trimmed text is sent. A number with
                // surrounding spaces is therefore rejected here.
                if (!RegexUtils.isMobileSimple(phone.getText().toString())) {
                    tips(getResources().getString(R.string.ed_hint_right_phone));
                } else {
                    // Disabling the button and showing the getting text before the request blocks
                    // a second request while one is pending. Each failure path below restores the
                    // button.
                    btCode.setClickable(false);
                    btCode.setText(R.string.getting);

                    try {
                        // The sign is the constant string's bytes, encrypted with the public key
                        // parsed from the XML and then Base64-encoded. If parsing or encryption
                        // throws, the catch below is reached and no request is posted.
                        byte[] encryptDataArr = RSAUtils.encryptWithPublicKeyBlock("SIGN_SALT_PLACEHOLDER".getBytes(), RSAUtils.decodePublicKeyFromXml("<RSAKeyValue><Modulus>z1lS8BEWN/XS7rz6d0HGEO7hr8dqyCMwOQT/7YkEAOzsaPLj5068NzXlDMe62xvkOYNI8UlWOsjmPphT3rAwphOCOT0t7R8jBzJ8xBEOX0mTmwub8NlQPDuFZCaxpmV89fKiBn+RETZ/jHbOURrS3Rl10fAZOtOpOtLbPPpbmkk=</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>"));
                        String sign = new BASE64Encoder().encode(encryptDataArr);

                        OkhttpManager.postAsynTypeJson(this, "https://api.vendor-cloud.example/api/Register/phonelogincodebysignature", new OkhttpManager.StringCallback() {
                            @Override
                            public void onFailure(Response response, int resultCode) {
                                // The text colour is changed only after a successful reply, so a
                                // failure needs to restore only the text and clickability.
                                tips("服务器异常-" + resultCode + ":" + response.toString());
                                hideLoading();
                                btCode.setClickable(true);
                                btCode.setText(R.string.GetVerificationCode);
                            }

                            @Override
                            public void onFailure(Request request, IOException e) {
                                hideLoading();
                                Log.v("reginfo_Failure-------:",request.toString());
                                tips("服务器异常:"+e.getMessage());
                                btCode.setClickable(true);
                                btCode.setText(R.string.GetVerificationCode);
                            }


                            @Override
                            public void onResponse(String result) {
                                hideLoading();
                                Log.v("reginfo_Success-------:",result);
                                try {
                                    JSONObject jo = new JSONObject(result);
                                    // When status is true, the code field gets focus and the
                                    // countdown starts. The return skips the restore at the end,
                                    // so the button stays locked until onFinish. A false status
                                    // shows errorMsg, and a parse error shows a tip; both fall
                                    // through to the restore.
                                    if (jo.getBoolean("status")) {
                                        code.setFocusable(true);
                                        code.setFocusableInTouchMode(true);
                                        code.requestFocus();

                                        // The callbacks are set before start(), so the countdown's
                                        // ticks already have a handler.
                                        timeCount.setTick(new TimeCount.tickImport() {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                btCode.setClickable(false);
                                                // Integer division truncates. With the 300000 ms
                                                // total from onCreate, 299999 ms left shows as
                                                // "299S", and the label drops by one for each 1000
                                                // ms tick.
                                                btCode.setText(millisUntilFinished / 1000 + "S");
                                                btCode.setTextColor(getResources().getColor(R.color.ziti999999));
                                            }
                                        });
                                        timeCount.setFinish(new TimeCount.finishImport() {
                                            @Override
                                            public void onFinish() {
                                                btCode.setClickable(true);
                                                btCode.setText("获取验证码");
                                                btCode.setTextColor(getResources().getColor(R.color.orangeff9620));
                                            }
                                        });
                                        timeCount.start();
                                        return;
                                    } else {
                                        showAlertDialog(LoginByMessageActivity.this, DataValueHelper.getDataValueByJsonObject(jo, "errorMsg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    tips(R.string.tip_parsing_abnormality);
                                }
                                btCode.setClickable(true);
                                btCode.setText(R.string.GetVerificationCode);
                                btCode.setTextColor(getResources().getColor(R.color.orangeff9620));
                            }
                        },
                                new OkhttpManager.Param("phoneno", phone.getText().toString().trim()),
                                new OkhttpManager.Param("sign", sign));
                    } catch (Exception e) {
                    }
                }
                break;

            case R.id.ok:

                // Consent is checked before the fields, so an unchecked box shows the dialog even
                // when both fields are empty. After agreement, validation runs on the replayed
                // click.
                if (!ckLogin.isChecked()) {
                    showPrivacyTipsDialog(v);
                    return;
                }

                if (TextUtils.isEmpty(phone.getText().toString())) {
                    tips(R.string.tip_phoneisnull);
                } else if (TextUtils.isEmpty(code.getText().toString())) {
                    tips(R.string.tip_codeisnull);
                } else {
                    // The hash covers the trimmed phone, the constant and the trimmed code joined
                    // in that order. For example, phone "13800000000" and code "1234" hash
                    // "13800000000" + constant + "1234".
                    String sign = MD5.md5(phone.getText().toString().trim() + "SIGN_SALT_PLACEHOLDER" + code.getText().toString().trim());
                    // This JSON is not sent as it is. It is encrypted below and sent as the token
                    // parameter.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("phone", phone.getText().toString().trim());
                        obj.put("code", code.getText().toString().trim());
                        obj.put("sign", sign);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // No loading indicator is shown on this path, so none of these callbacks hides
                    // one. A success hands the reply to doingResponse with 0.
                    OkhttpManager.StringCallback callback = new OkhttpManager.StringCallback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            Log.v("rusult_Failure-------:", request.toString());
                            tips("访问错误" + request.toString());
                        }

                        @Override
                        public void onResponse(String result) {
                            Log.v("rusult_Success-------:", result);
                            doingResponse(result, 0);
                        }

                        @Override
                        public void onFailure(Response response, int resultCode) {
                            tips("访问错误" + resultCode + "//" + response.toString());
                        }
                    };
                    try {
                        // The JSON text's bytes, in the platform default charset, are encrypted
                        // with the same embedded key and Base64-encoded into the token.
                        byte[] encryptDataArr1 = RSAUtils.encryptWithPublicKeyBlock(obj.toString().getBytes(), RSAUtils.decodePublicKeyFromXml("<RSAKeyValue><Modulus>z1lS8BEWN/XS7rz6d0HGEO7hr8dqyCMwOQT/7YkEAOzsaPLj5068NzXlDMe62xvkOYNI8UlWOsjmPphT3rAwphOCOT0t7R8jBzJ8xBEOX0mTmwub8NlQPDuFZCaxpmV89fKiBn+RETZ/jHbOURrS3Rl10fAZOtOpOtLbPPpbmkk=</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>"));
                        String sign1 = new BASE64Encoder().encode(encryptDataArr1);

                        // The same endpoint as onMessageEvent, which sends tokenIdentity 3 instead
                        // of 1. The token here is the encrypted JSON rather than a raw code.
                        OkhttpManager.postAsynTypeJsonWithoutHeader(this, "https://api.vendor-cloud.example/api/Token/phonelogin", callback,
                                new OkhttpManager.Param("tokenIdentity", 1),
                                new OkhttpManager.Param("token", sign1),
                                new OkhttpManager.Param("phoneSystem", "Android"),
                                new OkhttpManager.Param("imei", MyApplication.getInstance().getIEMI()));
                    } catch (Exception e) {
                        // An encryption failure only prints the stack trace, and no login request
                        // is posted.
                        e.printStackTrace();
                    }


                }

                break;
        }
    }

    private void showPrivacyTipsDialog(View view) {
        // Confirming ticks the box, closes the dialog, and replays onClick with the original view.
        // The interrupted action then continues and passes the consent check, so the replay does
        // not loop.
        PrivacyTipsDialog privacyTipsDialog = new PrivacyTipsDialog(this, (v1, view1) -> {
            ckLogin.setChecked(true);

            v1.dismiss();
            onClick(view);
        });

        // The popup cannot be dismissed by touching outside it, so the user must act on the
        // dialog. It is destroyed when dismissed, so each call builds a fresh one.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(privacyTipsDialog)
                .show();
    }

    /**
     * Stops with a tip when WeChat is not installed. Otherwise it registers the app id and sends
     * an auth request with the userinfo scope and a fixed state. No result comes back through this
     * method.
     */
    private void weChatLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "WECHAT_APP_ID_PLACEHOLDER", true);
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

    /**
     * Delivered on the main thread, so showLoading and the callbacks' view changes run there.
     * Events arrive only between registration in onCreate and unregistration in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectLoginOnekey event) {
        showLoading();
        // The event's code is posted as the token exactly as received, with no encryption, under
        // tokenIdentity 3.
        OkhttpManager.postAsynTypeJsonWithoutHeader(this,"https://api.vendor-cloud.example/api/Token/phonelogin", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int resultCode) {
                        hideLoading();
                        tips("服务器异常:" + resultCode);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:",request.toString());
                        hideLoading();
                        tips("访问异常:" + e.getMessage());
                    }
                    @Override
                    public void onResponse(String result) {
                        Log.v("rusult_Success-------:",result);
                        // The loading indicator is hidden before doingResponse runs with 1. Both
                        // failure paths also hide it before showing a tip.
                        hideLoading();
                        doingResponse(result, 1);
                    }

                },
                new OkhttpManager.Param("tokenIdentity", 3),
                new OkhttpManager.Param("token", event.getCode()),
                new OkhttpManager.Param("phoneSystem", "Android"),
                new OkhttpManager.Param("imei", MyApplication.getInstance().getIEMI()));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling this destroyed activity.
        // Cancelling the timer stops tick and finish callbacks from changing btCode after
        // destruction.
        EventBus.getDefault().unregister(this);
        timeCount.cancel();

    }
}
