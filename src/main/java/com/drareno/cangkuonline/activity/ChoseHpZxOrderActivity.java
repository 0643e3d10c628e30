/*
 * Shows the lines of an order, kept in tb_documents_details_cache under djid, and lets the user
 * set quantity, prices, kw and batch choices for each line before leaving. When dm.Gt_Moved_Cache
 * returns nothing for djid, loadData fetches the lines from api/Order/orderdetailexcutebind and
 * stores each one through DocumentHelper.AddDataMovedZXItem. initData then reads the cache back
 * into the adapter, filtered by the search text and the ckOnlystock tag. Row buttons,
 * AddZxOrderDialog and the kw, batch and box dialogs write changes straight back through
 * DocumentHelper, and setCartLayout then recounts the cached lines for the cart badge and the save
 * button. Search text comes from the search screen, the camera scanner, three hardware-scanner
 * broadcasts or a box-number lookup, and is then matched by initData.
 */
package com.drareno.cangkuonline.activity;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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
import com.drareno.cangkuonline.adapter.HpListZxOrderAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.AddZxOrderDialog;
import com.drareno.cangkuonline.dialog.BoxWholeStorageDialog;
import com.drareno.cangkuonline.dialog.ChosedBatchListDialog;
import com.drareno.cangkuonline.dialog.ChosedKwListDialog;
import com.drareno.cangkuonline.dialog.OnClickBatchListener;
import com.drareno.cangkuonline.dialog.OnClickProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceAndMultiKwListener;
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
import com.drareno.cangkuonline.scanhelper.KeyReceiver;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements BoxWholeStorageOrderAccessor so that a BoxWholeStorageDialog can read djid back
 * through getBoxWholeStorageDocumentId. The intent extras read in init set the scope of every
 * cache query, server request and child screen for as long as this activity lives.
 */
