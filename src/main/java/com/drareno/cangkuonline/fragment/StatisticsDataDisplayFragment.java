/*
 * Shows a dashboard of today and yesterday figures for the rk, ck, cg and sale groups, a pd
 * summary, and a paged list of warehouse rows, all fetched from two server endpoints. Loading
 * starts in one of two ways: from onMessageEvent once the views are bound, or, when the sticky
 * login event arrives earlier, from onCreateView through the isLogin flag; pull-to-refresh reloads
 * both endpoints. loadData fills the summary views, and loadDataCkDescribe posts the statistics
 * type held as the tag of tvChoseCkDescribeValue, with a page number from getPageNum, then
 * replaces or appends adapter rows. initText and setCkTableTitle use RightsHelper checks to choose
 * between count and quantity views and amount views. Tapping a section or a list row opens a
 * WebHelperActivity page or HistoryDJActivity.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.HistoryDJActivity;
import com.drareno.cangkuonline.activity.WebHelperActivity;
import com.drareno.cangkuonline.adapter.CkDescribeAdapter;
import com.drareno.cangkuonline.dialog.ChoseListBottomDialog;
import com.drareno.cangkuonline.entity.CkDescribeItem;
import com.drareno.cangkuonline.eventbusBean.ObjectLogin;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.MyLanguageUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsDataDisplayFragment extends BaseFragment {

    /**
     * Rows requested per list page, and also the limit a response is measured against: a page with
     * fewer rows than this marks the list as having no more data.
     */
    private static final int PAGESIZE = 20;
    @BindView(R.id.tv_rk_today_num)
    TextView tvRkTodayNum;
    @BindView(R.id.tv_rk_today_je)
    TextView tvRkTodayJe;
    @BindView(R.id.tv_rk_today_je_dw)
    TextView tvRkTodayJeDw;
    @BindView(R.id.tv_rk_yesterday_num)
    TextView tvRkYesterdayNum;
    @BindView(R.id.tv_rk_yesterday_je)
    TextView tvRkYesterdayJe;
    @BindView(R.id.tv_rk_yesterday_je_dw)
    TextView tvRkYesterdayJeDw;
    @BindView(R.id.img_chose_ck_describe_advance)
    ImageView imgChoseCkDescribeAdvance;
    @BindView(R.id.tv_chose_ck_describe_value)
    TextView tvChoseCkDescribeValue;
    @BindView(R.id.bt_chose_ck_describe)
    LinearLayout btChoseCkDescribe;
    @BindView(R.id.tv_ck_today)
    TextView tvCkToday;
    @BindView(R.id.tv_ck_today_num)
    TextView tvCkTodayNum;
    @BindView(R.id.tv_ck_today_je)
    TextView tvCkTodayJe;
    @BindView(R.id.tv_ck_today_je_dw)
    TextView tvCkTodayJeDw;
    @BindView(R.id.layout_rk_today_num)
    LinearLayout layoutRkTodayNum;
    @BindView(R.id.layout_rk_yesterday_je)
    LinearLayout layoutRkYesterdayJe;
    @BindView(R.id.layout_rk)
    LinearLayout layoutRk;
    @BindView(R.id.layout_ck_today_num)
    LinearLayout layoutCkTodayNum;
    @BindView(R.id.tv_ck_yesterday_num)
    TextView tvCkYesterdayNum;
    @BindView(R.id.layout_ck_today_je)
    LinearLayout layoutCkTodayJe;
    @BindView(R.id.layout_ck_yesterday_je)
    LinearLayout layoutCkYesterdayJe;
    @BindView(R.id.layout_cg_today_num)
    LinearLayout layoutCgTodayNum;
    @BindView(R.id.tv_cg_yesterday_num)
    TextView tvCgYesterdayNum;
    @BindView(R.id.layout_cg_today_je)
    LinearLayout layoutCgTodayJe;
    @BindView(R.id.layout_cg_yesterday_je)
    LinearLayout layoutCgYesterdayJe;
    @BindView(R.id.layout_sale_today_num)
    LinearLayout layoutSaleTodayNum;
    @BindView(R.id.tv_sale_yesterday_num)
    TextView tvSaleYesterdayNum;
    @BindView(R.id.layout_sale_today_je)
    LinearLayout layoutSaleTodayJe;
    @BindView(R.id.layout_sale_yesterday_je)
    LinearLayout layoutSaleYesterdayJe;
    @BindView(R.id.layout_rk_today_je)
    LinearLayout layoutRkTodayJe;
    @BindView(R.id.tv_rk_today)
    TextView tvRkToday;
    @BindView(R.id.tv_rk_yesterday)
    TextView tvRkYesterday;
    @BindView(R.id.tv_cg_today_je)
    TextView tvCgTodayJe;
    @BindView(R.id.tv_cg_today_je_dw)
    TextView tvCgTodayJeDw;
    @BindView(R.id.tv_cg_today_num)
    TextView tvCgTodayNum;
    @BindView(R.id.tv_cg_yesterday_je)
    TextView tvCgYesterdayJe;
    @BindView(R.id.tv_cg_yesterday_je_dw)
    TextView tvCgYesterdayJeDw;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.tv_pd_describe)
    TextView tvPdDescribe;
    @BindView(R.id.layout_pd)
    LinearLayout layoutPd;
    @BindView(R.id.layout_dd)
    LinearLayout layoutDd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.tv_ck_yesterday)
    TextView tvCkYesterday;
    @BindView(R.id.tv_ck_yesterday_je)
    TextView tvCkYesterdayJe;
    @BindView(R.id.tv_ck_yesterday_je_dw)
    TextView tvCkYesterdayJeDw;
    @BindView(R.id.tv_cg_today)
    TextView tvCgToday;
    @BindView(R.id.tv_sale_today)
    TextView tvSaleToday;
    @BindView(R.id.tv_cg_yesterday)
    TextView tvCgYesterday;
    @BindView(R.id.tv_sale_today_num)
    TextView tvSaleTodayNum;
    @BindView(R.id.tv_sale_today_je)
    TextView tvSaleTodayJe;
    @BindView(R.id.tv_sale_today_je_dw)
    TextView tvSaleTodayJeDw;
    @BindView(R.id.tv_sale_yesterday)
    TextView tvSaleYesterday;
    @BindView(R.id.tv_sale_yesterday_je)
    TextView tvSaleYesterdayJe;
    @BindView(R.id.tv_sale_yesterday_je_dw)
    TextView tvSaleYesterdayJeDw;
    @BindView(R.id.layout_cg)
    LinearLayout layoutCg;
    @BindView(R.id.layout_sale)
    LinearLayout layoutSale;
    @BindView(R.id.tv_py)
    TextView tvPy;
    @BindView(R.id.tv_pk)
    TextView tvPk;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.refreshLayout_ck)
    SmartRefreshLayout refreshLayoutCk;
    @BindView(R.id.recyclerview_ck)
    RecyclerView recyclerviewCk;
    @BindView(R.id.tv_table_title1)
    TextView tvTableTitle1;
    @BindView(R.id.tv_table_title2)
    TextView tvTableTitle2;
    @BindView(R.id.tv_table_title3)
    TextView tvTableTitle3;
    /**
     * Read from the arguments in onCreate; false hides titleLayout when the view is built.
     */
    private boolean isShowTitle = true;
    /**
     * Holds every list row loaded so far; its row count is what getPageNum uses to work out the
     * next page.
     */
    private CkDescribeAdapter adapter;
    private Context context;
    /**
     * Set when a login event arrives before the views exist, so onCreateView knows to start the
     * first load itself.
     */
    private boolean isLogin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the bundle set by getInstance; a fragment created without arguments has no
        // bundle and fails here.
        isShowTitle = getArguments().getBoolean("isShowTitle");
        // Registering replays any sticky ObjectLogin at once, on this main thread, before
        // onCreateView has bound views, so that first delivery takes the isLogin branch of
        // onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Puts the flag into the fragment arguments rather than a field, because Android restores
     * arguments when it recreates a fragment.
     */
    public static StatisticsDataDisplayFragment getInstance(boolean isShowTitle) {
        StatisticsDataDisplayFragment fragment = new StatisticsDataDisplayFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowTitle", isShowTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_data_display, container, false);
        // Must run before any @BindView field is touched; all the setup below depends on it.
        unbinder = ButterKnife.bind(this, view);
        if (!isShowTitle) {
            titleLayout.setVisibility(View.GONE);
        }
        // The outer layout only pulls to refresh; paging of the list is driven by the scroll
        // listener below instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reapplies the rights-based visibility first, then reloads the summary and the
                // first page of the list.
                initText();
                loadData();
                loadDataCkDescribe(true);
            }
        });
        // The RecyclerView has nested scrolling turned off and sits inside this NestedScrollView,
        // so reaching the page bottom here is what requests the next page; e.g. with content 2400
        // px high and a viewport of 1800 px, the load fires at scrollY 600.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //scrollY 滑动距离  oldScrollY 历史滑动距离
                //控件内容总高度
                int scrollViewMeasuredHeight = v.getChildAt(0).getMeasuredHeight();
                //ScrollView的高即控件可视区域的高
                int scrollViewHeight = v.getMeasuredHeight();
                //滑动到底部
                if (scrollY == (scrollViewMeasuredHeight - scrollViewHeight)) {
                    loadDataCkDescribe(false);
                }
            }
        });
        // Sets the column titles before any data loads; the tag is still unset here, so type 0 is
        // used.
        setCkTableTitle();

        initRecleView();
        // Covers a login event that arrived while the views did not exist yet.
        if (isLogin) {
            loadData();
            loadDataCkDescribe(true);
        }
        return view;

    }

    /**
     * Sticky and delivered on the main thread. A non-null refreshLayoutCk is used as the sign that
     * ButterKnife has bound the views; when it is null the load is deferred through isLogin.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectLogin event) {
        if (event.isLogin()) {
            //视图已创建则直接加载，否则等视图创建后再加载
            if (refreshLayoutCk != null) {
                loadData();
                loadDataCkDescribe(true);
            } else {
                isLogin = true;
            }
        }
    }

    /**
     * Shows amount views only when RightsHelper.IsManageMsl() is false and the cw_tj right is
     * held; otherwise shows the count and quantity views. Each of the four groups toggles the same
     * four views, so both branches must stay mirror images. tvTableTitle3 is also set by
     * setCkTableTitle, which uses IsManageMsl alone, so whichever method runs last decides its
     * visibility.
     */
    private void initText() {
        if (!RightsHelper.IsManageMsl() && RightsHelper.isHaveRight(RightsHelper.cw_tj)) {
            layoutCgTodayJe.setVisibility(View.VISIBLE);
            layoutCgYesterdayJe.setVisibility(View.VISIBLE);
            layoutCgTodayNum.setVisibility(View.GONE);
            tvCgYesterdayNum.setVisibility(View.GONE);

            layoutRkTodayJe.setVisibility(View.VISIBLE);
            layoutRkYesterdayJe.setVisibility(View.VISIBLE);
            layoutRkTodayNum.setVisibility(View.GONE);
            tvRkYesterdayNum.setVisibility(View.GONE);

            layoutCkTodayJe.setVisibility(View.VISIBLE);
            layoutCkYesterdayJe.setVisibility(View.VISIBLE);
            layoutCkTodayNum.setVisibility(View.GONE);
            tvCkYesterdayNum.setVisibility(View.GONE);

            layoutSaleTodayJe.setVisibility(View.VISIBLE);
            layoutSaleYesterdayJe.setVisibility(View.VISIBLE);
            layoutSaleTodayNum.setVisibility(View.GONE);
            tvSaleYesterdayNum.setVisibility(View.GONE);

            tvTableTitle3.setVisibility(View.VISIBLE);
        } else {
            layoutCgTodayJe.setVisibility(View.GONE);
            layoutCgYesterdayJe.setVisibility(View.GONE);
            layoutCgTodayNum.setVisibility(View.VISIBLE);
            tvCgYesterdayNum.setVisibility(View.VISIBLE);

            layoutRkTodayJe.setVisibility(View.GONE);
            layoutRkYesterdayJe.setVisibility(View.GONE);
            layoutRkTodayNum.setVisibility(View.VISIBLE);
            tvRkYesterdayNum.setVisibility(View.VISIBLE);

            layoutCkTodayJe.setVisibility(View.GONE);
            layoutCkYesterdayJe.setVisibility(View.GONE);
            layoutCkTodayNum.setVisibility(View.VISIBLE);
            tvCkYesterdayNum.setVisibility(View.VISIBLE);

            layoutSaleTodayJe.setVisibility(View.GONE);
            layoutSaleYesterdayJe.setVisibility(View.GONE);
            layoutSaleTodayNum.setVisibility(View.VISIBLE);
            tvSaleYesterdayNum.setVisibility(View.VISIBLE);

            tvTableTitle3.setVisibility(View.GONE);
        }
        // The order block appears only when IsOpenOrder holds. Inside it, cg and sale use
        // INVISIBLE rather than GONE, so a hidden cell keeps its space in the row.
        if (!RightsHelper.IsOpenOrder()) {
            layoutDd.setVisibility(View.GONE);
        } else {
            layoutDd.setVisibility(View.VISIBLE);
            if (!RightsHelper.IsOpenPurchase()) {
                layoutCg.setVisibility(View.INVISIBLE);
            } else {
                layoutCg.setVisibility(View.VISIBLE);
            }
            if (!RightsHelper.IsOpenSales()) {
                layoutSale.setVisibility(View.INVISIBLE);
            } else {
                layoutSale.setVisibility(View.VISIBLE);
            }
        }


    }

    private void initRecleView() {
        // Off so that the outer NestedScrollView scrolls the whole page and its bottom detection
        // can drive paging.
        recyclerviewCk.setNestedScrollingEnabled(false);
        //设置布局管理器
        recyclerviewCk.setLayoutManager(new LinearLayoutManager(getActivity()));
        //初始化仓库变动记录列表
        adapter = new CkDescribeAdapter(getActivity());
        //设置itemAnimation
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        //设置适配器
        recyclerviewCk.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CkDescribeItem item = (CkDescribeItem) adapter.getItem(position);
            }
        });

        // Refresh and load-more gestures on this layout do nothing themselves; loadDataCkDescribe
        // only uses it for its finish and no-more-data state.
        refreshLayoutCk.setEnableRefresh(false);
        refreshLayoutCk.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
        //点击某一条，跳转到仓库库存
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CkDescribeItem item = (CkDescribeItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), WebHelperActivity.class);
                intent.putExtra("url", "file:///android_asset/kw/index.html#/pageC/store/store");
                intent.putExtra("title", getString(R.string.str_65));
                intent.putExtra("ckid", item.getCkid());
                intent.putExtra("ckName", item.getCkname());
                intent.putExtra("from", 1);
                StatisticsDataDisplayFragment.this.startActivity(intent);
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment becomes visible, after onCreateView has bound the views, so
        // changes to rights or switches take effect on return.
        initText();
    }


    /**
     * Refresh always gives page 1. Otherwise the page comes from the rows already held, e.g. 25
     * rows: (25 + 1) / 20 = 1, partialPage 1, plus 1 gives page 3.
     */
    private int getPageNum(boolean isRefresh) {
        //isRefresh 刷新的话，默认从第一页开始
        //不是刷新的话，求一下页数
        int pageNum = 1;
        if (isRefresh) {
            pageNum = 1;
        } else {
            // A null data list counts as zero rows, which falls through to page 1.
            int dataSize = adapter.getData() == null ? 0 : adapter.getData().size();
            if (dataSize > 0) {
                int partialPage = 0;
                // partialPage is 1 only when the last page received was short of PAGESIZE.
                if (dataSize % PAGESIZE > 0) {
                    partialPage = 1;
                }
                // With whole pages loaded this gives the next page, e.g. 40 rows: (40 + 1) / 20 =
                // 2, partialPage = 0, plus 1 gives page 3. The request asks for the page number, not an
                // offset, and always sends PAGESIZE as the page size.
                pageNum = (dataSize + 1) / PAGESIZE + partialPage + 1;
            } else {
                pageNum = 1;
            }
        }
        return pageNum;
    }

    private void loadDataCkDescribe(boolean isRefresh) {
        // A refresh clears the no-more-data state, so that load-more can run again after the list
        // was exhausted.
        if (isRefresh) {
            if (refreshLayoutCk != null) {
                refreshLayoutCk.resetNoMoreData();
            }
        }
        JSONObject json = new JSONObject();
        try {
            // Sends the type chosen in the bottom dialog (0, 1 or 2, set in onSave), or 0 while
            // the tag is unset or the view is not yet bound.
            json.put("statisticstype", tvChoseCkDescribeValue != null ? DataValueHelper.getDataValueInt(tvChoseCkDescribeValue.getTag(), 0) : 0);
            json.put("pageindex", getPageNum(isRefresh));
            json.put("pagesize", PAGESIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callbacks capture isRefresh to decide whether finishRefresh or finishLoadMore closes
        // the request; each hides the loading indicator first and then does nothing more if the
        // activity is gone.
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/App/indexckmoveinorout", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errCode) {
                hideLoading();
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (isRefresh) {
                    refreshLayoutCk.finishRefresh(false);
                } else {
                    refreshLayoutCk.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (isRefresh) {
                    refreshLayoutCk.finishRefresh(false);
                } else {
                    refreshLayoutCk.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    Log.v("result", result);
                    JSONObject jsonObject = new JSONObject(result);
                    // With status false, the request is finished as failed and the server's
                    // errorMsg is shown.
                    if (jsonObject.getBoolean("status")) {
                        jsonObject = jsonObject.getJSONObject("resData");
                        //返回值都整理合并成一个列表来进行数据传递
                        Gson gson = new Gson();
                        // getString yields the text of the rows value, which Gson re-parses as an
                        // array; each element is mapped to one CkDescribeItem.
                        JsonArray array = new JsonParser().parse(jsonObject.getString("rows")).getAsJsonArray();
                        List<CkDescribeItem> list = new ArrayList<>();
                        for (JsonElement object : array) {
                            //逐条解析为CkDescribeItem
                            CkDescribeItem response = gson.fromJson(object, new TypeToken<CkDescribeItem>() {
                            }.getType());
                            list.add(response);
                        }
                        if (isRefresh) {
                            // A short page ends the list, e.g. a refresh with 12 rows finishes and
                            // also marks no more data. Exactly 20 rows leaves load-more open, and
                            // if the next page returns 0 rows, that is when the end is marked.
                            if (array.size() < PAGESIZE) {
                                refreshLayoutCk.finishRefresh();
                                refreshLayoutCk.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayoutCk.finishRefresh();
                            }
                            // A refresh replaces every row, while the load-more branch below
                            // appends to the rows already held.
                            adapter.setNewInstance(list);
                        } else {
                            if (array.size() < PAGESIZE) {
                                refreshLayoutCk.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayoutCk.finishLoadMore();
                            }
                            adapter.addData(list);
                        }

                    } else {
                        if (isRefresh) {
                            refreshLayoutCk.finishRefresh(false);
                        } else {
                            refreshLayoutCk.finishLoadMore(false);
                        }
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                    if (isRefresh) {
                        refreshLayoutCk.finishRefresh(false);
                    } else {
                        refreshLayoutCk.finishLoadMore(false);
                    }
                }
            }
        }, json.toString());
    }

    /**
     * GETs the summary. Every outcome stops the outer pull indicator with a plain finishRefresh,
     * so a failed request ends the gesture the same way as a successful one. A finishing activity
     * skips all of that.
     */
    private void loadData() {
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/App/indexsummary", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errCode) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                refreshLayout.finishRefresh();
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                refreshLayout.finishRefresh();
                hideLoading();
            }

            @Override
            public void onResponse(String result) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                refreshLayout.finishRefresh();
                hideLoading();
                try {
                    Log.v("result", result);
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("status")) {
                        JSONObject object = jsonObject.getJSONObject("resData");

                        // Each of the four groups gets today and yesterday values from its count,
                        // msl and zj fields; zj goes through setTextViewJe so large values get a
                        // unit.
                        tvRkToday.setText(DataValueHelper.getDataValueByJsonObject(object, "todayrkcount"));
                        tvRkTodayNum.setText(DataValueHelper.getDataValueByJsonObject(object, "todayrkmsl"));
                        setTextViewJe(tvRkTodayJe, tvRkTodayJeDw, DataValueHelper.getDataValueByJsonObject(object, "todayrkzj"));

                        tvRkYesterday.setText(DataValueHelper.getDataValueByJsonObject(object, "yesterdayrkcount"));
                        tvRkYesterdayNum.setText(DataValueHelper.getDataValueByJsonObject(object, "yesterdayrkmsl"));
                        setTextViewJe(tvRkYesterdayJe, tvRkYesterdayJeDw, DataValueHelper.getDataValueByJsonObject(object, "yesterdayrkzj"));

                        tvCkToday.setText(DataValueHelper.getDataValueByJsonObject(object, "todayckcount"));
                        tvCkTodayNum.setText(DataValueHelper.getDataValueByJsonObject(object, "todayckmsl"));
                        setTextViewJe(tvCkTodayJe, tvCkTodayJeDw, DataValueHelper.getDataValueByJsonObject(object, "todayckzj"));

                        tvCkYesterday.setText(DataValueHelper.getDataValueByJsonObject(object, "yesterdayckcount"));
                        tvCkYesterdayNum.setText(DataValueHelper.getDataValueByJsonObject(object, "yesterdayckmsl"));
                        setTextViewJe(tvCkYesterdayJe, tvCkYesterdayJeDw, DataValueHelper.getDataValueByJsonObject(object, "yesterdayckzj"));

                        tvCgToday.setText(DataValueHelper.getDataValueByJsonObject(object, "todaycgcount"));
                        tvCgTodayNum.setText(DataValueHelper.getDataValueByJsonObject(object, "todaycgmsl"));
                        setTextViewJe(tvCgTodayJe, tvCgTodayJeDw, DataValueHelper.getDataValueByJsonObject(object, "todaycgzj"));

                        tvCgYesterday.setText(DataValueHelper.getDataValueByJsonObject(object, "yesterdaycgcount"));
                        tvCgYesterdayNum.setText(DataValueHelper.getDataValueByJsonObject(object, "yesterdaycgmsl"));
                        setTextViewJe(tvCgYesterdayJe, tvCgYesterdayJeDw, DataValueHelper.getDataValueByJsonObject(object, "yesterdaycgzj"));

                        tvSaleToday.setText(DataValueHelper.getDataValueByJsonObject(object, "todaysalecount"));
                        tvSaleTodayNum.setText(DataValueHelper.getDataValueByJsonObject(object, "todaysalemsl"));
                        setTextViewJe(tvSaleTodayJe, tvSaleTodayJeDw, DataValueHelper.getDataValueByJsonObject(object, "todaysalezj"));

                        tvSaleYesterday.setText(DataValueHelper.getDataValueByJsonObject(object, "yesterdaysalecount"));
                        tvSaleYesterdayNum.setText(DataValueHelper.getDataValueByJsonObject(object, "yesterdaysalemsl"));
                        setTextViewJe(tvSaleYesterdayJe, tvSaleYesterdayJeDw, DataValueHelper.getDataValueByJsonObject(object, "yesterdaysalezj"));

                        //盘点
                        if (DataValueHelper.getDataValueByJsonObjectBoolean(object, "ishavepd", false)) {
                            layoutPd.setVisibility(View.VISIBLE);
                            tvPdDescribe.setText(getString(R.string.str_64, DataValueHelper.getDataValueByJsonObject(object, "pdcount"), DataValueHelper.getDataValueByJsonObject(object, "pdmsl")));
                            // Builds two-colour text: the count string in dark grey, then
                            // "(amount+N)" in lighter grey, with N passed through
                            // DecimalsHelper.subZeroAndDot. tvPk below uses the same layout with a
                            // minus sign.
                            SpanUtils.with(tvPy)
                                    .append(getString(R.string.str_66, DataValueHelper.getDataValueByJsonObject(object, "pycount")))
                                    .setForegroundColor(Color.parseColor("#222222"))
                                    .append("(" + getString(R.string.amount) + "+" + DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValueByJsonObject(object, "pymsl")) + ")")
                                    .setForegroundColor(Color.parseColor("#666666"))
                                    .create();
                            SpanUtils.with(tvPk)
                                    .append(getString(R.string.str_66, DataValueHelper.getDataValueByJsonObject(object, "pkcount")))
                                    .setForegroundColor(Color.parseColor("#222222"))
                                    .append("(" + getString(R.string.amount) + "-" + DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValueByJsonObject(object, "pkmsl")) + ")")
                                    .setForegroundColor(Color.parseColor("#666666"))
                                    .create();
                        } else {
                            layoutPd.setVisibility(View.GONE);
                        }
                    } else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        });
    }

    /**
     * 金额大于10000000时，显示单位 万或者k
     *
     * @param tv            数值
     * @param tvDw          单位
     * @param jeDataByValue 待判断值
     */
    private void setTextViewJe(TextView tv, TextView tvDw, String jeDataByValue) {
        // Only values strictly above 10000000 get a unit; exactly 10000000 takes the plain branch.
        // The comparison goes through DecimalsHelper on the strings.
        if (!TextUtils.isEmpty(jeDataByValue) && DecimalsHelper.compare(jeDataByValue, "10000000") > 0) {
            // The unit depends on the app language setting, not on the device locale. For example,
            // 15000000 becomes 15000000 / 10000 = 1500 with 万 in Simplified Chinese, or 15000000 /
            // 1000 = 15000 with k in any other language.
            if (Locale.SIMPLIFIED_CHINESE.equals(MyLanguageUtils.getLanguageLocale(MyLanguageUtils.getLanguage()))) {
                //简体中文，显示'万'
                tvDw.setVisibility(View.VISIBLE);
                tvDw.setText("万");
                try {
                    tv.setText(String.valueOf(DecimalsHelper.div(jeDataByValue, "10000", 2)));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    tv.setText("**");
                }
            } else {
                //其他语言，显示k(千)
                tvDw.setVisibility(View.VISIBLE);
                tvDw.setText("k");
                try {
                    tv.setText(String.valueOf(DecimalsHelper.div(jeDataByValue, "1000", 2)));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    tv.setText("**");
                }
            }
        } else {
            // An empty value is shown as "0", formatted with jePoint, and the unit view is hidden
            // so no stale unit remains from an earlier large value.
            tv.setText(DecimalsHelper.Transfloat(TextUtils.isEmpty(jeDataByValue) ? "0" : jeDataByValue, jePoint));//格式化金额
            tvDw.setVisibility(View.GONE);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreateView and pairs the EventBus registration made in
        // onCreate.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each section opens its own page; layout_pd opens HistoryDJActivity with pageNum 2 instead of
     * a web page.
     */
    @OnClick({R.id.layout_cg, R.id.layout_ck, R.id.layout_pd, R.id.bt_chose_ck_describe,
            R.id.layout_sale, R.id.layout_rk})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.layout_cg:
                intent.setClass(getActivity(), WebHelperActivity.class);
                intent.putExtra("url", "file:///android_asset/kw/index.html#/pageC/order/order");
                intent.putExtra("title", getString(R.string.str_46));
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.layout_ck:
                intent.setClass(getActivity(), WebHelperActivity.class);
                intent.putExtra("url", "file:///android_asset/kw/index.html#/pageC/goOut/goOut");
                intent.putExtra("title", getString(R.string.str_42));
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.layout_pd:
                intent.putExtra("pageNum", 2);
                intent.setClass(getActivity(), HistoryDJActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_sale:
                intent.setClass(getActivity(), WebHelperActivity.class);
                intent.putExtra("url", "file:///android_asset/kw/index.html#/pageC/sale/sale");
                intent.putExtra("title", getString(R.string.str_49));
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.layout_rk:
                intent.setClass(getActivity(), WebHelperActivity.class);
                intent.putExtra("url", "file:///android_asset/kw/index.html#/pageC/entry/entry");
                intent.putExtra("title", getString(R.string.str_126));
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.bt_chose_ck_describe:
                // The arrow points up while the dialog is open and is set back down in the dismiss
                // listener below.
                imgChoseCkDescribeAdvance.setImageResource(R.mipmap.arrow_up_blue);
                List<String> operationItems = new ArrayList<>();
                operationItems.add(getString(R.string.stock));
                operationItems.add(getString(R.string.todayInbound));
                operationItems.add(getString(R.string.todayOutbound));
                ChoseListBottomDialog dialog = new ChoseListBottomDialog(getActivity(), getString(R.string.str_65),
                        tvChoseCkDescribeValue.getText().toString(), operationItems, getString(R.string.ok), R.style.ButtonDialogStyle);
                dialogWindow(dialog);
                dialog.show();
                dialog.setOnSaveListener(new ChoseListBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String value, int position) {
                        tvChoseCkDescribeValue.setText(value);
                        // The chosen text is mapped back to a type by comparing it with the same
                        // localized strings the list was built from; text matching none of them
                        // leaves the previous tag in place.
                        if (value.equals(getString(R.string.stock))) {
                            tvChoseCkDescribeValue.setTag(0);
                        } else if (value.equals(getString(R.string.todayInbound))) {
                            tvChoseCkDescribeValue.setTag(1);
                        } else if (value.equals(getString(R.string.todayOutbound))) {
                            tvChoseCkDescribeValue.setTag(2);
                        }
                        //设置标题内容
                        setCkTableTitle();
                        //重新加载仓库变动记录
                        loadDataCkDescribe(true);
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        imgChoseCkDescribeAdvance.setImageResource(R.mipmap.arrow_dwon_blue);
                    }
                });
                break;
        }
    }

    /**
     * 根据所选统计类型设置表格标题
     */
    private void setCkTableTitle() {
        // Both column title sets below share a second and third column; only the first changes
        // with the type.
        if (RightsHelper.IsManageMsl()) {
            tvTableTitle3.setVisibility(View.GONE);
        } else {
            tvTableTitle3.setVisibility(View.VISIBLE);
        }

        // An unset tag reads as 0, so the titles default to the stock layout. Types outside 0 to 2
        // leave the current titles unchanged.
        int type = DataValueHelper.getDataValueInt(tvChoseCkDescribeValue.getTag(), 0);
        switch (type) {
            case 0:
                //库存
                tvTableTitle1.setText(R.string.goods_num);
                tvTableTitle2.setText(R.string.amount);
                tvTableTitle3.setText(R.string.jeWithUnit);
                break;
            case 1:
            case 2:
                //今日入库/今日出库
                tvTableTitle1.setText(R.string.ordersWithUnit);
                tvTableTitle2.setText(R.string.amount);
                tvTableTitle3.setText(R.string.jeWithUnit);
                break;
            default:
                break;
        }
    }
}
