/*
 * Lets the user pick one of two invitation flows with radio buttons and opens the matching screen,
 * or opens a help web page. bt_next starts InvitationActivity when radioButton1 is checked and
 * InvitationSimpleActivity when radioButton2 is checked. With neither checked it shows an alert
 * and stays on this screen. The help link passes a title and a url extra to WebHelperActivity.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;

public class InvitationChoseTypeActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.tv_simple)
    TextView tvSimple;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_chose_type);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.bt_next, R.id.tv_simple})
    public void onClick(View v) {
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_next:
                // radioButton1 is tested first, so it decides the outcome whenever it is checked,
                // whatever the state of radioButton2.
                if (radioButton1.isChecked()) {
                    i.setClass(InvitationChoseTypeActivity.this, InvitationActivity.class);
                    startActivity(i);
                } else if (radioButton2.isChecked()) {
                    i.setClass(InvitationChoseTypeActivity.this, InvitationSimpleActivity.class);
                    startActivity(i);
                } else {
                    showAlertDialog(InvitationChoseTypeActivity.this, "", getString(R.string.tips_159));
                }
                break;
            case R.id.tv_simple:
                // The page title comes from a string resource, and both values travel as the
                // extras named title and url.
                i.putExtra("title", getString(R.string.str_118));
                i.putExtra("url", "http://www.vendor.example/page1000086");
                i.setClass(InvitationChoseTypeActivity.this, WebHelperActivity.class);
                startActivity(i);
                break;
        }
    }
}
