/*
 * Shows a small menu screen with three clickable entries: back closes the screen, the update entry
 * calls UpdateHelper.apkUpDate, and the about entry opens AboutActivity. ButterKnife fills the
 * view fields and wires the click handler.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.UpdateHelper;

public class AboutListActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toplayout)
    RelativeLayout toplayout;
    @BindView(R.id.layout_update)
    LinearLayout layoutUpdate;
    @BindView(R.id.layout_about)
    LinearLayout layoutAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_list);
        // bind looks the annotated ids up in the inflated layout, so it has to run after
        // setContentView or the bound views cannot be found.
        ButterKnife.bind(this);
    }


    /**
     * A single handler serves all three ids and tells them apart by the clicked view's id.
     */
    @OnClick({R.id.back, R.id.layout_update, R.id.layout_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_update:
                //更新
                UpdateHelper.apkUpDate(this,true);
                break;
            case R.id.layout_about:
                //关于
                Intent intent = new Intent();
                // An explicit intent naming AboutActivity, started without extras.
                intent.setClass(this, AboutActivity.class);
                startActivity(intent);
                break;
        }
    }


}
