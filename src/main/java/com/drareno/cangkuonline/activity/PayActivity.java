/*
 * Lets the user renew the account's user seats and period, and add paid extension features, by
 * building an order and sending it to a payment server. On start, init asks that server whether an
 * unpaid order exists and offers to resume it in PayOrderActivity or cancel it. Without waiting
 * for that answer, getRegInfo loads the registration details that fill the read-only fields, the
 * seat editor, the feature tiles and the projected new expiry date. Each feature tile keeps its
 * selected state as a Boolean view tag, set by changeFunction and setCheckedFunction, which the
 * confirm handler reads to build the comma-separated feature code list passed to addOrder. Whether
 * the tab bar is shown depends on the loaded expiry date and the free-use flag, and going back
 * after expiry opens LoginActivity.
 */
package com.drareno.cangkuonline.activity;

import Decoder.BASE64Encoder;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.RSAUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.bt_myOrder)
    TextView btMyOrder;
    @BindView(R.id.layout_renew)
    LinearLayout layoutRenew;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.bt_minus)
    ImageButton btMinus;
    @BindView(R.id.ed_modUserCountValue)
    EditText edModUserCountValue;
    @BindView(R.id.bt_plus)
    ImageButton btPlus;
    @BindView(R.id.tv_endTimeValue)
    TextView tvEndTimeValue;
    @BindView(R.id.tv_name6)
    TextView tvName6;
    @BindView(R.id.tv_modTimeValue)
    TextView tvModTimeValue;
    @BindView(R.id.modTimeLayout)
    LinearLayout modTimeLayout;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_dwValue)
    TextView tvDwValue;
    @BindView(R.id.tv_useCountValue)
    TextView tvUseCountValue;
    @BindView(R.id.tv_contactValue)
    TextView tvContactValue;
    @BindView(R.id.tv_phoneValue)
    TextView tvPhoneValue;
    @BindView(R.id.tv_registerTimeValue)
    TextView tvRegisterTimeValue;
    /**
     * Dialog theme used for the unpaid-order prompt and the period pickers; the feature-closing
     * confirmations pass the same style directly.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    /**
     * Labels for the renewal period picker. They must stay index-aligned with timeNums, because
     * getRealNum maps a label to its month count by position.
     */
    private String[] timeItems = {
            "1个月", "1年", "2年", "3年", "4年", "5年"
    };
    /**
     * Month counts matching timeItems by index, e.g. index 2, "2年", maps to "24". This string is
     * sent as renewalMonth and parsed by setTvName6.
     */
    private String[] timeNums = {
            "1", "12", "24", "36", "48", "60"
    };
    /**
     * Count of usable login accounts as sent by the server, kept as a string. It stays empty until
     * registration info arrives, and the confirm check then treats it as -1.
     */
    private String CanUsenumber = "";
    @BindView(R.id.biaoqian_kw)
    TextView biaoqianKw;
    @BindView(R.id.tip_kw)
    ImageView tipKw;
    @BindView(R.id.ck_kw)
    RelativeLayout ckKw;
    @BindView(R.id.biaoqian_image)
    TextView biaoqianImage;
    @BindView(R.id.tip_image)
    ImageView tipImage;
    @BindView(R.id.ck_image)
    RelativeLayout ckImage;
    @BindView(R.id.layout_function)
    LinearLayout layoutFunction;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.tv_title_fuction)
    TextView tvTitleFuction;
    @BindView(R.id.biaoqian_simple)
    TextView biaoqianSimple;
    @BindView(R.id.ck_simpleAccount)
    RelativeLayout ckSimpleAccount;
    @BindView(R.id.tip_simpleAccount)
    ImageView tipSimpleAccount;
    /**
     * Feature code list for the pending order. It is rebuilt on each confirm click and read by the
     * confirmation dialog callbacks when they fire.
     */
    private String goodsBmStr = "";
    /**
     * Free-use flag. It decides whether the feature panel shows under the renewal tab and whether
     * the tab bar is offered at all.
     */
    private boolean isFreeUse = false;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Binds views, loads the free-use flag, starts both network requests through init, builds the
     * clickable help text and wires the tab switch. Binding must precede init because the request
     * callbacks write into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        colorId = R.color.f5f5f5;
        // Must run after setContentView, or the @BindView fields cannot be found in the layout and
        // stay null.
        ButterKnife.bind(this);
        // Read before init and before the tab listener is set, since both depend on it.
        isFreeUse = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FreeUse, false);
        init();
        // Builds the tip line from three spans. Only the middle span is clickable, and tapping it
        // opens CustomerServiceActivity.
        SpanUtils.with(tvTips).append("开票、对公付款、使用问题,欢迎咨询").setForegroundColor(getResources().getColor(R.color.grey_text))
                .append("官方客服").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(PayActivity.this, CustomerServiceActivity.class);
                        startActivity(intent);
                    }

                    // Overriding without calling super replaces ClickableSpan's default link
                    // styling, so the link takes this blue and no underline.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.blue_4681ec));
                    }
                })
                .append("。").setForegroundColor(getResources().getColor(R.color.grey_text)).create();
        // Left tab means renewal and right tab means adding features only. The left tab shows the
        // feature panel only under free use. The right tab hides the renewal block and shows the
        // panel with a different corner shape.
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_left:
                        if (!isFreeUse) {
                            layoutFunction.setVisibility(View.GONE);
                            tvTitleFuction.setVisibility(View.GONE);
                        } else {
                            layoutFunction.setVisibility(View.VISIBLE);
                            tvTitleFuction.setVisibility(View.VISIBLE);
                        }
                        layoutRenew.setVisibility(View.VISIBLE);
                        layoutFunction.setBackgroundResource(R.drawable.shape_rectanglewithcorners_white);
                        break;
                    case R.id.rb_right:
                        tvTitleFuction.setVisibility(View.GONE);
                        layoutRenew.setVisibility(View.GONE);
                        layoutFunction.setVisibility(View.VISIBLE);
                        layoutFunction.setBackgroundResource(R.drawable.shape_rectanglewithbottomcorners_white);
                        break;
                }
            }
        });
    }




    /**
     * Requires a network connection first. With no connection only a toast appears, and getRegInfo
     * is not called, so the fields stay empty.
     */
    private void init() {
        if (WebserviceImport.isOpenNetwork(this)) {
            // The success path of this request does not hide the indicator. The getRegInfo
            // callbacks do that, and the failure callbacks here also do.
            showLoading();
            // Posts the type, the resolved URL and the stored SerId to ask the payment server for
            // an order that was started but not paid.
            OkhttpManager.postAsyn(this, "https://pay.vendor.example/alipay/alipay.ashx?op=GetUnpaidOrder", new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Response response, int code) {
                    tips("服务器异常-" + code + ":" + response.toString());
                    hideLoading();
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    hideLoading();
                    Toast.makeText(PayActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(final String response) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response);
                       // A status of "-1" opens a dialog that cannot be dismissed without
                       // choosing, so the user must either resume or cancel the pending order.
                       if (jsonObject.getString("Status").equals("-1"))//有未支付完成的订单
                        {
                            new QMUIDialog.MessageDialogBuilder(PayActivity.this).setCancelable(false)
                                    .setMessage("有未支付完成的订单？").addAction("继续支付", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    try {
                                        // Only the first element of Data is used, so with several
                                        // pending orders only that one is resumed.
                                        JSONArray jsonArray=jsonObject.getJSONArray("Data");
                                        Intent intent = new Intent();
                                        intent.putExtra("data", jsonArray.getJSONObject(0).toString());
                                        intent.setClass(PayActivity.this, PayOrderActivity.class);
                                        startActivity(intent);
                                        // Finishing here removes this screen, so going back from
                                        // PayOrderActivity does not return to it.
                                        finish();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }


                                }
                            }).addAction(0, "取消订单", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    try {
                                        JSONArray jsonArray=jsonObject.getJSONArray("Data");
                                        // Cancels by the OutTradeNo of the first pending order.
                                        // The screen stays open for a new order.
                                        cancelOrder(jsonArray.getJSONObject(0).getString("OutTradeNo"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips("解析异常");
                                    }

                                }
                            }).create(mCurrentDialogStyle).show();
                        }else if(!jsonObject.getString("Status").equals("1")) {
                            tips("数据异常");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tips("解析异常");
                    }
                }
            }, new OkhttpManager.Param("type", "CloudCkInfo"), new OkhttpManager.Param("Url", UrlHelper.getRealUrl()), new OkhttpManager.Param("SerId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, "")));
            // Started right after posting the order check, without waiting for it, so both
            // responses can arrive in either order.
            getRegInfo();
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Flips a tile between checked and unchecked. The view tag is the only record of the
     * selection, read with false as fallback, and the background is swapped to mirror it.
     */
    private void changeFunction(RelativeLayout rl)
    {

        if(DataValueHelper.getDataValueBoolean(rl.getTag(),false))
        {
            rl.setTag(false);
            rl.setBackgroundResource(R.mipmap.pay_bg_function_normal);
        }
        else
        {
            rl.setTag(true);
            rl.setBackgroundResource(R.mipmap.pay_bg_function_checked);
        }
    }

    /**
     * Sets a tile to a known state instead of toggling it. Used when the server reports which
     * features the account already has.
     */
    private void setCheckedFunction(RelativeLayout rl,boolean ischeck)
    {
        rl.setTag(ischeck);
        if(ischeck)
            rl.setBackgroundResource(R.mipmap.pay_bg_function_checked);
        else
            rl.setBackgroundResource(R.mipmap.pay_bg_function_normal);
    }



    /**
     * One handler for every bound clickable view. The Intent is created up front but used only by
     * the navigation cases.
     */
    @OnClick({R.id.back, R.id.ck_kw,R.id.ck_image,R.id.bt_minus, R.id.bt_plus, R.id.bt_ok, R.id.modTimeLayout, R.id.tip_kw, R.id.tip_image, R.id.bt_myOrder, R.id.tip_simpleAccount, R.id.ck_simpleAccount})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // An empty field counts as 1, and an unparsable one leaves num2 at 1. The result never
            // drops below 1: "3" becomes "2", while "1", "" or "abc" become "1".
            case R.id.bt_minus:
                String num = edModUserCountValue.getText().toString();
                if (num.equals("")) {
                    num = "1";
                }
                int num2 = 1;
                try {
                    num2 = Integer.parseInt(num);
                } catch (Exception e) {
                }
                if (num2 <= 1)
                    edModUserCountValue.setText("1");
                else
                    edModUserCountValue.setText(String.valueOf(num2 - 1));
                break;
            // An empty or unparsable field counts as 0, so pressing plus gives "1". A valid number
            // goes up by one, e.g. "5" becomes "6".
            case R.id.bt_plus:
                String num3 = edModUserCountValue.getText().toString();
                if (num3.equals("")) {
                    num3 = "0";
                }
                int num4 = 0;
                try {
                    num4 = Integer.parseInt(num3);
                } catch (Exception e) {
                }
                edModUserCountValue.setText(String.valueOf(num4 + 1));
                break;
            // Validates the seat count, builds the feature code list for the active mode, asks for
            // confirmation where an enabled feature would be dropped, then places the order.
            case R.id.bt_ok:
                String userNum = edModUserCountValue.getText().toString();
                if (userNum.trim().equals("")) {
                    tips("用户数不能为空");
                    return;
                }
                try {
                    // A non-numeric entry throws here and is caught by the outer handler, which
                    // shows the same message as a count below 1.
                    int useCount = Integer.parseInt(userNum);
                    if (useCount < 1) {
                        tips("请正确填写用户数,必须大于1");
                        return;
                    } else {
                        // Both defaults are -1, so if either current value fails to parse, the
                        // comparison below cannot block the order.
                        int oldcount = -1;
                        int nowcount = -1;
                        String str_oldcount = tvUseCountValue.getText().toString();
                        try {
                            oldcount = Integer.parseInt(str_oldcount);
                        } catch (Exception e) {
                        }
                        try {
                            nowcount = Integer.parseInt(CanUsenumber);
                        } catch (Exception e) {
                        }
                        // Blocks only when the new count is below the current licensed count and
                        // also below the usable account count. With licensed 10 and usable 8,
                        // entering 5 is blocked while 9 passes.
                        if (useCount < oldcount && nowcount > useCount) {
                            showAlertDialog(this, "", "续费用户数不能少于可用登录账号数，请联系管理员删除账号");
                            return;
                        }
                    }
                } catch (Exception e) {
                    tips("请正确填写用户数,必须大于1");
                    return;
                }
                // Reset so codes from an earlier click or mode are not carried over.
                goodsBmStr = "";
                // Renewal mode applies when the left tab is checked or the tab bar is hidden
                // (expired or free use). It always starts with ck01 and appends each checked tile:
                // location and simple-account checked gives "ck01,ck02,ck04".
                if (rbLeft.isChecked() || !rgTab.isShown()) {
                    StringBuffer sb=new StringBuffer();
                    sb.append("ck01");
                    sb.append(DataValueHelper.getDataValueBoolean(ckKw.getTag(),false)?",ck02":"");
                    sb.append(DataValueHelper.getDataValueBoolean(ckImage.getTag(),false)?",ck03":"");
                    sb.append(DataValueHelper.getDataValueBoolean(ckSimpleAccount.getTag(),false)?",ck04":"");
                    goodsBmStr =sb.toString();
                    // A visible label means the server reported the feature as enabled. isShown
                    // needs the view and all its ancestors visible, so a hidden feature panel
                    // skips this prompt.
                    if (biaoqianKw.isShown() && ckKw.isShown() && !DataValueHelper.getDataValueBoolean(ckKw.getTag(),false)) {
                        new QMUIDialog.MessageDialogBuilder(mContext).setMessage("确认关闭《库位管理》功能,并续费吗？")
                                .addAction(0, mContext.getResources().getString(R.string.ok), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        // Reads the field at click time, which still holds the
                                        // list built above because nothing else writes it in
                                        // between.
                                        addOrder(userNum, goodsBmStr);
                                    }
                                }).addAction(mContext.getResources().getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).create(R.style.QMUI_Dialog).show();

                        // Returning stops the direct addOrder call at the end of the case, so the
                        // order is placed only if the user confirms. After the first matching
                        // prompt the later feature checks are skipped.
                        return;
                    }
                    // Same confirmation as for the location feature, checked only if that one did
                    // not prompt. The checks run in order: location, attachment, simple account.
                    if (biaoqianImage.isShown() && ckImage.isShown() && !DataValueHelper.getDataValueBoolean(ckImage.getTag(),false)) {
                        new QMUIDialog.MessageDialogBuilder(mContext).setMessage("确认关闭《附件VIP》功能,并续费吗？")
                                .addAction(0, mContext.getResources().getString(R.string.ok), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        addOrder(userNum, goodsBmStr);
                                    }
                                }).addAction(mContext.getResources().getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).create(R.style.QMUI_Dialog).show();

                        return;
                    }
                    // Last of the three checks. Confirming any one prompt orders at once with the
                    // full list, without prompting for the others.
                    if (biaoqianSimple.isShown() && ckSimpleAccount.isShown() && !DataValueHelper.getDataValueBoolean(ckSimpleAccount.getTag(),false)) {
                        new QMUIDialog.MessageDialogBuilder(mContext).setMessage("确认关闭《简易账号》功能,并续费吗？")
                                .addAction(0, mContext.getResources().getString(R.string.ok), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        addOrder(userNum, goodsBmStr);
                                    }
                                }).addAction(mContext.getResources().getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).create(R.style.QMUI_Dialog).show();

                        return;
                    }

                } else {
                    // Functions already opened cannot be switched off here
                    if (!biaoqianKw.isShown()) {
                        if (DataValueHelper.getDataValueBoolean(ckKw.getTag(),false)) {
                            goodsBmStr = "ck02";
                        }
                    } else if (!DataValueHelper.getDataValueBoolean(ckKw.getTag(),false)) {
                        showAlertDialog(this, "", "您已开通了《库位管理》功能,目前APP不支持关闭功能退费,相关问题请咨询客服人员");
                        return;
                    }
                    // Appends with a comma only when a code is already present. With only the
                    // attachment feature newly checked the list is "ck03"; with location too it is
                    // "ck02,ck03".
                    if (!biaoqianImage.isShown()) {
                        if (DataValueHelper.getDataValueBoolean(ckImage.getTag(),false)) {
                            if (TextUtils.isEmpty(goodsBmStr))
                                goodsBmStr = "ck03";
                            else
                                goodsBmStr = goodsBmStr + ",ck03";
                        }
                    } else if (!DataValueHelper.getDataValueBoolean(ckImage.getTag(),false)) {
                        showAlertDialog(this, "", "您已开通了《附件VIP》功能,目前APP不支持关闭功能退费,相关问题请咨询客服人员");
                        return;
                    }
                    if (!biaoqianSimple.isShown()) {
                        if (DataValueHelper.getDataValueBoolean(ckSimpleAccount.getTag(),false)) {
                            if (TextUtils.isEmpty(goodsBmStr))
                                goodsBmStr = "ck04";
                            else
                                goodsBmStr = goodsBmStr + ",ck04";
                        }
                    } else if (!DataValueHelper.getDataValueBoolean(ckSimpleAccount.getTag(),false)) {
                        showAlertDialog(this, "", "您已开通了《简易账号》功能,目前APP不支持关闭功能退费,相关问题请咨询客服人员");
                        return;
                    }
                    // In this mode the list holds only newly added features and no ck01, so an
                    // empty list means nothing to buy.
                    if (TextUtils.isEmpty(goodsBmStr)) {
                        showAlertDialog(this, "", "请选择要新开通的扩展功能");
                        return;
                    }
                }
                // Reached directly when no confirmation was needed in renewal mode, or after the
                // feature-only checks pass.
                addOrder(userNum, goodsBmStr);
                break;
            case R.id.modTimeLayout:
                showSingleChoiceTimeDialog();
                break;
            // Shows the attachment feature's description in a popup anchored to the tapped icon.
            // Sizes are converted from dp with QMUIDisplayHelper.
            case R.id.tip_image:
                TextView textView = new TextView(this);
                textView.setLineSpacing(QMUIDisplayHelper.dp2px(this, 4), 1f);
                int padding = QMUIDisplayHelper.dp2px(this, 20);
                textView.setPadding(padding, padding, padding, padding);
                textView.setText("开通后，最多可上传10个附件，最大可上传30M的附件。");
                textView.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                QMUISkinHelper.setSkinValue(textView, builder);
                // The skin builder is released right after its values are applied to the text
                // view.
                builder.release();
                QMUIPopup mTipPopup = QMUIPopups.popup(this, QMUIDisplayHelper.dp2px(this, 250))
                        .preferredDirection(1)
                        .view(textView)
                        .edgeProtection(QMUIDisplayHelper.dp2px(this, 10))
                        .dimAmount(0.6f)
                        .animStyle(3);
                mTipPopup.show(view);
                break;
            // Opens the location feature's help page in the web activity with a button, passing a
            // button type.
            case R.id.tip_kw:
                intent.putExtra("title", "库位管理介绍");
                intent.putExtra("url", "http://www.vendor-home.example/page1000062");
                intent.putExtra("btnType", 1);
                intent.setClass(this, WebHelperWithbtnActivity.class);
                startActivity(intent);
                break;
            // Opens the simple-account help page in the plain web activity, with no button type.
            case R.id.tip_simpleAccount:
                intent.putExtra("title", "简易账号介绍");
                intent.putExtra("url","http://www.vendor-home.example/page1000086");
                intent.setClass(this,WebHelperActivity.class);
                startActivity(intent);
                break;
            case R.id.ck_kw:
                changeFunction(ckKw);
                break;
            case R.id.ck_image:
                changeFunction(ckImage);
                break;
                case R.id.ck_simpleAccount:
                changeFunction(ckSimpleAccount);
                break;
            case R.id.bt_myOrder:
                intent.setClass(this, MyPayOrderActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the seat count, the month count for the current period label, the feature codes, the
     * company name and identifiers. On status "1" it passes Data to PayOrderActivity and closes.
     * Otherwise it shows the server's Message.
     */
    private void addOrder(String userNum, String goodsBm) {
        showLoading();
        OkhttpManager.postAsyn(this, "https://pay.vendor.example/alipay/alipay.ashx?op=AddOrder_2_0", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常-" + code + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Toast.makeText(PayActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(final String response) {
                // Hidden before parsing so the indicator clears on both the success and the error
                // paths of a delivered response.
                hideLoading();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Status").equals("1")) {
                        Intent intent = new Intent();
                        intent.putExtra("data", jsonObject.getString("Data"));
                        intent.setClass(PayActivity.this, PayOrderActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        tips(jsonObject.getString("Message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips("解析异常");
                }
            }
        }, new OkhttpManager.Param("type", "CloudCkInfo"), new OkhttpManager.Param("UserNumber", userNum), new OkhttpManager.Param("renewalMonth", getRealNum(timeItems, timeNums, tvModTimeValue.getText().toString())), new OkhttpManager.Param("goodsBm", goodsBm), new OkhttpManager.Param("Url", UrlHelper.getRealUrl()), new OkhttpManager.Param("SerId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, "")), new OkhttpManager.Param("CompanyName", tvDwValue.getText().toString()));
    }

    /**
     * Asks the payment server to remove the order with the given trade number and reports the
     * outcome as a tip. Other fields on screen are left unchanged.
     */
    private void cancelOrder(String OutTradeNo){
        showLoading();
        OkhttpManager.postAsyn(PayActivity.this, "https://pay.vendor.example/alipay/alipay.ashx?op=RemoveOrder", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常-" + code + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Toast.makeText(PayActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(final String response) {
                hideLoading();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Status").equals("1")) {
                        tips("取消成功");
                    }  else {
                        tips(jsonObject.getString("Message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips("解析异常");
                }
            }
        }, new OkhttpManager.Param("type", "CloudCkInfo"),new OkhttpManager.Param("OutTradeNo",OutTradeNo));
    }

    /**
     * Linear search that returns timeNums at the index where timeItems equals value, e.g. "3年"
     * gives "36". It returns an empty string when either array is null or no label matches.
     */
    private String getRealNum(String timeItems[], String timeNums[], String value) {
        if (timeItems != null && timeNums != null) {
            for (int i = 0; i < timeItems.length; i++) {
                if (timeItems[i].equals(value)) {
                    return timeNums[i];
                }
            }
        }
        return "";
    }

    /**
     * Shows its own copy of the period labels and only updates the label text. It does not
     * recompute the expiry preview the way showSingleChoiceTimeDialog does.
     */
    private void showSingleChoiceUserDialog() {
        final String[] items = new String[]{"1个月", "1年", "2年", "3年", "4年", "5年"};
        int checkedIndex = getIndex(items, tvModTimeValue.getText().toString());
        new QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(checkedIndex)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvModTimeValue.setText(items[which]);
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Preselects the current period, or the first item when the label is not in the list. A pick
     * updates the label and then refreshes the projected expiry text.
     */
    private void showSingleChoiceTimeDialog() {
        int checkedIndex = getIndex(timeItems, tvModTimeValue.getText().toString());
        new QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(checkedIndex)
                .addItems(timeItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvModTimeValue.setText(timeItems[which]);
                        setTvName6();
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Computes the expiry after renewal: the current end date, or now if that date has passed,
     * plus the chosen month count, formatted as yyyy-MM-dd.
     */
    private void setTvName6() {
        String timeNum = getRealNum(timeItems, timeNums, tvModTimeValue.getText().toString());
        String endTime = tvEndTimeValue.getText().toString();
        //算出续费后的到期时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar calendar = Calendar.getInstance();
            // The end date parses to midnight, so an end date of today already counts as before
            // now and the count starts from the current moment. The time part is dropped again
            // when formatting.
            calendar.setTime(simpleDateFormat.parse(endTime));
            //如果续费时，已过期
            Calendar now = Calendar.getInstance();
            if (calendar.before(now)) {
                calendar = now;
            }
            // Calendar clamps the day when the target month is shorter, so an end date on a 31st
            // plus one month lands on the last day of the next month.
            calendar.add(Calendar.MONTH, Integer.parseInt(timeNum));
            String validTime = simpleDateFormat.format(calendar.getTime());
            tvName6.setText("续费后到期时间延长至" + validTime);
        } catch (ParseException e) {
            e.printStackTrace();
            tvName6.setText("");
        }
    }

    /**
     * Position of value in items, with 0 as fallback, so the picker highlights the first entry
     * when the label is unknown.
     */
    private int getIndex(String[] items, String value) {
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                if (items[i].equals(value))
                    return i;
            }
        }
        return 0;
    }

    /**
     * Builds a sign value by encrypting a fixed byte string with an RSA public key given in XML
     * form, Base64-encodes it, and requests the account's registration info with it. The response
     * fills the screen.
     */
    private void getRegInfo() {
        try {
            byte[] clearText = "SIGN_SECRET_PLACEHOLDER".getBytes();
            String xml = "<RSAKeyValue><Modulus>z1lS8BEWN/XS7rz6d0HGEO7hr8dqyCMwOQT/7YkEAOzsaPLj5068NzXlDMe62xvkOYNI8UlWOsjmPphT3rAwphOCOT0t7R8jBzJ8xBEOX0mTmwub8NlQPDuFZCaxpmV89fKiBn+RETZ/jHbOURrS3Rl10fAZOtOpOtLbPPpbmkk=</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>";
            // RSAUtils parses the XML key and encrypts in blocks. Any failure here lands in the
            // outer catch before the request is sent.
            byte[] encryptedData = RSAUtils.encryptWithPublicKeyBlock(clearText, RSAUtils.decodePublicKeyFromXml(xml));
            String encryptStr = new BASE64Encoder().encode(encryptedData);
            // A GET request to the web service base URL, sending the stored SerId as the company
            // id along with the sign.
            OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/reginfo/getappreginfo", new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Response response, int code) {
                    hideLoading();
                    tips("服务器异常-" + code + ":" + response.toString());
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
                        JSONObject jsonObject = new JSONObject(response);
                        // This endpoint reports Status as a boolean, unlike the payment endpoints,
                        // which use the strings "1" and "-1".
                        if (jsonObject.getBoolean("Status")) {

                            JSONObject ResData = jsonObject.getJSONObject("ResData");
                            JSONObject jsonObject2 = ResData.getJSONObject("regInfo");
                            tvDwValue.setText(jsonObject2.getString("RegName"));
                            tvUseCountValue.setText(jsonObject2.getString("UserNumber"));
                            // Keeps the first 10 characters, which assumes the value starts with a
                            // yyyy-MM-dd date. setTvName6 and the expiry checks parse this text in
                            // that format.
                            tvEndTimeValue.setText(jsonObject2.getString("ExpiredDate").subSequence(0, 10));
                            tvContactValue.setText(jsonObject2.getString("Contact"));
                            tvPhoneValue.setText(jsonObject2.getString("Phone"));
                            tvRegisterTimeValue.setText(jsonObject2.getString("RegTime").subSequence(0, 10));
                            // Prefills the seat editor with the current licensed count, so by
                            // default a renewal keeps the same number of users.
                            edModUserCountValue.setText(jsonObject2.getString("UserNumber"));

                            //可用登录账号数
                            CanUsenumber = ResData.getString("CanUsenumber");
                            // Must run after tvEndTimeValue is set, since it reads the end date
                            // from that view.
                            setTvName6();
                            // Each flag sets its tile's checked state and its label's visibility
                            // together. The confirm handler reads a visible label as "feature
                            // already enabled".
                            if(DataValueHelper.getDataValueByJsonObjectBoolean(ResData,"IsPicVip",false)) {
                                setCheckedFunction(ckImage,true);
                                biaoqianImage.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                setCheckedFunction(ckImage,false);
                                biaoqianImage.setVisibility(View.GONE);
                            }
                            if(DataValueHelper.getDataValueByJsonObjectBoolean(ResData,"IsStartKw",false)) {
                                setCheckedFunction(ckKw,true);
                                biaoqianKw.setVisibility(View.VISIBLE);
                            }
                            else{
                                setCheckedFunction(ckKw,false);
                                biaoqianKw.setVisibility(View.GONE);
                            }
                            if(DataValueHelper.getDataValueByJsonObjectBoolean(ResData,"IsLy",false)) {
                                setCheckedFunction(ckSimpleAccount,true);
                                biaoqianSimple.setVisibility(View.VISIBLE);
                            }
                            else{
                                setCheckedFunction(ckSimpleAccount,false);
                                biaoqianSimple.setVisibility(View.GONE);
                            }
                            // If the account has not expired and is not free use, the tab bar is
                            // offered and the feature panel starts hidden. Otherwise the tab bar
                            // is hidden and the renewal and feature sections show together.
                            String now= DateHelper.dateToString(new Date(System.currentTimeMillis()),"yyyy-MM-dd");
                            if(DateHelper.compareDate(now,tvEndTimeValue.getText().toString())<=0&&!isFreeUse) {
                                rgTab.setVisibility(View.VISIBLE);
                                // Checking the left tab may trigger the tab listener, but the
                                // visibility calls that follow set the final state either way.
                                rbLeft.setChecked(true);
                                layoutRenew.setVisibility(View.VISIBLE);
                                layoutFunction.setVisibility(View.GONE);
                                tvTitleFuction.setVisibility(View.GONE);
                            }else{
                                rgTab.setVisibility(View.GONE);
                                rbLeft.setChecked(true);
                                layoutRenew.setVisibility(View.VISIBLE);
                                layoutFunction.setVisibility(View.VISIBLE);
                                tvTitleFuction.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // On a false status the server's ErrorMsg is shown and the fields keep
                            // their previous values.
                            String ErrorMsg=DataValueHelper.getDataValueByJsonObject(jsonObject,"ErrorMsg");
                            tips(ErrorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tips("解析异常");
                    }
                }
            },
                    new OkhttpManager.Param("compnayId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, "")),
                    new OkhttpManager.Param("sign", encryptStr));

        } catch (Exception e) {
        }
    }

    /**
     * 异步任务
     */
    class RegInfoAsyncTask extends AsyncTask<Void, Void, String> {

        /**
         * Fetches registration info through WebserviceImport.GetRegInfo on a background thread and
         * returns the raw response text.
         */
        @Override
        protected String doInBackground(Void... types) {
            String result = "";
            result = WebserviceImport.GetRegInfo();
            return result;
        }

        /**
         * Fills the screen like getRegInfo's callback, but reads an integer Status, a Data object
         * and top-level CanUsenumber and feature flags. Only the attachment and location tiles are
         * handled here.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            hideLoading();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Any status other than 1 shows the message, and the fields are left as they were.
                if (jsonObject.getInt("Status") != 1) {
                    Toast.makeText(PayActivity.this, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject jsonObject2 = jsonObject.getJSONObject("Data");
                    tvDwValue.setText(jsonObject2.getString("RegName"));
                    tvUseCountValue.setText(jsonObject2.getString("UserNumber"));
                    tvEndTimeValue.setText(jsonObject2.getString("ExpiredDate").subSequence(0, 10));
                    tvContactValue.setText(jsonObject2.getString("Contact"));
                    tvPhoneValue.setText(jsonObject2.getString("Phone"));
                    tvRegisterTimeValue.setText(jsonObject2.getString("RegTime").subSequence(0, 10));
                    edModUserCountValue.setText(jsonObject2.getString("UserNumber"));
                    //可用登录账号数
                    CanUsenumber = jsonObject.getString("CanUsenumber");
                    setTvName6();
                    if(DataValueHelper.getDataValueByJsonObjectBoolean(jsonObject,"IsPicVip",false)) {
                        setCheckedFunction(ckImage,true);
                        biaoqianImage.setVisibility(View.VISIBLE);

                    }
                    else
                    {
                        setCheckedFunction(ckImage,false);
                        biaoqianImage.setVisibility(View.GONE);

                    }
                    if(DataValueHelper.getDataValueByJsonObjectBoolean(jsonObject,"IsStartKw",false)) {
                        setCheckedFunction(ckKw,true);
                        biaoqianKw.setVisibility(View.VISIBLE);

                    }
                    else{
                        setCheckedFunction(ckKw,false);
                        biaoqianKw.setVisibility(View.GONE);
                    }
                    // Refreshes the free-use flag from the response before it decides the layout
                    // below.
                    isFreeUse=DataValueHelper.getDataValueByJsonObjectBoolean(jsonObject2,"FreeUse",false);
                    String now= DateHelper.dateToString(new Date(System.currentTimeMillis()),"yyyy-MM-dd");
                    if(DateHelper.compareDate(now,tvEndTimeValue.getText().toString())<=0&&!isFreeUse) {
                        rgTab.setVisibility(View.VISIBLE);
                        rbLeft.setChecked(true);
                        layoutRenew.setVisibility(View.VISIBLE);
                        layoutFunction.setVisibility(View.GONE);
                        tvTitleFuction.setVisibility(View.GONE);
                    }else{
                        rgTab.setVisibility(View.GONE);
                        rbLeft.setChecked(true);
                        layoutRenew.setVisibility(View.VISIBLE);
                        layoutFunction.setVisibility(View.VISIBLE);
                        tvTitleFuction.setVisibility(View.VISIBLE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * After the default back handling, an end date before today opens LoginActivity. Otherwise the
     * screen just closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        String now= DateHelper.dateToString(new Date(System.currentTimeMillis()),"yyyy-MM-dd");
        // Compares against the end date shown on screen, so the result depends on registration
        // info having loaded.
        if(DateHelper.compareDate(now,tvEndTimeValue.getText().toString())>0){//已过期
            //强制回到登录界面
            Intent intent=new Intent();
            intent.setClass(PayActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }else{
            finish();
        }

    }

    /**
     * Routes the hardware back key to onBackPressed and consumes it, so the expiry redirect also
     * runs for that key. Other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
