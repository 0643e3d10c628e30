/*
 * Drives the account registration screen. A tap on the code button validates the phone and
 * requests an SMS code, then runs a 60-second countdown on that button. A tap on ok validates the
 * inputs and shows a confirmation dialog; confirming checks the company with the server, saves a
 * snapshot of the inputs in fields and calls registerOkHttp, which picks one of two registration
 * endpoints by accountType. On success registerSuccess shows a dialog whose submit button stores
 * the credentials, logs in, and hands the login JSON through handleJsonRegisterLogin to
 * registerLoginSuccess, which opens MainActivity. A success ObjectOne event on EventBus also
 * closes the screen.
 */
package com.drareno.cangkuonline.activity;

import Decoder.BASE64Encoder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.eventbusBean.ObjectOne;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.TimeCount;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.AppUtils;
import com.drareno.cangkuonline.utils.LoginUtils;
import com.drareno.cangkuonline.utils.RSAUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebserviceImport;

import java.io.IOException;
import java.security.PublicKey;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TextWatcher only to drive the imgState indicator for the code field, which is the
 * only view that registers this listener.
 */
public class AddRegisterActivity extends LoginBaseActivity implements TextWatcher {
    /**
     * ButterKnife fills these view fields in onCreate after setContentView, so they are null
     * before that call and must not be used earlier.
     */
    @BindView(R.id.back)
    TextView back;
    /**
     * The radio buttons are read only by getVersionCode, which turns the checked one into the
     * version parameter sent with registration.
     */
    @BindView(R.id.radionBtn_1)
    RadioButton radionBtn1;
    @BindView(R.id.radionBtn_2)
    RadioButton radionBtn2;
    @BindView(R.id.radionBtn_3)
    RadioButton radionBtn3;
    /**
     * The trimmed text of dw becomes dwName. It is sent as companyName to the company check and as
     * companyname when registering, and it is compared on a repeated ok tap.
     */
    @BindView(R.id.dw)
    EditText dw;
    @BindView(R.id.lxr)
    EditText lxr;
    @BindView(R.id.phone)
    EditText phone;
    /**
     * Its text feeds onTextChanged, which shows a check icon at exactly six characters, and it is
     * sent as the code parameter.
     */
    @BindView(R.id.code)
    EditText code;
    /**
     * Hidden by initControl when accountType is 0 and visible for every other value.
     */
    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    /**
     * On the full submission path ok refuses to continue until this box is checked; the
     * repeated-tap shortcut does not look at it.
     */
    @BindView(R.id.ck_login)
    CheckBox ckLogin;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.bt_customservice)
    ImageButton btCustomservice;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.bt_code)
    TextView btCode;
    /**
     * Shows the code-length indicator. It starts INVISIBLE and is updated on every change to the
     * code text.
     */
    @BindView(R.id.img_state)
    ImageView imgState;
    @BindView(R.id.bt_tiyan)
    ImageButton btTiyan;
    @BindView(R.id.ok)
    Button ok;
    /**
     * Fetched from MyApplication in onCreate and fetched again in the registerSuccess submit
     * handler before the credentials are written.
     */
    private SharedPreferences mSharePreferences;
    //倒计时
    private TimeCount timeCount;
    /**
     * Only assigned at its declaration, so registerOkHttp always sends usercount as 0.
     */
    private int number = 0;
    /**
     * 注册账户类型，-1 表示普通注册
     */
    private int accountType = -1;
    // 公司校验通过后，再次点击直接提交注册
    private boolean isCheckCompany = false;
    /**
     * Replaced in onCreate by the "token" intent extra, which is null if the extra is absent. It
     * is sent only by the registration branch taken when accountType is greater than -1.
     */
    private String token = "";
    /**
     * Set only after a successful company check, together with the three fields below.
     * registerOkHttp sends these snapshots rather than the live EditText text.
     */
    private String dwName="";
    private String lxrStr="";
    private String phoneStr="";
    private String codeStr="";
    /**
     * The order matters here: the layout is inflated before ButterKnife binds, and accountType is
     * read before initControl, which uses it to decide whether the code layout is shown.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // 必须要调用这句
        colorId = R.color.bg_titleLayout;
        setContentView(R.layout.activity_add_register);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; between the two, onMessageEvent
        // can receive events.
        EventBus.getDefault().register(this);
        // Defaults to -1 when the extra is missing, which selects the second registration endpoint
        // in registerOkHttp.
        accountType = getIntent().getIntExtra("accountType", -1);
        token=getIntent().getStringExtra("token");
        initControl();
        // Created once per activity and started only after the server accepts an SMS request. The
        // tick handler below divides the remaining milliseconds by 1000, so 42000 ms shows as
        // "42S".
        timeCount = new TimeCount(60000, 1000);
        mSharePreferences = MyApplication.getInstance().getSharedPreferences();
        // When REGISTER_EDITTEXT is true, dw and lxr are prefilled from saved values. A LOGIN_FLAG
        // of 1, which is also the default, selects one pair of keys; any other value selects the
        // _ALONE pair.
        if (mSharePreferences.getBoolean(ShareprefenceBean.REGISTER_EDITTEXT, false)) {
            if (mSharePreferences.getInt(ShareprefenceBean.LOGIN_FLAG, 1) == 1) {
                dw.setText(mSharePreferences.getString(ShareprefenceBean.DWNAME_LOGIN_EDITTEXT, ""));
                lxr.setText(mSharePreferences.getString(ShareprefenceBean.USERNAME_EDITTEXT, ""));
            } else {
                dw.setText(mSharePreferences.getString(ShareprefenceBean.DWNAME_LOGIN_EDITTEXT_ALONE, ""));
                lxr.setText(mSharePreferences.getString(ShareprefenceBean.USERNAME_EDITTEXT_ALONE, ""));
            }
            // Moves each cursor to the end of the restored text so typing appends to it.
            dw.setSelection(dw.getText().length());
            lxr.setSelection(lxr.getText().length());
        }
    }

    /**
     * With SpanUtils, each setClickSpan applies to the text appended just before it, so only the
     * register_2 and register_3 pieces are tappable. create() writes the assembled text into
     * tvBottom.
     */
    private void initControl() {
        SpanUtils.with(tvBottom)
                .append(getString(R.string.register_1))
                .append(getString(R.string.register_2))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Opens WebHelperActivity, passing the page title and address as the
                        // "title" and "url" extras.
                        Intent intent = new Intent(AddRegisterActivity.this, WebHelperActivity.class);
                        intent.putExtra("title", getString(R.string.privacyPolicy));
                        intent.putExtra("url", "https://www.vendor-site.example/page1000095");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Overrides the default link drawing with a fixed blue color plus
                        // underline; the second span below does the same.
                        ds.setColor(getResources().getColor(R.color.blue_4681ec));
                        ds.setUnderlineText(true);
                    }
                })
                .append(getString(R.string.and))
                .append(getString(R.string.register_3))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Opens PrivacyContentActivity without extras.
                        Intent intent = new Intent(AddRegisterActivity.this, PrivacyContentActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.blue_4681ec));
                        ds.setUnderlineText(true);
                    }
                }).create();
        // Stays hidden until the code text changes for the first time.
        imgState.setVisibility(View.INVISIBLE);
        code.addTextChangedListener(this);
        // accountType 0 hides the code input; -1 and any other value keep it visible.
        if (accountType == 0) {
            layoutCode.setVisibility(View.GONE);
        } else
            layoutCode.setVisibility(View.VISIBLE);

    }

    /**
     * Runs on the main thread because it calls finish(). Events with isSuccess() false are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectOne objectOne) {
        if (objectOne.isSuccess()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the tick and finish handlers, which would otherwise keep writing to
        // btCode after this activity is destroyed.
        timeCount.cancel();
        EventBus.getDefault().unregister(this);
    }


    /**
     * A single handler for six views, dispatched by view id. The shared intent is used only by the
     * tv_compare and bt_customservice cases.
     */
    @OnClick({R.id.back, R.id.bt_code, R.id.ok, R.id.tv_compare, R.id.bt_customservice, R.id.bt_tiyan})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_code:
                // 1、短信验证码接口
                if (RegexUtils.isMobileSimple(phone.getText().toString())) {
                    if (WebserviceImport.isOpenNetwork(this)) {
                        // The button is disabled before the request so repeated taps cannot send
                        // several requests. Each failure path below enables it again and restores
                        // its label.
                        btCode.setClickable(false);
                        btCode.setText(R.string.getting);
                        try {
                            //调用加密
                            PublicKey key = RSAUtils.decodePublicKeyFromXml("<RSAKeyValue><Modulus>z1lS8BEWN/XS7rz6d0HGEO7hr8dqyCMwOQT/7YkEAOzsaPLj5068NzXlDMe62xvkOYNI8UlWOsjmPphT3rAwphOCOT0t7R8jBzJ8xBEOX0mTmwub8NlQPDuFZCaxpmV89fKiBn+RETZ/jHbOURrS3Rl10fAZOtOpOtLbPPpbmkk=</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>");
                            byte[] data = RSAUtils.encryptWithPublicKeyBlock("REGISTER_SIGN_SECRET".getBytes(), key);
                            String sign = new BASE64Encoder().encode(data);
                            // The request posts two parameters, phoneno (the trimmed phone text)
                            // and sign. Any exception thrown while the key or sign is being built
                            // is caught below, and then no request is sent.
                            OkhttpManager.postAsynTypeJsonWithoutHeader(this, "https://api.register-service.example/api/Register/sendregisterphonecode", new OkhttpManager.StringCallback() {
                                @Override
                                public void onFailure(Response response, int code) {
                                    tips("服务器异常-" + code + ":" + response.toString());
                                    hideLoading();
                                    btCode.setClickable(true);
                                    btCode.setText(R.string.GetVerificationCode);
                                }

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    hideLoading();
                                    Log.v("reginfo_Failure-------:", request.toString());
                                    tips("服务器异常:" + e.getMessage());
                                    btCode.setClickable(true);
                                    btCode.setText(R.string.GetVerificationCode);
                                }

                                @Override
                                public void onResponse(String result) {
                                    hideLoading();
                                    Log.v("reginfo_Success-------:", result);
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        // getBoolean throws JSONException if status is missing or
                                        // not a boolean; this leads to the parsing tip.
                                        boolean status = jsonObject.getBoolean("status");
                                        if (status) {
                                            code.setFocusable(true);
                                            code.setFocusableInTouchMode(true);
                                            code.requestFocus();
                                            timeCount.setTick(new TimeCount.tickImport() {
                                                @Override
                                                public void onTick(long millisUntilFinished) {
                                                    btCode.setClickable(false);
                                                    // For example, 42000 ms remaining shows "42S" in the
                                                    // grey color.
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
                                            // When status is false, the server's errorMsg is shown
                                            // and control continues to the reset below.
                                            tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                    // Reached after a false status or a parse failure, so the user
                                    // can ask for a code again at once.
                                    btCode.setClickable(true);
                                    btCode.setText(R.string.GetVerificationCode);
                                    btCode.setTextColor(getResources().getColor(R.color.orangeff9620));
                                }
                            }, new OkhttpManager.Param("phoneno", phone.getText().toString().trim())
                                    , new OkhttpManager.Param("sign", sign));
                        } catch (Exception e) {

                        }
                    } else {
                        tips(R.string.unconnectedWeb);
                    }
                } else {
                    tips(getResources().getString(R.string.ed_hint_right_phone));
                }
                break;
            case R.id.ok:
                // Once the company check has passed, a second tap with the same company name skips
                // the privacy, empty-field and network checks and the confirmation dialog, and
                // registers again with the fields' current contact, phone and code text.
                if (isCheckCompany && dw.getText().toString().trim().equals(dwName)) {
                    lxrStr=lxr.getText().toString().trim();
                    phoneStr=phone.getText().toString().trim();
                    codeStr=code.getText().toString().trim();
                    // The condition above ensures the saved dwName still equals the trimmed
                    // company text, so only the other three snapshots need refreshing.
                    registerOkHttp();
                } else {
                    // The full path runs on the first tap, or after the company text changes:
                    // privacy checkbox, code, required fields, network, and then a confirmation
                    // dialog.
                    if (!ckLogin.isChecked()) {
                        tips("请先阅读并同意《隐私协议》");
                        return;
                    }
                    // phone.isShown() is false when the phone view or any of its parents is not
                    // visible. In that case neither the code nor the phone is required.
                    if (phone.isShown()) {
                        if (code.getText().toString().equals("")) {
                            tips(R.string.tip_codeisnull);
                            return;
                        }
                    }

                    // Collects the labels of the missing fields joined by "、". For example, empty
                    // dw and lxr give company_name + "、" + lxr, and the toast below then appends
                    // isRequiredField.
                    String str = "";
                    if (dw.getText().toString().equals("")) {
                        str += getString(R.string.company_name);
                    }
                    if (lxr.getText().toString().equals("")) {
                        if (str.equals("")) {
                            str += getString(R.string.lxr);
                        } else {
                            str += "、" + getString(R.string.lxr);
                        }
                    }
                    if (phone.isShown()) {
                        if (phone.getText().toString().equals("")) {
                            if (str.equals("")) {
                                str += getString(R.string.phoneNumber);
                            } else {
                                str += "、" + getString(R.string.phoneNumber);
                            }
                        }
                    }
                    // The flow continues only when no field is missing; otherwise the toast with
                    // the collected labels is shown.
                    if (str.equals("")) {
                        if (WebserviceImport.isOpenNetwork(this)) {
                            //1、弹出确认信息
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle(R.string.tips_167);
                            // The phone line is shown in the confirmation message only when the
                            // phone view is visible.
                            if (phone.isShown()) {
                                builder.setMessage(getString(R.string.company_name) + ":" + dw.getText().toString().trim() + "\n"
                                        + getString(R.string.lxr) + ":" + lxr.getText().toString().trim() + "\n"
                                        + getString(R.string.contact_tel) + ":" + phone.getText().toString().trim());
                            } else {
                                builder.setMessage(getString(R.string.company_name) + ":" + dw.getText().toString().trim() + "\n"
                                        + getString(R.string.lxr) + ":" + lxr.getText().toString().trim());
                            }
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {


                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Each of the three callbacks below hides the loading
                                    // indicator again. If building the sign throws, the empty
                                    // catch leaves it showing.
                                    showLoading();
                                    try {
                                        //调用加密
                                        PublicKey key = RSAUtils.decodePublicKeyFromXml("<RSAKeyValue><Modulus>z1lS8BEWN/XS7rz6d0HGEO7hr8dqyCMwOQT/7YkEAOzsaPLj5068NzXlDMe62xvkOYNI8UlWOsjmPphT3rAwphOCOT0t7R8jBzJ8xBEOX0mTmwub8NlQPDuFZCaxpmV89fKiBn+RETZ/jHbOURrS3Rl10fAZOtOpOtLbPPpbmkk=</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>");
                                        byte[] data = RSAUtils.encryptWithPublicKeyBlock("REGISTER_SIGN_SECRET".getBytes(), key);
                                        String sign = new BASE64Encoder().encode(data);
                                        // Sends Sign, companyName, phone and code, all taken as
                                        // trimmed text when the dialog button is pressed.
                                        OkhttpManager.postAsynTypeJsonWithoutHeader(AddRegisterActivity.this, "https://api.register-service.example/api/Register/checkcompany", new OkhttpManager.StringCallback() {
                                            @Override
                                            public void onFailure(Response response, int code) {
                                                hideLoading();
                                                tips("访问错误"+code+"//"+response.toString());
                                            }

                                            @Override
                                            public void onFailure(Request request, IOException e) {
                                                hideLoading();
                                                Log.v("rusult_Failure-------:", request.toString());
                                                tips("访问错误" + e.getMessage());
                                            }

                                            @Override
                                            public void onResponse(String result) {
                                                Log.v("rusult_Success-------:", result);
                                                hideLoading();
                                                try {
                                                    JSONObject jsonObject = new JSONObject(result);
                                                    boolean status = jsonObject.getBoolean("status");
                                                    if (status) {
                                                        isCheckCompany=true;
                                                        dwName=dw.getText().toString().trim();
                                                        lxrStr=lxr.getText().toString().trim();
                                                        phoneStr=phone.getText().toString().trim();
                                                        codeStr=code.getText().toString().trim();
                                                        registerOkHttp();
                                                    } else {
                                                        // getString throws JSONException when errorMsg is
                                                        // absent. The catch below then shows the parse
                                                        // message with the raw result.
                                                        showAlertDialog(AddRegisterActivity.this,"",jsonObject.getString("errorMsg"));

                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    showAlertDialog(AddRegisterActivity.this,getString(R.string.tip_parsing_abnormality)+":"+result);
                                                }
                                            }
                                        }, new OkhttpManager.Param("Sign", sign)
                                                , new OkhttpManager.Param("companyName", dw.getText().toString().trim())
                                                , new OkhttpManager.Param("phone", phone.getText().toString().trim())
                                                , new OkhttpManager.Param("code", code.getText().toString().trim())
                                        );
                                    } catch (Exception e) {

                                    }

                                }
                            });
                            // Cancel only closes the dialog; nothing is sent and the fields stay
                            // as they are.
                            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                                dialog.dismiss();
                            });
                            builder.create().show();

                        } else {
                            // The network check runs before the dialog, so no confirmation appears
                            // while offline.
                            Toast.makeText(this, R.string.tip_is_net, Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(this, str + getString(R.string.isRequiredField), Toast.LENGTH_SHORT).show();
                }
                break;
            // Opens VersionDescripeActivity using the shared intent.
            case R.id.tv_compare:
                intent.setClass(this, VersionDescripeActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_customservice:
                intent.setClass(this, CustomerServiceActivity.class);
                startActivity(intent);
                break;
            // Shows the loading indicator before calling login().
            case R.id.bt_tiyan:
                showLoading();
                login();
                break;
        }
    }

    /**
     * Reads only the snapshot fields, so callers must set dwName, lxrStr, phoneStr and codeStr
     * first; both callers do so. accountType greater than -1 (for example 0) uses the first
     * endpoint, which takes token, Phone and RegisterIdentity but no code. The default -1 uses the
     * second, which takes phoneno, code and usercount.
     */
    private void registerOkHttp() {
        // Shown again here because the company-check callback hides the indicator just before it
        // calls this method.
        showLoading();
        if (accountType > -1) {
            OkhttpManager.postAsynTypeJsonWithoutHeader(AddRegisterActivity.this, "https://api.register-service.example/api/Register/registeruser_1_1", new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Response response, int code) {
                    tips("服务器异常-" + code + ":" + response.toString());
                    hideLoading();
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    hideLoading();
                    Log.v("reginfo_Failure-------:", request.toString());
                    tips("服务器异常:" + request.toString());
                }

                @Override
                public void onResponse(String result) {
                    hideLoading();
                    Log.v("reginfo_Success-------:", result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        boolean status = jsonObject.getBoolean("status");
                        if (status) {
                            // A missing resData throws JSONException and leads to the parsing tip.
                            // On success, webUrl and md5Password go to registerSuccess along with
                            // the company and contact snapshots.
                            JSONObject resData = jsonObject.getJSONObject("resData");
                            registerSuccess(DataValueHelper.getDataValueByJsonObject(resData, "webUrl"), dwName, lxrStr, DataValueHelper.getDataValueByJsonObject(resData, "md5Password"));
                        } else {
                            // Registration failures are shown in a dialog titled with the tip
                            // string instead of a toast.
                            showAlertDialog(AddRegisterActivity.this,getString(R.string.tip),DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        tips(R.string.tip_parsing_abnormality);
                    }
                }
            }, new OkhttpManager.Param("companyname", dwName)
                    , new OkhttpManager.Param("contractperson", lxrStr)
                    , new OkhttpManager.Param("token", token)
                    , new OkhttpManager.Param("isstartkw", false)
                    , new OkhttpManager.Param("regfrom", "Android")
                    , new OkhttpManager.Param("Phone", phoneStr)
                    , new OkhttpManager.Param("RegisterIdentity", accountType)
                    , new OkhttpManager.Param("username", lxrStr)
                    , new OkhttpManager.Param("version", getVersionCode())
            );
        } else {
            OkhttpManager.postAsynTypeJsonWithoutHeader(AddRegisterActivity.this, "https://api.register-service.example/api/Register/registeruser_2_0", new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Response response, int code) {
                    tips("服务器异常-" + code + ":" + response.toString());
                    hideLoading();
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    hideLoading();
                    Log.v("reginfo_Failure-------:", request.toString());
                    tips("服务器异常:" + request.toString());
                }

                @Override
                public void onResponse(String result) {
                    // Handles the response exactly like the first branch; only the endpoint and
                    // parameters differ.
                    hideLoading();
                    Log.v("reginfo_Success-------:", result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        boolean status = jsonObject.getBoolean("status");
                        if (status) {
                            JSONObject resData = jsonObject.getJSONObject("resData");
                            registerSuccess(DataValueHelper.getDataValueByJsonObject(resData, "webUrl"), dwName, lxrStr, DataValueHelper.getDataValueByJsonObject(resData, "md5Password"));
                        } else {
                            showAlertDialog(AddRegisterActivity.this,getString(R.string.tip),DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        tips(R.string.tip_parsing_abnormality);
                    }
                }
            }, new OkhttpManager.Param("companyname", dwName)
                    , new OkhttpManager.Param("usercount", number)
                    , new OkhttpManager.Param("contractperson", lxrStr)
                    , new OkhttpManager.Param("phoneno", phoneStr)
                    , new OkhttpManager.Param("code", codeStr)
                    , new OkhttpManager.Param("isstartkw", false)
                    , new OkhttpManager.Param("regfrom", "Android")
                    , new OkhttpManager.Param("username", lxrStr)
                    , new OkhttpManager.Param("version", getVersionCode())
            );
        }
    }

    /**
     * radionBtn2 is tested first, so it wins if both are checked. When neither 2 nor 3 is checked,
     * including when radionBtn1 is, the result is 1.
     */
    private int getVersionCode() {
        if (radionBtn2.isChecked()) {
            return 2;
        } else if (radionBtn3.isChecked()) {
            return 3;
        }
        return 1;
    }

    /**
     * The dwName and userName parameters hide the fields of the same names. The dialog offers two
     * exits: close goes to LoginActivity, and submit logs in directly.
     */
    private void registerSuccess(String webUrl, String dwName, String userName, String md5Password) {
        CommonDialog dialog = new CommonDialog(this, R.layout.layout_dialog_register_success, R.style.yuanjiao_activity);
        dialog.setDialogContentListener((view, dialog1, content) -> {
            ImageView iv_close = view.findViewById(R.id.iv_close);
            TextView tv_content = view.findViewById(R.id.tv_content);
            Button btn_submit = view.findViewById(R.id.btn_submit);
            // tips_166 is formatted with the webUrl returned by registration.
            tv_content.setText(getString(R.string.tips_166, webUrl));
            // The dialog is dismissed and LoginActivity started before this activity finishes;
            // finishOtherActivities then closes every activity except LoginActivity.
            iv_close.setOnClickListener(view1 -> {
                dialog1.dismiss();
                startActivity(new Intent(AddRegisterActivity.this, LoginActivity.class));
                finish();
                ActivityUtils.finishOtherActivities(LoginActivity.class);// 除了LoginActivity都销毁
            });
            // Stores the company and user names in both the edit-text and login keys, stores
            // md5Password as MIWENPASSWORD, and clears PASSWORD_EDITTEXT. Each put uses its own
            // edit().commit(), which writes synchronously before the login request below.
            btn_submit.setOnClickListener(view12 -> {
                //保存输入值
                mSharePreferences = MyApplication.getInstance().getSharedPreferences();
                mSharePreferences.edit().putString(ShareprefenceBean.DWNAME_LOGIN_EDITTEXT, dwName).commit();
                mSharePreferences.edit().putString(ShareprefenceBean.DWNAME_LOGIN, dwName).commit();
                mSharePreferences.edit().putString(ShareprefenceBean.USERNAME_EDITTEXT, userName).commit();
                mSharePreferences.edit().putString(ShareprefenceBean.USERNAME, userName).commit();
                mSharePreferences.edit().putString(ShareprefenceBean.MIWENPASSWORD, md5Password).commit();
                mSharePreferences.edit().putString(ShareprefenceBean.PASSWORD_EDITTEXT, "").commit();
                dialog1.dismiss();
                showLoading();
                // Inside a lambda, `this` is still AddRegisterActivity. The request sends the
                // stored md5Password together with the device IMEI and the app version.
                OkhttpManager.postAsynTypeJsonWithoutHeader(this, "https://api.register-service.example/api/Token/applogin", new OkhttpManager.StringCallback() {

                    @Override
                    public void onFailure(Response response, final int code) {
                        hideLoading();
                        tips("服务器异常:" + code);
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
                        Log.v("rusult_Success-------:", result);
                        // Parsing and navigation happen in handleJsonRegisterLogin; the failure
                        // callbacks only show a tip.
                        handleJsonRegisterLogin(result);

                    }
                }, new OkhttpManager.Param("dwname", dwName)
                        , new OkhttpManager.Param("userName", userName)
                        , new OkhttpManager.Param("password", md5Password)
                        , new OkhttpManager.Param("phoneSystem", "Android")
                        , new OkhttpManager.Param("imei", MyApplication.getInstance().getIEMI())
                        , new OkhttpManager.Param("versions", AppUtils.getVisionCode())
                );
                dialog1.dismiss();
            });
        });
        // Touching outside the dialog does not dismiss it, so the user leaves through the close
        // icon or the submit button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * On status true, the string in resData.data is passed on to be parsed a second time. On
     * status false, the server's "msg" (not "errorMsg" as in the other responses) is shown. Any
     * exception, such as invalid JSON or a missing key, shows tips_140 followed by the raw text.
     */
    private void handleJsonRegisterLogin(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            boolean status = jsonObject.getBoolean("status");
            if (status) {
                JSONObject resData = jsonObject.getJSONObject("resData");
                registerLoginSuccess(resData.getString("data"));
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.tips_140) + str, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * NET_URL is committed before it is read back to build the header URL for
     * LoginUtils.loginData. IS_LOGIN is set to 1 only after loginData returns without throwing,
     * and only then does the activity open MainActivity.
     */
    private void registerLoginSuccess(String json) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String AppLoginUrl = jsonObject.getString("AppLoginUrl");
            sharedPreferences.edit().putString(ShareprefenceBean.NET_URL, AppLoginUrl).commit();
            // DWNAME_LOGIN was written by the submit handler before the request, so this compares
            // the registered company name with a fixed literal. An exact match stores
            // TIYANZHANGHAO as 1; anything else stores 0.
            if (sharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "").equals("测试")) {
                sharedPreferences.edit().putInt(ShareprefenceBean.TIYANZHANGHAO, 1).commit();
            } else {
                sharedPreferences.edit().putInt(ShareprefenceBean.TIYANZHANGHAO, 0).commit();
            }
            LoginUtils.loginData(this, jsonObject, UrlHelper.getUrlWithHearder(sharedPreferences.getString(ShareprefenceBean.NET_URL, "")));
            sharedPreferences.edit().putInt(ShareprefenceBean.IS_LOGIN, 1).commit();
            Intent intent = new Intent();
            // MainActivity receives isLogin=true. All other activities are then finished, so
            // MainActivity is left as the only one.
            intent.putExtra("isLogin", true);
            intent.setClass(AddRegisterActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            ActivityUtils.finishOtherActivities(MainActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
            tips(getString(R.string.tips_140) + ":" + json);
        }

    }

    /**
     * Required by TextWatcher; nothing happens before the text changes.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Counts characters, not digits. "" hides the icon, "123456" shows the check, and "12345" or
     * "1234567" show the fault icon.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.toString().equals("")) {
            imgState.setVisibility(View.INVISIBLE);
        } else if (s.toString().length() == 6) {
            imgState.setVisibility(View.VISIBLE);
            imgState.setImageResource(R.mipmap.mini_check_selected);
        } else {
            imgState.setVisibility(View.VISIBLE);
            imgState.setImageResource(R.mipmap.mini_fault);
        }
    }

    /**
     * Required by TextWatcher; the work is done in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
