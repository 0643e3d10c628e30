/*
 * Shows a paged, sortable, filterable list of items fetched from the server's item query endpoint,
 * from which the user picks one replacement item. When a row's replace button is tapped, the
 * choice goes back to the caller in two ways: an EventBus event and an activity result. Search
 * keyword, category, filter values and the stock-only flag live in view state: texts, and tags on
 * spLb and btSift. Sort direction is kept in the tags of the two sort buttons. Every change to
 * these ends in initData, which clears the list and requests page 1; pull-up loading appends later
 * pages through loadData.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.adapter.ChoseHpReplaceAdapter;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectTopurchaseReplace;
import com.drareno.cangkuonline.helper.CodeHelper;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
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
 * 代替商品选择页面
 */
public class ChoseHpReplaceActivity extends BaseActivity {
    /**
     * Tab IDs accepted by setBtn_Order; the chosen one is also stored in sorttype and sent to the
     * server as the sort type.
     */
    private static final int ORDER_ADDTIME = 1;
    private static final int ORDER_HPBM = 2;
    /**
     * Rows requested per call; a reply with fewer rows than this marks the end of the list, and
     * getPageNum derives the next page number from it.
     */
    private static final int PAGESIZE = 10;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult, which only accepts a
     * child's result when its resultCode is 1.
     */
    private static final int REQUEST_LB = 2;
    private static final int REQUEST_SEARCH = 3;
    private static final int REQUEST_FILTER = 4;//筛选界面

    @BindView(R.id.back)
    TextView back;//返回
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;//点击搜索
    /**
     * Besides opening the filter screen, btSift keeps every filter value as a keyed tag (sccs,
     * hpmc, ggxh, hpbm, hptm, isCkkc); loadData reads them and the filter screen is pre-filled
     * from them.
     */
    @BindView(R.id.bt_sift)
    LinearLayout btSift;//筛选
    /**
     * Its tag holds the category index returned by the category screen, which loadData reads back
     * through DocumentHelper.getIdFromTextView.
     */
    @BindView(R.id.sp_lb)
    TextView spLb;//物品类别
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The tag of this button holds the current add-time direction (0 inactive, 1 ascending, 2
     * descending); onClick reads it and setBtn_Order rewrites it.
     */
    @BindView(R.id.bt_addtime)
    LinearLayout btAddtime;
    /**
     * Same tag scheme as btAddtime, for the item-code sort; setBtn_Order sets it to 0 whenever the
     * add-time sort is chosen.
     */
    @BindView(R.id.bt_hpbm)
    LinearLayout btHpbm;
    @BindView(R.id.ck_onlystock)
    CheckBox ckOnlystock;//仅有库存
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;//添加时间
    @BindView(R.id.img_arrow_addtime)
    ImageView imgArrowAddtime;//添加时间排序倒序
    @BindView(R.id.img_arrow_addtime_up)
    ImageView imgArrowAddtimeUp;//添加时间排序正序
    @BindView(R.id.tv_hpbm)
    TextView tvHpbm;//商品编码
    @BindView(R.id.img_arrow_hpbm)
    ImageView imgArrowHpbm;//商品编码排序倒序
    @BindView(R.id.img_arrow_hpbm_up)
    ImageView imgArrowHpbmUp;//商品编码排序正序
    @BindView(R.id.layout_search_img)
    LinearLayout layoutSearchImg;//显示搜索的layout
    @BindView(R.id.edit_search)
    TextView editSearch;//搜索关键词
    @BindView(R.id.delete_icon)
    ImageView deleteIcon;//清除关键字
    @BindView(R.id.layout_search_edit)
    LinearLayout layoutSearchEdit;//搜索框

    /**
     * Filled with the server-reported total row count after each successful response, not with the
     * number of rows loaded so far.
     */
    @BindView(R.id.tv_total)
    TextView tvTotal;//总计

