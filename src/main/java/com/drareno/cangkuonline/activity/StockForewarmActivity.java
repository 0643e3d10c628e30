/*
 * Shows the stock warning list: the activity builds a JSON query from the search text, the chosen
 * warehouse and the two warning checkboxes, and posts it to the stock warning endpoint. It turns
 * the returned rows into product root nodes holding their warning items for a node adapter.
 * Pull-to-refresh, load-more and every filter change go through initData, which shares the
 * pageindex counter with the response handler. Search text and warehouse come back from picker
 * activities through onActivityResult, which then reloads from the first page.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.Node.StockForewarmRootNode;
import com.drareno.cangkuonline.adapter.StockForewarmNodeAdapter;
import com.drareno.cangkuonline.entity.StockForewarmItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 库存预警信息列表
 */
public class StockForewarmActivity extends BaseActivity {
    /**
     * Request codes for the warehouse picker and the search screen; onActivityResult uses them to
     * tell the two results apart.
     */
    private static final int REQUEST_CK = 2;
    private static final int REQUEST_SEARCH = 1;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.delete_icon)
    ImageView deleteIcon;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.layout_search_edit)
    LinearLayout layoutSearchEdit;
    @BindView(R.id.layout_search_img)
    LinearLayout layoutSearchImg;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.ck_understock)
    CheckBox ckUnderstock;
    @BindView(R.id.ck_abovestock)
    CheckBox ckAbovestock;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_choseCk)
    TextView tvChoseCk;

    /**
     * Set up in init(), which onCreate calls before the first initData, so responses always find
     * an adapter.
     */
    private StockForewarmNodeAdapter nodeAdapter;
    // 每页20个
    private final static int PAGESIZE = 20;
    // 第一页
    private int pageindex = 1;

    // 当前是某个货品的预警信息
    private String hpid = "";

    /*
     *
     * init相关
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_forewarm);
        ButterKnife.bind(this);
        // hpid limits the query to one product when the caller passed it; if absent it stays null,
        // and initData then leaves the hpid key out.
        Intent intent = getIntent();
        hpid = intent.getStringExtra("hpid");
        // 已经默认仓库
        int ckid = intent.getIntExtra("ckid", -1);
        // A warehouse passed in by the caller is stored as an Integer tag before the first
        // request, so the first query already filters by it; -1 means none was passed.
        if (ckid > -1) {
            tvChoseCk.setText(intent.getStringExtra("ckmc"));
            // 设置该仓库为已选
            tvChoseCk.setTag(ckid);
        }
        setBackgroundChoseCk();
        init();

        //请求预警数据
        showLoading();
        // The checkbox listeners are attached only after this first request.
        initData(true);
        // Ticking or unticking either box changes getType(), so the list is reloaded from page
        // one.
        ckUnderstock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // 请求预警数据
                showLoading();
                initData(true);
            }
        });
        ckAbovestock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // 请求预警数据
                showLoading();
                initData(true);
            }
        });

        setBackgroundChoseCk();
    }

    /**
     * 初始化RecyclerView
     */
    public void init() {
        // A vertical list whose item spacing comes from SpaceItemDecoration(30); the empty layout
        // shows when a refresh returns no rows.
        list.setLayoutManager(new LinearLayoutManager(this));
        nodeAdapter = new StockForewarmNodeAdapter();
        list.addItemDecoration(new SpaceItemDecoration(30));
        nodeAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        nodeAdapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(nodeAdapter);
        //滚动监听：1.滚动加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps pageindex, so the request asks for the page after the rows
                // already counted.
                initData(false);
            }
        });
        //滚动监听：2.下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page one and replaces the list.
                initData(true);
            }
        });

        // Only the product name in a root node is registered for clicks; it opens that product's
        // page with its hpid as a string extra named id.
        nodeAdapter.addChildClickViewIds(R.id.tv_group_name);
        nodeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object obj = adapter.getItem(position);
                if (obj instanceof StockForewarmRootNode) {
                    StockForewarmRootNode stockForewarmRootNode = (StockForewarmRootNode) obj;
                    switch (view.getId()) {
                        case R.id.tv_group_name:
                            //点击货品名称，跳转到货品单页中
                            Intent intent = new Intent();
                            intent.putExtra("id", String.valueOf(stockForewarmRootNode.getHpid()));
                            intent.setClass(StockForewarmActivity.this, HpInfoSinglePageActivity.class);
                            StockForewarmActivity.this.startActivity(intent);
                            break;
                        default:
                            break;
                    }
                } else if (obj instanceof StockForewarmItem) {
                    // Child warning items are recognised, but no child view of theirs is handled.
                    StockForewarmItem stockForewarmItem = (StockForewarmItem) obj;
                    switch (view.getId()) {
                        default:
                            break;
                    }
                }
            }
        });
    }


    /**
     * Builds the query body and posts it. Refresh resets pageindex to 1 and clears the
     * no-more-data state so load-more can fire again. The body always holds summarytype 0, the
     * search text, the warning type and page size 20. It holds ckids only when a warehouse name is
     * shown and its tag converts to a non-zero id. The page number sent is pageindex / 20 + 1: 1
     * on refresh, 2 after 20 rows were read.
     */
    private void initData(final boolean isRefresh) {
        if (isRefresh) {
            pageindex = 1;
            refreshLayout.resetNoMoreData();
        }
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(hpid)) {
                json.put("hpid", hpid);
            }
            // 0或不传，货品模式，按货品汇总;1,按单别，单号汇总
            json.put("summarytype", 0);
            // hpcomplex,描述
            json.put("hpcomplex", editSearch.getText().toString());
            // 已选仓库
            int ckid = DataValueHelper.getDataValueInt(tvChoseCk.getTag(), 0);
            // The tag is an Integer when set from the intent and a String when set from the
            // picker; DataValueHelper turns either into an int, with 0 as the fallback.
            if (!tvChoseCk.getText().toString().equals("") && ckid != 0) {
                // 数据格式，数组型,ckids：[12,13]
                JSONArray ckids = new JSONArray();
                ckids.put(ckid);
                json.put("ckids", ckids);
            }
            // 库存预警的类型，0:低库存预警，1:高库存预警,2,低库存与高库存预警
            json.put("stockwaringtype", getType());
            // 页面索引，从1开始
            json.put("pageindex", pageindex / PAGESIZE + 1);
            // 页面大小，默认20
            json.put("pagesize", PAGESIZE);
        } catch (JSONException e) {
            // On a JSON error the request is still sent with whatever keys were put before it.
            e.printStackTrace();
        }


        // Each callback must end the refresh or load-more it serves, or the layout stays in its
        // loading state.
        OkhttpManager.postAsynTypeJson(StockForewarmActivity.this, UrlHelper.getWebUrl() + "api/App/stockwarning", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response request, int tag) {
                        // Called with a Response; the tag is shown together with the response
                        // text.
                        tips("服务器异常" + "-" + tag + ":" + request.toString());
                        hideLoading();
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        // Network failure: the exception message is shown and the current refresh
                        // or load is marked failed.
                        hideLoading();
                        tips("访问异常:" + e.getMessage());
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(String result) {
                        // The loading dialog is closed before parsing, so a parse error still
                        // leaves it hidden.
                        hideLoading();
                        try {
                            Log.v("result", result);
                            JSONObject json = new JSONObject(result);
                            // On status true, resData supplies total (shown as the row count),
                            // groupDatas (per-group totals) and rows (the warning items).
                            if (json.getBoolean("status")) {
                                JSONObject resData = json.getJSONObject("resData");
                                // 总条数
                                tvTotal.setText(getString(R.string.total_rows, DataValueHelper.getDataValueByJsonObjectInt(resData, "total", 0)));
                                Gson gson = new Gson();
                                // 获取数组，一般只需要用到total，查询每个货品或单据的信息
                                JSONArray groupDatas = resData.getJSONArray("groupDatas");
                                // 获取数组，可以用于查询具体的预警信息，跟待匹配的对象集合
                                List<BaseNode> list = new ArrayList<>();
                                // rows is read as a string and re-parsed with Gson so each element
                                // can be mapped to StockForewarmItem.
                                JsonArray jsonArrays = new JsonParser().parse(resData.getString("rows")).getAsJsonArray();
                                // 包含着货品的详细信息，按货品汇总，生成货品信息的node
                                if (jsonArrays.size() != 0) {
                                    List<BaseNode> childNode = new ArrayList<>();
                                    // The token describes a single item, not a list, because each
                                    // array element is converted on its own.
                                    Type listType = new TypeToken<StockForewarmItem>() {
                                    }.getType();
                                    String currentHpbm = "", currentGroupName = "";
                                    int currentHpid = -1;
                                    // Rows are grouped by hpbm in the order they arrive. Example:
                                    // rows with hpbm A, A, B give a root for A with two children,
                                    // then a root for B with one. A group is closed only when hpbm
                                    // changes, so rows for one product that are not next to each
                                    // other give separate roots.
                                    for (JsonElement item : jsonArrays) {
                                        // Counts rows, not pages, so this works as a running row
                                        // number starting at 1. initData turns it into a page
                                        // number. Example: after 20 rows it is 21, and 21 / 20 + 1
                                        // = 2.
                                        pageindex++;
                                        StockForewarmItem mItem = gson.fromJson(item, listType);
                                        //判断如果新的条目，已经不是上一条，说明同一个货品下的预警单据以及汇总结束
                                        if (!currentHpbm.equals("") && !currentHpbm.equals(mItem.getHpbm())) {
                                            // Closes the previous group with its own id, name and
                                            // code before the current row starts a new one.
                                            list.add(new StockForewarmRootNode(childNode, currentHpid, currentGroupName, currentHpbm, getGroupTotal(groupDatas, currentHpbm)));
                                            childNode = new ArrayList<>();
                                        }
                                        // The row goes into the group that is open now, whether
                                        // that group is new or continues.
                                        childNode.add(mItem);
                                        //条件末尾，更新
                                        currentHpbm = mItem.getHpbm();
                                        currentGroupName = mItem.getHpmc();
                                        currentHpid = mItem.getHpid();
                                    }
                                    // The last group has no following row to close it, so it is
                                    // added after the loop.
                                    list.add(new StockForewarmRootNode(childNode, currentHpid, currentGroupName, currentHpbm, getGroupTotal(groupDatas, currentHpbm)));
                                }
                                // A full page is 20 rows. A shorter page means the server has no
                                // more, so load-more is turned off.
                                if (isRefresh) {
                                    //20条为满条
                                    if (jsonArrays.size() < PAGESIZE) {
                                        //如果之前上啦时因为数据小与pagesize，已经有了加载更多没有的情况
                                        //上啦只加载更多
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishRefresh();
                                        //上啦加载，数据大于pagesize，可以随便加载
                                    }
                                    // Refresh replaces all nodes. Load-more appends, so one
                                    // product split across two pages shows as two roots.
                                    nodeAdapter.setNewInstance(list);
                                } else {
                                    // Same page-size test for load-more: fewer than 20 rows ends
                                    // further loading.
                                    if (jsonArrays.size() < PAGESIZE) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                    nodeAdapter.addData(list);
                                }
                            } else {
                                // status false: the operation is marked failed and the server's
                                // errorMsg is shown.
                                if (isRefresh) {
                                    refreshLayout.finishRefresh(false);
                                } else {
                                    refreshLayout.finishLoadMore(false);
                                }
                                tips(json.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Any missing key or malformed JSON ends up here, including a missing
                            // resData or rows.
                            tips(R.string.tip_parsing_abnormality);
                            if (isRefresh) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                }
                ,
                json.toString());
    }

    /**
     * 重新设置仓库选择背景色
     */
    private void setBackgroundChoseCk() {
        // An empty warehouse name means no filter, shown with a white background; a name gets the
        // blue outlined one.
        if (tvChoseCk.getText().toString().equals("")) {
            tvChoseCk.setBackgroundResource(R.drawable.shape_rectanglewithbigcorners_white);
        } else {
            tvChoseCk.setBackgroundResource(R.drawable.shape_rectanglewithbigcorners_light_blue_stroke_blue);
        }
    }

    /**
     * 获取type的值
     */
    private int getType() {
        // Both boxes ticked or both unticked give 2 (low and high). Only the high box gives 1;
        // only the low box gives 0.
        int type = 2;
        if (ckAbovestock.isChecked() && !ckUnderstock.isChecked()) {
            type = 1;
        } else if (ckUnderstock.isChecked() && !ckAbovestock.isChecked()) {
            type = 0;
        }
        return type;
    }

    /**
     * 每个组的单独统计值
     */
    private int getGroupTotal(JSONArray groupDatas, String key) {
        // Linear search for the entry whose groupname equals the product code. It returns 0 when
        // the array is null or empty or when nothing matches. An entry that fails to parse is
        // skipped.
        if (groupDatas != null && groupDatas.length() != 0) {
            for (int i = 0; i < groupDatas.length(); i++) {
                try {
                    if (key.equals(groupDatas.getJSONObject(i).getString("groupname"))) {
                        return groupDatas.getJSONObject(i).getInt("total");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * One handler for back, clearing the search, opening search and choosing a warehouse.
     */
    @OnClick({R.id.back, R.id.delete_icon, R.id.layout_search, R.id.tv_choseCk})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.delete_icon:
                // Clearing the search restores the search icon and reloads from page one with
                // empty hpcomplex.
                editSearch.setText("");
                deleteIcon.setVisibility(View.GONE);
                layoutSearchEdit.setVisibility(View.GONE);
                layoutSearchImg.setVisibility(View.VISIBLE);
                showLoading();
                initData(true);
                break;
            case R.id.layout_search:
                // The current text is handed to the search screen; its answer arrives in
                // onActivityResult under REQUEST_SEARCH.
                intent.putExtra("searchString", editSearch.getText().toString());
                intent.setClass(this, SearchNewActivity.class);
                StockForewarmActivity.this.startActivityForResult(intent, REQUEST_SEARCH);
                break;
            case R.id.tv_choseCk:
                intent.setClass(this, ChoseCKActivity.class);
                // isShowAll is passed to the warehouse picker; the chosen name and id come back
                // under REQUEST_CK.
                intent.putExtra("isShowAll", true);
                StockForewarmActivity.this.startActivityForResult(intent, REQUEST_CK);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SEARCH:
                // Only result code 1 counts; any other result leaves the filters and list
                // unchanged.
                if (resultCode == 1) {
                    setSeacherTextView(data.getStringExtra("searchString"));
                    showLoading();
                    initData(true);
                }
                break;
            case REQUEST_CK:
                if (resultCode == 1) {
                    tvChoseCk.setText(data.getStringExtra("ckmc"));
                    // The picker's id is stored as a String tag, which initData converts back to
                    // an int.
                    tvChoseCk.setTag(data.getStringExtra("id"));
                    setBackgroundChoseCk();
                    showLoading();
                    initData(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置查询框内容
     */
    private void setSeacherTextView(String searchString) {
        // Shows the query text and swaps the search icon for the edit row with its delete button,
        // the reverse of delete_icon.
        editSearch.setText(searchString);
        deleteIcon.setVisibility(View.VISIBLE);
        layoutSearchEdit.setVisibility(View.VISIBLE);
        layoutSearchImg.setVisibility(View.GONE);
    }
}
