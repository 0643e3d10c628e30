/*
 * Shows a paged list of scrap-return orders that can be filtered, and lets the user audit or
 * execute an order from its row. Every list fetch goes through loadData, which reads the current
 * state of the filter views and status radio buttons and sends it to the list endpoint. A refresh
 * (true) replaces the adapter data and asks for page 1. A load-more (false) appends rows and asks
 * for the page that getPageNum derives from how many rows are already loaded. Filter views keep
 * their text, and some keep a tag id, until the next request reads them. The activity-result
 * launchers, the picker dialogs and the execute and audit calls all write into those views, or
 * finish with another loadData(true).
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
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.drareno.cangkuonline.adapter.order.HistoryScrapReturnCkListNewAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.ScrapReturnCkListItem;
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
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 报废（返仓)单列表
 接口：/api/ScrapReturn/getscrapreturn
 分页查询报废（返仓）单列表
 */
public class ScrapReturnCkListActivity extends BaseActivity {

    /**
     * Rows asked for per page. A reply with fewer rows than this is taken as the last page, both
     * on refresh and on load-more.
     */
    private static final int PAGESIZE = 20;

    /**
     * Opens the filter drawer on its END side. The views bound below up to the drawer buttons hold
     * the filter values that loadData sends.
     */
    @BindView(R.id.bt_sift)
    LinearLayout btSift;
    @BindView(R.id.ed_search)
    TextView edSearch;
    /**
     * Gets its layout manager, decoration, adapter and listeners in initRecleView.
     */
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.sp_date)
    TextView spDate;
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    /**
     * Chosen scrap warehouse. The text shows its name and the tag holds its numeric id, or ""
     * after a reset.
     */
    @BindView(R.id.sp_ck_scrap)
    TextView spCkScrap;
    @BindView(R.id.tv_reason_return)
    TextView tvReasonReturn;
    /**
     * Return warehouse filled from launcherCkReturn. Its tag holds the id, or "" when the picker
     * returns "-1".
     */
    @BindView(R.id.tv_ck_return)
    TextView tvCkReturn;
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
    /**
     * Note filter, sent as the note parameter.
     */
    @BindView(R.id.ed_bz)
    EditText edBz;

    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.bt_del_date)
    ImageButton btDelDate;
    @BindView(R.id.bt_ck_scrap_reset)
    ImageButton btCkScrapReset;
    @BindView(R.id.bt_reason_return_reset)
    ImageButton btReasonReturnReset;
    @BindView(R.id.bt_ck_return_reset)
    ImageButton btCkReturnReset;
    @BindView(R.id.bt_lrr_reset)
    ImageButton btLrrReset;
    /**
     * Order number filter, trimmed and sent as orderIndex.
     */
    @BindView(R.id.ed_dh)
    EditText edDh;

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.confirm)
    Button confirm;
    /**
     * Hidden in onCreate when the user lacks the dd_scrap_add right.
     */
    @BindView(R.id.bt_add)
    MyFloatActionButton btAdd;

    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;

    /**
     * Its checked button decides the status parameter through getStatus. setStatusBar shows or
     * hides the buttons and puts counts on them.
     */
    @BindView(R.id.radioGroup_status)
    RadioGroup radioGroupStatus;
    @BindView(R.id.radioBtn_all)
    RadioButton radioBtnAll;
    @BindView(R.id.radioBtn_daishenhe)
    RadioButton radioBtnDaishenhe;
    @BindView(R.id.radioBtn_beibohui)
    RadioButton radioBtnBeibohui;
    @BindView(R.id.radioBtn_daizhixing)
    RadioButton radioBtnDaizhixing;
    @BindView(R.id.radioBtn_yiwancheng)
    RadioButton radioBtnYiwancheng;
    @BindView(R.id.radioBtn_cancel)
    RadioButton radioBtnCancel;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.btSearchScan)
    ImageButton btSearchScan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the rows currently shown. Its size drives getPageNum, so it must only grow through
     * addData on load-more.
     */
    private HistoryScrapReturnCkListNewAdapter adapter;
    /**
     * Set as the adapter's empty view. On a refresh failure it shows the error with a retry that
     * calls loadData(true).
     */
    private EmptyView emptyView;

    /**
     * Status codes sent to the server as the status parameter. -101 stands for "all" in this class
     * and is sent as an empty string.
     */
    public static final int STASUS_DAISHENHE = 1;
    public static final int STASUS_BEIBOHUI = 3;
    public static final int STASUS_DAIZHIXING = 4;
    public static final int STASUS_YIWANCHENG = 5;
    public static final int STASUS_CANCEL = 10;
    /**
     * Read only in onCreate, to pick the first checked radio button. Later requests read the radio
     * group instead.
     */
    private int status;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrap_return_ck_list);
        ButterKnife.bind(this);
        // -101 is the default when the caller passes no status, and it leads to the "all" button
        // in the switch below.
        status = this.getIntent().getIntExtra("status", -101);

        // Each watcher is given the small clear button that belongs to its field.
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        spDate.addTextChangedListener(new TextToDeleteWatcher(btDelDate));
        spCkScrap.addTextChangedListener(new TextToDeleteWatcher(btCkScrapReset));
        tvReasonReturn.addTextChangedListener(new TextWithResetWatcher(btReasonReturnReset));
        tvCkReturn.addTextChangedListener(new TextWithResetWatcher(btCkReturnReset));
        tvLrr.addTextChangedListener(new TextWithResetWatcher(btLrrReset));

        // Any value without a case here, including -101, checks the "all" button.
        switch (status) {
            case STASUS_CANCEL:
                radioBtnCancel.setChecked(true);
                break;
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
        // Registered after the first setChecked, so the initial selection does not start a request
        // of its own. onCreate then loads the first page itself.
        radioGroupStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                loadData(true);
            }
        });

        if (!RightsHelper.isHaveRight(RightsHelper.dd_scrap_add)) {
            btAdd.setVisibility(View.GONE);
        }

        // The launchers are registered here during onCreate because registerForActivityResult has
        // to be called before the activity is started.
        initRecleView();
        initLauncher();
        // The loading indicator is hidden by whichever loadData callback runs.
        showLoading();
        loadData(true);
    }

    /**
     * Result launchers set up in initLauncher. Each one acts only when the started screen returns
     * result code 1.
     */
    private  ActivityResultLauncher launcherCkReturn;
    private  ActivityResultLauncher launcherSearch;
    private  ActivityResultLauncher launcherScan;
    private void initLauncher(){
        // Takes the warehouse name and id from the chooser. An id of "-1" is stored as an empty
        // tag, so no returnCkId is used for it. This does not reload; the next confirm or refresh
        // picks it up.
        launcherCkReturn = registerForActivityResult(new ActivityResultContracts.
                StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    tvCkReturn.setText(result.getData().getStringExtra("ckmc"));
                    tvCkReturn.setTag(result.getData()
                            .getStringExtra("id").equals("-1") ? ""
                            : result.getData().getStringExtra("id"));
                }
            }
        });
        // Puts the trimmed search text back into edSearch and reloads from page 1. That text is
        // sent as orderIndexOrLrr.
        launcherSearch = registerForActivityResult(new ActivityResultContracts.
                StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    edSearch.setText(result.getData().getStringExtra("searchString").trim());
                    loadData(true);
                }
            }
        });

        // The scanned code arrives as the "tm" extra. It becomes the search text and the list is
        // reloaded from page 1.
        launcherScan = registerForActivityResult(new ActivityResultContracts.
                StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    edSearch.setText(result.getData().getStringExtra("tm").trim());
                    loadData(true);
                }
            }
        });
    }

    /**
     * Wires the list: empty view, adapter, pull-to-refresh and load-more, a row click that opens
     * the details, and row button clicks for execute and audit.
     */
    private void initRecleView() {
        emptyView = new EmptyView(this);
        // The empty view is shown before the first reply arrives. loadData later switches it to an
        // error or a "no orders" message.
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryScrapReturnCkListNewAdapter(this);
        // Adds item spacing; 20 is the size passed to the decoration.
        list.addItemDecoration(new SpaceTitleItemDecoration(this, 20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        // Pull-to-refresh always restarts from page 1 and replaces the data.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // Load-more appends the next page. getPageNum works out its index from the current adapter
        // size.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // Opens the details screen and passes the tapped row's order index as "dh".
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScrapReturnCkListItem item = (ScrapReturnCkListItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(ScrapReturnCkListActivity.this, ScrapReturnCkDetailsActivity.class);
                intent.putExtra("dh", item.getOrderIndex());
                startActivity(intent);
            }
        });
        // Child view ids must be registered here, or the child listener below is never called for
        // them.
        adapter.addChildClickViewIds( R.id.bt_submit_again, R.id.bt_copy,  R.id.bt_check, R.id.bt_excute);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ScrapReturnCkListItem item = (ScrapReturnCkListItem) adapter.getItem(position);
                Intent intent = new Intent();
                switch (view.getId()) {
                    // Execute. The boolean preference FunctionSwitch, default false, picks between
                    // the custom dialog and a simple confirm dialog. Both paths show the loading
                    // indicator and then call uplaodExcute with the row id; its callbacks hide the
                    // indicator.
                    case R.id.bt_excute://  执行
                        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false)) {
                            CommonDialog commonDialog = new CommonDialog(ScrapReturnCkListActivity.this,
                                    R.layout.dialog_tips_scrap_xiajia, R.style.yuanjiao_activity);
                            commonDialog.setCancelable(true);
                            commonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                                @Override
                                public void contentExecute(View v, Dialog dialog, Object[] objs) {
                                    // btn_done executes the order. btn_goto only closes the dialog
                                    // and opens the bundled web page titled 下架 in
                                    // WebHelperActivity, with its top bar hidden.
                                    Button btDone = v.findViewById(R.id.btn_done);
                                    Button btGoto = v.findViewById(R.id.btn_goto);
                                    btDone.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            commonDialog.dismiss();
                                            showLoading();
                                            uplaodExcute(item.getId());
                                        }
                                    });
                                    btGoto.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            commonDialog.dismiss();
                                            Intent in = new Intent();
                                            in.setClass(ScrapReturnCkListActivity.this, WebHelperActivity.class);
                                            in.putExtra("url", "file:///android_asset/kw/index.html#/pageA/undercarriage/undercarriage");
                                            in.putExtra("title", "下架");
                                            in.putExtra("isShowTop", false);
                                            startActivity(in);
                                        }
                                    });
                                }
                            }, ScrapReturnCkListActivity.this);
                            commonDialog.show();
                        } else {
                            // Simple path when the switch is off: confirm runs the execution and
                            // cancel does nothing.
                            TipsBoldDialog.Builder(ScrapReturnCkListActivity.this).setMessage(R.string.tips_scrap_excute)
                                    .setOnCancelClickListener(R.string.cancel, null)
                                    .setOnConfirmClickListener(R.string.comfire, (dialog, v) -> {
                                        dialog.dismiss();
                                        showLoading();
                                        uplaodExcute(item.getId());
                                    }).build()
                                    .showDialog();
                        }
                        break;
                    // Audit. Opens the pass or reject dialog for this row's id.
                    case R.id.bt_check://       审核
                        executeDialog(item.getId());
                        break;
                }

            }
        });
    }

    /**
     * Gives the page index for a load-more from the number of rows loaded. With no rows it returns
     * 1. With 20 rows it gives (21)/20+1 = 2, and the remainder 0 adds nothing. With 40 rows it
     * gives 41/20+1 = 3. With 25 rows it gives 26/20+1 = 2, plus 1 because the remainder is 5, so
     * 3.
     */
    private int getPageNum() {
        int size = adapter.getData() == null ? 0 : adapter.getData().size();
        int pageIndex = 1;
        if (size > 0) {
            pageIndex = (size + 1) / PAGESIZE + 1;
            int remainder = size % PAGESIZE;
            if (remainder > 0) {
                pageIndex += 1;
            }
        }
        return pageIndex;
    }

    /**
     * One handler for all the view ids listed, bound by ButterKnife. One Intent is created up
     * front and used by the cases that start an activity.
     */
    @OnClick({R.id.bt_del_date, R.id.bt_del_search,R.id.bt_sift, R.id.cancel, R.id.dt1, R.id.dt2, R.id.confirm, R.id.reset, R.id.sp_date, R.id.sp_ck_scrap,
            R.id.tv_ck_return, R.id.tv_lrr, R.id.back, R.id.bt_add, R.id.bt_ck_return_reset, R.id.bt_ck_scrap_reset, R.id.bt_reason_return_reset,
            R.id.bt_lrr_reset,R.id.bt_search,R.id.btSearchScan, R.id.tv_reason_return})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Starts the scanner in its code-only mode. The result comes back through
            // launcherScan.
            case R.id.btSearchScan:
                intent.setClass(this, CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                launcherScan.launch(intent);
                break;
            case R.id.back:
                finish();
                break;
            // Clears the shown date and both range ends, because the sp_date picker fills all
            // three. It only reloads when a date was set, which avoids a needless request.
            case R.id.bt_del_date:
                if (!spDate.getText().toString().equals("")) {
                    spDate.setText("");
                    dt1.setText("");
                    dt2.setText("");
                    loadData(true);
                }
                break;
            // Clears the search text and reloads at once, without the drawer.
            case R.id.bt_del_search:
                edSearch.setText("");
                loadData(true);
                break;
            case R.id.bt_sift:
                drawer.openDrawer(Gravity.END);
                break;
            case R.id.cancel:
                drawer.closeDrawer(Gravity.END);
                break;
            // Applies the drawer filters. When DateHelper.compareDate(dt2, dt1) returns a negative
            // value, it shows a tip and returns, leaving the drawer open and skipping the reload.
            case R.id.confirm:
                int diffDate = DateHelper.compareDate(dt2.getText().toString(), dt1.getText().toString());
                if (diffDate < 0) {
                    tips(R.string.tips_date_1);
                    return;
                }
                drawer.closeDrawer(Gravity.END);
                loadData(true);
                break;
            // Resets only the drawer fields. There is no reload until confirm is pressed.
            case R.id.reset:
                clearSearch();
                break;
            // Picking one day sets dt1 and dt2 to the same yyyy-MM-dd date, so the range covers
            // that single day, and reloads at once.
            case R.id.sp_date:
                TimePickerBuilder pvTime = new TimePickerBuilder(ScrapReturnCkListActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        spDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        loadData(true);
                    }
                });
                pvTime.build().show();
                break;
            // The range ends only update their text. The list is reloaded when the drawer is
            // confirmed.
            case R.id.dt1:
                TimePickerBuilder pickerBuilderDt1 = new TimePickerBuilder(ScrapReturnCkListActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                pickerBuilderDt1.build().show();
                break;
            case R.id.dt2:
                TimePickerBuilder pickerBuilderT2 = new TimePickerBuilder(ScrapReturnCkListActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                pickerBuilderT2.build().show();
                break;
            // Tapping the entry-person field does nothing here. It is only cleared by its reset
            // button or by clearSearch.
            case R.id.tv_lrr:
                break;
            // Fetches the scrap warehouses in one request (page 1 with page size 9999) and offers
            // them in a list dialog. The current text is passed in as the selection. If the reply
            // has no rows, no dialog appears.
            case R.id.sp_ck_scrap:
                showLoading();
                OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Scrap/getscrapwarehouse", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response e, int code) {
                        hideLoading();
                        tips("服务器异常-" + code + ":" + e.toString());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("reginfo_Failure-------:", request.toString());
                        tips("服务器异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String data) {
                        hideLoading();
                        Log.v("reginfo_Success-------:", data);
                        try {
                            JSONObject resultObj = new JSONObject(data);
                            boolean isSuccess = resultObj.getBoolean("status");
                            // On a reply whose status is false, the server's errorMsg is shown as
                            // a tip.
                            if (isSuccess) {
                                JSONArray arr = resultObj.getJSONObject("resData").getJSONArray("rows");
                                if (arr != null && arr.length() > 0) {
                                    List<String> ckNames = new ArrayList<>();
                                    // ids runs parallel to ckNames. The index chosen in the dialog
                                    // picks the matching warehouse id, which is stored as the
                                    // view's tag.
                                    int[] ids = new int[arr.length()];
                                    for (int i = 0; i < arr.length(); i++) {
                                        ckNames.add(arr.getJSONObject(i).getString("ckmc"));
                                        ids[i] = arr.getJSONObject(i).getInt("id");
                                    }
                                    SeclecListDialog.Builder(ScrapReturnCkListActivity.this)
                                            .setList(ckNames, spCkScrap.getText().toString())
                                            .setOnSave(new SeclecListDialog.OnSave() {
                                                @Override
                                                public void onSave(SeclecListDialog dialog, String string, int index) {
                                                    // Stores the id as an int tag, and then reloads
                                                    // right away with the new scrapCkId.
                                                    spCkScrap.setText(string);
                                                    spCkScrap.setTag(ids[index]);
                                                    loadData(true);
                                                }
                                            })
                                            .build().showDialog();
                                }
                            } else {
                                tips(DataValueHelper.getDataValueByJsonObject(resultObj, "errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                        new OkhttpManager.Param("pageindex", 1),
                        new OkhttpManager.Param("pagesize", 9999)
                );
                break;
            // Loads the return reasons into a list dialog. The chosen reason goes only into the
            // text and is sent as the reason parameter; no id is kept and there is no reload until
            // confirm.
            case R.id.tv_reason_return:
                showLoading();
                OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/ScrapReturn/getscrapReturnreason", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response e, int code) {
                        hideLoading();
                        tips("服务器异常-" + code + ":" + e.toString());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("reginfo_Failure-------:", request.toString());
                        tips("服务器异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String data) {
                        hideLoading();
                        Log.v("reginfo_Success-------:", data);
                        try {
                            JSONObject resultObj = new JSONObject(data);
                            boolean isSuccess = resultObj.getBoolean("status");
                            if (isSuccess) {
                                JSONArray arr = resultObj.getJSONObject("resData").getJSONArray("rows");
                                if (arr != null && arr.length() > 0) {
                                    List<String> reasons = new ArrayList<>();
                                    for (int i = 0; i < arr.length(); i++) {
                                        reasons.add(arr.getJSONObject(i).getString("reason"));
                                    }
                                    SeclecListDialog.Builder(ScrapReturnCkListActivity.this)
                                            .setList(reasons, tvReasonReturn.getText().toString())
                                            .setOnSave(new SeclecListDialog.OnSave() {
                                                @Override
                                                public void onSave(SeclecListDialog dialog, String string, int index) {
                                                    tvReasonReturn.setText(string);
                                                }
                                            })
                                            .build().showDialog();
                                }
                            } else {
                                tips(DataValueHelper.getDataValueByJsonObject(resultObj, "errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                });
                break;
            // Opens the warehouse chooser; launcherCkReturn handles what it returns.
            case R.id.tv_ck_return:
                intent.setClass(ScrapReturnCkListActivity.this, ChoseCKActivity.class);
                launcherCkReturn.launch(intent);
                break;
            // Clears the name and the id tag of the scrap warehouse and reloads, so the scrapCkId
            // filter is dropped at once.
            case R.id.bt_ck_scrap_reset:
                spCkScrap.setText("");
                spCkScrap.setTag("");
                loadData(true);
                break;
            // These three resets clear only the text of their field and do not reload.
            case R.id.bt_ck_return_reset:
                tvCkReturn.setText("");
                break;
            case R.id.bt_lrr_reset:
                tvLrr.setText("");
                break;
            case R.id.bt_reason_return_reset:
                tvReasonReturn.setText("");
                break;
            case R.id.bt_add:
                intent.setClass(ScrapReturnCkListActivity.this, AddScrapReturnCkActivity.class);
                startActivity(intent);
                break;
            // Opens the search screen with the current text and hint value 10. The result comes
            // back through launcherSearch.
            case  R.id.bt_search:
                intent.setClass(this, SearchNewActivity.class);
                intent.putExtra("searchString",edSearch.getText().toString());
                intent.putExtra("hint", 10);
                launcherSearch.launch(intent);
                break;
        }
    }

    /**
     * Fetches one page of orders. true means refresh: page 1, replace the data, update the status
     * buttons. false means load-more: page getPageNum(), append the rows. Every callback ends the
     * matching refresh or load-more state, so the refresh layout never stays spinning.
     */
    private void loadData(boolean bRefreshOrLoadMore) {
        String url = UrlHelper.getWebUrl() + "api/ScrapReturn/getscrapreturn";
        // Each failure path splits on the mode. On refresh it clears the list and shows the error
        // with a retry in the empty view. On load-more it keeps the loaded rows, marks the
        // load-more as failed and shows a tip.
        OkhttpManager.StringCallback stringCallback = new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response e, int code) {
                hideLoading();
                if (bRefreshOrLoadMore) {
                    refreshLayout.finishRefresh(false);
                    adapter.setNewInstance(new ArrayList<>());
                    emptyView.showLoadFault("服务器异常-" + code + ":" + e.toString(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                } else {
                    refreshLayout.finishLoadMore(false);
                    tips("服务器异常-" + code + ":" + e.toString());
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                if (bRefreshOrLoadMore) {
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
            public void onResponse(String data) {
                Log.v("rusult_Success-------:", data);
                hideLoading();
                try {
                    // A reply whose status is true must hold resData.rows as an array. Each
                    // element is mapped to ScrapReturnCkListItem by Gson.
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getBoolean("status")) {
                        Gson gson = new Gson();
                        JsonParser jsonParser = new JsonParser();
                        JsonArray jsonArray = jsonParser.parse(jsonObject.getJSONObject("resData").getString("rows")).getAsJsonArray();
                        List<ScrapReturnCkListItem> rows = new ArrayList<>();
                        for (JsonElement jsonElement : jsonArray) {
                            ScrapReturnCkListItem row = gson.fromJson(jsonElement, new TypeToken<ScrapReturnCkListItem>() {
                            }.getType());
                            rows.add(row);
                        }
                        if (bRefreshOrLoadMore) {
                            // The status counts are read from resData only on refresh, so they
                            // follow the current filters but do not change while paging.
                            setStatusBar(jsonObject.getJSONObject("resData"));
                            // Fewer than PAGESIZE rows means there is no next page, and load-more
                            // is disabled. With 20 rows, say, more pages are still assumed.
                            if (jsonArray.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            // Replaces the rows. An empty result switches the empty view to the
                            // "no orders" text.
                            adapter.setNewInstance(rows);
                            if (rows.isEmpty()) {
                                emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                            }
                        } else {
                            // On load-more the same size check decides whether further pages may
                            // be requested. addData appends, which raises the size that getPageNum
                            // uses next time.
                            if (jsonArray.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(rows);
                        }
                    } else {
                        // status false: errorMsg is shown in the empty view on refresh, or as a
                        // "加载错误," tip on load-more.
                        if (bRefreshOrLoadMore) {
                            refreshLayout.finishRefresh(false);
                            adapter.setNewInstance(new ArrayList<>());
                            emptyView.showLoadFault(jsonObject.getString("errorMsg"), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData(true);
                                }
                            });
                        } else {
                            refreshLayout.finishLoadMore(false);
                            tips("加载错误," + jsonObject.getString("errorMsg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (bRefreshOrLoadMore) {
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

        // The array size must be the highest index plus one. A slot added beyond index 16 needs a
        // larger array.
        OkhttpManager.Param[] paramArr = new OkhttpManager.Param[17];
        paramArr[0] = new OkhttpManager.Param("orderIndex", edDh.getText().toString().trim());
        // The "all" choice (-101) is sent as an empty string, so no status filter is applied.
        paramArr[1] = new OkhttpManager.Param("status", getStatus() == -101 ? "" : getStatus());
        paramArr[2] = new OkhttpManager.Param("beginTime", dt1.getText().toString());
        paramArr[3] = new OkhttpManager.Param("endTime", dt2.getText().toString());
        // The ids come from the view tags set by the warehouse pickers. An empty tag passes "",
        // the default given here.
        paramArr[4] = new OkhttpManager.Param("scrapCkId", DocumentHelper.getIdFromTextViewCheckText(spCkScrap, ""));
        paramArr[5] = new OkhttpManager.Param("orderIndexOrLrr", edSearch.getText().toString().trim());
        paramArr[6] = new OkhttpManager.Param("returnCkId", DocumentHelper.getIdFromTextViewCheckText(tvCkReturn, ""));
        paramArr[7] = new OkhttpManager.Param("lrr", tvLrr.getText().toString());
        paramArr[8] = new OkhttpManager.Param("reason", tvReasonReturn.getText().toString());
        paramArr[9] = new OkhttpManager.Param("note", edBz.getText().toString());
        paramArr[10] = new OkhttpManager.Param("beginTime", dt1.getText().toString());
        paramArr[11] = new OkhttpManager.Param("endTime", dt2.getText().toString());
        // Sorts by mvdt in descending order, because isAsc is false.
        paramArr[12] = new OkhttpManager.Param("sortfiled", "mvdt");
        paramArr[13] = new OkhttpManager.Param("isAsc", false);
        paramArr[14] = new OkhttpManager.Param("isApp", true);
        // Refresh always asks for page 1, whatever is loaded; load-more asks for getPageNum().
        paramArr[15] = new OkhttpManager.Param("pageindex", bRefreshOrLoadMore ? 1 : getPageNum());
        paramArr[16] = new OkhttpManager.Param("pagesize", PAGESIZE);
        OkhttpManager.getAsyn(this, url, stringCallback,
                paramArr
        );
    }

    /**
     * Maps the checked radio button to its status code. -101 stands for "all", or for no button
     * checked. The first checked button in this order wins.
     */
    private int getStatus() {
        int status = -101;
        if (radioBtnDaishenhe.isChecked()) {
            status = STASUS_DAISHENHE;
        } else if (radioBtnBeibohui.isChecked()) {
            status = STASUS_BEIBOHUI;
        } else if (radioBtnDaizhixing.isChecked()) {
            status = STASUS_DAIZHIXING;
        } else if (radioBtnYiwancheng.isChecked()) {
            status = STASUS_YIWANCHENG;
        } else if (radioBtnCancel.isChecked()) {
            status = STASUS_CANCEL;
        }
        return status;
    }

    /**
     * Updates the status buttons from resData.data. If data is missing, it stays an empty object,
     * so each getInt below throws and its catch branch runs.
     */
    private void setStatusBar(JSONObject jsonObj) {
        JSONObject data = new JSONObject();
        try {
            data = jsonObj.getJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int status = getStatus();
        try {
            int daishenhe = data.getInt("waitChecktotal");
            // A button shows when it is the selected status or when its count is not zero, so the
            // checked button stays visible even at 0. For example, waitChecktotal 3 shows the
            // label followed by 3, and noPassTotal 0 with "all" selected hides the rejected
            // button.
            if (status == STASUS_DAISHENHE || (status != STASUS_DAISHENHE && daishenhe != 0)) {
                radioBtnDaishenhe.setVisibility(View.VISIBLE);
                radioBtnDaishenhe.setText(getResources().getString(R.string.status_daishenhe) + daishenhe);
            } else {
                radioBtnDaishenhe.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnDaishenhe.setText(getResources().getString(R.string.status_daishenhe));
            radioBtnDaishenhe.setVisibility(View.VISIBLE);
        }
        try {
            int beibohui = data.getInt("noPassTotal");
            if (status == STASUS_BEIBOHUI || (status != STASUS_BEIBOHUI && beibohui != 0)) {
                radioBtnBeibohui.setVisibility(View.VISIBLE);
                radioBtnBeibohui.setText(getResources().getString(R.string.status_beibohui) + beibohui);
            } else {
                radioBtnBeibohui.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnBeibohui.setText(getResources().getString(R.string.status_beibohui));
            radioBtnBeibohui.setVisibility(View.VISIBLE);
        }
        try {
            int daizhixing = data.getInt("waitExecuteTotal");
            if (status == STASUS_DAIZHIXING || (status != STASUS_DAIZHIXING && daizhixing != 0)) {
                radioBtnDaizhixing.setVisibility(View.VISIBLE);
                radioBtnDaizhixing.setText(getResources().getString(R.string.status_daizhixing) + daizhixing);
            } else {
                radioBtnDaizhixing.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnDaizhixing.setText(getResources().getString(R.string.status_daizhixing));
            radioBtnDaizhixing.setVisibility(View.VISIBLE);
        }
        try {
            // The cancelled button only changes visibility; its text never gets a count. When
            // cancelTotal is missing it is hidden, unlike the three buttons above.
            int cancel = data.getInt("cancelTotal");
            if (status == STASUS_CANCEL || (status != STASUS_CANCEL && cancel != 0)) {
                radioBtnCancel.setVisibility(View.VISIBLE);
            } else {
                radioBtnCancel.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnCancel.setVisibility(View.GONE);
        }
    }

    //  上传 执行报废单
    private void uplaodExcute(int mid) {
        // mid is added to the URL as a query string, not passed as an OkhttpManager.Param.
        String urlString = UrlHelper.getWebUrl() + "api/ScrapReturn/executescrapreturn";

        OkhttpManager.getAsyn(this,
                urlString + "?mid=" + mid,
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response e, int code) {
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
                    public void onResponse(String data) {
                        // The caller showed the loading indicator, so every callback here hides it
                        // first.
                        hideLoading();
                        Log.v("rusult_Success-------:", data);

                        try {
                            JSONObject resultObj = new JSONObject(data);
                            boolean isSuccess = resultObj.getBoolean("status");
                            // On success the list is reloaded from page 1 to show the new state,
                            // and the server's msg is shown. On failure errorMsg appears in an
                            // alert dialog.
                            if (isSuccess) {
                                loadData(true);
                                tips(resultObj.getString("msg"));
                            } else {
                                showAlertDialog(ScrapReturnCkListActivity.this, "", resultObj.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );

    }


    /**
     * Shows the audit dialog for order mid. Confirm needs pass or reject to be chosen; with
     * neither, it returns and the dialog stays open. The first submission always sends isconfirm
     * false.
     */
    public void executeDialog(int mid) {
        CommonDialog commonDialog = new CommonDialog(this, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        commonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View v, Dialog dialog, Object[] objs) {
                RadioGroup rgDh = v.findViewById(R.id.myRadioGroup);
                RadioButton passRadioBtn = v.findViewById(R.id.passRadioBtn);
                RadioButton unpassRadioBtn = v.findViewById(R.id.unpassRadioBtn);
                EditText shenheEdit = v.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = v.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = v.findViewById(R.id.confirmTxtView);

                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean checkstatus = true;
                        if (passRadioBtn.isChecked()) {
                            checkstatus = true;
                        } else if (unpassRadioBtn.isChecked()) {
                            checkstatus = false;
                        } else {
                            return;
                        }
                        showLoading();
                        // The note text is sent as checkmsg, even when it is empty.
                        uplaodCheck(checkstatus, shenheEdit.getText().toString(), mid, false);
                        dialog.dismiss();
                    }
                });
            }
        });
        commonDialog.show();
    }

    /**
     * Sends the audit result. When the server answers -5, the user can resend the same values with
     * isconfirm true, through the TipsDialog continue button.
     */
    private void uplaodCheck(boolean checkstatus, String checkmsg, int mid, boolean isconfirm) {
        OkhttpManager.getAsyn(this,
                UrlHelper.getWebUrl() + "api/ScrapReturn/verifyscrapreturn",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response e, int code) {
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
                    public void onResponse(String data) {
                        hideLoading();
                        Log.v("rusult_Success-------:", data);

                        try {
                            JSONObject resultObj = new JSONObject(data);
                            boolean isSuccess = resultObj.getBoolean("status");
                            // Success reloads the list from page 1 so the audited order shows its
                            // new status.
                            if (isSuccess) {
                                loadData(true);
                                tips(resultObj.getString("msg"));
                            } else {
                                // getInt throws when errorCode is missing. The catch then shows
                                // the parsing tip in place of errorMsg.
                                int errorCode = resultObj.getInt("errorCode");

                                // -5: the server asks for confirmation before resubmitting
                                if (errorCode == -5) {
                                    final TipsDialog mTipsDialog = new TipsDialog(ScrapReturnCkListActivity.this,
                                            true, R.style.yuanjiao_activity);
                                    mTipsDialog.show();
                                    mTipsDialog.setTitle(getString(R.string.tip));
                                    mTipsDialog.setMessage(resultObj.getString("errorMsg"));
                                    mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mTipsDialog.dismiss();
                                            showLoading();
                                            // Calls itself with the same arguments, changing only
                                            // isconfirm to true. The loading indicator is shown
                                            // again because the callbacks hide it.
                                            uplaodCheck(checkstatus, checkmsg, mid, true);
                                        }
                                    });
                                    // Cancel gets a listener with an empty body.
                                    mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    });
                                }
                                // errorMsg is shown as a tip for every failed reply, even after
                                // the -5 dialog has appeared.
                                tips(resultObj.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("ischeck", checkstatus),
                new OkhttpManager.Param("checkmsg", checkmsg),
                new OkhttpManager.Param("mid", mid),
                new OkhttpManager.Param("isconfirm", isconfirm)
        );
    }

    /**
     * Clears the drawer filters and the tags of the picker-backed fields, so their ids are dropped
     * too. The top search text and the status radio buttons are not touched.
     */
    private void clearSearch() {
        spDate.setText("");
        spCkScrap.setText("");
        spCkScrap.setTag("");
        tvReasonReturn.setText("");
        tvReasonReturn.setTag("");
        dt1.setText("");
        dt2.setText("");
        tvCkReturn.setText("");
        tvCkReturn.setTag("");
        edDh.setText("");
        tvLrr.setText("");
        tvLrr.setTag("");
        edBz.setText("");
    }

}
