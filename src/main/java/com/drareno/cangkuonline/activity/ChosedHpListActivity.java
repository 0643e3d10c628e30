/*
 * Shows the items already added to one document (djid) from the local table
 * tb_documents_details_cache and lets the user search, filter, change quantities and edit each
 * row. onCreate reads the document context from the Intent. init then fills the list through
 * initData and the totals through initTotal. When cached rows exist, loadDataCk posts their ids to
 * the server, writes the returned stock figures back into the cache and re-queries. documentType
 * decides which filters show, which SQL conditions apply, which DocumentHelper update the +/-
 * buttons call and which edit dialog opens. Scanner broadcasts and the scan-key thread put codes
 * into the search box; they are registered in onResume and released in onPause.
 */
package com.drareno.cangkuonline.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pda.scan.ScanThread;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TagFlowLayout.FlowLayout;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.adapter.ChosedHpListAdapter;
import com.drareno.cangkuonline.dialog.AddDiaoboDialog;
import com.drareno.cangkuonline.dialog.AddLossDialog;
import com.drareno.cangkuonline.dialog.AddOrderDialog;
import com.drareno.cangkuonline.dialog.AddOrderLyDialog;
import com.drareno.cangkuonline.dialog.AddPandianDialog;
import com.drareno.cangkuonline.dialog.AddRequirementPurchaseDialog;
import com.drareno.cangkuonline.dialog.AddRukuChukuDialog;
import com.drareno.cangkuonline.dialog.AddhpManualDialog;
import com.drareno.cangkuonline.dialog.ChosedBatchListDialog;
import com.drareno.cangkuonline.dialog.ChosedKwListDialog;
import com.drareno.cangkuonline.dialog.OnClickBatchListener;
import com.drareno.cangkuonline.dialog.OnClickProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveDiaoboListener;
import com.drareno.cangkuonline.dialog.OnSaveLossListener;
import com.drareno.cangkuonline.dialog.OnSavePandianListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceAndKwListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceAndProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceNoTaxAndProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithoutPriceAndProjectListener;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.helper.CodeHelper;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.scanhelper.KeyReceiver;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.utils.SoundUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity, which supplies dm (local table access), mContext, numPoint, jePoint, tips,
 * dialogWindow, showLoading and hideLoading; none of them is declared in this class.
 */
