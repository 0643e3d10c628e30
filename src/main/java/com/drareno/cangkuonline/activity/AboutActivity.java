/*
 * Shows the installed version as "V" plus the versionName the package manager reports for this
 * app's own package. It also routes the two clickable views: back closes the screen and the
 * privacy entry opens PrivacyContentActivity.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;

/**
 * "About" page (home config grid, SettingActivity, AboutListActivity): the app's name and installed
 * version, and the user agreement and privacy policy.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        try {
            // If the lookup fails or versionName is null, the version view keeps the text from the
            // layout.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (versionName != null) {
                tvVersion.setText("V" + versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife binds this one method to both ids, and the switch tells them apart.
     */
    @OnClick({R.id.back, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_privacy:
                Intent intent = new Intent(this, PrivacyContentActivity.class);
                startActivity(intent);
                break;
        }
    }
}
