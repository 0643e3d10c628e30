/*
 * Loads eight preference values into the form, each falling back to its UserHelper default when
 * nothing was stored, and writes them back together on save. The four addresses must be non-empty
 * after trimming, while the names may be left blank. Recover only refills the fields, and nothing
 * is stored until save is pressed.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.UserHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

/**
 * 服务器设置
 * Edits the display names and addresses of the three cloud servers (rows 1-3) and of the
 * standalone server (row 4). Save stores them; recover puts the defaults back.
 */
public class ServiceSettingActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    /**
     * Each sernameN/urlN pair edits one server row; the fourth pair belongs to the standalone
     * server.
     */
    @BindView(R.id.sername1)
    EditText sername1;
    @BindView(R.id.url1)
    EditText url1;
    @BindView(R.id.sername2)
    EditText sername2;
    @BindView(R.id.url2)
    EditText url2;
    @BindView(R.id.sername3)
    EditText sername3;
    @BindView(R.id.url3)
    EditText url3;
    @BindView(R.id.sername4)
    EditText sername4;
    @BindView(R.id.url4)
    EditText url4;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.recover)
    Button recover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_setting);
        ButterKnife.bind(this);
        // Rows 1-3 read the numbered cloud keys, but row 4 reads the standalone-server keys, so
        // the fourth pair of fields maps to differently named keys from the rest.
        sername1.setText(mSharedPreferences.getString(ShareprefenceBean.SERVICE_NAME1, UserHelper.DEFAULT_SERVICE_NAME1));
        url1.setText(mSharedPreferences.getString(ShareprefenceBean.SERVICE_IDN_URL1, UserHelper.DEFAULT_SERVICE_IDN_URL1));
        sername2.setText(mSharedPreferences.getString(ShareprefenceBean.SERVICE_NAME2, UserHelper.DEFAULT_SERVICE_NAME2));
        url2.setText(mSharedPreferences.getString(ShareprefenceBean.SERVICE_IDN_URL2, UserHelper.DEFAULT_SERVICE_IDN_URL2));
        sername3.setText(mSharedPreferences.getString(ShareprefenceBean.SERVICE_NAME3, UserHelper.DEFAULT_SERVICE_NAME3));
        url3.setText(mSharedPreferences.getString(ShareprefenceBean.SERVICE_IDN_URL3, UserHelper.DEFAULT_SERVICE_IDN_URL3));
        sername4.setText(mSharedPreferences.getString(ShareprefenceBean.ALONE_SERVICE_NAME, UserHelper.DEFAULT_ALONE_SERVICE_NAME));
        url4.setText(mSharedPreferences.getString(ShareprefenceBean.IDN_ALONE_URL, UserHelper.DEFAULT_IDN_ALONE_URL));
    }

    @OnClick({R.id.back, R.id.save, R.id.recover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The addresses are trimmed before the empty check, so a field holding only spaces
            // counts as empty. It blocks the save with the required-website tip, and nothing is
            // written.
            case R.id.save:
                String u1 = url1.getText().toString().trim();
                String u2 = url2.getText().toString().trim();
                String u3 = url3.getText().toString().trim();
                String u4 = url4.getText().toString().trim();
                if (TextUtils.isEmpty(u1) || TextUtils.isEmpty(u2) || TextUtils.isEmpty(u3) || TextUtils.isEmpty(u4)) {
                    tips(R.string.required_website);
                    return;
                }
                // All eight values go into one editor, and commit() writes them synchronously
                // before the screen closes, so the whole set lands together. Names are stored
                // trimmed and may be empty strings.
                mSharedPreferences.edit()
                        .putString(ShareprefenceBean.SERVICE_NAME1, sername1.getText().toString().trim())
                        .putString(ShareprefenceBean.SERVICE_IDN_URL1, u1)
                        .putString(ShareprefenceBean.SERVICE_NAME2, sername2.getText().toString().trim())
                        .putString(ShareprefenceBean.SERVICE_IDN_URL2, u2)
                        .putString(ShareprefenceBean.SERVICE_NAME3, sername3.getText().toString().trim())
                        .putString(ShareprefenceBean.SERVICE_IDN_URL3, u3)
                        .putString(ShareprefenceBean.ALONE_SERVICE_NAME, sername4.getText().toString().trim())
                        .putString(ShareprefenceBean.IDN_ALONE_URL, u4)
                        .commit();
                tips(R.string.saveSuccess);
                finish();
                break;
            // Only the fields change here and the stored values stay as they were, so leaving
            // through back after recover keeps the old settings.
            case R.id.recover:
                sername1.setText(UserHelper.DEFAULT_SERVICE_NAME1);
                url1.setText(UserHelper.DEFAULT_SERVICE_IDN_URL1);
                sername2.setText(UserHelper.DEFAULT_SERVICE_NAME2);
                url2.setText(UserHelper.DEFAULT_SERVICE_IDN_URL2);
                sername3.setText(UserHelper.DEFAULT_SERVICE_NAME3);
                url3.setText(UserHelper.DEFAULT_SERVICE_IDN_URL3);
                sername4.setText(UserHelper.DEFAULT_ALONE_SERVICE_NAME);
                url4.setText(UserHelper.DEFAULT_IDN_ALONE_URL);
                break;
        }
    }
}
