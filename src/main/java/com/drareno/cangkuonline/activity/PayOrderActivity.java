/*
 * Shows an order handed over as JSON in the "data" intent extra and lets the user pay it through
 * Alipay or WeChat, or cancel it. onCreate fills in the order number, subject and amount. It shows
 * the original-price and difference rows only when an original price is present and differs from
 * the total. Confirm posts the order number to the server for the checked channel. On Status "1",
 * Alipay runs the SDK's payV2 on a new thread and passes its result map back through mHandler,
 * while WeChat builds a PayReq and hands it to the WeChat API. Back, by key or button, opens a
 * dialog that either cancels the order on the server or just closes the screen.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.PayResult;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderActivity extends BaseActivity {
    /**
     * Set to the most recently created instance in onCreate. Cleared in onDestroy when it still
     * refers to the instance being destroyed.
     */
    public static PayOrderActivity instance;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titlelayout)
    RelativeLayout titlelayout;
    @BindView(R.id.tv_ordNumValue)
    TextView tvOrdNumValue;
    @BindView(R.id.tv_detailsValue)
    TextView tvDetailsValue;
    @BindView(R.id.tv_shiValue)
    TextView tvShiValue;
    @BindView(R.id.tv_yuanValue)
    TextView tvYuanValue;
    @BindView(R.id.tv_yuanName)
    TextView tvYuanName;
    @BindView(R.id.tv_youValue)
    TextView tvYouValue;
    @BindView(R.id.tv_youName)
    TextView tvYouName;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.infoLayout)
    TextView infoLayout;
    @BindView(R.id.ck_wechat)
    CheckBox ckWechat;
    @BindView(R.id.layout_wechat)
    ConstraintLayout layoutWechat;
    @BindView(R.id.ck_zhifubao)
    CheckBox ckZhifubao;
    @BindView(R.id.layout_zhifubao)
    ConstraintLayout layoutZhifubao;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.bt_cancel)
    TextView btCancel;
    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread creating
     * the activity, and payment results are handled there. It expects msg.obj to be the Map
     * returned by payV2. On 9000 it opens PaySuccessActivity; any other status only shows a toast
     * and leaves this screen open for another try.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Intent intent = new Intent();
                intent.setClass(PayOrderActivity.this, PaySuccessActivity.class);
                startActivity(intent);
                // Finishing keeps back navigation from PaySuccessActivity from returning to the
                // order that was just paid.
                finish();
            } else {
                Toast.makeText(PayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        instance = this;
        ckZhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        // If the extra is not valid JSON or lacks OutTradeNo, Subject or TotalAmount, the outer
        // catch shows tips_137. Views already filled keep their text, and the rest stay as laid
        // out.
        String data = getIntent().getStringExtra("data");
        try {
            JSONObject object = new JSONObject(data);
            tvOrdNumValue.setText(object.getString("OutTradeNo"));
            tvDetailsValue.setText(object.getString("Subject"));
            tvShiValue.setText(object.getString("TotalAmount"));
            // isNull is true both for an absent key and for an explicit JSON null, and either way
            // all four price-difference views are hidden.
            if (object.isNull("Originalprices")) {
                tvYuanValue.setVisibility(View.GONE);
                tvYuanName.setVisibility(View.GONE);
                tvYouValue.setVisibility(View.GONE);
                tvYouName.setVisibility(View.GONE);
            } else {
                tvYuanValue.setText(object.getString("Originalprices"));
                try {
                    // The amounts go to BigDecimal through Double.toString, which keeps the short
                    // decimal text. For example, 9.9 becomes exactly 9.9 instead of the long
                    // binary expansion that new BigDecimal(9.9) would give.
                    Double total = (Double) object.getDouble("TotalAmounts");
                    Double oriprice = (Double) object.getDouble("Originalprices");
                    BigDecimal bigTotal = new BigDecimal(Double.toString(total));
                    BigDecimal bigOriprice = new BigDecimal(Double.toString(oriprice));
                    // compareTo ignores scale, so 10.0 and 10.00 count as equal and the difference
                    // rows stay hidden.
                    if (bigTotal.compareTo(bigOriprice) == 0) {
                        tvYuanValue.setVisibility(View.GONE);
                        tvYuanName.setVisibility(View.GONE);
                        tvYouValue.setVisibility(View.GONE);
                        tvYouName.setVisibility(View.GONE);
                    } else {
                        tvYuanValue.setVisibility(View.VISIBLE);
                        tvYuanName.setVisibility(View.VISIBLE);
                        tvYouValue.setVisibility(View.VISIBLE);
                        tvYouName.setVisibility(View.VISIBLE);
                        // The difference is total minus original. For example, TotalAmounts 80 and
                        // Originalprices 100 give -20.0, and toPlainString keeps it free of
                        // exponent notation.
                        BigDecimal you = bigTotal.subtract(bigOriprice);
                        tvYouValue.setText(you.toPlainString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tips_137);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            tips(R.string.tips_137);
        }
    }

    @OnClick({R.id.bt_cancel, R.id.layout_zhifubao, R.id.bt_ok, R.id.layout_wechat,R.id.back})
    public void onViewClicked(View view) {
        // Handles the five ids bound by @OnClick. Each case reads the view's id, so an id added to
        // the annotation needs its own case here.
        switch (view.getId()) {
            case R.id.bt_cancel:
                // Uses the order number as shown on screen, which onCreate filled from OutTradeNo.
                cancelOrder(tvOrdNumValue.getText().toString());
                break;
            // Choosing a payment row checks its box, unchecks the other and relabels the confirm
            // button, so these clicks leave only one channel checked.
            case R.id.layout_zhifubao:
                ckZhifubao.setChecked(true);
                ckWechat.setChecked(false);
                btOk.setText(getString(R.string.alipayPay));
                break;
            case R.id.bt_ok:
                // If both boxes are checked, Alipay is used. If neither is checked, the click does
                // nothing.
                if (ckZhifubao.isChecked()) {
                    payV2_ali();
                } else if (ckWechat.isChecked()) {
                    pay_Wechat();
                }
                break;
            case R.id.layout_wechat:
                ckZhifubao.setChecked(false);
                ckWechat.setChecked(true);
                btOk.setText(getString(R.string.wechatPay));
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    //微信
    private void pay_Wechat() {
        // Every callback below calls hideLoading, including both failure paths, so the loading
        // state always ends.
        showLoading();
        OkhttpManager.postAsyn(this, "https://wechat.vendor.example/alipay/wechatpay.ashx", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        tips("服务器异常-" + errorCode + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Toast.makeText(PayOrderActivity.this, request.toString(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("Status").equals("1")) {
                                // Data holds a JSON object encoded as a string, so it is parsed a
                                // second time. Its seven fields are copied one to one into the
                                // PayReq that the WeChat SDK sends.
                                String data = object.getString("Data");
                                JSONObject mm = new JSONObject(data);

                                IWXAPI api = WXAPIFactory.createWXAPI(PayOrderActivity.this, "YOUR_WECHAT_APP_ID", true);

                                PayReq request = new PayReq();
                                request.appId = mm.getString("appid");
                                request.partnerId = mm.getString("partnerid");
                                request.prepayId = mm.getString("prepayid");
                                request.packageValue = mm.getString("package");
                                request.nonceStr = mm.getString("noncestr");
                                request.timeStamp = mm.getString("timestamp");
                                request.sign = mm.getString("sign");
                                // sendReq only hands the request to the WeChat app. No payment
                                // outcome comes back to this method.
                                api.sendReq(request);


                            } else {
                                tips(object.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The parse-error tip includes the exception message and the raw
                            // response text.
                            tips(getString(R.string.tip_parsing_abnormality) + e.getMessage() + response);

                        }
                    }
                }, new OkhttpManager.Param("OutTradeNo", tvOrdNumValue.getText().toString())
                , new OkhttpManager.Param("type", "CloudCkInfo")
                , new OkhttpManager.Param("op", "wechatAddPay2_0")
        );

    }

    private void payV2_ali() {
        showLoading();
        // Unlike the WeChat call, op is carried in the URL query instead of being posted as a
        // param.
        OkhttpManager.postAsyn(this, "https://wechat.vendor.example/alipay/alipay.ashx?op=AddPay2_0", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        tips("服务器异常-" + errorCode + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Toast.makeText(PayOrderActivity.this, request.toString(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(response.toString());
                            if (object.getString("Status").equals("1")) {
                                // Data is the order string and is passed unchanged to payV2.
                                final String orderInfo = object.getString("Data");
                                // payV2 blocks until the Alipay flow ends, so it runs on its own
                                // thread instead of the thread delivering this callback. The true
                                // argument asks the SDK to show its loading UI.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayOrderActivity.this);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Log.i("msp", result.toString());

                                        // The result map crosses back to mHandler's thread in
                                        // msg.obj, where handleMessage casts it to Map<String,
                                        // String>.
                                        Message msg = new Message();
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                tips(object.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);

                        }
                    }
                }, new OkhttpManager.Param("OutTradeNo", tvOrdNumValue.getText().toString())
                , new OkhttpManager.Param("type", "CloudCkInfo")
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to onBackPressed, so it always asks about the order
        // instead of closing the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clears instance only if no newer PayOrderActivity has replaced it, so destroying an old
        // screen leaves the current reference intact.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 取消订单
     */
    private void cancelOrder(final String outTradeNo) {
        // On Status "1" the screen finishes and a close-success tip is shown. Otherwise the
        // server's Message is shown and the screen stays open.
        showLoading();
        OkhttpManager.postAsyn(this, "https://wechat.vendor.example/alipay/alipay.ashx/alipay.ashx?op=RemoveOrder", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        tips("服务器异常-" + errorCode + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Toast.makeText(PayOrderActivity.this, request.toString(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("Status").equals("1")) {
                                finish();
                                tips(R.string.closeSuccess);
                            } else {
                                tips(object.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }, new OkhttpManager.Param("type", "CloudCkInfo")
                , new OkhttpManager.Param("OutTradeNo", outTradeNo)
        );
    }

    @Override
    public void onBackPressed() {
        // The dialog's cancel button, labelled closeOrder, cancels the order on the server, and
        // the screen closes only if the server answers Status "1". The confirm button, labelled
        // str_119, closes the screen and leaves the order as it is.
        TipsBoldDialog.Builder(this)
                .setMessage(R.string.tips_138)
                .setOnCancelClickListener(R.string.closeOrder, (dialog, view) -> {
                    dialog.dismiss();
                    cancelOrder(tvOrdNumValue.getText().toString());
                })
                .setOnConfirmClickListener(R.string.str_119, (dialog, view) -> {
                    dialog.dismiss();
                    finish();
                })
                .build()
                .showDialog();
    }
}
