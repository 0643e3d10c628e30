/*
 * Hosts a single VisitRecordFragment for one company, passing it the company id and name from the
 * launching intent; the back button only finishes the activity.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.fragment.VisitRecordFragment;

public class ContactListActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        ButterKnife.bind(this);
        // The id arrives as an int extra and is turned into a string, so a missing "dwId" becomes
        // "-1".
        String dwid = String.valueOf(getIntent().getIntExtra("dwId", -1));
        String dwName = getIntent().getStringExtra("dwName");

        FragmentTransaction supportFragmentManager = getSupportFragmentManager().beginTransaction();

        // The fragment goes into the R.id.fragment container; dwName is null if that extra is
        // absent.
        supportFragmentManager.add(R.id.fragment, VisitRecordFragment.getInstance(dwid, dwName));

        supportFragmentManager.commit();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
