/*
 * Lists storage locations page by page from the server and lets the user pick one. A pick is
 * posted on the EventBus as an ObjectKw carrying the caller's position, and then the screen
 * closes. onCreate binds the views, wires the listeners, reads the intent extras and starts the
 * first load, so every later load sees the filters the intent set. Every reload goes through
 * loadData: passing true clears the list and asks for page 1, while passing false appends the page
 * that getPageNum computes. The search text, the stock checkbox and the sort tags kept on
 * titleName are read again at each request, so changing any of them and reloading is enough to
 * refilter.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.KwListAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.eventbusBean.ObjectKw;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择库位页面
 */
public class ChoseKwActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_reset)
    TextView btReset;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.bt_del)
    ImageButton btDel;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * When checked, requests send isshowkcsl as true, and any toggle reloads from page 1.
     */
    @BindView(R.id.ck_onlystock)
    CheckBox ckOnlystock;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.btSearchScan)
    ImageButton btSearchScan;
    /**
     * Besides its header text, titleName carries the sort state for all three header columns in
     * its R.id.sortType and R.id.isAsc tags.
     */
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_kc)
    TextView titleKc;
    @BindView(R.id.title_time)
    TextView titleTime;


    private KwListAdapter adapter;
    private String ckName = "";
    /**
     * Sent as direction, and 1 when the intent has no op_type.
     */
    private int op_type = 1;//出入库类型
    /**
     * Sent as hpid, and -1 when the intent lacks it.
     */
    private int hpid;//产品ID
    /**
     * Sent as ckid, and stays -1 when the intent lacks it.
     */
    private int ckid = -1;//仓库ID
    private int dataPosition;//调用方传入的位置，随选择结果一起通过EventBus回传
    /**
     * Rows asked for per request; a page shorter than this is taken as the last one.
     */
    private static final int PAGESIZE = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_kw);
        ButterKnife.bind(this);
        // initControl runs before init, so the checkbox listener is already live when init changes
        // the checkbox.
        initControl();
        // The adapter must exist before init, which may remove its click listener and then calls
        // loadData to fill it.
        initRecyclerView();
        init();
    }


    /**
     * 更新listview
     */
    private void initRecyclerView() {

        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new SpaceItemDecoration(2));
        adapter = new KwListAdapter(this);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KwItem item = (KwItem) adapter.getItem(position);
                // currNum is passed as a string, and dataPosition lets the receiver match the
                // result to the row that opened this screen.
                EventBus.getDefault().post(new ObjectKw(item.getName(), String.valueOf(item.getCurrNum()), dataPosition));
                finish();
            }
        });

        // Pull-to-refresh restarts at page 1, and load-more appends the next page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
    }

    private void initControl() {
        // The watcher is given btDel, the button that empties the search box.
        searchEdit.addTextChangedListener(new TextWithResetWatcher(btDel));
        ckOnlystock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The checked state is sent as isshowkcsl, so the result set changes and paging
                // must restart at page 1.
                loadData(true);
            }
        });
    }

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
        dataPosition = intent.getIntExtra("position", -1);
        // Removing the item click listener means taps on rows post nothing, and forcing the
        // checkbox on and hiding it keeps the stock filter fixed. If the box was unchecked,
        // setChecked fires the listener from initControl, which starts a load before the one
        // below.
        if (intent.getBooleanExtra("isOnlyShow", false)) {//为true说明不要设置库位的，只做展示用
            btReset.setVisibility(View.GONE);
            list.setOnClickListener(null);
            adapter.setOnItemClickListener(null);
            ckOnlystock.setChecked(true);
            ckOnlystock.setVisibility(View.GONE);
        } else {
            btReset.setVisibility(View.VISIBLE);
        }

        // Each callback in loadData calls hideLoading, whichever way the request ends.
        showLoading();
        loadData(true);
    }

    private void loadData(final boolean isInit) {
        // A fresh search empties the list at once, so rows from the old query aren't shown while
        // the request is pending.
        if (isInit) {
            adapter.setNewInstance(new ArrayList<KwItem>());
        }

        // Posts the filters below to api/Kw/querykwinfo. Every callback path ends either the
        // refresh or the load-more that matches isInit, passing false on failure, so the pull
        // header or footer is always released.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() +
                        "api/Kw/querykwinfo",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int intcode) {
                        ChoseKwActivity.this.tips("服务器异常-" + intcode + ":" + response.toString());
                        hideLoading();
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        ChoseKwActivity.this.tips("访问异常:" + request.toString());
                        if (isInit) {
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
                            // Expected reply: a status boolean, then on success a resData object
                            // holding rows, otherwise errorMsg. A missing key throws JSONException
                            // and lands in the catch below.
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("status")) {
                                JSONObject resData = jsonObject.getJSONObject("resData");
                                Gson gson = new Gson();
                                // getString turns the rows array into JSON text, which Gson's
                                // parser reads back so each row can be mapped to a KwItem.
                                JsonArray rows = new JsonParser().parse(resData.getString("rows")).getAsJsonArray();
                                List<KwItem> kwItems = new ArrayList<>();
                                for (JsonElement row : rows) {
                                    KwItem kwItem = gson.fromJson(row, new TypeToken<KwItem>() {
                                    }.getType());
                                    kwItems.add(kwItem);
                                }
                                if (isInit) {
                                    // Fewer rows than PAGESIZE marks the last page. For example,
                                    // 13 rows ends the refresh and stops further load-more events,
                                    // while exactly 20 leaves load-more enabled.
                                    if (rows.size() < PAGESIZE) {
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }
                                    // setNewInstance replaces the whole list, whereas addData in
                                    // the other branch appends to it.
                                    adapter.setNewInstance(kwItems);
                                } else {
                                    if (rows.size() < PAGESIZE) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                    adapter.addData(kwItems);
                                }
                            } else {
                                // The server rejected the query: its message is shown and the
                                // pending animation is ended as failed.
                                ChoseKwActivity.this.tips(jsonObject.getString("errorMsg"));
                                if (isInit) {
                                    refreshLayout.finishRefresh(false);
                                } else {
                                    refreshLayout.finishLoadMore(false);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ChoseKwActivity.this.tips(R.string.tip_parsing_abnormality);
                            if (isInit) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                }, new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE),//代表每页返回的数量
                new OkhttpManager.Param("ckid", ckid),//能出现的仓库位置ID
                new OkhttpManager.Param("hpid", hpid),//产品id
                new OkhttpManager.Param("direction", op_type),//出入库方向
                new OkhttpManager.Param("kwname", searchEdit.getText().toString().trim()),
                new OkhttpManager.Param("isCompleteMatch", false),
                new OkhttpManager.Param("isShowClose", false),
                new OkhttpManager.Param("sortfiled", getSortType(DataValueHelper.getDataValueInt(titleName.getTag(R.id.sortType), -1))),
                new OkhttpManager.Param("sortrule", titleName.getTag(R.id.isAsc) == null ? "" : DataValueHelper.getDataValueBoolean(titleName.getTag(R.id.isAsc), false) ? "ascending" : "descending"),
                new OkhttpManager.Param("isshowkcsl", ckOnlystock.isChecked())
                );
    }

    /**
     * 根据列表数据计算当前第几页，每页20个
     */
    private int getPageNum() {
        // A null data list counts as empty. With 20 rows, (21/20)+1 = 2 and the remainder is 0, so
        // page 2 is requested; with 40 rows the result is 3. A count that is not a multiple of
        // PAGESIZE adds one more through the remainder check.
        int size = adapter.getData() == null ? 0 : adapter.getData().size();
        if (size > 0) {
            int pagenum = ((size + 1) / PAGESIZE) + 1;
            pagenum += (size % PAGESIZE) > 0 ? 1 : 0;
            return pagenum;
        } else {
            return 1;
        }

    }

    /**
     * Every toolbar and header click arrives here through the ids listed in the annotation.
     */
    @OnClick({R.id.back, R.id.bt_reset, R.id.bt_del, R.id.bt_search, R.id.btSearchScan, R.id.title_name, R.id.title_kc, R.id.title_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_reset:
                // Unlike a row pick, this posts empty name and quantity strings for dataPosition,
                // so the receiver gets no location.
                EventBus.getDefault().post(new ObjectKw("", "", dataPosition));
                ChoseKwActivity.this.finish();
                break;
            case R.id.bt_del:
                // The list is emptied without a new request; the next search or refresh fills it
                // again.
                searchEdit.setText("");
                adapter.setNewInstance(new ArrayList<KwItem>());
                break;
            case R.id.btSearchScan:
                Intent intent = new Intent();
                intent.setClass(this, CustomScanNewActivity.class);
                // Request code 1 is the one handled in onActivityResult.
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, 1);
                break;
            case R.id.bt_search:
                loadData(true);
                break;
            case R.id.title_name:
                sortTitle(1);
                break;
            case R.id.title_kc:
                sortTitle(2);
                break;
            case R.id.title_time:
                sortTitle(3);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1:
                // The scanner reports success with result code 1 and puts the scanned code in the
                // tm extra. That code becomes the search text, and a page-1 search runs.
                if (resultCode == 1) {
                    searchEdit.setText(intent.getStringExtra("tm"));
                    loadData(true);
                }
                break;
        }
    }

    /**
     * @param sortType 1-按名称 2-按库存 3-按时间 
     */
    private void sortTitle(int sortType) {
        //假如已经是按该项排序
        int sorttype = DataValueHelper.getDataValueInt(titleName.getTag(R.id.sortType), -1);
        boolean isAsc = DataValueHelper.getDataValueBoolean(titleName.getTag(R.id.isAsc), false);
        // A tap on the column already sorted flips its direction, while any other column starts
        // descending. Example: on the first tap on name, the stored type -1 is not 1, so curAsc is
        // false, the down icon shows and sortrule is descending. On the second tap, the stored
        // false flips to true, giving the up icon and ascending.
        boolean curAsc = false;
        if (sorttype == sortType) {
            curAsc = !isAsc;
        }

        // The chosen column gets the up or down icon, and the other two get the neutral one.
        Drawable drawableAsc = getResources().getDrawable(curAsc ? R.mipmap.icon_sort_up : R.mipmap.icon_sort_down);
        final Drawable drawableNone = getResources().getDrawable(R.mipmap.icon_sort_none);

        switch (sortType) {
            case 1:
                titleName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableAsc, null);
                titleKc.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableNone, null);
                titleTime.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableNone, null);
                break;
            case 2:
                titleName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableNone, null);
                titleKc.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableAsc, null);
                titleTime.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableNone, null);
                break;
            case 3:
                titleName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableNone, null);
                titleKc.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableNone, null);
                titleTime.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableAsc, null);
                break;
        }
        // State for all columns lives in titleName's tags, and loadData reads it back when it
        // builds sortfiled and sortrule.
        titleName.setTag(R.id.isAsc, curAsc);
        titleName.setTag(R.id.sortType, sortType);
        loadData(true);

    }

    /**
     * Maps the column code to the server's sort field; -1 or any other value gives an empty
     * string, meaning no sort field.
     */
    private String getSortType(int sortType) {
        String sortFiled = "";
        switch (sortType) {
            case 1:
                sortFiled = "name";
                break;
            case 2:
                sortFiled = "currNum";
                break;
            case 3:
                sortFiled = "time";
                break;
        }
        return sortFiled;
    }
}
