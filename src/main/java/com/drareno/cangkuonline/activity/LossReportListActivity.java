/*
 * Shows a paged list of loss reports fetched from api/Loss/getloss and lets the user narrow it by
 * status tab, a search box and a side drawer of filters. Each filter change that applies at once
 * calls loadData(true), which asks for page 1 and replaces the list; load-more calls
 * loadData(false), which appends the next page. Filter values are read straight from the views
 * when each request is built, and pickers started through the launchers write their choices back
 * into those views as text and tags. A row's check button opens an audit dialog whose verdict goes
 * to api/Loss/verifyloss, and a refresh event from EventBus, registered in onCreate and
 * unregistered in onDestroy, reloads the list.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextToDeleteWatcher;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceTitleItemDecoration;
import com.drareno.cangkuonline.adapter.order.HistoryLossReportListNewAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.LossReportItem;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LossReportListActivity extends BaseActivity {
    private HistoryLossReportListNewAdapter adapter;
    private EmptyView emptyView;
    /**
     * Status code passed in the starting intent; it is read only in onCreate to pick the initial
     * tab, and -101 means none was given.
     */
    private int status;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_add)
    MyFloatActionButton btAdd;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.radioBtn_yiwancheng)
    RadioButton radioBtnYiwancheng;
    @BindView(R.id.radioBtn_beibohui)
    RadioButton radioBtnBeibohui;
    @BindView(R.id.radioBtn_daishenhe)
    RadioButton radioBtnDaishenhe;
    @BindView(R.id.radioBtn_all)
    RadioButton radioBtnAll;
    @BindView(R.id.radioBtn_cancel)
    RadioButton radioBtnCancel;

    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.btSearchScan)
    ImageButton btSearchScan;

    @BindView(R.id.bt_sift)
    LinearLayout btSift;
    @BindView(R.id.sp_date)
    TextView spDate;
    @BindView(R.id.bt_del_date)
    ImageButton btDelDate;
    @BindView(R.id.sp_source)
    TextView spSource;
    @BindView(R.id.bt_del_source)
    ImageButton btDelSource;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.bt_source_reset)
    ImageButton btSourceReset;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.bt_ck_reset)
    ImageButton btCkReset;
    @BindView(R.id.ed_dh)
    EditText edDh;
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
    @BindView(R.id.tv_dep)
    TextView tvDep;
    @BindView(R.id.bt_dep_reset)
    ImageButton btDepReset;
    @BindView(R.id.bt_lrr_reset)
    ImageButton btLrrReset;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.bt_reason_reset)
    ImageButton btReasonReset;
    @BindView(R.id.tv_syr)
    TextView tvSyr;
    @BindView(R.id.bt_syr_reset)
    ImageButton btSyrReset;
    @BindView(R.id.ed_bz)
    EditText edBz;


    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.layout_source)
    LinearLayout layoutSource;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.layout_syr)
    LinearLayout layoutSyr;
    @BindView(R.id.layout_reason)
    LinearLayout layoutReason;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.radioGroup_status)
    RadioGroup radioGroupStatus;


    private static final int REQUEST_CK = 1;
    protected static final int REQUEST_DEP = 2;
    protected static final int REQUEST_SCAN = 3;
    protected static final int REQUEST_SEARCH = 4;
    /**
     * Result launchers for the warehouse, search, scan, user and department pickers; they are all
     * registered in onCreate, which AndroidX requires to happen before the activity is started.
     */
    private ActivityResultLauncher launcherCk;
    private ActivityResultLauncher launcherSearch;
    private ActivityResultLauncher launcherScan;
    private ActivityResultLauncher launcherSyr;
    private ActivityResultLauncher launcherDep;
    /**
     * Rows asked for per request and the threshold for deciding whether more pages exist: a reply
     * with fewer rows than this ends paging.
     */
    private static  final  int PAGESIZE=20;

    /**
     * Status codes sent to the server as the "status" parameter by getStatus and also matched
     * against the intent extra in onCreate.
     */
    public static final int STASUS_DAISHENHE=1;
    public static final int STASUS_BEIBOHUI=3;

    public static final int STASUS_CANCEL=10;
    public static final int STASUS_YIWANCHENG=4;

    /**
     * 收到刷新事件时重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectorderIsReshresh event){
        // Only an event whose flag is true triggers a reload, and it always restarts from page 1
        // rather than appending.
        if(event.getFlag()){loadData(true);}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_report_list);
        ButterKnife.bind(this);

        EventBus.getDefault().register(LossReportListActivity.this);
        // The default -101 is the same "no status" value that getStatus returns, so a missing
        // extra behaves like the All tab.
        status=getIntent().getIntExtra("status",-101);
        // 设置Textview跟删除按钮显示影响
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        spDate.addTextChangedListener(new TextToDeleteWatcher(btDelDate));
        spSource.addTextChangedListener(new TextToDeleteWatcher(btDelSource));
        tvCk.addTextChangedListener(new TextWithResetWatcher(btCkReset));
        tvDep.addTextChangedListener(new TextWithResetWatcher(btDepReset));
        tvSource.addTextChangedListener(new TextWithResetWatcher(btSourceReset));
        tvSyr.addTextChangedListener(new TextWithResetWatcher(btSyrReset));
        tvReason.addTextChangedListener(new TextWithResetWatcher(btReasonReset));
        tvLrr.addTextChangedListener(new TextWithResetWatcher(btLrrReset));

        // Waiting and rejected codes preselect their own tabs; cancelled, completed and any other
        // value fall through to All, so getStatus then reports -101 for them.
        switch (status) {
            case STASUS_DAISHENHE:
                radioBtnDaishenhe.setChecked(true);
                break;
            case STASUS_BEIBOHUI:
                radioBtnBeibohui.setChecked(true);
                break;
            case STASUS_CANCEL:
            case STASUS_YIWANCHENG:
            default:
                radioBtnAll.setChecked(true);
                break;


        }
        // The listener is attached only after the preselection above, so setChecked there does not
        // fire a load; the one initial load is the call below.
        radioGroupStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                loadData(true);
            }
        });

        // Users without the loss-add right never see the add button, so AddLossReportActivity
        // cannot be opened from here.
        if (!RightsHelper.isHaveRight(RightsHelper.dd_loss_add)) {
            btAdd.setVisibility(View.GONE);
        }
        initRecleView();
        // The spinner is hidden by every callback of loadData, success or failure, so it cannot
        // stay up after this first load.
        showLoading();
        loadData(true);
        initLauncher();
        // The user filter row is shown only when RightsHelper.isGz() is true.
        layoutSyr.setVisibility(RightsHelper.isGz() ? View.VISIBLE : View.GONE);
    }

    private void initLauncher() {
        // Warehouse picker result. Only result code 1 is treated as a choice; the name becomes the
        // text and the id the tag, with an id of "-1" stored as an empty tag. No reload is started
        // here: the choice is sent on the next load, such as after confirm.
        launcherCk = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    tvCk.setText(result.getData().getStringExtra("ckmc"));
                    tvCk.setTag(result.getData().getStringExtra("id").equals("-1") ? "" : result.getData().getStringExtra("id"));
                }
            }
        });

        launcherSearch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    // The trimmed search string replaces the box text and the list reloads from
                    // page 1 at once, unlike the drawer pickers.
                    edSearch.setText(result.getData().getStringExtra("searchString").trim());
                    loadData(true);
                }
            }
        });

        launcherScan = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    // A scanned code under "tm" fills the same search box as typed text and
                    // reloads page 1.
                    edSearch.setText(result.getData().getStringExtra("tm").trim());
                    loadData(true);
                }
            }
        });
        // Department picker result: the id is kept as the default tag and the department index
        // under the R.id.index key, so both travel with the text view; no reload until confirm.
        launcherDep = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    tvDep.setText(result.getData().getStringExtra("depname"));
                    tvDep.setTag(result.getData().getStringExtra("depid"));
                    tvDep.setTag(R.id.index, result.getData().getStringExtra("depindex"));
                }
            }
        });
        // User picker result: the name is shown and the id kept as the tag; the request sends the
        // text, not the tag, as "lyMan".
        launcherSyr = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    tvSyr.setText(result.getData().getStringExtra("name"));
                    tvSyr.setTag(result.getData().getStringExtra("id"));
                }
            }
        });
    }


    private void initRecleView() {
        // The empty view starts in its shown state and is attached to the adapter below, which
        // displays it whenever the list has no rows.
        emptyView = new EmptyView(this);
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryLossReportListNewAdapter(this);
        // The decoration is built with PAGESIZE, the same row count the requests ask for.
        list.addItemDecoration(new SpaceTitleItemDecoration(this,PAGESIZE));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);

        // Pull-down always restarts at page 1; pull-up asks loadData for the following page to
        // append.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens its details, passing the row's order index under the "dh"
                // extra.
                LossReportItem item = (LossReportItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(LossReportListActivity.this, LossReportDetailsActivity.class);
                intent.putExtra("dh", item.getOrderIndex());
                startActivity(intent);
            }
        });
        adapter.addChildClickViewIds(R.id.bt_submit_again,R.id.bt_copy, R.id.bt_check);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Of the child views registered above, the switch acts on bt_check, which opens
                // the audit dialog for that row's id.
                LossReportItem item = (LossReportItem) adapter.getItem(position);
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.bt_check:
                        executeDialog(item.getId());
                        break;
                }
            }
        });
    }

    /**
     * With isInit true the request asks for page 1, replaces the adapter data and refreshes the
     * tab counts; with false it asks for the page from getPageNum and appends. Every callback
     * closes the matching refresh or load-more with a success flag so the header or footer stops
     * spinning.
     */
    private void loadData(final boolean isInit) {
        String url = UrlHelper.getWebUrl() + "api/Loss/getloss";


        OkhttpManager.StringCallback stringCallback = new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                // An HTTP error shows its code and the response in the empty view; the retry
                // button reloads page 1 even when the failed call was a load-more.
                emptyView.showLoadFault("服务器异常-" + errorCode + ":" + response.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData(true);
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
                // A network failure is reported the same way, with a retry that restarts from page
                // 1.
                emptyView.showLoadFault("服务器异常:" + request.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData(true);
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply with status true carries its rows under resData.rows; any other
                    // reply takes the error branch below.
                    if (jsonObject.getBoolean("status")) {
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        // The rows value is read back as JSON text through org.json and parsed
                        // again by Gson, so each element can be mapped straight to LossReportItem.
                        JsonElement rowsJE = parser.parse(jsonObject.getJSONObject("resData").getString("rows"));
                        JsonArray rowsJA = rowsJE.getAsJsonArray();
                        List<LossReportItem> orderlist = new ArrayList<>();
                        for (JsonElement orderJE : rowsJA) {
                            LossReportItem item = gson.fromJson(orderJE, new TypeToken<LossReportItem>() {
                            }.getType());
                            orderlist.add(item);
                        }
                        if (isInit) {
                            // Tab counts come only with a first-page load; appended pages leave
                            // the tabs as they are.
                            setStatusBar(jsonObject.getJSONObject("resData"));
                            // A short page switches load-more off. A page of exactly PAGESIZE rows
                            // turns it on (a reload by a filter or tab is no pull, which would do
                            // it), so the following request may come back empty and end paging then.
                            if (rowsJA.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                                refreshLayout.resetNoMoreData();
                            }
                            // setNewInstance replaces the whole list, dropping any pages loaded
                            // earlier.
                            adapter.setNewInstance(orderlist);
                            // An empty first page switches the empty view from loading to the
                            // no-documents message.
                            if (orderlist.isEmpty()) {
                                emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                            }
                        } else {
                            // For an appended page the same size test applies: with PAGESIZE 20, a
                            // reply of 20 rows closes the footer normally and keeps paging on,
                            // while 7 rows marks the end.
                            if (rowsJA.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(orderlist);
                        }
                    } else {
                        // Status false: the server's errorMsg is shown with a retry that restarts
                        // from page 1.
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        emptyView.showLoadFault("加载错误," + jsonObject.getString("errorMsg"), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadData(true);
                            }
                        });
                    }

                } catch (JSONException e) {
                    // A reply that cannot be parsed, or lacks status or resData, lands here and
                    // shows the parsing tip with a retry.
                    e.printStackTrace();
                    if (isInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData(true);
                        }
                    });
                }


            }
        };
        // Every filter is read from its view at this moment, so drawer fields edited but not yet
        // confirmed are sent too. A status of -101 is sent as an empty string; warehouse,
        // department and source ids come from the view tags through DocumentHelper with "" as the
        // default; results are sorted by "mvdt", newest first.
        OkhttpManager.getAsyn(this, url, stringCallback, new OkhttpManager.Param("orderIndex", edDh.getText().toString().trim()),
                new OkhttpManager.Param("status", getStatus()==-101?"":getStatus()),
                new OkhttpManager.Param("beginTime", dt1.getText().toString()),
                new OkhttpManager.Param("endTime", dt2.getText().toString()),
                new OkhttpManager.Param("orgin", DocumentHelper.getIdFromTextViewCheckText(spSource, "")),
                new OkhttpManager.Param("orderIndexOrLrr", edSearch.getText().toString().trim()),
                new OkhttpManager.Param("orginCkId", DocumentHelper.getIdFromTextViewCheckText(tvCk, "")),
                new OkhttpManager.Param("departmentId", DocumentHelper.getIdFromTextViewCheckText(tvDep, "")),
                new OkhttpManager.Param("lyMan", tvSyr.getText().toString()),
                new OkhttpManager.Param("lrr", tvLrr.getText().toString()),
                new OkhttpManager.Param("reason", tvReason.getText().toString()),
                new OkhttpManager.Param("note", edBz.getText().toString()),
                new OkhttpManager.Param("beginTime", dt1.getText().toString()),
                new OkhttpManager.Param("endTime", dt2.getText().toString()),
                new OkhttpManager.Param("sortfiled", "mvdt"),
                new OkhttpManager.Param("isAsc", false), new OkhttpManager.Param("isApp", true),
                new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE));
    }

    /**
     * Page number for the next load-more, from the row count the adapter already holds.
     */
    private int getPageNum() {
        int listSize = (adapter.getData() == null ? 0 : adapter.getData().size());
        // Traced: 20 rows gives 21/20 + 1 + 0 = 2; 40 rows gives 41/20 + 1 + 0 = 3; 45 rows gives
        // 46/20 + 1 + 1 = 4. An empty or null list asks for page 1.
        if (listSize > 0) {
            return (listSize + 1) / PAGESIZE + 1 + (listSize % PAGESIZE > 0 ? 1 : 0);
        } else {
            return 1;
        }
    }

    /**
     * Updates the tab labels from the counts in resData.data and hides tabs that have nothing to
     * show.
     */
    private void setStatusBar(JSONObject resData) {
        // Starting from an empty object means a missing "data" key leaves statusObject empty, so
        // each getInt below throws and its fallback runs instead of failing on null.
        JSONObject statusObject = new JSONObject();
        try {
            statusObject=  resData.getJSONObject("data");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The tab the user has selected, used below to keep that tab visible even when its count
        // is zero.
        int type = getStatus();
        try {
            int total = statusObject.getInt("waitChecktotal");
            // The waiting tab shows when it is selected or when its count is non-zero, labelled
            // with the count appended, such as the label followed by "3" for three waiting
            // reports.
            if (type == STASUS_DAISHENHE || total != 0) {
                radioBtnDaishenhe.setVisibility(View.VISIBLE);
                radioBtnDaishenhe.setText(getResources().getString(R.string.status_daishenhe)  + total);
            } else {
                radioBtnDaishenhe.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Without a count the waiting tab is still shown, with its plain label.
            radioBtnDaishenhe.setVisibility(View.VISIBLE);
            radioBtnDaishenhe.setText(getResources().getString(R.string.status_daishenhe) );
        }
        try {
            int total = statusObject.getInt("noPassTotal");
            // The rejected tab follows the same rule, using noPassTotal.
            if (type == STASUS_BEIBOHUI || total != 0) {
                radioBtnBeibohui.setVisibility(View.VISIBLE);
                radioBtnBeibohui.setText( getResources().getString(R.string.status_beibohui) + total);
            } else {
                radioBtnBeibohui.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnBeibohui.setVisibility(View.VISIBLE);
            radioBtnBeibohui.setText(getResources().getString(R.string.status_beibohui));
        }
        try {
            int total = statusObject.getInt("cancelTotal");
            // The cancelled tab shows only its fixed label, never a count, and is hidden when the
            // count is missing.
            if (type==STASUS_CANCEL||total != 0) {
                radioBtnCancel.setVisibility(View.VISIBLE);
            } else {
                radioBtnCancel.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the code of the first checked tab in this order; the All tab, or no checked tab,
     * gives -101.
     */
    private int getStatus() {
        if (radioBtnDaishenhe.isChecked()) {
            return STASUS_DAISHENHE;
        }
        if (radioBtnBeibohui.isChecked()) {
            return STASUS_BEIBOHUI;
        }
        if (radioBtnYiwancheng.isChecked()) {
            return STASUS_YIWANCHENG;
        }
        if (radioBtnCancel.isChecked()) {
            return STASUS_CANCEL;
        }
        return -101;
    }

    @OnClick({R.id.bt_add, R.id.reset, R.id.confirm, R.id.dt1, R.id.bt_lrr_reset, R.id.dt2, R.id.tv_ck, R.id.cancel, R.id.back, R.id.tv_reason, R.id.bt_source_reset, R.id.bt_reason_reset, R.id.tv_dep, R.id.bt_syr_reset, R.id.tv_lrr, R.id.bt_dep_reset, R.id.tv_syr, R.id.bt_del_source, R.id.layout_search, R.id.bt_del_search, R.id.btSearchScan, R.id.sp_date, R.id.bt_sift, R.id.bt_ck_reset, R.id.sp_source, R.id.bt_del_date})
    public void onClick(View view) {
        // One Intent is built up front and given its target only by the cases that start another
        // screen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btSearchScan:
                intent.setClass(this, CustomScanNewActivity.class);
                // Opens the scanner in code-only mode; its result arrives through launcherScan and
                // becomes the search text.
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                launcherScan.launch(intent);
                break;
            case R.id.bt_add:
                intent.setClass(this, AddLossReportActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_search:
                intent.setClass(this, SearchNewActivity.class);
                intent.putExtra("searchString", edSearch.getText().toString());
                // Passes the current search text and hint value 9 to the search screen, whose
                // result arrives through launcherSearch.
                intent.putExtra("hint", 9);
                launcherSearch.launch(intent);
                break;
            case R.id.sp_date:
                // Picking one day sets both the start and end dates to it, as yyyy-MM-dd, so the
                // request covers that single day, then reloads at once.
                TimePickerBuilder dateBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        spDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        loadData(true);
                    }
                });
                dateBuilder.build().show();
                break;
            case R.id.bt_del_date:
                // Clearing the date reloads only when a date was set, so tapping the clear button
                // on an empty field sends no request.
                if (!spDate.getText().toString().equals("")) {
                    spDate.setText("");
                    dt1.setText("");
                    dt2.setText("");
                    loadData(true);
                }
                break;
            case R.id.bt_sift:
                drawer.openDrawer(GravityCompat.END);
                break;
            case R.id.cancel:
                drawer.closeDrawer(GravityCompat.END);
                break;
            case R.id.confirm:
                // An end date earlier than the start date shows a tip and returns before closing
                // the drawer, so the user can correct it.
                if (DateHelper.compareDate(dt2.getText().toString(), dt1.getText().toString()) < 0) {
                    tips(R.string.tips_date_1);
                    return;
                }
                drawer.closeDrawer(GravityCompat.END);
                loadData(true);
                break;
            case R.id.dt1:
                // The drawer's start and end dates only change their text here; they take effect
                // with the next load, such as after confirm.
                TimePickerBuilder builder1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                builder1.build().show();
                break;
            case R.id.dt2:
                TimePickerBuilder builder2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                builder2.build().show();
                break;
            case R.id.reset:
                // Reset empties the drawer but sends no request; the cleared filters apply on the
                // next load.
                clearSearch();
                break;
            case R.id.tv_lrr:
                showLoading();
                // Fetches up to 9999 users on page 1 and offers their names in a pick list with
                // the current text preselected; choosing sets only the text, which the request
                // sends as "lrr". A reply with no rows shows neither a dialog nor a tip.
                OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/User/getUserAndPublicInfo", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        hideLoading();
                        tips("服务器异常-" + errorCode + ":" + response.toString());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("reginfo_Failure-------:", request.toString());
                        tips("服务器异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        hideLoading();
                        Log.v("reginfo_Success-------:", response);
                        try {
                            JSONObject responseJson = new JSONObject(response);
                            if (responseJson.getBoolean("status")) {
                                JSONArray userListJA = responseJson.getJSONObject("resData").getJSONArray("rows");
                                if (userListJA != null && userListJA.length() > 0) {
                                    List<String> userList = new ArrayList<>();
                                    for (int i = 0; i < userListJA.length(); i++) {
                                        userList.add(userListJA.getJSONObject(i).getString("name"));
                                    }

                                    SeclecListDialog.Builder(LossReportListActivity.this).setList(userList, tvLrr.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                                        @Override
                                        public void onSave(SeclecListDialog dialog, String item, int position) {
                                            tvLrr.setText(item);

                                        }
                                    }).build().showDialog();
                                }
                            } else {
                                // On status false the server's errorMsg, read through
                                // DataValueHelper, is shown as a tip.
                                tips(DataValueHelper.getDataValueByJsonObject(responseJson, "errorMsg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },   new OkhttpManager.Param("pageindex", 1),
                     new OkhttpManager.Param("pagesize", 9999));
                break;
            case R.id.tv_reason:
                showLoading();
                // Fetches the loss reasons with no paging parameters and offers their "reason"
                // values in a pick list; the choice fills the text sent as "reason".
                OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Loss/getlossreason", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        hideLoading();
                        tips("服务器异常-" + errorCode + ":" + response.toString());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("reginfo_Failure-------:", request.toString());
                        tips("服务器异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        hideLoading();
                        Log.v("reginfo_Success-------:", response);
                        try {
                            JSONObject responseJson = new JSONObject(response);
                            if (responseJson.getBoolean("status")) {
                                JSONArray reasonListJA = responseJson.getJSONObject("resData").getJSONArray("rows");
                                if (reasonListJA != null && reasonListJA.length() > 0) {
                                    List<String> userList = new ArrayList<>();
                                    for (int i = 0; i < reasonListJA.length(); i++) {
                                        userList.add(reasonListJA.getJSONObject(i).getString("reason"));
                                    }
                                    SeclecListDialog.Builder(LossReportListActivity.this).setList(userList, tvReason.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                                        @Override
                                        public void onSave(SeclecListDialog dialog, String item, int position) {
                                            tvReason.setText(item);

                                        }
                                    }).build().showDialog();
                                }
                            } else {
                                tips(DataValueHelper.getDataValueByJsonObject(responseJson, "errorMsg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                } );
                break;
            case R.id.bt_source_reset:
            // Both clear buttons empty the source text fields, show the warehouse and user rows
            // again and reload page 1.
            case R.id.bt_del_source:
                spSource.setText("");
                tvSource.setText("");
                layoutCk.setVisibility(View.VISIBLE);
                layoutSyr.setVisibility(View.VISIBLE);
                loadData(true);
                break;
            case R.id.bt_del_search:
                edSearch.setText("");

                loadData(true);
                break;
            case R.id.sp_source:
                // The "个人物资" option is offered only when RightsHelper.isGz() is true; otherwise
                // two options are listed.
                String[] tmpstr=new String[]{"仓库物资","其他"};
                 if(RightsHelper.isGz()){
                     tmpstr=new String[]{"仓库物资","个人物资","其他"};
                 }
                // tmpstr is reassigned above, so it cannot be captured by the anonymous listener;
                // this unchanged copy can.
                String[] sourcelist =tmpstr;
                SeclecListDialog.Builder(LossReportListActivity.this).setList(Arrays.asList(sourcelist), spSource.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog1, String item, int position) {
                        // position indexes the same array the dialog listed, so
                        // sourcelist[position] is the chosen label. Each source sets its own tag,
                        // 2, 1 or 3, shows only the filter row that fits it and clears the text of
                        // the row it hides.
                        spSource.setText(sourcelist[position]);
                        if("仓库物资".equals(sourcelist[position])){
                            spSource.setTag(2);
                            layoutCk.setVisibility(View.VISIBLE);
                            layoutSyr.setVisibility(View.GONE);
                            tvSyr.setText("");
                        }else if("个人物资".equals(sourcelist[position])){
                            spSource.setTag(1);
                            layoutCk.setVisibility(View.GONE);
                            layoutSyr.setVisibility(View.VISIBLE);
                            tvCk.setText("");
                        }else if("其他".equals(sourcelist[position])){
                            spSource.setTag(3);
                            layoutCk.setVisibility(View.GONE);
                            layoutSyr.setVisibility(View.GONE);
                            tvSyr.setText("");
                            tvCk.setText("");
                        }

                        // The dialog is closed here and the source filter applies at once by
                        // reloading page 1.
                        dialog1.dismiss();
                        loadData(true);
                    }
                }).build().showDialog();
                break;
            case R.id.tv_ck:
                // The warehouse choice comes back through launcherCk.
                intent.setClass(this, ChoseCKActivity.class);
                launcherCk.launch(intent);
                break;
            case R.id.bt_ck_reset:
                // Clearing the warehouse, department, user or reason fields changes only their
                // text and sends no request until the next load.
                tvCk.setText("");
                break;
            case R.id.bt_lrr_reset:
                tvLrr.setText("");
                tvLrr.setTag("");
                break;
            case R.id.tv_dep:
                // The department choice comes back through launcherDep.
                intent.setClass(this, ChoseDepActivity.class);
                launcherDep.launch(intent);
                break;
            case R.id.bt_dep_reset:
                tvDep.setText("");
                break;
            case R.id.bt_syr_reset:
                tvSyr.setText("");
                break;
            case R.id.tv_syr:
                // The user choice comes back through launcherSyr.
                intent.setClass(this, ChosePeopleSyrActivity.class);
                launcherSyr.launch(intent);
                break;
            case R.id.bt_reason_reset:
                tvReason.setText("");
                break;
            case R.id.back:
                finish();
                break;

        }
    }


    /**
     * 审核
     */
    public void executeDialog(final int mid) {
        // Builds the audit dialog from its layout; the content listener wires the cancel and
        // confirm buttons once the dialog's view exists.
        final CommonDialog dialog = new CommonDialog(this, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, Dialog dialog, Object[] result) {
                RadioGroup radioGroup = view.findViewById(R.id.myRadioGroup);
                RadioButton passRadioBtn = view.findViewById(R.id.passRadioBtn);
                RadioButton unpassRadioBtn = view.findViewById(R.id.unpassRadioBtn);
                final EditText shenheEdit = view.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = view.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = view.findViewById(R.id.confirmTxtView);
                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If neither pass nor fail is checked the tap returns with the dialog
                        // still open and nothing sent; otherwise pass sends true and fail sends
                        // false.
                        boolean checkstatus=true;
                        if(passRadioBtn.isChecked()){
                            checkstatus=true;
                        }else if(unpassRadioBtn.isChecked()){
                            checkstatus=false;
                        }else{
                            return;
                        }
                        // The spinner shown here is hidden by the uplaodCheck callbacks, while the
                        // dialog is closed at once without waiting for the reply.
                        showLoading();

                        uplaodCheck(checkstatus,shenheEdit.getText().toString(),mid,false);
                        //把对话框关闭掉
                        dialog.dismiss();
                    }
                });

            }
        });
        dialog.show();
    }

    /**
     * Sends the audit verdict, message and report id; isconfirm false is the first attempt. On
     * success the list reloads from page 1 and the server's msg is shown; on failure errorMsg is
     * shown as a tip.
     */
    private void uplaodCheck(boolean checkstatus, String checkmsg, int mid,boolean isconfirm) {
        String url = UrlHelper.getWebUrl() + "api/Loss/verifyloss";
        OkhttpManager.getAsyn(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                tips("服务器异常:" + errorCode);

            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject responseJson = new JSONObject(response);
                    boolean result = responseJson.getBoolean("status");
                    if (result) {
                        loadData(true);
                        tips(responseJson.getString("msg"));
                    } else {
                        // Error code -5 also opens a tips dialog whose continue button resends the
                        // same verdict with isconfirm true. A reply without errorCode throws here
                        // and ends in the parsing tip.
                        if(responseJson.getInt("errorCode")== -5){
                            TipsDialog tipsDialog = new TipsDialog(LossReportListActivity.this, true, R.style.yuanjiao_activity);
                            tipsDialog.show();
                            tipsDialog.setTitle(getString(R.string.tip));
                            tipsDialog.setMessage(responseJson.getString("errorMsg"));
                            tipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipsDialog.dismiss();
                                    showLoading();
                                    uplaodCheck(checkstatus,checkmsg,mid,true);
                                }
                            });
                            tipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                        }
                        // This tip is shown for every failed reply, including the -5 case,
                        // alongside its dialog.
                        tips(responseJson.getString("errorMsg"));
                    }

                } catch (JSONException e) {
                    // A malformed reply shows a parsing tip. Loading was already hidden above.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("ischeck", checkstatus), new OkhttpManager.Param("checkmsg", checkmsg), new OkhttpManager.Param("mid", mid),new OkhttpManager.Param("isconfirm", isconfirm));
    }

    /**
     * Empties every drawer filter and the tags holding ids, and shows the warehouse and user rows
     * again. The search box and the status tab are left as they are, and no request is sent.
     */
    private void clearSearch() {
        spDate.setText("");
        spSource.setText("");
        spSource.setTag("");
        tvSource.setText("");
        tvReason.setText("");
        tvSyr.setText("");
        dt1.setText("");
        dt2.setText("");
        tvCk.setText("");
        tvCk.setTag("");
        tvDep.setText("");
        tvDep.setTag("");
        edDh.setText("");
        tvLrr.setText("");
        tvLrr.setTag("");
        edBz.setText("");
        layoutCk.setVisibility(View.VISIBLE);
        layoutSyr.setVisibility(View.VISIBLE);
    }
}
