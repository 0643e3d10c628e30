/*
 * Lists scrap-warehouse stock records one page at a time from the api/Scrap/getscrapwarehousehp
 * endpoint. The screen offers a search box, a warehouse picker, a category picker, an
 * only-in-stock checkbox, two sort columns and a side drawer of further filters. Apart from the
 * sort order, every filter lives in view state (text and tags), and loadData reads all of it
 * afresh on each call, so a control that changes a filter just calls loadData(true) to restart
 * from page 1. Pull-to-refresh calls loadData(true); load-more calls loadData(false), which
 * requests the page after the rows already shown and appends them. Sort state is kept in sorttype,
 * dirction and the two sort buttons' tags, all updated together by setBtn_Order.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import androidx.annotation.NonNull;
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
import com.drareno.cangkuonline.adapter.ScrapLedgerListAdapter;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.ScrapLedgerListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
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

/**
 * 报废台账
 */
public class ScrapLedgerActivity extends BaseActivity {
    /**
     * Rows requested per page. loadData also uses it to detect the last page: a response with
     * fewer rows than this means there is no more data.
     */
    private static final int PAGESIZE = 20;
    /**
     * Type selectors for setBtn_Order. The value it stores in sorttype for each one matches the
     * selector (1 for add time, 2 for hpbm) and is sent as orderfiled.
     */
    private static final int ORDER_ADDTIME = 1;
    private static final int ORDER_HPBM = 2;