    /**
     * hpid, isReplace and dirc are only handed to the adapter constructor in initRecleView, so
     * they must be read from the intent before that call.
     */
    private int hpid;//当前商品ID
    /**
     * Echoed back unchanged in both the EventBus event and the result intent, so the caller can
     * tell which document line to replace.
     */
    private int id;//单据上的ID
    private ChoseHpReplaceAdapter adapter;//商品列表适配器
    private EmptyView emptyView;
    /**
     * Stays -1 when the intent has no "ckId"; loadData then omits the ckid parameter.
     */
    private int ckid = -1;//仓库id
    /**
     * Overwritten by setBtn_Order before every load and sent as the "dirction" parameter.
     */
    private int dirction = 2;//排序方向 1：正序；2：倒序
    private int sorttype = 1;//排序类型 1：添加时间；2：商品编码
    /**
     * Sent to the server under the parameter name "direc".
     */
    private int documentType = 1;
    private boolean isReplace = true;//是否是代替商品 ，否则是相关商品
    private int dirc;//替补类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_hp_replace);
        ButterKnife.bind(this);

        // Intent extras with defaults: -1 for ckId, id and hpid, 1 for dirc and documentType, true
        // for isReplace.
        Intent intent = getIntent();
        ckid = intent.getIntExtra("ckId", -1);//仓库id （可能没有）
        id = intent.getIntExtra("id", -1);//单据上的主键ID
        hpid = intent.getIntExtra("hpid", -1);//商品ID
        dirc = intent.getIntExtra("dirc", 1);
        isReplace = intent.getBooleanExtra("isReplace", true);
        documentType = intent.getIntExtra("documentType", 1);
        // Checking stock-only stores 1 in btSift's isCkkc tag (0 when unchecked), enlarges and
        // bolds the label to mark it active, and reloads from page 1. loadData then adds the ckkc
        // parameter.
        ckOnlystock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ckOnlystock.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ckOnlystock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    btSift.setTag(R.id.isCkkc, 1);
                } else {
                    ckOnlystock.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    ckOnlystock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    btSift.setTag(R.id.isCkkc, 0);
                }
                initData();
            }
        });
        // This must run before setBtn_Order below, because setBtn_Order calls initData, which uses
        // emptyView and adapter.
        initRecleView();
        // setBtn_Order(ORDER_ADDTIME, 0) rewrites both tags anyway (add time to 2, item code to
        // 0), so the first load is add time, descending.
        btAddtime.setTag(2);
        btHpbm.setTag(0);
        // The loading indicator is hidden by whichever callback of the first request runs.
        showLoading();
        setBtn_Order(ORDER_ADDTIME, 0);
    }

    /**
     * Builds the empty view and adapter and wires the list's callbacks: pull-to-refresh reloads
     * page 1, pull-up fetches the next page, and the row replace button returns the chosen item.
     */
    private void initRecleView() {
        emptyView = new EmptyView(this);
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoseHpReplaceAdapter(this, hpid, isReplace, dirc);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // isInit false, so loadData asks for getPageNum() and appends the rows.
                loadData(false, false);
            }
        });
        // Only bt_replace is registered, so the child-click listener fires for no other view in a
        // row.
        adapter.addChildClickViewIds(R.id.bt_replace);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Debounce: a second tap within ButtonUtils' window is ignored, so the item is not
                // posted and returned twice.
                if (ButtonUtils.isFastDoubleClick()) {//防止快速点击
                    return;
                }
                HpListItem item = (HpListItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.bt_replace:
                        //告知采购单界面：所选的一条
                        EventBus.getDefault().post(new ObjectTopurchaseReplace(id, item));
                        Intent intent = new Intent();
                        intent.putExtra("data", new Gson().toJson(item));
                        intent.putExtra("id", id);//传主键ID给替换商品采购单
                        setResult(1, intent);
                        finish();
                        break;
                }

            }
        });
        // Plain row taps only pass through the debounce check and trigger no action.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtils.isFastDoubleClick()) {//防止快速点击
                    return;
                }
            }
        });
        list.setAdapter(adapter);
    }

    @OnClick({R.id.back, R.id.layout_search, R.id.bt_sift, R.id.sp_lb, R.id.bt_hpbm, R.id.bt_addtime, R.id.delete_icon})
    public void onClick(View view) {

        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.layout_search://点击搜索
                // The search screen returns its keyword under "searchString" with result code 1.
                mIntent.setClass(getApplicationContext(), SearchNewActivity.class);
                startActivityForResult(mIntent, REQUEST_SEARCH);
                break;
            case R.id.bt_sift://筛选
                mIntent.setClass(this, HpFilterActivity.class);
                // Passes the current filter values so the filter screen opens pre-filled; an unset
                // tag is sent as "" (or 0 for isCkkc).
                mIntent.putExtra("sccs", DataValueHelper.getDataValue(btSift.getTag(R.id.sccs), ""));
                mIntent.putExtra("hpmc", DataValueHelper.getDataValue(btSift.getTag(R.id.hpmc), ""));
                mIntent.putExtra("ggxh", DataValueHelper.getDataValue(btSift.getTag(R.id.ggxh), ""));
                mIntent.putExtra("hpbm", DataValueHelper.getDataValue(btSift.getTag(R.id.hpbm), ""));
                mIntent.putExtra("hptm", DataValueHelper.getDataValue(btSift.getTag(R.id.hptm), ""));
                mIntent.putExtra("isCkkc", DataValueHelper.getDataValueInt(btSift.getTag(R.id.isCkkc), 0));
                startActivityForResult(mIntent, REQUEST_FILTER);
                break;
            case R.id.sp_lb://商品类别
                mIntent.setClass(this, ChoseHplbActivity.class);
                startActivityForResult(mIntent, REQUEST_LB);
                break;
            case R.id.bt_hpbm://按商品编码排序
                // The tag holds the current direction, and setBtn_Order flips it. For example, tag
                // 2 (descending) gives ascending; tag 0 or 1 gives descending. A null or
                // non-numeric tag falls back to 0, so the result is descending.
                Object hpbmOrder = btHpbm.getTag();
                try {
                    setBtn_Order(ORDER_HPBM, hpbmOrder == null ? 0 : Integer.parseInt(hpbmOrder.toString()));
                } catch (Exception e) {
                    setBtn_Order(ORDER_HPBM, 0);
                }
                break;
            case R.id.bt_addtime://按添加时间排序
                Object addtimeOrder = btAddtime.getTag();
                try {
                    setBtn_Order(ORDER_ADDTIME, addtimeOrder == null ? 0 : Integer.parseInt(addtimeOrder.toString()));
                } catch (Exception e) {
                    setBtn_Order(ORDER_ADDTIME, 0);
                }
                break;
            case R.id.delete_icon://删除关键字
                // Clearing the keyword hides the keyword bar, shows the search image again, and
                // reloads page 1 without the hpcompplex parameter.
                editSearch.setText("");
                deleteIcon.setVisibility(View.GONE);
                layoutSearchEdit.setVisibility(View.GONE);
                layoutSearchImg.setVisibility(View.VISIBLE);
                initData();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LB:
                // Only result code 1 is accepted; data is read without a null check, so a child
                // returning 1 must supply an intent.
                if (resultCode == 1) {
                    spLb.setText(data.getStringExtra("lb"));
                    // The category index is kept on the tag and sent as LBIndex in later loads.
                    spLb.setTag(data.getStringExtra("index"));
                    initData();
                }
                break;
            case REQUEST_SEARCH:
                if (resultCode == 1) {
                    String key = data.getStringExtra("searchString");
                    // The keyword is held only in editSearch's text, which loadData sends as
                    // hpcompplex.
                    setSeacherTextView(key);
                    showLoading();
                    initData();
                }
                break;
            case REQUEST_FILTER://筛选条件
                if (resultCode == 1) {
                    btSift.setTag(R.id.sccs, data.getStringExtra("sccs"));
                    btSift.setTag(R.id.hpmc, data.getStringExtra("hpmc"));
                    btSift.setTag(R.id.ggxh, data.getStringExtra("ggxh"));
                    btSift.setTag(R.id.hpbm, data.getStringExtra("hpbm"));
                    btSift.setTag(R.id.hptm, data.getStringExtra("hptm"));
                    // A stock-only flag from the filter screen replaces the tag the checkbox set,
                    // but the checkbox itself is not updated here.
                    btSift.setTag(R.id.isCkkc, data.getIntExtra("isCkkc", 0));
                    showLoading();
                    initData();
                }
                break;
        }

    }

    /**
     * Puts the keyword into the search bar and swaps the search image for the keyword view with
     * its clear icon.
     */
    private void setSeacherTextView(String key) {
        editSearch.setText(key);
        deleteIcon.setVisibility(View.VISIBLE);
        layoutSearchEdit.setVisibility(View.VISIBLE);
        layoutSearchImg.setVisibility(View.GONE);
    }

    /**
     * Every change of criteria goes through here: empty the list and show the loading state before
     * loadData fetches page 1, so old rows never mix with new results.
     */
    private void initData() {
        //刷新数据，显示加载图标
        emptyView.show(true);
        adapter.setNewInstance(new ArrayList<HpListItem>());
        loadData(true, false);
    }

    /**
     * 加载数据
     */
    private void loadData(boolean isInit, boolean isScan) {
        // A previous short page may have set no-more-data; a fresh load clears it so pull-up
        // loading works again.
        if (isInit) {
            refreshLayout.setNoMoreData(false);
        }
        List<OkhttpManager.Param> params = new ArrayList<>();
        params.add(new OkhttpManager.Param("SerId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, "")));
        params.add(new OkhttpManager.Param("LoginFlag", MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.LOGIN_FLAG, 1)));
        params.add(new OkhttpManager.Param("pagesize", PAGESIZE));
        // Page 1 for a fresh load or a scan lookup, otherwise the next page derived from the rows
        // already shown.
        params.add(new OkhttpManager.Param("page", isInit || isScan ? 1 : getPageNum()));
        params.add(new OkhttpManager.Param("dirction", dirction));
        params.add(new OkhttpManager.Param("sorttype", sorttype));
        params.add(new OkhttpManager.Param("direc", documentType));
        // The stock-only parameter ckkc is sent only when the flag is non-zero.
        int isCkkc = DataValueHelper.getDataValueInt(btSift.getTag(R.id.isCkkc), 0);
        if (isCkkc != 0) {
            params.add(new OkhttpManager.Param("ckkc", isCkkc));
        }
        if (ckid > -1) {
            params.add(new OkhttpManager.Param("ckid", ckid));
        }
        // Scan lookups use query type 3, with HPTM converted by CodeHelper from the search text;
        // no category or filter values are sent. Otherwise query type 1 sends only the criteria
        // that are non-empty.
        if (isScan) {
            params.add(new OkhttpManager.Param("querytype", 3));
            String TM = CodeHelper.getRealTM(editSearch.getText().toString().trim());
            String hptm = CodeHelper.getMatchTM(this, TM);
            params.add(new OkhttpManager.Param("HPTM", hptm));
        } else {
            params.add(new OkhttpManager.Param("querytype", 1));//模糊查询
            if (!editSearch.getText().toString().equals("")) {
                params.add(new OkhttpManager.Param("hpcompplex", editSearch.getText().toString()));
            }
            if (!DocumentHelper.getIdFromTextView(spLb, "").equals("")) {//商品类别
                params.add(new OkhttpManager.Param("LBIndex", DocumentHelper.getIdFromTextView(spLb, "")));
            }
            String sccs = DataValueHelper.getDataValue(btSift.getTag(R.id.sccs), "");
            if (!TextUtils.isEmpty(sccs)) {
                params.add(new OkhttpManager.Param("SCCS", sccs));
            }
            String hpmc = DataValueHelper.getDataValue(btSift.getTag(R.id.hpmc), "");
            if (!TextUtils.isEmpty(hpmc)) {
                params.add(new OkhttpManager.Param("HPMC", hpmc));
            }
            String ggxh = DataValueHelper.getDataValue(btSift.getTag(R.id.ggxh), "");
            if (!TextUtils.isEmpty(ggxh)) {
                params.add(new OkhttpManager.Param("GGXH", ggxh));
            }
            String hpbm = DataValueHelper.getDataValue(btSift.getTag(R.id.hpbm), "");
            if (!TextUtils.isEmpty(hpbm)) {
                params.add(new OkhttpManager.Param("HPBM", hpbm));
            }
            String hptm = DataValueHelper.getDataValue(btSift.getTag(R.id.hptm), "");
            if (!TextUtils.isEmpty(hptm)) {
                params.add(new OkhttpManager.Param("HPTM", hptm));
            }
        }
        OkhttpManager.Param[] parr = CommonUtils.toParamArrary(params);
        // Posted as JSON to the item query endpoint; the callbacks below finish the refresh or
        // load-more state that matches isInit.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Item/apphpquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errCode) {
                hideLoading();
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                emptyView.showLoadFault("服务器异常-" + errCode + ":" + response.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData(true, isScan);
                    }
                });
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                emptyView.showLoadFault("服务器异常:" + request.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData(true, isScan);
                    }
                });
            }


            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    JSONObject result = new JSONObject(response);
                    // A false status shows the server's errorMsg with a retry; a missing key or
                    // malformed body throws a JSONException and shows the parse-error tip.
                    if (result.getBoolean("status")) {
                        JSONObject data = result.getJSONObject("resData");
                        int total = data.getInt("total");
                        tvTotal.setText(getString(R.string.total_rows, total));
                        Gson gson = new Gson();
                        // rows is read as a string and re-parsed with Gson's JsonParser; each
                        // element is turned into an HpListItem.
                        JsonArray array = new JsonParser().parse(data.getString("rows")).getAsJsonArray();
                        List<HpListItem> orderlistitem = new ArrayList<>();
                        for (JsonElement json : array) {
                            HpListItem lst = gson.fromJson(json, new TypeToken<HpListItem>() {
                            }.getType());
                            orderlistitem.add(lst);
                        }
                        if (isInit) {
                            // A short page ends paging. For example, 7 rows on a fresh load finish
                            // the refresh and set no-more-data, while exactly 10 rows leave
                            // load-more enabled.
                            if (array.size() < PAGESIZE) {//array为空直接跌倒这里，不调用上面
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            // A fresh load replaces the list; the empty view shows the no-items
                            // state only when zero rows came back.
                            adapter.setNewInstance(orderlistitem);
                            if (orderlistitem.isEmpty()) {
                                emptyView.showNoneHp();
                            }
                        } else {
                            if (array.size() < PAGESIZE) {//array为空直接跌倒这里，不调用上面
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            // A load-more appends the page to the rows already shown.
                            adapter.addData(orderlistitem);
                        }
                    } else {
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        emptyView.showLoadFault("加载错误," + result.getString("errorMsg"), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadData(true, isScan);
                            }
                        });
                    }
                } catch (JSONException e) {
                    // Ends the pending refresh or load-more as failed so the layout does not keep
                    // spinning.
                    e.printStackTrace();
                    if (isInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData(true, isScan);
                        }
                    });
                }
            }
        }, parr);
    }

    //获取当前页数
    private int getPageNum() {
        // The size of the adapter's current data drives the page number, so anything that changes
        // the list length changes which page is fetched next.
        int mSize = adapter.getData() == null ? 0 : adapter.getData().size();//列表长度
        if (mSize > 0) {
            // For full pages: 10 rows give (11/10)+1+0 = 2, and 20 rows give (21/10)+1+0 = 3. An
            // empty list gives page 1.
            return (mSize + 1) / PAGESIZE + 1 + ((mSize % PAGESIZE) > 0 ? 1 : 0);//listview的分页
        }
        return 1;
    }

    /**
     * @param tabID 1:添加时间，2：商品编码
     * @param type  0:无，1：正序，2：倒序
     */
    private void setBtn_Order(int tabID, int type) {
        // Both branches mirror each other: highlight the chosen tab, reset the other tab's tag to
        // 0 with both of its grey arrows visible, set sorttype, then pick the direction and reload
        // page 1.
        switch (tabID) {
            case ORDER_ADDTIME://点击添加时间排序
                tvAddtime.setTextColor(getResources().getColor(R.color.colorPrimary));
                btHpbm.setTag(0);
                tvHpbm.setTextColor(getResources().getColor(R.color.grey_text));
                imgArrowHpbmUp.setImageResource(R.mipmap.icon_arrow_up_order);
                imgArrowHpbm.setImageResource(R.mipmap.icon_arrow_order);
                imgArrowHpbmUp.setVisibility(View.VISIBLE);
                imgArrowHpbm.setVisibility(View.VISIBLE);
                tvAddtime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvHpbm.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAddtime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvHpbm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                sorttype = ORDER_ADDTIME;//点击时间排序：sorttype 为1
                // Inactive (0) or ascending (1) goes to descending: tag 2, only the down arrow
                // shown, in theme colour, dirction 2.
                if (type == 0 || type == 1) {
                    btAddtime.setTag(2);
                    imgArrowAddtimeUp.setVisibility(View.GONE);
                    imgArrowAddtime.setVisibility(View.VISIBLE);
                    imgArrowAddtimeUp.setImageResource(R.mipmap.icon_arrow_up_order);
                    imgArrowAddtime.setImageResource(R.mipmap.icon_arrow_themecolor_order);
                    dirction = 2;
                    initData();
                } else {
                    // Descending (2) goes to ascending: tag 1, only the up arrow shown, in theme
                    // colour, dirction 1.
                    btAddtime.setTag(1);
                    imgArrowAddtimeUp.setVisibility(View.VISIBLE);
                    imgArrowAddtime.setVisibility(View.GONE);
                    imgArrowAddtimeUp.setImageResource(R.mipmap.icon_arrow_up_themecolor_order);
                    imgArrowAddtime.setImageResource(R.mipmap.icon_arrow_order);
                    dirction = 1;
                    initData();
                }

                break;

            case ORDER_HPBM://点击商品编码排序
                tvHpbm.setTextColor(getResources().getColor(R.color.colorPrimary));
                // Resetting the add-time tag to 0 means the next add-time tap starts at
                // descending.
                btAddtime.setTag(0);
                tvAddtime.setTextColor(getResources().getColor(R.color.grey_text));
                imgArrowAddtimeUp.setImageResource(R.mipmap.icon_arrow_up_order);
                imgArrowAddtime.setImageResource(R.mipmap.icon_arrow_order);
                imgArrowAddtime.setVisibility(View.VISIBLE);
                imgArrowAddtimeUp.setVisibility(View.VISIBLE);
                tvHpbm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvAddtime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvHpbm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvAddtime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                sorttype = ORDER_HPBM;//点击商品编码排序：sorttype 为2
                // Same toggle as the add-time branch: 0 or 1 gives descending, and 2 gives
                // ascending.
                if (type == 0 || type == 1) {
                    btHpbm.setTag(2);
                    imgArrowHpbmUp.setVisibility(View.GONE);
                    imgArrowHpbm.setVisibility(View.VISIBLE);
                    imgArrowHpbmUp.setImageResource(R.mipmap.icon_arrow_up_order);
                    imgArrowHpbm.setImageResource(R.mipmap.icon_arrow_themecolor_order);
                    dirction = 2;
                    initData();
                } else {
                    btHpbm.setTag(1);
                    imgArrowHpbmUp.setVisibility(View.VISIBLE);
                    imgArrowHpbm.setVisibility(View.GONE);
                    imgArrowHpbmUp.setImageResource(R.mipmap.icon_arrow_up_themecolor_order);
                    imgArrowHpbm.setImageResource(R.mipmap.icon_arrow_order);
                    dirction = 1;
                    initData();
                }
                break;
        }
    }
}
