/*
 * Shows a paged, filterable list of purchase requirement orders loaded from the server, and lets
 * the user act on each order. onCreate binds the views, reads a starting warehouse and status from
 * the launching Intent, sets up the adapter and refresh layout, and then calls loadData. loadData
 * is the one fetch path: at call time it reads the search text, date fields, checked status
 * button, unit, department, creator and remark, and requests one page of 20 rows. Per-item buttons
 * post open, close, resubmit or audit requests and reload page one on success. Pickers started
 * with startActivityForResult fill the filter widgets in onActivityResult, and an EventBus event
 * also triggers a reload of page one.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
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
import com.drareno.cangkuonline.adapter.PurchaseRequirementListAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.HistoryPurchaseRequirementItem;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryPurchaseRequirementActivity extends BaseActivity {
    /**
     * Sent as "pagesize" and also used to decide when paging ends: a page with fewer rows than
     * this turns off load-more. loadData divides the number of loaded rows by it to get the next
     * page index.
     */
    private static final int PAGESIZE = 20;
    @BindView(R.id.back)
    TextView back;

    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.btSearchScan)
    ImageButton btSearchScan;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.bt_sift)
    LinearLayout btSift;


    //抽屉
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    //抽屉筛选控件
    @BindView(R.id.bt_del_date)
    ImageButton btDelDate;
    @BindView(R.id.sp_ck)
    TextView spCk;
    @BindView(R.id.bt_del_ck)
    ImageButton btDelCk;
    @BindView(R.id.sp_dep)
    TextView spDep;
    @BindView(R.id.bt_del_dep)
    ImageButton btDelDep;
    @BindView(R.id.ed_dw)
    EditText edDw;
    @BindView(R.id.bt_chose_dw)
    TextView btChoseDw;
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.ed_dh)
    EditText edDh;
    @BindView(R.id.ed_lrr)
    EditText edLrr;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.confirm)
    Button confirm;
    //请选择搜索日期
    @BindView(R.id.sp_date)
    TextView spDate;
    @BindView(R.id.tv_dep)
    TextView tvDep;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_add)
    MyFloatActionButton btAdd;

    private EmptyView emptyView;
    private PurchaseRequirementListAdapter adapter;
    /**
     * Warehouse id from the launching Intent, or -1 when the extra is absent. onCreate stores it
     * as spCk's tag, but only when a warehouse name was passed as well.
     */
    private int ckid = -1;
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them to tell which
     * picker returned, so each value must stay distinct.
     */
    private static final int REQUEST_CK = 1;
    protected static final int REQUEST_DEP = 2;
    protected static final int REQUEST_DW = 3;
    protected static final int REQUEST_SCAN = 4;
    protected static final int REQUEST_SEARCH = 5;
    /**
     * getStringExtra yields null when the extra is missing, so this can be null after onCreate.
     * The TextUtils.isEmpty check in onCreate covers both null and empty.
     */
    private String ckName = "";
    /**
     * These views are looked up with findViewById in onCreate rather than bound by ButterKnife.
     * They are null until then, so getStatus and setStatusBar must not run before onCreate has
     * assigned them.
     */
    RadioGroup radioGroupStatus;
    RadioButton radioBtnAll;
    RadioButton radioBtnBeibohui;
    RadioButton radioBtnDaishenhe;
    RadioButton radioBtnDaizhuandan;
    RadioButton radioBtnBufenzhuandan;
    RadioButton radioBtnCancel;
    RadioButton radioBtnYiwancheng;
    /**
     * getStatus returns these codes and loadData sends them as "purchaeRequireStatus". The "all"
     * button has no constant here; it maps to -101, which loadData sends as an empty string. That
     * keeps -101 apart from the -1 used for the rejected status.
     */
    public static final int STASUS_BEIBOHUI = -1;
    public static final int STASUS_DAISHENHE = 1;
    public static final int STASUS_DAIZHUANDAN = 2;
    public static final int STASUS_BUFENZHUANDAN = 4;
    public static final int STASUS_YIWANCHENG = 5;
    public static final int STASUS_CANCEL = 6;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;
    /**
     * Status requested by the launching Intent, -101 when absent. It is only used in onCreate to
     * preselect a radio button. After that, queries read the checked button through getStatus.
     * setStatusBar declares a local variable with the same name that hides this field.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because the @BindView fields are looked
        // up in the inflated layout.
        setContentView(R.layout.activity_history_purchase_requirement);
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy. onMessageEvent only receives events
        // while this activity exists.
        EventBus.getDefault().register(this);

        ckid = getIntent().getIntExtra("ckid", -1);
        ckName = getIntent().getStringExtra("ckName");
        // -101 is the "no status" value, the same one getStatus returns when the "all" button is
        // checked.
        status = getIntent().getIntExtra("status", -101);
        // Runs before any loadData call, because loadData's callbacks use adapter and emptyView,
        // and its page index reads adapter.getData().
        initRecleView();
        // Each text watcher is handed the clear button that belongs to the field it watches.
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        spDate.addTextChangedListener(new TextToDeleteWatcher(btDelDate));
        spCk.addTextChangedListener(new TextToDeleteWatcher(btDelCk));
        spDep.addTextChangedListener(new TextToDeleteWatcher(btDelDep));
        edDw.addTextChangedListener(new TextWithResetWatcher(btDwReset));
        radioGroupStatus = findViewById(R.id.radioGroup_status);

        radioBtnAll = findViewById(R.id.radioBtn_all);
        radioBtnBeibohui = findViewById(R.id.radioBtn_beibohui);
        radioBtnDaishenhe = findViewById(R.id.radioBtn_daishenhe);
        radioBtnDaizhuandan = findViewById(R.id.radioBtn_daizhuandan);
        radioBtnBufenzhuandan = findViewById(R.id.radioBtn_bufenzhuandan);
        radioBtnCancel = findViewById(R.id.radioBtn_cancel);
        radioBtnYiwancheng = findViewById(R.id.radioBtn_yiwancheng);
        // Only three codes preselect their own button. Any other value, including -101 and the
        // partial, completed and cancelled codes, falls to default and checks "all".
        switch (status) {
            case STASUS_DAISHENHE:
                radioBtnDaishenhe.setChecked(true);
                break;
            case STASUS_BEIBOHUI:
                radioBtnBeibohui.setChecked(true);

                break;
            case STASUS_DAIZHUANDAN:
                radioBtnDaizhuandan.setChecked(true);
                break;
            default:
                radioBtnAll.setChecked(true);

                break;
        }
        // The listener is attached after the preselection above. Calling setChecked earlier
        // therefore does not fire it, which avoids an extra load on top of the one at the end of
        // onCreate.
        radioGroupStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                loadData(true);
            }
        });

        // The warehouse name and id from the Intent are shown in spCk. The id goes into the tag,
        // the same place onActivityResult puts a picked warehouse id.
        if (!TextUtils.isEmpty(ckName)) {
            spCk.setText(ckName);
            spCk.setTag(ckid);
        }
        // First load always asks for page one and replaces whatever the adapter holds.
        loadData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectorderIsReshresh o) {
        // Only events whose flag is true cause a reload of page one; other events are ignored.
        if (o.getFlag()) {
            loadData(true);
        }
    }

    private void initRecleView() {
        // The empty view is created and attached to the adapter before the first response arrives.
        // An empty page and load failures are then both shown in it.
        emptyView = new EmptyView(this);
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PurchaseRequirementListAdapter(this);

        list.addItemDecoration(new SpaceTitleItemDecoration(this, 20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        // Pull-to-refresh reloads page one and replaces the list. Load-more asks for the next
        // page, which loadData derives from how many rows the adapter already holds.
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
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the detail screen for the tapped order, passing the order id as "mid".
                HistoryPurchaseRequirementItem item = (HistoryPurchaseRequirementItem) adapter.getItem(position);
                // 跳转到详情
                Intent intent = new Intent();
                intent.setClass(HistoryPurchaseRequirementActivity.this, PurchaseRequirementDetailsActivity.class);
                intent.putExtra("mid", item.getId());
                startActivity(intent);
            }
        });
        // Only clicks on these six child view ids reach the child listener below; other child
        // views are not dispatched.
        adapter.addChildClickViewIds(R.id.bt_submit_again, R.id.bt_copy, R.id.bt_check, R.id.bt_open, R.id.bt_toPurchase, R.id.bt_close);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A fresh Intent is built on every click, but only the bt_toPurchase branch uses
                // it.
                HistoryPurchaseRequirementItem item = (HistoryPurchaseRequirementItem) adapter.getItem(position);
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.bt_check:
                        // Opens the audit dialog for this order; the request is only sent after
                        // the user confirms a choice there.
                        executeDialog(item.getId());
                        break;
                    case R.id.bt_open:
                        // Asks for confirmation first and posts only from the confirm button. The
                        // single order id is sent as a one-element JSON array under "ids".
                        TipsBoldDialog.Builder(HistoryPurchaseRequirementActivity.this)
                                .setMessage(R.string.tip_is_open_order)
                                .setOnCancelClickListener(R.string.cancel, ((dialog, v) -> {
                                    dialog.dismiss();
                                }))
                                .setOnConfirmClickListener(R.string.ok, ((dialog, v) -> {
                                    dialog.dismiss();
                                    JSONArray idsArr = new JSONArray();
                                    idsArr.put(item.getId());
                                    // When "status" is true, page one is reloaded so the list
                                    // shows the order's new state; otherwise the server's
                                    // "errorMsg" is shown. A body that is not JSON, or lacks
                                    // either key, ends in the parsing tip.
                                    OkhttpManager.postAsynTypeJson(HistoryPurchaseRequirementActivity.this, UrlHelper.getWebUrl() + "api/requireorder/startrequireorder", new OkhttpManager.StringCallback() {
                                        @Override
                                        public void onFailure(Response arg0, int arg1) {
                                            tips("服务器异常:" + arg1);
                                        }

                                        @Override
                                        public void onFailure(Request arg0, IOException arg1) {
                                            Log.v("rusult_Failure-------:", arg0.toString());
                                            tips("访问异常:" + arg1.getMessage());
                                        }

                                        @Override
                                        public void onResponse(String arg0) {
                                            Log.v("rusult_Success-------:", arg0);
                                            try {
                                                JSONObject jsonObject = new JSONObject(arg0);
                                                if (jsonObject.getBoolean("status")) {
                                                    loadData(true);

                                                } else {
                                                    tips(jsonObject.getString("errorMsg"));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                tips(R.string.tip_parsing_abnormality);
                                            }
                                        }
                                    }, new OkhttpManager.Param("ids", idsArr));

                                })).build().showDialog();

                        break;
                    // Same flow as reopening, with its own prompt and the stop endpoint: confirm,
                    // post the id in an "ids" array, then reload page one on success.
                    case R.id.bt_close:
                        TipsBoldDialog.Builder(HistoryPurchaseRequirementActivity.this)
                                .setMessage(R.string.tip_is_close_order)
                                .setOnCancelClickListener(R.string.cancel, ((dialog, v) -> {
                                    dialog.dismiss();
                                }))
                                .setOnConfirmClickListener(R.string.ok, ((dialog, v) -> {
                                    dialog.dismiss();
                                    JSONArray idsArr = new JSONArray();
                                    idsArr.put(item.getId());
                                    // Only a true "status" reloads the list; an error message or
                                    // parse failure leaves the rows as they were.
                                    OkhttpManager.postAsynTypeJson(HistoryPurchaseRequirementActivity.this, UrlHelper.getWebUrl() + "api/requireorder/stoprequireorder", new OkhttpManager.StringCallback() {
                                        @Override
                                        public void onFailure(Response arg0, int arg1) {
                                            tips("服务器异常:" + arg1);
                                        }

                                        @Override
                                        public void onFailure(Request arg0, IOException arg1) {
                                            Log.v("rusult_Failure-------:", arg0.toString());
                                            tips("访问异常:" + arg1.getMessage());
                                        }

                                        @Override
                                        public void onResponse(String arg0) {
                                            Log.v("rusult_Success-------:", arg0);
                                            try {
                                                JSONObject jsonObject = new JSONObject(arg0);
                                                if (jsonObject.getBoolean("status")) {
                                                    loadData(true);
                                                } else {
                                                    tips(jsonObject.getString("errorMsg"));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                tips(R.string.tip_parsing_abnormality);
                                            }
                                        }
                                    }, new OkhttpManager.Param("ids", idsArr));

                                })).build().showDialog();

                        break;
                    case R.id.bt_submit_again:
                        // 重新提交
                        OkhttpManager.postAsynTypeJson(HistoryPurchaseRequirementActivity.this, UrlHelper.getWebUrl() + "api/App/resubmitdoc", new OkhttpManager.StringCallback() {
                            @Override
                            public void onFailure(Response arg0, int arg1) {
                                tips("服务器异常:" + arg1);
                            }

                            @Override
                            public void onFailure(Request arg0, IOException arg1) {
                                Log.v("rusult_Failure-------:", arg0.toString());
                                tips("访问异常:" + arg1.getMessage());
                            }

                            @Override
                            public void onResponse(String arg0) {
                                Log.v("rusult_Success-------:", arg0);
                                try {
                                    JSONObject jsonObject = new JSONObject(arg0);
                                    if (jsonObject.getBoolean("status")) {
                                        loadData(true);
                                    } else {
                                        tips(jsonObject.getString("errorMsg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    tips(R.string.tip_parsing_abnormality);
                                }
                            }
                        }, new OkhttpManager.Param("appDocInfoEnum", 7), new OkhttpManager.Param("docid", item.getId()));

                        break;
                    case R.id.bt_toPurchase:
                        // Opens the convert-to-purchase screen, passing the order number as "dh"
                        // and the order id as "mid".
                        intent.putExtra("dh", item.getOrderIndex());
                        intent.putExtra("mid", item.getId());
                        intent.setClass(HistoryPurchaseRequirementActivity.this, ToPurchaseActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Inflates the audit layout in a CommonDialog. contentExecute receives the dialog's root view
     * and the dialog itself, and wires the cancel and confirm buttons on them. DDid is captured by
     * the confirm handler and sent as the audited document id.
     */
    public void executeDialog(int DDid) {
        CommonDialog dialog = new CommonDialog(this, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {

            @Override
            public void contentExecute(View v, final Dialog dialog, Object[] o)

            {
                RadioGroup myRadioGroup = (RadioGroup) v.findViewById(R.id.myRadioGroup);
                final RadioButton passRadioBtn = (RadioButton) v.findViewById(R.id.passRadioBtn);
                final RadioButton unpassRadioBtn = (RadioButton) v.findViewById(R.id.unpassRadioBtn);

                final EditText shenheEdit = (EditText) v.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = (TextView) v.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = (TextView) v.findViewById(R.id.confirmTxtView);
                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        dialog.dismiss();

                    }
                });
                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // If neither pass nor reject is checked, confirm returns early. The dialog
                        // then stays open and nothing is sent.
                        boolean isPass = false;
                        if (passRadioBtn.isChecked()) {
                            isPass = true;
                        } else if (unpassRadioBtn.isChecked()) {
                            isPass = false;
                        } else {
                            return;
                        }
                        // The loading indicator shown here is cleared by uplaodCheck on every
                        // callback path. The dialog closes at once, without waiting for the
                        // server's answer.
                        showLoading();
                        uplaodCheck(isPass, shenheEdit.getText().toString(), DDid);
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Posts the audit decision as "isPass", the remark text as "checkMsg" and the order id as
     * "docId". On success it reloads page one.
     */
    private void uplaodCheck(boolean isPass, String msg, int DDid) {
        String url = UrlHelper.getWebUrl() + "api/requireorder/checkrequireorder";
        OkhttpManager.postAsynTypeJson(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response arg0, int arg1) {
                // Each callback calls hideLoading first, so the spinner started in executeDialog
                // is cleared on HTTP errors, network errors and every response.
                hideLoading();
                tips("服务器异常:" + arg1);
            }

            @Override
            public void onFailure(Request arg0, IOException arg1) {
                hideLoading();
                Log.v("rusult_Failure-------:", arg0.toString());
                tips("访问异常:" + arg1.getMessage());
            }

            @Override
            public void onResponse(String arg0) {
                hideLoading();
                Log.v("rusult_Success-------:", arg0);
                try {
                    JSONObject jsonObject = new JSONObject(arg0);
                    if (jsonObject.getBoolean("status")) {
                        loadData(true);
                        // The success text is read from "msg" after the reload has already
                        // started. If "msg" is missing, the catch shows a parsing tip. The
                        // spinner is already gone because hideLoading runs first.
                        tips(jsonObject.getString("msg"));
                    } else {
                        // A false "status" shows the server's error text; the list is not
                        // reloaded.
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("isPass", isPass),
                new OkhttpManager.Param("checkMsg", msg),
                new OkhttpManager.Param("docId", DDid));
    }

    /**
     * isInit true fetches page one and replaces the adapter's data; false fetches the next page
     * and appends it. Every path through the callback must end the matching indicator,
     * finishRefresh for page one or finishLoadMore for later pages, or the refresh layout keeps
     * spinning.
     */
    private void loadData(final boolean isInit) {
        String url = UrlHelper.getWebUrl() + "api/requireorder/apprequireorderquery";
        OkhttpManager.getAsyn(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response arg0, int arg1) {
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                // HTTP error: the status code and response are shown in the empty view, and its
                // retry button reloads page one whichever page failed.
                emptyView.showLoadFault("服务器异常-" + arg1 + ":" + arg0.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }

            @Override
            public void onFailure(Request arg0, IOException arg1) {
                Log.v("rusult_Failure-------:", arg0.toString());
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                // Network or IO failure: the request is shown in the empty view with the same
                // retry-from-page-one action.
                emptyView.showLoadFault("服务器异常:" + arg0.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }

            @Override
            public void onResponse(String arg0) {
                Log.v("rusult_Success-------:", arg0);
                try {
                    JSONObject jsonObject = new JSONObject(arg0);
                    // Success: resData.rows is read as a JSON string and parsed again with Gson,
                    // so each element maps to a HistoryPurchaseRequirementItem field by field.
                    if (jsonObject.getBoolean("status")) {
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        String rows = jsonObject.getJSONObject("resData").getString("rows");
                        JsonArray asJsonArray = parser.parse(rows).getAsJsonArray();
                        List<HistoryPurchaseRequirementItem> list = new ArrayList<>();
                        for (JsonElement object : asJsonArray) {
                            //使用Gson将json转成JavaBean
                            HistoryPurchaseRequirementItem response = gson.fromJson(object, new TypeToken<HistoryPurchaseRequirementItem>() {
                            }.getType());
                            list.add(response);

                        }
                        // The page-one path also refreshes the status buttons from resData.data.
                        // If "data" is missing, getJSONObject throws before the adapter is
                        // touched. Control then goes to the catch, which shows the parsing tip and
                        // leaves the old rows in place.
                        if (isInit) {
                            setStatusBar(jsonObject.getJSONObject("resData").getJSONObject("data"));
                            // A short page means there is nothing more to load. For example, 12
                            // rows ends the refresh and disables load-more. Exactly 20 rows keeps
                            // load-more on; a later empty page then disables it.
                            if (asJsonArray.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            // setNewInstance replaces the adapter's rows rather than appending,
                            // which is why page one can be reloaded at any time.
                            adapter.setNewInstance(list);
                            // With zero rows the empty view switches to the "no documents" message
                            // instead of a load fault.
                            if (list.isEmpty()) {
                                emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                            }
                        } else {
                            // Load-more path: rows are appended, and a short page, 0 to 19 rows,
                            // ends paging.
                            if (asJsonArray.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(list);

                        }
                    } else {
                        // Server reported failure: the indicator is stopped as failed and
                        // "errorMsg" is shown with a retry that reloads page one.
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        emptyView.showLoadFault("加载错误," + jsonObject.getString("errorMsg"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON problem in the response lands here: bad body, a missing "status",
                    // "resData", "rows" or "data", or a missing "errorMsg".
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
        }, new OkhttpManager.Param("complexFlied", edSearch.getText().toString().trim()),
                new OkhttpManager.Param("isapp", true),
                new OkhttpManager.Param("startMvdtTime", dt1.getText().toString()),
                new OkhttpManager.Param("endMvdtTime", dt2.getText().toString()),
                new OkhttpManager.Param("purchaeRequireStatus", getStatus() == -101 ? "" : getStatus()),
                new OkhttpManager.Param("dwName", edDw.getText().toString().trim()),
                new OkhttpManager.Param("depid", String.valueOf(DocumentHelper.getIdFromTextView(spDep) == -1 ? "" : DocumentHelper.getIdFromTextView(spDep))),
                new OkhttpManager.Param("creater", edLrr.getText().toString()),
                new OkhttpManager.Param("bz", edBz.getText().toString()),
                // 加载更多时请求下一页
                new OkhttpManager.Param("pageindex", isInit ? 1 : adapter.getData().size() / PAGESIZE + 1),
                new OkhttpManager.Param("pagesize", PAGESIZE));
    }

    /**
     * Single click handler for the toolbar, the search bar and the filter drawer, dispatched by
     * view id.
     */
    @OnClick({R.id.back, R.id.btSearchScan, R.id.bt_del_search
            , R.id.bt_search, R.id.layout_search, R.id.bt_add, R.id.bt_sift
            , R.id.sp_ck, R.id.sp_dep, R.id.sp_date
            , R.id.bt_chose_dw, R.id.cancel, R.id.reset, R.id.bt_dw_reset
            , R.id.confirm, R.id.bt_del_ck, R.id.bt_del_dep, R.id.bt_del_date
    })
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.btSearchScan: {
                intent.setClass(this, CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, REQUEST_SCAN);
                break;
            }
            // Clears the search text and reloads page one straight away.
            case R.id.bt_del_search://清除查询
                edSearch.setText("");
                loadData(true);
                break;
            case R.id.bt_search:
                loadData(true);
                break;
            case R.id.bt_add:
                intent.setClass(this, AddPurchaseRequirementActivity.class);
                startActivity(intent);
                break;
            // Does nothing when no date is set. Otherwise it clears the shown date and both range
            // ends, then reloads.
            case R.id.bt_del_date://清除日期
                if (!spDate.getText().toString().equals("")) {
                    spDate.setText("");
                    dt1.setText("");
                    dt2.setText("");
                    loadData(true);
                }
                break;

            // Clears both the department name and its tag, then reloads; nothing happens when no
            // department is shown.
            case R.id.bt_del_dep:
                if (!spDep.getText().toString().equals("")) {
                    spDep.setText("");
                    spDep.setTag("");
                    loadData(true);
                }
                break;

            // Clears the warehouse name and tag the same way, then reloads only if a warehouse was
            // shown.
            case R.id.bt_del_ck:
                if (!spCk.getText().toString().equals("")) {
                    spCk.setText("");
                    spCk.setTag("");
                    loadData(true);
                }
                break;
            // Only clears the unit field, with no reload; the empty unit applies on the next load.
            case R.id.bt_dw_reset:
                edDw.setText("");
                break;
            // Closes the drawer without reloading. Edited filters are kept and apply on the next
            // load.
            case R.id.cancel:
                drawer.closeDrawer(Gravity.END);
                break;
            // Clears the drawer filters and reloads while the drawer stays open. The search text
            // and the checked status button are kept.
            case R.id.reset:
                clearSearch();
                loadData(true);
                break;
            // Applies the drawer filters: closes the drawer, then reloads page one.
            case R.id.confirm:
                drawer.closeDrawer(Gravity.END);
                loadData(true);
                break;
            // Opens the search page with the current text; the result comes back under
            // REQUEST_SEARCH.
            case R.id.layout_search: {
                intent.setClass(this, SearchNewActivity.class);
                intent.putExtra("searchString", edSearch.getText().toString());
                intent.putExtra("hint", 7);
                startActivityForResult(intent, REQUEST_SEARCH);

                break;
            }
            case R.id.bt_sift:
                drawer.openDrawer(Gravity.END);
                break;
            case R.id.sp_ck:
                intent.setClass(this, ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);

                break;
            case R.id.sp_dep:
                intent.setClass(this, ChoseDepActivity.class);
                startActivityForResult(intent, REQUEST_DEP);
                break;
            case R.id.sp_date:
                // The one picked day is written to the shown date and to both dt1 and dt2, so the
                // query sends it as both startMvdtTime and endMvdtTime in yyyy-MM-dd form.
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        spDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        loadData(true);
                    }
                });

                TimePickerView timePickerView = timePickerBuilder.build();
                timePickerView.show();
                break;
            // Opens the company list in choose mode; the choice comes back under REQUEST_DW.
            case R.id.bt_chose_dw:
                intent.setClass(this, CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", 2);
                startActivityForResult(intent, REQUEST_DW);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 is treated as a choice. Any other code, such as the user backing out,
        // leaves the filters unchanged.
        switch (requestCode) {
            case REQUEST_CK:
                //从仓库界面返回时，抽屉未打开则刷新数据
                if (resultCode == 1) {
                    spCk.setText(data.getStringExtra("ckmc"));
                    // A warehouse id of "-1" is stored as an empty tag, the same as clearing the
                    // warehouse. The name is also copied into the drawer's label.
                    spCk.setTag(data.getStringExtra("id").equals("-1") ? "" : data.getStringExtra("id"));
                    tvCk.setText(data.getStringExtra("ckmc"));
                    // Reloads straight away only when the drawer is closed. When the pick came
                    // from the open drawer, the confirm button does the reload.
                    if (!drawer.isDrawerOpen(Gravity.END)) {
                        loadData(true);
                    }
                }
                break;
            case REQUEST_DEP:
                if (resultCode == 1) {

                    spDep.setText(data.getStringExtra("depname"));
                    tvDep.setText(data.getStringExtra("depname"));
                    // Stores the department id as the plain tag, which loadData reads through
                    // getIdFromTextView. The department index is kept under the R.id.index key.
                    spDep.setTag(data.getStringExtra("depid"));
                    spDep.setTag(R.id.index, data.getStringExtra("depindex"));
                    if (!drawer.isDrawerOpen(Gravity.END)) {
                        loadData(true);
                    }
                }
                break;
            case REQUEST_DW: {
                // Stores the unit name and id but does not reload; loadData sends the name as
                // "dwName".
                if (resultCode == 1) {
                    edDw.setText(data.getStringExtra("dwName"));
                    edDw.setTag(data.getStringExtra("dwid"));
                }
                break;
            }
            case REQUEST_SCAN: {
                // The scanned code becomes the search text and page one is reloaded.
                if (resultCode == 1) {
                    edSearch.setText(data.getStringExtra("tm"));
                    loadData(true);
                }
                break;
            }
            case REQUEST_SEARCH: {
                if (resultCode == 1) {
                    // The returned search string is trimmed before it is shown and queried.
                    edSearch.setText(data.getStringExtra("searchString").trim());
                    loadData(true);
                }
                break;
            }
            default:
                break;
        }

    }

    //    清空查询条件
    private void clearSearch() {
        // Empties the drawer's text fields and clears the warehouse and department tags. The
        // search text and the status radio buttons are left as they are.
        spDate.setText("");
        spCk.setText("");
        spCk.setTag("");
        spDep.setText("");
        spDep.setTag("");
        edDw.setText("");
        dt1.setText("");
        dt2.setText("");
        edDh.setText("");
        tvCk.setText("");
        tvDep.setText("");

        edLrr.setText("");
        edBz.setText("");
    }


    /**
     * Updates the four countable status buttons from the server's counts. A button is hidden when
     * its count is 0, unless it is the one checked, so the user's selection never disappears. For
     * example, checkTotal 0 with "all" checked hides the pending-review button, while checkTotal 0
     * with that button checked keeps it visible. A missing or non-integer count shows the button.
     * The all, completed and cancelled buttons are never hidden here.
     */
    private void setStatusBar(JSONObject jsonObject) {
        int status = getStatus();
        try {
            int checkTotal = jsonObject.getInt("checkTotal");
            if (status != STASUS_DAISHENHE && checkTotal == 0) {
                radioBtnDaishenhe.setVisibility(View.GONE);
            } else {
                radioBtnDaishenhe.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnDaishenhe.setVisibility(View.VISIBLE);
        }
        try {
            int refuseTotal = jsonObject.getInt("refuseTotal");
            if (status != STASUS_BEIBOHUI && refuseTotal == 0) {
                radioBtnBeibohui.setVisibility(View.GONE);
            } else {
                radioBtnBeibohui.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnBeibohui.setVisibility(View.VISIBLE);
        }
        try {
            int waitPurTotal = jsonObject.getInt("waitPurTotal");
            if (status != STASUS_DAIZHUANDAN && waitPurTotal == 0) {
                radioBtnDaizhuandan.setVisibility(View.GONE);
            } else {
                radioBtnDaizhuandan.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnDaizhuandan.setVisibility(View.VISIBLE);
        }
        try {
            int purchaseingTotal = jsonObject.getInt("purchaseingTotal");
            if (status != STASUS_BUFENZHUANDAN && purchaseingTotal == 0) {
                radioBtnBufenzhuandan.setVisibility(View.GONE);
            } else {
                radioBtnBufenzhuandan.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnBufenzhuandan.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Maps the checked status button to its code. The "all" button, or no button checked, gives
     * -101, which loadData turns into an empty status filter.
     */
    private int getStatus() {
        if (radioBtnDaishenhe.isChecked()) {
            return STASUS_DAISHENHE;
        } else if (radioBtnBeibohui.isChecked()) {
            return STASUS_BEIBOHUI;
        } else if (radioBtnDaizhuandan.isChecked()) {
            return STASUS_DAIZHUANDAN;
        } else if (radioBtnBufenzhuandan.isChecked()) {
            return STASUS_BUFENZHUANDAN;
        } else if (radioBtnYiwancheng.isChecked()) {
            return STASUS_YIWANCHENG;
        } else if (radioBtnCancel.isChecked()) {
            return STASUS_CANCEL;
        } else {
            return -101;
        }
    }

}
