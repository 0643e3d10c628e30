package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.fragment.PayDetailsApplicationFragment;
import com.drareno.cangkuonline.fragment.PayDetailsRecordFragment;

/**
 * 收付款详情
 * Opened from an order's list of receipts/payments and their applications. Extras: "recordId",
 * "applyId", "type" (1 receivable, otherwise payment) and "status" (5 = received/paid). A paid
 * entry with a record shows that record; every other entry shows its application.
 */
public class PayApplicationDetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;

    private static final int STATUS_FINISHED = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_application_details);
        ButterKnife.bind(this);
        int recordId = getIntent().getIntExtra("recordId", 0);
        int applyId = getIntent().getIntExtra("applyId", 0);
        int type = getIntent().getIntExtra("type", 0);
        int status = getIntent().getIntExtra("status", 0);
        if (type == 1) {
            title.setText(R.string.receivablesDetails);
        }
        // On re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Fragment fragment;
            if (status == STATUS_FINISHED && recordId > 0) {
                fragment = PayDetailsRecordFragment.getInstance(recordId, type);
            } else {
                fragment = PayDetailsApplicationFragment.getInstance(applyId, type, status);
            }
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
