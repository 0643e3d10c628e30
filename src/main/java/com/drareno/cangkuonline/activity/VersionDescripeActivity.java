/*
 * Shows a version description screen where the pre-sales phone number is an orange, tappable tel:
 * link, and where the back button closes the screen.
 */
package com.drareno.cangkuonline.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;

// 版本介绍
public class VersionDescripeActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageButton back;
    /**
     * The same string is both the text shown and the number in the tel: URI.
     */
    private String telPreSaleStr="400-000-0000";
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId=R.color.white;
        setContentView(R.layout.activity_version_descripe);
        ButterKnife.bind(this);

        // The link span and the colour span both cover the whole number, from index 0 to its
        // length.
        SpannableString spannableTel = new SpannableString(telPreSaleStr);
        spannableTel.setSpan(new URLSpan("tel:" + telPreSaleStr), 0, telPreSaleStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableTel.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9800")), 0, telPreSaleStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTel.setText(spannableTel);
        // Without LinkMovementMethod the TextView ignores the URLSpan, and tapping the number
        // would not dial.
        tvTel.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Bound to the back view and closes this activity.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
