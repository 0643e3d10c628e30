/*
 * Lets the user pick a stock batch for one goods item in one warehouse, hands the choice back
 * through an EventBus ObjectBatch event, and closes. Intent extras set the mode, the item, the
 * warehouse and the list position that is sent back. loadData fetches paged rows from the batch
 * query endpoint and either replaces the adapter's list or appends to it. The sort column and
 * direction are stored as tags on sortBatch, which setSortTitle and checkSort write and loadData
 * reads. Mode 1 (stock in/out) allows adding a new batch through a dialog; any other mode only
 * queries, offers the hide-expired filter and asks for rows with stock only.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.adapter.BatchListAdapter;
import com.drareno.cangkuonline.dialog.AddBatchDilaog;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.eventbusBean.ObjectBatch;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoseBatchActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.bt_del)
    ImageButton btDel;
    @BindView(R.id.sort_batch)
    TextView sortBatch;//批号以及排序
    @BindView(R.id.sort_kc)
    TextView sortKc;//库存及排序
    @BindView(R.id.sort_productDate)
    TextView sortProductDate;//生产日期以及排序
    @BindView(R.id.btAdd)
    ImageButton btAdd;
    @BindView(R.id.tv_batch)
    TextView tvBatch;//要添加的批号
    @BindView(R.id.tv_tip_add_batch)
    TextView tvTipAddBatch;
    @BindView(R.id.layout_tip_add)
    LinearLayout layoutTipAdd;
    @BindView(R.id.ck_experitionDate)
    CheckBox ckExperitionDate;
    @BindView(R.id.layout_check)
    LinearLayout layoutCheck;
    @BindView(R.id.layout_batch_null)
    LinearLayout layoutBatchNull;
    @BindView(R.id.tv_kc_batch_null)
    TextView tvKcBatchNull;
    private String ckName = "";
    private int op_type = 1;//1：出入库模式；其他：库存查询模式
    /**
     * hpid, ckid and yxq come from intent extras, each defaulting to -1. hpid and ckid are sent
     * with every query, and all three go to the add-batch dialog.
     */
    private int ckid = -1, hpid, yxq;
    private BatchListAdapter adapter;

    private final static int SORT_BATCH = 1;//按批号排序
    private final static int SORT_KC = 2;//按库存排序
    private final static int SORT_PRODUCTDATE = 3;//按生产日期排序,默认
    private static final int PAGESIZE = 20;
    private int dataPosition;//由调用界面传入的下标，随选择结果回传

    /**
     * Binding must come first because initControl and initRecyclerView attach listeners to the
     * bound views. init runs last because it starts the first load, and that load needs the
     * adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_batch);
        ButterKnife.bind(this);
        initControl();
        initRecyclerView();
        init();
    }

    /**
     * Tapping a row posts its batch code, its stock as text and dataPosition, then closes the
     * screen. Pull-to-refresh reloads from page 1, and pull-up appends the next page.
     */
    private void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BatchListAdapter(this);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BatchItem batchItem = (BatchItem) adapter.getItem(position);
                EventBus.getDefault().post(new ObjectBatch(batchItem.getBatchCode(), String.valueOf(batchItem.getStock()), dataPosition));
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout RefreshLayout) {
                loadData(false);
            }
        });

    }

    /**
     * btDel is handed to TextWithResetWatcher. Any edit of the search text hides the add-batch
     * tip, which loadData shows again only after an empty result. Toggling the hide-expired box
     * reloads from page 1.
     */
    private void initControl() {
        searchEdit.addTextChangedListener(new TextWithResetWatcher(btDel));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                layoutTipAdd.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ckExperitionDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                loadData(true);
            }
        });

    }

    /**
     * The mode decides whether the add button or the filter box is shown. setSortTitle stores
     * production date as the starting sort, descending in mode 1 and ascending otherwise, and
     * starts a load.
     */
    private void init() {
        Intent intent = getIntent();
        String titleText = intent.getStringExtra("title");
        if (titleText != null) {
            title.setText(titleText);
        }

        ckName = intent.getStringExtra("ckName");
        op_type = intent.getIntExtra("op_type", 1);
        hpid = intent.getIntExtra("hpid", -1);
        ckid = intent.getIntExtra("ckid", -1);
        yxq = intent.getIntExtra("yxq", -1);
        dataPosition = intent.getIntExtra("position", -1);

        if (1 == op_type) {//出入库模式，允许添加批号，没有筛选过期的框框
            btAdd.setVisibility(View.VISIBLE);
            layoutCheck.setVisibility(View.GONE);
            setSortTitle(SORT_PRODUCTDATE, false);
        } else {//库存查询模式只能查询相关批号
            btAdd.setVisibility(View.GONE);
            layoutCheck.setVisibility(View.VISIBLE);
            setSortTitle(SORT_PRODUCTDATE, true);
        }
        // Each callback in loadData calls hideLoading, which undoes this.
        showLoading();
        loadData(true);
    }

    /**
     * isInit true means start over: the list is cleared at once and page 1 is requested. false
     * asks for the page after the rows already shown. Each handled outcome ends the matching
     * refresh or load-more animation, and passing false marks a failure.
     */
    private void loadData(boolean isInit) {
        if (isInit) {
            adapter.setNewInstance(new ArrayList<>());
        }
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Item/queryhpbatchinfo", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errorCode) {
                tips("服务器异常-" + errorCode + ":" + request.toString());
                hideLoading();
                if (isInit) {
                    refreshLayout.finishRefresh(false);//传入false表示刷新失败
                } else {
                    refreshLayout.finishLoadMore(false);//传入false表示加载失败
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + request.toString());
                if (isInit) {
                    refreshLayout.finishRefresh(false);//传入false表示刷新失败
                } else {
                    refreshLayout.finishLoadMore(false);//传入false表示加载失败
                }
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                try {
                    Log.v("result", result);
                    JSONObject jsonObject = new JSONObject(result);
                    // A false status carries errorMsg instead of resData.
                    if (jsonObject.getBoolean("status")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("resData");
                        // resData.data.stock is the stock held without any batch. A missing value
                        // counts as 0.0, which hides the no-batch row.
                        double stock = DataValueHelper.getDataValueByJsonObjectDouble(jsonObjectData.getJSONObject("data"), "stock", 0.0);
                        if (DecimalsHelper.compare(String.valueOf(stock), "0") > 0) {
                            //无批号部分有库存时显示无批号项
                            layoutBatchNull.setVisibility(View.VISIBLE);
                            tvKcBatchNull.setText(DecimalsHelper.subZeroAndDot(String.valueOf(stock)));
                        } else {
                            layoutBatchNull.setVisibility(View.GONE);
                        }
                        Gson gson = new Gson();
                        // rows is a JSON array in string form; each element is mapped to a
                        // BatchItem with Gson.
                        JsonArray array = new JsonParser().parse(jsonObjectData.getString("rows")).getAsJsonArray();
                        List<BatchItem> batchItems = new ArrayList<>();
                        for (JsonElement jsonElement : array) {
                            BatchItem batchItem = gson.fromJson(jsonElement, new TypeToken<BatchItem>() {
                            }.getType());
                            batchItems.add(batchItem);
                        }
                        // For example, 7 rows on page 1 switch load-more off, while 20 rows leave
                        // it on.
                        if (isInit) {
                            if (array.size() < PAGESIZE) {//如果已经小于每页的条数，说明没数据了
                                //加载完成
                                refreshLayout.finishRefresh();
                                //将不会再次触发加载更多事件
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            adapter.setNewInstance(batchItems);
                            //出入库界面且无该批次的数据
                            if (op_type == 1 && batchItems.isEmpty() && !TextUtils.isEmpty(searchEdit.getText().toString())) {
                                layoutTipAdd.setVisibility(View.VISIBLE);
                                tvBatch.setText(searchEdit.getText().toString());
                            } else {
                                layoutTipAdd.setVisibility(View.GONE);
                            }
                        } else {
                            // Pages after the first follow the same rule: a short page ends
                            // paging.
                            if (array.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            // Appends to the rows already shown instead of replacing them.
                            adapter.addData(batchItems);
                        }
                    } else {//请求有异常
                        tips(jsonObject.getString("errorMsg"));
                        if (isInit) {
                            refreshLayout.finishRefresh(false);//传入false表示刷新失败
                        } else {
                            refreshLayout.finishLoadMore(false);//传入false表示加载失败
                        }
                    }
                } catch (JSONException e) {
                    // Malformed text and missing keys such as status, resData or rows both end up
                    // here.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                    if (isInit) {
                        refreshLayout.finishRefresh(false);//传入false表示刷新失败
                    } else {
                        refreshLayout.finishLoadMore(false);//传入false表示加载失败
                    }
                }
            }
        }, new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()), new OkhttpManager.Param("pagesize", PAGESIZE),
                new OkhttpManager.Param("ckid", ckid), new OkhttpManager.Param("hpid", hpid),
                new OkhttpManager.Param("sortfiled", getSortType(DataValueHelper.getDataValueInt(sortBatch.getTag(R.id.sortType), SORT_PRODUCTDATE))),
                new OkhttpManager.Param("sortrule", DataValueHelper.getDataValueBoolean(sortBatch.getTag(R.id.isAsc), false) ? "ascending" : "descending"),
                new OkhttpManager.Param("batchno", searchEdit.getText().toString().trim()), new OkhttpManager.Param("isShowClose", false),
                new OkhttpManager.Param("isNoShowExpired", ckExperitionDate.isChecked()),//过期
                new OkhttpManager.Param("isOnlyShowStock", op_type != 1));//非0库存

    }

    /**
     * Derives the next page number from the count of rows already in the adapter; an empty list
     * gives page 1. Example with PAGESIZE 20: 20 rows give 1 + 21/20 + 0 = 2, and 40 rows give 1 +
     * 41/20 + 0 = 3.
     */
    private int getPageNum() {
        int size = adapter.getData() == null ? 0 : adapter.getData().size();
        if (size > 0) {
            return 1 + (size + 1) / PAGESIZE + (size % PAGESIZE > 0 ? 1 : 0);
        }
        return 1;
    }

    /**
     * sortType,1:批号 2：库存 3：生产日期
     */
    private void checkSort(int sortType) {
        // Tapping the active column flips its direction, and tapping another column starts that
        // column descending. Example: with stock descending, tapping stock gives stock ascending,
        // and then tapping batch gives batch descending.
        int selSort = DataValueHelper.getDataValueInt(sortBatch.getTag(R.id.sortType), -1);
        boolean isAsc = DataValueHelper.getDataValueBoolean(sortBatch.getTag(R.id.isAsc), false);
        setSortTitle(sortType, selSort == sortType ? !isAsc : false);
    }

    /**
     * Puts the up or down arrow on the chosen column only and the neutral icon on the other two.
     * It then stores the choice as tags on sortBatch, which loadData reads, so the tags must be
     * set before loadData(true) runs. A sortType outside 1 to 3 leaves the icons unchanged but is
     * still stored.
     */
    private void setSortTitle(int sortType, boolean isAsc) {
        Drawable drawableUp = getResources().getDrawable(isAsc ? R.mipmap.icon_sort_up : R.mipmap.icon_sort_down);
        Drawable drawableNull = getResources().getDrawable(R.mipmap.icon_sort_none);
        switch (sortType) {
            case SORT_BATCH:
                //批号排序有升序和降序两种,默认降序
                sortBatch.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
                sortKc.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableNull, null);
                sortProductDate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableNull, null);
                break;
            case SORT_KC:
                //库存排序有升序和降序两种,默认降序
                sortBatch.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableNull, null);
                sortKc.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
                sortProductDate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableNull, null);
                break;
            case SORT_PRODUCTDATE:
                //生产日期排序有升序和降序两种
                sortBatch.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableNull, null);
                sortKc.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableNull, null);
                sortProductDate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
                break;

        }
        sortBatch.setTag(R.id.isAsc, isAsc);//存储是否为升序
        sortBatch.setTag(R.id.sortType, sortType);
        loadData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 is handled. The code in the tm extra becomes the
        // search text, and the list reloads from page 1.
        if (requestCode == 1 && resultCode == 1) {
            searchEdit.setText(data.getStringExtra("tm"));
            loadData(true);
        }
    }

    @OnClick({R.id.bt_search, R.id.bt_del, R.id.btAdd, R.id.tv_tip_add_batch, R.id.back, R.id.sort_batch, R.id.sort_kc, R.id.sort_productDate, R.id.layout_batch_null})
    public void onClick(View view) {
        // Clicks bound with @OnClick arrive here and are routed by view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_search:
                // Searching clears the hide-expired filter before loading page 1.
                ckExperitionDate.setChecked(false);
                loadData(true);
                break;
            case R.id.sort_batch:
                checkSort(SORT_BATCH);
                break;
            case R.id.sort_productDate:
                checkSort(SORT_PRODUCTDATE);
                break;
            case R.id.sort_kc:
                checkSort(SORT_KC);
                break;
            case R.id.layout_batch_null:
                // Picking the no-batch row sends the batch_null string as the code, along with the
                // stock text shown in that row.
                EventBus.getDefault().post(new ObjectBatch(getResources().getString(R.string.batch_null), tvKcBatchNull.getText().toString(), dataPosition));
                finish();
                break;
            case R.id.btAdd:
            case R.id.tv_tip_add_batch:
                // The dialog starts with the trimmed search text. On save, the new batch code and
                // the entered number are posted with dataPosition, the same way a list pick is,
                // and the screen closes.
                AddBatchDilaog dialog = new AddBatchDilaog(mContext, searchEdit.getText().toString().trim(), hpid, ckid, yxq, null, R.style.yuanjiao_activity);
                dialog.setOnSaveListener(new AddBatchDilaog.OnSaveListener() {
                    @Override
                    public void onSave(String batchName, String batchCode, String productData, double num) {
                        EventBus.getDefault().post(new ObjectBatch(batchCode, String.valueOf(num), dataPosition));
                        finish();
                    }
                });
                // Back presses and outside touches will not dismiss the dialog.
                dialog.setCancelable(false);
                dialog.show();
                //隐藏批次添加时的初始数量录入
                dialog.hideNumLayout();
                break;
            case R.id.bt_del:
                // Clearing the text fires the watchers, which hide the add tip. The list is
                // emptied without a reload.
                searchEdit.setText("");
                adapter.setNewInstance(new ArrayList<>());
                break;
        }
    }

    /**
     * 排序类型对应的排序字段名
     */
    private String getSortType(int sortType) {
        switch (sortType) {
            case SORT_BATCH:
                return "batchCode";
            case SORT_KC:
                return "stock";
            case SORT_PRODUCTDATE:
                return "productTime";
        }
        return "";
    }

}
