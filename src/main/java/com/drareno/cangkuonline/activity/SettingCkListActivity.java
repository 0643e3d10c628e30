/*
 * Shows the warehouse list, lets users with rights open the editor to add or change a warehouse,
 * and deletes warehouses on the server. onCreate binds views, builds the adapter and shows the
 * loading indicator. onStart then calls loadData, which POSTs to api/Ck/queryck and replaces the
 * adapter's rows with the parsed CkItem list. Row child clicks either toggle a row's detail area,
 * open SettingAddCkActivity with the row as JSON, or confirm and call delCk. delCk removes the row
 * locally only after the server reports success. The same check on two stored preference values
 * blocks add, modify and delete.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.drareno.cangkuonline.adapter.SettingCkListAdapter;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.CkItem;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.helper.UserHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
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
 * The views are bound by ButterKnife in onCreate, so they are null until ButterKnife.bind has run.
 */
public class SettingCkListActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_add)
    MyFloatActionButton btAdd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SettingCkListAdapter settingCkListAdapter;
    private List<Map<String, Object>> ls;
    private String[] keys = new String[]{"id", "ckmc", "fzr", "tel", "addr", "inact", "outact", "bz"};
    private String[] headers = new String[]{"ID", "CKMC", "FZR", "TEL", "ADDR", "inact", "outact", "BZ"};
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_ck_list);
        ButterKnife.bind(this);
        mSharedPreferences=MyApplication.getInstance().getSharedPreferences();
        // Hiding the add button is only the visual gate; onViewClicked still applies its own
        // preference check before opening the editor.
        if(!RightsHelper.isHaveRight(RightsHelper.system_config)){
            btAdd.setVisibility(View.GONE);//添加
        }
        // The list and refresh listeners must be set up before onStart triggers the first
        // loadData, because its callbacks call finishRefresh and fill the adapter.
        initRecleView();
        // The indicator stays up until a loadData callback calls hideLoading, whether the request
        // succeeds or fails.
        showLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refetches each time the screen becomes visible
        // again, so changes saved in SettingAddCkActivity show up on return.
        loadData();
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        settingCkListAdapter = new SettingCkListAdapter();
        settingCkListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        settingCkListAdapter.setEmptyView(R.layout.view_nodata);
        // Only these three child ids reach the listener below, and the switch handles exactly
        // these three.
        settingCkListAdapter.addChildClickViewIds(R.id.layout_name, R.id.bt_del, R.id.bt_mod);
        settingCkListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's detail container is read so its current visibility decides whether the
                // tap expands or collapses it.
                LinearLayout layout_content = (LinearLayout) adapter.getViewByPosition(position, R.id.layout_content);
                CkItem item = (CkItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.layout_name:
                        // When the detail area is visible, -1 is passed so the adapter shows no
                        // expanded row; otherwise the tapped position is passed so that row
                        // expands.
                        if (layout_content.isShown()) {
                            settingCkListAdapter.setShowPosition(-1);
                        } else {
                            settingCkListAdapter.setShowPosition(position);
                        }
                        break;
                    case R.id.bt_del:
                        // Delete is refused with tips_146 when the stored login company name
                        // equals UserHelper.companyName, or when the stored TIYANZHANGHAO value is
                        // 1 (the default when it is missing is 0).
                        if(mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "").equals(UserHelper.companyName)
                                ||mSharedPreferences.getInt(ShareprefenceBean.TIYANZHANGHAO,0)==1){
                            showAlertDialog(SettingCkListActivity.this, getString(R.string.tips_146));
                            return;
                        }
                        TipsBoldDialog.Builder(SettingCkListActivity.this)
                                .setMessage(R.string.msg_del_ck)
                                .setOnCancelClickListener(R.string.cancel, (dialog, which) ->
                                        dialog.dismiss())
                                .setOnConfirmClickListener(R.string.confirmDelete, (dialog, which) -> {
                                    dialog.dismiss();
                                    showLoading();
                                    // The id and the position are captured when the row is
                                    // clicked. The id is used later to find and drop the row
                                    // locally after the server confirms the delete.
                                    delCk(item.getId(), position);
                                }).build().showDialog();
                        break;
                    case R.id.bt_mod:
                        // The same preference check as for delete applies here, with tips_151 as
                        // the message.
                        if(mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "").equals(UserHelper.companyName)
                                ||mSharedPreferences.getInt(ShareprefenceBean.TIYANZHANGHAO,0)==1){
                            showAlertDialog(SettingCkListActivity.this, getString(R.string.tips_151));
                            return;
                        }
                        Intent intent = new Intent(SettingCkListActivity.this, SettingAddCkActivity.class);
                        intent.putExtra("title", getString(R.string.modWarehouse));
                        intent.putExtra("from", 1);
                        // The editor gets the whole row serialized by Gson under "data", plus a
                        // title and from=1, instead of separate fields.
                        intent.putExtra("data", new Gson().toJson(item));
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
        // Load-more is turned off because loadData asks for every warehouse at once with
        // isAll=true.
        refreshLayout.setEnableLoadMore(false);
        list.setAdapter(settingCkListAdapter);
    }

    /**
     * Sends the single id wrapped in a JSON array under "ids", then edits the adapter in place
     * instead of reloading the list.
     */
    private void delCk(int id, final int pos) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(id);
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Ck/delete_1_0", new OkhttpManager.StringCallback() {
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
                    // The server reports success through the boolean "status"; on true the text
                    // comes from "msg", otherwise from "errorMsg".
                    if (jo.getBoolean("status")) {
                        tips(jo.getString("msg"));
                        // The row is found by id instead of by the captured position, so it still
                        // matches if the list changed since the click; for rows with ids 3, 7 and
                        // 9, deleting 7 removes index 1 and the loop stops.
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
        }, new OkhttpManager.Param("ids", jsonArray));
    }

    /**
     * Asks the server for all warehouses and puts the result into the adapter; it is used both for
     * the initial load and for pull-to-refresh.
     */
    private void loadData() {
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Ck/queryck", new OkhttpManager.StringCallback() {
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
                // The pull-to-refresh animation is stopped on a response and in the failure
                // callbacks as well.
                refreshLayout.finishRefresh();
                try {
                    Log.v("result", result);
                    JSONObject jo = new JSONObject(result);
                    if (jo.getBoolean("status")) {
                        // A successful response carries the rows under resData.rows.
                        JSONObject resData = jo.getJSONObject("resData");
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        // The rows value is read as text and parsed again with Gson's JsonParser
                        // into a JsonArray. Each element is then mapped to a CkItem.
                        JsonArray array = parser.parse(resData.getString("rows")).getAsJsonArray();
                        List<CkItem> resList = new ArrayList<>();
                        for (JsonElement elementtmp : array) {
                            resList.add(gson.fromJson(elementtmp, new TypeToken<CkItem>() {
                            }.getType()));
                        }
                        // setNewInstance replaces the whole data set, so a refresh drops rows
                        // removed on the server; an empty array leaves the no-data view showing.
                        settingCkListAdapter.setNewInstance(resList);
                    } else {
                        // With status false, nothing in the adapter changes and the current rows
                        // stay on screen.
                        tips(jo.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("isAll", true));
    }


    /**
     * The back button closes the screen. The add button opens SettingAddCkActivity with no extras,
     * after the same preference check used for row edits.
     */
    @OnClick({R.id.back, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                if(mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "").equals(UserHelper.companyName)
                        ||mSharedPreferences.getInt(ShareprefenceBean.TIYANZHANGHAO,0)==1){
                    showAlertDialog(SettingCkListActivity.this, getString(R.string.tips_152));
                    return;
                }
                startActivity(new Intent(this, SettingAddCkActivity.class));
                break;
        }
    }
}