public class ChosedHpListActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_clear)
    TextView btClear;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Search box. Every text change reruns initData, including text set by code, such as scanned
     * codes and the clear icon.
     */
    @BindView(R.id.listtext)
    EditText listtext;
    /**
     * Clear icon for the search box. The TextWatcher shows it only while listtext holds text.
     */
    @BindView(R.id.del_cha)
    ImageView delCha;
    /**
     * Shows the cached row count from initTotal.
     */
    @BindView(R.id.hp_total)
    TextView hpTotal;
    /**
     * Shows the quantity sum from initTotal: sum(atkc) for documentType 3, sum(msl) for every
     * other type.
     */
    @BindView(R.id.total)
    TextView total;
    /**
     * Amount row holding the zj and taxzj sums; onCreate decides whether it is visible.
     */
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.tv_total_zj_tax)
    TextView tvTotalZjTax;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * The limit and stock filters below each add one SQL condition in initData when checked;
     * initLayoutSift decides which of them are visible and attaches listeners.
     */
    @BindView(R.id.ck_limitAboveSl)
    CheckBox ckLimitAboveSl;
    @BindView(R.id.ck_limitAboveDj)
    CheckBox ckLimitAboveDj;
    @BindView(R.id.ck_kcslAboveSx)
    CheckBox ckKcslAboveSx;
    @BindView(R.id.ck_kcslUnderStock)
    CheckBox ckKcslUnderStock;
    @BindView(R.id.ck_kcslBelowXx)
    CheckBox ckKcslBelowXx;
    @BindView(R.id.ck_canUseKcslAboveSx)
    CheckBox ckCanUseKcslAboveSx;
    @BindView(R.id.ck_canUseKcslUnderStock)
    CheckBox ckCanUseKcslUnderStock;
    @BindView(R.id.ck_canUseKcslBelowXx)
    CheckBox ckCanUseKcslBelowXx;
    @BindView(R.id.layout_sift)
    FlowLayout layoutSift;
    @BindView(R.id.ck_py)
    CheckBox ckPy;
    @BindView(R.id.ck_pk)
    CheckBox ckPk;
    /**
     * Used only for documentType 3; initPandian shows it with a count of changed rows, and its
     * filter applies only while it is visible.
     */
    @BindView(R.id.ck_change)
    CheckBox ckChange;
    @BindView(R.id.layout_pd)
    LinearLayout layoutPd;
    /**
     * Tapping it opens ChosedBoxListActivity. initTotal sets its visibility each time from whether
     * the document has cached rows.
     */
    @BindView(R.id.layout_total_box)
    RelativeLayout layoutTotalBox;
    @BindView(R.id.tv_total_box)
    TextView tvTotalBox;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;

    private EmptyView emptyView;
    private ChosedHpListAdapter mHpListAdapter;
    /**
     * Document id. Every cache query matches it against the mid column, and it is passed to
     * DocumentHelper, the adapter and the child screens.
     */
    private String djid = "";
    /**
     * Stays -1 when the Intent lacks it; loadDataCk sends it to the server only when it is
     * positive.
     */
    private int ckid;
    private int source;
    private String ckName = "";//用于进入选择库位时传入
    private String projectName = "";
    private int projectId;
    private String dwName = "";//往来单位
    private String typeStr = "";//单据类型 string

    private String depindex = "";//部门index

    private boolean isMod = false;//是否允许重复添加


    /**
     * Selects the behaviour branch throughout the class; it is 1 when the Intent lacks it.
     */
    private int documentType = 1;
    /**
     * Read from the same "type" extra as typeStr, but as an int. It is passed to AddLossDialog and
     * checked in loadData.
     */
    private int type = -1;

    /**
     * The key receiver and the scan thread are created anew by every initScan and released by
     * onPause.
     */
    private KeyReceiver keyReceiver;
    private ScanThread scanThread;

    @SuppressLint("HandlerLeak")
    MyHandler mHandler = new MyHandler(this);

    /**
     * Reads the document context, builds the list and filters, loads the data, then decides
     * whether the amount row shows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind, because bind looks up each
        // @BindView id in it; bound fields would be missing otherwise.
        setContentView(R.layout.activity_chosed_hp_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        djid = intent.getStringExtra("djid");
        ckid = intent.getIntExtra("ckid", -1);
        source = intent.getIntExtra("source", -1);
        // getStringExtra returns null for an absent key, so these assignments can replace the ""
        // defaults above with null.
        ckName = intent.getStringExtra("ckName");
        dwName = intent.getStringExtra("dwName");
        typeStr = intent.getStringExtra("type");
        depindex = intent.getStringExtra("depindex");
        documentType = intent.getIntExtra("documentType", 1);
        projectId = intent.getIntExtra("projectId", -1);
        projectName = intent.getStringExtra("projectName");
        type = intent.getIntExtra("type", -1);
        isMod = intent.getBooleanExtra("isMod", false);
        // Pre-checks the under-stock filter. No listener is attached yet, because initLayoutSift
        // runs later, so this fires nothing; initData reads the checked state when init runs.
        boolean isUnderStock = intent.getBooleanExtra("isUnderStock", false);
        if (isUnderStock) {
            ckKcslUnderStock.setChecked(true);
        }
        // The change filter starts checked only when the caller asks for it and documentType is 3;
        // otherwise it is explicitly unchecked.
        boolean isChange = intent.getBooleanExtra("isChange", false);
        if (isChange && documentType == 3) {
            ckChange.setChecked(true);
        } else {
            ckChange.setChecked(false);
        }
        // This early visibility is replaced once initTotal runs, which shows the box total
        // whenever cached rows exist and hides it otherwise.
        if (RightsHelper.IsBox()) {
            layoutTotalBox.setVisibility(View.VISIBLE);
        }
        // The search text is preset before init adds the TextWatcher, so this setText triggers no
        // query. init's own initData call then applies the search.
        listtext.setText(DataValueHelper.getDataValue(intent.getStringExtra("search"), ""));
        // Must run before init: initData calls mHpListAdapter.setNewData and init uses emptyView,
        // and both are created here.
        initRecleView();

        iniLayoutSift();

        init();

        // The amount row shows only when IsManageMsl is false and documentType is 1, 2, 5 or 6
        // with that type's preference on. Each preference defaults to true. For example,
        // documentType 3 always hides the row.
        if (!RightsHelper.IsManageMsl()
                && ((documentType == 1 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_RK_SHOW, true))
                || (documentType == 2 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CK_SHOW, true))//出库单
                || (documentType == 6 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_SALE_SHOW, true))//销售单
                || (documentType == 5 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CG_SHOW, true))//采购单
        )) {
            layoutCw.setVisibility(View.VISIBLE);
            // Inside the amount row, the tax total appears only when isTax is true.
            layoutTax.setVisibility(RightsHelper.isTax() ? View.VISIBLE : View.GONE);
        } else {
            layoutCw.setVisibility(View.GONE);
        }
    }

    /**
     * 有筛选条件的页面才显示这个
     */
    private void iniLayoutSift() {

        // Types 1 and 5 get the above-upper-limit filters and types 2, 6 and 7 the below-lower and
        // under-stock ones. Types 14 and 15 hide the filter bar. Any other type keeps the layout's
        // own visibility without listeners.
        switch (documentType) {
            case 1:
            case 5:
                layoutSift.setVisibility(View.VISIBLE);
                initLayoutSift(1);
                break;
            case 2:
            case 6:
            case 7:
                layoutSift.setVisibility(View.VISIBLE);
                initLayoutSift(2);
                break;
            case 14:
            case 15:
                layoutSift.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    /**
     * @param filterType 1：超上限筛选 2：低于下限及库存不足筛选
     */
    private void initLayoutSift(int filterType) {


        // The two limit filters show only when isLimit is true and DocumentHelper reports the
        // matching limit for this djid; only visible boxes get a listener.
        if (!RightsHelper.isLimit()) {
            ckLimitAboveSl.setVisibility(View.GONE);
            ckLimitAboveDj.setVisibility(View.GONE);
        } else {
            if (DocumentHelper.isLimitSl(this, djid)) {
                ckLimitAboveSl.setVisibility(View.VISIBLE);
                ckLimitAboveSl.setOnCheckedChangeListener(new SiftOnCheckedChangeListener());

            } else {
                ckLimitAboveSl.setVisibility(View.GONE);
            }
            if (DocumentHelper.isLimitDj(this, djid)) {
                ckLimitAboveDj.setVisibility(View.VISIBLE);
                ckLimitAboveDj.setOnCheckedChangeListener(new SiftOnCheckedChangeListener());
            } else {
                ckLimitAboveDj.setVisibility(View.GONE);
            }
        }

        // filterType 1 shows only the above-upper-limit boxes and filterType 2 only the
        // below-lower and under-stock boxes. The canUse variants need isStartCanUseStock, and
        // every other box in the group is hidden.
        switch (filterType) {
            case 1:
                if (RightsHelper.isStartCanUseStock()) {
                    ckCanUseKcslAboveSx.setVisibility(View.VISIBLE);
                    ckCanUseKcslAboveSx.setOnCheckedChangeListener(new SiftOnCheckedChangeListener());
                } else {
                    ckCanUseKcslAboveSx.setVisibility(View.GONE);
                }
                ckKcslAboveSx.setVisibility(View.VISIBLE);

                ckKcslAboveSx.setOnCheckedChangeListener(new SiftOnCheckedChangeListener());
                ckCanUseKcslUnderStock.setVisibility(View.GONE);
                ckKcslUnderStock.setVisibility(View.GONE);
                ckCanUseKcslBelowXx.setVisibility(View.GONE);
                ckKcslBelowXx.setVisibility(View.GONE);
                break;
            case 2:
                ckCanUseKcslAboveSx.setVisibility(View.GONE);
                ckKcslAboveSx.setVisibility(View.GONE);
                if (RightsHelper.isStartCanUseStock()) {
                    ckCanUseKcslUnderStock.setVisibility(View.VISIBLE);
                    ckCanUseKcslBelowXx.setVisibility(View.VISIBLE);
                    ckCanUseKcslBelowXx.setOnCheckedChangeListener(new SiftOnCheckedChangeListener());
                    ckCanUseKcslUnderStock.setOnCheckedChangeListener(new SiftOnCheckedChangeListener());
                } else {
                    ckCanUseKcslUnderStock.setVisibility(View.GONE);
                    ckCanUseKcslBelowXx.setVisibility(View.GONE);
                }
                ckKcslUnderStock.setVisibility(View.VISIBLE);
                ckKcslBelowXx.setVisibility(View.VISIBLE);
                ckKcslBelowXx.setOnCheckedChangeListener(new SiftOnCheckedChangeListener());
                ckKcslUnderStock.setOnCheckedChangeListener(new SiftOnCheckedChangeListener());
                break;
        }
    }

    /**
     * Runs after onCreate and again each time the screen returns, for example after a location or
     * batch picker finishes, so the list and totals reflect edits made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Receivers must be registered again here because onPause unregisters them each time.
        initScan();
        init();
        initTotal();
    }

    /**
     * Fills the count, quantity, amount and box totals from the cache rows of this document.
     */
    private void initTotal() {
        List<Map<String, Object>> resData = new ArrayList<>();
        // An aggregate query without group by always returns one row, so get(0) exists even for an
        // empty document. Its sums are then null and fall back to "0". For example, two rows with
        // msl 2 and 3.5 give ts 2 and msl 5.5.
        resData = dm.select_tb(new String[]{"count(msl) as ts", "sum(msl) as msl", "sum(atkc) as atkc", "sum(zj) as zj", "sum(taxzj) as taxzj"}, " where mid='" + escapeSqlLiteral(djid) + "'", "tb_documents_details_cache");
        hpTotal.setText(getString(R.string.total_rows, DataValueHelper.getDataValueInt(resData.get(0).get("ts"), 0)));
        // Counting documents show the sum of atkc instead of msl.
        if (documentType == 3) {
            total.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.get(0).get("atkc"), "0"), numPoint));
        } else {
            total.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.get(0).get("msl"), "0"), numPoint));
        }

        tvTotalZj.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.get(0).get("zj"), "0"), jePoint));
        tvTotalZjTax.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.get(0).get("taxzj"), "0"), jePoint));

        List<Map<String, Object>> resList = new ArrayList<>();
        // The box total adds up the length of each row's boxList JSON array. For example, rows
        // holding 3 and 2 boxes give 5; an empty boxList adds nothing.
        resList = dm.select_tb(new String[]{"boxList"}, " where mid='" + escapeSqlLiteral(djid) + "'", "tb_documents_details_cache");
        if (resList.size() > 0) {
            int totalBox = 0;
            Gson gson = new Gson();
            for (int i = 0; i < resList.size(); i++) {
                String boxStr = DataValueHelper.getDataValue(resList.get(i).get("boxList"), "");
                if (!TextUtils.isEmpty(boxStr)) {
                    List<HpListItem> list = gson.fromJson(boxStr, new TypeToken<List<HpListItem>>() {
                    }.getType());
                    totalBox += list.size();
                }
            }
            tvTotalBox.setText(String.valueOf(totalBox));
            layoutTotalBox.setVisibility(View.VISIBLE);
        } else {
            layoutTotalBox.setVisibility(View.GONE);
        }
    }


    /**
     * Re-reads the whole screen from the cache. When the document has rows, it also starts a
     * server refresh, so it runs on create and on every resume.
     */
    private void init() {
        initPandian();
        initData();
        initTotal();
        // The empty view's action closes this screen.
        emptyView.showNoneAddedHp(v -> finish());
        // Each call of init adds another TextWatcher to listtext.
        listtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text, and every change re-runs the
                // filtered query.
                if (s.toString().equals("")) {
                    delCha.setVisibility(View.GONE);
                } else {
                    delCha.setVisibility(View.VISIBLE);
                }
                initData();
            }
        });

        // getHplist returns null when there are no cached rows. The spinner is shown only when a
        // request will follow, and the loadData callbacks hide it again.
        if (getHplist(false) != null) {
            showLoading();
            loadData();
        }
    }

    /**
     * Only documentType 3 uses the counting panel. It shows the change filter with its count, and
     * the two checkboxes re-query on every toggle. It runs again after a server refresh so the
     * count stays current.
     */
    private void initPandian() {
        if (documentType == 3) {
            layoutPd.setVisibility(View.VISIBLE);
            int changeCount = DocumentHelper.isHaveChangePandian(ChosedHpListActivity.this, djid);
            if (changeCount > 0) {
                // The label gets the change count appended, for example str_61 followed by "(4)".
                // A count of zero hides the box, which also turns off its filter in initData.
                ckChange.setText(getString(R.string.str_61) + "(" + changeCount + ")");
                ckChange.setVisibility(View.VISIBLE);
            } else {
                ckChange.setVisibility(View.GONE);
            }
            ckPk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    initData();
                }
            });
            ckPy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    initData();
                }
            });
        } else {
            layoutPd.setVisibility(View.GONE);
        }
    }


    /**
     * Builds one SQL query over the document's cache rows from the checked filters and the search
     * text, parses each row's dataJson into an HpListItem and replaces the adapter's list.
     */
    private void initData() {
        // 单引号转义，避免拼接到 SQL 中出错
        String search = listtext.getText().toString().replace("'", "''");
        List<Map<String, Object>> resData = new ArrayList<>();
        String strWhere = " ", strOrder = " order by hpmc ";
        // strTable opens a subquery; the closing parenthesis is at the end of strGroup.
        String strTable = " (select * from tb_documents_details_cache";
        String strAdd = "";


        switch (documentType) {
            case 3:
                // Both boxes checked keeps rows where btkc differs from atkc, py alone keeps
                // btkc<atkc, and pk alone keeps btkc>atkc; neither adds nothing. For example, btkc
                // 8 and atkc 10 shows under py.
                if (ckPy.isChecked() && ckPk.isChecked()) {
                    strAdd = strAdd + " and (btkc<atkc or btkc>atkc)";
                }
                if (ckPy.isChecked() && !ckPk.isChecked()) {
                    strAdd = strAdd + " and btkc<atkc";
                }
                if (!ckPy.isChecked() && ckPk.isChecked()) {
                    strAdd = strAdd + " and btkc>atkc";
                }
                // isShown is true only when the box and all its parents are visible, so a box left
                // checked while initPandian hides it adds no condition.
                if (ckChange.isShown() && ckChange.isChecked()) {
                    strAdd = strAdd + " and btkc!=bzkc";
                }
                break;
            case 2:
            case 6:
            case 7:
                // For example, canUseKcsl 10, msl 4 and hpxx 8 gives 6<8, so the row stays.
                if (ckCanUseKcslBelowXx.isChecked()) {
                    strAdd = strAdd + " and canUseKcsl-msl<hpxx";
                }
                if (ckKcslBelowXx.isChecked()) {
                    strAdd = strAdd + " and atkc-msl<hpxx";
                }
                // Once either below-lower filter is on, rows whose hpxx is null or 0 are excluded,
                // so items without hpxx never match.
                if (ckCanUseKcslBelowXx.isChecked() || ckKcslBelowXx.isChecked()) {
                    strAdd = strAdd + " and hpxx is not null and hpxx!=0";
                }
                // Keeps rows whose quantity exceeds the usable stock; the next check compares
                // against atkc instead.
                if (ckCanUseKcslUnderStock.isChecked()) {
                    strAdd = strAdd + " and msl>canUseKcsl ";
                }
                if (ckKcslUnderStock.isChecked()) {
                    strAdd = strAdd + " and msl>atkc";
                }
                break;
            case 1:
            case 5:
                // For example, msl 5 plus canUseKcsl 20 gives 25, above an hpsx of 20, so the row
                // stays.
                if (ckCanUseKcslAboveSx.isChecked()) {
                    strAdd = strAdd + " and msl+canUseKcsl>hpsx";
                }
                if (ckKcslAboveSx.isChecked()) {
                    strAdd = strAdd + " and msl+atkc>hpsx";
                }
                // Rows without a set hpsx (null or 0) are dropped whenever an above-upper-limit
                // filter is on.
                if (ckCanUseKcslAboveSx.isChecked() || ckKcslAboveSx.isChecked()) {
                    strAdd = strAdd + " and hpsx is not null and hpsx!=0";
                }
                break;
            default:
                break;
        }

        // The limit filters apply to every documentType. A remainLimitsl or limitdj of 0 or less
        // never matches, and SQL comparisons with null are never true.
        if (ckLimitAboveSl.isChecked()) {
            strAdd = strAdd + " and msl>remainLimitsl and remainLimitsl>0";
        }
        if (ckLimitAboveDj.isChecked()) {
            strAdd = strAdd + " and dj>limitdj and limitdj>0";
        }

        // The search is matched as a substring of hpmc, hpbm, ggxh or hptm. An empty search gives
        // like '%%', which matches any non-null value.
        String strGroup = " where mid='" + escapeSqlLiteral(djid) + "' " + strAdd + " and (hpmc like '%" + search + "%' or hpbm like '%" + search + "%' or ggxh like '%" + search + "%' or hptm like '%" + search + "%') order by reviseTime desc) ";
        String[] columns1 = {"KWS", "dataJson", "hpd_id"};
        List<HpListItem> hpListItems = new ArrayList<>();
        // strOrder goes in the argument where initTotal passes its where clause, so the outer
        // query orders the subquery's rows by hpmc.
        resData = dm.select_tb(columns1, strOrder, strTable + strWhere + strGroup);
        if (resData != null && resData.size() > 0) {
            Gson gson = new Gson();
            for (int i = 0; i < resData.size(); i++) {
                // dataJson holds the serialized HpListItem. hpd_id is read from its own column (-1
                // when missing), and the row handlers use it as the cache row key.
                String json = resData.get(i).get("dataJson").toString();
                HpListItem hpListItem = gson.fromJson(json, new TypeToken<HpListItem>() {
                }.getType());
                hpListItem.setHpd_id(DataValueHelper.getDataValueInt(resData.get(i).get("hpd_id"), -1));
                hpListItems.add(hpListItem);
            }
        }
        // setNewData replaces the whole list; an empty list shows emptyView.
        mHpListAdapter.setNewData(hpListItems);
    }


    /**
     * Creates the adapter, empty view and pull-to-refresh. It wires the row buttons (+, -, delete,
     * location, batch) and the row tap that opens the full edit dialog.
     */
    private void initRecleView() {
        emptyView = new EmptyView(this);
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        mHpListAdapter = new ChosedHpListAdapter(this, djid, documentType);
        mHpListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        mHpListAdapter.setEmptyView(emptyView);
        // Pull-to-refresh calls loadData without showLoading; each loadData path ends the refresh
        // animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Only these child ids reach onItemChildClick; taps elsewhere in a row go to onItemClick.
        mHpListAdapter.addChildClickViewIds(R.id.bt_add, R.id.bt_reduce, R.id.bt_del, R.id.layout_kw, R.id.layout_batch);
        mHpListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The quantity is taken from the row's text on screen, not from the cache, and the
                // +/- buttons write the new text back to the cache.
                TextView ed_num = (TextView) adapter.getViewByPosition(position, R.id.ed_num);
                ImageButton bt_reduce = (ImageButton) adapter.getViewByPosition(position, R.id.bt_reduce);
                boolean isKwListEmpty = false;
                boolean isBatchListEmpty = false;
                List<KwItem> kws = new ArrayList<>();
                List<BatchItem> batchList = new ArrayList<>();
                HpListItem hpListItem = (HpListItem) adapter.getItem(position);
                // The stored kwList is read fresh from the cache by hpd_id each time a button is
                // tapped.
                String kwsJson = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(
                        ChosedHpListActivity.this, hpListItem.getHpd_id(), "kwList"), "");
                if (TextUtils.isEmpty(kwsJson)) {
                    isKwListEmpty = true;
                } else {
                    kws = new Gson().fromJson(kwsJson, new TypeToken<List<KwItem>>() {
                    }.getType());
                    // Here "empty" means fewer than two locations. For example, a single stored
                    // location counts as empty, so + and - still change the number directly.
                    if (kws == null || kws.isEmpty() || kws.size() <= 1) {
                        isKwListEmpty = true;
                    }
                }

                String batchListStr = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(
                        ChosedHpListActivity.this, hpListItem.getHpd_id(), "batchList"), "");
                // Same rule for batches: a missing list, an empty one or a single batch leaves
                // direct +/- editing allowed.
                if (TextUtils.isEmpty(batchListStr)) {
                    isBatchListEmpty = true;
                } else {
                    batchList = new Gson().fromJson(batchListStr, new TypeToken<List<BatchItem>>() {
                    }.getType());
                    if (batchList == null || batchList.isEmpty() || batchList.size() <= 1) {
                        isBatchListEmpty = true;
                    }
                }
                String jeDj;
                switch (view.getId()) {
                    // When the quantity is split over two or more locations or batches, the tip
                    // shows and the full dialog opens; the number is not changed.
                    case R.id.bt_add:
                        if (!isKwListEmpty) {
                            tips(R.string.tip_chose_kw_added);
                            showNumDialog(hpListItem);
                        } else if (!isBatchListEmpty) {
                            tips(R.string.tip_chose_batch_added);
                            showNumDialog(hpListItem);
                        } else {
                            // Adds 1 to the shown text; for example "2" becomes "3". The text is
                            // then re-read, so the stored value matches what is displayed.
                            String num = DecimalsHelper.plus(DataValueHelper.getDataValue(ed_num.getText().toString().trim(), "0"), "1");
                            ed_num.setText(DecimalsHelper.subZeroAndDot(num));
                            num = ed_num.getText().toString().trim();
                            ed_num.setVisibility(View.VISIBLE);
                            bt_reduce.setVisibility(View.VISIBLE);
                            // The store call depends on documentType: counting rows update btkc
                            // through getRepeatStr, types 1, 2, 5 and 6 recompute amounts with
                            // tax, types 4, 7, 14 and 15 store only the quantity, and type 12
                            // stores amounts without tax.
                            if (documentType == 3) {
                                DocumentHelper.updateDataPandianMoved(ChosedHpListActivity.this, DocumentHelper.getRepeatStr(mContext, djid, hpListItem, "btkc"), num, hpListItem);
                            } else if (documentType == 1 || documentType == 2
                                    || documentType == 5 || documentType == 6) {
                                jeDj = getJeDj(hpListItem, num);
                                String taxdj = "";
                                if (RightsHelper.isTax()) {
                                    // The tax price is looked up by djid and item id, while
                                    // getJeDj looks up the price by hpd_id.
                                    taxdj = DocumentHelper.getValueFromDucomentDetails(ChosedHpListActivity.this, djid, hpListItem.getId(), "taxdj");
                                }
                                // zj and taxzj are num × price through getJeZj; each is "" when
                                // its price is empty.
                                DocumentHelper.updateDataChuRuKuMovedByItemWithTax(ChosedHpListActivity.this, djid, num, jeDj, getJeZj(num, jeDj), taxdj, getJeZj(num, taxdj), hpListItem);
                            } else if (documentType == 4 || documentType == 7) {
                                DocumentHelper.updateDataDiaoboMoved(ChosedHpListActivity.this, num.trim(), hpListItem);
                            } else if (documentType == 12) {
                                jeDj = getJeDj(hpListItem, num);
                                DocumentHelper.updateDataChuRuKuMovedByItem(ChosedHpListActivity.this, djid, num, jeDj, getJeZj(num, jeDj), hpListItem);
                            } else if (documentType == 14 || documentType == 15) {
                                DocumentHelper.updateDataDiaoboMoved(ChosedHpListActivity.this, num, hpListItem);
                            }
                            initTotal();
                        }
                        break;
                    case R.id.bt_reduce:
                        if (!isKwListEmpty) {
                            tips(R.string.tip_chose_kw_added);
                            showNumDialog(hpListItem);
                        } else if (!isBatchListEmpty) {
                            tips(R.string.tip_chose_batch_added);
                            showNumDialog(hpListItem);
                        } else {
                            // Subtracts 1 from the shown text; for example "3" becomes "2".
                            String num = DecimalsHelper.sub(DataValueHelper.getDataValue(ed_num.getText().toString().trim(), "0"), "1");
                            if (documentType == 3) {
                                // In counting, 0 is a valid result, so "1" becomes "0" and is
                                // saved. Only going below zero, as from "0", removes the cache row
                                // and the list entry.
                                if (DecimalsHelper.compare(num, "0") < 0) {
                                    ed_num.setVisibility(View.GONE);
                                    bt_reduce.setVisibility(View.GONE);
                                    dm.Del_Moved_Cache(hpListItem.getHpd_id());
                                    ed_num.setText("");
                                    mHpListAdapter.remove(position);
                                } else {

                                    ed_num.setText(DecimalsHelper.subZeroAndDot(String.valueOf(num)));
                                    DocumentHelper.updateDataPandianMoved(ChosedHpListActivity.this, DocumentHelper.getRepeatStr(mContext, djid, hpListItem, "btkc"), ed_num.getText().toString().trim(), hpListItem);
                                }
                            } else {
                                // For other types, reaching 0 removes the row. The return skips
                                // the initTotal below because it has just run.
                                if (DecimalsHelper.compare(num, "0") <= 0) {
                                    ed_num.setVisibility(View.GONE);
                                    bt_reduce.setVisibility(View.GONE);
                                    ed_num.setText("");
                                    dm.Del_Moved_Cache(hpListItem.getHpd_id());
                                    mHpListAdapter.remove(position);
                                    initTotal();
                                    return;
                                } else {
                                    ed_num.setText(DecimalsHelper.subZeroAndDot(String.valueOf(num)));

                                    String num_u = ed_num.getText().toString().trim();
                                    if (documentType == 1 || documentType == 2
                                            || documentType == 5 || documentType == 6) {
                                        jeDj = getJeDj(hpListItem, num_u);

                                        String taxdj = "";
                                        if (RightsHelper.isTax()) {
                                            taxdj = DocumentHelper.getValueFromDucomentDetails(ChosedHpListActivity.this, djid, hpListItem.getId(), "taxdj");
                                        }

                                        DocumentHelper.updateDataChuRuKuMovedByItemWithTax(ChosedHpListActivity.this, djid, num_u, jeDj, getJeZj(num_u, jeDj), taxdj, getJeZj(num_u, taxdj), hpListItem);
                                    } else if (documentType == 4 || documentType == 7) {
                                        DocumentHelper.updateDataDiaoboMoved(ChosedHpListActivity.this, num_u, hpListItem);
                                    } else if (documentType == 12) {
                                        jeDj = getJeDj(hpListItem, num_u);
                                        // On decrease, type 12 stores through updateDataMoved; on
                                        // increase it uses updateDataChuRuKuMovedByItem.
                                        DocumentHelper.updateDataMoved(ChosedHpListActivity.this, num_u, jeDj, getJeZj(num_u, jeDj), hpListItem);
                                    } else if (documentType == 14 || documentType == 15) {
                                        DocumentHelper.updateDataDiaoboMoved(ChosedHpListActivity.this, num_u, hpListItem);
                                    }
                                }
                            }
                            initTotal();
                        }
                        break;
                    case R.id.bt_del:
                        // Deletion waits for confirmation in a dialog.
                        TipsBoldDialog.Builder(ChosedHpListActivity.this)
                                .setMessage(getString(R.string.msg_del_hp, hpListItem.getHPMC()))
                                .setOnCancelClickListener(R.string.cancel, (dialog, clickView) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.delete, (dialog, clickView) -> {
                                    dm.Del_Moved_Cache(hpListItem.getHpd_id());
                                    // The row is found again by identity or hpd_id rather than by
                                    // the tapped position, since the list can change before the
                                    // user confirms.
                                    List<HpListItem> shown = mHpListAdapter.getData();
                                    for (int i = 0; i < shown.size(); i++) {
                                        if (shown.get(i) == hpListItem || shown.get(i).getHpd_id() == hpListItem.getHpd_id()) {
                                            mHpListAdapter.remove(i);
                                            break;
                                        }
                                    }
                                    initTotal();
                                    dialog.dismiss();
                                }).build()
                                .showDialog();
                        break;
                    // With fewer than two stored locations there is nothing to list, so the tap is
                    // ignored.
                    case R.id.layout_kw:
                        if (TextUtils.isEmpty(kwsJson) || isKwListEmpty) {
                            return;
                        }

                        ChosedKwListDialog chosedKwListDialog = new ChosedKwListDialog(ChosedHpListActivity.this, kws, R.style.ButtonDialogStyle);
                        dialogWindow(chosedKwListDialog);
                        chosedKwListDialog.show();
                        chosedKwListDialog.setOnModfiyListener(new ChosedKwListDialog.OnModfiyListener() {
                            // Opens the automatic location picker with the shown quantity and the
                            // stored kwList. op_type is 2 only for documentType 9 or 10. Its
                            // changes appear when onResume runs init.
                            @Override
                            public void OnModfiy() {
                                Intent intent = new Intent();
                                intent.setClass(ChosedHpListActivity.this, ChoseKwAutoActivity.class);
                                intent.putExtra("ckName", ckName);
                                intent.putExtra("ckid", ckid);
                                intent.putExtra("hpid", hpListItem.getId());
                                intent.putExtra("msl", ed_num.getText().toString());
                                intent.putExtra("addedData", DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(
                                        ChosedHpListActivity.this, hpListItem.getHpd_id(), "kwList"), ""));
                                intent.putExtra("op_type", documentType != 9 && documentType != 10 ? 1 : 2);
                                intent.putExtra("documentType", documentType);
                                startActivity(intent);
                            }
                        });
                        chosedKwListDialog.setOnUpdateKwListener(new ChosedKwListDialog.OnUpdateKwListener() {
                            @Override
                            public void OnUpdateKw(List<KwItem> kwList) {
                                // An empty result is ignored. One location gives its name and
                                // number; several give the str_94 label with the first name and
                                // the count, and their numbers are summed, for example 2 and 3
                                // into 5.
                                if (kwList == null || kwList.isEmpty()) {
                                    return;
                                }
                                String kwStr = "";
                                String num = "";
                                if (!kwList.isEmpty()) {
                                    if (kwList.size() == 1) {
                                        kwStr = kwList.get(0).getName();
                                        num = String.valueOf(kwList.get(0).getNum());
                                    } else {
                                        kwStr = getString(R.string.str_94, kwList.get(0).getName(), kwList.size());
                                        for (KwItem kwItem : kwList) {
                                            num = DecimalsHelper.plus(num, String.valueOf(kwItem.getNum()));
                                        }
                                    }
                                }

                                String jeDj = getJeDj(hpListItem, num);
                                String taxdj = "";
                                if (RightsHelper.isTax()) {
                                    taxdj = DocumentHelper.getValueFromDucomentDetails(ChosedHpListActivity.this, djid, hpListItem.getId(), "taxdj");
                                }
                                // Saved with the tax-aware location variant for every
                                // documentType, with the new label and list.
                                DocumentHelper.saveDataChuRuKuMovedByItemWithTaxWithKw(ChosedHpListActivity.this, djid, hpListItem.getId() + "", num, jeDj, getJeZj(num, jeDj), taxdj, getJeZj(num, taxdj), hpListItem, kwStr, kwList);

                                // Redraws the rows from the adapter's current items rather than
                                // re-querying with initData.
                                adapter.notifyDataSetChanged();
                                initTotal();
                            }
                        });
                        break;
                    case R.id.layout_batch:
                        // With fewer than two stored batches there is nothing to list, so the tap
                        // is ignored.
                        if (TextUtils.isEmpty(batchListStr) || isBatchListEmpty) {
                            return;
                        }

                        ChosedBatchListDialog chosedBatchListDialog = new ChosedBatchListDialog(ChosedHpListActivity.this, batchList, R.style.ButtonDialogStyle);
                        dialogWindow(chosedBatchListDialog);
                        chosedBatchListDialog.show();
                        chosedBatchListDialog.setOnModfiyListener(new ChosedBatchListDialog.OnModfiyListener() {
                            @Override
                            public void OnModfiy() {
                                Intent intent = new Intent();
                                intent.setClass(ChosedHpListActivity.this, ChoseBatchAutoActivity.class);
                                intent.putExtra("ckName", ckName);
                                intent.putExtra("ckid", ckid);
                                intent.putExtra("hpid", hpListItem.getId());
                                intent.putExtra("msl", ed_num.getText().toString());
                                intent.putExtra("addedData", DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(
                                        ChosedHpListActivity.this, hpListItem.getHpd_id(), "batchList"), ""));
                                // For the batch picker, op_type is 1 only for documentType 1.
                                intent.putExtra("op_type", documentType == 1 ? 1 : 2);
                                intent.putExtra("documentType", documentType);
                                startActivity(intent);
                            }
                        });
                        chosedBatchListDialog.setOnUpdateKwListener(new ChosedBatchListDialog.OnUpdateBatchListener() {
                            @Override
                            public void OnUpdateKw(List<BatchItem> batchList) {
                                // An empty result is ignored. One batch gives its code and number;
                                // several give the str_93 label with the first code and the count,
                                // and their numbers are summed.
                                if (batchList == null || batchList.isEmpty()) {
                                    return;
                                }
                                String batchStr = "";
                                String num = "";
                                if (!batchList.isEmpty()) {
                                    if (batchList.size() == 1) {
                                        batchStr = batchList.get(0).getBatchCode();
                                        num = String.valueOf(batchList.get(0).getNum());
                                    } else {
                                        batchStr = getString(R.string.str_93, batchList.get(0).getBatchCode(), batchList.size());
                                        for (BatchItem batchItem : batchList) {
                                            num = DecimalsHelper.plus(num, String.valueOf(batchItem.getNum()));
                                        }
                                    }
                                }

                                String jeDj = getJeDj(hpListItem, num);
                                String taxdj = "";
                                if (RightsHelper.isTax()) {
                                    taxdj = DocumentHelper.getValueFromDucomentDetails(ChosedHpListActivity.this, djid, hpListItem.getId(), "taxdj");
                                }
                                // Saved through the tax-aware batch variant, then the rows and
                                // totals are redrawn.
                                DocumentHelper.saveDataChuRuKuMovedByItemWithTaxWithBatch(ChosedHpListActivity.this, djid, hpListItem.getId() + "", num, jeDj, getJeZj(num, jeDj), taxdj, getJeZj(num, taxdj), hpListItem, batchStr, batchList);

                                adapter.notifyDataSetChanged();
                                initTotal();
                            }
                        });
                        break;

                }
            }
        });

        // A tap on the row itself opens the full edit dialog; the fast-double-click guard stops a
        // second dialog from opening.
        mHpListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                HpListItem hpListItem = (HpListItem) adapter.getItem(position);
                showNumDialog(hpListItem);
            }
        });
        list.setAdapter(mHpListAdapter);
    }


    /**
     * Doubles every single quote so the value stays inside a SQL string literal; for example a'b
     * becomes a''b. Null stays null, and string concatenation then writes it as the text null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns num × dj as text, or "" when either input is empty. A non-numeric string makes the
     * BigDecimal constructor throw NumberFormatException.
     */
    private String getJeZj(String num, String dj) {
        String je = "";
        if (num.equals("") || dj.equals("")) {
            return je;
        }
        // BigDecimal multiplies exactly: "3" × "0.1" gives 0.3, where doubles would give
        // 0.30000000000000004. The product then goes through Transfloat with jePoint.
        je = String.valueOf(DecimalsHelper.Transfloat(new BigDecimal(num).multiply(new BigDecimal(dj)).toString(), jePoint));
        return je;
    }

    /**
     * Returns the unit price for a quantity: "" when num is empty, otherwise the price stored in
     * the cache row, else the item's own nonzero dj, else "".
     */
    private String getJeDj(HpListItem hpListItem, String num) {
        String dj = "";
        if (num.equals("")) {
            return dj;
        }
        dj = DocumentHelper.getValueFromDucomentDetails(ChosedHpListActivity.this, hpListItem.getHpd_id(), "dj");

        if (dj.equals("")) {
            // An item dj of 0 counts as no price, so amounts computed with it come out as "".
            if (Double.compare(DataValueHelper.getDataValueDouble(hpListItem.getDj(), 0), 0) != 0) {
                dj = String.valueOf(hpListItem.getDj());
            } else {
                dj = "";
            }
        }
        return dj;
    }

    /**
     * Opens the edit dialog that matches documentType and wires its callbacks. Each save writes
     * through DocumentHelper, redraws the rows and recomputes the totals. Types without a branch
     * open nothing.
     */
    private void showNumDialog(HpListItem hpListItem) {
        if (documentType == 1 || documentType == 2) {
            AddRukuChukuDialog addRukuChukuDialog = new AddRukuChukuDialog(this, hpListItem, ckid, djid, documentType, projectId, projectName, R.style.ButtonDialogStyle);
            dialogWindow(addRukuChukuDialog);
            addRukuChukuDialog.show();
            // With the IsckLimit preference on, the dialog also gets the warehouse, unit, type
            // text and department for its limit checks; loadDataCk sends the same values.
            if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {
                addRukuChukuDialog.setParamLimit(ckid, dwName, typeStr, depindex);
            }
            // Every value the dialog collects, including the kw, box and batch lists, is written
            // in one call.
            addRukuChukuDialog.setOnSaveWithPriceAndKwListener(new OnSaveWithPriceAndKwListener() {

                @Override
                public void OnSave(String msl, String dj, String batch, String date, boolean klcx, String kj, String dw, String ckje, String remain, String xedu, String xdj, String hpxx, String hpsx, String producedata, String safedata, String expdata, String kcsl, String boxList, String boxMu, int isCheckBox, List<KwItem> kwList, String expDate, List<BatchItem> batchList) {
                    DocumentHelper.updateDataChuRuKuMoved(ChosedHpListActivity.this, msl, dj, batch, date, klcx, kj, dw, ckje, remain, xedu, xdj, hpxx, hpsx, producedata, safedata, expdata, kcsl, boxList, boxMu, isCheckBox, hpListItem, kwList, expDate, batchList);
                    mHpListAdapter.notifyDataSetChanged();
                    initTotal();
                }
            });
            // The manual picker opens when isMod or isRepeatAddition is true, otherwise the
            // automatic one. Both receive the dialog's current location list as addedData and the
            // entered quantity.
            addRukuChukuDialog.setOnClickKwListener(new AddRukuChukuDialog.OnClickKwListener() {
                @Override
                public void OnClickKw(String msl) {
                    Intent intent = new Intent();

                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.putExtra("hpid", hpListItem.getId());
                    // op_type is 1 only for documentType 1.
                    intent.putExtra("op_type", documentType == 1 ? 1 : 2);
                    intent.putExtra("documentType", documentType);
                    intent.putExtra("msl", msl);
                    intent.putExtra("addedData", addRukuChukuDialog.getAddedKwListStr());

                    if (isMod || RightsHelper.isRepeatAddition()) {
                        intent.setClass(ChosedHpListActivity.this, ChoseKwActivity.class);
                    } else {
                        intent.setClass(ChosedHpListActivity.this, ChoseKwAutoActivity.class);
                    }
                    startActivity(intent);
                }
            });
            // The batch picker also receives the item's yxq and the dialog's current batch list.
            addRukuChukuDialog.setOnClickBatchListener(new OnClickBatchListener() {
                @Override
                public void OnClickBatch(String msl) {
                    Intent intent = new Intent();
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.putExtra("hpid", hpListItem.getId());
                    intent.putExtra("msl", msl);
                    intent.putExtra("addedData", addRukuChukuDialog.getAddedBatchListStr());
                    intent.putExtra("op_type", documentType == 1 ? 1 : 2);
                    intent.putExtra("documentType", documentType);
                    intent.putExtra("yxq", hpListItem.getYxq());
                    intent.setClass(ChosedHpListActivity.this, ChoseBatchActivity.class);
                    startActivity(intent);
                }
            });
            // Only documentType 2 passes the item and warehouse to the project picker.
            addRukuChukuDialog.setOnClickProjectListener(new OnClickProjectListener() {
                @Override
                public void OnClickProject() {
                    Intent projectIntent = new Intent();
                    projectIntent.setClass(ChosedHpListActivity.this, ChoseProjectActivity.class);
                    if (documentType == 2) {
                        projectIntent.putExtra("hpid", hpListItem.getId());
                        projectIntent.putExtra("ckid", ckid);
                    }
                    startActivity(projectIntent);
                }
            });
        } else if (documentType == 5 || documentType == 6) {
            // Types 5 and 6 use the order dialog, which also collects the tax and price fields
            // written by updateDataMoved.
            AddOrderDialog addOrderDialog = new AddOrderDialog(this, hpListItem, djid, documentType, projectId, projectName, R.style.ButtonDialogStyle);
            dialogWindow(addOrderDialog);
            addOrderDialog.show();
            if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {
                addOrderDialog.setParamLimit(ckid, dwName, depindex);
            }

            addOrderDialog.setOnSaveListener(new OnSaveWithPriceAndProjectListener() {
                @Override
                public void OnSave(String msl, String dj, String zj, boolean klcx, String batch, String remain, String xedu, String xdj, String person, String bzr, String createdate, String scseldate, String gwr, String remark, String taxrate, String taxDj, String jsje, int isPz) {

                    DocumentHelper.updateDataMoved(ChosedHpListActivity.this, msl, dj, zj, klcx, batch, remain, xedu, xdj, person, bzr, createdate, scseldate, gwr, remark, taxrate, taxDj, jsje, isPz, hpListItem);
                    mHpListAdapter.notifyDataSetChanged();
                    initTotal();

                }
            });
            // Only documentType 6 passes the item and warehouse to the project picker.
            addOrderDialog.setOnClickProjectListener(new OnClickProjectListener() {
                @Override
                public void OnClickProject() {
                    Intent intent = new Intent();
                    intent.setClass(ChosedHpListActivity.this, ChoseProjectActivity.class);
                    if (documentType == 6) {
                        intent.putExtra("hpid", hpListItem.getId());
                        intent.putExtra("ckid", ckid);
                    }
                    startActivity(intent);
                }
            });
        } else if (documentType == 7) {
            // documentType 7 uses a dialog without prices, and its project picker always gets the
            // item and warehouse.
            AddOrderLyDialog addOrderLyDialog = new AddOrderLyDialog(this, hpListItem, djid, projectId, projectName, R.style.ButtonDialogStyle);
            dialogWindow(addOrderLyDialog);
            addOrderLyDialog.show();
            if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {
                addOrderLyDialog.setParamLimit(ckid, dwName, depindex);
            }

            addOrderLyDialog.setOnSaveListener(new OnSaveWithoutPriceAndProjectListener() {
                @Override
                public void OnSave(String msl, String lldh, String bz, String lyr, String lysj, String shr, String shsj, String pzr, String pzrq, String gwr, String lyly, int isPz) {
                    DocumentHelper.updateDataLyMoved(ChosedHpListActivity.this, msl, lldh, bz, lyr, lysj, shr, shsj, pzr, pzrq, gwr, lyly, isPz, hpListItem);
                    mHpListAdapter.notifyDataSetChanged();
                    initTotal();

                }
            });
            addOrderLyDialog.setOnClickProjectListener(new OnClickProjectListener() {
                @Override
                public void OnClickProject() {
                    Intent intent = new Intent();
                    intent.setClass(ChosedHpListActivity.this, ChoseProjectActivity.class);
                    intent.putExtra("hpid", hpListItem.getId());
                    intent.putExtra("ckid", ckid);
                    startActivity(intent);
                }
            });
        } else if (documentType == 12) {
            // For documentType 12, an item whose id is 0 or missing gets the manual entry dialog;
            // any other id gets the requirement-purchase dialog.
            if (DataValueHelper.getDataValueInt(hpListItem.getId(), 0) == 0) {
                // manual
                AddhpManualDialog addhpManualDialog = new AddhpManualDialog(this, hpListItem, djid, projectId, projectName, R.style.ButtonDialogStyle);
                dialogWindow(addhpManualDialog);
                addhpManualDialog.show();
                addhpManualDialog.setOnSaveAddManualListener(new AddhpManualDialog.OnSaveAddManualListener() {
                    @Override
                    public void OnSave(String hpmc, String ggxh, String sccj, String jldw, String sl, String dj, String taxdj, String jhlldh, String beizhu, int isZhuangie) {

                        // This new HpListItem shadows the outer one, so the save carries only the
                        // four values set here.
                        HpListItem hpListItem = new HpListItem();
                        hpListItem.setHPMC(hpmc);
                        hpListItem.setGGXH(ggxh);
                        hpListItem.setJLDW(jldw);
                        hpListItem.setSccs(sccj);
                        DocumentHelper.updateDataMoved(ChosedHpListActivity.this, dj, taxdj, jhlldh, sl, beizhu, isZhuangie, hpListItem);
                        mHpListAdapter.notifyDataSetChanged();
                        initTotal();
                    }
                });
                addhpManualDialog.setOnClickProjectListener(new OnClickProjectListener() {
                    @Override
                    public void OnClickProject() {
                        Intent projectIntent = new Intent();
                        projectIntent.setClass(ChosedHpListActivity.this, ChoseProjectActivity.class);
                        startActivity(projectIntent);
                    }
                });
            } else {
                // Items with a real id keep their catalogue data, and only quantity, price and
                // notes are saved.
                AddRequirementPurchaseDialog addRequirementPurchaseDialog = new AddRequirementPurchaseDialog(this, hpListItem, djid, projectId, projectName, R.style.ButtonDialogStyle);
                dialogWindow(addRequirementPurchaseDialog);
                addRequirementPurchaseDialog.show();

                addRequirementPurchaseDialog.setOnSaveListener(new OnSaveWithPriceNoTaxAndProjectListener() {
                    @Override
                    public void OnSave(String num, String dj, String jhllDh, String desc, String je, int isPz) {

                        DocumentHelper.updateDataMoved(ChosedHpListActivity.this, num, dj, jhllDh, desc, je, isPz, hpListItem);
                        mHpListAdapter.notifyDataSetChanged();
                        initTotal();

                    }
                });
                addRequirementPurchaseDialog.setOnClickProjectListener(new OnClickProjectListener() {
                    @Override
                    public void OnClickProject() {
                        Intent projectIntent = new Intent();
                        projectIntent.setClass(ChosedHpListActivity.this, ChoseProjectActivity.class);
                        startActivity(projectIntent);
                    }
                });
            }

        } else if (documentType == 4) {
            // documentType 4 saves the quantity and approval fields together with the batch list
            // chosen in the dialog.
            AddDiaoboDialog addDiaoboDialog = new AddDiaoboDialog(ChosedHpListActivity.this, hpListItem, djid, R.style.ButtonDialogStyle);
            dialogWindow(addDiaoboDialog);
            addDiaoboDialog.show();
            addDiaoboDialog.setOnSaveDiaoboListener(new OnSaveDiaoboListener() {
                @Override
                public void OnSave(String msl, String psr, String pzr, String gwr, String remark, String shr, String shsj, String pzrq, String zdr, String zdsj, String addedBatchListStr, List<BatchItem> addDataList) {
                    DocumentHelper.updateDataDiaoboMoved(ChosedHpListActivity.this, msl, psr, pzr, gwr, remark, shr, shsj, pzrq, zdr, zdsj, hpListItem, addedBatchListStr, addDataList);
                    mHpListAdapter.notifyDataSetChanged();
                    initTotal();

                }
            });
            addDiaoboDialog.setOnClickBatchListener(new OnClickBatchListener() {
                @Override
                public void OnClickBatch(String msl) {
                    Intent intent = new Intent();
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.putExtra("hpid", hpListItem.getId());
                    intent.putExtra("msl", msl);
                    intent.putExtra("addedData", addDiaoboDialog.getAddedBatchListStr());
                    // The batch picker here always uses op_type 2.
                    intent.putExtra("op_type", 2);
                    intent.putExtra("documentType", documentType);
                    intent.setClass(ChosedHpListActivity.this, ChoseBatchActivity.class);
                    startActivity(intent);
                }
            });
        } else if (documentType == 3) {
            // The counting dialog saves quantity, price and notes through updateDataPandianMoved.
            AddPandianDialog addPandianDialog = new AddPandianDialog(ChosedHpListActivity.this, hpListItem, djid, R.style.ButtonDialogStyle);
            dialogWindow(addPandianDialog);
            addPandianDialog.show();
            addPandianDialog.setOnSavePandianListener(new OnSavePandianListener() {
                @Override
                public void OnSave(String msl, String dj, String pzr, String gwr, String remark) {
                    DocumentHelper.updateDataPandianMoved(ChosedHpListActivity.this, msl, dj, remark, pzr, gwr, hpListItem);
                    mHpListAdapter.notifyDataSetChanged();
                    initTotal();

                }
            });
            // The counting batch picker gets no quantity or addedData, unlike the other batch
            // pickers.
            addPandianDialog.setOnClickBatchListener(new OnClickBatchListener() {
                @Override
                public void OnClickBatch(String msl) {
                    Intent intent = new Intent();
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.putExtra("hpid", hpListItem.getId());
                    intent.putExtra("op_type", 2);
                    intent.putExtra("documentType", documentType);
                    intent.setClass(ChosedHpListActivity.this, ChoseBatchActivity.class);
                    startActivity(intent);
                }
            });

        } else if (documentType == 14 || documentType == 15) {
            // Types 14 and 15 pass type to the dialog and save the quantity and two extra fields.
            AddLossDialog addLossDialog = new AddLossDialog(this, hpListItem, djid, type, R.style.ButtonDialogStyle);
            dialogWindow(addLossDialog);
            addLossDialog.show();
            addLossDialog.setOnSaveListener(new OnSaveLossListener() {
                @Override
                public void OnSave(String msl, String bz, String cbzx) {
                    DocumentHelper.updateDataLossMoved(ChosedHpListActivity.this, msl, bz, cbzx, hpListItem);
                    mHpListAdapter.notifyDataSetChanged();
                    initTotal();
                }
            });

        }
    }

    /**
     * Handles the top-bar buttons, the clear icon and the box-total row.
     */
    @OnClick({R.id.bt_clear, R.id.del_cha, R.id.back, R.id.layout_total_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.bt_clear:
                TipsBoldDialog.Builder(ChosedHpListActivity.this).
                        setMessage(R.string.tips_108)
                        .setOnCancelClickListener(R.string.cancel, (dialog, clickView) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.clearAll, (dialog, clickView) -> {
                            // Removes the document's cache rows by djid, not a single row.
                            // initTotal then reads the now empty table before the list is cleared.
                            dm.Del_Moved_Cache(djid);
                            List<HpListItem> list = new ArrayList<>();
                            initTotal();
                            mHpListAdapter.setNewData(list);
                            dialog.dismiss();

                        }).build().showDialog();
                break;
            case R.id.del_cha:
                // Clearing the text fires the TextWatcher, which hides the icon and re-runs the
                // unfiltered query.
                listtext.setText("");
                break;
            case R.id.layout_total_box:
                // The fast-double-click guard keeps a quick double tap from opening the box list
                // twice.
                if (!ButtonUtils.isFastDoubleClick()) {
                    startActivity(ChosedBoxListActivity.getStartIntent(ChosedHpListActivity.this, djid, documentType));
                }
                break;
        }
    }


    /**
     * 获取已添加商品列表，withKwOrBatch 为 true 时返回带库位或批次的json对象，否则只返回商品id
     */
    private JSONArray getHplist(boolean withKwOrBatch) {


        // Rows are read newest first by reviseTime, so the request lists items in edit order.
        List<Map<String, Object>> resData = new ArrayList<>();
        resData = dm.select_tb(new String[]{"KWS", "hpid", "batch"}, " where mid='" + escapeSqlLiteral(djid) + "'  order by reviseTime desc ", "tb_documents_details_cache");
        if (resData == null || resData.size() <= 0) {
            return null;//返回null代表没有商品
        }

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < resData.size(); i++) {
            // With locations or batches, each element is an object such as
            // {"hpid":12,"kws":"A-01"}. Otherwise it is a bare id, as in [12,15]. A missing hpid
            // becomes -1.
            if (withKwOrBatch) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("hpid", DataValueHelper.getDataValueInt(resData.get(i).get("hpid"), -1));
                    // isBatchNo sends batchcode instead of kws; kws falls back to a fixed default
                    // string when empty.
                    if (RightsHelper.isBatchNo()) {
                        jsonObject.put("batchcode", DataValueHelper.getDataValue(resData.get(i).get("batch"), ""));
                    } else {
                        jsonObject.put("kws", DataValueHelper.getDataValue(resData.get(i).get("KWS"), "未上架"));
                    }
                } catch (JSONException e) {
                    // A failed put only leaves out that field; the object is still added.
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);

            } else {
                jsonArray.put(DataValueHelper.getDataValueInt(resData.get(i).get("hpid"), -1));
            }
        }
        return jsonArray;
    }

    /**
     * Types 14 and 15 with type 1 and type 16 have their own paths; every other type fetches
     * current stock.
     */
    private void loadData() {
        if ((documentType == 14 || documentType == 15) && type == 1) {
            loadDataGz();
        } else if (documentType == 16) {
            loadDataScrap();
        } else {
            loadDataCk();
        }
    }


    /**
     * Makes no request; it only clears the spinner and the refresh state, so the list stays as
     * read from the cache.
     */
    private void loadDataGz() {

        hideLoading();
        refreshLayout.finishRefresh();
    }

    /**
     * Same as loadDataGz: no request is made, only the loading state is cleared.
     */
    private void loadDataScrap() {
        hideLoading();
        refreshLayout.finishRefresh();
    }

    /**
     * Posts the cached item ids with document context to currentstockquery, writes each returned
     * row's stock figures into the cache and then re-reads the list.
     */
    private void loadDataCk() {
        List<OkhttpManager.Param> paramList = new ArrayList<>();
        // ckid is sent only when positive, so -1 from a missing extra is left out.
        if (ckid > 0) {
            paramList.add(new OkhttpManager.Param("ckid", ckid));
        }
        paramList.add(new OkhttpManager.Param("selecthptype", documentType));
        // The location or batch form is used only for types 1 to 3 when isKw or isBatchNo is true;
        // all other cases send plain ids.
        if ((RightsHelper.isKw() || RightsHelper.isBatchNo()) && (documentType == 1 || documentType == 2 || documentType == 3)) {
            paramList.add(new OkhttpManager.Param("kwsrequsets", getHplist(true)));
        } else {
            paramList.add(new OkhttpManager.Param("hpids", getHplist(false)));
        }
        // The limit parameters go only with types 1, 2, 5, 6 and 7 while the IsckLimit preference
        // is on.
        if (documentType == 2 || documentType == 1 || documentType == 5 || documentType == 6 || documentType == 7) {
            if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {
                paramList.add(new OkhttpManager.Param("depindex", depindex));
                paramList.add(new OkhttpManager.Param("doctype", typeStr));
                paramList.add(new OkhttpManager.Param("dwname", dwName));
                paramList.add(new OkhttpManager.Param("projectid", projectId));
            }
        }
        OkhttpManager.Param[] params = CommonUtils.toParamArrary(paramList);
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/currentstockquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常-" + code + ":" + response.toString());
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", e.getMessage());
                tips("服务器异常:" + e.getMessage());
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                // Loading state is cleared before parsing, so it ends even when the body fails to
                // parse.
                hideLoading();
                refreshLayout.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A false status shows the server's errorMsg and changes nothing.
                    if (jsonObject.getBoolean("status")) {
                        JSONObject jo = jsonObject.getJSONObject("resData");
                        JSONArray ja = jo.getJSONArray("rows");
                        // An empty rows array updates nothing and does not re-read the list.
                        if (ja != null && ja.length() > 0) {
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject row = ja.getJSONObject(i);

                                // For counting, batchcode with isBatchNo stores batchmsl, kws with
                                // isKw stores kwmsl, and otherwise kcsl is stored as the quantity.
                                if (documentType == 3) {

                                    // getString throws JSONException for a missing key. The catch
                                    // below then shows the parse tip, and rows already written
                                    // stay in the cache.
                                    if (RightsHelper.isBatchNo()&&!TextUtils.isEmpty(row.getString("batchcode"))) {

                                        DocumentHelper.updateChosedHpListPandianBatch(ChosedHpListActivity.this, djid, row.getInt("hpid"), row.getString("batchcode"), row.getString("batchmsl"));
                                    } else if (RightsHelper.isKw() && !TextUtils.isEmpty(row.getString("kws"))) {

                                        DocumentHelper.updateChosedHpListPandian(ChosedHpListActivity.this, djid, row.getInt("hpid"), row.getString("kws"), row.getString("kwmsl"));
                                    } else {

                                        DocumentHelper.updateChosedHpListPandian(ChosedHpListActivity.this, djid, row.getInt("hpid"), row.getString("kws"), row.getString("kcsl"));
                                    }
                                } else {
                                    // Other types pass mode 2 with the batch code or mode 1 with
                                    // kws. Optional fields go through getDataValueByJsonObject,
                                    // and projectid defaults to -1.
                                    if (RightsHelper.isBatchNo()&&!TextUtils.isEmpty(row.getString("batchcode"))) {

                                        DocumentHelper.updateChosedHpList(ChosedHpListActivity.this, 2, djid, row.getInt("hpid"), row.getString("batchcode"), row.getString("batchmsl"), row.getString("kcsl"),
                                                DataValueHelper.getDataValueByJsonObject(row, "canusekc"), DataValueHelper.getDataValueByJsonObject(row, "hpsx"), DataValueHelper.getDataValueByJsonObject(row, "hpxx")
                                                , DataValueHelper.getDataValueByJsonObject(row, "cklimitmsl"), DataValueHelper.getDataValueByJsonObject(row, "remaincklimit"), DataValueHelper.getDataValueByJsonObject(row, "limitdj"), DataValueHelper.getDataValueByJsonObjectInt(row, "projectid", -1));
                                    } else {

                                        DocumentHelper.updateChosedHpList(ChosedHpListActivity.this, 1, djid, row.getInt("hpid"), row.getString("kws"), row.getString("kwmsl"), row.getString("kcsl"),
                                                DataValueHelper.getDataValueByJsonObject(row, "canusekc"), DataValueHelper.getDataValueByJsonObject(row, "hpsx"), DataValueHelper.getDataValueByJsonObject(row, "hpxx")
                                                , DataValueHelper.getDataValueByJsonObject(row, "cklimitmsl"), DataValueHelper.getDataValueByJsonObject(row, "remaincklimit"), DataValueHelper.getDataValueByJsonObject(row, "limitdj"), DataValueHelper.getDataValueByJsonObjectInt(row, "projectid", -1));
                                    }
                                }
                            }
                            // Refreshes the change count and then re-reads the list with the
                            // updated cache values.
                            initPandian();
                            initData();


                        }

                    } else {
                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }

        }, params);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    /**
     * Message 1001 carries a scanned code under "data". It is normalized by getRealTM, matched by
     * getMatchTM and trimmed, and it sets the search box, which re-queries; a sound plays. Other
     * message codes are ignored.
     */
    private void handleMessage(Message message) {
        switch (message.what) {
            case 1001:
                String result = message.getData().getString("data");
                result = CodeHelper.getRealTM(result);
                result = CodeHelper.getMatchTM(ChosedHpListActivity.this, result).trim();
                listtext.setText(result);
                SoundUtils.play(1, 0);
                break;
        }
    }

    /**
     * Shared by all filter checkboxes. Each toggle re-runs initData, which reads every box's
     * current state, so the conditions combine.
     */
    private class SiftOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            initData();
        }
    }

    /**
     * Holds the activity through a WeakReference, so a queued message does not keep a finished
     * activity in memory. Once the activity has been collected, messages are dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<ChosedHpListActivity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>((ChosedHpListActivity) activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final ChosedHpListActivity activity = mActivityReference.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    /**
     * Registers every scan source; onPause unregisters each one. Each source ends by writing the
     * cleaned code into listtext.
     */
    private void initScan() {
        IntentFilter intFilter = new IntentFilter();
        intFilter.addAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
        registerReceiver(mReceiverSunmi, intFilter);
        // The PDA's scan key: the key broadcast makes the scan engine read a code, which comes
        // back to mHandler as message 1001.
        scanThread = new ScanThread(mHandler);
        keyReceiver = new KeyReceiver(scanThread);
        registerReceiver(keyReceiver, new IntentFilter("android.rfid.FUN_KEY"));
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("nlscan.action.SCANNER_RESULT");
        registerReceiver(mReceiverXDL, mFilter);
        registerReceiver(scanReceiver, new IntentFilter("com.barcode.sendBroadcast"));
        // Sends ACTION_BAR_SCANCFG with EXTRA_SCAN_MODE 3 so the scanner engine that listens for
        // it takes this setting.
        Intent intent = new Intent("ACTION_BAR_SCANCFG");
        intent.putExtra("EXTRA_SCAN_MODE", 3);
        mContext.sendBroadcast(intent);
    }

    /**
     * Reads the code from the "data" extra. A null or empty code shows tips_58; otherwise it is
     * cleaned like every scan and set as the search text.
     */
    private BroadcastReceiver mReceiverSunmi = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String result = intent.getStringExtra("data");

            if (result != null && !result.isEmpty()) {
                result = CodeHelper.getRealTM(result);
                result = CodeHelper.getMatchTM(ChosedHpListActivity.this, result).trim();
                listtext.setText(result);
            } else {
                tips(R.string.tips_58);
            }
        }
    };

    /**
     * The code is used only when SCAN_STATE equals "ok"; calling equals on the literal also
     * handles a null state. Any other state shows tips_58.
     */
    private BroadcastReceiver mReceiverXDL = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String barcode = intent.getStringExtra("SCAN_BARCODE1");
            String scanState = intent.getStringExtra("SCAN_STATE");
            if ("ok".equals(scanState)) {
                barcode = CodeHelper.getRealTM(barcode);
                barcode = CodeHelper.getMatchTM(ChosedHpListActivity.this, barcode).trim();
                listtext.setText(barcode);
            } else {
                tips(R.string.tips_58);
            }
        }
    };

    /**
     * Package-private, unlike the other receivers, and unregistered without a null check in
     * onPause.
     */
    BroadcastReceiver scanReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // It is registered only for this action, so the branch taken is the first one.
            if (intent.getAction().equals("com.barcode.sendBroadcast")) {

                String scanResult = intent.getStringExtra("BARCODE");
                scanResult = CodeHelper.getRealTM(scanResult);
                scanResult = CodeHelper.getMatchTM(ChosedHpListActivity.this, scanResult).trim();
                listtext.setText(scanResult);

            } else {
                tips(R.string.tips_58);
            }

        }

    };


    /**
     * Releases everything initScan registered. Each registerReceiver in onResume is paired with
     * one unregisterReceiver here, since unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The thread is interrupted and closed here; the next onResume creates a new one.
        if (scanThread != null) {
            scanThread.interrupt();
            scanThread.close();
        }
        if (mReceiverXDL != null) {
            unregisterReceiver(mReceiverXDL);
        }
        if (mReceiverSunmi != null) {
            unregisterReceiver(mReceiverSunmi);
        }
        if (keyReceiver != null) {
            unregisterReceiver(keyReceiver);
        }
        unregisterReceiver(scanReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every queued message and callback so a late scan result is not handled after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);

    }
}
