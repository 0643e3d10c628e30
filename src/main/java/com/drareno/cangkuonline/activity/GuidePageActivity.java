/*
 * Shows three local guide images in a banner. When the user taps either the enter control or the
 * skip control, it opens LoginPreActivity and finishes itself.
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

public class GuidePageActivity extends Activity {


    @BindView(R.id.banner)
    BGABanner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        // Must follow setContentView so that the banner field can be found in the inflated layout.
        ButterKnife.bind(this);


        // Size bounds that the banner uses when it loads the guide drawables.
        BGALocalImageSize localImageSize = new BGALocalImageSize(1080, 1280, 320, 640);
        banner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3);


        // bt_guide and bt_pass both lead to the same delegate callback, so entering and skipping
        // take the same route.
        banner.setEnterSkipViewIdAndDelegate(R.id.bt_guide, R.id.bt_pass, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                Intent intent = new Intent();
                intent.setClass(GuidePageActivity.this, LoginPreActivity.class);
                startActivity(intent);
                // Finishing removes the guide from the back stack, so Back from the login screen
                // does not return to it.
                finish();
            }
        });
    }

}
