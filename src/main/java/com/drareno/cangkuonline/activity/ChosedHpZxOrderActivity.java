/*
 * Shows the cached detail lines of one in-progress document (rows of tb_documents_details_cache
 * whose mid is djid and whose msl is above zero) and lets the user search, filter by stock
 * conditions, change quantities, delete lines, and edit a line's storage locations or batches.
 * onCreate reads the intent extras, builds the list and wires the filter checkboxes for the
 * document type, then init reads the local rows through initData, computes the footer totals
 * through initTotal, and calls loadData to post the chosen items to the current-stock endpoint.
 * Each row in that response is written back into the cache through
 * DocumentHelper.updateChosedHpListZX, after which initData re-reads the list. Every edit writes
 * to the cache through DocumentHelper first and then calls initUnderStock so the totals follow.
 * Scanner broadcast receivers are registered in onResume and unregistered in onPause, and they put
 * each scanned code into the search box, which re-runs the filter.
 */
package com.drareno.cangkuonline.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.adapter.ChosedHpListZxOrderAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.AddZxOrderDialog;
import com.drareno.cangkuonline.dialog.ChosedBatchListDialog;
import com.drareno.cangkuonline.dialog.ChosedKwListDialog;
import com.drareno.cangkuonline.dialog.OnClickBatchListener;
import com.drareno.cangkuonline.dialog.OnClickProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceAndMultiKwListener;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.HpZxOrderListItem;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.eventbusBean.ObjectIsDelZxOrder;
import com.drareno.cangkuonline.helper.CodeHelper;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen keeps no copy of the lines of its own: the cache table is the source of truth, and
 * the adapter's data is rebuilt from it by initData whenever a filter, the search text or the
 * server stock figures change.
 */
