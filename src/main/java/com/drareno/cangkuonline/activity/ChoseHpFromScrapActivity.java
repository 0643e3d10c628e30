/*
 * Lists goods in scrap warehouse stock, fetched page by page from the
 * api/Scrap/getscrapwarehousehp endpoint, and lets the user pick quantities for the document
 * identified by djid. onCreate reads the document id, warehouse and edit-mode flag from the
 * Intent, registers the result launchers, builds the list, and starts the first load sorted by add
 * time, descending. Every reload goes through initData or loadData into loadDataCk, which builds
 * query parameters from the sort fields, the stock-filter tag on btSift, the category tag on spLb
 * and the search text, then fills the adapter from the response. Quantity changes are saved
 * through DocumentHelper, and the cart badge is recounted after each change and on every resume.
 * The scan, search, category and cart screens report back through launchers that set filters or
 * refresh the list.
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
import androidx.annotation.NonNull;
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
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.drareno.cangkuonline.adapter.ChoseHpAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.AddScrapReturnCkDialog;
import com.drareno.cangkuonline.dialog.OnClickBatchListener;
import com.drareno.cangkuonline.dialog.OnSaveLossListener;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.ScrapLedgerListItem;
import com.drareno.cangkuonline.helper.CodeHelper;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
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
 * Picking screen for scrap-warehouse goods. Its sort state (sorttype, dirction), paging and
 * filters live partly in fields and partly in view tags, and loadDataCk reads all of them on each
 * request.
 */
