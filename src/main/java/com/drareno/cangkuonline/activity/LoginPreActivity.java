package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;

/**
 * Landing screen shown before login (from FirstPageActivity and the guide pages) when no account
 * is stored. It leads to LoginActivity, to the registration choice or to the demo account. It is
 * the first screen of the task, so back exits the app on a second press.
 */
public class LoginPreActivity extends LoginBaseActivity {
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId = R.color.bg_titleLayout;
        setContentView(R.layout.activity_login_pre);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_login, R.id.bt_register, R.id.bt_tiyan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.bt_register:
                showRegisterDialog();
                break;
            case R.id.bt_tiyan:
                // Demo account: the dialog offers the demo login or the registration.
                tiyan();
                break;
        }
    }

    /**
     * The app exits only on a second press within 2000 ms; the first press shows the tip.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            tips(R.string.loginout_app_comfire);
            mExitTime = System.currentTimeMillis();
        } else {
            exitApp();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
