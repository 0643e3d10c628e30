/*
 * Shows projects in pages of 20 from api/projectmanagement/queryproject. Pull to refresh reloads
 * page one; load more appends the page number computed by getPageNum. Each row can expand its
 * details, open AddProjectActivity in edit mode with the row serialized as JSON, or be deleted
 * through api/projectmanagement/delproject after confirmation. Data is reloaded in onStart, so
 * returning from the add or edit screen shows the server's current list. A delete, by contrast,
 * only removes the matching row locally. The add button is hidden when the user lacks the
 * system_config right.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.drareno.cangkuonline.adapter.SettingProjectListAdapter;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.ProjectItem;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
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

public class SettingProjectListActivity extends BaseActivity {


    /**
     * Sent as pagesize, and also used to detect the last page and to compute the next page number.
     */
    private static final int PAGESIZE = 20;
    private SettingProjectListAdapter adapter;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_add)
    MyFloatActionButton btAdd;
    private SharedPreferences mSharedPreferences;
    private List<Map<String, Object>> ls;
    /**
     * Parallel arrays: the same field sits at the same index in both, e.g. index 1 is ckmc and
     * CKMC.
     */
    private String[] fieldKeys = new String[]{"id", "ckmc", "fzr", "tel", "addr", "inact", "outact", "bz"};
    private String[] fieldKeysUpper = new String[]{"ID", "CKMC", "FZR", "TEL", "ADDR", "inact", "outact", "BZ"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_project_list);
        ButterKnife.bind(this);
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // Only the floating add button depends on this right check.
        if (!RightsHelper.isHaveRight(RightsHelper.system_config)) {
            btAdd.setVisibility(View.GONE);
        }
        initRecleView();
        // The first load starts in onStart, which runs after onCreate; its callbacks close this
        // indicator.
        showLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from AddProjectActivity, and replaces the rows
        // with page 1, which also resets the paging.
        loadData(true);
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettingProjectListAdapter();
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(R.layout.view_nodata);
        adapter.addChildClickViewIds(R.id.layout_name, R.id.bt_del, R.id.bt_mod);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Content area of the tapped row; whether it is shown decides between collapsing
                // and expanding.
                LinearLayout layout = (LinearLayout) adapter.getViewByPosition(i, R.id.layout_content);
                ProjectItem item = adapter.getItem(i);
                switch (view.getId()) {
                    case R.id.layout_name:
                        // Passes -1 when the row's content is visible and the row's position
                        // otherwise, so a tap toggles the details.
                        if (layout.isShown()) {
                            adapter.setShowPosition(-1);
                        } else {
                            adapter.setShowPosition(i);
                        }
                        break;
                    case R.id.bt_del:
                        TipsBoldDialog.Builder(SettingProjectListActivity.this)
                                .setMessage(R.string.tip_comfire_delete_project)
                                .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> {
                                    dialog.dismiss();
                                })
                                .setOnConfirmClickListener(R.string.confirmDelete, (dialog, view1) -> {
                                    dialog.dismiss();
                                    showLoading();
                                    // Passes the id so a successful delete can find and drop that
                                    // row locally without a reload.
                                    delCk(item.getId(), i);
                                })
                                .build().showDialog();
                        break;
                    case R.id.bt_mod:
                        Intent editIntent = new Intent(SettingProjectListActivity.this, AddProjectActivity.class);
                        editIntent.putExtra("isMod",true);
                        // The ProjectItem is sent as Gson JSON with isMod true; the add path in
                        // onViewClicked sends no extras.
                        editIntent.putExtra("data",new Gson().toJson(item));
                        startActivity(editIntent);
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // Attached after the listeners and empty view are configured.
        list.setAdapter(adapter);
    }

    private void delCk(int ck_id, int i) {
        // A single id is wrapped in an array because the request field "ids" is a list.
        JSONArray array = new JSONArray();
        array.put(ck_id);
        OkhttpManager.postAsynTypeJson(SettingProjectListActivity.this, UrlHelper.getWebUrl() + "api/projectmanagement/delproject", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(@NonNull Request request, @NonNull IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onFailure(@NonNull Response response, int i) {
                hideLoading();
                tips("服务器异常:" + i);
            }

            @Override
            public void onResponse(@NonNull String s) {
                Log.v("rusult_Success-------:", s);
                hideLoading();
                try {
                    JSONObject jsonobject = new JSONObject(s);
                    if (jsonobject.getBoolean("status")) {
                        tips(jsonobject.getString("msg"));
                        // Removes the row with the deleted id; the list is not reloaded.
                        for (int j = 0; j < adapter.getData().size(); j++) {
                            if (adapter.getData().get(j).getId() == ck_id) {
                                adapter.remove(j);
                                break;
                            }
                        }
                    } else {
                        tips(jsonobject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure a tip is shown and the row stays in the list.
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("ids", array));
    }


    /**
     * needRresh true requests page 1 and replaces the rows; false requests getPageNum and appends.
     * Every callback path finishes the matching refresh or load-more state, so the indicator does
     * not stay spinning.
     */
    private void loadData(boolean needRresh) {
        OkhttpManager.getAsyn(SettingProjectListActivity.this, UrlHelper.getWebUrl() + "api/projectmanagement/queryproject", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(@NonNull Request request, @NonNull IOException e) {
                hideLoading();
                tips("访问异常:" + request.toString());
                // The false argument marks the refresh or load-more as failed in the layout.
                if (needRresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(@NonNull Response response, int i) {
                tips("服务器异常-" + i + ":" + response.toString());
                hideLoading();
                if (needRresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(@NonNull String s) {
                hideLoading();
                // Called on every reply, including load-more replies, before the body is parsed.
                refreshLayout.finishRefresh();
                try {
                    Log.v("result", s);
                    JSONObject jsonobject = new JSONObject(s);
                    if (jsonobject.getBoolean("status")) {
                        JSONObject resData = jsonobject.getJSONObject("resData");

                        Gson gson = new Gson();
                        // "rows" is read as a string and parsed by Gson into an array; each
                        // element is then mapped to a ProjectItem.
                        JsonArray projectRows = new JsonParser().parse(resData.getString("rows")).getAsJsonArray();

                        List<ProjectItem> list = new ArrayList<>();
                        for (JsonElement row : projectRows) { //解析
                            list.add(gson.fromJson(row, new TypeToken<ProjectItem>() {
                            }.getType()));
                        }
                        if (needRresh) {
                            // Fewer rows than PAGESIZE marks the last page. For example, 13 rows
                            // triggers finishLoadMoreWithNoMoreData and stops further load more,
                            // while exactly 20 rows leaves it enabled.
                            if (projectRows.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            // Replaces every row, including any pages loaded earlier.
                            adapter.setNewInstance(list);
                        } else {
                            if (projectRows.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            // Appends the new page after the existing rows.
                            adapter.addData(list);
                        }
                    } else {
                        // With status false the rows already shown are kept and the action is
                        // marked failed.
                        tips(jsonobject.getString("errorMsg"));
                        if (needRresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                    if (needRresh) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        }, new OkhttpManager.Param("pageindex", needRresh ? 1 : getPageNum()), new OkhttpManager.Param("pagesize", PAGESIZE));
    }

    /**
     * Page to request next, derived from the row count. For full pages, 20 rows give (20/20)+1+0 =
     * 2 and 40 give 3. A partial count adds one, e.g. 15 gives 0+1+1 = 2. No rows, or null data,
     * gives 1.
     */
    private int getPageNum() {
        int listSize = 0;
        // A null data list is treated as empty, which leads to page 1.
        if (adapter.getData() == null) {
            listSize = 0;
        } else {
            listSize = adapter.getData().size();
        }
        if (listSize > 0) {
            return listSize / PAGESIZE + 1 + (listSize % PAGESIZE > 0 ? 1 : 0);
        } else {
            return 1;
        }
    }

    @OnClick({R.id.back, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                // No extras are sent, so AddProjectActivity receives no isMod flag on this path.
                startActivity(new Intent(SettingProjectListActivity.this, AddProjectActivity.class));
                break;
        }
    }

}
