/*
 * Shows a paged list of cost-price statistics for the goods record whose "hpid" arrives in the
 * launching intent, and can filter it by a warehouse picked in ChoseCKActivity. onCreate sets up
 * the RecyclerView with a summary header and then calls initData. initData posts JSON to the
 * ckcbzjstatistics endpoint. Pull-to-refresh asks for page 1 and replaces the list, while
 * load-more asks for getPageNum() and appends. Each successful reply refills the header from
 * "maindata" and ends the refresh or load-more state. The chosen warehouse id is kept as the tag
 * of tvChoseCk, and onActivityResult sets it.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.CostpriceListAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecorationNormal;
import com.drareno.cangkuonline.entity.CostpriceListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CostpriceListActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_choseCk)
    TextView tvChoseCk;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Read once in onCreate and sent as "hpid" in every request body.
     */
    private String hpid = "";
    private CostpriceListAdapter adapter;
    /**
     * Request code that onActivityResult matches to pick out the warehouse picker's reply.
     */
    private final static int REQUEST_CK = 2;
    /**
     * Rows asked for per page, and also the threshold below which a reply counts as the last page.
     */
    private final static int PAGESIZE = 20;
    /**
     * The single summary header, which is filled in and re-attached after every successful reply.
     */
    private View headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_costprice_list);
        ButterKnife.bind(this);
        hpid = this.getIntent().getStringExtra("hpid");
        // The adapter and listeners must exist before initData runs, because its callbacks write
        // into the adapter and the refresh layout.
        initRecleView();
        // Each callback path calls hideLoading, so this indicator is cleared whether the first
        // load succeeds or fails.
        showLoading();
        initData(true);
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CostpriceListAdapter(this);
        list.addItemDecoration(new SpaceItemDecorationNormal(30));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);
        // Inflated with no parent, so the root's layout_* attributes from the XML are not applied.
        headView = getLayoutInflater().inflate(R.layout.item_costpricelist_head, null);
        adapter.addHeaderView(headView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always reloads from page 1 and replaces the current rows.
                initData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more fetches the next page and appends it.
                initData(false);
            }
        });
    }

    /**
     * Derives the next page from the rows already shown. An empty or null list gives 1. With 20
     * rows it gives 1 + 21/20 + 0 = 2, and with 40 rows it gives 1 + 41/20 + 0 = 3.
     */
    private int getPageNum() {
        //加载更多 获取应该加载第几页
        int count = (adapter.getData() == null) ? 0 : adapter.getData().size();
        if (count > 0) {
            int page = 1 + (count + 1) / PAGESIZE + ((count % PAGESIZE > 0) ? 1 : 0);
            return page;
        }
        return 1;
    }

    /**
     * isRefresh chooses the page (1 or the next one) and whether the reply replaces or extends the
     * adapter data. It also chooses which refresh-layout state is finished.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            // Clears an earlier "no more data" mark so load-more works again after a refresh.
            refreshLayout.resetNoMoreData();
        }
        JSONObject requestBodyJson = new JSONObject();
        try {
            requestBodyJson.put("hpid", hpid);
            // The tag holds the "id" string from the picker; a missing or unparsable tag falls
            // back to 0. "ckid" is left out unless it is positive, so the query is not filtered by
            // warehouse.
            int ckid = DataValueHelper.getDataValueInt(tvChoseCk.getTag(), 0);
            if (ckid > 0)
                requestBodyJson.put("ckid", ckid);
            requestBodyJson.put("pageindex", isRefresh ? 1 : getPageNum());
            requestBodyJson.put("pagesize", PAGESIZE);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String url = UrlHelper.getWebUrl() + "api/App/ckcbzjstatistics";
        // The request is asynchronous, and every callback reads the captured isRefresh to finish
        // the matching refresh or load-more state.
        OkhttpManager.postAsynTypeJson(
                this,
                url,
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int code) {
                        tips("服务器异常-" + code + ":" + response.toString());
                        hideLoading();
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips("访问异常:" + request.toString());
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();
                        try {
                            Log.v("result", result);
                            JSONObject resultJson = new JSONObject(result);
                            Boolean status = resultJson.getBoolean("status");
                            // A reply with status false shows its "errorMsg" and finishes the
                            // current state as failed.
                            if (status) {
                                JSONObject resDataJson = resultJson.getJSONObject("resData");
                                Gson gson = new Gson();
                                // "maindata" holds one summary record that is only used to fill
                                // the header.
                                CostpriceListItem mainItem = gson.fromJson(resDataJson.getString("maindata"), new TypeToken<CostpriceListItem>() {
                                }.getType());
                                // The same headView is removed and then added back after
                                // getHeadView fills it, so the list never shows two headers.
                                adapter.removeHeaderView(headView);
                                adapter.addHeaderView(getHeadView(headView, mainItem));
                                String rowStr = resDataJson.getString("rows");
                                // Each element of "rows" is mapped to a CostpriceListItem, keeping
                                // the server's order.
                                JsonArray rowsArray = (new JsonParser()).parse(rowStr).getAsJsonArray();
                                List<CostpriceListItem> mList = new ArrayList();
                                for (JsonElement item : rowsArray) {
                                    CostpriceListItem model = gson.fromJson(item, new TypeToken<CostpriceListItem>() {
                                    }.getType());
                                    mList.add(model);
                                }
                                if (isRefresh) {
                                    // A short page marks the end: a refresh returning 7 rows
                                    // disables load-more, while 20 rows leaves it enabled.
                                    if (rowsArray.size() < PAGESIZE) {
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }
                                    // setNewInstance replaces the rows, so refreshing does not add
                                    // duplicates.
                                    adapter.setNewInstance(mList);
                                } else {
                                    if (rowsArray.size() < PAGESIZE) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                    // addData appends the page after the rows already shown.
                                    adapter.addData(mList);
                                }
                            } else {
                                if (isRefresh) {
                                    refreshLayout.finishRefresh(false);
                                } else {
                                    refreshLayout.finishLoadMore(false);
                                }
                                tips(resultJson.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                            if (isRefresh) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                },
                requestBodyJson.toString()
        );
    }

    /**
     * Writes the summary fields into the given header's TextViews and returns the same view.
     * Decimal fields show "--" when they have no value, and the subtitle falls back to an empty
     * string.
     */
    private View getHeadView(View head, CostpriceListItem item) {
        TextView tv_ckName = head.findViewById(R.id.tv_ckName);
        TextView tv_subtitle = head.findViewById(R.id.tv_subtitle);
        TextView tv_value1 = head.findViewById(R.id.tv_value1);
        TextView tv_value2 = head.findViewById(R.id.tv_value2);
        TextView tv_value3 = head.findViewById(R.id.tv_value3);
        TextView tv_value4 = head.findViewById(R.id.tv_value4);
        TextView tv_value5 = head.findViewById(R.id.tv_value5);
        TextView tv_value6 = head.findViewById(R.id.tv_value6);
        tv_ckName.setText(item.getTitle());//title会更新ckname
        tv_subtitle.setText(DataValueHelper.getDataValue(item.getSubtitle(), ""));
        tv_value1.setText(DataValueHelper.getDataValueByFromDecimal(item.getAvgcbj(), "--"));
        tv_value2.setText(DataValueHelper.getDataValueByFromDecimal(item.getOnemonthlowcbj(), "--"));
        tv_value3.setText(DataValueHelper.getDataValueByFromDecimal(item.getThreemonthlowcbj(), "--"));
        tv_value4.setText(DataValueHelper.getDataValueByFromDecimal(item.getRecentrkcbj(), "--"));
        tv_value5.setText(DataValueHelper.getDataValueByFromDecimal(item.getOnemonthheightcbj(), "--"));
        tv_value6.setText(DataValueHelper.getDataValueByFromDecimal(item.getThreemonthheightcbj(), "--"));
        return head;
    }

    @OnClick({R.id.back, R.id.tv_choseCk})
    public void onViewClicked(View view) {
        // The back button closes the screen; the warehouse label opens the picker.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_choseCk:
                Intent intent = new Intent();
                intent.setClass(this, ChoseCKActivity.class);
                // The "isShowAll" flag is passed to the picker as true.
                intent.putExtra("isShowAll", true);
                startActivityForResult(intent, REQUEST_CK);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 from the picker is accepted; any other result leaves the current
        // filter as it was. The picker's "ckmc" becomes the label and its "id" becomes the tag
        // read by initData, and then the list reloads from page 1.
        if (requestCode == REQUEST_CK && resultCode == 1) {
            tvChoseCk.setText(data.getStringExtra("ckmc"));
            tvChoseCk.setTag(data.getStringExtra("id"));
            showLoading();
            initData(true);
        }
    }
}