public class ChosedHpZxOrderActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.bt_clear)
    TextView btClear;
    @BindView(R.id.hp_total)
    TextView hpTotal;
    @BindView(R.id.listtext)
    EditText listtext;
    @BindView(R.id.del_cha)
    ImageView delCha;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.tv_total_zj_tax)
    TextView tvTotalZjTax;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.ck_kcslUnderStock)
    CheckBox ckKcslUnderStock;
    @BindView(R.id.ck_canUseKcslUnderStock)
    CheckBox ckCanUseKcslUnderStock;
    @BindView(R.id.ck_kcslAboveSx)
    CheckBox ckKcslAboveSx;
    @BindView(R.id.ck_canUseKcslAboveSx)
    CheckBox ckCanUseKcslAboveSx;
    @BindView(R.id.ck_kcslBelowXx)
    CheckBox ckKcslBelowXx;
    @BindView(R.id.ck_canUseKcslBelowXx)
    CheckBox ckCanUseKcslBelowXx;
    @BindView(R.id.layout_pd)
    LinearLayout layoutPd;
    @BindView(R.id.ck_pk)
    CheckBox ckPk;
    @BindView(R.id.ck_py)
    CheckBox ckPy;
    @BindView(R.id.ck_change)
    CheckBox ckChange;
    @BindView(R.id.layout_total_box)
    RelativeLayout layoutTotalBox;
    @BindView(R.id.tv_total_box)
    TextView tvTotalBox;


    /**
     * Falls back to -1 when the extra is absent, and loadData only sends it to the server when it
     * is above zero.
     */
    private int ckid;
    /**
     * Document id, used as the mid value in every cache query on this screen and passed to the
     * adapter and DocumentHelper calls.
     */
    private String djid = "";
    private String ckName = "";
    private String projectName = "";
    private String dwName = "";
    private String typeStr = "";
    private String depindex = "";
    private ChosedHpListZxOrderAdapter mHpListAdapter;
    private EmptyView emptyView;
    /**
     * Drives both the checkbox set and the SQL filter: 8 and 11 use the upper-limit checks, and 9
     * and 10 use the lower-limit and under-stock checks. Any other value shows no filter boxes and
     * adds no stock condition.
     */
    private int documentType = 1;
    /**
     * Falls back to -1 when absent. It is sent as projectid only when the IsckLimit preference is
     * on.
     */
    private int projectId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosed_hp_list);
        // Binding must happen before any view field is touched. The checkbox preset and
        // initRecleView below both depend on it.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        ckid = intent.getIntExtra("ckid", -1);
        djid = intent.getStringExtra("djid");
        ckName = intent.getStringExtra("ckName");
        dwName = intent.getStringExtra("dwName");
        typeStr = intent.getStringExtra("type");
        depindex = intent.getStringExtra("depindex");
        documentType = intent.getIntExtra("documentType", 1);
        projectId = intent.getIntExtra("projectId", -1);
        projectName = intent.getStringExtra("projectName");
        // The box is checked before any listener is attached, so this does not trigger initData
        // itself. The first query in init still honours the preset because initData reads
        // isChecked directly.
        if (intent.getBooleanExtra("isUnderStock", false)) {
            ckKcslUnderStock.setChecked(true);
        }
        // Must run before init(), because initData calls mHpListAdapter.setNewData and the adapter
        // is only created here. It also needs djid and documentType, which are already read above.
        initRecleView();
        switch (documentType) {
            case 8:
            case 11://入库
                ckKcslAboveSx.setVisibility(View.VISIBLE);
                // The available-stock variants are shown and wired only when this right is on.
                // Without it, only the plain on-hand checkbox is offered.
                if (RightsHelper.isStartCanUseStock()) {
                    ckCanUseKcslAboveSx.setVisibility(View.VISIBLE);
                    ckCanUseKcslAboveSx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            initData();
                        }
                    });
                }
                // Each toggle re-runs the local query with the new set of checked conditions. No
                // server call is made.
                ckKcslAboveSx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        initData();
                    }
                });
                break;
            case 9:
            case 10://出库
                // Outbound types use the below-lower-limit and under-stock filters instead of the
                // upper-limit ones.
                ckKcslBelowXx.setVisibility(View.VISIBLE);
                ckKcslBelowXx.setVisibility(View.VISIBLE);
                if (RightsHelper.isStartCanUseStock()) {
                    ckCanUseKcslUnderStock.setVisibility(View.VISIBLE);
                    ckCanUseKcslBelowXx.setVisibility(View.VISIBLE);
                    ckCanUseKcslBelowXx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            initData();
                        }
                    });
                    ckKcslBelowXx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            initData();
                        }
                    });
                }
                // Attached for outbound types whatever the right, so the under-stock filter always
                // re-queries when toggled.
                ckKcslUnderStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        initData();
                    }
                });
                ckCanUseKcslUnderStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        initData();
                    }
                });
                break;
        }
        // Runs after the listeners are attached, so any later toggle refreshes the list built
        // here.
        init();
        //是否显示财务
        if (!RightsHelper.IsManageMsl() && (documentType == 8 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_RK_SHOW, true)
                || documentType == 9 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CK_SHOW, true))) {
            // Reached only when the user lacks the IsManageMsl right and either the document is
            // type 8 with IS_RK_SHOW on, or type 9 with IS_CK_SHOW on (both preferences default to
            // true). Because && binds tighter than ||, types 10 and 11 always land in the else
            // branch. The tax subtotal row is shown only when tax is enabled.
            layoutCw.setVisibility(View.VISIBLE);
            layoutTax.setVisibility(RightsHelper.isTax() ? View.VISIBLE : View.GONE);
        } else {
            layoutCw.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // Receivers are registered on every resume and released in onPause, so they stay paired.
        // The totals are recomputed because activities started from this screen may have changed
        // the cache while it was hidden.
        super.onResume();
        initScan();
        initTotal();
    }

    /**
     * Footer totals come from a single aggregate query over the document's positive-quantity
     * lines. Example: lines with msl 3 and 2 and zj 30 and 10 give ts 2, msl 5, zj 40. An
     * aggregate without GROUP BY yields one row even when nothing matches, so rows.get(0) always
     * has a row to read. In that case the count is 0 and the sums are SQL NULL, and the second
     * argument is the fallback handed to DataValueHelper.
     */
    private void initTotal() {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        rows = dm.select_tb(new String[]{"count(msl) as ts",
                        "sum(msl) as msl",
                        "sum(zj) as zj",
                        "sum(taxzj) as taxzj"},
                " where mid='" + djid + "' and msl>0", "tb_documents_details_cache");
        hpTotal.setText(getString(R.string.total_rows, DataValueHelper.getDataValueInt(rows.get(0).get("ts"), 0)));
        total.setText(DataValueHelper.getDataValue(rows.get(0).get("msl"), "0"));
        tvTotalZj.setText(DataValueHelper.getDataValue(rows.get(0).get("zj"), "0"));
        tvTotalZjTax.setText(DataValueHelper.getDataValue(rows.get(0).get("taxzj"), "0"));

        //商品箱数
        rows = dm.select_tb(new String[]{"boxList"},
                " where mid='" + djid + "' and msl>0", "tb_documents_details_cache");
        // The box count is the number of distinct non-empty boxingcode values across all lines'
        // boxList JSON. Lines with no list, null entries and blank codes are skipped. Example:
        // line A lists boxes B1 and B2 and line B lists B2, which gives 2, because the set drops
        // the repeat.
        if (rows != null && rows.size() > 0) {
            Gson gson = new Gson();
            Set<String> boxSet = new HashSet<>();
            for (int i = 0; i < rows.size(); i++) {
                String strBoxList = DataValueHelper.getDataValue(rows.get(i).get("boxList"), "");
                if (!TextUtils.isEmpty(strBoxList)) {
                    List<HpListItem> boxList = gson.fromJson(strBoxList, new TypeToken<List<HpListItem>>() {
                    }.getType());
                    if (boxList == null) {
                        continue;
                    }
                    for (HpListItem box : boxList) {
                        if (box == null) {
                            continue;
                        }
                        String strBoxing = DataValueHelper.getDataValue(box.getBoxingcode(), "");
                        if (!TextUtils.isEmpty(strBoxing)) {
                            boxSet.add(strBoxing);
                        }
                    }

                }
            }
            // The box row, which opens ChosedBoxListActivity on click, is hidden when no box codes
            // are found.
            layoutTotalBox.setVisibility(boxSet.isEmpty() ? View.GONE : View.VISIBLE);
            tvTotalBox.setText(String.valueOf(boxSet.size()));
        } else {
            layoutTotalBox.setVisibility(View.GONE);
            tvTotalBox.setText("0");
        }
    }

    private void init() {
        // initUnderStock only calls initTotal, so the totals are computed both here and two lines
        // below.
        initUnderStock();
        initData();
        initTotal();
        //设置空商品的view
        emptyView.showNoneAddedHp(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text. Every change, including text set
                // by the scanners or cleared by del_cha, re-runs the local filter.
                if (s.toString().equals("")) {
                    delCha.setVisibility(View.GONE);
                } else {
                    delCha.setVisibility(View.VISIBLE);
                }
                initData();
            }
        });
        // The spinner is hidden in every loadData callback, whether the call succeeds or fails.
        showLoading();
        loadData();
    }

    /**
     * Used by every edit path after it writes to the cache, so the footer always reflects the
     * stored lines.
     */
    private void initUnderStock() {
        //统计总数
        initTotal();
    }

    /**
     * Rebuilds the visible list from the cache using the search text and the checked stock
     * filters. The conditions are ANDed, so checking two boxes narrows the list further.
     */
    private void initData() {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        // 转义单引号，避免拼接进 SQL 的搜索词破坏语句
        String searchStr = listtext.getText().toString().replace("'", "''");
        String ckid_sql = "";
        switch (documentType) {
            case 8:
            case 11://入库
                if (ckCanUseKcslAboveSx.isChecked()) {
                    // Inbound example: msl 5, atkc 20, hpsx 22 gives 25 > 22, so the line is kept
                    // as one that would push stock past the upper limit.
                    ckid_sql += " and msl+canUseKcsl>hpsx";
                }
                if (ckKcslAboveSx.isChecked()) {
                    ckid_sql += " and msl+atkc>hpsx";
                }
                if (ckCanUseKcslAboveSx.isChecked() || ckKcslAboveSx.isChecked()) {
                    // Lines with no upper limit, or a limit of 0, are dropped whenever an
                    // upper-limit filter is active, so unlimited items never match.
                    ckid_sql += " and hpsx is not null and hpsx!=0";
                }
                break;
            case 9:
            case 10://出库
                if (ckCanUseKcslBelowXx.isChecked()) {
                    // Outbound example: canUseKcsl 10, msl 8, hpxx 5 gives 2 < 5, so the line is
                    // kept as one that would leave stock under the lower limit.
                    ckid_sql += " and canUseKcsl-msl<hpxx";
                }
                if (ckKcslBelowXx.isChecked()) {
                    ckid_sql += " and atkc-msl<hpxx";
                }
                if (ckCanUseKcslBelowXx.isChecked() || ckKcslBelowXx.isChecked()) {
                    ckid_sql += " and hpxx is not null and hpxx!=0";
                }

                // Keeps lines where the available quantity exceeds the on-hand quantity.
                if (ckCanUseKcslUnderStock.isChecked()) {
                    ckid_sql += " and canUseKcsl>atkc ";
                }
                if (ckKcslUnderStock.isChecked()) {
                    // Keeps lines whose requested quantity exceeds on-hand stock. Example: msl 12
                    // and atkc 10 is kept, while msl 10 and atkc 10 is not.
                    ckid_sql += " and msl>atkc";
                }
                break;
        }
        // The search term matches any substring of name, code, spec or barcode. The inner query's
        // ORDER BY reviseTime is followed by the outer ORDER BY hpmc, so rows end up sorted by
        // name.
        rows = dm.select_tb(new String[]{"KWS",
                        "dataJson", "hpd_id"},
                " order by hpmc ", " (select * from tb_documents_details_cache where mid='" + djid + "' and msl>0 " + ckid_sql + " and (hpmc like '%" + searchStr + "%' or hpbm like '%" + searchStr + "%' or ggxh like '%" + searchStr + "%' or hptm like '%" + searchStr + "%') order by reviseTime desc) ");
        List<HpZxOrderListItem> hplist = new ArrayList<>();
        if (rows != null && rows.size() > 0) {
            Gson gson = new Gson();
            for (int i = 0; i < rows.size(); i++) {
                // Each row's full item is stored as JSON in dataJson. The hpd_id column then
                // overwrites the parsed value, because later cache lookups and deletes on this
                // screen use it as the line key.
                HpZxOrderListItem item = gson.fromJson(rows.get(i).get("dataJson").toString(), new TypeToken<HpZxOrderListItem>() {
                }.getType());
                item.setHpd_id(DataValueHelper.getDataValueInt(rows.get(i).get("hpd_id"), -1));
                hplist.add(item);
            }
        }
        //填充数据
        mHpListAdapter.setNewData(hplist);
    }

    private void initRecleView() {
        //空数据的View
        emptyView = new EmptyView(this);
        // The placeholder is prepared before the adapter exists and is attached to it two lines
        // below.
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives djid and documentType at construction, so this must follow their
        // assignment in onCreate.
        mHpListAdapter = new ChosedHpListZxOrderAdapter(this, djid, documentType);
        mHpListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        mHpListAdapter.setEmptyView(emptyView);
        // Pull-to-refresh re-fetches stock from the server only. The local list is rebuilt when
        // that response returns rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        list.setAdapter(mHpListAdapter);
        // Only these five child views are routed to the listener below. Each tap re-reads the
        // line's stored location and batch lists from the cache first.
        mHpListAdapter.addChildClickViewIds(R.id.bt_add, R.id.bt_reduce, R.id.bt_del, R.id.layout_kw, R.id.layout_batch);
        mHpListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The quantity and minus views are fetched from the on-screen row and updated
                // directly, without a full list rebind.
                TextView edNum = (TextView) adapter.getViewByPosition(position, R.id.ed_num);
                ImageButton bt_reduce = (ImageButton) adapter.getViewByPosition(position, R.id.bt_reduce);
                HpZxOrderListItem item = (HpZxOrderListItem) adapter.getItem(position);
                /*==============*库存*==============*/
                //Kw
                String kwStr = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(ChosedHpZxOrderActivity.this, item.getHpd_id(), "kwList"), "");
                List<KwItem> chosedKwList = new ArrayList<>();
                boolean hasMultiKw = false;
                if (!TextUtils.isEmpty(kwStr)) {
                    Gson gson = new Gson();
                    chosedKwList = gson.fromJson(kwStr, new TypeToken<List<KwItem>>() {
                    }.getType());
                    // A line counts as multi-location only with two or more stored locations. The
                    // same rule applies to batches below.
                    if (!chosedKwList.isEmpty() && chosedKwList.size() > 1) {
                        hasMultiKw = true;
                    }
                }
                //BatchList
                String batchLisStr = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(ChosedHpZxOrderActivity.this, item.getHpd_id(), "batchList"), "");
                List<BatchItem> chosedBatchList = new ArrayList<>();
                boolean hasMultiBatch = false;
                if (!TextUtils.isEmpty(batchLisStr)) {
                    Gson gson = new Gson();
                    chosedBatchList = gson.fromJson(batchLisStr, new TypeToken<List<BatchItem>>() {
                    }.getType());
                    if (!chosedBatchList.isEmpty() && chosedBatchList.size() > 1) {
                        hasMultiBatch = true;
                    }
                }
                /*==============*库存END*==============*/
                switch (view.getId()) {
                    case R.id.bt_add://增加
                        // A single +1 cannot be spread over several locations or batches, so the
                        // full quantity dialog is opened instead.
                        if (hasMultiKw) {
                            tips(R.string.tip_chose_kw_added);
                            showNumDialog(item);
                            return;
                        } else if (hasMultiBatch) {
                            tips(R.string.tip_chose_batch_added);
                            showNumDialog(item);
                            return;
                        }
                        // The new quantity is the displayed value plus 1, with an empty field
                        // passed in with fallback "0". The line's price and total are then
                        // recomputed for that quantity before saving.
                        edNum.setText(DecimalsHelper.subZeroAndDot(DecimalsHelper.plus(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1")));
                        edNum.setVisibility(View.VISIBLE);
                        bt_reduce.setVisibility(View.VISIBLE);
                        String msl = edNum.getText().toString().trim();
                        String dj = getJeDj(item, msl);
                        String taxdj = "";
                        if (RightsHelper.isTax()) {
                            // The tax unit price is read from the cache only when tax is enabled.
                            // Otherwise it stays empty, and getJeZj returns an empty tax total.
                            taxdj = DocumentHelper.getValueFromDucomentDetails(ChosedHpZxOrderActivity.this, djid, item.getId(), "taxdj");
                        }
                        // Persists the new quantity and both price pairs to the cache line.
                        // initUnderStock then refreshes the footer from the stored data.
                        DocumentHelper.saveDataMovedZXItem(ChosedHpZxOrderActivity.this, edNum.getText().toString().trim(),
                                dj, getJeZj(msl, dj),
                                taxdj, getJeZj(msl, taxdj),
                                item);
                        initUnderStock();
                        break;
                    case R.id.bt_reduce://减少
                        if (hasMultiKw) {
                            tips(R.string.tip_chose_kw_added);
                            showNumDialog(item);
                            return;
                        } else if (hasMultiBatch) {
                            tips(R.string.tip_chose_batch_added);
                            showNumDialog(item);
                            return;
                        }
                        // Subtracts 1 from the displayed quantity. Example: 2.5 becomes 1.5 and
                        // the line stays, while 1 becomes 0 and the line is removed from the list.
                        String hpNum = DecimalsHelper.sub(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1");
                        if (DecimalsHelper.compare(hpNum, "0") <= 0) {
                            edNum.setVisibility(View.GONE);
                            bt_reduce.setVisibility(View.GONE);
                            edNum.setText("0");
                            // A line with no msl of its own is deleted from the cache outright,
                            // and the delete event is posted so other screens can react. Otherwise
                            // a zero quantity with blank prices is stored.
                            if (item.getMsl() == null) {
                                dm.Del_Moved_Cache(item.getHpd_id());
                                EventBus.getDefault().post(new ObjectIsDelZxOrder(true));
                            } else {
                                //传入0将原本的据保存了，下次清除掉
                                DocumentHelper.saveDataMovedZXItem(ChosedHpZxOrderActivity.this, "0",
                                        "", "",
                                        "", "",
                                        item);
                            }
                            // The row is removed by its adapter position, which is still current
                            // because this branch runs synchronously on the tap.
                            mHpListAdapter.remove(position);
                            initUnderStock();
                        } else {
                            edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(hpNum)));
                            String msl1 = edNum.getText().toString().trim();
                            String dj1 = getJeDj(item, msl1);
                            String taxdj1 = "";
                            if (RightsHelper.isTax()) {
                                taxdj1 = DocumentHelper.getValueFromDucomentDetails(ChosedHpZxOrderActivity.this, djid, item.getId(), "taxdj");
                            }
                            DocumentHelper.saveDataMovedZXItem(ChosedHpZxOrderActivity.this, msl1,
                                    dj1, getJeZj(msl1, dj1),
                                    taxdj1, getJeZj(msl1, taxdj1),
                                    item);
                            initUnderStock();
                        }
                        break;
                    case R.id.bt_del://删除
                        // Deletion waits for the user to confirm in the dialog.
                        TipsBoldDialog.Builder(ChosedHpZxOrderActivity.this).
                                setMessage(getString(R.string.msg_del_hp, item.getHpmc())).
                                setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss()).
                                setOnConfirmClickListener(R.string.delete, (dialog, v) -> {
                                    // Lines with no positive orderdetailid are removed from the
                                    // cache alone. Lines linked to an order detail go through
                                    // DocumentHelper.delChosedHpZX with that detail id.
                                    if (item.getOrderdetailid() <= 0) {
                                        dm.Del_Moved_Cache(item.getHpd_id());
                                        EventBus.getDefault().post(new ObjectIsDelZxOrder(true));
                                    } else {
                                        DocumentHelper.delChosedHpZX(mContext, djid, item.getHpid(), item.getOrderdetailid(), item.getHpd_id());
                                    }
                                    initUnderStock();
                                    // The row is found again by identity or hpd_id instead of
                                    // reusing the tapped position, so the right row is removed
                                    // even if the list changed while the dialog was open.
                                    List<HpZxOrderListItem> shown = mHpListAdapter.getData();
                                    for (int i = 0; i < shown.size(); i++) {
                                        if (shown.get(i) == item || shown.get(i).getHpd_id() == item.getHpd_id()) {
                                            mHpListAdapter.remove(i);
                                            break;
                                        }
                                    }
                                    dialog.dismiss();
                                }).
                                build().
                                showDialog();
                        break;
                    case R.id.layout_kw://显示库位列表弹框
                        // The location dialog opens only for lines with several stored locations.
                        // A single location is edited through the quantity dialog.
                        if (TextUtils.isEmpty(kwStr) || !hasMultiKw) {
                            return;
                        }
                        ChosedKwListDialog chosedKwListDialog = new ChosedKwListDialog(ChosedHpZxOrderActivity.this, chosedKwList, R.style.ButtonDialogStyle);
                        dialogWindow(chosedKwListDialog);
                        chosedKwListDialog.show();
                        chosedKwListDialog.setOnModfiyListener(new ChosedKwListDialog.OnModfiyListener() {
                            @Override
                            public void OnModfiy() {
                                // Opens the automatic location picker with the current quantity
                                // and the line's saved locations. op_type is 2 for outbound types
                                // 9 and 10 and 1 otherwise.
                                Intent intent = new Intent();
                                intent.setClass(ChosedHpZxOrderActivity.this, ChoseKwAutoActivity.class);
                                intent.putExtra("ckName", ckName);
                                intent.putExtra("ckid", ckid);
                                intent.putExtra("hpid", item.getHpid());
                                intent.putExtra("msl", edNum.getText().toString());
                                intent.putExtra("addedData", DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(ChosedHpZxOrderActivity.this, item.getHpd_id(), "kwList"), ""));
                                intent.putExtra("op_type", (documentType == 9 || documentType == 10) ? 2 : 1);
                                intent.putExtra("documentType", documentType);
                                startActivity(intent);
                            }
                        });
                        chosedKwListDialog.setOnUpdateKwListener(new ChosedKwListDialog.OnUpdateKwListener() {
                            @Override
                            public void OnUpdateKw(List<KwItem> kwList) {
                                if (kwList == null || kwList.isEmpty()) {
                                    return;
                                }
                                // One location gives its own name and quantity. Several give a
                                // label built from the first name and the count, with the
                                // quantities summed, so locations holding 2 and 3 give kwNum "5".
                                String kwName = "";
                                String kwNum = "";
                                if (!kwList.isEmpty()) {
                                    if (kwList.size() == 1) {
                                        kwName = kwList.get(0).getName();
                                        kwNum = String.valueOf(kwList.get(0).getNum());
                                    } else {
                                        kwName = getString(R.string.str_94, kwList.get(0).getName(), kwList.size());
                                        for (KwItem kw : kwList) {
                                            kwNum = DecimalsHelper.plus(kwNum, String.valueOf(kw.getNum()));
                                        }
                                    }
                                }
                                String dj = getJeDj(item, kwNum);
                                String taxdj = "";
                                if (RightsHelper.isTax()) {
                                    // Here the tax price is looked up by the line's hpd_id.
                                    taxdj = DocumentHelper.getValueFromDucomentDetails(ChosedHpZxOrderActivity.this, item.getHpd_id(), "taxdj");
                                }
                                DocumentHelper.saveDataMovedZXItemWithKw(ChosedHpZxOrderActivity.this, kwNum,
                                        dj, getJeZj(kwNum, dj),
                                        taxdj, getJeZj(kwNum, taxdj),
                                        item, kwName, kwList);
                                // Only redraws the rows. The list is not re-queried, so filters
                                // are not re-applied until the next initData.
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.layout_batch://显示批号列表弹框
                        // Mirrors the location case: the dialog opens only when more than one
                        // batch is stored.
                        if (TextUtils.isEmpty(batchLisStr) || !hasMultiBatch) {
                            return;
                        }
                        ChosedBatchListDialog chosedBatchListDialog = new ChosedBatchListDialog(ChosedHpZxOrderActivity.this, chosedBatchList, R.style.ButtonDialogStyle);
                        dialogWindow(chosedBatchListDialog);
                        chosedBatchListDialog.show();
                        chosedBatchListDialog.setOnModfiyListener(new ChosedBatchListDialog.OnModfiyListener() {
                            @Override
                            public void OnModfiy() {
                                String addedData = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(ChosedHpZxOrderActivity.this, item.getHpd_id(), "batchList"), "");
                                Intent intent = new Intent();
                                intent.setClass(ChosedHpZxOrderActivity.this, ChoseBatchAutoActivity.class);
                                intent.putExtra("ckName", ckName);
                                intent.putExtra("ckid", ckid);
                                intent.putExtra("hpid", item.getHpid());
                                intent.putExtra("msl", edNum.getText().toString());
                                intent.putExtra("addedData", addedData);
                                intent.putExtra("op_type", (documentType == 9 || documentType == 10) ? 2 : 1);
                                intent.putExtra("documentType", documentType);
                                startActivity(intent);
                            }
                        });
                        chosedBatchListDialog.setOnUpdateKwListener(new ChosedBatchListDialog.OnUpdateBatchListener() {
                            @Override
                            public void OnUpdateKw(List<BatchItem> batchList) {
                                if (batchList == null || batchList.isEmpty()) {
                                    return;
                                }
                                // One batch gives its code and quantity. Several give a label from
                                // the first code and the count, with the quantities summed into
                                // batchNum.
                                String batchcode = "";
                                String batchNum = "";
                                if (!batchList.isEmpty()) {
                                    if (batchList.size() == 1) {
                                        batchcode = batchList.get(0).getBatchCode();
                                        batchNum = String.valueOf(batchList.get(0).getNum());
                                    } else {
                                        batchcode = getString(R.string.str_93, batchList.get(0).getBatchCode(), batchList.size());
                                        for (BatchItem batch : batchList) {
                                            batchNum = DecimalsHelper.plus(batchNum, String.valueOf(batch.getNum()));
                                        }
                                    }
                                }
                                String dj = getJeDj(item, batchNum);
                                String taxdj = "";
                                if (RightsHelper.isTax()) {
                                    taxdj = DocumentHelper.getValueFromDucomentDetails(ChosedHpZxOrderActivity.this, item.getHpd_id(), "taxdj");
                                }
                                // Saves the summed quantity, recomputed prices, batch label and
                                // full batch list to the cache line, then redraws the rows.
                                DocumentHelper.saveDataMovedZXItemWithBatch(ChosedHpZxOrderActivity.this, batchNum,
                                        dj, getJeZj(batchNum, dj),
                                        taxdj, getJeZj(batchNum, taxdj),
                                        item, batchcode, batchList);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                }
            }
        });

        mHpListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are ignored, so two quantity dialogs cannot open for one tap
                // burst.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                HpZxOrderListItem item = (HpZxOrderListItem) adapter.getItem(position);
                showNumDialog(item);
            }
        });
    }

    private void showNumDialog(HpZxOrderListItem item) {
        // The dialog works on the tapped item and the document context. The false flag and style
        // are passed through unchanged.
        AddZxOrderDialog mDialog = new AddZxOrderDialog(this, item, ckid, djid, documentType, projectId, projectName, false, R.style.ButtonDialogStyle);
        dialogWindow(mDialog);
        mDialog.show();
        // Stock-limit parameters are passed to the dialog only when the IsckLimit preference is
        // on, matching the extra parameters loadData sends in that case.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {
            mDialog.setParamLimit(ckid, dwName, typeStr, depindex);
        }
        mDialog.setOnSaveWithPriceAndKwListener(new OnSaveWithPriceAndMultiKwListener() {
            @Override
            public void OnSave(String hpNum, String djStr, String jeStr, String djStrTax, boolean isOffTax,
                               String dj, String je, String djTax, String jeTax,
                               String djTaxCw, String jeTaxCw, String djCw, String jeCw,
                               String djTaxCwRk, String jeTaxCwRk, String djCwRk, String jeCwRk,
                               String djTaxCwCk, String jeTaxCwCk,
                               int printNum, List<KwItem> hpListKw, String batchCode, List<BatchItem> hpListBatch) {
                // The dialog hands back every price variant, along with the chosen locations and
                // batches, and all of them are stored in one call. The footer and rows are then
                // refreshed.
                DocumentHelper.saveDataMovedZX(ChosedHpZxOrderActivity.this, djid, hpNum, jeStr, djStr, djStrTax, isOffTax, dj, je, djTax, jeTax, djTaxCw, jeTaxCw, djCw, jeCw, djTaxCwRk, jeTaxCwRk, djCwRk, jeCwRk, djTaxCwCk, jeTaxCwCk, printNum, item, hpListKw, batchCode, hpListBatch);
                initUnderStock();
                mHpListAdapter.notifyDataSetChanged();
            }
        });
        mDialog.setOnClickKwListener(new AddZxOrderDialog.OnClickKwListener() {
            @Override
            public void OnClickKw(String kw) {
                Intent intent = new Intent();
                intent.setClass(ChosedHpZxOrderActivity.this, ChoseKwActivity.class);
                intent.putExtra("ckName", ckName);
                intent.putExtra("ckid", ckid);
                intent.putExtra("hpid", item.getHpid());
                // op_type is 1 only for documentType 1, which gives 2 for every type this screen
                // filters on.
                intent.putExtra("op_type", documentType != 1 ? 2 : 1);
                startActivity(intent);
            }
        });
        // Starts the scanner screen in location-scan mode for this item.
        mDialog.setOnScanKwListener(new AddZxOrderDialog.OnScanKwListener() {
            @Override
            public void OnScanKw() {
                Intent intent = new Intent();
                intent.setClass(ChosedHpZxOrderActivity.this, CustomScanNewActivity.class);
                intent.putExtra("ckName", ckName);
                intent.putExtra("hpid", item.getHpid());
                intent.putExtra("documentType", documentType);
                intent.putExtra("from", CustomScanNewActivity.SCAN_KW);
                startActivity(intent);
            }
        });
        mDialog.setOnClickProjectListener(new OnClickProjectListener() {
            @Override
            public void OnClickProject() {
                Intent intent = new Intent();
                intent.setClass(ChosedHpZxOrderActivity.this, ChoseProjectActivity.class);
                // Only outbound types pass the item id and warehouse to the project picker. Other
                // types open it without them.
                if (documentType == 9 || documentType == 10)
                {
                    intent.putExtra("hpid", item.getId());
                    intent.putExtra("ckid", ckid);
                }
                startActivity(intent);
            }
        });
        mDialog.setOnClickKwListener(new AddZxOrderDialog.OnClickKwListener() {
            @Override
            public void OnClickKw(String kw) {
                Intent intent = new Intent();
                intent.setClass(ChosedHpZxOrderActivity.this, ChoseKwAutoActivity.class);
                intent.putExtra("ckName", ckName);
                intent.putExtra("ckid", ckid);
                intent.putExtra("hpid", item.getHpid());
                intent.putExtra("msl", kw);
                // The picker receives the locations already chosen in the open dialog, so it can
                // start from them.
                intent.putExtra("addedData", mDialog.getAddedKwListStr());
                intent.putExtra("op_type", (documentType == 9 || documentType == 10) ? 2 : 1);
                intent.putExtra("documentType", documentType);
                startActivity(intent);
            }
        });
        mDialog.setOnClickBatchListener(new OnClickBatchListener() {
            @Override
            public void OnClickBatch(String msl) {
                Intent intent = new Intent();
                intent.setClass(ChosedHpZxOrderActivity.this, ChoseBatchActivity.class);
                intent.putExtra("ckName", ckName);
                intent.putExtra("ckid", ckid);
                intent.putExtra("hpid", item.getHpid());
                intent.putExtra("msl", msl);
                // Passes the dialog's current batch selection and the item's yxq value along with
                // the quantity.
                intent.putExtra("addedData", mDialog.getAddedBatchListStr());
                intent.putExtra("op_type", (documentType == 9 || documentType == 10) ? 2 : 1);
                intent.putExtra("documentType", documentType);
                intent.putExtra("yxq", item.getYxq());
                startActivity(intent);
            }
        });
    }

    /**
     * Returns the unit price for a line: empty when there is no quantity, otherwise the price
     * stored on the cache line. If none is stored, the item's own dj is used when it is non-zero.
     * A zero price becomes "", so getJeZj then produces no total.
     */
    private String getJeDj(HpZxOrderListItem item, String hpNum) {
        String dj = "";
        if (hpNum.equals("")) {
            return dj;
        }
        dj = DocumentHelper.getValueFromDucomentDetails(this, item.getHpd_id(), "dj");
        if (dj.equals("")) {
            double dj_d = item.getDj().doubleValue();
            if (Double.compare(dj_d, 0) != 0) {
                dj = String.valueOf(item.getDj());
            }
        }
        return dj;
    }

    /**
     * Returns quantity times unit price as text, or "" when either input is empty. Example: "3"
     * and "12.5" multiply exactly in BigDecimal to 37.5, which is then passed to
     * DecimalsHelper.Transfloat with jePoint. A non-numeric input makes the BigDecimal constructor
     * throw NumberFormatException.
     */
    private String getJeZj(String hpNum, String dj) {
        String jezj = "";
        if (hpNum.equals("") || dj.equals("")) {
            return jezj;
        }
        BigDecimal sl = new BigDecimal(hpNum);
        BigDecimal djb = new BigDecimal(dj);
        jezj = String.valueOf(DecimalsHelper.Transfloat(sl.multiply(djb).toString(), jePoint));
        return jezj;
    }

    @OnClick({R.id.back, R.id.bt_clear, R.id.del_cha, R.id.layout_total_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_clear:
                TipsBoldDialog.Builder(ChosedHpZxOrderActivity.this).
                        setMessage(R.string.tips_108).
                        setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss()).
                        setOnConfirmClickListener(R.string.clearAll, (dialog, v) -> {
                            EventBus.getDefault().post(new ObjectIsDelZxOrder(true));
                            dm.Del_Moved_Cache(djid);
                            List<HpZxOrderListItem> newData = new ArrayList<>();
                            mHpListAdapter.setNewData(newData);
                            initUnderStock();
                            dialog.dismiss();
                        }).
                        build().
                        showDialog();
                break;
            case R.id.del_cha:
                // Emptying the text fires the TextWatcher, which hides the clear icon and re-runs
                // the unfiltered query.
                listtext.setText("");
                break;
            case R.id.layout_total_box:
                // Shows the boxes counted in the footer for this document.
                startActivity(ChosedBoxListActivity.getStartIntent(this, djid, documentType));
                break;
        }
    }

    /*==============*网络请求*==============*/
    private JSONArray getHplist(boolean hasKw) {
        // Builds the item list for the stock query from the document's positive-quantity lines,
        // newest first. With hasKw, each entry is an object with hpid plus either batchcode (batch
        // rights) or kws (with a fixed label as fallback). Without it, each entry is a bare hpid
        // number. It returns null when the document has no such lines.
        JSONArray hplist = new JSONArray();
        List<Map<String, Object>> mapList = dm.select_tb(new String[]{"KWS", "hpid", "batch"},
                " where mid='" + djid + "' and msl>0 order by reviseTime desc ", "tb_documents_details_cache");
        if (mapList != null && mapList.size() > 0) {
            for (int i = 0; i < mapList.size(); i++) {
                if (hasKw) {
                    JSONObject hp = new JSONObject();
                    try {
                        int pp_id = DataValueHelper.getDataValueInt(mapList.get(i).get("hpid"), -1);
                        hp.put("hpid", pp_id);
                        if (RightsHelper.isBatchNo()) {
                            String batchcode = DataValueHelper.getDataValue(mapList.get(i).get("batch"), "");
                            hp.put("batchcode", batchcode);
                        } else {
                            String kws = DataValueHelper.getDataValue(mapList.get(i).get("KWS"), "未上架");
                            hp.put("kws", kws);
                        }
                    } catch (JSONException e) {
                        // If a put fails, the partly filled object is still appended below.
                        e.printStackTrace();
                    }
                    hplist.put(hp);
                } else {
                    int pp_id = DataValueHelper.getDataValueInt(mapList.get(i).get("hpid"), -1);
                    hplist.put(pp_id);
                }
            }
        } else {
            hplist = null;
        }
        return hplist;
    }

    private void loadData() {
        List<OkhttpManager.Param> params = new ArrayList<>();
        if (ckid > 0) {
            params.add(new OkhttpManager.Param("ckid", ckid));
        }
        // selecthptype is 1 for inbound types 8 and 11 and 2 for everything else.
        params.add(new OkhttpManager.Param("selecthptype", (documentType == 8
                || documentType == 11
        ) ? 1 : 2));
        // Location or batch rights need the per-line detail objects. Otherwise only the item ids
        // are sent.
        if (RightsHelper.isKw()||RightsHelper.isBatchNo()) {
            params.add(new OkhttpManager.Param("kwsrequsets", getHplist(true)));
        } else {
            params.add(new OkhttpManager.Param("hpids", getHplist(false)));
        }
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {
            params.add(new OkhttpManager.Param("depindex", depindex));
            params.add(new OkhttpManager.Param("doctype", typeStr));
            params.add(new OkhttpManager.Param("dwname", dwName));
            params.add(new OkhttpManager.Param("projectid", projectId));
        }
        // The posted request carries the warehouse, the item list and, when limits apply, the
        // department, document type, unit name and project.
        OkhttpManager.Param[] array = CommonUtils.toParamArrary(params);
        OkhttpManager.postAsynTypeJson(ChosedHpZxOrderActivity.this, UrlHelper.getWebUrl() + "api/RKCk/currentstockquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int i) {
                // Both failure paths show the error, stop the spinner and end the pull-to-refresh,
                // so the UI never stays busy.
                tips("服务器异常-" + i + ":" + response.toString());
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
                hideLoading();
                refreshLayout.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    //执行成功
                    if (jsonObject.getBoolean("status")) {
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        JSONArray rows = resData.getJSONArray("rows");
                        // An empty rows array leaves the cache and list untouched, because
                        // initData runs only after at least one row is applied.
                        if (rows != null && rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject itemdata = rows.getJSONObject(i);
                                // Batch rights select mode 2 with batch code and batch quantity.
                                // Otherwise mode 1 carries location names and location quantities.
                                // Both also pass stock, available stock, limits, stock-out limit
                                // figures, limit price and project id.
                                if (RightsHelper.isBatchNo()) {
                                    /*==============*批号*==============*/
                                    DocumentHelper.updateChosedHpListZX(ChosedHpZxOrderActivity.this,
                                            2,
                                            djid,
                                            itemdata.getInt("hpid"),
                                            itemdata.getString("batchcode"),
                                            itemdata.getString("batchmsl"),
                                            itemdata.getString("kcsl"),
                                            DataValueHelper.getDataValueByJsonObject(itemdata, "canusekc"),
                                            DataValueHelper.getDataValueByJsonObject(itemdata, "hpsx"),
                                            DataValueHelper.getDataValueByJsonObject(itemdata, "hpxx"),
                                            DataValueHelper.getDataValueByJsonObject(itemdata, "cklimitmsl"),
                                            DataValueHelper.getDataValueByJsonObject(itemdata, "remaincklimit"),
                                            DataValueHelper.getDataValueByJsonObject(itemdata, "limitdj"),
                                            DataValueHelper.getDataValueByJsonObjectInt(itemdata, "projectid", -1)
                                    );
                                } else {
                                    /*==============*库位*==============*/
                                    DocumentHelper.updateChosedHpListZX(ChosedHpZxOrderActivity.this,
                                            1,
                                            djid,
                                            itemdata.getInt("hpid"),
                                            itemdata.getString("kws"),
                                            itemdata.getString("kwmsl"),
                                            itemdata.getString("kcsl"),
                                            DataValueHelper.getDataValueByJsonObject(itemdata, "canusekc"),
                                            DataValueHelper.getDataValueByJsonObject(itemdata, "hpsx"),
                                            DataValueHelper.getDataValueByJsonObject(itemdata, "hpxx"),
                                            DataValueHelper.getDataValueByJsonObject(itemdata, "cklimitmsl"),
                                            DataValueHelper.getDataValueByJsonObject(itemdata, "remaincklimit"),
                                            DataValueHelper.getDataValueByJsonObject(itemdata, "limitdj"),
                                            DataValueHelper.getDataValueByJsonObjectInt(itemdata, "projectid", -1)
                                    );
                                }
                            }
                            // Re-reads the list once all rows are in the cache, so the stock-based
                            // filters use the fresh figures.
                            initData();
                        }
                    } else {
                        // A false status shows the server's errorMsg and changes nothing locally.
                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                    }
                } catch (JSONException e) {
                    // A missing required field such as hpid or kcsl makes getInt or getString
                    // throw, which stops the loop. Rows already applied stay in the cache, and
                    // initData is not called.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, array);
    }
    /*==============*网络请求END*==============*/


    private void initScan() {
        // 注册接收广播
        IntentFilter intFilter = new IntentFilter();
        // Listens for one scanner broadcast action, whose code arrives in the data extra.
        intFilter.addAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
        registerReceiver(mReceiverSunmi, intFilter);

        // 注册接收广播
        intFilter = new IntentFilter();
        intFilter.addAction("nlscan.action.SCANNER_RESULT");
        // Listens for a second scanner broadcast action, which carries SCAN_BARCODE1 and
        // SCAN_STATE.
        registerReceiver(mReceiverXDL, intFilter);
        // Sends a scanner configuration broadcast asking for results to be delivered as
        // broadcasts, as the inline comment names the mode.
        Intent intent = new Intent("ACTION_BAR_SCANCFG");
        intent.putExtra("EXTRA_SCAN_MODE", 3);// 设置广播模式
        mContext.sendBroadcast(intent);
    }

    private BroadcastReceiver mReceiverSunmi = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A non-empty code is normalised by CodeHelper.getRealTM, matched by getMatchTM and
            // trimmed before it becomes the search text. Setting the text triggers the
            // TextWatcher, so the list filters to the scanned item.
            String code = intent.getStringExtra("data");
            if (code != null && !code.isEmpty()) {
                code = CodeHelper.getRealTM(code);
                code = CodeHelper.getMatchTM(ChosedHpZxOrderActivity.this, code);
                code = code.trim();
                listtext.setText(code);
            } else {
                // A broadcast without data shows the no-data tip and leaves the search text
                // unchanged.
                tips(R.string.tips_58);
            }
        }
    };
    private BroadcastReceiver mReceiverXDL = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the state extra decides success. Putting the constant first means a missing
            // state falls to the tip branch instead of throwing.
            String code = intent.getStringExtra("SCAN_BARCODE1");
            String SCAN_STATE = intent.getStringExtra("SCAN_STATE");
            if ("ok".equals(SCAN_STATE)) // 扫描成功
            {
                // Uses the same normalise, match and trim sequence as the other receiver, so both
                // scanners filter the list the same way.
                code = CodeHelper.getRealTM(code);
                code = CodeHelper.getMatchTM(ChosedHpZxOrderActivity.this, code);
                code = code.trim();
                listtext.setText(code);
            } else {// 未获取到数据
                tips(R.string.tips_58);
            }
        }
    };

    @Override
    public void onPause() {
        // Releases both receivers registered in onResume. Because registration happens on every
        // resume, leaving either one registered would duplicate deliveries after the next resume.
        super.onPause();
        if (mReceiverXDL != null) {
            unregisterReceiver(mReceiverXDL);
        }
        if (mReceiverSunmi != null) {
            unregisterReceiver(mReceiverSunmi);
        }
    }


}
