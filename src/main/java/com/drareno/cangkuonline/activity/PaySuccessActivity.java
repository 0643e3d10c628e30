package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.eventbusBean.ObjectPaySuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功
 * Shown after the payment SDK reports success. It tells MainActivity (ObjectPaySuccess), which
 * logs in again so the new subscription state is loaded.
 */
public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_ok)
    Button btOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            EventBus.getDefault().post(new ObjectPaySuccess(true));
        }
    }

    @OnClick({R.id.back, R.id.bt_ok})
    public void onViewClicked(View view) {
        finish();
    }
}