public class ChoseHpFromScrapActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.delete_icon)
    ImageView deleteIcon;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.layout_search_img)
    LinearLayout layoutSearchImg;
    @BindView(R.id.layout_search_edit)
    LinearLayout layoutSearchEdit;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.sp_lb)
    TextView spLb;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_cart)
    TextView btCart;
    @BindView(R.id.tv_hpbm)
    TextView tvHpbm;
    @BindView(R.id.img_arrow_hpbm)
    ImageView imgArrowHpbm;
    @BindView(R.id.img_arrow_hpbm_up)
    ImageView imgArrowHpbmUp;
    @BindView(R.id.bt_hpbm)
    LinearLayout btHpbm;
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;
    @BindView(R.id.img_arrow_addtime)
    ImageView imgArrowAddtime;
    @BindView(R.id.img_arrow_addtime_up)
    ImageView imgArrowAddtimeUp;
    @BindView(R.id.bt_addtime)
    LinearLayout btAddtime;
    @BindView(R.id.bt_sift)
    LinearLayout btSift;
    @BindView(R.id.ck_onlystock)
    CheckBox ckOnlystock;
    @BindView(R.id.layout_condition)
    LinearLayout layoutCondition;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fab)
    MyFloatActionButton fab;
    @BindView(R.id.bt_add_hp)
    ImageButton btAddHp;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.bt_mod_save)
    Button btModSave;
    @BindView(R.id.layout_mod_save)
    LinearLayout layoutModSave;
    /**
     * Holds the rows shown in the list. Its current size drives getPageNum, so it must only ever
     * contain rows loaded through loadDataCk.
     */
    private ChoseHpAdapter mHpListAdapter;
    /**
     * Shown while loading and reused to show empty and error states. Each error state carries a
     * retry action that reloads page 1.
     */
    private EmptyView emptyView;

    /**
     * Column keys passed together with djid when setCartLayout reads the rows whose count becomes
     * the cart badge.
     */
    private String[] str_moved = {"hpid", "mid", "msl", "dj", "zj", "btkc", "atkc", "dataJson"};
    private QBadgeView mQBadgeView;
    /**
     * The four launchers below are created once in initLauncher, and the click handlers reuse them
     * for every launch.
     */
    private ActivityResultLauncher launcherLb;
    private ActivityResultLauncher launcherSearch;
    private ActivityResultLauncher launcherScan;
    private ActivityResultLauncher launcherCart;
    /**
     * Sort direction sent as the "dirction" parameter: 1 is ascending, 2 is descending.
     * setBtn_Order is the only place that changes it.
     */
    private int dirction = 2;

    private static final int PAGESIZE = 10;
    private static final int ORDER_ADDTIME = 1;
    private static final int ORDER_HPBM = 2;
    private int sorttype = 1; //排序方式（1-添加时间 2-货品编码）
    /**
     * Document id from the Intent. It keys every quantity save, the cart count, and the extras
     * passed to the detail, cart and scan screens.
     */
    private String djid = "";
    private String numScanStr = "";
    private String syrName = "";
    /**
     * Warehouse id from the Intent, with -1 meaning none was given. loadDataCk adds the ckid
     * parameter only when the value is 0 or more.
     */
    private int ckId = -1;
    /**
     * Never reassigned here. It is passed unchanged to the adapter and to every launched screen
     * that takes a documentType extra.
     */
    private int documentType = 16;
    /**
     * True when the Intent asks for edit mode. In that mode the screen shows only the mod-save bar
     * and hides the bottom bar and the cart button.
     */
    private boolean isMod = false;


    /**
     * The order of steps matters. initRecleView must run before the checkbox listener and
     * setBtn_Order, because both end in initData, which uses emptyView and mHpListAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_hp_with_gz);
        ButterKnife.bind(this);
        Intent it = getIntent();
        djid = it.getStringExtra("djid");
        syrName = it.getStringExtra("syr");
        ckId = it.getIntExtra("ckId", -1);

        mQBadgeView = new QBadgeView(this);
        // The badge starts at 0. onResume calls setCartLayout right after onCreate and sets the
        // real count.
        mQBadgeView.bindTarget(btCart).setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(0, 0, true).setBadgeNumber(0);

        isMod = it.getBooleanExtra("isMod", false);
        if (isMod) {
            layoutModSave.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.GONE);
            btCart.setVisibility(View.GONE);
        } else {
            layoutModSave.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            btCart.setVisibility(View.VISIBLE);

        }


        // registerForActivityResult must be called before the activity is started, which is why
        // the launchers are registered here in onCreate and not when a button is pressed.
        initLauncher();

        initRecleView();


        // Every toggle stores 1 or 0 in the isCkkc tag on btSift and reloads page 1. loadDataCk
        // reads that tag and sends ckkc only when it is not 0.
        ckOnlystock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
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
        // setBtn_Order with type 0 stores tag 2 on btAddtime, sets dirction to 2 and loads page 1.
        // The first screen is therefore sorted by add time, newest first.
        showLoading();
        //初始化加载货品
        setBtn_Order(ORDER_ADDTIME, 0);//刷新货品
    }

    /**
     * Each callback acts only on result code 1. Any other code, including a cancelled screen,
     * leaves the list unchanged. The cart launcher is the exception and refreshes on every return.
     */
    private void initLauncher() {
        launcherLb = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 1) {
                            // The category screen returns a display name and an index. The index
                            // is stored as the tag of spLb, and loadDataCk reads it back as the
                            // LBIndex parameter.
                            spLb.setText(result.getData().getStringExtra("lb"));
                            spLb.setTag(result.getData().getStringExtra("index"));
                            initData();
                        }
                    }
                });


        launcherSearch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 1) {
                            // The returned text is both shown in the search bar and used as the
                            // hpInfo keyword on the reload that follows, because loadDataCk reads
                            // editSearch.
                            setSeacherTextView(result.getData().getStringExtra("searchString"));
                            showLoading();
                            initData();
                        }
                    }
                });

        //扫码返回结果处理
        launcherScan = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 1) {
                            showLoading();
                            // Clears the keyword, the category and the sift tags first, so that
                            // later non-scan loads do not mix the old filters with the scanned
                            // code.
                            initSearchText();
                            String tm = (result.getData().getStringExtra("tm"));
                            tm = CodeHelper.getRealTM(tm);
                            String matchTm = CodeHelper.getMatchTM(ChoseHpFromScrapActivity.this, tm);
                            // This fills the field numScanStr with the quantity in the scanned code.
                            numScanStr = CodeHelper.getMatchNum(ChoseHpFromScrapActivity.this, CodeHelper.getRealTM(tm));
                            // The scan query reads the code back from editSearch. loadDataCk
                            // passes this text through getRealTM and getMatchTM again before
                            // sending it as HPTM.
                            setSeacherTextView(matchTm);//顺便在右上角显示搜索结果
                            emptyView.show(true);
                            // Empties the list before the request so rows from the previous query
                            // do not stay visible while the scan result loads.
                            mHpListAdapter.setNewData(new ArrayList<>());
                            loadData(true, true);
                        }
                    }
                });

        //返回后刷新列表
        launcherCart = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Does not reload from the server. It only rebinds the rows already held,
                        // so changes made in the cart screen show up without losing the current
                        // page.
                        mHpListAdapter.notifyDataSetChanged();

                    }
                });
    }


    /**
     * Builds the adapter for this document and wires pull-to-refresh to a page-1 reload and
     * load-more to the next page.
     */
    private void initRecleView() {
        emptyView = new EmptyView(this);
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        mHpListAdapter = new ChoseHpAdapter(this, djid, documentType);
        mHpListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        mHpListAdapter.setEmptyView(emptyView);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isRefreash is false here, so loadDataCk asks for getPageNum() and appends the
                // rows. Load-more is only offered while the last page was full.
                loadData(false,false);
            }
        });

        // Only these three child ids reach the listener below. Every other tap goes to the item
        // click listener.
        mHpListAdapter.addChildClickViewIds(R.id.bt_add, R.id.bt_reduce, R.id.bt_add_again);
        mHpListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The quantity field and the minus button are looked up in the bound row so their
                // visibility can be switched directly, without rebinding.
                TextView tvNum = (TextView) adapter.getViewByPosition(position, R.id.ed_num);
                ImageButton btReduce = (ImageButton) adapter.getViewByPosition(position, R.id.bt_reduce);
                HpListItem item = mHpListAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.bt_add:
                        tvNum.setVisibility(View.VISIBLE);
                        btReduce.setVisibility(View.VISIBLE);
                        //加
                        String numStr = tvNum.getText().toString().trim();
                        // An empty field counts as "0", so the first tap on an empty row gives
                        // "1".
                        numStr = DataValueHelper.getDataValue(numStr, "0");
                        numStr = DecimalsHelper.subZeroAndDot(DecimalsHelper.plus(numStr, "1"));
                        tvNum.setText(numStr);

                        String mslStr = tvNum.getText().toString().trim();
                        // The new total is saved for this item under djid before setCartLayout
                        // recounts the badge.
                        DocumentHelper.saveDataLossMoved(ChoseHpFromScrapActivity.this, djid, String.valueOf(item.getId()), String.valueOf(item.getMovedId()), mslStr, item);
                        setCartLayout();
                        break;
                    case R.id.bt_reduce:
                        //减
                        String numStr2 = tvNum.getText().toString().trim();
                        numStr2 = DataValueHelper.getDataValue(numStr2, "0");
                        numStr2 = DecimalsHelper.sub(numStr2, "1");
                        // When the count reaches zero or less, the row hides its field and minus
                        // button and removes the item for this document. For example, "1" minus
                        // one is "0", so the field is hidden and cleared.
                        if (DecimalsHelper.compare(numStr2, "0") <= 0) {
                            tvNum.setVisibility(View.GONE);
                            btReduce.setVisibility(View.GONE);
                            tvNum.setText("");
                            dm.Del_Moved_Cache(djid, String.valueOf(item.getId()));
                        } else {
                            tvNum.setText(DecimalsHelper.subZeroAndDot(numStr2));
                            String mslStr2 = tvNum.getText().toString().trim();
                            DocumentHelper.saveDataDiaoboMoved(ChoseHpFromScrapActivity.this, djid, String.valueOf(item.getId()), mslStr2, item);
                        }
                        setCartLayout();
                        break;
                    case R.id.bt_add_again:
                        // Ignores a second tap arriving too quickly, so two dialogs are not opened
                        // for one press.
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }
                        showNumDialog(item, "", true);
                        break;
                }
            }
        });
        mHpListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                HpListItem item = mHpListAdapter.getItem(position);
                // For multi-add items, an item that already has a quantity in this document opens
                // a per-item list through launcherCart, and the rows are rebound on return. Items
                // without a quantity get the repeat-add dialog. Other items get the single-add
                // dialog.
                if (RightsHelper.isMultiAdd(item.isStartBatch())) {
                    String numStr = DocumentHelper.getNumFromDucomentDetailsWithGZ(mContext, djid, item.getId(), item.getMovedId());
                    if (!TextUtils.isEmpty(numStr)) {
                        Intent it = new Intent();
                        it.putExtra("djid", djid);
                        it.putExtra("hpid", item.getId());
                        it.putExtra("documentType", documentType);
                        it.putExtra("ckid", ckId);
                        it.putExtra("detailId",item.getMovedId());
                        it.setClass(ChoseHpFromScrapActivity.this, ChosedHpListByOneActivity.class);
                        launcherCart.launch(it);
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
     * Reloads from page 1 using the current filters and sort. It shows the loading view first so
     * an empty list does not flash the empty state.
     */
    private void initData() {
        emptyView.show(true);
        //获取货品数据
        loadData(true,false);
    }

    /**
     * Recounts the badge on every return to this screen, because the dialog and the batch and cart
     * screens can change the stored quantities.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //刷新
        setCartLayout();
    }

    /**
     * 加载数据
     */
    private void loadData(boolean isRefreash, boolean isScan) {
        loadDataCk(isRefreash, isScan);

    }

    /**
     * A refresh or a scan always requests page 1. A plain load-more requests getPageNum(). A scan
     * sends querytype 3 with the code as HPTM, while other loads send the keyword as hpInfo and
     * the category index as LBIndex when they are set.
     */
    private void loadDataCk(boolean isRefreash, boolean isScan) {
        //请求网络
        if (isRefreash) {
            // Re-enables load-more, which may have been switched off by a previous short page.
            refreshLayout.setNoMoreData(false);
        }
        List<OkhttpManager.Param> listpalam = new ArrayList<OkhttpManager.Param>();
        listpalam.add(new OkhttpManager.Param("pagesize", PAGESIZE));
        // Both a scan and a refresh restart at page 1.
        listpalam.add(new OkhttpManager.Param("page", (isRefreash||isScan) ? 1 : getPageNum()));
        listpalam.add(new OkhttpManager.Param("dirction", dirction));//排序方向（1-升序 2-降序）
        listpalam.add(new OkhttpManager.Param("orderfiled", sorttype));//排序方式（1-添加时间 2-货品编码）
        listpalam.add(new OkhttpManager.Param("isApp", true));
        //只看有库存
        int ckkc = DataValueHelper.getDataValueInt(btSift.getTag(R.id.isCkkc), 0);
        if (ckkc != 0) {
            listpalam.add(new OkhttpManager.Param("ckkc", ckkc));
        }
        if (ckId>-1) {
            listpalam.add(new OkhttpManager.Param("ckid", ckId));
        }
        //扫码查询
        if(isScan){
            listpalam.add(new OkhttpManager.Param("querytype", 3));
            String tm = editSearch.getText().toString().trim();
            tm=CodeHelper.getRealTM(tm);
            tm=CodeHelper.getMatchTM(this,tm);
            listpalam.add(new OkhttpManager.Param("HPTM", tm));
        }else {//关键字查询、类别查询
            if (!editSearch.getText().toString().equals("")) {
                listpalam.add(new OkhttpManager.Param("hpInfo", editSearch.getText().toString()));
            }
            if (!DocumentHelper.getIdFromTextView(spLb, "").equals("")) {
                listpalam.add(new OkhttpManager.Param("LBIndex", DocumentHelper.getIdFromTextView(spLb, "")));
            }
        }
        final OkhttpManager.Param[] paramsPost = CommonUtils.toParamArrary(listpalam);

        String paramStr = UrlHelper.getWebUrl() + "api/Scrap/getscrapwarehousehp";
        OkhttpManager.getAsyn(this, paramStr, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errorCode) {
                hideLoading();
                if (isRefreash) {
                    refreshLayout.finishRefresh(false);
                }else {
                    refreshLayout.finishLoadMore(false);
                }
                //加载失败
                emptyView.showLoadFault("服务器异常-" + errorCode, v -> loadData(true,isScan));
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                if (isRefreash) {
                    refreshLayout.finishRefresh(false);
                }else {
                    refreshLayout.finishLoadMore(false);
                }
                emptyView.showLoadFault(getString(R.string.tip_is_net_bad), v -> loadData(true,isScan));
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject jsonObj = new JSONObject(result);

                    // On success, resData carries "total", shown in tvTotal, and "rows", an array
                    // parsed item by item.
                    if (jsonObj.getBoolean("status")) {
                        JSONObject resJsonObj = jsonObj.getJSONObject("resData");
                        int total = resJsonObj.getInt("total");
                        tvTotal.setText(getString(R.string.total_rows, total));
                        // 使用Gson解析JSON字符串
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        JsonArray data = parser.parse(resJsonObj.getString("rows")).getAsJsonArray();
                        List<HpListItem> listHp = new ArrayList<>();
                        // Each row is parsed twice. The ledger view supplies the id, name, images
                        // and total stock, and these are copied onto the list item, because the
                        // row uses ledger field names such as hpid and hpmc.
                        for (JsonElement item : data) {
                            //预处理 直接获取
                            ScrapLedgerListItem hpdetailitem = gson.fromJson(item, new TypeToken<ScrapLedgerListItem>() {
                            }.getType());
                            //主实体 直接获取
                            HpListItem hpitem = gson.fromJson(item, new TypeToken<HpListItem>() {
                            }.getType());

                            hpitem.setId(hpdetailitem.getHpid());
                            hpitem.setHPMC(hpdetailitem.getHpmc());
                            hpitem.setCompressImageURL(hpdetailitem.getCompressImageURL());
                            hpitem.setImageURL(hpdetailitem.getImageUrl());
                            // The stock shown is the ledger's total quantity, converted to text.
                            hpitem.setKcsl(String.valueOf(hpdetailitem.getTotalNum()));
                            listHp.add(hpitem);
                        }
                        if (isRefreash) {
                            // A page shorter than PAGESIZE is the last one. For example, 7 rows
                            // finish the refresh and switch load-more off.
                            if (data.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            // A refresh replaces all rows, and an empty result switches the empty
                            // view to the no-goods state.
                            mHpListAdapter.setNewInstance(listHp);
                            if (listHp.isEmpty()) {
                                emptyView.showNoneHp();
                            }
                        } else {
                            if (data.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            // A load-more appends the rows, so the list grows by at most PAGESIZE
                            // per call.
                            mHpListAdapter.addData(listHp);
                        }
                    } else {
                        // status false means the server rejected the query. Its errorMsg is shown
                        // together with a retry.
                        if (isRefreash) {
                            refreshLayout.finishRefresh(false);
                        }else {
                            refreshLayout.finishLoadMore(false);
                        }
                        emptyView.showLoadFault("加载错误," + jsonObj.getString("errorMsg"), v -> loadData(true,isScan));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isRefreash) {
                        refreshLayout.finishRefresh(false);
                    }else {
                        refreshLayout.finishLoadMore(false);
                    }
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), v -> loadData(true,isScan));
                }
            }
        }, paramsPost);
    }

    /**
     * Derives the next page from the number of rows already held. With full pages, for example 20
     * rows, this gives 21/10 = 2, plus 0 for the remainder, plus 1, which is page 3. An empty list
     * gives page 1.
     */
    private int getPageNum() {
        int count = mHpListAdapter.getData() == null ? 0 : mHpListAdapter.getData().size();
        int page = 1;
        if (count > 0) {
            int page1 = (count + 1) / PAGESIZE;
            int page2 = count % PAGESIZE > 0 ? 1 : 0;
            page = page1 + page2 + 1;
        } else {
            page = 1;
        }
        return page;
    }

    /***
     * APP连续添加
     * @param item
     * @param num
     */
    private void showNumDialog(final HpListItem item, String num, boolean repet) {
        AddScrapReturnCkDialog ad = new AddScrapReturnCkDialog(this, item, djid, repet,R.style.ButtonDialogStyle);
        dialogWindow(ad);
        ad.show();
        // All calls in this class pass "", so the dialog keeps its own starting quantity.
        if (!num.equals("") && !num.equals("0")) {
            ad.setNum(num);
        }

        //保存监听
        ad.setOnSaveListener(new OnSaveLossListener() {

            @Override
            public void OnSave(String num, String batchno, String remark) {
                DocumentHelper.saveDataLossMoved(ChoseHpFromScrapActivity.this, djid, String.valueOf(item.getId()), String.valueOf(item.getMovedId()), num, batchno, remark, item);
                setCartLayout();
                mHpListAdapter.notifyDataSetChanged();
            }
        });
        //批量监听
        ad.setOnClickBatchListener(new OnClickBatchListener() {

            @Override
            public void OnClickBatch(String num) {
                Intent it = new Intent();
                it.putExtra("ckid", -1);
                it.putExtra("hpid", item.getId());
                it.putExtra("msl", num);
                it.putExtra("op_type", 1);
                it.putExtra("documentType", documentType);
                it.putExtra("yxq",item.getYxq());//有效期
                it.setClass(ChoseHpFromScrapActivity.this, ChoseBatchActivity.class);
                startActivity(it);

            }
        });

    }


    /**
     * One handler for all toolbar, sort, filter and search buttons. The back button, the save
     * button and the mod-save button all just close the screen.
     */
    @OnClick({R.id.bt_save, R.id.back, R.id.bt_sift, R.id.bt_hpbm, R.id.bt_addtime, R.id.sp_lb, R.id.bt_cart, R.id.layout_search, R.id.delete_icon,R.id.fab, R.id.bt_mod_save})
    public void onClick(View view) {
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.back://返回
            case R.id.bt_save://返回
                this.finish();
                break;
            case R.id.sp_lb:
                it.setClass(this, ChoseHplbActivity.class);
                launcherLb.launch(it);
                break;
            case R.id.bt_hpbm:
                // The tag holds the last stored direction code. A missing tag counts as 0, and a
                // tag that does not parse also falls back to 0, so the list sorts descending.
                Object hpbmTag = btHpbm.getTag();
                int type = 0;
                try {
                    type = hpbmTag == null ? 0 : Integer.parseInt(hpbmTag.toString());
                    setBtn_Order(ORDER_HPBM, type);//箭头交替

                } catch (Exception e) {
                    setBtn_Order(ORDER_HPBM, 0);//箭头交替
                }
                break;
            case R.id.bt_addtime:
                Object addtimeTag = btAddtime.getTag();
                try {
                    // type is declared in the bt_hpbm case and reused here, because all cases of a
                    // switch share one scope.
                    type = addtimeTag == null ? 0 : Integer.parseInt(addtimeTag.toString());
                    setBtn_Order(ORDER_ADDTIME, type);//箭头交替

                } catch (Exception e) {
                    setBtn_Order(ORDER_ADDTIME, 0);//箭头交替
                }
                break;
            case R.id.layout_search:
                it.setClass(getApplicationContext(), SearchNewActivity.class);
                launcherSearch.launch(it);
                break;
            case R.id.bt_cart:
                it.setClass(this, ChosedHpListActivity.class);
                it.putExtra("djid", djid);
                it.putExtra("ckid", ckId);
                it.putExtra("documentType", documentType);
                launcherCart.launch(it);
                break;
            case R.id.delete_icon:
                // Clearing the search restores the search placeholder and reloads page 1. The
                // category selection on spLb is kept.
                editSearch.setText("");
                deleteIcon.setVisibility(View.GONE);
                layoutSearchEdit.setVisibility(View.GONE);
                layoutSearchImg.setVisibility(View.VISIBLE);
                initData();
                break;
            case R.id.fab:

                // Opens the scanner in ADD_CHOSE mode with this document. The result arrives in
                // launcherScan.
                it.setClass(this, CustomScanNewActivity.class);
                it.putExtra("from", CustomScanNewActivity.ADD_CHOSE);
                it.putExtra("documentType", documentType);
                it.putExtra("djid",djid);
                launcherScan.launch(it);
                break;
            case R.id.bt_mod_save:
                this.finish();
                break;
        }
    }



    /**
     * 初始化搜索框
     */
    private void initSearchText() {
        editSearch.setText("");
        spLb.setText("");
        spLb.setTag(null);
        // Resets the filter tags on btSift. isCkkc follows the only-with-stock checkbox, so the
        // stock filter matches what the checkbox shows.
        btSift.setTag(R.id.sccs, null);
        btSift.setTag(R.id.hpmc, null);
        btSift.setTag(R.id.ggxh, null);
        btSift.setTag(R.id.hpbm, null);
        btSift.setTag(R.id.hptm, null);
        btSift.setTag(R.id.isCkkc, ckOnlystock.isChecked() ? 1 : 0);//与只看有库存勾选保持一致
    }


    /**
     * type is the tag of the pressed button. 0 or 1 gives descending and stores 2; 2 gives ascending
     * and stores 1, so each press toggles. The other column's tag is reset to 0, so switching
     * columns always starts descending. Each branch reloads from page 1.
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
                sorttype = ORDER_ADDTIME;//排序方式（1-添加时间 2-货品编码）
                if (type == 0 || type == 1) {
                    btAddtime.setTag(2);
                    imgArrowAddtimeUp.setVisibility(View.GONE);
                    imgArrowAddtime.setVisibility(View.VISIBLE);
                    imgArrowAddtimeUp.setImageResource(R.mipmap.icon_arrow_up_order);
                    imgArrowAddtime.setImageResource(R.mipmap.icon_arrow_themecolor_order);
                    dirction = 2;//排序方向（1-升序 2-降序）
                    initData();
                } else {
                    btAddtime.setTag(1);
                    imgArrowAddtimeUp.setVisibility(View.VISIBLE);
                    imgArrowAddtime.setVisibility(View.GONE);
                    imgArrowAddtimeUp.setImageResource(R.mipmap.icon_arrow_up_themecolor_order);
                    imgArrowAddtime.setImageResource(R.mipmap.icon_arrow_order);
                    dirction = 1;//排序方向（1-升序 2-降序）
                    initData();
                }
                break;
            case ORDER_HPBM:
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
                sorttype = ORDER_HPBM;//排序方式（1-添加时间 2-货品编码）
                if (type == 0 || type == 1) {
                    btHpbm.setTag(2);
                    imgArrowHpbmUp.setVisibility(View.GONE);
                    imgArrowHpbm.setVisibility(View.VISIBLE);
                    imgArrowHpbmUp.setImageResource(R.mipmap.icon_arrow_up_order);
                    imgArrowHpbm.setImageResource(R.mipmap.icon_arrow_themecolor_order);
                    dirction = 2;//排序方向（1-升序 2-降序）
                    initData();
                } else {
                    btHpbm.setTag(1);
                    imgArrowHpbmUp.setVisibility(View.VISIBLE);
                    imgArrowHpbm.setVisibility(View.GONE);
                    imgArrowHpbmUp.setImageResource(R.mipmap.icon_arrow_up_themecolor_order);
                    imgArrowHpbm.setImageResource(R.mipmap.icon_arrow_order);
                    dirction = 1;//排序方向（1-升序 2-降序）
                    initData();
                }
        }

    }

    //刷新购物车显示
    private void setCartLayout() {
        // The badge shows the number of rows stored for this document, or 0 when there are none or
        // the result is null.
        List<Map<String, Object>> list = dm.Gt_Moved_Cache(djid, str_moved);
        if (list != null && list.size() > 0) {
            mQBadgeView.bindTarget(btCart).setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(0, 0, true).setBadgeNumber(list.size());
        } else {
            mQBadgeView.bindTarget(btCart).setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(0, 0, true).setBadgeNumber(0);
        }
    }

    //设置右上角搜索栏
    private void setSeacherTextView(String seacherContext) {
        // Shows the text in the search bar and swaps the placeholder for the text layout with its
        // clear icon. Both are reversed by the delete_icon case in onClick.
        editSearch.setText(seacherContext);
        deleteIcon.setVisibility(View.VISIBLE);
        layoutSearchEdit.setVisibility(View.VISIBLE);
        layoutSearchImg.setVisibility(View.GONE);
    }
}
