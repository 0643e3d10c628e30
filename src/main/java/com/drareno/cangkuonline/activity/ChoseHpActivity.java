/*
 * Lets the user pick goods for the document identified by djid and records each pick as a line in
 * a local cache keyed by that document. loadData fetches a paged goods list from the server, using
 * the sort state, the search text, the category, the filter tags on btSift and the only-with-stock
 * checkbox, and ChoseHpAdapter shows the rows. A tap on a row or on its plus, minus, location or
 * batch views either changes the cached quantity in place or opens the entry dialog that
 * showNumDialog picks by documentType, and most saves then refresh the cart badge through
 * setCartLayout. Barcodes come from the camera scan screen or from hardware-scanner broadcasts.
 * Those broadcasts are registered in onResume and unregistered in onPause, and each barcode
 * replaces the search text and reloads the list.
 */
package com.drareno.cangkuonline.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.dialog.AddDiaoboDialog;
import com.drareno.cangkuonline.dialog.AddOrderDialog;
import com.drareno.cangkuonline.dialog.AddOrderLyDialog;
import com.drareno.cangkuonline.dialog.AddPandianDialog;
import com.drareno.cangkuonline.dialog.AddRequirementPurchaseDialog;
import com.drareno.cangkuonline.dialog.AddRukuChukuDialog;
import com.drareno.cangkuonline.dialog.AddhpManualDialog;
import com.drareno.cangkuonline.dialog.BoxWholeStorageDialog;
import com.drareno.cangkuonline.dialog.ChosedBatchListDialog;
import com.drareno.cangkuonline.dialog.ChosedKwListDialog;
import com.drareno.cangkuonline.dialog.OnAddedListener;
import com.drareno.cangkuonline.dialog.OnClickBatchListener;
import com.drareno.cangkuonline.dialog.OnClickProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveDiaoboListener;
import com.drareno.cangkuonline.dialog.OnSavePandianListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceAndKwListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceAndProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceNoTaxAndProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithoutPriceAndProjectListener;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDw;
import com.drareno.cangkuonline.helper.CodeHelper;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.scanhelper.KeyReceiver;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.utils.SoundUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.OkhttpManager.Param;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * 选择货品
 */