    /**
     * Sent with every list request as the dirction parameter. Only setBtn_Order changes it:
     * choosing a column sets it to 2, and repeated taps on the same column toggle it.
     */
    private int dirction = 2;//1：升序 2倒序
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.ck_onlystock)
    CheckBox ckOnlystock;
    @BindView(R.id.bt_addtime)
    LinearLayout btAddtime;
    @BindView(R.id.bt_sift)
    LinearLayout btSift;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.bt_del_ck)
    ImageButton btDelCk;
    @BindView(R.id.bt_del_lb)
    ImageButton btDelLb;
    @BindView(R.id.sp_ck)
    TextView spCk;
    @BindView(R.id.sp_lb)
    TextView spLb;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.hpmc_edit)
    EditText hpmcEdit;
    @BindView(R.id.ggxh_edit)
    EditText ggxhEdit;
    @BindView(R.id.hpbm_edit)
    EditText hpbmEdit;
    @BindView(R.id.hptm_edit)
    EditText hptmEdit;
    @BindView(R.id.sccs_edit)
    TextView sccsEdit;
    @BindView(R.id.res1)
    EditText res1;
    @BindView(R.id.res2)
    EditText res2;
    @BindView(R.id.res3)
    EditText res3;
    @BindView(R.id.res4)
    EditText res4;
    @BindView(R.id.res5)
    EditText res5;
    @BindView(R.id.res6)
    EditText res6;
    @BindView(R.id.res1_text)
    TextView res1Text;
    @BindView(R.id.res2_text)
    TextView res2Text;
    @BindView(R.id.res3_text)
    TextView res3Text;
    @BindView(R.id.res4_text)
    TextView res4Text;
    @BindView(R.id.res5_text)
    TextView res5Text;
    @BindView(R.id.res6_text)
    TextView res6Text;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    @BindView(R.id.layout_res)
    LinearLayout layoutRes;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.nonexistenceRadioButton)
    RadioButton nonexistenceRadioButton;
    @BindView(R.id.existenceRadioButton)
    RadioButton existenceRadioButton;
    @BindView(R.id.existenceRadioGroup)
    RadioGroup existenceRadioGroup;
    @BindView(R.id.sccslayout)
    LinearLayout sccslayout;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.bt_resd1_reset)
    ImageView btResd1Reset;
    @BindView(R.id.layout_resd1)
    LinearLayout layoutResd1;
    @BindView(R.id.resd1_text)
    TextView resd1Text;
    @BindView(R.id.tv_resd1)
    TextView tvResd1;
    @BindView(R.id.bt_resd2_reset)
    ImageView btResd2Reset;
    @BindView(R.id.layout_resd2)
    LinearLayout layoutResd2;
    @BindView(R.id.resd2_text)
    TextView resd2Text;
    @BindView(R.id.tv_resd2)
    TextView tvResd2;
    @BindView(R.id.bt_hpbm)
    LinearLayout btHpbm;
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;
    @BindView(R.id.tv_hpbm)
    TextView tvHpbm;
    @BindView(R.id.img_arrow_addtime_up)
    ImageView imgArrowAddtimeUp;
    @BindView(R.id.img_arrow_addtime)
    ImageView imgArrowAddtime;
    @BindView(R.id.img_arrow_hpbm_up)
    ImageView imgArrowHpbmUp;
    @BindView(R.id.img_arrow_hpbm)
    ImageView imgArrowHpbm;
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    private ScrapLedgerListAdapter mHpListAdapter;
    /**
     * Sort column sent as orderfiled. It is 1 after setBtn_Order(ORDER_ADDTIME, ...) and 2 after
     * setBtn_Order(ORDER_HPBM, ...).
     */
    private int sorttype = 1;


    /**
     * Empty-state view owned by the adapter. loadData switches it between its loading, no-data and
     * load-failure states.
     */
    private EmptyView emptyView;
    /**
     * Launchers for the category picker, the search screen and the company picker.
     * registerForActivityResult must run before the activity starts, which is why initLauncher is
     * called from onCreate.
     */
    private ActivityResultLauncher launcherLb;
    private ActivityResultLauncher launcherSearch;
    private ActivityResultLauncher launcherDw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrap_ledger);
        // Binding must come first: every @BindView field stays null until this call, and the
        // watchers below use those fields.
        ButterKnife.bind(this);
        // Each watcher is handed the clear button that belongs to its field.
        spCk.addTextChangedListener(new TextToDeleteWatcher(btDelCk));
        spLb.addTextChangedListener(new TextToDeleteWatcher(btDelLb));
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        tvResd1.addTextChangedListener(new TextWithResetWatcher(btResd1Reset));
        tvResd2.addTextChangedListener(new TextWithResetWatcher(btResd2Reset));
        // The adapter, the empty view and the refresh listeners must exist before setBtn_Order
        // below, because setBtn_Order triggers the first loadData.
        initRecleView();
        initLauncher();
        setRes();
        // The only-stock flag is stored as a tag on btSift under R.id.isCkkc (1 when ticked, 0
        // when unticked), and loadData reads it back. Every toggle reloads from page 1.
        ckOnlystock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ckOnlystock.setChecked(isChecked);
                if (isChecked) {
                    ckOnlystock.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ckOnlystock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    btSift.setTag(R.id.isCkkc, 1);
                } else {
                    ckOnlystock.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    ckOnlystock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    btSift.setTag(R.id.isCkkc, 0);
                }
                loadData(true);
            }
        });
        // Sort-button tags hold 0 for unsorted, 1 for ascending and 2 for descending.
        btAddtime.setTag(2);
        btHpbm.setTag(0);
        // With oldTag 0, add time is treated as a freshly chosen column. It becomes descending
        // (tag 2, dirction 2, sorttype 1), and this call performs the screen's first load.
        setBtn_Order(ORDER_ADDTIME, 0);
    }

    private void initLauncher() {
        // Only result code 1 is acted on, so a back press (RESULT_CANCELED) leaves the category
        // unchanged. The category name becomes the label, and the "index" extra becomes the tag
        // that loadData reads back for LBIndex.
        this.launcherLb = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    spLb.setText(result.getData().getStringExtra("lb"));
                    spLb.setTag(result.getData().getStringExtra("index"));
                    loadData(true);
                }
            }
        });
        // The search screen returns its text under "searchString". That text replaces the search
        // box and the list reloads.
        this.launcherSearch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    edSearch.setText(result.getData().getStringExtra("searchString"));
                    loadData(true);
                }
            }
        });
        // The chosen company name only fills the drawer field. Nothing reloads here, so the filter
        // takes effect when confirm or any other action next calls loadData.
        this.launcherDw = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    sccsEdit.setText(result.getData().getStringExtra("dwName"));
                }
            }
        });

    }

    /**
     * Labels for six text fields and two date fields come from the custom configuration stored
     * under Constant.RES_HP. A row is shown, with its configured label, only when that label
     * differs from the default resource string. A label equal to the default hides the row.
     */
    private void setRes() {
        String RESTitle = CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HP);
        List<CustomItem> customItemList = CustomConfigUtils.getData(RESTitle);

        String res1 = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text1));
        if (!getResources().getString(R.string.res_text1).equals(res1)) {
            res1Text.setText(res1);
            layoutRes1.setVisibility(View.VISIBLE);
        } else {
            layoutRes1.setVisibility(View.GONE);
        }
        String res2 = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text2));
        if (!getResources().getString(R.string.res_text2).equals(res2)) {
            res2Text.setText(res2);
            layoutRes2.setVisibility(View.VISIBLE);
        } else {
            layoutRes2.setVisibility(View.GONE);
        }
        String res3 = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text3));
        if (!getResources().getString(R.string.res_text3).equals(res3)) {
            res3Text.setText(res3);
            layoutRes3.setVisibility(View.VISIBLE);
        } else {
            layoutRes3.setVisibility(View.GONE);
        }
        String res4 = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text4));
        if (!getResources().getString(R.string.res_text4).equals(res4)) {
            res4Text.setText(res4);
            layoutRes4.setVisibility(View.VISIBLE);
        } else {
            layoutRes4.setVisibility(View.GONE);
        }
        String res5 = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text5));
        if (!getResources().getString(R.string.res_text5).equals(res5)) {
            res5Text.setText(res5);
            layoutRes5.setVisibility(View.VISIBLE);
        } else {
            layoutRes5.setVisibility(View.GONE);
        }
        String res6 = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text6));
        if (!getResources().getString(R.string.res_text6).equals(res6)) {
            res6Text.setText(res6);
            layoutRes6.setVisibility(View.VISIBLE);
        } else {
            layoutRes6.setVisibility(View.GONE);
        }

        // The two date fields follow the same rule. Their values are chosen with the time pickers
        // in onClick.
        String resd1 = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_date1));
        if (!getResources().getString(R.string.res_date1).equals(resd1)) {
            resd1Text.setText(resd1);
            layoutResd1.setVisibility(View.VISIBLE);
        } else {
            layoutResd1.setVisibility(View.GONE);
        }

        String resd2 = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_date2));
        if (!getResources().getString(R.string.res_date2).equals(resd2)) {
            resd2Text.setText(resd2);
            layoutResd2.setVisibility(View.VISIBLE);
        } else {
            layoutResd2.setVisibility(View.GONE);
        }

    }

    private void initRecleView() {
        emptyView = new EmptyView(this);
        // The empty view stays in its loading state until the first response arrives.
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        mHpListAdapter = new ScrapLedgerListAdapter(this);
        mHpListAdapter.setEmptyView(emptyView);
        mHpListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // Passes the warehouse id as read from spCk at the moment the list is set up.
        mHpListAdapter.setCkid(DocumentHelper.getIdFromTextView(spCk));
        list.setAdapter(mHpListAdapter);
        mHpListAdapter.addChildClickViewIds(R.id.itemnum, R.id.tv_jldw, R.id.tv_bignum);
        mHpListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
        mHpListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the item detail screen. The id goes as a string, and the "kcsl" extra
                // carries the row's total number.
                ScrapLedgerListItem ledgerlistItem = (ScrapLedgerListItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(ScrapLedgerActivity.this, HpInfoSinglePageActivity.class);
                intent.putExtra("id", String.valueOf(ledgerlistItem.getHpid()));
                intent.putExtra("hpmc", ledgerlistItem.getHpmc());
                intent.putExtra("hpbm", ledgerlistItem.getHpbm());
                intent.putExtra("ggxh", ledgerlistItem.getGgxh());
                intent.putExtra("kcsl", ledgerlistItem.getTotalNum());
                startActivity(intent);
            }
        });
        // Pulling down restarts from page 1; pulling up appends the next page.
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
    }

    /**
     * Fetches one page built from the current state of every filter control. With isInit true it
     * first clears the list, shows the loading view and re-enables load-more, then requests page
     * 1. With isInit false it requests getPageNum() and appends the result. Optional filters are
     * sent only when non-empty after trimming, so a blank field means no filter.
     */
    private void loadData(boolean isInit) {
        if (isInit) {
            mHpListAdapter.setNewInstance(new ArrayList<>());
            emptyView.show(true);
            refreshLayout.setNoMoreData(false);
        }
        List<OkhttpManager.Param> paramList = new ArrayList<>();
        // isApp and querytype are sent with fixed values on every request. Sort direction and
        // column come from the fields that setBtn_Order maintains.
        paramList.add(new OkhttpManager.Param("isApp", true));
        paramList.add(new OkhttpManager.Param("pagesize", PAGESIZE));
        paramList.add(new OkhttpManager.Param("page", isInit ? 1 : getPageNum()));
        paramList.add(new OkhttpManager.Param("dirction", dirction));
        paramList.add(new OkhttpManager.Param("orderfiled", sorttype));
        // The value is 1 after ticking only-stock and 0 after unticking it. Only a nonzero value
        // adds ckkc.
        int ckkc = DataValueHelper.getDataValueInt(btSift.getTag(R.id.isCkkc), 0);
        if (ckkc != 0)
            paramList.add(new OkhttpManager.Param("ckkc", ckkc));
        // The warehouse id is sent only when it is not negative. loadDataCk stores the chosen
        // warehouse id as spCk's tag.
        if (DocumentHelper.getIdFromTextView(spCk) > -1) {
            paramList.add(new OkhttpManager.Param("ckid", DocumentHelper.getIdFromTextView(spCk)));
        }
        paramList.add(new OkhttpManager.Param("querytype", 1));
        // The search text is sent as typed, without the trimming applied to the drawer fields
        // below.
        if (!edSearch.getText().toString().equals("")) {
            paramList.add(new OkhttpManager.Param("hpInfo", edSearch.getText().toString()));
        }

        // Category value set by launcherLb. Clearing it to "" in onClick drops the LBIndex
        // parameter.
        String lb = DocumentHelper.getIdFromTextView(spLb, "");
        if (!lb.equals("")) {
            paramList.add(new OkhttpManager.Param("LBIndex", DocumentHelper.getIdFromTextView(spLb, "")));
        }
        // Each drawer field is trimmed and left out when blank.
        String sccsStr = sccsEdit.getText().toString().trim();
        if (!sccsStr.equals("")) {
            paramList.add(new OkhttpManager.Param("SCCS", sccsStr));
        }
        String hpmcStr = hpmcEdit.getText().toString().trim();
        if (!hpmcStr.equals("")) {
            paramList.add(new OkhttpManager.Param("HPMC", hpmcStr));
        }
        String ggxhStr = ggxhEdit.getText().toString().trim();
        if (!ggxhStr.equals("")) {
            paramList.add(new OkhttpManager.Param("GGXH", ggxhStr));
        }
        String hpbmStr = hpbmEdit.getText().toString().trim();
        if (!hpbmStr.equals("")) {
            paramList.add(new OkhttpManager.Param("HPBM", hpbmStr));
        }
        String hptmStr = hptmEdit.getText().toString().trim();
        if (!hptmStr.equals("")) {
            paramList.add(new OkhttpManager.Param("HPTM", hptmStr));
        }

        // Custom fields are read even when setRes has hidden their rows.
        String res1Str = res1.getText().toString().trim();
        if (!res1Str.equals("")) {
            paramList.add(new OkhttpManager.Param("res1", res1Str));
        }

        String res2Str = res2.getText().toString().trim();
        if (!res2Str.equals("")) {
            paramList.add(new OkhttpManager.Param("res2", res2Str));
        }

        String res3Str = res3.getText().toString().trim();
        if (!res3Str.equals("")) {
            paramList.add(new OkhttpManager.Param("res3", res3Str));
        }


        String res4Str = res4.getText().toString().trim();
        if (!res4Str.equals("")) {
            paramList.add(new OkhttpManager.Param("res4", res4Str));
        }


        String res5Str = res5.getText().toString().trim();
        if (!res5Str.equals("")) {
            paramList.add(new OkhttpManager.Param("res5", res5Str));
        }
        String res6Str = res6.getText().toString().trim();
        if (!res6Str.equals("")) {
            paramList.add(new OkhttpManager.Param("res6", res6Str));
        }

        // Date strings are in yyyy-MM-dd form, as written by the time pickers.
        String resd1Str = tvResd1.getText().toString().trim();
        if (!resd1Str.equals("")) {
            paramList.add(new OkhttpManager.Param("resd1", resd1Str));
        }

        String resd2Str = tvResd2.getText().toString().trim();
        if (!resd2Str.equals("")) {
            paramList.add(new OkhttpManager.Param("resd2", resd2Str));
        }

        OkhttpManager.Param[] params = CommonUtils.toParamArrary(paramList);

        // Every failure path ends the pending refresh or load-more as failed, chosen by isInit.
        // Every retry button reloads from page 1.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Scrap/getscrapwarehousehp", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int statusCode) {
                hideLoading();
                if (isInit)
                    refreshLayout.finishRefresh(false);
                else
                    refreshLayout.finishLoadMore(false);
                // HTTP error: the status code and the response are shown in the empty view with a
                // retry button.
                emptyView.showLoadFault("服务器异常-" + statusCode + ":" + response.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // Network or I/O failure before any response arrived.
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                if (isInit)
                    refreshLayout.finishRefresh(false);
                else
                    refreshLayout.finishLoadMore(false);
                emptyView.showLoadFault("服务器异常:" + request.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                    // A successful reply has status true, with resData holding total and rows.
                    // Anything else goes to the errorMsg branch.
                    if (jsonObject.getBoolean("status")) {
                        jsonObject = jsonObject.getJSONObject("resData");
                        int total = jsonObject.getInt("total");
                        // total is the server's count across all pages, not the number of rows
                        // loaded so far.
                        tvTotal.setText(getString(R.string.total_rows, total));
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        // Rows are taken as a JSON string and parsed again with Gson, so each
                        // element maps onto a ScrapLedgerListItem.
                        JsonArray jArray = parser.parse(jsonObject.getString("rows")).getAsJsonArray();
                        List<ScrapLedgerListItem> listItems = new ArrayList<>();
                        for (JsonElement obj : jArray) {
                            ScrapLedgerListItem oneHpItem = gson.fromJson(obj, new TypeToken<ScrapLedgerListItem>() {
                            }.getType());
                            listItems.add(oneHpItem);
                        }
                        if (isInit) {
                            // A short page marks the end: 20 rows keep load-more enabled, while 7
                            // rows end it. An empty first page is also short, and it switches the
                            // empty view to its no-data state.
                            if (jArray.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            mHpListAdapter.setNewInstance(listItems);
                            if (listItems.isEmpty()) {
                                emptyView.showNoneHp();
                            }
                        } else {
                            // Appended pages follow the same short-page rule, and their rows go
                            // after the existing ones.
                            if (jArray.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            mHpListAdapter.addData(listItems);
                        }
                    } else {
                        // The server reported a failure, so its errorMsg is shown with a retry
                        // button.
                        if (isInit)
                            refreshLayout.finishRefresh(false);
                        else
                            refreshLayout.finishLoadMore(false);
                        emptyView.showLoadFault("加载错误," + jsonObject.getString("errorMsg"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true);
                            }
                        });

                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key ends up here.
                    e.printStackTrace();
                    if (isInit)
                        refreshLayout.finishRefresh(false);
                    else
                        refreshLayout.finishLoadMore(false);
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                }
            }
        }, params);
    }

    /**
     * Page number for the next load-more, derived from the rows already in the adapter; 0 rows
     * gives page 1. With full pages the remainder term is 0: 20 rows give 21/20 + 1 = 2, and 40
     * rows give 41/20 + 1 = 3. After a short page, loadData disables load-more, so this is
     * normally reached with a multiple of PAGESIZE.
     */
    private int getPageNum() {
        int size = 0;
        if (mHpListAdapter.getData() != null)
            size = mHpListAdapter.getData().size();
        if (size > 0) {
            return (size + 1) / PAGESIZE + 1 + (size % PAGESIZE > 0 ? 1 : 0);
        } else {
            return 1;
        }
    }

    /**
     * One handler serves every bound button and decides by view id.
     */
    @OnClick({R.id.back, R.id.bt_del_search, R.id.bt_del_ck, R.id.sp_ck, R.id.bt_del_lb,
            R.id.sp_lb, R.id.bt_sift, R.id.reset, R.id.confirm, R.id.layout_search, R.id.cancel, R.id.sccslayout,
            R.id.tv_resd1, R.id.tv_resd2, R.id.bt_addtime, R.id.bt_hpbm, R.id.bt_resd1_reset, R.id.bt_resd2_reset})
    public void onClick(View view) {
        // One Intent is created up front and given a target only in the cases that launch another
        // screen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Clearing the search box reloads immediately.
            case R.id.bt_del_search:
                edSearch.setText("");
                loadData(true);
                break;
            case R.id.bt_del_ck:
                // The break sits inside the if, so an empty field falls through to the next case.
                if (!TextUtils.isEmpty(spCk.getText().toString().trim())) {
                    spCk.setText("");
                    loadData(true);
                    break;
                }
                // nothing selected: open the warehouse picker instead
            case R.id.sp_ck:
                // Every loadDataCk callback hides the loading indicator again. Passing false makes
                // loadDataCk show the picker dialog.
                showLoading();
                loadDataCk(false);
                break;
            case R.id.bt_del_lb:
                if (!TextUtils.isEmpty(spLb.getText().toString().trim())) {
                    // Both label and tag are cleared. loadData drops LBIndex when the value read
                    // back from spLb is empty.
                    spLb.setText("");
                    spLb.setTag("");
                    loadData(true);
                    break;
                }
                // nothing selected: open the category picker instead
            case R.id.sp_lb:
                intent.setClass(ScrapLedgerActivity.this, ChoseHplbActivity.class);
                launcherLb.launch(intent);
                break;
            case R.id.bt_sift:
                drawer.openDrawer(Gravity.END);
                break;
            // Reset clears only the drawer fields before reloading. The search box, warehouse,
            // category and only-stock checkbox keep their values.
            case R.id.reset:
                initSearchTextDrawerLayout();
                loadData(true);
                break;
            // The search screen opens with the current text so the user can edit it.
            case R.id.layout_search:
                intent.setClass(ScrapLedgerActivity.this, SearchNewActivity.class);
                intent.putExtra("searchString", edSearch.getText().toString());
                launcherSearch.launch(intent);
                break;
            // Confirm reloads from page 1 before closing the drawer. Cancel closes it without
            // reloading, but edited drawer fields still apply on the next reload.
            case R.id.confirm:
                loadData(true);
                drawer.closeDrawer(Gravity.END);
                break;
            case R.id.cancel:
                drawer.closeDrawer(Gravity.END);
                break;
            // Opens the company list in choose mode. launcherDw writes the chosen name into
            // sccsEdit.
            case R.id.sccslayout:
                intent.setClass(ScrapLedgerActivity.this, CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", 1);
                launcherDw.launch(intent);
                break;
            // Picking a date only fills the field; the date is sent on the next reload.
            case R.id.tv_resd1:
                new TimePickerBuilder(ScrapLedgerActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.tv_resd2:
                new TimePickerBuilder(ScrapLedgerActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            // Clearing a date does not reload either.
            case R.id.bt_resd1_reset:
                tvResd1.setText("");
                break;
            case R.id.bt_resd2_reset:
                tvResd2.setText("");
                break;
            // The button's tag holds its sort state and is passed to setBtn_Order, which toggles
            // it. A tag that cannot be parsed is treated as 0, which gives descending.
            case R.id.bt_addtime:
                Object tag = btAddtime.getTag();
                try {
                    int oldTag = tag == null ? 0 : Integer.parseInt(tag.toString());
                    setBtn_Order(ORDER_ADDTIME, oldTag);
                } catch (Exception e) {
                    setBtn_Order(ORDER_ADDTIME, 0);
                }
                break;
            case R.id.bt_hpbm:
                Object tag1 = btHpbm.getTag();
                try {
                    int oldTag = tag1 == null ? 0 : Integer.parseInt(tag1.toString());
                    setBtn_Order(ORDER_HPBM, oldTag);
                } catch (Exception e) {
                    setBtn_Order(ORDER_HPBM, 0);
                }
                break;
        }
    }


    /**
     * Clears every drawer filter and the existence radio group. It does not reload by itself; the
     * reset case calls loadData afterwards.
     */
    private void initSearchTextDrawerLayout() {
        sccsEdit.setText("");
        hpmcEdit.setText("");
        ggxhEdit.setText("");
        hpbmEdit.setText("");
        hptmEdit.setText("");
        existenceRadioGroup.clearCheck();
        res1.setText("");
        res2.setText("");
        res3.setText("");
        res4.setText("");
        res5.setText("");
        res6.setText("");
        tvResd1.setText("");
        tvResd2.setText("");
    }

    /**
     * Fetches every scrap warehouse in a single request (page 1, page size 9999). With isInit true
     * and exactly one warehouse, it selects that warehouse silently. With isInit false, it lists
     * them in a dialog with the current choice pre-marked, and the picked warehouse's name and id
     * become spCk's label and tag before a reload. With isInit true and several warehouses, or
     * with an empty list, nothing changes.
     */
    private void loadDataCk(boolean isInit) {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Scrap/getscrapwarehouse", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int statusCode) {
                hideLoading();
                tips("服务器异常-" + statusCode + ":" + response.toString());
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
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        jsonObject = jsonObject.getJSONObject("resData");
                        JSONArray jArray = jsonObject.getJSONArray("rows");
                        if (jArray != null && jArray.length() > 0) {
                            if (jArray.length() == 1 && isInit) {
                                spCk.setText(jArray.getJSONObject(0).getString("ckmc"));
                                spCk.setTag(jArray.getJSONObject(0).getInt("id"));
                            } else if (!isInit) {
                                List<String> listString = new ArrayList<>();
                                // idList runs parallel to listString, so the index the dialog
                                // returns maps back to a warehouse id.
                                final int[] idList = new int[jArray.length()];
                                for (int i = 0; i < jArray.length(); i++) {
                                    listString.add(jArray.getJSONObject(i).getString("ckmc"));
                                    idList[i] = jArray.getJSONObject(i).getInt("id");
                                }
                                SeclecListDialog.Builder(ScrapLedgerActivity.this)
                                        .setList(listString, spCk.getText().toString())
                                        .setOnSave(new SeclecListDialog.OnSave() {
                                            @Override
                                            public void onSave(SeclecListDialog mSeclecListDialog, String s, int index) {
                                                spCk.setText(s);
                                                spCk.setTag(idList[index]);
                                                loadData(true);
                                            }
                                        })
                                        .build()
                                        .showDialog();
                            }
                        }
                    } else {
                        // errorMsg is read through DataValueHelper and shown as a tip.
                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("pageindex", 1), new OkhttpManager.Param("pagesize", 9999));
    }

    /**
     * Applies a sort choice. The chosen column is drawn bold and coloured, and the other column
     * goes back to grey with both arrows shown and tag 0. An old tag of 0 or 1 becomes 2
     * (descending, dirction 2, down arrow highlighted); an old tag of 2 becomes 1 (ascending,
     * dirction 1, up arrow highlighted). Repeated taps therefore alternate, switching columns
     * always starts descending, and every call ends in loadData(true).
     */
    private void setBtn_Order(int type, int oldTag) {
        switch (type) {
            case ORDER_HPBM:
                tvHpbm.setTextColor(getResources().getColor(R.color.colorPrimary));
                // Resetting the other button's tag to 0 is what makes a later tap on that button
                // start descending again.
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
                sorttype = 2;
                // Example: tapping bt_hpbm with tag 0 gives tag 2 and dirction 2. Tapping again
                // with tag 2 gives tag 1 and dirction 1, and the next tap gives tag 2 again.
                if (oldTag == 0 || oldTag == 1) {
                    btHpbm.setTag(2);
                    imgArrowHpbmUp.setVisibility(View.GONE);
                    imgArrowHpbm.setVisibility(View.VISIBLE);
                    imgArrowHpbmUp.setImageResource(R.mipmap.icon_arrow_up_order);
                    imgArrowHpbm.setImageResource(R.mipmap.icon_arrow_themecolor_order);
                    dirction = 2;
                    loadData(true);
                } else {
                    btHpbm.setTag(1);
                    imgArrowHpbmUp.setVisibility(View.VISIBLE);
                    imgArrowHpbm.setVisibility(View.GONE);
                    imgArrowHpbmUp.setImageResource(R.mipmap.icon_arrow_up_themecolor_order);
                    imgArrowHpbm.setImageResource(R.mipmap.icon_arrow_order);
                    dirction = 1;
                    loadData(true);
                }
                break;
            // Mirror of the hpbm case for the add-time column, setting sorttype to 1.
            case ORDER_ADDTIME:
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
                sorttype = 1;
                if (oldTag == 0 || oldTag == 1) {
                    btAddtime.setTag(2);
                    imgArrowAddtimeUp.setVisibility(View.GONE);
                    imgArrowAddtime.setVisibility(View.VISIBLE);
                    imgArrowAddtimeUp.setImageResource(R.mipmap.icon_arrow_up_order);
                    imgArrowAddtime.setImageResource(R.mipmap.icon_arrow_themecolor_order);
                    dirction = 2;
                    loadData(true);
                } else {
                    btAddtime.setTag(1);
                    imgArrowAddtimeUp.setVisibility(View.VISIBLE);
                    imgArrowAddtime.setVisibility(View.GONE);
                    imgArrowAddtimeUp.setImageResource(R.mipmap.icon_arrow_up_themecolor_order);
                    imgArrowAddtime.setImageResource(R.mipmap.icon_arrow_order);
                    dirction = 1;
                    loadData(true);
                }
                break;
        }
    }
}
