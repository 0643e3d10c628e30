/*
 * Reads the key, the account type and the company list from the extras into fields in init, then
 * shows the companies in a list. A tap on a company calls login, which posts the key and that
 * company to the server asynchronously. A successful answer is passed unchanged to the inherited
 * doingResponse together with the stored accountType. Both failure callbacks hide the loading view
 * and show the error as a tip. token and accountType are read in init before any tap can reach
 * login.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.LoginStep1Adapter;
import com.drareno.cangkuonline.entity.LoginCompanyInfo;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Company choice of a phone or WeChat login whose account belongs to several companies (login
 * answer errorCode 10087, LoginBaseActivity.doingResponse). The extras are COMPANY_DATA (the
 * companies), token (the key of that answer) and accountType. Tapping a company logs in to it with
 * the key, and the answer goes through doingResponse like any other login.
 */
public class LoginStep1Activity extends LoginBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LoginStep1Adapter adapter;
    /**
     * Sent unchanged with every company login; it is null when the extra is missing.
     */
    private String token;
    private int accountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId = R.color.bg_titleLayout;
        setContentView(R.layout.activity_login_step1);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        token = getIntent().getStringExtra("token");
        // Falls back to the phone type when the extra is absent.
        accountType = getIntent().getIntExtra("accountType", Login_Type_Phone);
        List<LoginCompanyInfo> list = (List<LoginCompanyInfo>) getIntent().getSerializableExtra("COMPANY_DATA");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing company list becomes an empty one, so the empty view appears instead of a
        // failure.
        adapter = new LoginStep1Adapter(list == null ? new ArrayList<LoginCompanyInfo>() : list);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_nodata);
        // The company is looked up in the adapter's own data by the tapped position.
        adapter.setOnItemClickListener((adapter2, view, position) -> login(adapter.getData().get(position)));
    }

    /**
     * tokenIdentity 2: the token is the key the server gave in its earlier answer.
     */
    private void login(LoginCompanyInfo info) {
        // Loading is shown before the request, and each of the three callbacks hides it.
        showLoading();
        OkhttpManager.postAsynTypeJsonWithoutHeader(this, "https://store.example/api/Token/phonelogin", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                // This failure carries an HTTP-level code; the overload below covers I/O errors
                // with no response.
                tips("访问错误" + code + "//" + response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("访问错误" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                // The answer may lead on to further screens through doingResponse, exactly as a
                // direct login would.
                doingResponse(response, accountType);
            }
        }, new OkhttpManager.Param("tokenIdentity", 2)
                , new OkhttpManager.Param("token", token)
                , new OkhttpManager.Param("companyid", info.getCompanyid())
                , new OkhttpManager.Param("companyName", info.getCompanyname())
                , new OkhttpManager.Param("phoneSystem", "Android")
                , new OkhttpManager.Param("imei", MyApplication.getInstance().getIEMI()));
    }

    @OnClick(R.id.back)
    public void onClick() {
        // Leaving here logs in to no company and returns to the previous screen.
        finish();
    }
}
