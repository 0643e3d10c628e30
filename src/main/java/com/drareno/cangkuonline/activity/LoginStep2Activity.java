package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;

/**
 * Reached when a phone or WeChat login finds no account (login answer errorCode 10086,
 * LoginBaseActivity.unRegisterDoing). The extras are accountType (0 phone, 1 WeChat) and token
 * (the key of that answer). The user either binds the phone or WeChat to an existing account
 * (BindAccountActivity) or registers a new company with it (AddRegisterActivity); both take the
 * same two extras.
 */
public class LoginStep2Activity extends BaseActivity {
    private String token;
    private int accountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId = R.color.bg_titleLayout;
        setContentView(R.layout.activity_login_step2);
        ButterKnife.bind(this);
        token = getIntent().getStringExtra("token");
        accountType = getIntent().getIntExtra("accountType", LoginBaseActivity.Login_Type_Phone);
    }

    @OnClick({R.id.back, R.id.bt_bind, R.id.bt_register})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_bind:
                intent.setClass(this, BindAccountActivity.class);
                intent.putExtra("accountType", accountType);
                intent.putExtra("token", token);
                startActivity(intent);
                break;
            case R.id.bt_register:
                intent.setClass(this, AddRegisterActivity.class);
                intent.putExtra("accountType", accountType);
                intent.putExtra("token", token);
                startActivity(intent);
                break;
        }
    }
}
