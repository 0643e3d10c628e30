/*
 * Shows a paged list of the current user's invitations, fetched from the web service 20 at a time,
 * with pull-to-refresh and load-more. A refresh, a retry or a successful cancel calls
 * loadData(true), which clears the adapter and requests page 1. Load-more calls loadData(false),
 * which appends the next page, using an index worked out from how many rows are already shown.
 * Tapping a row opens its detail screen. The settings button on a row opens a one-entry popup that
 * cancels that invitation and then reloads the list.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.adapter.InvitationListAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.entity.InvitationRecordItem;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvitationListActivity extends BaseActivity {
    /**
     * Used both as the page size sent to the server and as the end-of-list test: a reply with
     * fewer rows than this means there are no more pages.
     */
    private final static int PAGESIZE = 20;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds every loaded row. getPageNum derives the next page index from its size, so it must
     * only ever contain rows that came from this list query.
     */
    private InvitationListAdapter adapter;
    /**
     * Shared by every load path: its failure state offers a retry that reloads from page 1, and
     * its "none" state appears when the first page is empty.
     */
    private EmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_list);
        // Must run before initRecleView, which uses the bound list and refreshLayout fields.
        ButterKnife.bind(this);
        initRecleView();
        // Comes after initRecleView because loadData calls adapter.setNewInstance and would fail
        // on a null adapter.
        loadData(true);
    }

    private void initRecleView() {
        emptyView = new EmptyView(this);
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvitationListAdapter(this);
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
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
        // Without this registration the child click listener below would never fire for the row's
        // settings button.
        adapter.addChildClickViewIds(R.id.bt_setting);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id is the only data passed on; the detail screen reads it from the
                // "id" extra.
                InvitationRecordItem item = (InvitationRecordItem) adapter.getItem(position);
                Intent intent = new Intent(InvitationListActivity.this, InvitationViewActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                InvitationRecordItem item = (InvitationRecordItem) adapter.getItem(position);
                // Anchors a small attached menu to the tapped settings button, shifted by dp
                // offsets converted to pixels for the screen density.
                new XPopup.Builder(InvitationListActivity.this)
                        .hasStatusBarShadow(true)
                        .offsetY(XPopupUtils.dp2px(InvitationListActivity.this, 5))
                        .offsetX(XPopupUtils.dp2px(InvitationListActivity.this, 20))
                        .atView(view)
                        .asAttachList(new String[]{getString(R.string.str_122)}, new int[]{},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // The server takes a JSON array of ids under "ids"; here
                                        // it always holds just this one row's id.
                                        JSONArray array = new JSONArray();
                                        array.put(item.getId());
                                        // Each of the three callbacks below calls hideLoading, so
                                        // the loading indicator is dismissed whatever the outcome.
                                        showLoading();
                                        OkhttpManager.postAsynTypeJson(InvitationListActivity.this, UrlHelper.getWebUrl() + "api/User/canceluserinvitation", new OkhttpManager.StringCallback() {
                                            @Override
                                            public void onFailure(Response response, int errorCode) {
                                                tips("服务器异常:" + errorCode);
                                                hideLoading();
                                            }
                                            @Override
                                            public void onFailure(Request request, IOException e) {
                                                Log.v("rusult_Failure-------:", request.toString());
                                                tips("访问异常:" +e.getMessage());
                                                hideLoading();
                                            }
                                            @Override
                                            public void onResponse(String response) {
                                                Log.v("rusult_Success-------:", response);
                                                hideLoading();
                                                try {
                                                    JSONObject json = new JSONObject(response);
                                                    if (json.getBoolean("status")) {
                                                        // On success the whole list reloads from page 1
                                                        // instead of editing this row, so the view matches
                                                        // the server's state.
                                                        loadData(true);
                                                    } else {
                                                        tips(json.getString("errorMsg"));
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    tips(R.string.tip_parsing_abnormality);

                                                }
                                            }
                                        }, new OkhttpManager.Param("ids", array));
                                    }
                                })
                        .show();

            }
        });
    }

    /**
     * Every callback branch must end the gesture that started the call, using finishRefresh when
     * isInit is true and finishLoadMore otherwise; a branch that skipped this would leave the
     * spinner running.
     */
    private void loadData(boolean isInit) {
        if (isInit) {
            // Clears the rows before page 1 is fetched, so a refresh replaces the list instead of
            // adding to it, and a later load-more counts only fresh rows.
            adapter.setNewInstance(new ArrayList<>());
        }
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/User/queryuserinvitation", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                // The retry always reloads from page 1, even when a load-more was what failed.
                emptyView.showLoadFault("服务器异常-" + errorCode + ":" + response.toString(),new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                emptyView.showLoadFault("服务器异常:" + request.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }
            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getBoolean("status")) {
                        Gson gson = new Gson();
                        JsonParser jsonParser = new JsonParser();
                        // The "rows" value is read back as JSON text and parsed again with Gson,
                        // so each element can be mapped onto InvitationRecordItem.
                        JsonArray array = jsonParser.parse(json.getJSONObject("resData").getString("rows")).getAsJsonArray();
                        List<InvitationRecordItem> inventoryItemList = new ArrayList<>();
                        for (JsonElement userBean : array) {
                            InvitationRecordItem invitationRecordItem = (InvitationRecordItem) gson.fromJson(userBean,
                                    new TypeToken<InvitationRecordItem>() {
                                    }.getType());
                            inventoryItemList.add(invitationRecordItem);
                        }
                        if (isInit) {
                            // Example: 20 rows means load-more stays enabled; 7 rows means
                            // load-more is turned off. When a total is an exact multiple of 20,
                            // the next load-more returns 0 rows and ends the list at that point.
                            if (array.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            // Replaces the cleared list with page 1. The empty message below
                            // appears only when that page has no rows at all.
                            adapter.setNewInstance(inventoryItemList);
                            if (inventoryItemList.isEmpty()) {
                                emptyView.showNoneOrder(getResources().getString(R.string.tip_none_company));

                            }
                        } else {
                            // Uses the same end-of-list test as the first page, but here the new
                            // rows are appended to those already shown.
                            if (array.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(inventoryItemList);
                        }

                    } else {
                        // The server replied but reported failure; its errorMsg is shown along
                        // with a retry that restarts from page 1.
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        emptyView.showLoadFault("加载错误," + json.getString("errorMsg"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true);
                            }
                        });
                    }
                } catch (JSONException e) {
                    // Also reached when the reply lacks "status", "resData", "rows" or "errorMsg",
                    // since the org.json getters throw on missing keys.
                    e.printStackTrace();
                    if (isInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                }
            }
        }, new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE));
    }


    // Page index to request next, derived from the number of items already loaded
    private int getPageNum() {
        // A null data list counts as zero rows, and zero rows gives page 1.
        List<InvitationRecordItem> data = adapter.getData();
        int size = data == null ? 0 : adapter.getData().size();
        if (size > 0) {
            // Examples: 20 rows gives 21 / 20 + 1 + 0 = 2, and 40 rows gives 41 / 20 + 1 + 0 = 3.
            // Load-more is only left enabled after full pages, so the size here is normally a
            // multiple of PAGESIZE.
            return (size + 1) / PAGESIZE + 1 + (size % PAGESIZE > 0 ? 1 : 0);
        } else {
            return 1;
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        // Closes this screen and returns to the previous one. Any cancel request still running is
        // not waited for.
        finish();
    }
}
