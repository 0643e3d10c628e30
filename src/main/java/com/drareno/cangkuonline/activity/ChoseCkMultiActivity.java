/*
 * Shows the activity_chose_ck_multi layout on creation, with no bound views, listeners or data
 * loading.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;

import com.drareno.cangkuonline.R;

public class ChoseCkMultiActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_ck_multi);
    }

}
