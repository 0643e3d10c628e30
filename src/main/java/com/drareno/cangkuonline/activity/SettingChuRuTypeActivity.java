/*
 * Picks the direction from the "type" extra (stock-in when absent), sets the title and a
 * one-line-per-type list, then asks api/Iotype/query for page 1 with up to 1000 rows. A successful
 * reply is stored in the IOTypeUtils singleton first, and the list is then read back from it
 * filtered by direction, so the screen shows exactly what the shared copy holds. Every failure
 * path ends the refresh as failed and puts a retry on the empty view that runs the same request
 * again.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.IOTypeUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出入库类别
 * Lists the stock-in ("type" 1) or stock-out ("type" 2) types of the company, fetched from the
 * server; the fetched list also refreshes the copy kept in IOTypeUtils that the document forms
 * read. Pull down to reload.
 */
public class SettingChuRuTypeActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Values of the "type" extra. Any value other than 1 gets the stock-out title, but the raw
     * value is passed on to getIOTypeList unchanged.
     */
    public static final int TYPE_RUKU = 1;
    public static final int TYPE_CHUKU = 2;

    private int type;
    private EmptyView emptyView;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_churu_type);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", TYPE_RUKU);
        title.setText(type == TYPE_RUKU ? R.string.type_rk : R.string.type_ck);
        emptyView = new EmptyView(this);
        // Each row is just the type name, shown in the platform's one-line list item layout.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        // Only pull-to-refresh is used; the request always asks for page 1, so there is nothing
        // further to load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        emptyView.show(true);
        loadData();
    }

    private void loadData() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Iotype/query", new OkhttpManager.StringCallback() {
                    // There are two failure callbacks: one for a reply carrying an error code, and
                    // one for a request that failed with an IOException. Both end the refresh as
                    // failed and offer a retry.
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        refreshLayout.finishRefresh(false);
                        emptyView.showLoadFault("服务器异常-" + errorCode, v -> loadData());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("iotype_Failure-------:", request.toString());
                        refreshLayout.finishRefresh(false);
                        emptyView.showLoadFault("服务器异常:" + e.getMessage(), v -> loadData());
                    }

                    @Override
                    public void onResponse(String result) {
                        Log.v("iotype_Success-------:", result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The reply's "status" flag decides success; when it is false, its
                            // "errorMsg" is shown with a retry. A missing field throws
                            // JSONException and lands in the parse-error branch.
                            if (jsonObject.getBoolean("status")) {
                                JSONObject resData = jsonObject.getJSONObject("resData");
                                // The shared copy is replaced before filtering, so the document
                                // forms see the fresh list even when this screen ends up showing
                                // nothing.
                                IOTypeUtils.getInstance().setIOType(DataValueHelper.getDataValueByJsonObject(resData, "rows"));
                                List<String> types = IOTypeUtils.getInstance().getIOTypeList(type, true);
                                refreshLayout.finishRefresh();
                                // An empty result shows the no-data tip, and the empty list is
                                // still set, so the adapter falls back to its empty view instead
                                // of keeping old rows.
                                if (types.isEmpty()) {
                                    emptyView.showNoneOrder(getString(R.string.tips_169));
                                }
                                adapter.setList(types);
                            } else {
                                refreshLayout.finishRefresh(false);
                                emptyView.showLoadFault(jsonObject.getString("errorMsg"), v -> loadData());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            refreshLayout.finishRefresh(false);
                            emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), v -> loadData());
                        }
                    }
                }, new OkhttpManager.Param("noTramPd", false),
                new OkhttpManager.Param("pageIndex", 1),
                new OkhttpManager.Param("pageSize", 1000));
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }
}
