/*
 * Shows four local update-guide images in a banner. When the user enters or skips, it opens
 * LoginPreActivity or MainActivity, depending on the isToLogin intent extra, and then finishes
 * itself.
 */
package com.drareno.cangkuonline.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.drareno.cangkuonline.R;

public class GuidePageUpdateActivity extends Activity {


    @BindView(R.id.banner)
    BGABanner banner;
    /**
     * Chooses the next screen: true leads to LoginPreActivity, false to MainActivity.
     */
    private boolean isToLogin = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page_update);
        ButterKnife.bind(this);
        // If the caller omits the extra, the value defaults to true, so the login screen is the
        // fallback route.
        isToLogin = getIntent().getBooleanExtra("isToLogin", true);
        BGALocalImageSize localImageSize = new BGALocalImageSize(1080, 1280, 320, 640);
        banner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.update_1, R.mipmap.update_2, R.mipmap.update_3, R.mipmap.update_4);


        // The enter control and the skip control share this callback, so both follow the same
        // isToLogin branch.
        banner.setEnterSkipViewIdAndDelegate(R.id.bt_guide, R.id.bt_pass, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                Intent intent = new Intent();
                if (isToLogin) {
                    intent.setClass(GuidePageUpdateActivity.this, LoginPreActivity.class);
                } else {
                    intent.setClass(GuidePageUpdateActivity.this, MainActivity.class);
                }
                startActivity(intent);
                // Finishes so that Back from the next screen does not reopen this guide.
                finish();
            }
        });
    }

}
