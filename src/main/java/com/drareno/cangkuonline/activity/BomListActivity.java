/*
 * Shows a pull-to-refresh list of BomListItem entries for the hpid passed in the intent. loadData
 * queries the server with hpid, converts resData.rows into BomListItem objects, replaces the
 * adapter's contents and shows the count. Pull-to-refresh calls the same method, and loading more
 * is turned off. Every callback path ends the refresh animation and hides the loading overlay.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.BomListAdapter;
import com.drareno.cangkuonline.entity.BomListItem;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BomListActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    ImageButton btBack;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BomListAdapter adapter;
    /**
     * Read once from the "hpid" extra and sent as the query parameter on every load; it is null
     * when the extra is absent.
     */
    private String hpid;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId=R.color.white;
        setContentView(R.layout.activity_bomlist);
        ButterKnife.bind(this);
        hpid=getIntent().getStringExtra("hpid");

        initRecyclerView();
        // Load-more is off because each load replaces the whole list rather than paging it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Only the first load shows the loading overlay; later refreshes use the refresh header.
        showLoading();
        loadData();
    }

    private void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter =new BomListAdapter();
        list.setAdapter(adapter);

    }

    @OnClick(R.id.bt_back)
    public void onClick() {
        finish();
    }

    private void loadData(){
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Item/QueryBom", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errCode) {
                hideLoading();
                tips("服务器异常-" + errCode + ":" + response.toString());
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + e.getMessage());
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response) {

                try {
                    // The overlay and refresh animation end before parsing, so they stop even when
                    // the response is malformed.
                    hideLoading();
                    refreshLayout.finishRefresh();
                    Log.v("result", response);
                    JSONObject reObj = new JSONObject(response);
                    if (reObj.getBoolean("status")) {
                        reObj = reObj.getJSONObject("resData");
                        //转换成list
                        JsonArray array = new JsonParser().parse(reObj.getString("rows")).getAsJsonArray();
                        List<BomListItem> bomItems = new ArrayList<>();
                        for (final JsonElement elem : array) {
                            // Each element is converted separately into a BomListItem through its
                            // own Gson call.
                            bomItems.add(new Gson().fromJson(elem, new TypeToken<BomListItem>() {
                            }.getType()));

                        }
                        // The new list replaces the old data, so an empty rows array clears the
                        // display.
                        adapter.setNewInstance(bomItems);
                        // The count goes into the total_data_kind format string; three rows pass
                        // 3, an empty array passes 0.
                        tvTotal.setText( getString(R.string.total_data_kind, bomItems.size()));
                    } else {
                        tips( reObj.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips( R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("hpid", hpid));
    }

}
