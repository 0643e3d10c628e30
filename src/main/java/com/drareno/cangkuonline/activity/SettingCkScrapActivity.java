/*
 * Shows the scrapped-warehouse list and lets users add, modify or delete entries through the
 * server's Scrap endpoints. onCreate binds the layout shared with the warehouse list, sets the
 * title and shows the loading indicator. onStart then calls loadData, which GETs one page of up to
 * 9999 rows and replaces the adapter data with parsed CkScrapItem objects. Row child clicks toggle
 * a detail area, open AddCkScrapActivity with the row's fields, or confirm and call delCk. delCk
 * removes the matching row locally once the server reports success.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.drareno.cangkuonline.adapter.SettingCkScrapListAdapter;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.CkScrapItem;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The views are bound by ButterKnife in onCreate; title is bound here because this screen reuses a
 * shared layout and sets its own heading.
 */
public class SettingCkScrapActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_add)
    MyFloatActionButton btAdd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SettingCkScrapListAdapter settingCkListAdapter;
    private List<Map<String, Object>> ls;
    private String[] keys = new String[]{"id", "ckmc", "fzr", "tel", "addr", "inact", "outact", "bz"};
    private String[] headers = new String[]{"ID", "CKMC", "FZR", "TEL", "ADDR", "inact", "outact", "BZ"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_ck_list);
        ButterKnife.bind(this);
        // The title is set in code because activity_setting_ck_list is the same layout used by the
        // warehouse list screen.
        title.setText(R.string.warehouseScrapInfo);
        // Without the system_config right the add button is hidden; this is the only rights check
        // on this screen.
        if(!RightsHelper.isHaveRight(RightsHelper.system_config)){
            btAdd.setVisibility(View.GONE);//添加
        }
        initRecleView();
        // The loading indicator is dismissed by whichever loadData callback runs first after
        // onStart.
        showLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading in onStart means edits or additions made in AddCkScrapActivity appear when the
        // user comes back.
        loadData();
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        settingCkListAdapter = new SettingCkScrapListAdapter();
        settingCkListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        settingCkListAdapter.setEmptyView(R.layout.view_nodata);
        // These three child ids are the only ones that reach the listener below.
        settingCkListAdapter.addChildClickViewIds(R.id.layout_name, R.id.bt_del, R.id.bt_mod);
        settingCkListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail container's current visibility decides whether the tap expands or
                // collapses the row.
                LinearLayout layout_content = (LinearLayout) adapter.getViewByPosition(position, R.id.layout_content);
                CkScrapItem item = (CkScrapItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.layout_name:
                        // -1 tells the adapter to show no expanded row; any other value expands
                        // the tapped position.
                        if (layout_content.isShown()) {
                            settingCkListAdapter.setShowPosition(-1);
                        } else {
                            settingCkListAdapter.setShowPosition(position);
                        }
                        break;
                    case R.id.bt_del:
                        TipsBoldDialog.Builder(SettingCkScrapActivity.this)
                                .setMessage(R.string.tip_is_delete_ck)
                                .setOnCancelClickListener(R.string.cancel, (dialog, which) ->
                                        dialog.dismiss())
                                .setOnConfirmClickListener(R.string.confirmDelete, (dialog, which) -> {
                                    dialog.dismiss();
                                    showLoading();
                                    // The id is captured at click time and used to find and drop
                                    // the row after a successful delete.
                                    delCk(item.getId(), position);
                                }).build().showDialog();
                        break;
                    case R.id.bt_mod:
                        // The editor gets the row as separate extras, with isMod=true and the id
                        // under "ckid", rather than as a JSON object.
                        Intent intent = new Intent(SettingCkScrapActivity.this, AddCkScrapActivity.class);
                        intent.putExtra("isMod", true);
                        intent.putExtra("ckid",item.getId());
                        intent.putExtra("ckmc",item.getCkmc());
                        intent.putExtra("fzr",item.getFzr());
                        intent.putExtra("tel",item.getTel());
                        intent.putExtra("bz",item.getBz());
                        startActivity(intent);
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Load-more is disabled because loadData asks for a single page of 9999 rows, which in
        // practice means everything at once.
        refreshLayout.setEnableLoadMore(false);
        list.setAdapter(settingCkListAdapter);
    }

    /**
     * Issues a GET that sends the id as the query parameter delId, then removes the row from the
     * adapter only on a successful status.
     */
    private void delCk(int id, final int pos) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(id);
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Scrap/delscrapwarehouse", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject jo = new JSONObject(result);
                    // On success the server text comes from "msg"; on failure it comes from
                    // "errorMsg" and the list stays unchanged.
                    if (jo.getBoolean("status")) {
                        tips(jo.getString("msg"));
                        // The scan stops at the first row whose id matches, so with ids 4, 8 and 8
                        // a delete of 8 removes only index 1.
                        for (int i = 0; i < settingCkListAdapter.getData().size(); i++) {
                            if (settingCkListAdapter.getData().get(i).getId() == id) {
                                settingCkListAdapter.remove(i);
                                break;
                            }
                        }
                    } else {
                        tips(jo.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("delId", id));
    }

    /**
     * Fetches scrapped warehouses as page 1 with a page size of 9999 and fills the adapter; it is
     * called from onStart and from pull-to-refresh.
     */
    private void loadData() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Scrap/getscrapwarehouse", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int code) {
                tips("服务器异常-" + code + ":" + request.toString());
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                refreshLayout.finishRefresh();
                tips("访问异常:" + request.toString());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                // The refresh animation is stopped on a response and in both failure
                // callbacks.
                refreshLayout.finishRefresh();
                try {
                    Log.v("result", result);
                    JSONObject jo = new JSONObject(result);
                    if (jo.getBoolean("status")) {
                        JSONObject resData = jo.getJSONObject("resData");
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        // resData.rows is read as a string and parsed again by Gson into a
                        // JsonArray, and each element is mapped to a CkScrapItem.
                        JsonArray array = parser.parse(resData.getString("rows")).getAsJsonArray();
                        List<CkScrapItem> resList = new ArrayList<>();
                        for (JsonElement elementtmp : array) {
                            resList.add(gson.fromJson(elementtmp, new TypeToken<CkScrapItem>() {
                            }.getType()));
                        }
                        // Replacing the whole data set means rows deleted elsewhere disappear; an
                        // empty array shows the no-data view.
                        settingCkListAdapter.setNewInstance(resList);
                    } else {
                        tips(jo.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("pageindex", 1), new OkhttpManager.Param("pagesize", 9999));
    }


    /**
     * Back finishes the screen. Add opens AddCkScrapActivity with no extras, which differs from
     * the modify path that sets isMod and the row fields.
     */
    @OnClick({R.id.back, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                startActivity(new Intent(this, AddCkScrapActivity.class));
                break;
        }
    }
}