public class ChoseHpActivity extends BaseActivity implements BoxWholeStorageDialog.BoxWholeStorageOrderAccessor {
    @BindView(R.id.back)
    TextView back;
    /**
     * Cart button that carries the QBadgeView count of cached lines; init hides it in isMod mode,
     * and setCartLayout then leaves the badge untouched.
     */
    @BindView(R.id.bt_cart)
    TextView btCart;
    @BindView(R.id.bt_add_hp)
    ImageButton btAddHp;
    /**
     * layoutSearchImg and layoutSearchEdit are shown one at a time. setSeacherTextView switches to
     * the edit layout showing the query, and clearSearchTextView switches back to the image
     * layout.
     */
    @BindView(R.id.layout_search_img)
    LinearLayout layoutSearchImg;
    @BindView(R.id.delete_icon)
    ImageView deleteIcon;
    /**
     * Its text is the query that loadData sends. Its tag is reused to hold the isUsingKwsQuery
     * flag from the last successful load, and when that flag is true showNumDialog passes the text
     * to the in/out dialog as a preset location.
     */
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.layout_search_edit)
    LinearLayout layoutSearchEdit;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    /**
     * Category picker. Its text is the category name and its tag the index returned by
     * ChoseHplbActivity; loadData reads it through DocumentHelper.getIdFromTextView and sends it
     * as LBIndex.
     */
    @BindView(R.id.sp_lb)
    TextView spLb;
    /**
     * Its keyed tags (sccs, hpmc, ggxh, hpbm, hptm, isCkkc) hold the whole filter state for
     * loadData. They are written by the filter screen result, by the stock checkbox listener, by
     * init for document type 2 and by initSearchText.
     */
    @BindView(R.id.bt_sift)
    LinearLayout btSift;
    /**
     * btAddtime and btHpbm keep their sort state as a plain integer tag: 0 inactive, 1 descending
     * now, 2 ascending now. onViewClicked reads the tag and passes it to setBtn_Order.
     */
    @BindView(R.id.bt_addtime)
    LinearLayout btAddtime;
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;
    @BindView(R.id.img_arrow_addtime)
    ImageView imgArrowAddtime;
    @BindView(R.id.img_arrow_addtime_up)
    ImageView imgArrowAddtimeUp;
    @BindView(R.id.bt_hpbm)
    LinearLayout btHpbm;
    @BindView(R.id.tv_hpbm)
    TextView tvHpbm;
    @BindView(R.id.img_arrow_hpbm)
    ImageView imgArrowHpbm;
    @BindView(R.id.img_arrow_hpbm_up)
    ImageView imgArrowHpbmUp;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * Only-with-stock checkbox. Its state is mirrored into btSift's isCkkc tag, which is what
     * loadData actually sends.
     */
    @BindView(R.id.ck_onlystock)
    CheckBox ckOnlystock;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Pull-to-refresh and load-more container. Every loadData path ends its refresh or load-more
     * state, passing false on failure.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Floating button that opens the camera scan screen for result REQUEST_SCAN.
     */
    @BindView(R.id.fab)
    MyFloatActionButton fab;
    /**
     * In isMod mode layoutModSave replaces layoutBottom, so the only exit from the bottom bar is
     * bt_mod_save, which just finishes.
     */
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_mod_save)
    LinearLayout layoutModSave;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_mod_save)
    Button btModSave;//保存
    /**
     * Manual-add entry. It is visible only when the intent flag and the stored
     * requirement-purchase amount setting are both on.
     */
    @BindView(R.id.bt_add_manual)
    Button btAddManual;
    /**
     * Created in initRecleView with djid and documentType. Its rows are rebound with
     * notifyDataSetChanged after each cache change so they can show the cached state.
     */
    private ChoseHpAdapter mHpListAdapter;

    /**
     * Warehouse id from the intent; -1 means none, and loadData sends ckid only when the value is
     * above -1.
     */
    private int ckId = -1;//仓库
    private String ckName = "";//仓库Name
    /**
     * Sort direction sent to the server as "dirction"; setBtn_Order sets it to 2 for ascending and
     * 1 for descending.
     */
    private int dirction = 2;//排序方向
    /**
     * Sort key sent as "sorttype"; setBtn_Order stores ORDER_ADDTIME (1) or ORDER_HPBM (2) here.
     */
    private int sorttype = 1;//排序 1时间2货号
    /**
     * Controls nearly every branch in the file: which dialog showNumDialog opens, which cache save
     * the plus and minus buttons use, and which extra request params loadData adds. Besides the
     * listed values the code also handles 12, marked 请购单 in its branches.
     */
    private int documentType = 1;//1入库2出库3盘点4调拨5销售订单6采购订单7领用
    /**
     * Key of the cached document. Every DocumentHelper save or read and every dm call passes it,
     * so rows picked here land in that document's cache.
     */
    private String djid = "";    //订单号
    private String typeStr = "";    //出入库单据类型
    private String depindex = "";
    private String dwName = "";    //单位名称
    private int projectId; //项目 id
    private String projectName = ""; //项目 名称
    /**
     * Initial search text from the intent. It is only copied into editSearch, and loadData reads
     * the query from the view, not from this field.
     */
    private String hpbmStr = "";//货品编码key
    /**
     * Quantity parsed from the last camera scan. It is passed to showNumDialog only when a scan
     * load returns exactly one row.
     */
    private String numScanStr = "";//扫描数量记录
    private String batchCodeScanStr = "";//扫描批次号
    private String res1Str = "";
    /**
     * Attribute-edit mode from the intent. It swaps the bottom bar, hides the cart button and
     * makes setCartLayout return early; the plus and minus guards also pass it on to
     * showNumDialog.
     */
    private boolean isMod = false;//属性修改模式
    private boolean isShowManualAdd = false;//是否显示手工添加入口

    private EmptyView emptyView;

    private QBadgeView mQBadgeView;

    /**
     * Columns requested from Gt_Moved_Cache in setCartLayout; only the size of the returned list
     * is used, as the badge number.
     */
    private String[] movedFields = new String[]{"hpid", "mid", "msl", "dj", "zj", "btkc", "atkc", "dataJson"};
    /**
     * Created during field initialization with this activity as context. It reads cached lines for
     * the badge and deletes a line when the minus button goes past the allowed minimum.
     */
    private DataBaseMethod dm = new DataBaseMethod(this);
    /**
     * keyReceiver and scanThread are recreated on every onResume by initScan and torn down in
     * onPause.
     */
    private KeyReceiver keyReceiver;
    private ScanThread scanThread;

    //requestCode
    private static final int REQUEST_CART = 1;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, and all of them
     * except REQUEST_DW act only when resultCode is 1.
     */
    private static final int REQUEST_LB = 2;
    private static final int REQUEST_SEARCH = 3;
    private static final int REQUEST_FILTER = 4;
    private static final int REQUEST_SCAN = 5;
    /**
     * REQUEST_DW is handled here by reposting the chosen name and id as an ObjectDw event on
     * EventBus; it is public, as is REQUEST_JLDW.
     */
    public static final int REQUEST_DW = 10;
    public static final int REQUEST_JLDW = 11;

    /**
     * These two values are also stored straight into sorttype, so they double as the server's sort
     * codes.
     */
    private static final int ORDER_ADDTIME = 1;
    private static final int ORDER_HPBM = 2;

    /**
     * Rows per page. A response with fewer rows than this marks the end of the list, and
     * getPageNum divides by it.
     */
    private static final int PAGESIZE = 10;
    /**
     * Receives barcode messages (what 1001) from ScanThread and forwards them to handleMessage.
     */
    MyHandler mHandler = new MyHandler(this);

    /**
     * Lets BoxWholeStorageDialog read the document that box contents go into. It returns djid as
     * taken from the launch intent, which is null if that extra was absent.
     */
    @Override
    public String getBoxWholeStorageDocumentId() {
        return djid;
    }

    /**
     * The order matters. ButterKnife.bind must run before any bound view is used, init must read
     * the intent before initRecleView builds the adapter with djid and documentType, and the
     * checkbox listener is attached after init so that init's setChecked does not start a load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_hp);
        ButterKnife.bind(this);

        // Without the goods add/edit right the add-goods entry is hidden; its click handler still
        // exists but cannot be reached.
        if (!RightsHelper.isHaveRight(RightsHelper.hp_addedit)) {
            btAddHp.setVisibility(View.GONE);
        }

        init();
        initRecleView();

        // Fires only on a real state change. It writes 1 or 0 into the isCkkc tag to match the
        // box, marks the checked state with bold 16sp text, and restarts the list from page 1 so
        // the stock filter takes effect.
        ckOnlystock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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

        // setBtn_Order overwrites both tags at once. Because it is called with 0, the first list
        // is sorted by add time with dirction 2, and hpbm is marked inactive.
        btAddtime.setTag(2);
        btHpbm.setTag(0);

        // The loading indicator shown here is hidden by hideLoading in whichever loadData callback
        // answers first.
        showLoading();
        setBtn_Order(ORDER_ADDTIME, 0);
    }

    /**
     * Copies the launch extras into fields. Missing int extras fall back to -1 for ckId and
     * projectId and to 1 for documentType, while missing string extras arrive as null rather than
     * the fields' empty defaults.
     */
    private void init() {
        Intent intent = getIntent();
        djid = intent.getStringExtra("djid");

        // A non-empty hpbm extra is shown as the search text, so the first load from setBtn_Order
        // already filters by it through hpcompplex.
        hpbmStr = intent.getStringExtra("hpbm");
        if (!TextUtils.isEmpty(hpbmStr)) {
            setSeacherTextView(hpbmStr);
        }


        isShowManualAdd = intent.getBooleanExtra("isShowManualAdd", false);

        ckId = intent.getIntExtra("ckId", -1);
        ckName = intent.getStringExtra("ckName");
        dwName = intent.getStringExtra("dwName");
        documentType = intent.getIntExtra("documentType", 1);

        typeStr = intent.getStringExtra("type");
        res1Str = intent.getStringExtra("res1");
        depindex = intent.getStringExtra("depindex");
        projectId = intent.getIntExtra("projectId", -1);
        projectName = intent.getStringExtra("projectName");

        // In isMod mode the page acts as an attribute editor: no cart entry, and the save bar only
        // finishes.
        isMod = intent.getBooleanExtra("isMod", false);
        //是否是mod修改属性模式
        if (isMod) {
            layoutModSave.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.GONE);
            btCart.setVisibility(View.GONE);
        } else {
            layoutModSave.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            btCart.setVisibility(View.VISIBLE);
        }

        // Both the isShowManualAdd extra and the stored IsShowJe_RequirementPurchase setting must
        // be true for the manual-add button to show.
        btAddManual.setVisibility((isShowManualAdd && ConfigUtils.getInstance().getDataBoolean(Constant.IsShowJe_RequirementPurchase, false)) ? View.VISIBLE : View.GONE);


        //设置购物车
        mQBadgeView = new QBadgeView(this);
        // The badge starts at 0 here; onResume soon replaces it with the real count of cached
        // lines.
        mQBadgeView.bindTarget(btCart).setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(0, 0, true).setBadgeNumber(0);

        // For document type 2 the stock filter starts on. The tag is set by hand because the
        // checkbox listener is not attached yet, so no load starts here.
        if (documentType == 2) {
            ckOnlystock.setChecked(true);
            btSift.setTag(R.id.isCkkc, 1);
        }
    }

    /**
     * 初始化RecleView
     */
    private void initRecleView() {
        // The empty view shows a loading state until a load finishes. loadData then swaps it for
        // the no-goods view or for a retry view with the error.
        emptyView = new EmptyView(this);
        emptyView.show(true);

        list.setLayoutManager(new LinearLayoutManager(this));
        mHpListAdapter = new ChoseHpAdapter(this, djid, documentType);
        mHpListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        mHpListAdapter.setEmptyView(emptyView);

        // Pull-to-refresh clears the list and loads page 1; load-more asks for the page that
        // getPageNum derives from the rows already shown.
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


        // Only these child ids reach onItemChildClick; any other view in a row falls through to
        // the item click handler.
        mHpListAdapter.addChildClickViewIds(R.id.bt_add, R.id.bt_reduce, R.id.layout_kw, R.id.layout_batch, R.id.bt_add_again);
        mHpListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // These row views double as state. A visible minus button means the goods are
                // already in the cache, and the quantity text is the base for the plus and minus
                // arithmetic.
                TextView mText = (TextView) adapter.getViewByPosition(position, R.id.ed_num);
                ImageButton mButton = (ImageButton) adapter.getViewByPosition(position, R.id.bt_reduce);
                LinearLayout layout_kw = (LinearLayout) adapter.getViewByPosition(position, R.id.layout_kw);
                LinearLayout layout_batch = (LinearLayout) adapter.getViewByPosition(position, R.id.layout_batch);
                HpListItem item = ((HpListItem) adapter.getItem(position));


                // Reads this goods' cached location list as JSON for the document. An empty value
                // leaves KwList as an empty list instead of parsing.
                String kwJson = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(ChoseHpActivity.this, djid, item.getId(), "kwList"), "");
                List<KwItem> KwList = new ArrayList<>();
                if (!TextUtils.isEmpty(kwJson)) {
                    Gson gson = new Gson();
                    KwList = gson.fromJson(kwJson, new TypeToken<List<KwItem>>() {
                    }.getType());
                }
                boolean isShowKw = false;
                // isShowKw is true only when more than one location is cached, for example two
                // locations with 3 and 2. With one or none, the plus and minus buttons may change
                // the quantity in place.
                if (KwList != null && !KwList.isEmpty() && KwList.size() > 1) {
                    isShowKw = true;
                }

                //批次号
                String batchCodeJson = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(ChoseHpActivity.this, djid, item.getId(), "batchList"), "");
                //已添加的批次号集合
                List<BatchItem> mEditBatchData = new ArrayList<>();
                if (!TextUtils.isEmpty(batchCodeJson)) {
                    Gson gson = new Gson();
                    mEditBatchData = gson.fromJson(batchCodeJson, new TypeToken<List<BatchItem>>() {
                    }.getType());
                }
                boolean isShowBatch = false;
                if (!TextUtils.isEmpty(batchCodeJson) && !mEditBatchData.isEmpty() && mEditBatchData.size() > 1) {
                    isShowBatch = true;
                }
                switch (view.getId()) {
                    case R.id.bt_add:
                        // The checks run in this order: batch needed, then location needed, then
                        // tax needed, then the first 盘点 tap, then a plain +1. Each of the first
                        // three only shows a tip and opens the full dialog. For example, for a
                        // type 2 document with batches enabled and no batch row shown, a tap opens
                        // the dialog and changes nothing.
                        if ((((documentType == 2 || documentType == 1 || documentType == 4 || documentType == 3) && item.isStartBatch() && RightsHelper.isBatchNo() && !layout_batch.isShown()) || isShowBatch)) {
                            // This debounce is per view id, so a fast second tap on the plus
                            // button cannot open two dialogs.
                            if (ButtonUtils.isFastDoubleClick(view.getId())) {
                                return;
                            }
                            tips(R.string.tip_chose_batch);
                            showNumDialog(item, "", isMod);
                            return;
                        } else if ((((documentType == 2 || documentType == 3) && !layout_kw.isShown() && RightsHelper.isKw())
                                || isShowKw)) {
                            if (ButtonUtils.isFastDoubleClick(view.getId())) {
                                return;
                            }
                            tips(R.string.tip_chose_kw);
                            showNumDialog(item, "", isMod);
                            return;
                        } else if (((documentType == 5 || documentType == 6 || documentType == 1 || documentType == 2) && !mButton.isShown() && RightsHelper.isTax())) {
                            if (ButtonUtils.isFastDoubleClick(view.getId())) {
                                return;
                            }
                            tips(R.string.tip_chose_tax);
                            showNumDialog(item, "", isMod);
                            return;
                        } else if (documentType == 3 && !mButton.isShown()) {
                            // For 盘点 the first tap on a row not yet added fills in the stock count
                            // kcsl (0 when null), formatted to the numeric precision from
                            // getNumPoint, instead of starting at 1.
                            mText.setText(DecimalsHelper.Transfloat(String.valueOf(item.getKcsl() == null ? (Object) 0 : item.getKcsl()), DecimalsHelper.getNumPoint(ChoseHpActivity.this)));
                        } else {
                            // Adds 1 to the shown number, reading an empty field as "0", so the
                            // first tap on a new row shows 1 and a row showing 2 goes to 3.
                            mText.setText(DecimalsHelper.subZeroAndDot(DecimalsHelper.plus(DataValueHelper.getDataValue(mText.getText().toString().trim(), "0"), "1")));
                        }
                        // Showing both views marks the row as added; later taps and the minus
                        // handler depend on this visibility.
                        mText.setVisibility(View.VISIBLE);
                        mButton.setVisibility(View.VISIBLE);
                        String num = mText.getText().toString().trim();
                        // The cache write depends on the document type. 盘点 stores the stock count
                        // beside the counted number, types 1, 2, 5 and 6 store value and total
                        // with optional tax, types 4 and 7 store only the quantity, and type 12
                        // stores value and total without tax.
                        if (documentType == 3) {//盘点添加盘点集合
                            DocumentHelper.saveDataPandianMoved(ChoseHpActivity.this, djid, String.valueOf(item.getId()), String.valueOf((item.getKcsl() == null ? (Object) 0 : item.getKcsl())), num, item);
                        } else if (documentType == 1 || documentType == 2 || documentType == 5 || documentType == 6) {//出入销
                            // je comes from getJeDj, and getJeZj(num, je) multiplies it by the
                            // quantity. For example, num 3 with je 2.5 gives 7.5 before Transfloat
                            // formats it with jePoint.
                            String je = getJeDj(item, num);//金额
                            String tax_dj = "";
                            String tax_je = "";
                            // With tax enabled the tax price stored earlier in the cache under
                            // "taxdj" is reused. When none is stored, tax_dj stays empty and
                            // getJeZj returns an empty tax total.
                            if (RightsHelper.isTax()) {//销、进添加税值
                                tax_dj = DocumentHelper.getValueFromDucomentDetails(ChoseHpActivity.this, djid, item.getId(), "taxdj");
                                tax_je = getJeZj(num, tax_dj);//金额
                            }
                            DocumentHelper.saveDataChuRuKuMovedByItemWithTax(ChoseHpActivity.this, djid, String.valueOf(item.getId()), num, je, getJeZj(num, je), tax_dj, tax_je, item);
                        } else if (documentType == 4 || documentType == 7) {//调拨、领用
                            DocumentHelper.saveDataDiaoboMoved(ChoseHpActivity.this, djid, String.valueOf(item.getId()), num, item);
                        } else if (documentType == 12) {//请购单 和普通的出库一样处理
                            // When a price is both shown and required, the tap only opens the
                            // dialog. The row is rebound from the cache first, and the break skips
                            // the setCartLayout below because nothing was saved.
                            if (ConfigUtils.getInstance().getDataBoolean(Constant.IsShowJe_RequirementPurchase, false) && ConfigUtils.getInstance().getDataBoolean(Constant.IsRequireJe_RequirementPurchase, false)) {
                                adapter.notifyDataSetChanged();
                                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                                    return;
                                }
                                tips(R.string.tip_edit_price);
                                showNumDialog(item, "", isMod);
                                break;
                            } else {
                                String je = getJeDj(item, num);//金额
                                DocumentHelper.saveDataChuRuKuMovedByItem(ChoseHpActivity.this, djid, String.valueOf(item.getId()),
                                        num, je, getJeZj(num, je), item);
                            }
                        }

                        setCartLayout();
                        break;
                    // Add-again always opens the dialog with disableEdit true, so a further line
                    // can be entered for goods already in the cache.
                    case R.id.bt_add_again:
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }
                        showNumDialog(item, "", true);
                        break;
                    case R.id.bt_reduce:
                        // The same guards as the plus button, except that the batch check leaves
                        // out type 3 and there is no tax check. A row that needs a batch or
                        // location choice is changed only through the dialog.
                        if ((((documentType == 2 || documentType == 1 || documentType == 4) && item.isStartBatch() && RightsHelper.isBatchNo() && !layout_batch.isShown()) || isShowBatch)) {
                            if (ButtonUtils.isFastDoubleClick(view.getId())) {
                                return;
                            }
                            tips(R.string.tip_chose_batch);
                            showNumDialog(item, "", isMod);
                            return;
                        } else if (((documentType == 2 || documentType == 3) && !layout_kw.isShown() && RightsHelper.isKw())
                                || isShowKw) {
                            if (ButtonUtils.isFastDoubleClick(view.getId())) {
                                return;
                            }
                            tips(R.string.tip_chose_kw);
                            showNumDialog(item, "", isMod);
                            return;
                        }
                        // Subtracts 1 from the shown number, reading an empty field as "0", so ""
                        // gives -1 and "2" gives 1.
                        num = DecimalsHelper.sub(DataValueHelper.getDataValue(mText.getText().toString().trim(), "0"), "1");
                        // 盘点 keeps a count of 0. "1" becomes "0" and is saved, while only a result
                        // below zero deletes the cached line and resets the row to not added.
                        if (documentType == 3) {//盘点允许数量为0
                            if (DecimalsHelper.compare(num, "0") < 0) {
                                mText.setVisibility(View.GONE);
                                mButton.setVisibility(View.GONE);
                                mText.setText("");
                                dm.Del_Moved_Cache(djid, String.valueOf(item.getId()));//删除
                            } else {
                                mText.setText(DecimalsHelper.subZeroAndDot(String.valueOf(num)));
                                num = mText.getText().toString().trim();
                                DocumentHelper.saveDataPandianMoved(ChoseHpActivity.this, djid, String.valueOf(item.getId()), String.valueOf((item.getKcsl() == null ? (Object) 0 : item.getKcsl())), num, item);
                            }
                        } else {//数量为0时删除
                            // For the other types a result of 0 or less deletes the line. For
                            // example, "1" becomes "0", so the goods leave the cache and the row
                            // hides its quantity.
                            if (DecimalsHelper.compare(num, "0") <= 0) {
                                mText.setVisibility(View.GONE);
                                mButton.setVisibility(View.GONE);
                                mText.setText("");
                                dm.Del_Moved_Cache(djid, String.valueOf(item.getId()));//删除
                            } else {
                                mText.setText(DecimalsHelper.subZeroAndDot(num));
                                num = mText.getText().toString().trim();
                                if (documentType == 1 || documentType == 2 || documentType == 5 || documentType == 6) {//出入销
                                    String je = getJeDj(item, num);//金额
                                    String tax_dj = "";
                                    String tax_je = "";
                                    if (RightsHelper.isTax()) {//销添加
                                        tax_dj = DocumentHelper.getValueFromDucomentDetails(ChoseHpActivity.this, djid, item.getId(), "taxdj");
                                        tax_je = getJeZj(num, tax_dj);//金额
                                    }
                                    DocumentHelper.saveDataChuRuKuMovedByItemWithTax(ChoseHpActivity.this, djid, String.valueOf(item.getId()), num, je, getJeZj(num, je), tax_dj, tax_je, item);
                                } else if (documentType == 4 || documentType == 7) {//调拨、领用
                                    DocumentHelper.saveDataDiaoboMoved(ChoseHpActivity.this, djid, String.valueOf(item.getId()), num, item);
                                } else if (documentType == 12) {// 请购单 和普通的出库一样处理
                                    String je = getJeDj(item, num);//金额
                                    DocumentHelper.saveDataChuRuKuMovedByItem(ChoseHpActivity.this, djid, String.valueOf(item.getId()),
                                            num, je, getJeZj(num, je), item);
                                }
                            }
                        }
                        setCartLayout();
                        break;
                    // The location list dialog opens only when more than one location is cached;
                    // otherwise the tap does nothing.
                    case R.id.layout_kw:
                        if (TextUtils.isEmpty(kwJson) || !isShowKw) {
                            return;
                        }
                        ChosedKwListDialog mChosedKwListDialog = new ChosedKwListDialog(ChoseHpActivity.this, KwList, R.style.ButtonDialogStyle);
                        dialogWindow(mChosedKwListDialog);
                        mChosedKwListDialog.show();
                        // Opens the automatic location chooser with the row's current quantity and
                        // the cached list. op_type is 1 for document type 1 and 2 for every other
                        // type.
                        mChosedKwListDialog.setOnModfiyListener(new ChosedKwListDialog.OnModfiyListener() {
                            @Override
                            public void OnModfiy() {
                                //自动选择
                                String mAddedData = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(ChoseHpActivity.this, djid, item.getId(), "kwList"), "");
                                Intent intent = new Intent();
                                intent.setClass(ChoseHpActivity.this, ChoseKwAutoActivity.class);
                                intent.putExtra("ckName", ckName);
                                intent.putExtra("ckid", ckId);
                                intent.putExtra("hpid", item.getId());
                                intent.putExtra("msl", mText.getText().toString());
                                intent.putExtra("addedData", mAddedData);
                                intent.putExtra("op_type", documentType != 1 ? 2 : 1);
                                intent.putExtra("documentType", documentType);
                                startActivity(intent);
                            }
                        });
                        // Rebuilds the line from the edited list. One location gives its name and
                        // quantity; several give a str_94 label built from the first name and the
                        // count, and a quantity summed with DecimalsHelper.plus starting from an
                        // empty string.
                        mChosedKwListDialog.setOnUpdateKwListener(new ChosedKwListDialog.OnUpdateKwListener() {
                            @Override
                            public void OnUpdateKw(List<KwItem> list) {
                                if (list == null || list.isEmpty()) {
                                    return;
                                }
                                String kws = "";
                                String total = "";
                                if (!list.isEmpty()) {
                                    if (list.size() == 1) {
                                        kws = list.get(0).getName();
                                        total = String.valueOf(list.get(0).getNum());
                                    } else {
                                        kws = getString(R.string.str_94, list.get(0).getName(), list.size());
                                        for (KwItem selectSnName : list
                                        ) {
                                            total = DecimalsHelper.plus(total, String.valueOf(selectSnName.getNum()));
                                        }
                                    }
                                }

                                // Value, total and tax are recomputed from the new summed
                                // quantity, so they follow the edited locations rather than the
                                // number shown before.
                                String je = getJeDj(item, total);//金额
                                String tax_dj = "";
                                String tax_je = "";
                                if (RightsHelper.isTax()) {//添加
                                    tax_dj = DocumentHelper.getValueFromDucomentDetails(ChoseHpActivity.this, djid, item.getId(), "taxdj");
                                    tax_je = getJeZj(total, tax_dj);//金额
                                }
                                DocumentHelper.saveDataChuRuKuMovedByItemWithTaxWithKw(ChoseHpActivity.this, djid, String.valueOf(item.getId()), total, je, getJeZj(total, je), tax_dj, tax_je, item, kws, list);

                                // Rebinds every row so this row shows the new quantity and
                                // location label read back from the cache.
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    // The batch list dialog opens only when at least two batches are cached for
                    // this goods.
                    case R.id.layout_batch:
                        if (TextUtils.isEmpty(batchCodeJson) || !isShowBatch) {
                            return;
                        }
                        ChosedBatchListDialog mChosedBatchListDialog = new ChosedBatchListDialog(ChoseHpActivity.this, mEditBatchData, R.style.ButtonDialogStyle);
                        dialogWindow(mChosedBatchListDialog);
                        mChosedBatchListDialog.show();
                        mChosedBatchListDialog.setOnModfiyListener(new ChosedBatchListDialog.OnModfiyListener() {
                            @Override
                            public void OnModfiy() {
                                //自动选择
                                String mAddedData = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(ChoseHpActivity.this, djid, item.getId(), "batchList"), "");
                                Intent intent = new Intent();
                                intent.setClass(ChoseHpActivity.this, ChoseBatchAutoActivity.class);
                                intent.putExtra("ckName", ckName);
                                intent.putExtra("ckid", ckId);
                                intent.putExtra("hpid", item.getId());
                                intent.putExtra("msl", mText.getText().toString());
                                intent.putExtra("addedData", mAddedData);
                                intent.putExtra("op_type", documentType != 1 ? 2 : 1);
                                intent.putExtra("documentType", documentType);
                                startActivity(intent);
                            }
                        });
                        // Same rebuild as for locations. One batch gives its code and quantity;
                        // several give a str_93 label from the first code and the count, plus the
                        // summed quantity, and the line is saved with the batch list.
                        mChosedBatchListDialog.setOnUpdateKwListener(new ChosedBatchListDialog.OnUpdateBatchListener() {
                            @Override
                            public void OnUpdateKw(List<BatchItem> list) {
                                if (list == null || list.isEmpty()) {
                                    return;
                                }
                                String batchs = "";
                                String total = "";
                                if (!list.isEmpty()) {
                                    if (list.size() == 1) {
                                        batchs = list.get(0).getBatchCode();
                                        total = String.valueOf(list.get(0).getNum());
                                    } else {
                                        batchs = getString(R.string.str_93, list.get(0).getBatchCode(), list.size());
                                        for (BatchItem selectSnName : list
                                        ) {
                                            total = DecimalsHelper.plus(total, String.valueOf(selectSnName.getNum()));
                                        }
                                    }
                                }

                                String je = getJeDj(item, total);//金额
                                String tax_dj = "";
                                String tax_je = "";
                                if (RightsHelper.isTax()) {//添加
                                    tax_dj = DocumentHelper.getValueFromDucomentDetails(ChoseHpActivity.this, djid, item.getId(), "taxdj");
                                    tax_je = getJeZj(total, tax_dj);//金额
                                }
                                DocumentHelper.saveDataChuRuKuMovedByItemWithTaxWithBatch(ChoseHpActivity.this, djid, String.valueOf(item.getId()), total, je, getJeZj(total, je), tax_dj, tax_je, item, batchs, list);

                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                }
            }
        });

        // A row tap is debounced, then branches on the add rules. When multi-add by batch applies
        // or repeat addition is allowed, goods already in the cache open the per-goods line list
        // and new goods open the dialog with disableEdit true. Otherwise the dialog opens with
        // disableEdit false.
        mHpListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                HpListItem item = (HpListItem) adapter.getItem(position);
                if ((RightsHelper.isMultiAdd(item.isStartBatch()) && RightsHelper.isOrderByBatch(documentType)) || RightsHelper.isRepeatAddition()) {
                    // A non-empty cached quantity for this goods means it has already been added
                    // to the document.
                    if (!TextUtils.isEmpty(DocumentHelper.getNumFromDucomentDetails(mContext, djid, item.getId()))) {//已添加，去下级的展示列表
                        Intent intent = new Intent();
                        intent.setClass(ChoseHpActivity.this, ChosedHpListByOneActivity.class);
                        intent.putExtra("djid", djid);
                        intent.putExtra("hpid", item.getId());
                        intent.putExtra("projectId", projectId);
                        intent.putExtra("projectName", projectName);
                        intent.putExtra("documentType", documentType);
                        intent.putExtra("ckid", ckId);
                        intent.putExtra("ckName", ckName);
                        intent.putExtra("dwName", dwName);
                        intent.putExtra("depindex", depindex);
                        intent.putExtra("type", typeStr);
                        // REQUEST_CART results only rebind the rows, so edits made on that screen
                        // show up here.
                        startActivityForResult(intent, REQUEST_CART);
                    } else {
                        showNumDialog(item, "", true);
                    }
                } else {
                    showNumDialog(item, "", false);
                }
            }
        });
        list.setAdapter(mHpListAdapter);

    }

    /**
     * @param item 货品
     * @param num  扫描到的 数量
     */
    private void showNumDialog(HpListItem item, String num, boolean disableEdit) {
        if (documentType == 1 || documentType == 2) {//出入库
            AddRukuChukuDialog mDialog = new AddRukuChukuDialog(ChoseHpActivity.this, item, ckId, djid, documentType, projectId, projectName, R.style.ButtonDialogStyle, disableEdit);
            dialogWindow(mDialog);
            mDialog.show();
            // The preset is applied after show(), once the dialog's views exist.
            if (!num.equals("") && !num.equals("0")) {
                mDialog.setNum(num);
            }
            // When the last load reported a location-based query, the search text is passed on as
            // the preset location.
            if (DataValueHelper.getDataValueBoolean(editSearch.getTag(), false)) {
                mDialog.setKw(editSearch.getText().toString().trim());
            }
            // With the stored IsckLimit setting on, the dialog gets the same warehouse, unit, type
            // and department values that loadData sends as limits.
            if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {
                mDialog.setParamLimit(ckId, dwName, typeStr, depindex);
            }
            // Opens the cart list in isMod mode filtered to the given search text, for goods that
            // the dialog reports as already added.
            mDialog.setOnAddedListener(new OnAddedListener() {
                @Override
                public void OnAdded(String searchhp) {
                    Intent intent = new Intent();
                    intent.setClass(ChoseHpActivity.this, ChosedHpListActivity.class);
                    intent.putExtra("isMod", true);
                    intent.putExtra("search", searchhp);
                    intent.putExtra("djid", djid);
                    intent.putExtra("ckid", ckId);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("documentType", documentType);
                    startActivityForResult(intent, REQUEST_CART);
                }
            });

            mDialog.setOnSaveWithPriceAndKwListener(new OnSaveWithPriceAndKwListener() {
                @Override
                public void OnSave(String num, String dj, String zj, String bz, boolean isMultiSnKw, String sn, String snid, String kwID, String kw, String mAddedKwListStr, String itemFeild, String tax, String tax_je, String product_date, String validity_period, String batchcode, String expiration_date, String batch_id, String batchs, int op_type, List<KwItem> mAddedKwListData, String mAddedBatchListStr, List<BatchItem> mAddedBatchListData) {
                    //启用库位且未选库位时默认未上架
                    String kws = RightsHelper.isKw() && TextUtils.isEmpty(kw) ? "未上架" : kw;

                    DocumentHelper.saveDataChuRuKuMoved(ChoseHpActivity.this, djid, String.valueOf(item.getId()), num, dj,
                            zj, bz, isMultiSnKw, sn, snid, kwID, kws, mAddedKwListStr, itemFeild, tax, tax_je, product_date, validity_period, batchcode, expiration_date, batch_id, batchs, op_type, item, mAddedKwListData, mAddedBatchListStr, mAddedBatchListData);

                    setCartLayout();
                    mHpListAdapter.notifyDataSetChanged();
                }
            });
            // Chooses the manual location screen when the dialog was opened with disableEdit or
            // when repeat addition is on, and the automatic chooser otherwise. The dialog's
            // current list and the goods as JSON are passed along.
            mDialog.setOnClickKwListener(new AddRukuChukuDialog.OnClickKwListener() {
                @Override
                public void OnClickKw(String num) {
                    Intent intent = new Intent();
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckId);
                    intent.putExtra("hpid", item.getId());
                    intent.putExtra("op_type", documentType != 1 ? 2 : 1);
                    intent.putExtra("documentType", documentType);
                    intent.putExtra("msl", num);
                    intent.putExtra("addedData", mDialog.getAddedKwListStr());
                    intent.putExtra("item", new Gson().toJson(item));

                    if (disableEdit || RightsHelper.isRepeatAddition()) {
                        intent.setClass(ChoseHpActivity.this, ChoseKwActivity.class);
                    } else {
                        intent.setClass(ChoseHpActivity.this, ChoseKwAutoActivity.class);
                    }
                    startActivity(intent);
                }
            });
            // Opens the batch chooser with the entered quantity, the dialog's current batch list
            // and the goods' yxq. op_type is 1 only for document type 1.
            mDialog.setOnClickBatchListener(new OnClickBatchListener() {
                @Override
                public void OnClickBatch(String num) {
                    Intent intent = new Intent();
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckId);
                    intent.putExtra("hpid", item.getId());
                    intent.putExtra("msl", num);
                    intent.putExtra("addedData", mDialog.getAddedBatchListStr());
                    intent.putExtra("op_type", documentType != 1 ? 2 : 1);
                    intent.putExtra("documentType", documentType);
                    intent.putExtra("yxq", item.getYxq());
                    intent.setClass(ChoseHpActivity.this, ChoseBatchActivity.class);
                    startActivity(intent);
                }
            });
            // Opens the camera scan screen in location mode for this goods and warehouse.
            mDialog.setOnScanKwListener(new AddRukuChukuDialog.OnScanKwListener() {
                @Override
                public void OnScanKw() {
                    Intent intent = new Intent();
                    intent.setClass(ChoseHpActivity.this, CustomScanNewActivity.class);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("hpid", item.getId());
                    intent.putExtra("ckid", ckId);
                    intent.putExtra("documentType", documentType);
                    intent.putExtra("from", CustomScanNewActivity.SCAN_KW);
                    startActivity(intent);
                }
            });
            mDialog.setOnScanBatchListener(new AddRukuChukuDialog.OnScanBatachListener() {
                @Override
                public void OnScanKw() {
                }
            });
            // For document type 2 the project chooser also gets the goods and warehouse ids; the
            // other types open it without them.
            mDialog.setOnClickProjectListener(new OnClickProjectListener() {
                @Override
                public void OnClickProject() {
                    Intent intent = new Intent();
                    intent.setClass(ChoseHpActivity.this, ChoseProjectActivity.class);
                    if (documentType == 2) {
                        intent.putExtra("hpid", item.getId());
                        intent.putExtra("ckid", ckId);
                    }
                    startActivity(intent);
                }
            });
        } else if (documentType == 3) {//盘点
            // 盘点 dialog. Its save passes the stock count and counted number separately, and its
            // location and batch pickers always use op_type 2.
            AddPandianDialog mDialog = new AddPandianDialog(ChoseHpActivity.this, item, djid, disableEdit, R.style.ButtonDialogStyle);
            dialogWindow(mDialog);
            mDialog.show();
            if (!num.equals("") && !num.equals("0")) {
                mDialog.setNum(num);
            }
            mDialog.setOnSavePandianListener(new OnSavePandianListener() {
                @Override
                public void OnSave(String kcsl, String num, String bz, String mAddedKwListStr, String itemFiled) {
                    DocumentHelper.saveDataPandianMoved(ChoseHpActivity.this, djid, String.valueOf(item.getId()), kcsl, num, itemFiled, bz, mAddedKwListStr, item);
                    setCartLayout();
                    mHpListAdapter.notifyDataSetChanged();
                }
            });
            mDialog.setOnAddedListener(new OnAddedListener() {
                @Override
                public void OnAdded(String search) {
                    Intent intent = new Intent();
                    intent.setClass(ChoseHpActivity.this, ChosedHpListActivity.class);
                    intent.putExtra("djid", djid);
                    intent.putExtra("ckid", ckId);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("documentType", documentType);
                    startActivityForResult(intent, REQUEST_CART);
                }
            });
            mDialog.setOnClickKwListener(new AddPandianDialog.OnClickKwListener() {
                @Override
                public void OnClickKw() {
                    Intent intent = new Intent();
                    intent.setClass(ChoseHpActivity.this, ChoseKwActivity.class);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckId);
                    intent.putExtra("hpid", item.getId());
                    intent.putExtra("op_type", 2);
                    startActivity(intent);

                }
            });
            mDialog.setOnScanKwListener(new AddPandianDialog.OnScanKwListener() {

                @Override
                public void OnScanKw() {
                    Intent intent = new Intent();
                    intent.setClass(ChoseHpActivity.this, CustomScanNewActivity.class);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("hpid", item.getId());
                    intent.putExtra("ckid", ckId);
                    intent.putExtra("documentType", documentType);
                    intent.putExtra("from", CustomScanNewActivity.SCAN_KW);
                    startActivity(intent);
                }
            });
            mDialog.setOnClickBatchListener(new OnClickBatchListener() {
                @Override
                public void OnClickBatch(String num) {
                    Intent intent = new Intent();
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckId);
                    intent.putExtra("hpid", item.getId());
                    intent.putExtra("op_type", 2);
                    intent.putExtra("documentType", documentType);
                    intent.putExtra("yxq", item.getYxq());
                    intent.setClass(ChoseHpActivity.this, ChoseBatchActivity.class);
                    startActivity(intent);
                }
            });
        } else if (documentType == 4) {//调拨
            // Transfer dialog. Its save carries the out and in warehouses and locations, so this
            // branch does not pass ckId to the dialog.
            AddDiaoboDialog mDialog = new AddDiaoboDialog(ChoseHpActivity.this, item, djid, R.style.ButtonDialogStyle);
            dialogWindow(mDialog);
            mDialog.show();
            if (!num.equals("") && !num.equals("0")) {
                mDialog.setNum(num);
            }
            mDialog.setOnSaveDiaoboListener(new OnSaveDiaoboListener() {
                @Override
                public void OnSave(String sl, String bz, String outckId, String inckId, String intckName, String outkwId, String inkwId, String outcklist, String mAddedKwListStr, String itemFiled, String sn, List<BatchItem> mAddedBatchListData) {
                    DocumentHelper.saveDataDiaoboMoved(ChoseHpActivity.this, djid, String.valueOf(item.getId()), sl, bz, outckId, inckId, intckName, outkwId, inkwId, outcklist, mAddedKwListStr, itemFiled, item, sn, mAddedBatchListData);

                    setCartLayout();
                    mHpListAdapter.notifyDataSetChanged();
                }
            });
            mDialog.setOnClickBatchListener(new OnClickBatchListener() {
                @Override
                public void OnClickBatch(String num) {
                    Intent intent = new Intent();
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckId);
                    intent.putExtra("hpid", item.getId());
                    intent.putExtra("msl", num);
                    intent.putExtra("addedData", mDialog.getAddedBatchListStr());
                    intent.putExtra("op_type", 2);
                    intent.putExtra("documentType", documentType);
                    intent.putExtra("yxq", item.getYxq());
                    intent.setClass(ChoseHpActivity.this, ChoseBatchActivity.class);
                    startActivity(intent);
                }
            });
            mDialog.setOnAddedListener(new OnAddedListener() {
                @Override
                public void OnAdded(String search) {
                    Intent intent = new Intent();
                    intent.setClass(ChoseHpActivity.this, ChosedHpListActivity.class);
                    intent.putExtra("djid", djid);
                    intent.putExtra("ckid", ckId);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("documentType", documentType);
                    startActivityForResult(intent, REQUEST_CART);
                }
            });
        } else if (documentType == 5 || documentType == 6) {//销售订单、采购订单
            // Sales and purchase order dialog. It receives the document type so it can tell the
            // two apart, plus the project and the disableEdit flag.
            AddOrderDialog mDialog = new AddOrderDialog(ChoseHpActivity.this, item, djid, documentType, projectId, projectName, disableEdit, R.style.ButtonDialogStyle);
            dialogWindow(mDialog);
            mDialog.show();
            if (!num.equals("") && !num.equals("0")) {
                mDialog.setNum(num);
            }
            if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {
                mDialog.setParamLimit(ckId, dwName, depindex);
            }

            mDialog.setOnSaveListener(new OnSaveWithPriceAndProjectListener() {
                @Override
                public void OnSave(String sl, String dj, String bz, boolean syMove, String mAddedKwListStr, String itemFiled, String product_date, String validity_period, String batchcode, String expiration_date, String tax, String tax_je, String sn, String kw_id, String kws, String batch_id, String batchs, int projectId1) {
                    DocumentHelper.saveDataMoved(ChoseHpActivity.this, djid, String.valueOf(item.getId()),
                            sl, dj, bz, syMove, mAddedKwListStr, itemFiled, product_date, validity_period, batchcode, expiration_date, tax, tax_je, sn, kw_id, kws, batch_id, batchs, projectId1, item);
                    setCartLayout();
                    mHpListAdapter.notifyDataSetChanged();
                }
            });
            mDialog.setOnAddedListener(new OnAddedListener() {
                @Override
                public void OnAdded(String search) {
                    Intent intent = new Intent();
                    intent.setClass(ChoseHpActivity.this, ChosedHpListActivity.class);
                    intent.putExtra("djid", djid);
                    intent.putExtra("ckid", ckId);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("documentType", documentType);
                    startActivityForResult(intent, REQUEST_CART);
                }
            });
            mDialog.setOnClickProjectListener(new OnClickProjectListener() {
                @Override
                public void OnClickProject() {
                    Intent intent = new Intent();
                    intent.setClass(ChoseHpActivity.this, ChoseProjectActivity.class);
                    startActivity(intent);
                }
            });
        } else if (documentType == 7) {//领用单
            // Requisition dialog. Its save listener has no price fields, and it has no disableEdit
            // argument.
            AddOrderLyDialog mDialog = new AddOrderLyDialog(ChoseHpActivity.this, item, djid, projectId, projectName, R.style.ButtonDialogStyle);
            dialogWindow(mDialog);
            mDialog.show();
            if (!num.equals("") && !num.equals("0")) {
                mDialog.setNum(num);
            }
            if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {
                mDialog.setParamLimit(ckId, dwName, depindex);
            }
            mDialog.setOnSaveListener(new OnSaveWithoutPriceAndProjectListener() {
                @Override
                public void OnSave(String sl, String bz, String product_date, String validity_period, String batchcode, String expiration_date, String sn, String kw_id, String kws, String batch_id, String batchs, int projectId) {
                    DocumentHelper.saveDataLyMoved(ChoseHpActivity.this, djid, String.valueOf(item.getId()),
                            sl, bz, product_date, validity_period, batchcode, expiration_date, sn, kw_id, kws, batch_id, batchs, projectId, item);
                    setCartLayout();
                    mHpListAdapter.notifyDataSetChanged();
                }
            });
            mDialog.setOnAddedListener(new OnAddedListener() {
                @Override
                public void OnAdded(String search) {
                    Intent intent = new Intent();
                    intent.setClass(ChoseHpActivity.this, ChosedHpListActivity.class);
                    intent.putExtra("djid", djid);
                    intent.putExtra("ckid", ckId);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("documentType", documentType);
                    startActivityForResult(intent, REQUEST_CART);
                }
            });
            mDialog.setOnClickProjectListener(new OnClickProjectListener() {
                @Override
                public void OnClickProject() {
                    Intent intent = new Intent();
                    intent.setClass(ChoseHpActivity.this, ChoseProjectActivity.class);
                    startActivity(intent);
                }
            });
        } else if (documentType == 12) {//请购单
            // Requirement-purchase dialog. Its save stores quantity, value and total without tax,
            // via the same saveDataMoved name as the order branch but with fewer arguments.
            AddRequirementPurchaseDialog mDialog = new AddRequirementPurchaseDialog(ChoseHpActivity.this, item, djid, projectId, projectName, disableEdit, R.style.ButtonDialogStyle);
            dialogWindow(mDialog);
            mDialog.show();
            if (!num.equals("") && !num.equals("0")) {
                mDialog.setNum(num);
            }

            mDialog.setOnSaveListener(new OnSaveWithPriceNoTaxAndProjectListener() {
                @Override
                public void OnSave(String num, String dj, String zj, String bz, String itemFiled, int projectId) {
                    DocumentHelper.saveDataMoved(ChoseHpActivity.this, djid, String.valueOf(item.getId()),
                            num, dj, zj, bz, itemFiled, projectId, item);

                    setCartLayout();
                    mHpListAdapter.notifyDataSetChanged();
                }
            });
            mDialog.setOnAddedListener(new OnAddedListener() {
                @Override
                public void OnAdded(String search) {
                    Intent intent = new Intent();
                    intent.setClass(ChoseHpActivity.this, ChosedHpListActivity.class);
                    intent.putExtra("djid", djid);
                    intent.putExtra("ckid", ckId);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("documentType", documentType);
                    startActivityForResult(intent, REQUEST_CART);
                }
            });
            mDialog.setOnClickProjectListener(new OnClickProjectListener() {
                @Override
                public void OnClickProject() {
                    Intent intent = new Intent();
                    intent.setClass(ChoseHpActivity.this, ChoseProjectActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Returns "" for an empty quantity. Otherwise it prefers the value cached under "dj" for this
     * goods and falls back to the goods' own dj only when that is non-zero. For example, goods dj
     * 0 with nothing cached gives "", and 12.5 gives "12.5".
     */
    private String getJeDj(HpListItem hpItem, String sl) {
        String dj = "";
        if (sl.equals("")) {
            return dj;
        }
        String drj = DocumentHelper.getValueFromDucomentDetails(ChoseHpActivity.this, djid, hpItem.getId(), "dj");
        if (drj.equals("")) {
            //避免0之类的显示
            if (Double.compare(DataValueHelper.getDataValueDouble(hpItem.getDj(), 0), 0) != 0) {
                dj = String.valueOf(hpItem.getDj());
            }
        } else {
            dj = drj;
        }
        return dj;
    }


    /**
     * Returns "" when either input is empty. Otherwise it returns the exact BigDecimal product
     * formatted by Transfloat with jePoint, so "3" times "2.5" gives 7.5. Non-numeric text would
     * make the BigDecimal constructor throw NumberFormatException.
     */
    private String getJeZj(String sl, String je_dj) {
        if (sl.equals("") || je_dj.equals("")) {
            return "";
        }
        return String.valueOf(DecimalsHelper.Transfloat(new BigDecimal(sl).multiply(new BigDecimal(je_dj)).toString(), jePoint));
    }

    /**
     * 设置购物车
     */
    private void setCartLayout() {
        // In isMod mode the badge is left as it is.
        if (isMod) {
            return;
        }
        // The badge counts cached rows for djid, not units, so three lines with 5 units each show
        // 3. A null or empty result shows 0.
        List<Map<String, Object>> list = dm.Gt_Moved_Cache(djid, movedFields);
        if (list != null && list.size() > 0) {
            mQBadgeView.bindTarget(btCart).setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(0, 0, true).setBadgeNumber(list.size());
        } else {
            mQBadgeView.bindTarget(btCart).setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(0, 0, true).setBadgeNumber(0);
        }
    }


    /**
     * The cache can change on other screens, so the badge is recounted on every resume. initScan's
     * registrations are matched by the unregistrations in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setCartLayout();
        initScan();
    }

    /**
     * Clears the rows, shows the loading view and asks for page 1. loadData with isInit true also
     * re-enables load-more.
     */
    private void initData() {
        emptyView.show(true);
        mHpListAdapter.setNewInstance(new ArrayList<>());
        loadData(true, false);
    }


    /**
     * One debounce keyed by the view id covers every button here, so a fast double tap cannot
     * start two activities or dialogs.
     */
    @OnClick({R.id.back, R.id.bt_cart, R.id.bt_add_hp, R.id.layout_search, R.id.delete_icon, R.id.sp_lb, R.id.bt_sift,
            R.id.bt_addtime, R.id.bt_hpbm, R.id.fab, R.id.bt_mod_save, R.id.bt_save, R.id.bt_add_manual})
    public void onViewClicked(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Opens the cart with everything needed to edit lines there; its result only triggers
            // a rebind.
            case R.id.bt_cart:
                intent.setClass(this, ChosedHpListActivity.class);
                intent.putExtra("djid", djid);
                intent.putExtra("ckid", ckId);
                intent.putExtra("ckName", ckName);
                intent.putExtra("dwName", dwName);//出入库单 单位
                intent.putExtra("depindex", depindex);
                intent.putExtra("documentType", documentType);
                intent.putExtra("projectId", projectId);
                intent.putExtra("projectName", projectName);
                startActivityForResult(intent, REQUEST_CART);
                break;
            case R.id.bt_add_hp:
                intent.setClass(this, AddHpActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_search:
                intent.setClass(getApplicationContext(), SearchNewActivity.class);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            case R.id.delete_icon:
                clearSearchTextView();
                break;
            case R.id.sp_lb:
                intent.setClass(this, ChoseHplbActivity.class);
                startActivityForResult(intent, REQUEST_LB);
                break;
            // Hands the current filter tags to the filter screen so it opens pre-filled; missing
            // tags become "" or 0.
            case R.id.bt_sift:
                intent.setClass(this, HpFilterActivity.class);
                intent.putExtra("sccs", DataValueHelper.getDataValue(btSift.getTag(R.id.sccs), ""));
                intent.putExtra("hpmc", DataValueHelper.getDataValue(btSift.getTag(R.id.hpmc), ""));
                intent.putExtra("ggxh", DataValueHelper.getDataValue(btSift.getTag(R.id.ggxh), ""));
                intent.putExtra("hpbm", DataValueHelper.getDataValue(btSift.getTag(R.id.hpbm), ""));
                intent.putExtra("hptm", DataValueHelper.getDataValue(btSift.getTag(R.id.hptm), ""));
                intent.putExtra("isCkkc", DataValueHelper.getDataValueInt(btSift.getTag(R.id.isCkkc), 0));
                startActivityForResult(intent, REQUEST_FILTER);
                break;
            // A tag that is missing or not an integer is treated as 0 (inactive), which selects
            // the ascending add-time sort.
            case R.id.bt_addtime:
                Object tag = btAddtime.getTag();
                try {
                    setBtn_Order(ORDER_ADDTIME, tag == null ? 0 : Integer.parseInt(tag.toString()));
                } catch (Exception e) {
                    setBtn_Order(ORDER_ADDTIME, 0);
                }
                break;
            case R.id.bt_hpbm:
                tag = btHpbm.getTag();
                try {
                    setBtn_Order(ORDER_HPBM, tag == null ? 0 : Integer.parseInt(tag.toString()));
                } catch (Exception e) {
                    setBtn_Order(ORDER_HPBM, 0);
                }
                break;
            // Camera scan for result. The document type and djid go along, and the barcode comes
            // back in onActivityResult under REQUEST_SCAN.
            case R.id.fab:
                intent.setClass(this, CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ADD_CHOSE);
                intent.putExtra("documentType", documentType);
                intent.putExtra("djid", djid);
                startActivityForResult(intent, REQUEST_SCAN);
                break;
            // The save bar only finishes: the lines were already written to the cache as they were
            // picked.
            case R.id.bt_mod_save:
                finish();
                break;
            case R.id.bt_save:
                onBackPressed();
                break;
            // Manual lines are saved under goods id "0" with a goods object built from the
            // dialog's name, spec, unit and maker, and then the badge is updated.
            case R.id.bt_add_manual:
                AddhpManualDialog mAddhpManualDialog = new AddhpManualDialog(ChoseHpActivity.this, djid, projectId, projectName, R.style.ButtonDialogStyle);
                dialogWindow(mAddhpManualDialog);
                mAddhpManualDialog.show();
                mAddhpManualDialog.setOnSaveAddManualListener(new AddhpManualDialog.OnSaveAddManualListener() {
                    @Override
                    public void OnSave(String itemName, String guige, String sccs, String unit, String remark, String num, String tax_dj, String zj, String itemFiled, int projectId) {
                        HpListItem item = new HpListItem();
                        item.setHPMC(itemName);
                        item.setGGXH(guige);
                        item.setJLDW(unit);
                        item.setSccs(sccs);
                        DocumentHelper.saveDataMoved(ChoseHpActivity.this, djid, "0",
                                num, tax_dj, zj, remark, itemFiled, projectId, item);
                        setCartLayout();
                    }
                });
                mAddhpManualDialog.setOnClickProjectListener(new OnClickProjectListener() {
                    @Override
                    public void OnClickProject() {
                        Intent intent = new Intent();
                        intent.setClass(ChoseHpActivity.this, ChoseProjectActivity.class);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * Besides the text it clears the tag that held the last isUsingKwsQuery flag, then reloads
     * page 1 without a query.
     */
    private void clearSearchTextView() {
        editSearch.setText("");
        editSearch.setTag("");
        deleteIcon.setVisibility(View.GONE);
        layoutSearchEdit.setVisibility(View.GONE);
        layoutSearchImg.setVisibility(View.VISIBLE);
        initData();
    }

    /**
     * Result code 1 is this app's success value, not Activity.RESULT_OK (-1). Apart from
     * REQUEST_CART, the cases read the intent only when resultCode is 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_DW:
                // The chosen unit is reposted on EventBus as an ObjectDw with the name and id, -1
                // when the id is missing, for whichever screen subscribes.
                if (resultCode == 1) {
                    EventBus.getDefault().post(new ObjectDw(intent.getStringExtra("dwName"), intent.getIntExtra("dwid", -1)));
                }
                break;
            // Always rebinds, whatever the result code, because the cart may have removed or
            // edited lines.
            case REQUEST_CART:
                mHpListAdapter.notifyDataSetChanged();
                break;
            case REQUEST_LB:
                // The category name goes into the text and its index into the tag, which loadData
                // reads back as LBIndex.
                if (resultCode == 1) {
                    spLb.setText(intent.getStringExtra("lb"));
                    spLb.setTag(intent.getStringExtra("index"));

                    initData();
                }
                break;
            case REQUEST_SEARCH:
                if (resultCode == 1) {
                    setSeacherTextView(intent.getStringExtra("searchString"));
                    showLoading();
                    initData();
                }
                break;
            case REQUEST_FILTER:
                // Copies every filter value into btSift's tags, including isCkkc, before syncing
                // the checkbox.
                if (resultCode == 1) {
                    btSift.setTag(R.id.sccs, intent.getStringExtra("sccs"));
                    btSift.setTag(R.id.hpmc, intent.getStringExtra("hpmc"));
                    btSift.setTag(R.id.ggxh, intent.getStringExtra("ggxh"));
                    btSift.setTag(R.id.hpbm, intent.getStringExtra("hpbm"));
                    btSift.setTag(R.id.hptm, intent.getStringExtra("hptm"));
                    btSift.setTag(R.id.isCkkc, intent.getIntExtra("isCkkc", 0));

                    // setChecked fires the listener only when the state actually changes. The
                    // listener writes the same isCkkc value and also starts a load, so initData
                    // runs here only when the state stays the same.
                    boolean ckkcChanged = ckOnlystock.isChecked() != (intent.getIntExtra("isCkkc", 0) != 0);
                    ckOnlystock.setChecked((intent.getIntExtra("isCkkc", 0) == 0 ? false : true));
                    showLoading();
                    if (!ckkcChanged) {
                        initData();
                    }
                }
                break;
            case REQUEST_SCAN:
                // The scanned text first goes through getRealTM, then getMatchTM gives the goods
                // code to search. The quantity is taken from getRealTM applied a second time, and
                // a batch code is read as JSON. The load uses the scan query (querytype 3) at page
                // 1.
                if (resultCode == 1) {
                    showLoading();
                    // A scan search replaces every other filter. The search text, category and
                    // filter tags are cleared before the scanned code is applied; the stock
                    // filter follows the only-with-stock checkbox.
                    initSearchText();
                    //扫描处理
                    String tmAll = intent.getStringExtra("tm");
                    String tm = "";
                    String realTm = CodeHelper.getRealTM(tmAll);
                    //获取实际条码
                    tm = CodeHelper.getMatchTM(ChoseHpActivity.this, realTm);

                    numScanStr = CodeHelper.getMatchNum(ChoseHpActivity.this, CodeHelper.getRealTM(realTm));

                    batchCodeScanStr = CodeHelper.getBatchCodeByJson(realTm);

                    setSeacherTextView(tm);
                    emptyView.show(true);
                    mHpListAdapter.setNewData(new ArrayList<>());
                    loadData(true, true);
                } else {
                    mHpListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Only updates the search views and does not load; every caller follows it with a load.
     */
    private void setSeacherTextView(String str) {
        editSearch.setText(str);
        deleteIcon.setVisibility(View.VISIBLE);
        layoutSearchEdit.setVisibility(View.VISIBLE);
        layoutSearchImg.setVisibility(View.GONE);
    }

    /**
     * Resets search text, category and the named filters to empty. isCkkc is reset from the
     * checkbox, so the stock filter survives a scan search.
     */
    private void initSearchText() {
        editSearch.setText("");
        editSearch.setTag("");
        spLb.setText("");//类别
        spLb.setTag(null);//类别地址

        btSift.setTag(R.id.sccs, null);
        btSift.setTag(R.id.hpmc, null);
        btSift.setTag(R.id.ggxh, null);
        btSift.setTag(R.id.hpbm, null);
        btSift.setTag(R.id.hptm, null);
        btSift.setTag(R.id.isCkkc, ckOnlystock.isChecked() ? 1 : 0);//与只看有库存勾选保持一致
    }

    /**
     * 获取下级页码
     */
    private int getPageNum() {
        int listCount = (mHpListAdapter.getData() == null ? 0 : mHpListAdapter.getData().size());
        return listCount > 0 ? ((listCount + 1) / PAGESIZE + 1 + (listCount % PAGESIZE > 0 ? 1 : 0)) : 1;
    }

    /**
     * isInit means a fresh list: the request asks for page 1, the results replace the rows and the
     * refresh animation is ended. Otherwise the rows are appended and load-more is ended. isScan
     * also forces page 1 and switches to the barcode query.
     */
    private void loadData(boolean isInit, boolean isScan) {
        if (isInit) {
            refreshLayout.setNoMoreData(false);
        }

        List<Param> list = new ArrayList<>();
        // Session values come from shared preferences; a missing SERID is sent as "" and a missing
        // LOGIN_FLAG as 1.
        list.add(new Param("SerId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, "")));
        list.add(new Param("LoginFlag", MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.LOGIN_FLAG, 1)));
        list.add(new Param("pagesize", PAGESIZE));
        list.add(new Param("page", isInit || isScan ? 1 : getPageNum()));
        list.add(new Param("dirction", dirction));
        list.add(new Param("sorttype", sorttype));
        list.add(new Param("direc", documentType));
        // isCkkc is sent only when it is non-zero, so an unchecked stock filter adds no param at
        // all.
        int isCkkc = DataValueHelper.getDataValueInt(btSift.getTag(R.id.isCkkc), 0);
        if (isCkkc != 0) {
            list.add(new Param("ckkc", isCkkc));
        }
        if (ckId > -1) {
            //传仓库id
            list.add(new Param("ckid", ckId));
        }

        //是否扫描查询
        if (isScan) {
            list.add(new Param("querytype", 3));
            String tm_filter = CodeHelper.getRealTM(editSearch.getText().toString().trim());
            String tm = CodeHelper.getMatchTM(ChoseHpActivity.this, tm_filter);
            list.add(new Param("HPTM", tm));
        } else {
            // Every non-empty filter is added as its own param. The free text goes as hpcompplex
            // and the category index as LBIndex.
            list.add(new Param("querytype", 1));

            if (!editSearch.getText().toString().equals("")) {
                list.add(new Param("hpcompplex", editSearch.getText().toString()));
            }

            if (!DocumentHelper.getIdFromTextView(spLb, "").equals("")) {
                list.add(new Param("LBIndex", DocumentHelper.getIdFromTextView(spLb, "")));
            }

            String sccs = DataValueHelper.getDataValue(btSift.getTag(R.id.sccs), "");
            if (!TextUtils.isEmpty(sccs)) {
                list.add(new Param("SCCS", sccs));
            }

            String hpmc = DataValueHelper.getDataValue(btSift.getTag(R.id.hpmc), "");
            if (!TextUtils.isEmpty(hpmc)) {
                list.add(new Param("HPMC", hpmc));
            }

            String ggxh = DataValueHelper.getDataValue(btSift.getTag(R.id.ggxh), "");
            if (!TextUtils.isEmpty(ggxh)) {
                list.add(new Param("GGXH", ggxh));
            }

            String hpbm = DataValueHelper.getDataValue(btSift.getTag(R.id.hpbm), "");
            if (!TextUtils.isEmpty(hpbm)) {
                list.add(new Param("HPBM", hpbm));
            }

            String tm = DataValueHelper.getDataValue(btSift.getTag(R.id.hptm), "");
            if (!TextUtils.isEmpty(tm)) {
                list.add(new Param("HPTM", tm));
            }
        }

        // With IsckLimit on, types 1, 2, 5, 6 and 7 also send department, document type, unit,
        // project and token so that the server can limit the goods.
        if ((documentType == 2 || documentType == 1 || documentType == 5 || documentType == 6 || documentType == 7) && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {
            list.add(new Param("depindex", depindex));
            list.add(new Param("doctype", typeStr));
            list.add(new Param("dwname", dwName));
            list.add(new Param("projectid", projectId));
            list.add(new Param("token", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.TOKEN, "")));
        }


        Param[] params = CommonUtils.toParamArrary(list);

        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Item/apphpquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }

                emptyView.showLoadFault("服务器异常-" + code, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

                emptyView.showLoadFault(getString(R.string.tip_is_net_bad), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true, isScan);
                    }
                });
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject js = new JSONObject(result);
                    // status false shows the server's errorMsg. A missing key throws
                    // JSONException, which ends in the parse-error view.
                    if (js.getBoolean("status")) {
                        JSONObject resData = js.getJSONObject("resData");
                        //把返回数据显示出来
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        // Each element of rows is parsed on its own into an HpListItem with Gson;
                        // rows is expected to be a JSON array string.
                        JsonArray array = parser.parse(resData.getString("rows")).getAsJsonArray();
                        final List<HpListItem> items = new ArrayList<HpListItem>();

                        for (final JsonElement item : array) {
                            HpListItem hpitem = gson.fromJson(item, new TypeToken<HpListItem>() {
                            }.getType());
                            items.add(hpitem);

                            hpitem.getBoxingcode();
                        }

                        // When the code matched a box, the box dialog replaces the normal list
                        // handling. The method returns before the total, the rows or the refresh
                        // state are touched, and closing the dialog clears the search and reloads.
                        boolean isMatchBoxing = resData.getBoolean("isMatchBoxing");
                        if (isMatchBoxing) {
                            // optInt falls back to 0 when the server omits the latest box status
                            // or warehouse.
                            final int boxingstatus = resData.optInt("boxingstatus", 0);//最新状态
                            final int boxingckid = resData.optInt("boxingckid", 0);//最新仓库id
                            BoxWholeStorageDialog mBoxWholeStorageDialog = new BoxWholeStorageDialog(ChoseHpActivity.this, documentType, resData.getString("boxingcode"), items, R.style.ButtonDialogStyle);
                            mBoxWholeStorageDialog.setBoxingStateInfo(boxingstatus, boxingckid);
                            mBoxWholeStorageDialog.setSelectedCkId(ckId);
                            mBoxWholeStorageDialog.setOnConfirmListener(new BoxWholeStorageDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(BoxWholeStorageDialog dialog, String boxingcode, List<HpListItem> list) {
                                    // Confirming stores every goods of the box as cached lines for
                                    // this document in one call, then updates the badge and closes
                                    // the dialog.
                                    DocumentHelper.saveDataChuRuKuMovedByBox(ChoseHpActivity.this, djid, list);
                                    setCartLayout();
                                    dialog.dismiss();
                                }
                            });
                            dialogWindow(mBoxWholeStorageDialog);
                            mBoxWholeStorageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    ChoseHpActivity.this.clearSearchTextView();
                                }
                            });
                            mBoxWholeStorageDialog.show();
                            return;
                        }

                        // getInt and getBoolean throw when a key is missing, so a response without
                        // total or isUsingKwsQuery goes to the parse-error view.
                        int total = resData.getInt("total");
                        tvTotal.setText(getString(R.string.total_rows, total));

                        editSearch.setTag(resData.getBoolean("isUsingKwsQuery"));

                        if (isInit) {
                            //判断还有多少数据
                            if (array.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }

                            // setNewInstance replaces the rows rather than adding to them, which
                            // undoes the empty list set by initData.
                            mHpListAdapter.setNewInstance(items);

                            if (items.isEmpty()) {
                                emptyView.showNoneHp();
                            }

                            // Exactly one hit opens its dialog right away, unless the goods allow
                            // several lines. Only scan loads pass the scanned quantity; other
                            // searches open the dialog without a preset quantity.
                            if (items.size() == 1) {
                                // The scanned quantity travels only with scan loads; text searches
                                // that hit one goods open the dialog with "" as the quantity.
                                if (!RightsHelper.isMultiAdd(items.get(0).isStartBatch())) {
                                    showNumDialog(items.get(0), isScan ? numScanStr : "", false);
                                }
                            }

                        } else {
                            // Appends the next page. Fewer than PAGESIZE rows means that was the
                            // last page.
                            if (array.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            mHpListAdapter.addData(items);
                        }
                    } else {
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        emptyView.showLoadFault("加载错误," + js.getString("errorMsg"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true, isScan);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true, isScan);
                        }
                    });
                }
            }

        }, params);

    }

    /**
     * Highlights the chosen sort button in bold 16sp primary colour and resets the other to grey
     * 14sp, showing both arrows with tag 0. It then sets sorttype and dirction and reloads page 1,
     * so every call starts a new load.
     */
    private void setBtn_Order(int orderType, int type) {
        switch (orderType) {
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
                sorttype = ORDER_ADDTIME;
                // The tag passed in is the button's current state: 0 means it is not the active
                // sort, 1 means it is in 倒序 now, and 2 means it is in 正序 now. Type 0
                // or 1 switches to 正序 and stores 2, so the next tap flips to 倒序 and stores 1.
                // dirction is 2 for 正序 and 1 for 倒序.
                if (type == 0 || type == 1) {//未选中或倒序
                    //正序
                    btAddtime.setTag(2);
                    imgArrowAddtimeUp.setVisibility(View.GONE);
                    imgArrowAddtime.setVisibility(View.VISIBLE);
                    imgArrowAddtimeUp.setImageResource(R.mipmap.icon_arrow_up_order);
                    imgArrowAddtime.setImageResource(R.mipmap.icon_arrow_themecolor_order);
                    dirction = 2;
                    initData();
                } else {
                    //倒序
                    btAddtime.setTag(1);
                    imgArrowAddtimeUp.setVisibility(View.VISIBLE);
                    imgArrowAddtime.setVisibility(View.GONE);
                    imgArrowAddtimeUp.setImageResource(R.mipmap.icon_arrow_up_themecolor_order);
                    imgArrowAddtime.setImageResource(R.mipmap.icon_arrow_order);
                    dirction = 1;
                    initData();
                }
                break;
            case ORDER_HPBM:
                tvHpbm.setTextColor(getResources().getColor(R.color.colorPrimary));

                // Mirrors the add-time branch. Choosing hpbm sets add time to inactive (tag 0), so
                // switching back to add time always starts ascending.
                btAddtime.setTag(0);
                tvAddtime.setTextColor(getResources().getColor(R.color.grey_text));
                imgArrowAddtimeUp.setImageResource(R.mipmap.icon_arrow_up_order);
                imgArrowAddtime.setImageResource(R.mipmap.icon_arrow_order);
                imgArrowAddtimeUp.setVisibility(View.VISIBLE);
                imgArrowAddtime.setVisibility(View.VISIBLE);

                tvHpbm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvAddtime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvHpbm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvAddtime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                sorttype = ORDER_HPBM;
                if (type == 0 || type == 1) {//未选中或倒序
                    //正序
                    btHpbm.setTag(2);
                    imgArrowHpbmUp.setVisibility(View.GONE);
                    imgArrowHpbm.setVisibility(View.VISIBLE);
                    imgArrowHpbmUp.setImageResource(R.mipmap.icon_arrow_up_order);
                    imgArrowHpbm.setImageResource(R.mipmap.icon_arrow_themecolor_order);
                    dirction = 2;
                    initData();
                } else {
                    //倒序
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


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Holds the activity through a WeakReference so queued scan messages do not keep a finished
     * activity alive. Messages arriving after collection are dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<ChoseHpActivity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<ChoseHpActivity>((ChoseHpActivity) activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final ChoseHpActivity activity = mActivityReference.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    /**
     * Message 1001 carries a barcode from ScanThread under "data". It beeps, maps the barcode with
     * getRealTM and getMatchTM, and runs a normal text search (querytype 1), not the camera path's
     * scan query.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                SoundUtils.play(1, 0);
                String barcode = msg.getData().getString("data");
                barcode = CodeHelper.getRealTM(barcode);
                //获取实际条码
                String tm = CodeHelper.getMatchTM(ChoseHpActivity.this, barcode);

                setSeacherTextView(tm.trim());
                showLoading();
                initData();
                break;
        }
    }

    /**
     * Registers the broadcast receivers and builds a fresh ScanThread with its key receiver on
     * every resume, then broadcasts a scanner config with EXTRA_SCAN_MODE 3. onPause unregisters
     * all of them, so the registrations do not stack across resumes.
     */
    private void initScan() {
        //SUNMI
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
        registerReceiver(mReceiverSunmi, filter);
        // The PDA's scan key: the key broadcast makes the scan engine read a code, which comes
        // back to mHandler as message 1001.
        scanThread = new ScanThread(mHandler);
        keyReceiver = new KeyReceiver(scanThread);
        registerReceiver(keyReceiver, new IntentFilter("android.rfid.FUN_KEY"));

        //xdl
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("nlscan.action.SCANNER_RESULT");
        registerReceiver(mReceiverXDL, intentFilter);
        registerReceiver(scanReceiver, new IntentFilter("com.barcode.sendBroadcast"));
        Intent intent = new Intent("ACTION_BAR_SCANCFG");
        intent.putExtra("EXTRA_SCAN_MODE", 3);
        mContext.sendBroadcast(intent);

    }

    /**
     * Shared by the broadcast receivers. It maps the raw text to the goods code, shows it as the
     * search and reloads page 1 as a text search, so the scanned quantity and batch are not used
     * on this path.
     */
    private void scan(String result) {
        String tm = CodeHelper.getRealTM(result);
        //获取实际条码
        tm = CodeHelper.getMatchTM(ChoseHpActivity.this, tm);
        setSeacherTextView(tm.trim());
        showLoading();
        initData();
    }

    /**
     * Acts only when SCAN_STATE is "ok"; any other state shows tips_58 and leaves the list alone.
     */
    private BroadcastReceiver mReceiverXDL = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String result = intent.getStringExtra("SCAN_BARCODE1");
            String status = intent.getStringExtra("SCAN_STATE");
            if ("ok".equals(status)) {
                scan(result);
            } else {
                tips(R.string.tips_58);
            }
        }
    };

    /**
     * An empty or missing "data" extra shows tips_58 instead of starting an empty search.
     */
    private BroadcastReceiver mReceiverSunmi = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String result = intent.getStringExtra("data");
            if (result == null || result.isEmpty()) {
                tips(R.string.tips_58);
            } else {
                scan(result);
            }
        }
    };

    /**
     * Reads the code from the BARCODE extra; any other action shows tips_58.
     */
    BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.barcode.sendBroadcast")) {
                String barcodeStr = intent.getStringExtra("BARCODE");
                scan(barcodeStr);
            } else {
                tips(R.string.tips_58);
            }
        }
    };


    /**
     * Stops the scan thread and removes every receiver registered in initScan, so no scan reaches
     * this screen while it is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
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

    /**
     * Drops any scan messages still queued for mHandler so none are handled after destruction.
     */
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
