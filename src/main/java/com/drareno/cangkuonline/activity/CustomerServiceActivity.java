/*
 * Shows the customer service contacts. Four phone numbers are shown as blue, tappable "tel:"
 * links. Copy buttons put either the shown WeChat text or a tag-stored email or website onto the
 * clipboard through CommonUtils.
 */
package com.drareno.cangkuonline.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.utils.CommonUtils;

/**
 * 联系客服
 */
public class CustomerServiceActivity extends BaseActivity {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_copy_weixin_sq)
    TextView btCopyWeixinSq;
    @BindView(R.id.bt_copy_weixin_sh)
    TextView btCopyWeixinSh;

    @BindView(R.id.bt_copy_email_sq)
    TextView btCopyEmailSq;

    @BindView(R.id.bt_copy_net)
    TextView btCopyNet;
    @BindView(R.id.wx_pre_sale)
    TextView wxPreSale;
    @BindView(R.id.wx_after_sale)
    TextView wxAfterSale;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.phone)
    TextView phone;

    /**
     * Each string is both the visible text and the number placed in its "tel:" link.
     */
    private String telPreSaleStr = "13800000001";
    private String telAfterSaleStr = "13800000002";
    private String telStr = "010-00000000";
    private String phoneStr = "400-000-0000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId = R.color.colorPrimary_fuctionlist;
        setContentView(R.layout.activity_customer_service);
        ButterKnife.bind(this);

        SpannableString spanPreSale = new SpannableString(telPreSaleStr);
        // The URLSpan covers the whole string, so tapping anywhere on the number opens the dialer
        // link.
        spanPreSale.setSpan(new URLSpan("tel:" + telPreSaleStr), 0, telPreSaleStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This single colour span object is also applied to the other three numbers below.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0099ff"));
        spanPreSale.setSpan(colorSpan, 0, telPreSaleStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置颜色
        wxPreSale.setText(spanPreSale);
        // LinkMovementMethod is needed for taps to reach the URLSpan; without it the text is
        // coloured but not clickable.
        wxPreSale.setMovementMethod(LinkMovementMethod.getInstance());


        SpannableString spanAfterSale = new SpannableString(telAfterSaleStr);
        spanAfterSale.setSpan(new URLSpan("tel:" + telAfterSaleStr), 0, telAfterSaleStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanAfterSale.setSpan(colorSpan, 0, telAfterSaleStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置颜色
        wxAfterSale.setText(spanAfterSale);
        wxAfterSale.setMovementMethod(LinkMovementMethod.getInstance());


        SpannableString spanPhoneSale = new SpannableString(telStr);
        spanPhoneSale.setSpan(new URLSpan("tel:" + telStr), 0, telStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanPhoneSale.setSpan(colorSpan, 0, telStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置颜色
        tel.setText(spanPhoneSale);
        tel.setMovementMethod(LinkMovementMethod.getInstance());


        SpannableString spanTelSale = new SpannableString(phoneStr);
        spanTelSale.setSpan(new URLSpan("tel:" + phoneStr), 0, phoneStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTelSale.setSpan(colorSpan, 0, phoneStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置颜色
        phone.setText(spanTelSale);
        phone.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.back, R.id.bt_copy_weixin_sq, R.id.bt_copy_weixin_sh,R.id.bt_copy_email_sq,R.id.bt_copy_net})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_copy_weixin_sq:
                // Copies the displayed text of the pre-sale field, which is the same string as its
                // phone number.
                CommonUtils.copyContentToClipboard(wxPreSale.getText().toString(), CustomerServiceActivity.this);
                break;
            case R.id.bt_copy_weixin_sh:
                CommonUtils.copyContentToClipboard(wxAfterSale.getText().toString(), CustomerServiceActivity.this);
                break;
            case R.id.bt_copy_email_sq:
                // The email and website values come from each button's tag, so the layout must set
                // a tag; getTag().toString() is called on it with no null check.
                CommonUtils.copyContentToClipboard(btCopyEmailSq.getTag().toString(), CustomerServiceActivity.this);
                break;
            case R.id.bt_copy_net:
                CommonUtils.copyContentToClipboard(btCopyNet.getTag().toString(), CustomerServiceActivity.this);
                break;
        }
    }
}
