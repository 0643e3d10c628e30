/*
 * Shows the initial settings screen by inflating activity_inital_setting; it adds no other
 * behaviour to BaseActivity.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;

import com.drareno.cangkuonline.R;

public class InitalSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inital_setting);
    }

}
