/*
 * Lists goods from the server so the user can pick quantities for the document `djid`. Each pick
 * is written to a local cache straight away, and a badge on the cart button counts the cached
 * entries. `source` chooses the request: TYPE_GZ calls the GET endpoint `getlyhpinfo` filtered by
 * `syrName`. Other sources POST to `apphpquery` with sort order, stock filter and warehouse.
 * Pull-to-refresh, the search, category, scan and cart screens, and the sort and stock controls
 * all funnel into `loadData`. A refresh replaces the adapter's list and load-more appends the next
 * page. The filters live in shared view state: the search text, `spLb`'s text and tag, and tags on
 * `btSift`, `btHpbm` and `btAddtime`.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.drareno.cangkuonline.adapter.ChoseHpAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.AddLossDialog;
import com.drareno.cangkuonline.dialog.OnClickBatchListener;
import com.drareno.cangkuonline.dialog.OnSaveLossListener;
import com.drareno.cangkuonline.entity.HpListItem;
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * Screen state is spread across bound views and their tags rather than a model object, so any new
 * filter must be read back from the same view tag that `loadDataGz` or `loadDataCk` inspects.
 */
public class ChoseHpWithGzActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.delete_icon)
    ImageView deleteIcon;
    @BindView(R.id.sp_lb)
    TextView spLb;
    /**
     * Badge drawn on `btCart`; `setCartLayout` rebinds it and sets its number from the cache size
     * each time quantities change or the screen resumes.
     */
    private QBadgeView mQBadgeView;
    @BindView(R.id.bt_cart)
    TextView btCart;

    @BindView(R.id.bt_hpbm)
    LinearLayout btHpbm;

    @BindView(R.id.tv_hpbm)
    TextView tvHpbm;

    @BindView(R.id.img_arrow_hpbm_up)
    ImageView imgArrowHpbmUp;

    @BindView(R.id.img_arrow_hpbm)
    ImageView imgArrowHpbm;

    @BindView(R.id.bt_addtime)
    LinearLayout btAddtime;

    @BindView(R.id.tv_addtime)
    TextView tvAddtime;

    @BindView(R.id.img_arrow_addtime_up)
    ImageView imgArrowAddtimeUp;

    @BindView(R.id.img_arrow_addtime)
    ImageView imgArrowAddtime;
    @BindView(R.id.ck_onlystock)
    CheckBox ckOnlystock;
    @BindView(R.id.bt_sift)
    LinearLayout btSift;
    @BindView(R.id.layout_condition)
    LinearLayout layoutCondition;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fab)
    MyFloatActionButton fab;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_mod_save)
    Button btModSave;
    @BindView(R.id.layout_search_edit)
    LinearLayout layoutSearchEdit;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.layout_search_img)
    LinearLayout layoutSearchImg;
    @BindView(R.id.bt_add_hp)
    ImageButton btAddHp;
    @BindView(R.id.layout_mod_save)
    LinearLayout layoutModSave;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    private EmptyView emptyView;
    /**
     * Column names passed to `Gt_Moved_Cache` when counting cached picks for the badge; only the
     * number of returned rows is used here.
     */
    private String[] str_moved = new String[]{"hpid", "mid", "msl", "dj", "zj", "btkc",
            "atkc", "dataJson"};
    private int documentType;
    /**
     * Document id used as the cache key for every save, the delete and the badge count, and passed
     * on to the adapter and every child screen.
     */
    private String djid = "";
    /**
     * Chooses the request path in `loadData`: TYPE_CK and TYPE_OTHER use `loadDataCk`, and any
     * other value, including the TYPE_GZ default, uses `loadDataGz`.
     */
    private int source;
    private ChoseHpAdapter mHpListAdapter;
    /**
     * Sort direction sent as `dirction`. `setBtn_Order` sets it to 2 on the first tap of a sort
     * column and flips between 1 and 2 on later taps of the same column.
     */
    private int dirction = 2;
    /**
     * Sort key sent as `sorttype`; it takes the value of ORDER_ADDTIME or ORDER_HPBM, so those
     * constants double as server codes.
     */
    private int sorttype = 1;
    private String numScanStr = "";
    private String syrName = "";
    /**
     * Warehouse id from the intent. -1 means none, so `loadDataCk` omits `ckid`; the batch screen
     * gets op_type 2 only when this is above 0.
     */
    private int ckId = -1;
    /**
     * Modify mode swaps the bottom bar for `layoutModSave` and hides the cart button; both bars
     * only close the screen.
     */
    private boolean isMod = false;
    private ActivityResultLauncher launcherLb;
    private ActivityResultLauncher launcherSearch;
    private ActivityResultLauncher launcherScan;
    private ActivityResultLauncher launcherCart;
    /**
     * Rows per page. A response with fewer rows than this marks the list as exhausted, and
     * `getPageNum` divides by it to find the next page.
     */
    private static final int PAGESIZE = 10;
    private static final int ORDER_ADDTIME = 1;
    private static final int ORDER_HPBM = 2;

    /**
     * Source codes read from the intent extra "source" and forwarded to the dialog, cart and
     * single-item screens.
     */
    public static final int TYPE_GZ = 1;
    public static final int TYPE_CK = 2;
    public static final int TYPE_OTHER = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything below touches `btCart`, the layouts or the checkbox.
        setContentView(R.layout.activity_chose_hp_with_gz);
        ButterKnife.bind(this);
        Intent intent = getIntent();

        // `djid` and `syrName` may come back null when the extras are absent; the rest of the code
        // uses them as they are.
        djid = intent.getStringExtra("djid");
        syrName = intent.getStringExtra("syr");
        ckId = intent.getIntExtra("ckId", -1);
        source = intent.getIntExtra("source", TYPE_GZ);
        documentType = intent.getIntExtra("documentType", 1);

        mQBadgeView = new QBadgeView(this);
        mQBadgeView.bindTarget(btCart).setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(0, 0, true)
                .setBadgeNumber(0);

        // The cart button is hidden in modify mode, but the badge is still bound to it and
        // `onResume` still refreshes it.
        isMod = intent.getBooleanExtra("isMod", false);
        if (isMod) {
            layoutModSave.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.GONE);
            btCart.setVisibility(View.GONE);
        } else {
            layoutModSave.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            btCart.setVisibility(View.VISIBLE);
        }
        // Launchers are registered during `onCreate`, because androidx only allows
        // `registerForActivityResult` before the activity is started.
        initLauncher();


        // Builds `emptyView` and `mHpListAdapter`, which `initData` and the loaders use, so it
        // must run before the first load below.
        initRecleView();


        // Toggling "only in stock" restyles the box and stores 1 or 0 under `R.id.isCkkc` on
        // `btSift`. `loadDataCk` sends that value as `ckkc` only when it is nonzero; `loadDataGz`
        // ignores it but still reloads.
        ckOnlystock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //设置字体风格加粗
                    ckOnlystock.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    //设置字体大小:
                    ckOnlystock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    btSift.setTag(R.id.isCkkc, 1);
                } else {

                    //设置字体风格常规
                    ckOnlystock.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    //设置字体大小:
                    ckOnlystock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    btSift.setTag(R.id.isCkkc, 0);
                }
                initData();

            }
        });

        // Every loader callback, whether success, HTTP error or network failure, calls
        // `hideLoading`, so this indicator is cleared by whichever first request follows.
        showLoading();


        // The GZ list has no sort or stock controls, so the condition bar is hidden and the first
        // page is fetched directly.
        if (source == TYPE_GZ) {
            layoutCondition.setVisibility(View.GONE);
            loadData(true, false);
        } else {
            layoutCondition.setVisibility(View.VISIBLE);
            // Starts with add-time sorting, descending: tag 0 leads `setBtn_Order` to set
            // `dirction` to 2 and call `initData`, which makes the first request.
            setBtn_Order(ORDER_ADDTIME, 0);
        }

    }

    /**
     * Registers the four result handlers. The category, search and scan screens report success
     * with result code 1, not RESULT_OK; any other code leaves the list untouched.
     */
    private void initLauncher() {
        launcherLb = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {//物品类别界面保存后返回

                    // The display text goes to `spLb`'s text and the index to its tag.
                    // `loadDataGz` sends the text as category, while `loadDataCk` sends whatever
                    // `DocumentHelper.getIdFromTextView` returns for `spLb`.
                    spLb.setText(result.getData().getStringExtra("lb"));
                    spLb.setTag(result.getData().getStringExtra("index"));
                    initData();

                }

            }
        });

        launcherSearch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {//搜索基础界面保存后返回
                    // Puts the query into the search bar, where both loaders read it as free text
                    // on the next refresh.
                    setSeacherTextView(result.getData().getStringExtra("searchString"));
                    showLoading();
                    initData();

                }

            }
        });
        launcherScan = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {//扫码界面返回

                    showLoading();
                    // A scan replaces every text and category filter, keeping only the stock
                    // checkbox state, so the barcode query is not narrowed by an earlier search.
                    initSearchText();
                    String mTmStr = result.getData().getStringExtra("tm");
                    //去掉换行或者回车符号，修复扫描枪编码未正确识别的问题

                    mTmStr = CodeHelper.getRealTM(mTmStr);
                    final String tm = CodeHelper.getMatchTM(ChoseHpWithGzActivity.this, mTmStr);
                    //提取半解析码
                    numScanStr = CodeHelper.getMatchNum(ChoseHpWithGzActivity.this, CodeHelper.getRealTM(mTmStr));
                    setSeacherTextView(tm);

                    emptyView.show(true);

                    // The old rows are dropped before the request, so a failed scan lookup leaves
                    // an empty list rather than stale results.
                    mHpListAdapter.setNewData(new ArrayList<>());
                    // isScan=true makes the loader ask for page 1 and send only the barcode in
                    // place of text and category filters.
                    loadData(true, true);

                }

            }
        });
        // Fires on any result code because quantities may have been edited on the cart or
        // single-item screen. Rows are redrawn here, and the badge is refreshed by `onResume` when
        // this screen returns.
        launcherCart = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                mHpListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecleView() {

        emptyView = new EmptyView(ChoseHpWithGzActivity.this);
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(ChoseHpWithGzActivity.this));

        // The adapter receives `djid` and `documentType`, presumably to show each row's cached
        // quantity.
        mHpListAdapter = new ChoseHpAdapter(ChoseHpWithGzActivity.this, djid, documentType);

        mHpListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);

        mHpListAdapter.setEmptyView(emptyView);

        // Pull-to-refresh restarts from page 1; pull-up asks for the page `getPageNum` computes
        // from the rows already shown.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false, false);
            }
        });

        // Only these three ids reach the child-click listener, so a new clickable view in the row
        // layout must be added here and given a case below.
        mHpListAdapter.addChildClickViewIds(R.id.bt_add, R.id.bt_reduce, R.id.bt_add_again);

        mHpListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                // Views are looked up by adapter position, so they belong to the row that was
                // tapped; the quantity shown in `ed_num` is the starting point for plus and minus.
                TextView textView = (TextView) adapter.getViewByPosition(i, R.id.ed_num);
                ImageButton bt_reduce = (ImageButton) adapter.getViewByPosition(i, R.id.bt_reduce);
                final HpListItem hp = (HpListItem) adapter.getItem(i);

                String msl = "";
                switch (view.getId()) {
                    case R.id.bt_add:
                        textView.setVisibility(View.VISIBLE);
                        bt_reduce.setVisibility(View.VISIBLE);
                        // An empty quantity counts as "0", so the first tap gives 1. A shown "2"
                        // becomes "3", and "1.5" becomes "2.5" after `subZeroAndDot` strips
                        // trailing zeros.
                        msl = DataValueHelper.getDataValue(textView.getText().toString().trim(), "0");
                        msl = DecimalsHelper.plus(msl, "1");
                        textView.setText(DecimalsHelper.subZeroAndDot(msl));
                        //新增
                        msl = textView.getText().toString().trim();

                        //保存新的
                        DocumentHelper.saveDataLossMoved(ChoseHpWithGzActivity.this, djid,
                                String.valueOf(hp.getId()), String.valueOf(hp.getMovedId()), msl, hp);

                        setCartLayout();
                        break;

                    case R.id.bt_reduce:
                        // Takes one off the shown count. An empty view gives "0" minus 1, which is
                        // "-1".
                        msl = DecimalsHelper.sub(DataValueHelper.getDataValue(textView.getText().toString().trim(), "0"), "1");
                        //减1后小于1的话，把数量清0
                        if (DecimalsHelper.compare(msl, "0") <= 0) {
                            //清空
                            textView.setVisibility(View.GONE);
                            bt_reduce.setVisibility(View.GONE);
                            textView.setText("");
                            dm.Del_Moved_Cache(djid, String.valueOf(hp.getId()));
                        } else {

                            msl = DecimalsHelper.subZeroAndDot(msl);
                            textView.setText(msl);
                            msl = textView.getText().toString().trim();
                            // The decrement path saves through `saveDataDiaoboMoved` without the
                            // moved id, whereas the increment path uses `saveDataLossMoved`.
                            DocumentHelper.saveDataDiaoboMoved(ChoseHpWithGzActivity.this, djid, String.valueOf(hp.getId()), msl, hp);

                        }
                        setCartLayout();

                        break;
                    case R.id.bt_add_again:
                        // Ignores a second tap within `ButtonUtils`' debounce window, so only one
                        // dialog opens.
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }

                        showNumDialog(hp, "", true);


                        break;

                }

            }
        });
        // Tapping a row opens either the list of entries already added for that item or the
        // quantity dialog, depending on batch rights and whether a cached quantity exists.
        mHpListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                HpListItem hp = (HpListItem) adapter.getItem(i);


                // For batch-capable items, a non-empty cached quantity opens
                // `ChosedHpListByOneActivity` through `launcherCart`, so rows are redrawn on
                // return. Otherwise the batch-mode dialog opens.
                if (RightsHelper.isMultiAdd(hp.isStartBatch())) {
                    if (!TextUtils.isEmpty(DocumentHelper.getNumFromDucomentDetailsWithGZ(mContext, djid, hp.getId(), hp.getMovedId()))) {

                        Intent intent = new Intent();
                        intent.putExtra("djid", djid);
                        intent.putExtra("hpid", hp.getId());
                        intent.putExtra("documentType", documentType);
                        intent.putExtra("ckid", ckId);
                        intent.putExtra("source", source);
                        intent.putExtra("detailId", hp.getMovedId());
                        //跳转到已添加记录页面
                        intent.setClass(ChoseHpWithGzActivity.this, ChosedHpListByOneActivity.class);

                        launcherCart.launch(intent);

                    } else {
                        showNumDialog(hp, "", true);
                    }
                } else {//非批次
                    // Items that fail `isMultiAdd` open the dialog with batch mode off.
                    showNumDialog(hp, "", false);
                }

            }
        });

        list.setAdapter(mHpListAdapter);
    }

    /**
     * Shows the empty view in its loading state and requests page 1 with the current filters and
     * no barcode.
     */
    private void initData() {
        emptyView.show(true);
        loadData(true, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts the cache on every return to the screen, covering edits made on the cart or
        // batch screens.
        setCartLayout();
    }

    /**
     * @param isRefresh 是否刷新
     * @param isScan    是否扫码
     */
    private void loadData(final boolean isRefresh, final boolean isScan) {
        if (source == TYPE_CK || source == TYPE_OTHER) {

            loadDataCk(isRefresh, isScan);

        } else {

            loadDataGz(isRefresh, isScan);


        }
    }

    private void loadDataGz(final boolean isRefresh, boolean isScan) {

        if (isRefresh) {
            // Clears the "no more data" state left by a previous short page, so pulling up can
            // load again after a refresh.
            refreshLayout.setNoMoreData(false);
        }
        List<OkhttpManager.Param> params = new ArrayList<>();

        params.add(new OkhttpManager.Param("lyMan", syrName));
        params.add(new OkhttpManager.Param("pagesize", PAGESIZE));
        // For example, with 10 rows shown, load-more sends pageindex 2; a refresh or scan sends 1.
        params.add(new OkhttpManager.Param("pageindex", !isRefresh && !isScan ? getPageNum() : 1));
        params.add(new OkhttpManager.Param("isApp", true));

        // A scan sends only `hptm`, passing the search text through `getRealTM` and `getMatchTM`
        // again. Otherwise the raw search text and the category label are sent, even when empty.
        if (isScan) {//是扫码就不用拼接其他参数，扫码没有分组选择
            String tm = CodeHelper.getRealTM(editSearch.getText().toString().trim());
            tm = CodeHelper.getMatchTM(ChoseHpWithGzActivity.this, tm);
            params.add(new OkhttpManager.Param("hptm", tm));
        } else {

            params.add(new OkhttpManager.Param("lyHpInfo", editSearch.getText().toString()));
            params.add(new OkhttpManager.Param("category", spLb.getText().toString()));

        }


        OkhttpManager.Param[] param = CommonUtils.toParamArrary(params);
        // GET request. The callbacks update views directly, so `OkhttpManager` is expected to
        // deliver them on the main thread.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Scrap/getlyhpinfo", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                // Each failure branch closes whichever gesture started the request, refresh or
                // load-more, with a failure flag; the retry in the empty view then reloads page 1
                // with the same scan flag.
                if (isRefresh) {
                    refreshLayout.finishRefresh(false);

                } else {
                    refreshLayout.finishLoadMore(false);

                }
                emptyView.showLoadFault("服务器异常-" + code, v -> {
                    loadData(true, isScan);

                });
            }

            @Override
            public void onFailure(Request request, IOException e) {

                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();

                if (isRefresh) {
                    refreshLayout.finishRefresh(false);

                } else {
                    refreshLayout.finishLoadMore(false);

                }
                emptyView.showLoadFault(getString(R.string.tip_is_net_bad), v -> {
                    loadData(true, isScan);

                });
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    JSONObject object = new JSONObject(response);

                    // `status` false means the server rejected the query, and its `errorMsg` is
                    // shown in the empty view.
                    boolean isApkInUpdate = object.getBoolean("status");

                    if (isApkInUpdate) {

                        JSONObject resDate = object.getJSONObject("resData");
                        int total = resDate.getInt("total");
                        // `total` is the server's full match count, not the number of rows loaded
                        // so far.
                        tvTotal.setText(getString(R.string.total_rows, total));
                        Gson gson = new Gson();

                        // `rows` is read as a string and parsed again with Gson, so it may come as
                        // a JSON array or as a string holding one.
                        JsonArray jArray = new JsonParser().parse(resDate.getString("rows")).getAsJsonArray();
                        List<HpListItem> list = new ArrayList<>();
                        for (JsonElement obj : jArray) {
                            HpListItem bean = gson.fromJson(obj,
                                    new TypeToken<HpListItem>() {
                                    }.getType());

                            // The name, `lymsl` as the stock quantity and `hpid` as the id
                            // overwrite whatever Gson mapped, because this endpoint uses different
                            // field names.
                            bean.setHPMC(obj.getAsJsonObject().get("hpmc").getAsString());
                            bean.setKcsl(obj.getAsJsonObject().get("lymsl").getAsString());
                            // A missing `compressImageURL` makes `get` return null and the call
                            // throw; the catch keeps whatever image URL Gson set.
                            try {
                                bean.setCompressImageURL(obj.getAsJsonObject().get("compressImageURL").getAsString());
                            } catch (Exception ex) {

                            }
                            bean.setId(obj.getAsJsonObject().get("hpid").getAsInt());
                            list.add(bean);
                        }


                        if (isRefresh) {
                            //已经没有数据提示
                            if (jArray.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();

                            } else {
                                refreshLayout.finishRefresh();
                            }
                            // A refresh replaces the adapter's list; an empty result switches the
                            // empty view to "no goods".
                            mHpListAdapter.setNewInstance(list);

                            if (list.isEmpty()) {
                                emptyView.showNoneHp();
                            }
                        } else {
                            if (jArray.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();

                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            // Load-more appends, so `getPageNum`'s next result grows with the
                            // list.
                            mHpListAdapter.addData(list);
                        }


                    } else {
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);

                        } else {
                            refreshLayout.finishLoadMore(false);

                        }
                        emptyView.showLoadFault("加载错误," + object.getString("errorMsg"), v -> {
                            loadData(true, isScan);

                        });
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isRefresh) {
                        refreshLayout.finishRefresh(false);

                    } else {
                        refreshLayout.finishLoadMore(false);

                    }
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), v -> {
                        loadData(true, isScan);

                    });

                }

            }
        }, param);
    }

    /**
     * Same flow as `loadDataGz`, but POSTed as JSON with account, sort, stock and warehouse
     * parameters, and the page sent as `page`.
     */
    private void loadDataCk(final boolean isRefresh, boolean isScan) {
        if (isRefresh) {
            refreshLayout.setNoMoreData(false);
        }
        List<OkhttpManager.Param> params = new ArrayList<>();
        // `SerId` and `LoginFlag` come from shared preferences, defaulting to "" and 1 when
        // absent.
        params.add(new OkhttpManager.Param("SerId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, "")));
        params.add(new OkhttpManager.Param("LoginFlag", MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.LOGIN_FLAG, 1)));

        params.add(new OkhttpManager.Param("pagesize", PAGESIZE));
        params.add(new OkhttpManager.Param("page", !isRefresh && !isScan ? getPageNum() : 1));
        params.add(new OkhttpManager.Param("dirction", dirction));
        params.add(new OkhttpManager.Param("sorttype", sorttype));

        // `direc` is 2 for TYPE_CK and 1 for any other source that reaches this method, which in
        // practice is TYPE_OTHER.
        params.add(new OkhttpManager.Param("direc", source != TYPE_CK ? 1 : 2));
        // A missing tag reads as 0 and the parameter is left out; a checked stock box adds
        // `ckkc`=1, also on scan queries, since `initSearchText` keeps it.
        int isCkkc = DataValueHelper.getDataValueInt(btSift.getTag(R.id.isCkkc), 0);
        if (isCkkc != 0)
            params.add(new OkhttpManager.Param("ckkc", isCkkc));
        if (ckId > -1)
            params.add(new OkhttpManager.Param("ckid", ckId));
        // `querytype` 3 with `HPTM` is the barcode lookup. `querytype` 1 is the text search, which
        // adds `hpcompplex` and `LBIndex` only when they are non-empty.
        if (isScan) {//是扫码就不用拼接其他参数，扫码没有分组选择

            params.add(new OkhttpManager.Param("querytype", 3));

            String tm = CodeHelper.getRealTM(editSearch.getText().toString().trim());
            tm = CodeHelper.getMatchTM(ChoseHpWithGzActivity.this, tm);
            params.add(new OkhttpManager.Param("HPTM", tm));
        } else {
            params.add(new OkhttpManager.Param("querytype", 1));

            if (!editSearch.getText().toString().equals("")) {
                params.add(new OkhttpManager.Param("hpcompplex", editSearch.getText().toString()));


            }
            if (!DocumentHelper.getIdFromTextView(spLb, "").equals(""))
                params.add(new OkhttpManager.Param("LBIndex", DocumentHelper.getIdFromTextView(spLb, "")));

        }


        OkhttpManager.Param[] param = CommonUtils.toParamArrary(params);
        // Like the GZ loader, each failure closes the active gesture and offers a page-1 retry
        // keeping the scan flag.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Item/apphpquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                if (isRefresh) {
                    refreshLayout.finishRefresh(false);

                } else {
                    refreshLayout.finishLoadMore(false);

                }
                emptyView.showLoadFault("服务器异常-" + code, v -> {
                    loadData(true, isScan);

                });
            }

            @Override
            public void onFailure(Request request, IOException e) {

                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                if (isRefresh) {
                    refreshLayout.finishRefresh(false);

                } else {
                    refreshLayout.finishLoadMore(false);

                }
                emptyView.showLoadFault(getString(R.string.tip_is_net_bad), v -> {
                    loadData(true, isScan);

                });
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    JSONObject object = new JSONObject(response);

                    boolean isApkInUpdate = object.getBoolean("status");

                    if (isApkInUpdate) {


                        JSONObject resData = object.getJSONObject("resData");
                        int total = resData.getInt("total");
                        tvTotal.setText(getString(R.string.total_rows, total));
                        Gson gson = new Gson();

                        // Rows here map straight onto `HpListItem` through Gson, with no field
                        // overrides, because this endpoint uses the item's own field names.
                        JsonArray jArray = new JsonParser().parse(resData.getString("rows")).getAsJsonArray();
                        List<HpListItem> list = new ArrayList<>();
                        for (JsonElement obj : jArray) {
                            HpListItem bean = gson.fromJson(obj,
                                    new TypeToken<HpListItem>() {
                                    }.getType());


                            list.add(bean);

                        }

                        // Same paging rule: fewer than PAGESIZE rows marks the end. A refresh
                        // replaces the list and load-more appends.
                        if (isRefresh) {
                            //已经没有数据提示
                            if (jArray.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();

                            } else {
                                refreshLayout.finishRefresh();
                            }
                            mHpListAdapter.setNewInstance(list);

                            if (list.isEmpty()) {
                                emptyView.showNoneHp();
                            }
                        } else {
                            if (jArray.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();

                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            mHpListAdapter.addData(list);
                        }


                    } else {
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);

                        } else {
                            refreshLayout.finishLoadMore(false);

                        }
                        emptyView.showLoadFault("加载错误," + object.getString("errorMsg"), v -> {
                            loadData(true, isScan);

                        });
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isRefresh) {
                        refreshLayout.finishRefresh(false);

                    } else {
                        refreshLayout.finishLoadMore(false);

                    }
                    emptyView.showLoadFault("解析错误", v -> {
                        loadData(true, isScan);

                    });

                }

            }
        }, param);
    }

    /**
     * Works out the next page number from the rows already loaded. For 10 rows: (11/10)+1+0 = 2.
     * For 20: (21/10)+1+0 = 3. For 15, the remainder adds one more: (16/10)+1+1 = 3. An empty or
     * null list gives 1.
     */
    private int getPageNum() {
        int listFullCount = mHpListAdapter.getData() == null ? 0 : mHpListAdapter.getData().size();

        if (listFullCount > 0) {
            return (listFullCount + 1) / PAGESIZE + 1 + (listFullCount % PAGESIZE > 0 ? 1 : 0);
        }
        return 1;
    }

    /**
     * 出库数量
     *
     * @param item
     * @param num
     */
    private void showNumDialog(HpListItem item, String num, boolean isBatch) {

        // The dialog gets the item, document, batch flag and source. The quantity entered is
        // handed back through `OnSave`, and this activity does the caching.
        final AddLossDialog mDialog = new AddLossDialog(ChoseHpWithGzActivity.this, item, djid,
                isBatch, source, R.style.ButtonDialogStyle);
        dialogWindow(mDialog);
        mDialog.show();
        // A preset of "" or "0" leaves the dialog's own default; every caller here passes "".
        if (!num.equals("") && !num.equals("0")) {
            mDialog.setNum(num);
        }
        mDialog.setOnSaveListener(new OnSaveLossListener() {
            @Override
            public void OnSave(String num, String lossReasonId, String lossRemark) {
                //数据的cache方式
                DocumentHelper.saveDataLossMoved(ChoseHpWithGzActivity.this, djid,
                        String.valueOf(item.getId()), String.valueOf(item.getMovedId()), num, lossReasonId, lossRemark, item);
                //调整购物车数量 重绘小圆圈
                setCartLayout();
                mHpListAdapter.notifyDataSetChanged();
            }


        });
        // The batch button opens `ChoseBatchActivity` with a plain `startActivity`. The list is
        // not redrawn on return, but the badge is, through `onResume`.
        mDialog.setOnClickBatchListener(new OnClickBatchListener() {
            @Override
            public void OnClickBatch(String msl) {//分批跳转
                Intent intent = new Intent();
                intent.putExtra("ckid", ckId);
                intent.putExtra("hpid", item.getId());
                intent.putExtra("msl", msl);
                // op_type is 2 when a warehouse id above 0 came with the intent, otherwise 1.
                intent.putExtra("op_type", ckId > 0 ? 2 : 1);
                intent.putExtra("documentType", documentType);
                intent.putExtra("yxq", item.getYxq());
                intent.setClass(ChoseHpWithGzActivity.this, ChoseBatchActivity.class);
                //跳转到批次界面
                startActivity(intent);

            }
        });

    }

    @OnClick({R.id.bt_save, R.id.sp_lb, R.id.fab, R.id.bt_hpbm, R.id.bt_addtime,
            R.id.delete_icon, R.id.bt_cart, R.id.layout_search, R.id.back, R.id.bt_mod_save})

    public void onClick(View view) {

        Intent intent = new Intent();

        // Save, back and modify-save only close the screen; each quantity was already cached when
        // it changed.
        switch (view.getId()) {
            case R.id.bt_save:
            case R.id.back:
                finish();
                break;
            case R.id.fab:
                // Opens the scanner; the code comes back through `launcherScan` under the extra
                // "tm".
                intent.setClass(ChoseHpWithGzActivity.this, CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ADD_CHOSE);
                intent.putExtra("documentType", documentType);
                intent.putExtra("djid", djid);
                launcherScan.launch(intent);

                break;
            case R.id.sp_lb://跳转到类别选择
                intent.setClass(ChoseHpWithGzActivity.this, ChoseHplbActivity.class);

                launcherLb.launch(intent);

                break;
            // The tag holds the column's last state: 0 inactive, 2 descending, 1 ascending. A null
            // or non-numeric tag is treated as 0, so the first tap sorts descending.
            case R.id.bt_hpbm://切换排序方式
                Object hpbmTag = btHpbm.getTag();
                try {
                    setBtn_Order(ORDER_HPBM, hpbmTag == null ? 0 : Integer.parseInt(hpbmTag.toString()));
                } catch (Exception e) {
                    setBtn_Order(ORDER_HPBM, 0);
                }

                break;
            case R.id.bt_addtime://切换排序方式
                Object addtimeTag = btAddtime.getTag();
                try {
                    setBtn_Order(ORDER_ADDTIME, addtimeTag == null ? 0 : Integer.parseInt(addtimeTag.toString()));
                } catch (Exception e) {
                    setBtn_Order(ORDER_ADDTIME, 0);
                }
                break;
            case R.id.delete_icon://清掉搜索内容
                // Clearing the query restores the placeholder search bar and reloads page 1. The
                // category and stock filters are kept.
                editSearch.setText("");
                deleteIcon.setVisibility(View.GONE);
                layoutSearchEdit.setVisibility(View.GONE);
                layoutSearchImg.setVisibility(View.VISIBLE);

                initData();
                break;
            case R.id.bt_cart://跳转购物车

                // The cart screen gets the document, warehouse, source and type; rows are redrawn
                // when it returns.
                intent.setClass(ChoseHpWithGzActivity.this, ChosedHpListActivity.class);
                intent.putExtra("djid", djid);
                intent.putExtra("ckid", ckId);
                intent.putExtra("source", source);
                intent.putExtra("documentType", documentType);
                launcherCart.launch(intent);

                break;
            case R.id.layout_search://跳转到搜索
                intent.setClass(getApplicationContext(), SearchNewActivity.class);

                launcherSearch.launch(intent);
                break;
            case R.id.bt_mod_save://返回单据
                finish();
                break;


        }

    }

    /**
     * Resets every search filter before a scan. `isCkkc` is rewritten from the checkbox instead of
     * cleared, so the stock filter survives.
     */
    private void initSearchText() {
        editSearch.setText("");
        spLb.setText("");
        spLb.setTag(null);
        btSift.setTag(R.id.sccs, null);
        btSift.setTag(R.id.hpmc, null);
        btSift.setTag(R.id.ggxh, null);
        btSift.setTag(R.id.hpbm, null);
        btSift.setTag(R.id.hptm, null);
        btSift.setTag(R.id.isCkkc, ckOnlystock.isChecked() ? 1 : 0);//与只看有库存勾选保持一致

    }

    /**
     * 设置排序按钮的样式和请求方式
     *
     * @param orderType
     */
    private void setBtn_Order(int orderType, int type) {
        switch (orderType) {
            case ORDER_ADDTIME://添加时间排序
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
                sorttype = ORDER_ADDTIME;
                // Each direction branch ends in `initData`, so every sort change reloads from page
                // 1 with the new `sorttype` and `dirction`.
                if (type == 0 || type == 1) {
                    btAddtime.setTag(2);
                    imgArrowAddtimeUp.setVisibility(View.GONE);
                    imgArrowAddtime.setVisibility(View.VISIBLE);
                    imgArrowAddtimeUp.setImageResource(R.mipmap.icon_arrow_up_order);
                    imgArrowAddtime.setImageResource(R.mipmap.icon_arrow_themecolor_order);
                    dirction = 2;
                    initData();

                } else {
                    btAddtime.setTag(1);
                    imgArrowAddtimeUp.setVisibility(View.VISIBLE);
                    imgArrowAddtime.setVisibility(View.GONE);
                    imgArrowAddtimeUp.setImageResource(R.mipmap.icon_arrow_up_themecolor_order);
                    imgArrowAddtime.setImageResource(R.mipmap.icon_arrow_order);
                    dirction = 1;
                    initData();

                }
                break;

            case ORDER_HPBM://货品编码排序
                tvHpbm.setTextColor(getResources().getColor(R.color.colorPrimary));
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
                sorttype = ORDER_HPBM;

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

    /**
     * 重设置购物车
     */
    private void setCartLayout() {
        // The badge shows the number of rows `Gt_Moved_Cache` returns for this document; a null or
        // empty result shows 0.
        List<Map<String, Object>> movedList = dm.Gt_Moved_Cache(djid, str_moved);
        if (movedList != null && movedList.size() > 0) {
            mQBadgeView.bindTarget(btCart).setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(0, 0, true)
                    .setBadgeNumber(movedList.size());
        } else {
            mQBadgeView.bindTarget(btCart).setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(0, 0, true)
                    .setBadgeNumber(0);
        }
    }

    /**
     * Puts text into the search bar and swaps the placeholder layout for the editable one with its
     * clear icon; the loaders read the text back from `editSearch`.
     */
    private void setSeacherTextView(String tm) {

        editSearch.setText(tm);
        deleteIcon.setVisibility(View.VISIBLE);
        layoutSearchEdit.setVisibility(View.VISIBLE);
        layoutSearchImg.setVisibility(View.GONE);

    }

}
