/*
 * Lets the user pick a person from api/Scrap/getlyman, filter the list by name, and return the
 * choice to the caller. loadData turns each row's lyMan and lyManId into a small JSONObject with
 * "name" and "id". It stores that list in allDatas and calls applyFilter, which the search box
 * also runs after every change, so the adapter shows allDatas filtered by the current text.
 * Tapping a row returns result code 1 with "name" and "id" extras; pull-to-refresh reloads.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.SyrListAdapter;
import com.drareno.cangkuonline.helper.DataValueHelper;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用人选择
 */
public class ChosePeopleSyrActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.del_cha)
    ImageButton delCha;

    private SyrListAdapter adapter;

    /**
     * Holds every loaded person. Each successful load replaces it with a new list, and it starts
     * empty, so filtering before the first load shows nothing.
     */
    private List<JSONObject> allDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_people_syr);

        ButterKnife.bind(this);
        edSearch.addTextChangedListener(new TextWithResetWatcher(delCha));
        // This second watcher refilters on every change, including the clear done by del_cha.
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                applyFilter();
            }
        });
        initRecyclerView();

        // No loading indicator is shown for this first request.
        loadData();
    }

    private void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        SpaceItemDecoration decoration = new SpaceItemDecoration(2);
        list.addItemDecoration(decoration);
        adapter = new SyrListAdapter();
        adapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem reads from the currently filtered list, so the position matches what the
                // user sees.
                JSONObject item = (JSONObject) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("name", DataValueHelper.getDataValueByJsonObject(item, "name"));
                // The id was stored with getString in loadData, so the caller receives it as text.
                intent.putExtra("id", DataValueHelper.getDataValueByJsonObject(item, "id"));
                setResult(1, intent);
                finish();
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

    }


    @OnClick({R.id.back, R.id.del_cha})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.del_cha:
                edSearch.setText("");
                break;
            case R.id.back:
                finish();
                break;

        }
    }


    private void applyFilter() {
        // The key is trimmed, so " Wang " matches "Wang Fang". An empty key matches every item,
        // because contains("") is true.
        String key = edSearch.getText().toString().trim();
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject item : allDatas) {
            // optString yields an empty string for a missing name, so such an item is shown only
            // while the key is empty.
            if (item.optString("name").contains(key)) {
                shown.add(item);
            }
        }
        // A fresh list goes to the adapter each time, so allDatas itself is never handed over and
        // stays complete.
        adapter.setNewInstance(shown);
    }

    private void loadData() {
        String url = UrlHelper.getWebUrl() + "api/Scrap/getlyman";
        OkhttpManager.getAsyn(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errorCode) {
                tips("服务器异常-" + errorCode + ":" + request.toString());
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + request.toString());
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                refreshLayout.finishRefresh();
                try {
                    Log.v("result", result);
                    JSONObject responseJson = new JSONObject(result);
                    if (responseJson.getBoolean("status")) {
                        JSONObject resData = responseJson.getJSONObject("resData");
                        // Every row must be an object with lyMan and lyManId; one missing field
                        // throws, and the whole load ends with the parsing tip.
                        JSONArray jsonArray = resData.getJSONArray("rows");

                        List<JSONObject> datas = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("name", jsonArray.getJSONObject(i).getString("lyMan"));
                            jsonObject.put("id", jsonArray.getJSONObject(i).getString("lyManId"));
                            datas.add(jsonObject);
                        }
                        // Assigned only after every row converted, so a failure partway leaves the
                        // previous allDatas in place.
                        allDatas = datas;
                        // Refiltering here keeps any text already typed applied to the fresh data.
                        applyFilter();
                    } else {
                        tips(responseJson.getString("errorMsg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }

            }

        });
    }
}
