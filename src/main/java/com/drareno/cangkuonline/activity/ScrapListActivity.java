/*
 * Shows a paged list of scrap orders from the server and lets the user filter, audit and execute
 * them. loadData is the one query path: it reads the filter views in the search bar and side
 * drawer and sends them with a page index. It then either replaces the adapter's rows (refresh) or
 * appends to them (load more), and sets SmartRefreshLayout's no-more-data state by comparing page
 * length with PAGESIZE. Status buttons, several pickers, search and scan results, and an EventBus
 * refresh event all lead to loadData(true), while most drawer fields apply only when confirm is
 * pressed. Audit and execute actions on a row post to the server and reload the list on success.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextToDeleteWatcher;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceTitleItemDecoration;
import com.drareno.cangkuonline.adapter.ScrapBtnListAdapter;
import com.drareno.cangkuonline.adapter.order.HistoryScrapListNewAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.HomeBtnListItem;
import com.drareno.cangkuonline.entity.ScrapListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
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

/**
 * Filter state lives in the bound views themselves: text holds what the user chose and tags hold
 * ids, so the views double as the filter model that loadData reads on every request.
 */
public class ScrapListActivity extends BaseActivity {

    /**
     * Rows asked for per request, and the threshold for paging: loadData treats a page shorter
     * than this as the last one, and getPageNum divides the held row count by it to pick the next
     * page.
     */
    private static final int PAGESIZE = 20;