public class ChoseHpZxOrderActivity extends BaseActivity implements BoxWholeStorageDialog.BoxWholeStorageOrderAccessor {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.delete_icon)
    ImageView deleteIcon;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.layout_search_edit)
    LinearLayout layoutSearchEdit;
    @BindView(R.id.layout_search_img)
    LinearLayout layoutSearchImg;
    @BindView(R.id.fab)
    MyFloatActionButton fab;
    @BindView(R.id.bt_cart)
    TextView btCart;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_add_other)
    Button btAddOther;
    @BindView(R.id.ck_onlystock)
    CheckBox ckOnlystock;
    /**
     * Several parts share this adapter. initData replaces its whole list with setNewInstance,
     * while the row listeners, the dialog save callback and the REQUEST_CART and REQUEST_SCAN
     * results only call notifyDataSetChanged after DocumentHelper has written to the cache.
     */
    private HpListZxOrderAdapter adapter;
    private EmptyView emptyView;
    /**
     * init overwrites this empty default. getStringExtra returns null when the extra is missing,
     * so after init djid can be null. It keys cache reads and writes, the extras for the cart and
     * scan screens, and the box dialog accessor.
     */
    private String djid = "";
    private String orderId = "";
    private String ckName = "", dwName = "";
    /**
     * Stays -1 when the intent has no ckid. searchByBoxNo sends ckid only when it is above -1,
     * while loadData always sends it and showNumDialog always passes it to AddZxOrderDialog.
     */
    private int ckid = -1;

    /**
     * Badge on btCart. It starts at 0 in init, and setCartLayout resets it to the number of rows
     * returned by dm.Gt_Moved_ZX_Cache.
     */
    private QBadgeView mQBadgeView;
    /**
     * onActivityResult tells these request codes apart. REQUEST_CART is also used when a row tap
     * opens ChosedHpListByOneZXActivity, so a return from either screen leads to the same row
     * redraw.
     */
    private static final int REQUEST_CART=1;
    private static final int REQUEST_SEARCH=2;
    private static final int REQUEST_SCAN = 3;
    private static final int REQUEST_OTHER = 4;
    /**
     * Defaults to 1. The code tests 8, 9, 10 and 11. Types 9 and 10 send op_type or dirc 2 to
     * child screens and every other type sends 1. Type 11 sets isreturn in loadData. Types 8, 9
     * and 10 each have a config flag that allows extra goods.
     */
    private int documentType = 1;//文档类型
    /**
     * Column names passed to both dm.Gt_Moved_Cache and dm.Gt_Moved_ZX_Cache, so any change here
     * affects both the empty-cache checks and the cart count.
     */
    private String[] str_moved = {"hpd_id", "hpid", "mid", "msl", "dj", "zj", "btkc", "atkc", "dataJson"};
    /**
     * Sent as doctype by loadData when IsckLimit is on, passed to AddZxOrderDialog.setParamLimit,
     * and forwarded as the type extra to the cart screens.
     */
    private String typeStr="";//出入库方向
    private String depindex="";

    private String depName="";
    private String projectName="";
    /**
     * projectId defaults to -1 when the extra is missing. It is forwarded to the cart screens, the
     * dialog and extra box lines, and loadData sends it as projectid only under IsckLimit.
     */
    private int op_type,projectId;
    private ScanThread scanThread;
    private KeyReceiver keyReceiver;

    /**
     * The steps run in a fixed order. ButterKnife must bind before init sets up the badge on
     * btCart. init must read documentType and djid before initRecleView builds the adapter with
     * them, and before the btAddOther check below reads documentType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_hp_zx_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
        initRecleView();
        // btAddOther shows only when the config flag for the current documentType is on. For
        // example, documentType 9 with IsStartSaleExcuteExtraSeelctHp true shows it, and
        // documentType 1 or 11 always hides it. saveBoxGoodsToZxOrder repeats the same test as
        // allowExtra.
        if((documentType==8&&ConfigUtils.getInstance().getDataBoolean(Constant.IsStartPurchaseExcuteExtraSeelctHp,false))||
                (documentType==9&&ConfigUtils.getInstance().getDataBoolean(Constant.IsStartSaleExcuteExtraSeelctHp,false))||
                (documentType==10&&ConfigUtils.getInstance().getDataBoolean(Constant.IsStartLyExcuteExtraSeelctHp,false))){
            btAddOther.setVisibility(View.VISIBLE);
        }else {
            btAddOther.setVisibility(View.GONE);
        }
        // 设置选中或者取消的监听事件
        ckOnlystock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckOnlystock.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ckOnlystock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                    // initData reads the tag, not isChecked, to decide whether to add the
                    // msl_total filter. The tag therefore has to be set in both branches before
                    // the reload below.
                    ckOnlystock.setTag(true);

                } else {

                  ckOnlystock.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    ckOnlystock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    ckOnlystock.setTag(false);

                }
                // Re-runs the cached query with the current search text, so the filter change
                // shows at once without a server call.
                initData(editSearch.getText().toString());
            }
        });
        // Chooses the data source. An empty result from the cache for djid triggers a server
        // fetch, which calls initData itself when it succeeds. Otherwise the cached lines are
        // shown directly with the current search text.
        List<Map<String, Object>> list = dm.Gt_Moved_Cache(djid, str_moved);
        if (list == null || list.size() == 0) {
            showLoading();
            loadData();
        }else {
            initData(editSearch.getText().toString());
        }
    }
    /**
     * The subscriber is registered in onCreate and unregistered in onDestroy. On a deletion notice
     * it reloads the unfiltered list with an empty query and leaves the search box as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectIsDelZxOrder objectIsDelZxOrder) {
        if(objectIsDelZxOrder.isDel()){
            initData("");
        }

    }
    /**
     * Runs on every return from a child screen. It repeats the empty-cache check, refreshes the
     * cart badge because child screens may have written to the cache, and registers the scan
     * receivers that onPause removes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<Map<String, Object>> list = dm.Gt_Moved_Cache(djid, str_moved);
        if (list == null || list.size() == 0) {
            showLoading();
            loadData();
        }
        setCartLayout();
        initScan();
    }

    /**
     * String extras become null when they are absent. ckid, op_type and projectId default to -1
     * and documentType to 1. The badge starts at 0 until setCartLayout runs.
     */
    private void init() {
        Intent intent = getIntent();
        ckName = intent.getStringExtra("ckName");
        dwName = intent.getStringExtra("dwName");
        djid = intent.getStringExtra("djid");
        orderId = intent.getStringExtra("orderId");
        ckid = intent.getIntExtra("ckid", -1);
        op_type=intent.getIntExtra("op_type",-1);
        documentType = intent.getIntExtra("documentType", 1);
        typeStr=intent.getStringExtra("type");
        depindex=intent.getStringExtra("depindex");
        depName=intent.getStringExtra("depName");
        projectId=intent.getIntExtra("projectId",-1);
        projectName=intent.getStringExtra("projectName");

        mQBadgeView = new QBadgeView(this);
        mQBadgeView.bindTarget(btCart).setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(0, 0, true).setBadgeNumber(0);

    }

    /**
     * Called by BoxWholeStorageDialog through its accessor interface. It returns the same djid
     * that keys every cache query here.
     */
    @Override
    public String getBoxWholeStorageDocumentId() {
        return djid;
    }

    /**
     * Builds the list. The adapter is created with djid and documentType, and pull-to-refresh, the
     * row child buttons and row taps are wired to it. Load-more is off because loadData sends no
     * page parameter.
     */
    private void initRecleView() {
        emptyView = new EmptyView(this);
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HpListZxOrderAdapter(this, djid, documentType);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);

        list.setAdapter(adapter);

        // Pull-to-refresh calls loadData without showLoading. Every loadData callback calls
        // finishRefresh so the header closes on success and on failure.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
              loadData();
            }
        });


        // Only these five child view ids reach the child click listener below. A new clickable
        // view in the row layout must also be added here, or its clicks never arrive.
        adapter.addChildClickViewIds(R.id.bt_add, R.id.bt_reduce, R.id.layout_kw, R.id.layout_batch, R.id.bt_add_again);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // These views are looked up by position, and their visibility is used as state
                // below. A hidden bt_reduce means no quantity has been entered yet, and the
                // visibility of layout_kw and layout_batch decides whether the kw or batch dialog
                // is forced.
                TextView edNum = (TextView) adapter.getViewByPosition(position, R.id.ed_num);
                ImageButton bt_reduce = (ImageButton) adapter.getViewByPosition(position, R.id.bt_reduce);
                LinearLayout layout_kw = (LinearLayout) adapter.getViewByPosition(position, R.id.layout_kw);
                LinearLayout layout_batch = (LinearLayout) adapter.getViewByPosition(position, R.id.layout_batch);
                HpZxOrderListItem item = (HpZxOrderListItem) adapter.getItem(position);

                // Decodes the kwList stored for this line's hpd_id. isKw becomes true only for two
                // or more entries, so a line with exactly one kw entry still lets the plus and
                // minus buttons change the number in place.
                String kwsValue = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(ChoseHpZxOrderActivity.this, item.getHpd_id(), "kwList"), "");
                List<KwItem> tempList = new ArrayList<>();
                boolean isKw = false;
                if (!TextUtils.isEmpty(kwsValue)) {
                    Gson gson = new Gson();
                    tempList = gson.fromJson(kwsValue, new TypeToken<List<KwItem>>() {
                    }.getType());
                    if (tempList != null && !tempList.isEmpty() && tempList.size() > 1) {
                        isKw = true;
                    }
                }
                // Same decoding for batchList. isBatch also needs at least two entries, and
                // tempBatchList is what the batch list dialog shows further down.
                String batchesValue = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(ChoseHpZxOrderActivity.this, item.getHpd_id(), "batchList"), "");
                List<BatchItem> tempBatchList = new ArrayList<>();
                boolean isBatch = false;
                if (!TextUtils.isEmpty(batchesValue)) {
                    Gson gson = new Gson();
                    tempBatchList = gson.fromJson(batchesValue, new TypeToken<List<BatchItem>>() {
                    }.getType());
                    if (tempBatchList != null && !tempBatchList.isEmpty() && tempBatchList.size() > 1) {
                        isBatch = true;
                    }
                }

                // Both stored lists are read before the switch, even for bt_add_again, which needs
                // neither. The layout_kw and layout_batch cases rely on tempList and tempBatchList
                // from above.
                switch (view.getId()) {
                    case R.id.bt_add:

                        // The branch order decides which dialog wins. The batch requirement is
                        // checked first, then the kw requirement for types 9 and 10 under
                        // FunctionSwitch, then the tax price for types 8 and 9. Only when none
                        // applies does the plus button edit the number in place.
                        if ((item.isStartBatch() && RightsHelper.isBatchNo() && !layout_batch.isShown()) || isBatch) {
                            if (ButtonUtils.isFastDoubleClick(view.getId())) {
                                return;
                            }
                            tips(R.string.tip_chose_batch);
                            showNumDialog(item, "", false, false);
                        } else if (((documentType == 9 || documentType == 10) && !layout_kw.isShown() && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false)) || isKw) {

                            tips(R.string.tip_chose_kw);
                            showNumDialog(item, "", false, false);
                        } else if ((documentType == 9 || documentType == 8) && !bt_reduce.isShown() && RightsHelper.isTax()) {
                            if (ButtonUtils.isFastDoubleClick(view.getId())) {
                                return;
                            }
                            tips(R.string.tip_chose_tax);
                            showNumDialog(item, "", false, false);

                        } else {
                            // The first press sets the starting amount, which is the item's msl
                            // when present and 1 otherwise. For example, msl 2.0 shows as 2 after
                            // subZeroAndDot. Later presses add 1 to the shown text, so 3 becomes
                            // 4.
                            if (!bt_reduce.isShown()) {
                                if (item.getMsl() == null) {
                                    edNum.setText("1");
                                }else {
                                    edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(item.getMsl())));
                                }
                            } else {
                                // A blank number field counts as 0 through getDataValue, so a
                                // press here on a blank field gives 1.
                                edNum.setText(DecimalsHelper.subZeroAndDot(DecimalsHelper.plus(DataValueHelper
                                        .getDataValue(edNum.getText().toString().trim(), "0"), "1")));
                            }
                            edNum.setVisibility(View.VISIBLE);
                            bt_reduce.setVisibility(View.VISIBLE);
                            String num = edNum.getText().toString().trim();
                            // The unit price comes from getJeDj and the total from getJeZj. taxDj
                            // is read only under the tax right. An empty taxDj makes getJeZj
                            // return an empty tax total, and that is saved as is.
                            String jeDj = getJeDj(item, num);
                            String taxDj = "";
                            if (RightsHelper.isTax()) {
                                taxDj = DocumentHelper.getValueFromDucomentDetails(ChoseHpZxOrderActivity.this, djid, item.getId(), "taxdj");
                            }
                            DocumentHelper.saveDataMovedZXItem(ChoseHpZxOrderActivity.this, num, jeDj, getJeZj(num, jeDj), taxDj, getJeZj(num, taxDj), item);
                            setCartLayout();
                        }
                        break;

                    case R.id.bt_reduce:

                        // The minus button also yields to the kw dialog under the same conditions
                        // as plus. It has no batch or tax branch and no double-click guard.
                        if (((documentType == 9 || documentType == 10) && !layout_kw.isShown() && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false)) || isKw) {

                            tips(R.string.tip_chose_kw);
                            showNumDialog(item, "", false, false);
                        } else {

                            // Subtracts 1 and treats zero or below as removal. For example, a
                            // shown 1 gives 0, so the row hides its number and minus button and
                            // saves quantity 0 with empty prices. A shown 2.5 gives 1.5, which is
                            // then re-priced and saved.
                            String subStrings = DecimalsHelper.sub(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1");
                            int compare = DecimalsHelper.compare(subStrings, "0");
                            if (compare <= 0) {
                                edNum.setVisibility(View.GONE);
                                bt_reduce.setVisibility(View.GONE);
                                edNum.setText("0");
                                DocumentHelper.saveDataMovedZXItem(ChoseHpZxOrderActivity.this, "0", "", "", "", "", item);
                                setCartLayout();
                                return;
                            } else {
                                edNum.setText(DecimalsHelper.subZeroAndDot(subStrings));
                            }
                            String num = edNum.getText().toString().trim();
                            String jeDj = getJeDj(item, num);
                            String taxDj = "";
                            if (RightsHelper.isTax()) {
                                taxDj = DocumentHelper.getValueFromDucomentDetails(ChoseHpZxOrderActivity.this, djid, item.getId(), "taxdj");
                            }
                            DocumentHelper.saveDataMovedZXItem(ChoseHpZxOrderActivity.this, num, jeDj, getJeZj(num, jeDj), taxDj, getJeZj(num, taxDj), item);
                            setCartLayout();
                        }

                        break;
                    // Opens the dialog with isRepeat true, so OnSave goes through
                    // DocumentHelper.insertDataMovedZXRepeat instead of saveDataMovedZX.
                    case R.id.bt_add_again:

                        showNumDialog(item, "", false, true);
                        break;

                    case R.id.layout_kw:

                        // The kw list dialog opens only when two or more kw entries are stored.
                        // With fewer entries the click returns and nothing changes.
                        if (!TextUtils.isEmpty(kwsValue) && isKw) {
                            ChosedKwListDialog chosedKwListDialog = new ChosedKwListDialog(ChoseHpZxOrderActivity.this, tempList, R.style.ButtonDialogStyle);
                            dialogWindow(chosedKwListDialog);
                            chosedKwListDialog.show();
                            chosedKwListDialog.setOnModfiyListener(new ChosedKwListDialog.OnModfiyListener() {
                                @Override
                                public void OnModfiy() {
                                    // Modify passes the stored kwList and the shown quantity to
                                    // ChoseKwAutoActivity. op_type is 2 for documentType 9 or 10
                                    // and 1 otherwise. The screen is started without a request
                                    // code, so onActivityResult never sees it.
                                    Intent intent = new Intent();
                                    intent.setClass(ChoseHpZxOrderActivity.this, ChoseKwAutoActivity.class);
                                    intent.putExtra("ckName", ckName);
                                    intent.putExtra("ckid", ckid);
                                    intent.putExtra("hpid", item.getHpid());
                                    intent.putExtra("msl", edNum.getText().toString());
                                    String kwListStr = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(ChoseHpZxOrderActivity.this, item.getHpd_id(), "kwList"), "");
                                    intent.putExtra("addedData", kwListStr);
                                    intent.putExtra("op_type", (documentType == 9 || documentType == 10) ? 2 : 1);
                                    intent.putExtra("documentType", documentType);
                                    startActivity(intent);
                                }
                            });
                            chosedKwListDialog.setOnUpdateKwListener(new ChosedKwListDialog.OnUpdateKwListener() {
                                @Override
                                public void OnUpdateKw(List<KwItem> dataList) {
                                    // Recomputes the quantity from the edited list. A single entry
                                    // uses its own name and number. Several entries are summed
                                    // with DecimalsHelper.plus and described through str_94 with
                                    // the first name and the entry count.
                                    if (dataList == null || dataList.isEmpty()) return;
                                    String num = "";
                                    String kwDesc = "";
                                    if (!dataList.isEmpty()) {
                                        if (dataList.size() == 1) {
                                            kwDesc = dataList.get(0).getName();
                                            num = String.valueOf(dataList.get(0).getNum());
                                        } else {
                                            kwDesc = getString(R.string.str_94, dataList.get(0).getName(), dataList.size());
                                            for (KwItem kw : dataList) {
                                                num = DecimalsHelper.plus(num, String.valueOf(kw.getNum()));
                                            }
                                        }
                                    }
                                    // The price is derived again from the new total, so the totals
                                    // follow the edited kw quantities. The tax price here is read
                                    // by hpd_id alone.
                                    String jeDj = getJeDj(item, num);
                                    String taxDj = "";
                                    if (RightsHelper.isTax()) {
                                        taxDj = DocumentHelper.getValueFromDucomentDetails(ChoseHpZxOrderActivity.this, item.getHpd_id(), "taxdj");
                                    }
                                    // Quantity, prices, the kw description and the full list are
                                    // saved in one call. All rows are then redrawn, and the cart
                                    // badge is not recounted.
                                    DocumentHelper.saveDataMovedZXItemWithKw(ChoseHpZxOrderActivity.this, num, jeDj, getJeZj(num, jeDj), taxDj, getJeZj(num, taxDj), item, kwDesc, dataList);
                                    adapter.notifyDataSetChanged();

                                }
                            });
                        } else {
                            return;
                        }

                        break;
                    case R.id.layout_batch:
                        // Mirrors the kw branch. The batch list dialog opens only for two or more
                        // stored batches, and otherwise the click is ignored.
                        if (!TextUtils.isEmpty(batchesValue) && isBatch) {
                            ChosedBatchListDialog chosedBatchListDialog = new ChosedBatchListDialog(ChoseHpZxOrderActivity.this, tempBatchList, R.style.ButtonDialogStyle);
                            dialogWindow(chosedBatchListDialog);
                            chosedBatchListDialog.show();
                            chosedBatchListDialog.setOnModfiyListener(new ChosedBatchListDialog.OnModfiyListener() {
                                @Override
                                public void OnModfiy() {
                                    // Re-reads batchList when Modify is clicked instead of using
                                    // the copy decoded when the row was tapped, so
                                    // ChoseBatchAutoActivity gets the value stored at that moment.
                                    String batchesValue = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(ChoseHpZxOrderActivity.this, item.getHpd_id(), "batchList"), "");
                                    Intent intent = new Intent();
                                    intent.setClass(ChoseHpZxOrderActivity.this, ChoseBatchAutoActivity.class);
                                    intent.putExtra("ckName", ckName);
                                    intent.putExtra("ckid", ckid);
                                    intent.putExtra("hpid", item.getHpid());
                                    intent.putExtra("msl", edNum.getText().toString());
                                    intent.putExtra("addedData", batchesValue);
                                    intent.putExtra("op_type", (documentType == 9 || documentType == 10) ? 2 : 1);
                                    intent.putExtra("documentType", documentType);
                                    startActivity(intent);
                                }
                            });
                            chosedBatchListDialog.setOnUpdateKwListener(new ChosedBatchListDialog.OnUpdateBatchListener() {
                                @Override
                                public void OnUpdateKw(List<BatchItem> dataList) {
                                    // Same recount as for kw. One batch supplies its own code and
                                    // number, and several are summed and described through str_93
                                    // with the first batch code and the count.
                                    if (dataList == null || dataList.isEmpty()) return;
                                    String num = "";
                                    String batchCode = "";
                                    if (!dataList.isEmpty()) {
                                        if (dataList.size() == 1) {
                                            batchCode = dataList.get(0).getBatchCode();
                                            num = String.valueOf(dataList.get(0).getNum());
                                        } else {
                                            batchCode = getString(R.string.str_93, dataList.get(0).getBatchCode(), dataList.size());
                                            for (BatchItem batchItem : dataList) {
                                                num = DecimalsHelper.plus(num, String.valueOf(batchItem.getNum()));
                                            }
                                        }
                                    }
                                    String jeDj = getJeDj(item, num);
                                    String taxDj = "";
                                    if (RightsHelper.isTax()) {
                                        taxDj = DocumentHelper.getValueFromDucomentDetails(ChoseHpZxOrderActivity.this, item.getHpd_id(), "taxdj");
                                    }
                                    DocumentHelper.saveDataMovedZXItemWithBatch(ChoseHpZxOrderActivity.this, num, jeDj, getJeZj(num, jeDj), taxDj, getJeZj(num, taxDj), item, batchCode, dataList);
                                    adapter.notifyDataSetChanged();

                                }
                            });
                        } else {
                            return;
                        }
                        break;
                }
            }
        });
        // Row taps are throttled by a global fast-double-click check, unlike the per-view-id check
        // used for the buttons.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                HpZxOrderListItem item = (HpZxOrderListItem) adapter.getItem(position);

                // A tap opens ChosedHpListByOneZXActivity only when isMultiAdd holds for the
                // item's batch flag, the kw right is off, and getNumFromDucomentDetailsZX returns
                // a non-empty value for djid, hpid and the order detail id. Any other tap opens
                // the quantity dialog.
                if (RightsHelper.isMultiAdd(item.isStartBatch())&&!RightsHelper.isKw()
                        &&!TextUtils.isEmpty(DocumentHelper.getNumFromDucomentDetailsZX(mContext, djid, item.getHpid(), item.getOrderdetailid()))) {
                    Intent intent = new Intent();
                    intent.setClass(ChoseHpZxOrderActivity.this, ChosedHpListByOneZXActivity.class);
                    intent.putExtra("djid", djid);
                    intent.putExtra("detailId", item.getOrderdetailid());
                    intent.putExtra("hpid", item.getHpid());
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("projectName", projectName);
                    intent.putExtra("documentType", documentType);
                    intent.putExtra("ckid", ckid);
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("dwName", dwName);
                    intent.putExtra("depName",depName);
                    intent.putExtra("depindex",depindex);
                    intent.putExtra("type",typeStr);

                    startActivityForResult(intent,REQUEST_CART);

                }else {
                    showNumDialog(item, "", false, false);
                }

            }
        });
    }

    /**
     * Shows AddZxOrderDialog for one line and routes its callbacks. Save writes to the cache, and
     * the kw, batch, kw-scan and project callbacks open picker screens without a request code.
     * isOther marks an hpid that had no cached line for djid, and isRepeat adds a further line
     * instead of updating.
     */
    private void showNumDialog(HpZxOrderListItem item,String num, boolean isOther, boolean isRepeat) {
        AddZxOrderDialog mDialog = new AddZxOrderDialog(this,item, ckid, djid, documentType, projectId,projectName, isRepeat, R.style.ButtonDialogStyle);
        dialogWindow(mDialog);
        mDialog.show();
        // A blank or 0 value leaves the dialog's own default quantity. Any other value, such as a
        // count from CodeHelper.getMatchNum in initData, is pre-filled.
        if (!num.equals("")&&!num.equals("0")) {
            mDialog.setNum(num);
        }
        // Under the IsckLimit preference the dialog also gets ckid, dwName, typeStr and depindex,
        // the same values loadData sends under that flag.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {
            mDialog.setParamLimit( ckid,dwName, typeStr,depindex);
        }
        mDialog.setOnSaveWithPriceAndKwListener(new OnSaveWithPriceAndMultiKwListener() {
            @Override
            public void OnSave(String num, String jeDj, String jeZj, String taxDj, boolean taxBuild, String taxJeZj, String bz, String kwList, String kwWarningLimitJson, String duleJson, String guigeJson, String colorJson, String priceJson, String numJson, String plateTypeJson, String ssrqJson, String moldingData,String tsratesJson, String tucengjianjiaJson, int tstimesJson, List<KwItem> kwObjectList, String altFields, List<BatchItem> selectedBatches) {
               // isRepeat picks the insert call over the save call. Both receive every field from
               // the dialog unchanged, including kw, batch and the JSON extras.
               if(isRepeat){
                    DocumentHelper.insertDataMovedZXRepeat(ChoseHpZxOrderActivity.this,djid, num, jeDj, jeZj, taxDj, taxBuild,taxJeZj, bz, kwList, kwWarningLimitJson, duleJson, guigeJson, colorJson, priceJson, numJson, plateTypeJson,ssrqJson, moldingData,tsratesJson, tucengjianjiaJson, tstimesJson, item,kwObjectList,altFields,selectedBatches);
               }else {
                    DocumentHelper.saveDataMovedZX(ChoseHpZxOrderActivity.this,djid,num, jeDj, jeZj, taxDj, taxBuild,taxJeZj, bz, kwList, kwWarningLimitJson, duleJson, guigeJson,colorJson, priceJson, numJson, plateTypeJson,ssrqJson, moldingData,tsratesJson, tucengjianjiaJson, tstimesJson, item, kwObjectList,altFields,selectedBatches);
               }
                // With isOther, insertDataMovedZXFromOther runs after the save call. initData then
                // rebuilds the list with an empty query because the cache gained a line. Other
                // saves only redraw the existing rows.
                if (isOther) {
                    DocumentHelper.insertDataMovedZXFromOther(ChoseHpZxOrderActivity.this,djid, num, jeDj, jeZj, taxDj, taxBuild,taxJeZj, bz, kwList, kwWarningLimitJson, duleJson, guigeJson, colorJson, priceJson, numJson, plateTypeJson,ssrqJson, moldingData, tsratesJson, tucengjianjiaJson, tstimesJson,  item,kwObjectList,altFields,selectedBatches);
                    initData("");
                } else {
                    adapter.notifyDataSetChanged();
                }
                setCartLayout();
            }
        });
        // The kw picker is seeded with the kw list the dialog holds so far, through
        // getAddedKwListStr, rather than the stored one. This keeps unsaved dialog choices visible
        // in the picker.
        mDialog.setOnClickKwListener(new AddZxOrderDialog.OnClickKwListener() {
            @Override
            public void OnClickKw(String num) {
                Intent intent = new Intent();
                intent.setClass(ChoseHpZxOrderActivity.this, ChoseKwAutoActivity.class);
                intent.putExtra("ckName", ckName);
                intent.putExtra("ckid", ckid);
                intent.putExtra("hpid", item.getHpid());
                intent.putExtra("msl", num);
                intent.putExtra("addedData", mDialog.getAddedKwListStr());
                intent.putExtra("op_type",(documentType == 9 || documentType == 10)?2:1);
                intent.putExtra("documentType", documentType);
                // ChoseKwAutoActivity receives the units and bigNum of the line wrapped in a new
                // HpListItem and serialized to JSON under the item extra. No other HpListItem
                // fields are set.
                HpListItem hpListItem = new HpListItem();
                hpListItem.setJLDW(item.getJldw());
                hpListItem.setJldw2(item.getJldw2());
                hpListItem.setBigNum(item.getBigNum());
                intent.putExtra("item", new Gson().toJson(hpListItem));
                startActivity(intent);

            }
        });
        // The batch picker here is ChoseBatchActivity, not the ChoseBatchAutoActivity used from
        // the row. It also receives the item's yxq and the dialog's current batch list.
        mDialog.setOnClickBatchListener(new OnClickBatchListener() {
            @Override
            public void OnClickBatch(String num) {
                Intent intent = new Intent();
                intent.setClass(ChoseHpZxOrderActivity.this, ChoseBatchActivity.class);
                intent.putExtra("ckName", ckName);
                intent.putExtra("ckid", ckid);
                intent.putExtra("hpid", item.getHpid());
                intent.putExtra("msl", num);
                intent.putExtra("addedData", mDialog.getAddedBatchListStr());
                intent.putExtra("op_type",(documentType == 9 || documentType == 10)?2:1);
                intent.putExtra("documentType", documentType);
                intent.putExtra("yxq", item.getYxq());
                startActivity(intent);

            }
        });
        // Opens the camera scanner in SCAN_KW mode without a request code, so its result does not
        // pass through onActivityResult here.
        mDialog.setOnScanKwListener(new AddZxOrderDialog.OnScanKwListener() {
            @Override
            public void OnScanKw() {
                Intent intent = new Intent();
                intent.setClass(ChoseHpZxOrderActivity.this, CustomScanNewActivity.class);
                intent.putExtra("ckName", ckName);
                intent.putExtra("hpid", item.getHpid());
                intent.putExtra("ckid", ckid);
                intent.putExtra("documentType", documentType);
                intent.putExtra("from", CustomScanNewActivity.SCAN_KW);
                startActivity(intent);
            }
        });
        // The project picker always opens, but hpid and ckid are added only for documentType 9 or
        // 10.
        mDialog.setOnClickProjectListener(new OnClickProjectListener() {
            @Override
            public void OnClickProject() {
                Intent intent = new Intent();
                intent.setClass(ChoseHpZxOrderActivity.this, ChoseProjectActivity.class);
                // The hpid extra here is item.getId(), while the other pickers send
                // item.getHpid().
                if (documentType == 9 || documentType == 10) {
                    intent.putExtra("hpid", item.getId());
                    intent.putExtra("ckid", ckid);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * The price is resolved in order. A dj already stored for this line wins. Otherwise the item's
     * own dj is used if it is nonzero, and otherwise the result is empty. For example, with no
     * stored dj an item dj of 12.5 gives 12.5, and an item dj of 0 gives an empty string. num is
     * only checked for emptiness.
     */
    private String getJeDj(HpZxOrderListItem item, String num) {
        String jeDj = "";
        if (num.equals("")) return "";
        String valueFromDucomentDetails = DocumentHelper.getValueFromDucomentDetails(ChoseHpZxOrderActivity.this, djid, item.getId(), "dj");
        if (valueFromDucomentDetails.equals("")) {
            // Double.compare against 0.0 treats a missing or unparsable dj as 0, because
            // getDataValueDouble falls back to 0.0 and leaves the price empty.
            if (Double.compare(DataValueHelper.getDataValueDouble(item.getDj(), 0.0), 0.0) != 0) {
                jeDj = String.valueOf(DataValueHelper.getDataValueDouble(item.getDj(), 0.0));
            }
        } else {
            jeDj = valueFromDucomentDetails;
        }
        return jeDj;
    }

    /**
     * Returns an empty string if either input is empty. Otherwise the product is computed exactly
     * with BigDecimal before DecimalsHelper.Transfloat is applied with jePoint. For example, num 3
     * and price 2.5 give 7.5 before that step.
     */
    private String getJeZj(String num, String jedj) {
        String jeZj = "";
        if (num.equals("") || jedj.equals("")) return jeZj;
        // The BigDecimal constructor throws NumberFormatException for text that is not a plain
        // number, so num and jedj must already be numeric strings.
        jeZj = String.valueOf(DecimalsHelper.Transfloat(new BigDecimal(num).multiply(new BigDecimal(jedj)).toString(), jePoint));
        return jeZj;
    }

    /**
     * Merges goods from a confirmed box scan into the cache. Goods that already have a line for
     * djid get the box quantity added and the box appended to their boxList. Other goods become
     * extra lines only when allowExtra holds, and are otherwise skipped without a message. Null or
     * empty input does nothing.
     */
    private void saveBoxGoodsToZxOrder(List<HpListItem> boxGoods) {
        if (boxGoods == null || boxGoods.isEmpty()) {
            return;
        }

        // The same per-type config test that shows btAddOther in onCreate.
        boolean allowExtra = (documentType == 8 && ConfigUtils.getInstance().getDataBoolean(Constant.IsStartPurchaseExcuteExtraSeelctHp, false))
                || (documentType == 9 && ConfigUtils.getInstance().getDataBoolean(Constant.IsStartSaleExcuteExtraSeelctHp, false))
                || (documentType == 10 && ConfigUtils.getInstance().getDataBoolean(Constant.IsStartLyExcuteExtraSeelctHp, false));

        // Builds detailList from every cached row for djid. Rows with empty or unparsable dataJson
        // are skipped, and each item's hpd_id is set from the hpd_id column.
        List<Map<String, Object>> mapList = dm.select_tb(new String[]{"hpd_id", "dataJson"}, " where mid='" + djid + "'", "tb_documents_details_cache");
        List<HpZxOrderListItem> detailList = new ArrayList<>();
        if (mapList != null && !mapList.isEmpty()) {
            Gson gson = new Gson();
            for (Map<String, Object> map : mapList) {
                String dataJson = DataValueHelper.getDataValue(map.get("dataJson"), "");
                if (TextUtils.isEmpty(dataJson)) {
                    continue;
                }
                try {
                    HpZxOrderListItem item = gson.fromJson(dataJson, new TypeToken<HpZxOrderListItem>() {
                    }.getType());
                    if (item == null) {
                        continue;
                    }
                    item.setHpd_id(DataValueHelper.getDataValueInt(map.get("hpd_id"), -1));
                    detailList.add(item);
                } catch (Exception ignored) {
                }
            }
        }

        // Each box item is matched by hpid through findOrderGoodsItem. When several cached lines
        // share an hpid, the first one in detailList receives the whole box quantity.
        for (HpListItem boxGood : boxGoods) {
            HpZxOrderListItem orderItem = findOrderGoodsItem(detailList, boxGood);
            if (orderItem != null) {
                // The new quantity is the stored line quantity plus the box msl. For example, a
                // stored 5 and a box msl of 2 give 7, and a missing box msl counts as 0.
                String num = DecimalsHelper.plus(DocumentHelper.getNumFromDucomentDetails(mContext, orderItem.getHpd_id()), DataValueHelper.getDataValue(boxGood.getMsl(), "0"));
                String jeDj = getJeDj(orderItem, num);
                String taxDj = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, orderItem.getHpd_id(), "taxdj"), "");
                String jeZj = getJeZj(num, jeDj);
                String taxJeZj = getJeZj(num, taxDj);
                List<HpListItem> boxList = getUpdatedBoxList(orderItem.getHpid(), boxGood);
                DocumentHelper.saveDataMovedZXItemWithBox(mContext, num, jeDj, jeZj, taxDj, taxJeZj, orderItem, boxList);
                continue;
            }

            // When allowExtra is off, goods not found on the order are dropped. The dialog still
            // closes normally after confirmation.
            if (!allowExtra) {
                continue;
            }

            HpZxOrderListItem extraItem = createExtraOrderGoodsItem(boxGood);
            List<HpListItem> tempBoxList = new ArrayList<>();
            tempBoxList.add(boxGood);
            // An extra line carries only the box quantity, with empty prices, bz, kw and batch
            // data and the box as its only boxList entry. projectName and projectId come from the
            // intent.
            DocumentHelper.insertDataMovedZXFromOtherWithBox(
                    mContext,
                    djid,
                    DataValueHelper.getDataValue(boxGood.getMsl(), "0"),
                    "", "", "",
                    false, "", "", "", "", "", "", "", "", "", "", "", "", "",
                    projectName,
                    projectId,
                    extraItem,
                    new ArrayList<>(),
                    "",
                    new ArrayList<>(),
                    tempBoxList
            );
        }
    }

    /**
     * Returns the boxList stored for hpId with currentBox appended. Empty or unparsable stored
     * JSON starts a new list, so the result always contains at least currentBox.
     */
    private List<HpListItem> getUpdatedBoxList(int hpId, HpListItem currentBox) {
        List<HpListItem> boxList = new ArrayList<>();
        String oldBoxListStr = DocumentHelper.getValueFromDucomentDetails(mContext, djid, hpId, "boxList");
        if (!TextUtils.isEmpty(oldBoxListStr)) {
            try {
                boxList = new Gson().fromJson(oldBoxListStr, new TypeToken<List<HpListItem>>() {
                }.getType());
            } catch (Exception ignored) {
                boxList = new ArrayList<>();
            }
        }
        // Gson can return null for JSON text such as null, so this second check is still needed
        // before add.
        if (boxList == null) {
            boxList = new ArrayList<>();
        }
        boxList.add(currentBox);
        return boxList;
    }

    /**
     * Returns the first line whose hpid equals the box item's id. A null box, a null list or an
     * empty list gives null, which the caller treats as goods that are not on the order.
     */
    private HpZxOrderListItem findOrderGoodsItem(List<HpZxOrderListItem> detailList, HpListItem boxGood) {
        if (boxGood == null || detailList == null || detailList.isEmpty()) {
            return null;
        }
        for (HpZxOrderListItem item : detailList) {
            // The null check on item keeps a null entry from stopping the scan of the list.
            if (item != null && item.getHpid() == boxGood.getId()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Copies the display, price-reference and reserve fields from the box item into a new line.
     * hpd_id and the order detail id are not set. kcsl comes through getDataValueDouble with 0.0
     * as the fallback.
     */
    private HpZxOrderListItem createExtraOrderGoodsItem(HpListItem boxGood) {
        HpZxOrderListItem item = new HpZxOrderListItem();
        item.setHpid(boxGood.getId());
        item.setHpmc(boxGood.getHPMC());
        item.setHpbm(boxGood.getHPBM());
        item.setGgxh(boxGood.getGGXH());
        item.setCompressImageURL(boxGood.getCompressImageURL());
        item.setCanusekc(boxGood.getCanUseKcsl());
        item.setHpsx(boxGood.getHPSX());
        item.setHpxx(boxGood.getHPXX());
        item.setCkckj(boxGood.getCKCKJ());
        item.setRkckj(boxGood.getRKCKJ());
        item.setHpres1(boxGood.getHpres1());
        item.setHpres1Name(boxGood.getHpres1Name());
        item.setHpres2(boxGood.getHpres2());
        item.setHpres2Name(boxGood.getHpres2Name());
        item.setHpres3(boxGood.getHpres3());
        item.setHpres3Name(boxGood.getHpres3Name());
        item.setKcsl(DataValueHelper.getDataValueDouble(boxGood.getKcsl(), 0.0d));
        return item;
    }


    /**
     * A per-view-id fast-double-click guard covers all seven bound views before any branch runs.
     */
    @OnClick({R.id.back, R.id.layout_search, R.id.fab, R.id.bt_cart, R.id.bt_save,R.id.delete_icon,R.id.bt_add_other})
    public void onViewClicked(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }

        // One shared Intent is built here, and only the branches that start a screen use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Picks a replacement item through ChoseHpReplaceActivity. dirc is 2 for documentType
            // 9 or 10 and 1 otherwise. The pick comes back under REQUEST_OTHER.
            case R.id.bt_add_other:
                intent.putExtra("isReplace",false);
                intent.putExtra("dirc",(documentType==9||documentType==10)?2:1);
                intent.setClass(ChoseHpZxOrderActivity.this, ChoseHpReplaceActivity.class);
                startActivityForResult(intent,REQUEST_OTHER);
                break;
            // Save only finishes, because each edit has already been written to the cache by
            // DocumentHelper when it was made.
            case R.id.bt_save:

                finish();
                break;
            case R.id.delete_icon:

                clearSearch();
                initData("");
                break;
            case R.id.layout_search:
                intent.setClass(ChoseHpZxOrderActivity.this, SearchNewActivity.class);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            case R.id.bt_cart:
                intent.setClass(ChoseHpZxOrderActivity.this, ChosedHpZxOrderActivity.class);
                intent.putExtra("djid", djid);
                intent.putExtra("projectId",projectId);
                intent.putExtra("projectName",projectName);
                intent.putExtra("documentType", documentType);
                intent.putExtra("ckid", ckid);
                intent.putExtra("ckName", ckName);
                intent.putExtra("dwName",dwName);
                intent.putExtra("depName",depName);
                intent.putExtra("depindex",depindex);
                intent.putExtra("type",typeStr);
                startActivityForResult(intent, REQUEST_CART);
                break;
            // Opens the camera scanner in ADD_CHOSE mode with djid. A scanned code comes back as
            // the tm extra under REQUEST_SCAN.
            case R.id.fab:
                intent.setClass(ChoseHpZxOrderActivity.this, CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ADD_CHOSE);
                intent.putExtra("documentType",documentType);
                intent.putExtra("djid",djid);
                startActivityForResult(intent,REQUEST_SCAN);
                break;
        }
    }
    /**
     * Undoes setSeacherTextView. It empties the text, sets the tag to false and swaps the layouts
     * back to the search image, and it does not reload the list.
     */
    private void clearSearch(){

        editSearch.setText("");
        editSearch.setTag(false);
        deleteIcon.setVisibility(View.GONE);
        layoutSearchEdit.setVisibility(View.GONE);
        layoutSearchImg.setVisibility(View.VISIBLE);
    }
    /**
     * These child screens report success with resultCode 1 rather than RESULT_OK. Any other code,
     * including a cancel, skips the success branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_OTHER:
                // data is read only when resultCode is 1, since a cancelled screen may return no
                // intent.
                if (resultCode == 1) {
                    String result = data.getStringExtra("data");
                    Gson gson = new Gson();
                    HpListItem item = gson.fromJson(result, new TypeToken<HpListItem>() {
                    }.getType());
                    HpZxOrderListItem resultEntity=null;
                    // Looks for an existing cached line for the picked hpid under djid. If one is
                    // found, the first such line is opened and the list is filtered to its hpbm.
                    // If none is found, a new line is built from the pick and the dialog opens
                    // with isOther true.
                    List<Map<String, Object>> mapList = dm.select_tb(new String[]{"hpd_id", "dataJson"}, " where mid='" + djid + "' and hpid='" + item.getId() + "'", "tb_documents_details_cache");
                    if (mapList!=null&&mapList.size()>0){
                        String dataJson = mapList.get(0).get("dataJson").toString();
                        HpZxOrderListItem listItem = gson.fromJson(dataJson, new TypeToken<HpZxOrderListItem>() {}.getType());
                        listItem.setHpd_id(DataValueHelper.getDataValueInt(mapList.get(0).get("hpd_id"), -1));
                        resultEntity=listItem;
                        setSeacherTextView(resultEntity.getHpbm(), true);
                        initData(editSearch.getText().toString());
                    }else {
                        //替换物品
                         resultEntity = gson.fromJson(result, new TypeToken<HpZxOrderListItem>() {}.getType());
                        // The pick is parsed a second time as HpZxOrderListItem, and the display
                        // and price-reference fields are copied over from the HpListItem parse
                        // because their names differ between the two types.
                        resultEntity.setHpmc(item.getHPMC());
                        resultEntity.setCompressImageURL(item.getCompressImageURL());
                        resultEntity.setCkckj(item.getCKCKJ());
                        resultEntity.setRkckj(item.getRKCKJ());
                        resultEntity.setHpsx(item.getHPSX());
                        resultEntity.setHpxx(item.getHPXX());
                        resultEntity.setCanusekc(item.getCanUseKcsl());
                        resultEntity.setHpid(item.getId());
                    }
                    // isOther is true exactly when no cached line was found, which makes the save
                    // path also insert the line and reload the list.
                    showNumDialog(resultEntity, "", mapList == null || mapList.size() == 0, false);
                }
                break;
            // Returning from either cart screen redraws the rows so that changes made there show
            // here.
            case REQUEST_CART:
                adapter.notifyDataSetChanged();
                break;
            // A scanned code fills the search box with the barcode tag. Under the IsBox right it
            // is looked up as a box number first, and otherwise it goes straight to the local
            // search. A cancelled scan only redraws the rows.
            case REQUEST_SCAN:
                if (resultCode == 1) {
                    String code = data.getStringExtra("tm");
                    setSeacherTextView(code, true);
                    if (RightsHelper.IsBox()) {
                        showLoading();
                        searchByBoxNo(code);
                    } else {
                        search();
                    }

                }else {
                    adapter.notifyDataSetChanged();
                }
                break;
            // Text from SearchNewActivity is marked as typed, with the tag false, before the list
            // is filtered with it.
            case REQUEST_SEARCH:
                if (resultCode == 1) {
                    setSeacherTextView(data.getStringExtra("searchString"), false);

                    initData(editSearch.getText().toString());
                }
                break;

        }

    }

    private void search() {

        initData(editSearch.getText().toString());

    }

    /**
     * isUseBarcode is stored as the tag of editSearch, and initData passes editSearch to
     * DocumentHelper.getIdFromTextView before it auto-opens the dialog. The delete icon and the
     * text layout are shown.
     */
    private void setSeacherTextView(String msg, boolean isUseBarcode) {
        editSearch.setText(msg);
        editSearch.setTag(isUseBarcode);

        deleteIcon.setVisibility(View.VISIBLE);
        layoutSearchEdit.setVisibility(View.VISIBLE);
        layoutSearchImg.setVisibility(View.GONE);
    }

    /**
     * Shows one row per group of detailId and hpid. The join keeps the row with the smallest
     * hpd_id and sums msl across the group as msl_total. For example, two lines for one hpid with
     * msl 3 and 4 appear once, with msl_total 7.
     */
    private void initData(String query) {
        hideLoading();
        List<Map<String, Object>> mapList;
        // 转义单引号，避免破坏SQL语句
        String keyword = query.replace("'", "''");
        // djid is placed unquoted into the inner query here, while other queries in this activity
        // quote it.
        String tableStr="tb_documents_details_cache as a inner join " +
                "(select min(hpd_id) as min_id,sum(msl) as msl_total from tb_documents_details_cache where mid="+djid+" group by detailId,hpid" +
                ") b on a.hpd_id=b.min_id";
        // With the ckOnlystock tag set, a group stays when msl_total is null, empty, the text
        // null, or below zxsl. For example, msl_total 7 against zxsl 10 stays, and 10 against 10
        // is left out.
        if (DataValueHelper.getDataValueBoolean(ckOnlystock.getTag(), false)) {
            mapList = dm.select_tb(new String[]{"hpd_id","dataJson"},
                    " where (hpmc like '%" + keyword + "%' or hpbm like '%" + keyword + "%' or ggxh like '%" + keyword + "%' or hptm like '%" + keyword + "%')" +
                            " and (msl_total is  null or msl_total ='' or msl_total ='null' or msl_total<zxsl) order by hpd_id desc ",tableStr);
        } else {
            mapList = dm.select_tb(new String[]{"hpd_id","dataJson"},
                    " where (hpmc like '%" + keyword + "%' or hpbm like '%" + keyword + "%' or ggxh like '%" + keyword + "%' or hptm like '%" + keyword + "%') order by hpd_id desc ",tableStr);
        }

        List<HpZxOrderListItem> listItems = new ArrayList<>();
        if (mapList != null && mapList.size() > 0) {
            Gson gson = new Gson();
            // Each row's dataJson becomes a list item, and hpd_id is set from the query column.
            // Results are ordered newest first by hpd_id desc.
            for (int i = 0; i < mapList.size(); i++) {
                HpZxOrderListItem listItem = gson.fromJson(mapList.get(i).get("dataJson").toString(), new TypeToken<HpZxOrderListItem>() {
                }.getType());
                listItem.setHpd_id(DataValueHelper.getDataValueInt( mapList.get(i).get("hpd_id"),-1));
                listItems.add(listItem);
            }
        } else {
            emptyView.show("", getString(R.string.tips_38));
        }
        adapter.setNewInstance(listItems);

        tvTotal.setText(getString(R.string.total_rows,listItems.size()));
        // A single match opens the quantity dialog automatically only when getIdFromTextView on
        // editSearch passes and neither the batch-number right nor the repeat-addition right
        // applies. The pre-filled quantity comes from CodeHelper.getMatchNum on the barcode, and
        // repeat mode follows isMultiAdd for that item.
        if(listItems.size()==1
                &&DocumentHelper.getIdFromTextView(editSearch,false)&&!RightsHelper.isBatchNo()&&!RightsHelper.isRepeatAddition()){
            showNumDialog(listItems.get(0), CodeHelper.getMatchNum(this, CodeHelper.getRealTM(editSearch.getText().toString().trim())), false,RightsHelper.isMultiAdd(listItems.get(0).isStartBatch()));
        }
    }


    /**
     * The badge shows the number of rows from dm.Gt_Moved_ZX_Cache for djid, and the save button
     * is visible only when that number is at least 1. The badge target is bound again on each
     * call.
     */
    private void setCartLayout() {
        List<Map<String, Object>> mapList = dm.Gt_Moved_ZX_Cache(djid, str_moved);

        if (mapList != null && mapList.size() > 0) {
            mQBadgeView.bindTarget(btCart).setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(0, 0, true).setBadgeNumber(mapList.size());
            btSave.setVisibility(View.VISIBLE);
        } else {
            mQBadgeView.bindTarget(btCart).setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(0, 0, true).setBadgeNumber(0);
            btSave.setVisibility(View.GONE);
        }
    }
    /**
     * Queries api/Item/apphpquery with querytype 3 and the matched barcode as HPTM, asking for
     * page 1 with page size 10. A box match opens BoxWholeStorageDialog. A false status, no box
     * match or unparsable JSON falls back to the local search. A network failure only hides the
     * loading view.
     */
    private void searchByBoxNo(String code) {
        List<OkhttpManager.Param> params = new ArrayList<>();
        params.add(new OkhttpManager.Param("SerId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, "")));
        params.add(new OkhttpManager.Param("LoginFlag", MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.LOGIN_FLAG, 1)));
        params.add(new OkhttpManager.Param("pagesize", 10));
        params.add(new OkhttpManager.Param("page", 1));
        params.add(new OkhttpManager.Param("direc", documentType));
        // ckid is sent only when one was given, so without it the server query has no ckid filter.
        if (ckid > -1) {
            params.add(new OkhttpManager.Param("ckid", ckid));
        }
        params.add(new OkhttpManager.Param("querytype", 3));
        String TMKey = CodeHelper.getMatchTM(this, CodeHelper.getRealTM(code));
        params.add(new OkhttpManager.Param("HPTM", TMKey));
        OkhttpManager.Param[] paramsArray = CommonUtils.toParamArrary(params);
        // The request is posted asynchronously, so the loading view shown by the caller stays up
        // until one of the callbacks below hides it.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Item/apphpquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getBoolean("status")) {
                        JSONObject data = obj.getJSONObject("resData");
                        Gson gson = new Gson();
                        // rows is read as a JSON string and parsed again with Gson's JsonParser,
                        // so resData must carry rows as text that holds an array.
                        JsonArray jsonArray = new JsonParser().parse(data.getString("rows")).getAsJsonArray();
                        String boxingCode = "";
                        List<HpListItem> boxGoods = new ArrayList<>();
                        for (JsonElement element : jsonArray) {
                            HpListItem listItem = gson.fromJson(element, new TypeToken<HpListItem>() {
                            }.getType());
                            boxGoods.add(listItem);
                            // boxingCode ends up as the code of the last row, and the dialog
                            // receives that value.
                            boxingCode = listItem.getBoxingcode();
                        }

                        // optInt gives 0 when boxingstatus or boxingckid is missing, and the
                        // dialog receives those values together with the ckid chosen here.
                        if (data.getBoolean("isMatchBoxing")) {
                            int boxingStatus = data.optInt("boxingstatus", 0);
                            int boxingOrderCkId = data.optInt("boxingckid", 0);
                            BoxWholeStorageDialog boxWholeStorageDialog = new BoxWholeStorageDialog(ChoseHpZxOrderActivity.this, documentType, boxingCode, boxGoods, R.style.ButtonDialogStyle);
                            boxWholeStorageDialog.setBoxingStateInfo(boxingStatus, boxingOrderCkId);
                            boxWholeStorageDialog.setSelectedCkId(ckid);
                            // Confirm merges the selected goods, reloads the list with the current
                            // text, recounts the badge and then dismisses the dialog, which fires
                            // the dismiss listener below.
                            boxWholeStorageDialog.setOnConfirmListener(new BoxWholeStorageDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(BoxWholeStorageDialog dialog, String boxingCode, List<HpListItem> selectedGoods) {
                                    saveBoxGoodsToZxOrder(selectedGoods);
                                    initData(editSearch.getText().toString());
                                    setCartLayout();
                                    dialog.dismiss();
                                }
                            });
                            dialogWindow(boxWholeStorageDialog);
                            // Every dismissal, whether confirm or cancel, clears the search box.
                            // The list itself keeps whatever filter the last initData applied.
                            boxWholeStorageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    clearSearch();
                                }
                            });
                            boxWholeStorageDialog.show();
                            return;
                        }
                        // This path is reached only when the server reports no box match, and it
                        // searches the local cache with the scanned text.
                        search();


                    } else {

                        search();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    search();
                }
            }
        }, paramsArray);
    }


    /**
     * Fetches the order lines for orderId. isreturn is true only for documentType 11. Under
     * IsckLimit, depindex, dwname, doctype and projectid are also sent. On success every returned
     * line is written to the cache before initData runs.
     */
    private void loadData() {
        List<OkhttpManager.Param> params = new ArrayList<>();
        params.add(new OkhttpManager.Param("orderid", orderId));
        // Sends true for documentType 11 and false for every other type.
        params.add(new OkhttpManager.Param("isreturn", documentType == 11));
        params.add(new OkhttpManager.Param("isapp", true));
        params.add(new OkhttpManager.Param("ckid", ckid));
        // The same IsckLimit switch that makes showNumDialog pass these limits to
        // AddZxOrderDialog.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {
            params.add(new OkhttpManager.Param("depindex", depindex));
            params.add(new OkhttpManager.Param("dwname", dwName));
            params.add(new OkhttpManager.Param("doctype", typeStr));
            params.add(new OkhttpManager.Param("projectid", projectId));
        }
        OkhttpManager.Param[] paramsArray = CommonUtils.toParamArrary(params);
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Order/orderdetailexcutebind", new OkhttpManager.StringCallback() {
            // Every failure path ends the refresh, hides loading and puts a retry button in the
            // empty view that calls loadData again with the loading view shown.
            @Override
            public void onFailure(Response response, int errorCode) {
                refreshLayout.finishRefresh();
                hideLoading();
                emptyView.showLoadFault("服务器异常-" + errorCode + ":" + response.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadData();
                    }
                });
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                refreshLayout.finishRefresh();
                hideLoading();
                emptyView.showLoadFault("服务器异常:" + e.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadData();
                    }
                });
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                refreshLayout.finishRefresh();
                try {
                    JSONObject obj = new JSONObject(result);
                    boolean status = obj.getBoolean("status");
                    if (status) {
                        JSONObject data = obj.getJSONObject("resData");
                        JSONArray moveds = data.getJSONArray("moveds");
                        Gson gson = new Gson();
                        // Each entry of moveds is parsed and stored with its own bz, projectid and
                        // projectname. Nothing is removed from the cache before these inserts.
                        for (int i = 0; i < moveds.length(); i++) {

                            HpZxOrderListItem dataItem = gson.fromJson(moveds.getString(i), new TypeToken<HpZxOrderListItem>() {
                            }.getType());
                            // Each parsed line is written to the cache here, and initData runs
                            // only after the whole loop.
                            DocumentHelper.AddDataMovedZXItem(ChoseHpZxOrderActivity.this, djid, dataItem, dataItem.getBz(), dataItem.getProjectid(), dataItem.getProjectname());
                        }
                        initData(editSearch.getText().toString());
                    } else {
                        emptyView.showLoadFault("加载错误," + obj.getString("errorMsg"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                loadData();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            loadData();
                        }
                    });
                }
            }
        }, paramsArray);
    }
    /**
     * Holds the activity only through a WeakReference, so a queued message cannot keep a destroyed
     * activity in memory. Messages that arrive after collection are dropped.
     */
    @SuppressLint("HandlerLeak")
    private static class MyHandler extends Handler {
        WeakReference<ChoseHpZxOrderActivity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>((ChoseHpZxOrderActivity) activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            final ChoseHpZxOrderActivity activity = mActivityReference.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    /**
     * Created with the activity. onDestroy clears all of its pending messages and callbacks.
     */
    MyHandler mHandler= new MyHandler(this);

    /**
     * Message 1001 carries a barcode under data. It is matched through CodeHelper, placed in the
     * search box as a barcode, the list is filtered with it, and a sound plays.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:

                Bundle bundle = msg.getData();
                String tm = bundle.getString("data");
                String TMKey = CodeHelper.getMatchTM(this, CodeHelper.getRealTM(tm));
                setSeacherTextView(TMKey.trim(), true);
                initData(editSearch.getText().toString());
                SoundUtils.play(1, 0);

                break;
            default:
                break;
        }
    }


    /**
     * Registered in initScan for nlscan.action.SCANNER_RESULT. It calls scan only when SCAN_STATE
     * is ok and otherwise shows tips_58.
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
     * Registered for com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED. A null or empty data extra shows
     * tips_58 instead of searching.
     */
    private BroadcastReceiver mReceiverSunmi = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String scanResult = intent.getStringExtra("data");
            if (scanResult != null && !scanResult.isEmpty()) {
                scan(scanResult);
            } else {
                tips(R.string.tips_58);
            }
        }
    };
    /**
     * initScan registers this receiver only for com.barcode.sendBroadcast, and the BARCODE extra
     * is passed to scan without an emptiness check.
     */
    BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.barcode.sendBroadcast")) {
                String scanResult = intent.getStringExtra("BARCODE");
                scan(scanResult);
            } else {
                tips(R.string.tips_58);
            }
        }
    };
    /**
     * Registers the three scanner receivers on every resume. It also broadcasts ACTION_BAR_SCANCFG
     * with EXTRA_SCAN_MODE 3 each time.
     */
    private void initScan() {
        IntentFilter intFilter = new IntentFilter();
        intFilter.addAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
        registerReceiver(mReceiverSunmi, intFilter);
        IntentFilter xdlFilter = new IntentFilter();
        xdlFilter.addAction("nlscan.action.SCANNER_RESULT");
        registerReceiver(mReceiverXDL, xdlFilter);
        registerReceiver(scanReceiver, new IntentFilter("com.barcode.sendBroadcast"));
        // The config broadcast is sent through mContext, not this activity, so it is delivered the
        // same way however the base class sets mContext.
        Intent intent = new Intent("ACTION_BAR_SCANCFG");
        intent.putExtra("EXTRA_SCAN_MODE", 3);
        mContext.sendBroadcast(intent);
    }
    /**
     * Same path as message 1001 without the sound. The raw code goes through getRealTM and
     * getMatchTM, and the trimmed key is stored with the barcode tag and searched.
     */
    private void scan(String code) {
        String TMKey = CodeHelper.getMatchTM(this, CodeHelper.getRealTM(code));
        setSeacherTextView(TMKey.trim(), true);
        initData(editSearch.getText().toString());
    }

    @Override
    public void onPause() {
        super.onPause();

        // scanThread is closed only if it was assigned.
        if (scanThread != null) {
            scanThread.interrupt();
            scanThread.close();
        }

        // This must mirror initScan. All three receivers are registered on every resume, so each is
        // unregistered on every pause.
        if (mReceiverXDL != null) {
            unregisterReceiver(mReceiverXDL);
        }
        if (mReceiverSunmi != null) {
            unregisterReceiver(mReceiverSunmi);
        }
        unregisterReceiver(scanReceiver);
    }

    /**
     * Mirrors onCreate. It removes all pending handler work and unregisters from EventBus so no
     * event reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

}
