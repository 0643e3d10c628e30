/*
 * Drives a subscription renewal screen. On start it checks for a pending unpaid order and loads
 * the account's registration data, then lets the user set a user count, a renewal period and a
 * version before posting a new order. The registration data fills the current user count, expiry
 * date, available-user count, company id and version code, and later steps read these back from
 * fields, view text and the tvVer tag. A period label is turned into a month count through two
 * parallel arrays, which both the expiry preview and the order request use. A created order, or
 * continuing a pending one, passes the order JSON to PayOrderActivity and closes this screen.
 */
package com.drareno.cangkuonline.activity;

import Decoder.BASE64Encoder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.RSAUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebserviceImport;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renewal screen whose click handlers, network callbacks and chooser result all share the bound
 * views and the fields below.
 */
public class PayNewActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.bt_myOrder)
    TextView btMyOrder;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_review_1)
    TextView tvReview1;
    @BindView(R.id.tv_version_descripe)
    TextView tvVersionDescripe;
    @BindView(R.id.versionLayout)
    LinearLayout versionLayout;
    @BindView(R.id.tv_amount_user)
    TextView tvAmountUser;
    @BindView(R.id.ed_modUserCountValue)
    EditText edModUserCountValue;
    @BindView(R.id.bt_minus)
    ImageButton btMinus;
    @BindView(R.id.bt_plus)
    ImageButton btPlus;
    @BindView(R.id.tv_modTimeValue)
    TextView tvModTimeValue;
    @BindView(R.id.modTimeLayout)
    LinearLayout modTimeLayout;
    @BindView(R.id.tv_expireDate)
    TextView tvExpireDate;  //到期时间
    @BindView(R.id.tv_name6)
    TextView tvName6;

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.layout_renew)
    LinearLayout layoutRenew;
    @BindView(R.id.bt_change_ver)
    Button btChangeVer;
    @BindView(R.id.tv_ver)
    TextView tvVer;
    @BindView(R.id.tv_ver_tips)
    TextView tvVerTips;


    /**
     * Display labels for the renewal period, built in onCreate. Index i pairs with timeNums[i], so
     * both arrays must keep the same length and order.
     */
    private String[] timeItems;
    /**
     * Month counts matched to timeItems by position. They are sent as renewalMonth and added to
     * the expiry date, so the label "1" + years maps to "12".
     */
    private String[] timeNums = new String[]{"1", "12", "24","36", "48", "60"};    //续费时间值

    /**
     * Raw text from the registration response. It is parsed only on confirm, and stays -1 there
     * when it is empty or not a number.
     */
    private String CanUsenumber = "";   //当前可用设备
    private String goodsBmStr = "";
    /**
     * Read from shared preferences in onCreate, and false when the key is absent.
     */
    private boolean isFreeUse = false;
    /**
     * Filled from CompanyId in the registration response and sent as SerId when an order is
     * created. It stays -1 until that response arrives.
     */
    private int companyId = -1; //登录帐号ID
    /**
     * Filled from the server's Version field. It is passed to the version chooser and compared
     * with the chosen code to toggle tvVerTips.
     */
    private int versionCode = -1;   //当前版本


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_new);
        // The labels come from string resources, so they are built here. Index 1 equals the
        // default period text set below, which lets getRealNum resolve the default to "12".
        timeItems = new String[]{
                getString(R.string.oneMonth),
                "1" + getString(R.string.years),
                "2" + getString(R.string.years),
                "3" + getString(R.string.years),
                "4" + getString(R.string.years),
                "5" + getString(R.string.years)
        };
        colorId = R.color.f5f5f5;
        // Must run before any bound view is touched; the setText, init and span building below all
        // rely on it.
        ButterKnife.bind(this);

        isFreeUse = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FreeUse, false);

        // Equals timeItems[1], so unless the user picks another period the order asks for 12
        // months.
        tvModTimeValue.setText("1" + getString(R.string.years));    //默认续费一年
        init();

        // Builds the tips line from a grey lead-in, a clickable support phrase that opens
        // CustomerServiceActivity, and a grey full stop.
        SpanUtils.with(tvTips)
                .append(getString(R.string.tips_17))
                .setForegroundColor(getResources().getColor(R.color.grey_text))
                .append(getString(R.string.technical_support))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(PayNewActivity.this, CustomerServiceActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Overrides without calling super, so only the blue colour is applied and
                        // the default link underline is not drawn.
                        ds.setColor(getResources().getColor(R.color.blue_4681ec));
                    }
                })
                .append("。")
                .setForegroundColor(getResources().getColor(R.color.grey_text))
                .create();


    }

    private void init() {




        // The two requests run only when a network is available. Otherwise only a toast is shown
        // and the registration fields stay empty.
        if (WebserviceImport.isOpenNetwork(PayNewActivity.this)) {
            // One loading indicator covers both requests started below, and each request's
            // callbacks hide it on their own.
            showLoading();

            //查询未支付订单
            OkhttpManager.postAsyn(this, "https://pay.shop-backend.example/alipay/alipay.ashx?op=GetUnpaidOrder", new OkhttpManager.StringCallback() {
                        @Override
                        public void onFailure(Response response, int errorCode) {
                            // Error path for a server reply; it shows the code and the response
                            // text.
                            tips("服务器异常-" + errorCode + ":" + response.toString());
                            hideLoading();

                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            hideLoading();
                            Toast.makeText(PayNewActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();

                        }

                        @Override
                        public void onResponse(final String response) {
                            try {
                                final JSONObject reader = new JSONObject(response);
                                // Status "-1" means an unpaid order exists, "1" means none, and
                                // any other value shows a data-abnormality tip.
                                if (reader.getString("Status").equals("-1")) {
                                    //有未支付订单，提示
                                    TipsBoldDialog.Builder(PayNewActivity.this)
                                            .setMessage(R.string.tips_153) //设置标题
                                            .setOnCancelClickListener(R.string.closeOrder, (dialogs, v) -> {
                                                dialogs.dismiss();
                                                try {
                                                    // Both dialog actions read only element 0 of Data,
                                                    // so when several orders are pending only the first
                                                    // is closed or continued.
                                                    JSONArray jsonArray = reader.getJSONArray("Data");  //取第一个订单进行关闭
                                                    //关闭未完成订单
                                                    cancelOrder(jsonArray.getJSONObject(0).getString("OutTradeNo"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    tips(R.string.tip_parsing_abnormality);
                                                }
                                            })
                                            .setOnConfirmClickListener(R.string.continuePay, (dialogs, v) -> {
                                                dialogs.dismiss();
                                                //继续支付
                                                try {
                                                    JSONArray jsonArray = reader.getJSONArray("Data");
                                                    Intent intent = new Intent();
                                                    // Uses the same "data" extra key as addOrder, so
                                                    // PayOrderActivity receives one order object either
                                                    // way.
                                                    intent.putExtra("data", jsonArray.getJSONObject(0).toString());
                                                    intent.setClass(PayNewActivity.this, PayOrderActivity.class);
                                                    startActivity(intent);
                                                    // Finishing here keeps back navigation from
                                                    // PayOrderActivity from returning to this screen.
                                                    PayNewActivity.this.finish();
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            })
                                            .build().showDialog();
                                } else if (!reader.getString("Status").equals("1")) {
                                    tips(R.string.tip_data_abnormality);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(R.string.tip_parsing_abnormality);
                            }
                        }
                    },
                    new OkhttpManager.Param("type", "CloudCkInfo"),
                    new OkhttpManager.Param("Url", UrlHelper.getRealUrl()),
                    new OkhttpManager.Param("SerId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, ""))
            );


            //查询登录信息
            getRegInfo();

        } else {
            Toast.makeText(this, R.string.unconnectedWeb, Toast.LENGTH_SHORT).show();
        }


    }

    @OnClick({R.id.bt_plus, R.id.bt_minus, R.id.bt_myOrder, R.id.bt_ok, R.id.bt_change_ver, R.id.back, R.id.modTimeLayout, R.id.tv_review_1, R.id.tv_version_descripe})
    public void onViewClicked(View view) {
        // Only the navigation cases use this intent; the counter and confirm cases ignore it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.bt_plus:
                // Plus button. Empty or non-numeric text counts as 0 because a failed parse leaves
                // max at 0. For example "" becomes "1", "5" becomes "6" and "abc" becomes "1".
                String admDlUnitPerTime = edModUserCountValue.getText().toString();
                if (admDlUnitPerTime.equals("")) {
                    admDlUnitPerTime = "0";
                }
                int max = 0;
                try {
                    max = Integer.parseInt(admDlUnitPerTime);
                } catch (Exception ignored) {
                }

                edModUserCountValue.setText(String.valueOf(max + 1));

                break;
            case R.id.bt_minus:
                // Minus button, with a floor of 1. "" and "1" both give "1", "3" gives "2", and
                // non-numeric text leaves min at 1, which gives "1".
                String admDlUnitPerTime2 = edModUserCountValue.getText().toString();
                if (admDlUnitPerTime2.equals("")) {
                    admDlUnitPerTime2 = "1";
                }
                int min = 1;

                try {
                    min = Integer.parseInt(admDlUnitPerTime2);
                } catch (Exception ignored) {
                }

                if (min <= 1) {
                    edModUserCountValue.setText("1");
                } else {
                    edModUserCountValue.setText(String.valueOf(min - 1));
                }

                break;
            case R.id.modTimeLayout:
                showSingleChoiceTimeDialog();
                break;
            case R.id.bt_myOrder:
                intent.setClass(this, MyPayOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_review_1:
                intent.setClass(this, WebHelperActivity.class);
                intent.putExtra("title", getString(R.string.str_6));
                intent.putExtra("url", "https://www.shop-backend.example/page1000097");
                startActivity(intent);
                break;
            case R.id.tv_version_descripe:
                intent.setClass(this, VersionDescripeActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_change_ver:
                // Passes the server's current version code to the chooser. Its result comes back
                // under request code 1 in onActivityResult.
                intent.putExtra("versionCode", versionCode);
                intent.setClass(this, ChangeVersionActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.bt_ok:
                // The agreement box is checked first, so no count or version validation runs until
                // it is ticked.
                if (!checkbox.isChecked()) {
                    tips(R.string.tips_156); //需要同意协议
                    return;
                }

                String modUserCountValue = edModUserCountValue.getText().toString();
                if (modUserCountValue.trim().equals("")) {
                    tips(R.string.required_amount_user);
                    return;
                }
                try {
                    // Non-numeric input throws here and is caught by the outer catch, which shows
                    // the same tips_154 message as a count below 1.
                    int count = Integer.parseInt(modUserCountValue);
                    if (count < 1) {
                        tips(R.string.tips_154); //请输入有效的续费用户数
                        return;
                    }

                    // A count below the current user count is allowed only if the available count
                    // does not exceed it. With 10 users and 6 available, renewing 5 is refused and
                    // 6 passes. If the current count fails to parse it stays -1, so count < amount
                    // is false and the check is skipped.
                    String tvAmountUserStr = tvAmountUser.getText().toString();
                    //判断续费数量，如果续费数量小于当前数量，则判断当前可用设备
                    int amount = -1;    //当前用户数
                    int canUse = -1;  //剩余可用用户
                    try {
                        amount = Integer.parseInt(tvAmountUserStr);
                    } catch (Exception ignored) {
                    }
                    try {
                        canUse = Integer.parseInt(CanUsenumber);
                    } catch (Exception ignored) {
                    }
                    if (count < amount) {
                        //续费用户小于当前用户数
                        if (canUse > count) {
                            //可用设备大于续费设备，不允许续费
                            showAlertDialog(this, "", getString(R.string.tips_155));
                            return;
                        }
                    }
                } catch (Exception e) {
                    tips(R.string.tips_154); //请输入有效的续费用户数
                    return;
                }

                // Reset before mapping so no earlier value carries over. The tvVer tag, set from
                // the server version or the chooser, maps 1, 2 and 3 to a product code; any other
                // value leaves it empty and prompts a version choice.
                goodsBmStr = "";
                switch (DataValueHelper.getDataValueInt(tvVer.getTag(), -1)) {
                    case 1:
                        goodsBmStr = "ck01_1";
                        break;
                    case 2:
                        goodsBmStr = "ck01_2";
                        break;
                    case 3:
                        goodsBmStr = "ck01_3";
                        break;
                }

                if (TextUtils.isEmpty(goodsBmStr)) {
                    showAlertDialog(this, "", getString(R.string.hint_choseVersion));
                    return;
                }


                //续费
                addOrder(modUserCountValue, goodsBmStr);

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 for request 1 changes the selection. A cancelled or different
        // result leaves the version, the tag and the tip as they were.
        if (requestCode == 1 && resultCode == 1) {
            //切换版本
            tvVer.setText(getString(R.string.app_name_simple) + "-" + data.getStringExtra("versionName"));
            tvVersion.setText(data.getStringExtra("versionName"));

            int tvVersionCode = data.getIntExtra("versionCode", -1);
            // The tag is what the confirm handler reads to pick the product code, so the text and
            // the tag must change together.
            tvVer.setTag(tvVersionCode);

            // The tip is shown only when the chosen version is the same as the account's current
            // version.
            if (tvVersionCode == versionCode) {
                tvVerTips.setVisibility(View.VISIBLE);
            } else {
                tvVerTips.setVisibility(View.GONE);
            }


        }
    }

    /**
     * 创建支付订单
     *
     * @param renewalUserNum 续费用户数
     * @param goodsBm        商品编码
     */
    private void addOrder(String renewalUserNum, String goodsBm) {

        // Posts the order with the user count, the month count, the product code, the server URL,
        // companyId and the stored company name.
        showLoading();
        OkhttpManager.postAsyn(this, "https://pay.shop-backend.example/alipay/alipay.ashx?op=AddOrder_3_0", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        tips("服务器异常-" + errorCode + ":" + response.toString());
                        hideLoading();

                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Toast.makeText(PayNewActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onResponse(final String response) {
                        hideLoading();
                        try {
                            JSONObject reader = new JSONObject(response);
                            if (reader.getString("Status").equals("1")) {
                                // A TotalAmount of zero or less shows tips_158 and stays here. A
                                // positive amount passes the Data object as a JSON string to
                                // PayOrderActivity and finishes this screen.
                                double totalAmount = reader.getJSONObject("Data").getDouble("TotalAmount");
                                if (Double.compare(totalAmount, 0) <= 0) {
                                    showAlertDialog(PayNewActivity.this, "", getString(R.string.tips_158));
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("data", reader.getString("Data"));
                                    intent.setClass(PayNewActivity.this, PayOrderActivity.class);
                                    startActivity(intent);
                                    PayNewActivity.this.finish();
                                }


                            } else {
                                // Any Status other than "1" shows the server's Message text.
                                tips(reader.getString("Message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("type", "CloudCkInfo"),
                new OkhttpManager.Param("UserNumber", renewalUserNum),  //续费用户数
                new OkhttpManager.Param("renewalMonth", getRealNum(timeItems, timeNums, tvModTimeValue.getText().toString())),  //续费时间
                new OkhttpManager.Param("goodsBm", goodsBm), //商品编码
                new OkhttpManager.Param("Url", UrlHelper.getRealUrl()),
                new OkhttpManager.Param("SerId", companyId),
                new OkhttpManager.Param("CompanyName", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.DWNAME_LOGIN, ""))
        );
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String outTradeNo) {
        // Closes the given order on the server. Success only shows a tip; the screen is not
        // reloaded and no new query is made.
        showLoading();
        OkhttpManager.postAsyn(this, "https://pay.shop-backend.example/alipay/alipay.ashx?op=RemoveOrder", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        tips("服务器异常-" + errorCode + ":" + response.toString());
                        hideLoading();

                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Toast.makeText(PayNewActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onResponse(final String response) {
                        hideLoading();
                        try {
                            JSONObject reader = new JSONObject(response);
                            if (reader.getString("Status").equals("1")) {
                                //关闭订单成功
                                tips(R.string.closeSuccess);
                            } else {
                                tips(reader.getString("Message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("type", "CloudCkInfo"),
                new OkhttpManager.Param("OutTradeNo", outTradeNo)
        );
    }

    /**
     * Finds the label by a linear scan and returns the value at the same index. For example "2" +
     * years is at index 2, which gives "24". Null arrays or no match return "". values must be at
     * least as long as items.
     */
    private String getRealNum(String[] items, String[] values, String dataValue) {
        if (items == null || values == null) return "";
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(dataValue)) {
                return values[i];
            }
        }
        return "";
    }

    /**
     * 显示单选对话框
     */
    private void showSingleChoiceTimeDialog() {
        // Preselects the current label. On save, the chosen label is stored and the expiry preview
        // is recalculated from it.
        SeclecListDialog.Builder(this)
                .setList(Arrays.asList(timeItems), tvModTimeValue.getText().toString())
                .setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String result, int position) {
                        tvModTimeValue.setText(result);
                        setTvName6();
                    }
                })
                .build()
                .showDialog();

    }

    /**
     * 设置续费后时间
     */
    private void setTvName6() {
        //续费后时间
        String value = tvModTimeValue.getText().toString();
        // Months are added to the current expiry, or to today if that expiry has passed. An expiry
        // three months ahead renewed for 12 months gives a preview fifteen months from now; an
        // expired account renewed for 1 month gives one month from today.
        String realNum = getRealNum(timeItems, timeNums, value);
        String expireDate = tvExpireDate.getText().toString();  //当前到期时间
        // Matches the ten-character date part that getRegInfo writes into tvExpireDate.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(simpleDateFormat.parse(expireDate));
            Calendar nowCalendar = Calendar.getInstance();
            // For an expired account the renewal counts from now rather than from the old date.
            if (calendar.before(nowCalendar)) {
                //已过期
                calendar = nowCalendar;
            }
            // Calendar clamps the day when needed, so a 31st moved into a 30-day month lands on
            // the 30th.
            calendar.add(Calendar.MONTH, Integer.parseInt(realNum));
            Date time = calendar.getTime();
            String newExpire = simpleDateFormat.format(time);

            tvName6.setText(getString(R.string.tips_157, newExpire));    //续费后到期时间

        } catch (ParseException e) {
            e.printStackTrace();
            tvName6.setText("");
        }


    }

    /**
     * Returns the index of the first equal entry. Null arrays or no match give 0, so an unknown
     * item is treated as the first.
     */
    private int getIndex(String[] strings, String item) {
        if (strings == null) return 0;
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].equals(item)) {
                return i;
            }
        }
        return 0;

    }

    /**
     * 获取用户注册信息
     */
    private void getRegInfo() {

        try {
            // Builds the request signature by encrypting a fixed byte string with the public key
            // given in XML form.
            byte[] encryptByPublicKey = RSAUtils.encryptWithPublicKeyBlock("YOUR_SIGN_SECRET".getBytes(),
                    RSAUtils.decodePublicKeyFromXml("<RSAKeyValue><Modulus>z1lS8BEWN/XS7rz6d0HGEO7hr8dqyCMwOQT/7YkEAOzsaPLj5068NzXlDMe62xvkOYNI8UlWOsjmPphT3rAwphOCOT0t7R8jBzJ8xBEOX0mTmwub8NlQPDuFZCaxpmV89fKiBn+RETZ/jHbOURrS3Rl10fAZOtOpOtLbPPpbmkk=</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>"));


            // The encrypted bytes are sent as Base64 text in the sign parameter.
            String sign = new BASE64Encoder().encode(encryptByPublicKey);

            // GET to the web base URL with the stored SERID, sent as compnayId, and the sign. Any
            // exception before this call returns from the method without a request or a message.
            OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/reginfo/getappreginfo", new OkhttpManager.StringCallback() {
                        @Override
                        public void onFailure(Response response, int errorCode) {
                            hideLoading();
                            tips("服务器异常-" + errorCode + ":" + response.toString());
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            hideLoading();
                            Log.v("reginfo_Failure-------:", request.toString());
                            tips("服务器异常:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response) {
                            hideLoading();
                            Log.v("reginfo_Success-------:", response);

                            try {

                                JSONObject reader = new JSONObject(response);
                                // Here Status is a boolean, unlike the string Status codes of the
                                // payment endpoints.
                                if (reader.getBoolean("Status")) {
                                    JSONObject resData = reader.getJSONObject("ResData");

                                    JSONObject regInfo = resData.getJSONObject("regInfo");
                                    tvAmountUser.setText(regInfo.getString("UserNumber"));    //当前用户数
                                    // Keeps only the first ten characters, the date part, which
                                    // setTvName6 and onBackPressed parse as yyyy-MM-dd.
                                    tvExpireDate.setText(regInfo.getString("ExpiredDate").subSequence(0, 10));   //到期时间


                                    // Prefills the renewal count with the current count, so the
                                    // default renews the same number of users.
                                    edModUserCountValue.setText(regInfo.getString("UserNumber"));//续费用户数

                                    // Stored for the confirm check, which compares it with a
                                    // reduced renewal count.
                                    CanUsenumber = resData.getString("CanUsenumber");   //可用用户

                                    tvVer.setText(getString(R.string.app_name_simple) + "-" + resData.getString("VersionName"));
                                    tvVersion.setText(resData.getString("VersionName"));
                                    companyId = resData.getInt("CompanyId");
                                    versionCode = resData.getInt("Version");    //版本号
                                    // The tag starts as the current version, so confirm works
                                    // without opening the chooser.
                                    tvVer.setTag(versionCode);

                                    // Runs only after tvExpireDate is set, because the preview is
                                    // based on that text.
                                    setTvName6();


                                } else {
                                    // Shows the server's ErrorMsg when Status is false.
                                    String ErrorMsg = DataValueHelper.getDataValueByJsonObject(reader, "ErrorMsg");
                                    tips(ErrorMsg);
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(R.string.tip_parsing_abnormality);
                            }
                        }
                    },
                    new OkhttpManager.Param("compnayId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, "")),
                    new OkhttpManager.Param("sign", sign)
            );
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Formats today in the same pattern as the expiry text, so the two strings are compared
        // like for like.
        String nowDate = DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd");

        String tvExpireDateStr = tvExpireDate.getText().toString(); //到期时间
        // A positive result means today is after the expiry date, so the account goes to
        // LoginActivity; otherwise the screen just closes.
        if (DateHelper.compareDate(nowDate, tvExpireDateStr) > 0) {
            //当前时间大于到期时间已到期
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            //未到期,允许回退
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // The back key is sent to onBackPressed and consumed with true, so the expiry check runs
        // instead of the default handling.
        if (paramInt == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }
}