    /**
     * Holds every row loaded so far; its size is what getPageNum turns into the next page number,
     * so rows reach it only through loadData's replace and append paths.
     */
    private HistoryScrapListNewAdapter adapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Installed as the adapter's empty view; loadData switches it between the no-orders message
     * and a load-fault message whose click retries a refresh.
     */
    private EmptyView emptyView;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.toplayout)
    RelativeLayout toplayout;

    @BindView(R.id.back)
    TextView back;

    @BindView(R.id.bt_sift)
    LinearLayout btSift;

    @BindView(R.id.bt_add)
    MyFloatActionButton btAdd;

    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.cancel)
    Button cancel;

    @BindView(R.id.confirm)
    Button confirm;

    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @BindView(R.id.bt_search)
    TextView btSearch;

    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;

    @BindView(R.id.ed_search)
    TextView edSearch;

    @BindView(R.id.btSearchScan)
    ImageButton btSearchScan;

    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;

    /**
     * Grid of shortcut buttons built by initBtnRecleView from the user's rights.
     */
    @BindView(R.id.recyclerview_btn)
    RecyclerView recyclerviewBtn;

    /**
     * Shows the single day picked from the bar; picking it also copies the date into dt1 and dt2,
     * which are what loadData actually sends.
     */
    @BindView(R.id.sp_date)
    TextView spDate;

    @BindView(R.id.bt_del_date)
    ImageButton btDelDate;

    /**
     * Start date in yyyy-MM-dd, sent as beginTime; set by the drawer picker or by the sp_date chip
     * together with dt2.
     */
    @BindView(R.id.dt1)
    TextView dt1;

    /**
     * End date in yyyy-MM-dd, sent as endTime; confirm refuses to close the drawer when it
     * compares as earlier than dt1.
     */
    @BindView(R.id.dt2)
    TextView dt2;

    /**
     * Scrap-warehouse filter; the text is the warehouse name and the tag the id taken from the
     * parallel id array built in the sp_ck_scrap click.
     */
    @BindView(R.id.sp_ck_scrap)
    TextView spCkScrap;

    @BindView(R.id.bt_ck_scrap_reset)
    ImageButton btCkScrapReset;

    /**
     * Source filter; its tag holds 2 for warehouse goods or 1 for personal goods, set by the
     * tv_source picker and sent as orgin.
     */
    @BindView(R.id.tv_source)
    TextView tvSource;

    @BindView(R.id.bt_source_reset)
    ImageButton btSourceReset;

    @BindView(R.id.layout_syr)
    LinearLayout layoutSyr;

    /**
     * User filter filled by launcherSyr; its text, not its tag, is what loadData sends as lyMan.
     */
    @BindView(R.id.tv_syr)
    TextView tvSyr;

    @BindView(R.id.bt_syr_reset)
    ImageButton btSyrReset;

    /**
     * Origin-warehouse filter filled by launcherCk; loadData reads the id from this view as
     * orginCkId.
     */
    @BindView(R.id.tv_ck)
    TextView tvCk;

    @BindView(R.id.bt_ck_reset)
    ImageButton btCkReset;

    /**
     * Department filter filled by launcherDep; the default tag holds the department id and the
     * R.id.index tag the department index.
     */
    @BindView(R.id.tv_dep)
    TextView tvDep;

    @BindView(R.id.bt_dep_reset)
    ImageButton btDepReset;

    /**
     * Order-number filter sent as orderIndex after trimming.
     */
    @BindView(R.id.ed_dh)
    EditText edDh;

    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.bt_reason_reset)
    ImageButton btReasonReset;

    /**
     * Filter on the person who entered the order; the picker sets only its text, which loadData
     * sends as lrr.
     */
    @BindView(R.id.tv_lrr)
    TextView tvLrr;

    @BindView(R.id.bt_lrr_reset)
    ImageButton btLrrReset;

    /**
     * Note filter sent as typed, without trimming.
     */
    @BindView(R.id.ed_bz)
    EditText edBz;

    @BindView(R.id.layout_source)
    LinearLayout layoutSource;

    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;

    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;

    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;

    /**
     * Its checked button is read by getStatus on every load; changing it reloads from page 1.
     */
    @BindView(R.id.radioGroup_status)
    RadioGroup radioGroupStatus;

    @BindView(R.id.radioBtn_all)
    RadioButton radioBtnAll;

    @BindView(R.id.radioBtn_beibohui)
    RadioButton radioBtnBeibohui;

    @BindView(R.id.radioBtn_daishenhe)
    RadioButton radioBtnDaishenhe;

    @BindView(R.id.radioBtn_daizhixing)
    RadioButton radioBtnDaizhixing;

    @BindView(R.id.radioBtn_yiwancheng)
    RadioButton radioBtnYiwancheng;

    @BindView(R.id.radioBtn_cancel)
    RadioButton radioBtnCancel;

    private ScrapBtnListAdapter btnListAdapter;

    /**
     * Launchers for the search page and the scanner; both write edSearch and reload at once.
     */
    private ActivityResultLauncher launcherSearch, launcherScan;
    /**
     * Launchers for the warehouse, department and user pickers; these only fill drawer fields and
     * wait for confirm.
     */
    private ActivityResultLauncher launcherCk, launcherDep, launcherSyr;


    /**
     * Status from the launching Intent, -101 when absent; used only to preselect a radio button in
     * onCreate, after which getStatus reads the buttons instead.
     */
    private int status;

    /**
     * Delivered on the main thread by EventBus while registered, between onCreate and onDestroy; a
     * true flag reloads page 1 so orders changed on other screens show up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectorderIsReshresh event) {
        if (event.getFlag()) {
            loadData(true);
        }
    }

    /**
     * Pairs with the register call in onCreate so EventBus stops keeping and calling this activity
     * once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrap_list);
        // Views must be bound before any line below touches them; every @BindView field is null
        // until this runs.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // -101 is the value this class uses for all statuses; getStatus returns it too, and
        // loadData sends it as an empty status parameter.
        status = getIntent().getIntExtra("status", -101);
        // Each filter field is paired with its own clear button through a watcher, so the button
        // follows the field's text.
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        spDate.addTextChangedListener(new TextToDeleteWatcher(btDelDate));
        spCkScrap.addTextChangedListener(new TextToDeleteWatcher(btCkScrapReset));
        tvCk.addTextChangedListener(new TextWithResetWatcher(btCkReset));
        tvDep.addTextChangedListener(new TextWithResetWatcher(btDepReset));
        tvSource.addTextChangedListener(new TextWithResetWatcher(btSourceReset));
        tvSyr.addTextChangedListener(new TextWithResetWatcher(btSyrReset));
        tvReason.addTextChangedListener(new TextWithResetWatcher(btReasonReset));
        tvLrr.addTextChangedListener(new TextWithResetWatcher(btLrrReset));
        // Source and user rows appear only when RightsHelper.isGz() is true; the tv_source picker
        // uses the same check to decide whether to offer personal goods.
        if (!RightsHelper.isGz()) {
            layoutSource.setVisibility(View.GONE);
            layoutSyr.setVisibility(View.GONE);
        } else {
            layoutSource.setVisibility(View.VISIBLE);
            layoutSyr.setVisibility(View.VISIBLE);
        }
        // Only the three statuses with cases preselect their button; any other value, including
        // STASUS_YIWANCHENG, STASUS_CANCEL and -101, selects All.
        switch (status) {
            case STASUS_DAISHENHE:
                radioBtnDaishenhe.setChecked(true);
                break;
            case STASUS_BEIBOHUI:
                radioBtnBeibohui.setChecked(true);
                break;
            case STASUS_DAIZHIXING:
                radioBtnDaizhixing.setChecked(true);
                break;
            default:
                radioBtnAll.setChecked(true);
                break;
        }
        // Attached after the initial setChecked, so preselection fires no load of its own; each
        // later change reloads from page 1 with the new getStatus value.
        radioGroupStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                loadData(true);
            }
        });
        // Without the add right the floating button is hidden, so the bt_add click can't be
        // reached.
        if (!RightsHelper.isHaveRight(RightsHelper.dd_scrap_add)) {
            btAdd.setVisibility(View.GONE);
        }

        // Lists and adapters are set up before the first loadData, since its callback writes into
        // adapter, refreshLayout and emptyView.
        initRecleView();
        initBtnRecleView();
        showLoading();
        loadData(true);
        // Registering inside onCreate meets the framework rule that result launchers are
        // registered before the activity is started.
        initLauncher();

    }

    /**
     * Registers the five result launchers used by onClick. Every callback acts only when the
     * result code is 1, so a picker that returns Activity.RESULT_OK (-1) or is cancelled leaves
     * the fields untouched.
     */
    private void initLauncher() {
        launcherCk = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    tvCk.setText(result.getData().getStringExtra("ckmc"));
                    // A warehouse id of "-1" is stored as an empty tag rather than "-1", so that
                    // choice leaves the orginCkId filter blank.
                    tvCk.setTag(result.getData().getStringExtra("id").equals("-1") ? "" : result.getData().getStringExtra("id"));
                }
            }
        });
        launcherSearch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    // The search page's text is trimmed before it becomes the orderIndexOrLrr
                    // filter, and the list reloads at once.
                    edSearch.setText(result.getData().getStringExtra("searchString").trim());
                    loadData(true);
                }

            }
        });
        launcherScan = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    // The scanned code under "tm" goes into the same search field as typed text,
                    // so a scan searches by order number or entering person.
                    edSearch.setText(result.getData().getStringExtra("tm").trim());
                    loadData(true);
                }

            }
        });
        launcherDep = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    tvDep.setText(result.getData().getStringExtra("depname"));
                    tvDep.setTag(result.getData().getStringExtra("depid"));
                    // The department index is kept under a second tag key, R.id.index, beside the
                    // id held in the default tag.
                    tvDep.setTag(R.id.index, result.getData().getStringExtra("depindex"));
                }
            }
        });
        launcherSyr = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    tvSyr.setText(result.getData().getStringExtra("name"));
                    // The user id is kept in the tag, though loadData sends this field's text as
                    // lyMan.
                    tvSyr.setTag(result.getData().getStringExtra("id"));
                }
            }
        });
    }

    /**
     * Builds the shortcut grid from the user's rights; with neither right the item list is empty
     * and the grid shows nothing.
     */
    private void initBtnRecleView() {
        List<HomeBtnListItem> items = new ArrayList<>();
        if (RightsHelper.isHaveRight(RightsHelper.dd_scrap_ledger))//台账
            items.add(new HomeBtnListItem(getResources().getString(R.string.scrapLedger), R.mipmap.scrap_ledger));
        if (RightsHelper.isHaveRight(RightsHelper.system_config))//退仓设置
            items.add(new HomeBtnListItem(getResources().getString(R.string.scrapSettingCk), R.mipmap.scrap_setting_ck));
        // Nested scrolling is off so the grid moves with its parent instead of scrolling on its
        // own.
        recyclerviewBtn.setNestedScrollingEnabled(false);
        // Four columns, so up to four shortcuts share one row.
        recyclerviewBtn.setLayoutManager(new GridLayoutManager(this, 4));
        btnListAdapter = new ScrapBtnListAdapter(items);
        recyclerviewBtn.setAdapter(btnListAdapter);
        btnListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items carry no id, so a click is dispatched by comparing the item title with
                // string resources; a title and its resource must stay identical for the branch to
                // match.
                HomeBtnListItem item = (HomeBtnListItem) adapter.getItem(position);
                Intent intent = new Intent();
                if (item.getTitle().equals(getResources().getString(R.string.scrapLedger))) {
                    intent.setClass(ScrapListActivity.this, ScrapLedgerActivity.class);
                    startActivity(intent);
                } else if (item.getTitle().equals(getResources().getString(R.string.scrapSettingCk))) {
                    intent.setClass(ScrapListActivity.this, SettingCkScrapActivity.class);
                    startActivity(intent);
                } else if (item.getTitle().equals(getResources().getString(R.string.scrapDemolition))) {
                    //拆机单
                } else if (item.getTitle().equals(getResources().getString(R.string.returnCkOrder))) {
                    //领料退仓
                    intent.setClass(ScrapListActivity.this, ScrapReturnCkListActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Wires the order list: pull-to-refresh reloads page 1, load-more fetches the page getPageNum
     * computes, a row click opens details, and the row buttons run audit or execute.
     */
    private void initRecleView() {
        emptyView = new EmptyView(this);
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryScrapListNewAdapter(this);
        list.addItemDecoration(new SpaceTitleItemDecoration(this, 20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always restarts at page 1 and replaces the rows, which also reopens
                // load-more when a full page arrives.
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more appends; its page number comes from the rows already held, not from a
                // stored counter.
                loadData(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScrapListItem item = (ScrapListItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(ScrapListActivity.this, ScrapDetailsActivity.class);
                // Details are keyed by the order index passed as "dh", not by the numeric id used
                // for audit and execute.
                intent.putExtra("dh", item.getOrderIndex());
                startActivity(intent);
            }
        });
        // Child clicks reach the listener only for the ids registered here; the switch below
        // handles bt_check and bt_excute.
        adapter.addChildClickViewIds(R.id.bt_submit_again, R.id.bt_copy, R.id.bt_check, R.id.bt_excute);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ScrapListItem item = (ScrapListItem) adapter.getItem(position);
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.bt_check:
                        //审核
                        executeDialog(item.getId());
                        break;
                    case R.id.bt_excute:
                        //下架
                        boolean dontTipXiajia = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false);
                        if (dontTipXiajia) {
                            // The dialog is cancelable, so tapping outside or back simply drops
                            // the action with nothing sent.
                            CommonDialog commonDialog = new CommonDialog(ScrapListActivity.this, R.layout.dialog_tips_scrap_xiajia, R.style.yuanjiao_activity);
                            commonDialog.setCancelable(true);
                            commonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                                @Override
                                public void contentExecute(View view, Dialog dialog, Object[] args) {
                                    Button btDone = view.findViewById(R.id.btn_done);
                                    Button btGoto = view.findViewById(R.id.btn_goto);
                                    btDone.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            commonDialog.dismiss();
                                            showLoading();
                                            // The dialog is dismissed before the request so a
                                            // second tap can't send it twice from the same dialog.
                                            uplaodExcute(item.getId());
                                        }
                                    });
                                    btGoto.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            commonDialog.dismiss();
                                            //跳到H5流程页面
                                            Intent intent = new Intent();
                                            intent.setClass(ScrapListActivity.this, WebHelperActivity.class);
                                            // Loads a page bundled in the app's assets, with the
                                            // top bar hidden through isShowTop.
                                            intent.putExtra("url", "file:///android_asset/kw/index.html#/pageA/undercarriage/undercarriage");
                                            intent.putExtra("title", "下架");
                                            intent.putExtra("isShowTop", false);
                                            startActivity(intent);
                                        }
                                    });

                                }
                            }, ScrapListActivity.this);
                            commonDialog.show();
                        } else {
                            //弹个框
                            TipsBoldDialog.Builder(ScrapListActivity.this)
                                    .setMessage(R.string.tips_scrap_excute)
                                    .setOnCancelClickListener(R.string.cancel, null)
                                    .setOnConfirmClickListener(R.string.comfire, (dialog, v) -> {
                                        dialog.dismiss();

                                        //执行下架
                                        showLoading();
                                        uplaodExcute(item.getId());
                                    }).build().showDialog();

                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 下架
     */
    private void uplaodExcute(int id) {
        // Sends a GET with the order id in the query. On status true the list reloads and the
        // server's msg is shown; on false an alert shows errorMsg. A body that isn't valid JSON is
        // only logged, with loading already hidden.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Scrap/executescrap?id=" + id, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                // An HTTP error only hides loading and shows the code; the list is left as it was.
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
            public void onResponse(String info) {
                hideLoading();
                Log.v("rusult_Success-------:", info);

                try {
                    JSONObject obj_json = new JSONObject(info);
                    if (obj_json.getBoolean("status")) {
                        loadData(true);
                        tips(obj_json.getString("msg"));
                    } else {
                        showAlertDialog(ScrapListActivity.this, "", obj_json.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Sends one page request with the current filters and routes the result by isRefresh. Refresh
     * asks for page 1, replaces the rows and recounts the status buttons; load more asks for
     * getPageNum and appends. Every failure branch hides loading and ends the refresh or load-more
     * animation with success false.
     */
    private void loadData(boolean isRefresh) {
        String url = UrlHelper.getWebUrl() + "api/Scrap/getscrap";
        OkhttpManager.StringCallback stringCallback = new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                // A failed refresh empties the list and shows a retry in emptyView; a failed
                // load-more keeps the rows already shown and only shows a tip.
                if (isRefresh) {
                    refreshLayout.finishRefresh(false);
                    // Clearing the rows here means results from older filters never stay on screen
                    // under a fault message.
                    adapter.setNewInstance(new ArrayList<>());
                    emptyView.showLoadFault("服务器异常-" + code + ":" + response.toString(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                } else {
                    refreshLayout.finishLoadMore(false);
                    tips("服务器异常-" + code + ":" + response.toString());
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // Network-level failure (no HTTP response) is handled the same way as an HTTP
                // error, but the message shows the request rather than a code.
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();

                if (isRefresh) {
                    refreshLayout.finishRefresh(false);
                    adapter.setNewInstance(new ArrayList<>());
                    emptyView.showLoadFault("服务器异常:" + request.toString(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                } else {
                    refreshLayout.finishLoadMore(false);
                    tips("服务器异常:" + request.toString());
                }
            }

            @Override
            public void onResponse(String info) {
                Log.v("rusult_Success-------:", info);

                // Loading is hidden before parsing, so it is gone even when the JSON branch below
                // fails.
                hideLoading();
                try {
                    JSONObject obj_json = new JSONObject(info);
                    if (obj_json.getBoolean("status")) {
                        Gson gson = new Gson();
                        // rows is read as text (org.json turns an array into its JSON text) and
                        // parsed again with Gson, then each element becomes one ScrapListItem in
                        // server order.
                        JsonArray jsonArray = new JsonParser().parse(obj_json.getJSONObject("resData").getString("rows")).getAsJsonArray();
                        List<ScrapListItem> infos = new ArrayList<ScrapListItem>();
                        for (JsonElement row : jsonArray) {
                            ScrapListItem scrapItem = gson.fromJson(row, new TypeToken<ScrapListItem>() {
                            }.getType());
                            infos.add(scrapItem);
                        }

                        if (isRefresh) {
                            // Status counts are updated only on page-1 loads; appended pages leave
                            // the button labels as they were.
                            setStatusBar(obj_json.getJSONObject("resData"));
                            // A short page means the server has no more rows. If the total is an
                            // exact multiple of PAGESIZE, one extra load-more returns an empty
                            // page before the end is detected. A full page opens load-more again
                            // (a reload by a filter or tab is no pull, which would do it).
                            if (jsonArray.size() < PAGESIZE) {
                                //列表加载完毕
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                                refreshLayout.resetNoMoreData();
                            }
                            adapter.setNewInstance(infos);
                            // An empty first page switches emptyView to the no-orders message
                            // instead of leaving a loading or fault state.
                            if (infos.isEmpty()) emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));

                        } else {
                            // Same short-page rule as refresh: a page of fewer than 20 rows marks
                            // the end, so load-more stops offering further pages.
                            if (jsonArray.size() < PAGESIZE) {
                                //列表加载完毕
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            // Appends after the rows already held, which moves getPageNum on for
                            // the next load-more.
                            adapter.addData(infos);
                        }
                    } else {
                        // status false means the server answered but refused; errorMsg from the
                        // body is shown through the same paths as a network failure.
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);
                            adapter.setNewInstance(new ArrayList<>());
                            emptyView.showLoadFault("加载错误," + obj_json.getString("errorMsg"), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData(true);
                                }
                            });
                        } else {
                            refreshLayout.finishLoadMore(false);
                            tips("加载错误," + obj_json.getString("errorMsg"));
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // Bad JSON is treated like a failed load: a refresh shows a retry in
                    // emptyView, a load-more only shows a tip.
                    if (isRefresh) {
                        refreshLayout.finishRefresh(false);
                        adapter.setNewInstance(new ArrayList<>());
                        emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true);
                            }
                        });
                    } else {
                        refreshLayout.finishLoadMore(false);
                        tips(getString(R.string.tip_parsing_abnormality));
                    }
                }
            }
        };
        // status is an empty string for All (-101) and the int code otherwise. Ids come from view
        // tags through DocumentHelper, text filters go as typed, and sorting is fixed to mvdt,
        // descending. pageindex is 1 on refresh, otherwise the value getPageNum derives from rows
        // already held.
        OkhttpManager.getAsyn(this, url, stringCallback,
                new OkhttpManager.Param("orderIndex", edDh.getText().toString().trim()),
                new OkhttpManager.Param("status", getStatus() == -101 ? "" : getStatus()),
                new OkhttpManager.Param("beginTime", dt1.getText().toString()),
                new OkhttpManager.Param("endTime", dt2.getText().toString()),
                new OkhttpManager.Param("ckid", DocumentHelper.getIdFromTextViewCheckText(spCkScrap, "")),
                new OkhttpManager.Param("orgin", DocumentHelper.getIdFromTextViewCheckText(tvSource, "")),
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
                new OkhttpManager.Param("isAsc", false),
                new OkhttpManager.Param("isApp", true),
                new OkhttpManager.Param("pageindex", isRefresh ? 1 : getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE)
        );

    }

    /**
     * Turns the held row count into the next page number. Traces: 0 rows gives 1; 20 rows gives
     * 21/20 + 1 = 2 with no remainder, so 2; 40 rows gives 41/20 + 1 = 3. A partial count adds
     * one: 25 rows gives 26/20 + 1 = 2, plus 1 for 25 % 20 = 5, so 3. loadData only keeps
     * load-more open after a full page, so the count is normally a multiple of PAGESIZE when this
     * runs.
     */
    private int getPageNum() {
        int size = adapter.getData() == null ? 0 : adapter.getData().size();
        int result = 1;
        if (size > 0) {
            result = (size + 1) / PAGESIZE + 1;
            if (size % PAGESIZE > 0) {
                result = result + 1;
            }
        }
        return result;
    }
    /**
     * Puts counts from resData.data on the pending-audit, rejected and pending-execution buttons,
     * and shows or hides the cancelled button. A status with a zero count is hidden unless it is
     * the selected one, so the checked button never disappears. If data is missing, statusCount
     * stays an empty object, each getInt throws, the three count buttons fall back to their plain
     * label and cancelled is hidden.
     */
    private void setStatusBar(JSONObject data) {
        JSONObject statusCount = new JSONObject();
        try {
            statusCount = data.getJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int currentStatus = getStatus();
        //待审核数量
        try {
            int waitChecksize = statusCount.getInt("waitChecktotal");
            if (currentStatus != STASUS_DAISHENHE && waitChecksize == 0) {
                radioBtnDaishenhe.setVisibility(View.GONE);
            } else {
                radioBtnDaishenhe.setVisibility(View.VISIBLE);
                // The label is the resource text followed directly by the count, with nothing
                // between them.
                radioBtnDaishenhe.setText(getResources().getString(R.string.status_daishenhe) + waitChecksize + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnDaishenhe.setText(getResources().getString(R.string.status_daishenhe));
            radioBtnDaishenhe.setVisibility(View.VISIBLE);
        }
        //被驳回数量
        try {
            int noPassTotal = statusCount.getInt("noPassTotal");
            if (currentStatus != STASUS_BEIBOHUI && noPassTotal == 0) {
                radioBtnBeibohui.setVisibility(View.GONE);
            } else {
                radioBtnBeibohui.setVisibility(View.VISIBLE);
                radioBtnBeibohui.setText(getResources().getString(R.string.status_beibohui) + noPassTotal + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnBeibohui.setText(getResources().getString(R.string.status_beibohui));
            radioBtnBeibohui.setVisibility(View.VISIBLE);
        }
        //待执行数量
        try {
            int waitExecuteTotal = statusCount.getInt("waitExecuteTotal");
            if (currentStatus != STASUS_DAIZHIXING && waitExecuteTotal == 0) {
                radioBtnDaizhixing.setVisibility(View.GONE);
            } else {
                radioBtnDaizhixing.setVisibility(View.VISIBLE);
                radioBtnDaizhixing.setText(getResources().getString(R.string.status_daizhixing) + waitExecuteTotal + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnDaizhixing.setText(getResources().getString(R.string.status_daizhixing));
            radioBtnDaizhixing.setVisibility(View.VISIBLE);
        }

        //已取消数量
        try {
            int cancelTotal = statusCount.getInt("cancelTotal");
            // The cancelled button only changes visibility; its label never shows a count.
            if (currentStatus != STASUS_CANCEL && cancelTotal == 0) {
                radioBtnCancel.setVisibility(View.GONE);
            } else {
                radioBtnCancel.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnCancel.setVisibility(View.GONE);
        }
    }


    /**
     * Maps the checked button to its status code, testing in a fixed order; All, or no checked
     * button, gives -101, which loadData sends as an empty status.
     */
    private int getStatus() {
        if (radioBtnDaishenhe.isChecked())
            return STASUS_DAISHENHE;
        else if (radioBtnBeibohui.isChecked())
            return STASUS_BEIBOHUI;
        else if (radioBtnDaizhixing.isChecked())
            return STASUS_DAIZHIXING;
        else if (radioBtnYiwancheng.isChecked())
            return STASUS_YIWANCHENG;
        else if (radioBtnCancel.isChecked())
            return STASUS_CANCEL;
        else
            return -101;
    }



    /**
     * One ButterKnife handler for the bar, drawer and picker views. The date chip, scrap-warehouse
     * pick and the search, date and scrap-warehouse clears reload at once; other drawer edits wait
     * for confirm; the rest navigate or open pickers.
     */
    @OnClick({R.id.bt_sift, R.id.cancel, R.id.bt_add, R.id.bt_del_search, R.id.bt_del_date, R.id.sp_date, R.id.btSearchScan, R.id.reset, R.id.confirm, R.id.sp_ck_scrap, R.id.dt1, R.id.dt2, R.id.tv_source, R.id.tv_syr, R.id.tv_ck, R.id.bt_ck_scrap_reset, R.id.bt_source_reset, R.id.bt_syr_reset, R.id.bt_ck_reset, R.id.bt_dep_reset, R.id.back, R.id.tv_dep, R.id.layout_search, R.id.tv_lrr, R.id.bt_lrr_reset, R.id.tv_reason, R.id.bt_reason_reset})
    public void onClick(View view) {
        Intent intent = new Intent();
        // One Intent is built per click and given a target only by the branches that navigate.
        switch (view.getId()) {
            case R.id.btSearchScan:
                intent.setClass(this, CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                launcherScan.launch(intent);
                break;
            case R.id.layout_search:
                intent.setClass(this, SearchNewActivity.class);
                intent.putExtra("searchString", edSearch.getText().toString());
                // Passes the current text so the search page starts from what is already in the
                // bar.
                intent.putExtra("hint", 10);
                launcherSearch.launch(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                //新建报废
                intent.setClass(this, AddScrapActivity.class);
                startActivity(intent);
                break;
            case R.id.sp_ck_scrap:
                showLoading();
                // Asks for every scrap warehouse in a single page of up to 9999 rows, then offers
                // the names in a picker preselected with the current choice.
                OkhttpManager.getAsyn(ScrapListActivity.this, UrlHelper.getWebUrl() + "api/Scrap/getscrapwarehouse", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int code) {
                        hideLoading();
                        tips("服务器异常-" + code + ":" + response.toString());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("reginfo_Failure-------:", request.toString());
                        tips("服务器异常:" + e.getMessage());

                    }

                    @Override
                    public void onResponse(String info) {
                        hideLoading();
                        Log.v("reginfo_Success-------:", info);
                        try {
                            JSONObject obj_json = new JSONObject(info);
                            if (obj_json.getBoolean("status")) {
                                JSONArray resData = obj_json.getJSONObject("resData").getJSONArray("rows");
                                // An empty warehouse list opens no dialog and shows no message.
                                if (resData != null && resData.length() > 0) {
                                    List<String> list = new ArrayList<>();
                                    // idList runs parallel to the name list, so the index the
                                    // picker returns maps straight to the warehouse id stored in
                                    // the tag.
                                    int[] idList = new int[resData.length()];
                                    for (int i = 0; i < resData.length(); i++) {
                                        JSONObject item = resData.getJSONObject(i);
                                        list.add(item.getString("ckmc"));
                                        idList[i] = item.getInt("id");
                                    }
                                    SeclecListDialog.Builder(ScrapListActivity.this).setList(list, spCkScrap.getText().toString())
                                            .setOnSave(new SeclecListDialog.OnSave() {
                                                @Override
                                                public void onSave(SeclecListDialog dialog, String str, int index) {
                                                    spCkScrap.setText(str);
                                                    spCkScrap.setTag(idList[index]);
                                                    // Unlike the other drawer pickers, this choice
                                                    // reloads at once.
                                                    loadData(true);
                                                }
                                            }).build().showDialog();
                                }
                            } else {
                                // errorMsg is read through DataValueHelper, which the parse path
                                // here relies on instead of getString.
                                tips(DataValueHelper.getDataValueByJsonObject(obj_json, "errorMsg"));
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }, new OkhttpManager.Param("pageindex", 1),
                        new OkhttpManager.Param("pagesize", 9999)
                );
                break;
            case R.id.sp_date:
                TimePickerBuilder timePickerBuilder1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Both range ends get the same day, so the list narrows to orders of that
                        // single date.
                        spDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        loadData(true);
                    }
                });
                timePickerBuilder1.build().show();
                break;
            case R.id.bt_del_date:
                // Skips a reload when no date is set, so an idle tap sends no request.
                if (spDate.getText().toString().equals(""))
                    break;
                spDate.setText("");
                dt1.setText("");
                dt2.setText("");
                loadData(true);
                break;
            case R.id.bt_del_search:
                // Clearing the search reloads at once, matching how search and scan results apply.
                edSearch.setText("");
                loadData(true);
                break;
            case R.id.bt_ck_scrap_reset:
                spCkScrap.setText("");
                spCkScrap.setTag("");
                loadData(true);
                break;
            // The source, reason, entering-person, user, warehouse and department clears only edit
            // the drawer; the list changes on the next confirm or any other reload.
            case R.id.bt_source_reset:
                tvSource.setText("");
                tvSource.setTag("");
                break;
            case R.id.bt_reason_reset:
                tvReason.setText("");
                break;
            case R.id.bt_lrr_reset:
                tvLrr.setText("");
                tvLrr.setTag("");
                break;
            case R.id.bt_syr_reset:
                tvSyr.setText("");
                break;

            case R.id.bt_ck_reset:
                tvCk.setText("");
                break;
            case R.id.bt_dep_reset:
                tvDep.setText("");
                break;

            // Resets the drawer but keeps it open and sends nothing; results change only when
            // confirm runs loadData.
            case R.id.reset:
                clearSearch();
                break;

            case R.id.confirm:
                //结束日期不能早于开始日期
                if (DateHelper.compareDate(dt2.getText().toString(), dt1.getText().toString()) < 0) {
                    tips(R.string.tips_date_1);
                    // Returning here leaves the drawer open and sends no request, so the user can
                    // fix the dates.
                    return;
                }
                drawer.closeDrawer(Gravity.END);
                loadData(true);
                break;
            case R.id.cancel:
                // Closes without reloading; since loadData reads the views directly, edits made
                // before cancelling still apply to the next load of any kind.
                drawer.closeDrawer(Gravity.END);
                break;
            case R.id.dt1:
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Sets only the start date; spDate is left as it was and the list waits
                        // for confirm.
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                timePickerBuilder.build().show();
                break;
            case R.id.dt2:
                TimePickerBuilder timePickerBuilder2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                timePickerBuilder2.build().show();
                break;
            case R.id.bt_sift:
                drawer.openDrawer(Gravity.END);
                break;
            case R.id.tv_source:
                //来源
                String[] sourceList;
                // Personal goods is offered only under the same isGz check that shows the source
                // and user rows.
                if (RightsHelper.isGz()) {
                    sourceList = new String[]{"仓库物资", "个人物资"};
                } else {
                    sourceList = new String[]{"仓库物资"};
                }
                SeclecListDialog.Builder(this).setList(Arrays.asList(sourceList), tvSource.getText().toString())
                        .setOnSave(new SeclecListDialog.OnSave() {
                            @Override
                            public void onSave(SeclecListDialog dialog, String str, int index) {
                                // Picking warehouse goods shows the warehouse row and hides and
                                // clears the user field; personal goods does the reverse, so only
                                // one of those two filters carries a value.
                                tvSource.setText(sourceList[index]);
                                if ("仓库物资".equals(sourceList[index])) {//2-仓库物资，1-个人物资
                                    tvSource.setTag(2);
                                    layoutCk.setVisibility(View.VISIBLE);
                                    layoutSyr.setVisibility(View.GONE);
                                    tvSyr.setText("");
                                } else if ("个人物资".equals(sourceList[index])) {
                                    tvSource.setTag(1);
                                    layoutCk.setVisibility(View.GONE);
                                    layoutSyr.setVisibility(View.VISIBLE);
                                    tvCk.setText("");
                                }
                                dialog.dismiss();
                            }
                        }).build().showDialog();
                break;
            case R.id.tv_syr:
                //使用人
                intent.setClass(this, ChosePeopleSyrActivity.class);
                launcherSyr.launch(intent);
                break;
            case R.id.tv_ck:
                intent.setClass(this, ChoseCKActivity.class);
                launcherCk.launch(intent);
                break;
            case R.id.tv_dep:
                intent.setClass(this, ChoseDepActivity.class);
                launcherDep.launch(intent);
                break;
            case R.id.tv_lrr:
                showLoading();
                // Fetches the user list in one page of up to 9999 rows; only names are kept, and
                // the pick sets the text that loadData sends as lrr.
                OkhttpManager.getAsyn(ScrapListActivity.this, UrlHelper.getWebUrl() + "api/User/getUserAndPublicInfo", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int code) {
                        hideLoading();
                        tips("服务器异常-" + code + ":" + response.toString());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("reginfo_Failure-------:", request.toString());
                        tips("服务器异常:" + e.getMessage());

                    }

                    @Override
                    public void onResponse(String info) {
                        hideLoading();
                        Log.v("reginfo_Success-------:", info);
                        try {
                            JSONObject obj_json = new JSONObject(info);
                            if (obj_json.getBoolean("status")) {
                                JSONArray resData = obj_json.getJSONObject("resData").getJSONArray("rows");
                                // An empty user list opens no dialog, leaving the field as it was.
                                if (resData != null && resData.length() > 0) {
                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < resData.length(); i++) {
                                        JSONObject item = resData.getJSONObject(i);
                                        list.add(item.getString("name"));
                                    }
                                    SeclecListDialog.Builder(ScrapListActivity.this).setList(list, tvLrr.getText().toString())
                                            .setOnSave(new SeclecListDialog.OnSave() {
                                                @Override
                                                public void onSave(SeclecListDialog dialog, String str, int index) {
                                                    tvLrr.setText(str);
                                                }
                                            }).build().showDialog();
                                }
                            } else {
                                tips(DataValueHelper.getDataValueByJsonObject(obj_json, "errorMsg"));
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }, new OkhttpManager.Param("pageindex", 1),
                        new OkhttpManager.Param("pagesize", 9999)
                );
                break;
            case R.id.tv_reason:
                showLoading();
                // Fetches scrap reasons with no paging parameters; the chosen reason's text is
                // what loadData sends as reason.
                OkhttpManager.getAsyn(ScrapListActivity.this, UrlHelper.getWebUrl() + "api/Scrap/getscrapreason", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int code) {
                        hideLoading();
                        tips("服务器异常-" + code + ":" + response.toString());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("reginfo_Failure-------:", request.toString());
                        tips("服务器异常:" + e.getMessage());

                    }

                    @Override
                    public void onResponse(String info) {
                        hideLoading();
                        Log.v("reginfo_Success-------:", info);
                        try {
                            JSONObject obj_json = new JSONObject(info);
                            if (obj_json.getBoolean("status")) {
                                JSONArray resData = obj_json.getJSONObject("resData").getJSONArray("rows");
                                if (resData != null && resData.length() > 0) {
                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < resData.length(); i++) {
                                        JSONObject item = resData.getJSONObject(i);
                                        list.add(item.getString("reason"));
                                    }
                                    SeclecListDialog.Builder(ScrapListActivity.this).setList(list, tvReason.getText().toString())
                                            .setOnSave(new SeclecListDialog.OnSave() {
                                                @Override
                                                public void onSave(SeclecListDialog dialog, String str, int index) {
                                                    tvReason.setText(str);
                                                }
                                            }).build().showDialog();
                                }
                            } else {
                                tips(DataValueHelper.getDataValueByJsonObject(obj_json, "errorMsg"));
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Opens the audit dialog for order mid. Confirm with neither pass nor reject checked does
     * nothing and the dialog stays open; otherwise it shows loading, sends the verdict and note
     * through uplaodCheck with isCofirm false, and closes.
     */
    public void executeDialog(int mid) {
        CommonDialog commonDialog = new CommonDialog(this, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        commonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, Dialog dialog, Object[] args) {
                RadioGroup myRadioGroup = (RadioGroup) view.findViewById(R.id.myRadioGroup);
                RadioButton passRadioBtn = (RadioButton) view.findViewById(R.id.passRadioBtn);
                RadioButton unpassRadioBtn = (RadioButton) view.findViewById(R.id.unpassRadioBtn);
                EditText shenheEdit = (EditText) view.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = (TextView) view.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = (TextView) view.findViewById(R.id.confirmTxtView);
                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog; no request has been sent at this point.
                        dialog.dismiss();
                    }
                });
                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean checkstatus = false;
                        if (passRadioBtn.isChecked()) {
                            checkstatus = true;
                        } else if (unpassRadioBtn.isChecked()) {
                            checkstatus = false;
                        } else {
                            return;
                        }
                        showLoading();
                        uplaodCheck(checkstatus, shenheEdit.getText().toString(), mid, false);
                        dialog.dismiss();
                    }
                });
            }
        });

        commonDialog.show();

    }

    /**
     * 审核
     *
     * @param isCofirm 是否继续提交
     */
    private void uplaodCheck(boolean checkstatus, String checkmsg, int mid, boolean isCofirm) {

        // Sends the verdict as a GET with ischeck, checkmsg, mid and isconfirm. Status true
        // reloads and shows msg. On errorCode -5 a tips dialog offers to continue, which resends
        // the same verdict with isconfirm true. The errorMsg tip is shown in every refused case,
        // alongside that dialog too. A parse failure shows a tip and reloads.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Scrap/verifyscrap", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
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
            public void onResponse(String info) {
                hideLoading();
                Log.v("rusult_Success-------:", info);

                try {
                    JSONObject obj_json = new JSONObject(info);
                    if (obj_json.getBoolean("status")) {
                        // Reloading from page 1 refreshes both the rows and the status counts,
                        // since an audit moves the order to another status.
                        loadData(true);
                        tips(obj_json.getString("msg"));
                    } else {
                        if (obj_json.getInt("errorCode") == -5) {
                            TipsDialog mTipsDialog = new TipsDialog(ScrapListActivity.this, true, R.style.yuanjiao_activity);
                            mTipsDialog.show();
                            mTipsDialog.setTitle(getString(R.string.tip));
                            mTipsDialog.setMessage(obj_json.getString("errorMsg"));

                            mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The retry reuses the captured verdict, note and id, changing
                                    // only the confirm flag, so the server gets the same decision
                                    // again.
                                    mTipsDialog.dismiss();
                                    showLoading();
                                    uplaodCheck(checkstatus, checkmsg, mid, true);

                                }
                            });
                            mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                        }
                        tips(obj_json.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                    // A reload after bad JSON keeps the list in step with the server even when the
                    // result could not be read.
                    loadData(true);
                }

            }
        }, new OkhttpManager.Param("ischeck", checkstatus),
                new OkhttpManager.Param("checkmsg", checkmsg),
                new OkhttpManager.Param("mid", mid),
                new OkhttpManager.Param("isconfirm", isCofirm));
    }

    /**
     * Empties every drawer filter and its tag and shows the warehouse and user rows again. It does
     * not reload, touch the status buttons or clear edSearch, so results change only when confirm
     * runs loadData.
     */
    private void clearSearch() {
        //筛选条件
        spDate.setText("");
        spCkScrap.setText("");
        spCkScrap.setTag("");
        tvSource.setText("");
        tvSource.setTag("");
        tvReason.setText("");
        tvReason.setTag("");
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

    /**
     * Status codes sent as the status parameter and matched against the launching Intent's status
     * extra; in this class -101 stands for all statuses.
     */
    public static final int STASUS_DAISHENHE = 1;//待审核
    public static final int STASUS_BEIBOHUI = 3;//被驳回
    public static final int STASUS_DAIZHIXING = 4;//待执行
    public static final int STASUS_YIWANCHENG = 5;//已完成
    public static final int STASUS_CANCEL = 10;//取消
}
