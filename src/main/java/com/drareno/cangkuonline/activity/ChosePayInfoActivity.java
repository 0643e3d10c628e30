/*
 * Lists saved payment accounts for the company named by the dwName extra and returns the account
 * the user picks. onCreate reads the extras and sets up the list, then shows the loading indicator
 * and fetches the account history. The response fills an optional header with the company's own
 * name, account and bank, and fills the list with earlier accounts. Tapping the header or a list
 * row returns those three strings under the same extra keys with result code 1, then closes the
 * screen.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ChosePayInfoAdapter;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChosePayInfoActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_dw_account_name)
    TextView tvDwAccountName;
    @BindView(R.id.tv_dw_account)
    TextView tvDwAccount;
    @BindView(R.id.tv_dw_account_bank)
    TextView tvDwAccountBank;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String dwStr = "";
    /**
     * If the caller sets no type extra, it defaults to 1. It only decides the dirc request
     * parameter.
     */
    private int type;
    private ChosePayInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_pay_info);
        ButterKnife.bind(this);
        dwStr = DataValueHelper.getDataValue(getIntent().getStringExtra("dwName"), "");
        type = getIntent().getIntExtra("type", 1);
        initRecleView();
        // The loading indicator goes up before the request. Each of the three callbacks in
        // loadData hides it again.
        showLoading();
        loadData();
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChosePayInfoAdapter();
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast works because loadData only ever gives the adapter lists of JSONObject.
                JSONObject obj = (JSONObject) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("accountName", DataValueHelper.getDataValueByJsonObject(obj, "name"));
                intent.putExtra("account", DataValueHelper.getDataValueByJsonObject(obj, "account"));
                intent.putExtra("bank", DataValueHelper.getDataValueByJsonObject(obj, "bank"));
                // The result code is the literal 1, not RESULT_OK, so the caller must check for 1
                // to read the accountName, account and bank extras.
                setResult(1, intent);
                finish();
            }
        });
    }

    private void loadData() {
        String url = UrlHelper.getWebUrl() + "api/Settle/querycompanyaccounthistory";
        OkhttpManager.getAsyn(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errCode) {  //请求或到错误
                tips("服务器异常-" + errCode + ":" + request.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + request.toString());
            }

            @Override
            public void onResponse(String result) {
                // The indicator is hidden before parsing, so it also disappears when the JSON
                // turns out to be malformed.
                hideLoading();
                try {
                    Log.v("result", result);
                    JSONObject json = new JSONObject(result);
                    if (json.getBoolean("status")) {//请求成功
                        JSONObject resData = json.getJSONObject("resData");
                        // isNull is true both for a missing key and for an explicit JSON null, so
                        // either way the section is skipped.
                        if (!resData.isNull("otherCompanyAccountHistory")) {
                            JSONObject data = resData.getJSONObject("otherCompanyAccountHistory");
                            if (!data.isNull("companyinfo")) {
                                JSONObject companyinfo = data.getJSONObject("companyinfo");
                                String name = DataValueHelper.getDataValueByJsonObject(companyinfo, "name");
                                String account = DataValueHelper.getDataValueByJsonObject(companyinfo, "account");
                                String bank = DataValueHelper.getDataValueByJsonObject(companyinfo, "bank");
                                // The header is hidden only when all three values are empty. If
                                // any one is present, the header is shown and all three are
                                // written, even if some are blank. If companyinfo is absent, the
                                // header's visibility is left as it is.
                                if (TextUtils.isEmpty(name) && TextUtils.isEmpty(account) && TextUtils.isEmpty(bank)) {
                                    layoutDw.setVisibility(View.GONE);
                                } else {
                                    layoutDw.setVisibility(View.VISIBLE);
                                    tvDwAccountName.setText(name);
                                    tvDwAccount.setText(account);
                                    tvDwAccountBank.setText(bank);
                                }
                            }
                            if (!data.isNull("historys")) {
                                JSONArray array = data.getJSONArray("historys");
                                // Only a non-empty historys array fills the list and returns
                                // early. Every other path reaches the empty-list reset at the end.
                                // For example, status false shows the error and then clears the
                                // list, and historys [] also clears it.
                                if (array.length() > 0) {
                                    List<JSONObject> list = new ArrayList<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        list.add(array.getJSONObject(i));
                                    }
                                    adapter.setNewInstance(list);
                                    return;
                                }
                            }

                        }

                    } else {
                        // getString throws when errorMsg is missing. That exception is caught
                        // below and reported as a parsing error.
                        tips(json.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
                // This resets the list to empty, so a failed or empty load never leaves earlier
                // rows on screen.
                adapter.setNewInstance(new ArrayList<JSONObject>());

            }

        }, new OkhttpManager.Param("companyName", dwStr), new OkhttpManager.Param("dirc", type == 1 ? 1 : 2));
    }

    @OnClick({R.id.back, R.id.layout_dw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_dw:
                Intent intent = new Intent();
                // This returns the text the header is showing, which is the companyinfo values
                // written by loadData once the header has been filled.
                intent.putExtra("accountName", tvDwAccountName.getText().toString());
                intent.putExtra("account", tvDwAccount.getText().toString());
                intent.putExtra("bank", tvDwAccountBank.getText().toString());
                setResult(1, intent);
                finish();
                break;
        }
    }
}
