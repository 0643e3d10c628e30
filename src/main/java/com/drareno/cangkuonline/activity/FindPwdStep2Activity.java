/*
 * Shows the companies passed in from the previous screen as a tappable list during password reset.
 * Tapping a company forwards its name, id and user name, with the token, to FindPwdStep3Activity.
 * Tapping the footer text closes this screen with RESULT_CANCELED and a non-null Intent. When step
 * 3 returns that same result, because it was cancelled or the reset succeeded, this list closes
 * too. A plain back from step 3 only returns here.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.LoginStep1Adapter;
import com.drareno.cangkuonline.entity.LoginCompanyInfo;

import java.util.ArrayList;
import java.util.List;

public class FindPwdStep2Activity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LoginStep1Adapter adapter;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId =R.color.bg_titleLayout;
        setContentView(R.layout.activity_login_step1);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvTitle.setText(R.string.resetPassword);
        // The token is not used on this screen; it is only carried on unchanged to step 3.
        token = getIntent().getStringExtra("token");
        // A missing extra gives null, which the next lines replace with an empty list so the
        // adapter always receives a list.
        List<LoginCompanyInfo> list = (List<LoginCompanyInfo>) getIntent().getSerializableExtra("COMPANY_DATA");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoginStep1Adapter(list == null ? new ArrayList<LoginCompanyInfo>() : list);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_nodata);
        // With no companies the no-data view shows without the header but with the footer, so the
        // cancel text stays reachable.
        adapter.setHeaderWithEmptyEnable(false);
        adapter.setFooterWithEmptyEnable(true);
        addFoot();
        adapter.setOnItemClickListener((adapter2, view, position) -> {
            LoginCompanyInfo info = adapter.getData().get(position);
            Intent intent = new Intent(FindPwdStep2Activity.this, FindPwdStep3Activity.class);
            intent.putExtra("token", token);
            intent.putExtra(FindPwdStep3Activity.COMPANY, info.getCompanyname());
            intent.putExtra(FindPwdStep3Activity.COMPANY_ID, info.getCompanyid());
            intent.putExtra(FindPwdStep3Activity.USER, info.getUsername());
            // Request code 1 is the only code onActivityResult acts on.
            startActivityForResult(intent, 1);
        });
    }

    /**
     * Adds a centred grey 14sp footer text with 15dp padding and vertical margins. Tapping it
     * closes this screen with RESULT_CANCELED and a non-null Intent.
     */
    private void addFoot() {
        TextView tv = new TextView(this);
        tv.setText(R.string.str_20);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(ColorUtils.getColor(R.color.ziti666666));
        tv.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));
        tv.setOnClickListener(v -> {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ConvertUtils.dp2px(15), 0, ConvertUtils.dp2px(15));
        params.gravity = Gravity.CENTER;
        tv.setLayoutParams(params);
        adapter.addFooterView(tv);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Step 3 sends RESULT_CANCELED with an empty Intent from its cancel button and after a
            // successful reset. Finishing step 3 from its back view gives null data, which the
            // outer check ignores, so this list stays open.
            if (requestCode == 1 && resultCode == RESULT_CANCELED) {
                setResult(RESULT_CANCELED, new Intent());
                finish();
            }
        }

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
