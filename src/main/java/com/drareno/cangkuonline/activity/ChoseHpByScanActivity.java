/*
 * Lets a user fill a document's item list by scanning codes, keeping each line in the local table
 * tb_documents_details_cache under mid = djid. A scan result goes to the item query endpoint. Zero
 * hits either lock a location filter or show a not-found alert, one hit adds the scanned quantity
 * to the cached line, and several hits open a chooser first. The list and the totals are read from
 * that table, so edits write the cache and then reload or re-sum. The stock query endpoint
 * refreshes stock fields of the cached lines, after which the list is loaded again. Intent extras
 * are read before the adapter and the first load, since both use djid and branch on documentType.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.adapter.ChoseHpByScanListAdapter;
import com.drareno.cangkuonline.adapter.ChoseHpScanMultiAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.AddRukuChukuDialog;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.OnClickBatchListener;
import com.drareno.cangkuonline.dialog.OnClickProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceAndKwListener;
import com.drareno.cangkuonline.dialog.ScanSuccessNormalDialog;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.KwItem;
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
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State shared by the methods below: the intent values copied into the fields, the list adapter,
 * and the locked location text held in tvLockedKw.
 */
public class ChoseHpByScanActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.bt_manual_chose)
    TextView btManualChose;
    @BindView(R.id.bt_finish)
    TextView btFinish;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.hp_total)
    TextView hpTotal;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.tv_total_zj_tax)
    TextView tvTotalZjTax;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Holds the rows last loaded from the cache; its selected position marks the expanded row,
     * which refreshData and initData adjust.
     */
    private ChoseHpByScanListAdapter mHpListAdapter;
    private String djid = "";  //单号
    private int ckid = -1;  //仓库id
    private String ckName = "";
    private String dwName = "";
    /**
     * Types 1, 2, 5 and 6 write price updates on the +/- buttons, only 1 and 2 open the quantity
     * dialog, and 3 makes the total show atkc instead of msl.
     */
    private int documentType = -1; //单据类型
    private String typeStr = "";
    private String res1Str = "";
    private String depindex = "";

    private int projectId = -1;    //项目id
    private String projectName = "";

    /**
     * Registered in onCreate; scan() launches it and its callback receives the scanned text.
     */
    private ActivityResultLauncher launcherScan;
    private EmptyView emptyView;
    @BindView(R.id.bt_scan)
    ImageView btScan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Its text is the location lock: when non-empty and the user has the location right, initData
     * lists only lines stored in that location. searchHp sets it and the close button clears it.
     */
    @BindView(R.id.tv_locked_kw)
    TextView tvLockedKw;
    @BindView(R.id.btn_close_locked_kw)
    ImageButton btnCloseLockedKw;
    @BindView(R.id.layout_locked_kw)
    LinearLayout layoutLockedKw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_hp_by_scan);
        // Views must be bound before initIntentData, which sets visibility on layoutCw and reads
        // tvLockedKw through initData.
        ButterKnife.bind(this);
        // registerForActivityResult has to be called before the activity reaches STARTED, so
        // registration happens here rather than at scan time.
        initLauncher();
        initIntentData();
    }

    //注册扫码结果监听器
    private void initLauncher() {
        launcherScan = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code 1 from the scan screen is handled; any other code, including a
                // cancel, leaves the list untouched.
                if (result.getResultCode() == 1) {
                    String data = result.getData().getStringExtra("data");
                    if (!TextUtils.isEmpty(data)) {
                        // The loading indicator shown here is hidden in each callback of searchHp,
                        // success and failure alike.
                        showLoading();
                        searchHp(data);
                    }
                }
            }
        });
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // Without an intent no field is filled and nothing below runs, so neither the adapter nor
        // the first load is set up.
        if (intent == null) return;
        djid = intent.getStringExtra("djid");
        ckid = intent.getIntExtra("ckId", -1);
        ckName = intent.getStringExtra("ckName");
        dwName = intent.getStringExtra("dwName");
        documentType = intent.getIntExtra("documentType", 1);  //单据类型，默认为1
        typeStr = intent.getStringExtra("type");
        res1Str = intent.getStringExtra("res1");
        depindex = intent.getStringExtra("depindex");
        projectId = intent.getIntExtra("projectId", -1);
        projectName = intent.getStringExtra("projectName");
        initRecleView();

        // The cost area is shown only when RightsHelper.IsManageMsl() is false and the per-type
        // preference (default true) is on for document type 1, 2, 5 or 6; a type 3 document, for
        // example, matches none of these and always hides it.
        if (!RightsHelper.IsManageMsl() && ((documentType == 1 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_RK_SHOW, true))
                || (documentType == 2 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CK_SHOW, true))
                || (documentType == 6 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_SALE_SHOW, true))
                || (documentType == 5 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CG_SHOW, true)))) {//是否显示成本，不显示，整个区域都影藏
            layoutCw.setVisibility(View.VISIBLE);
            layoutTax.setVisibility(RightsHelper.isTax() ? View.VISIBLE : View.GONE);//是否显示税额，不显示，只影藏税额区域
        } else {
            layoutCw.setVisibility(View.GONE);
        }
        // init runs last so the adapter built by initRecleView already exists when data is loaded.
        init();
    }

    private void init() {
        // getHplist returns null when nothing is cached for djid. With cached rows, the local list
        // loads at once, then stock is fetched from the server and the list is reloaded after
        // those rows are saved; with none, the empty local list loads at once. initTotal runs
        // immediately either way, from the local cache.
        if (getHplist(false) != null && getHplist(false).length() > 0) {
            initData();
            loadChosedData();
        } else {
            initData();
        }
        initTotal();
    }

    /**
     * Used after a scan saves a line: reloads from the cache, then expands row 0, the line with
     * the latest reviseTime because initData orders by it descending.
     */
    private void refreshData() {
        initData();
        //展开第一个item
        if (mHpListAdapter.getData() != null && !mHpListAdapter.getData().isEmpty()) {
            mHpListAdapter.setSelectedPosition(0);
        } else {
            mHpListAdapter.clearSelectedPosition();
        }
        initTotal();
    }


    /**
     * Must run after the intent fields are set, because the adapter takes djid and documentType
     * when it is built.
     */
    private void initRecleView() {
        emptyView = new EmptyView(this);
        emptyView.showNoneHp();
        list.setLayoutManager(new LinearLayoutManager(this));
        mHpListAdapter = new ChoseHpByScanListAdapter(this, djid, documentType);
        mHpListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        mHpListAdapter.setEmptyView(emptyView);
        // Pull-to-refresh re-fetches stock; each callback of loadChosedData calls finishRefresh,
        // so the spinner stops on success and on failure.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadChosedData();

            }
        });
        mHpListAdapter.addChildClickViewIds(R.id.bt_add, R.id.bt_reduce, R.id.bt_del, R.id.layout_kw, R.id.layout_batch);
        mHpListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // ed_num holds the row's quantity text; the new value is computed from what the
                // view shows, not from the cached quantity.
                TextView num = (TextView) adapter.getViewByPosition(position, R.id.ed_num);
                HpListItem item = (HpListItem) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.bt_add:
                        // Empty text counts as 0, so the first tap gives 1, and a shown 2.5
                        // becomes 3.5. The text is read back after formatting so the cache
                        // receives the same string the user sees.
                        num.setText(DecimalsHelper.subZeroAndDot(DecimalsHelper.plus(DataValueHelper.getDataValue(num.getText().toString().trim(), "0"), "1")));
                        String newValue = num.getText().toString().trim();
                        num.setVisibility(View.VISIBLE);
                        // Only these four types write the new quantity, price and amounts to the
                        // cache; for other types the text changes but the cached quantity, and so
                        // the re-summed total, stay as they were.
                        if (documentType == 1 || documentType == 2 || documentType == 5 || documentType == 6) {
                            String currentPrice = getJeDj(item, newValue);
                            String currentTaxPrice = "";
                            if (RightsHelper.isTax()) {
                                // The tax price is read from the cached line, not recomputed, and
                                // its amount is quantity times that price, empty when no tax price
                                // is stored.
                                currentTaxPrice = DocumentHelper.getValueFromDucomentDetails(ChoseHpByScanActivity.this, djid, item.getId(), "taxdj");
                            }
                            DocumentHelper.updateDataChuRuKuMovedByItemWithTax(ChoseHpByScanActivity.this, djid, newValue, currentPrice, getJeZj(newValue, currentPrice), currentTaxPrice, getJeZj(newValue, currentTaxPrice), item);
                        }
                        initTotal();
                        break;
                    case R.id.bt_reduce:
                        // Subtracting from 1 gives 0 and from 0.5 gives -0.5; any result at or
                        // below zero removes the line.
                        newValue = DecimalsHelper.sub(DataValueHelper.getDataValue(num.getText().toString().trim(), "0"), "1");
                        if (DecimalsHelper.compare(newValue, "0") <= 0) {  //为0，删除此项
                            num.setVisibility(View.GONE);
                            num.setText("");
                            // The cached row is deleted by its hpd_id and the adapter row removed;
                            // the return skips the update path below because the line no longer
                            // exists.
                            dm.Del_Moved_Cache(item.getHpd_id());
                            mHpListAdapter.remove(position);
                            initTotal();
                            return;
                        }
                        // A positive result, such as 2 from 3, is formatted, shown, and read back
                        // as in the add branch.
                        num.setText(DecimalsHelper.subZeroAndDot(newValue));
                        newValue = num.getText().toString().trim();
                        // Reducing writes back to the cache only for types 1, 2, 5 and 6.
                        if (documentType == 1 || documentType == 2 || documentType == 5 || documentType == 6) {
                            String currentPrice = getJeDj(item, newValue);
                            String currentTaxPrice = "";
                            if (RightsHelper.isTax()) {
                                currentTaxPrice = DocumentHelper.getValueFromDucomentDetails(ChoseHpByScanActivity.this, djid, item.getId(), "taxdj");
                            }
                            DocumentHelper.updateDataChuRuKuMovedByItemWithTax(ChoseHpByScanActivity.this, djid, newValue, currentPrice, getJeZj(newValue, currentPrice), currentTaxPrice, getJeZj(newValue, currentTaxPrice), item);
                        }
                        initTotal();
                        break;
                    default:
                        break;

                }
            }
        });
        mHpListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // isFastDoubleClick drops a second tap that arrives too soon, so only one dialog
                // opens.
                if (ButtonUtils.isFastDoubleClick()){
                    return;
                }
                HpListItem item = (HpListItem) adapter.getItem(position);
                // A tap opens the quantity dialog with no scanned quantity and no batch code.
                showNumDialog(item,"","");
            }
        });
        list.setAdapter(mHpListAdapter);
    }

    /**
     * Only document types 1 and 2 get a dialog; for any other type a row tap or a batch-managed
     * scan opens nothing. The dialog edits one line and reports back through the listeners set
     * below.
     */
    private void showNumDialog(HpListItem item,String num,String batchCode) {
        if (documentType == 1 || documentType == 2) {
            AddRukuChukuDialog mDialog = new AddRukuChukuDialog(ChoseHpByScanActivity.this, item, ckid, djid, documentType, projectId, projectName, R.style.ButtonDialogStyle);
            dialogWindow(mDialog);
            mDialog.show();
            mDialog.setScanNum(num);
            // Limit parameters go to the dialog only when the warehouse limit preference is on,
            // which defaults to off.
            if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {
                mDialog.setParamLimit(ckid, dwName, typeStr, depindex);
            }

            mDialog.setOnSaveWithPriceAndKwListener(new OnSaveWithPriceAndKwListener() {
                @Override
                public void OnSave(String djid, String msl, String dj, String je, boolean b, String taxDj, String taxJe, String taxZj, String zj, String kcsl, String canUseKc, String hpsx, String hpxx, String cklimitmsl, String remainCkLimit, String limitDj, String remark1, String remark2, String remark3, int projectId, List<KwItem> kwItemList, String toString, List<BatchItem> batchItems) {
                    // The dialog's values are written to the cached line; notifyDataSetChanged
                    // then redraws rows from the adapter's current items without re-reading the
                    // cache, while initTotal re-sums from the cache.
                    DocumentHelper.updateDataChuRuKuMoved(ChoseHpByScanActivity.this, djid, msl, dj, je, b, taxDj, taxJe, taxZj, zj, kcsl, canUseKc, hpsx, hpxx, cklimitmsl, remainCkLimit, limitDj, remark1, remark2, remark3, projectId, item, kwItemList, toString, batchItems);
                    mHpListAdapter.notifyDataSetChanged();
                    initTotal();
                }


            });

            mDialog.setOnClickKwListener(new AddRukuChukuDialog.OnClickKwListener() {
                @Override
                public void OnClickKw(String msl) {

                    Intent intent = new Intent();
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.putExtra("hpid", item.getId());
                    // op_type is 1 for type 1 and 2 otherwise, which here can only be type 2.
                    intent.putExtra("op_type", documentType == 1 ? 1 : 2);
                    intent.putExtra("documentType", documentType);
                    intent.putExtra("msl", msl);
                    intent.putExtra("addedData", mDialog.getAddedKwListStr());
                    // The picker chosen depends only on isRepeatAddition; the locations already
                    // added in the dialog travel along as addedData.
                    if (!RightsHelper.isRepeatAddition()) {
                        intent.setClass(ChoseHpByScanActivity.this, ChoseKwAutoActivity.class);  //不可以重复添加货位跳转智能配货页面
                    } else {
                        intent.setClass(ChoseHpByScanActivity.this, ChoseKwActivity.class);
                    }
                    startActivity(intent);
                }
            });
            mDialog.setOnClickBatchListener(new OnClickBatchListener() {
                @Override
                public void OnClickBatch(String msl) {
                    Intent intent = new Intent();
                    intent.putExtra("ckName", ckName);
                    intent.putExtra("ckid", ckid);
                    intent.putExtra("hpid", item.getId());
                    intent.putExtra("msl", msl);
                    // The batches already added, the requested quantity and the item's yxq go to
                    // the batch picker.
                    intent.putExtra("addedData", mDialog.getAddedBatchListStr());
                    intent.putExtra("op_type", documentType == 1 ? 1 : 2);
                    intent.putExtra("documentType", documentType);
                    intent.putExtra("yxq", item.getYxq());
                    intent.setClass(ChoseHpByScanActivity.this, ChoseBatchActivity.class);
                    startActivity(intent);

                }
            });

            mDialog.setOnClickProjectListener(new OnClickProjectListener() {
                @Override
                public void OnClickProject() {
                    Intent intent = new Intent();
                    intent.setClass(ChoseHpByScanActivity.this, ChoseProjectActivity.class);
                    // Only a type 2 document passes the item and warehouse ids to the project
                    // picker.
                    if (documentType == 2) {
                        intent.putExtra("hpid", item.getId());
                        intent.putExtra("ckid", ckid);
                    }
                    startActivity(intent);
                }
            });
        }
    }

    //1.获取库存
    private void loadChosedData() {
        // Sends the cached lines to the stock query endpoint and writes the returned stock figures
        // back into the cache; the list is reloaded only when rows come back.
        List<OkhttpManager.Param> params = new ArrayList<>();
        // ckid is sent only when positive, whereas searchHp sends it for any value above -1.
        if (ckid > 0) {
            params.add(new OkhttpManager.Param("ckid", ckid));
        }
        params.add(new OkhttpManager.Param("selecthptype", documentType));
        // With the location or batch right on types 1, 2 or 3, the request carries one object per
        // line (hpid plus batchcode or kws); otherwise only the list of hpids.
        if ((RightsHelper.isKw() || RightsHelper.isBatchNo()) && (documentType == 1 || documentType == 2 || documentType == 3)) {
            params.add(new OkhttpManager.Param("kwsrequsets", getHplist(true)));
        } else {
            params.add(new OkhttpManager.Param("hpids", getHplist(false)));
        }
        // These four limit fields are added only for types 1, 2, 5, 6 and 7 with the warehouse
        // limit preference on.
        if ((documentType == 2 || documentType == 1 || documentType == 5 || documentType == 6 || documentType == 7)//仓库限额判断参数
                && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {//是否开启仓库限额
            params.add(new OkhttpManager.Param("depindex", depindex));
            params.add(new OkhttpManager.Param("doctype", typeStr));
            params.add(new OkhttpManager.Param("dwname", dwName));
            params.add(new OkhttpManager.Param("projectid", projectId));//项目id
        }
        OkhttpManager.Param[] paramsA = CommonUtils.toParamArrary(params);
        OkhttpManager.postAsynTypeJson(ChoseHpByScanActivity.this, UrlHelper.getWebUrl() + "api/RKCk/currentstockquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int statusCode) {
                tips("服务器异常-" + statusCode + ":" + response.toString());
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Request request, IOException ie) {
                Log.v("rusult_Failure-------:", ie.getMessage());
                tips("服务器异常:" + ie.getMessage());
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                // Loading and refresh are ended before parsing so both stop even when the response
                // cannot be parsed.
                hideLoading();
                refreshLayout.finishRefresh();
                try {
                    JSONObject obj = new JSONObject(response);
                    // A false status shows the server's errorMsg; a row missing a key read with
                    // getString makes org.json throw, which ends in the parse-error tip.
                    if (obj.getBoolean("status")) {

                        JSONObject resDataObj = obj.getJSONObject("resData");
                        JSONArray rows = resDataObj.getJSONArray("rows");
                        if (rows != null && rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject rowObj = rows.getJSONObject(i);
                                // With the batch right on, a row with a non-empty batchcode
                                // updates the cached line in mode 2 with batchcode and batchmsl;
                                // any other row uses mode 1 with kws and kwmsl. projectid defaults
                                // to -1 when absent.
                                if (RightsHelper.isBatchNo() && !TextUtils.isEmpty(rowObj.getString("batchcode"))) {
                                    //更新批号信息
                                    DocumentHelper.updateChosedHpList(ChoseHpByScanActivity.this, 2, djid, rowObj.getInt("hpid"), rowObj.getString("batchcode"), rowObj.getString("batchmsl"), rowObj.getString("kcsl"), DataValueHelper.getDataValueByJsonObject(rowObj, "canusekc"), DataValueHelper.getDataValueByJsonObject(rowObj, "hpsx"), DataValueHelper.getDataValueByJsonObject(rowObj, "hpxx"), DataValueHelper.getDataValueByJsonObject(rowObj, "cklimitmsl"), DataValueHelper.getDataValueByJsonObject(rowObj, "remaincklimit"), DataValueHelper.getDataValueByJsonObject(rowObj, "limitdj"), DataValueHelper.getDataValueByJsonObjectInt(rowObj, "projectid", -1));

                                } else {
                                    //更新库位信息
                                    DocumentHelper.updateChosedHpList(ChoseHpByScanActivity.this, 1, djid, rowObj.getInt("hpid"), rowObj.getString("kws"), rowObj.getString("kwmsl"), rowObj.getString("kcsl"), DataValueHelper.getDataValueByJsonObject(rowObj, "canusekc"), DataValueHelper.getDataValueByJsonObject(rowObj, "hpsx"), DataValueHelper.getDataValueByJsonObject(rowObj, "hpxx"), DataValueHelper.getDataValueByJsonObject(rowObj, "cklimitmsl"), DataValueHelper.getDataValueByJsonObject(rowObj, "remaincklimit"), DataValueHelper.getDataValueByJsonObject(rowObj, "limitdj"), DataValueHelper.getDataValueByJsonObjectInt(rowObj, "projectid", -1));
                                }
                            }
                            //数据库保存之后--再重新加载数据
                            initData();
                        }
                    } else {
                        tips(DataValueHelper.getDataValueByJsonObject(obj, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }

        }, paramsA);
    }


    /**
     * 加载本地数据库中商品数据
     */
    private void initData() {
        // Rebuilds the adapter from the cache for djid, newest reviseTime first, narrowed to the
        // locked location when one is set and the location right is on.
        List<HpListItem> items = new ArrayList<>();
        //查询商品列表
        String lockedKw = tvLockedKw.getText().toString();
        String kwFilter = "";
        // The SQL filter matches rows whose kwList text contains +name+; single quotes in the name
        // are doubled so it stays one SQL string literal, e.g. A'1 becomes '%+A''1+%'.
        if (RightsHelper.isKw() && !TextUtils.isEmpty(lockedKw)) {
            //有库位权限并且有锁定的货位，则添加货位过滤条件
            kwFilter = " and kwList like '%+" + lockedKw.replace("'", "''") + "+%'";
        }
        // Each row's dataJson holds the whole item, while hpd_id and kwList come from their own
        // columns.
        List<Map<String, Object>> list = dm.select_tb(new String[]{"KWS", "dataJson", "hpd_id", "reviseTime", "kwList"}, " where mid='" + djid + "' " + kwFilter + " order by reviseTime  desc", "tb_documents_details_cache");
        if (list != null && list.size() > 0) {
            Gson gson = new Gson();
            for (int i = 0; i < list.size(); i++) {
                HpListItem tb = gson.fromJson(list.get(i).get("dataJson").toString(), new TypeToken<HpListItem>() {
                }.getType());
                // hpd_id comes from its column, -1 if absent; the reduce button deletes the cached
                // row by this id.
                tb.setHpd_id(DataValueHelper.getDataValueInt(list.get(i).get("hpd_id"), -1));
                // Under an active lock the row's kwList JSON is parsed: a non-empty list adds the
                // item once for each entry whose name equals the locked text and then skips the
                // add below; an empty or null list falls through and the item is added.
                if (RightsHelper.isKw() && !TextUtils.isEmpty(tvLockedKw.getText().toString())) {
                    //判断是否被锁定货位进行过滤
                    List<KwItem> kwItemList = gson.fromJson(list.get(i).get("kwList").toString(), new TypeToken<List<KwItem>>() {
                    }.getType());
                    if (kwItemList != null && !kwItemList.isEmpty()) {
                        for (KwItem kwItem : kwItemList) {
                            if (kwItem.getName().equals(tvLockedKw.getText().toString())) {
                                items.add(tb);
                            }
                        }
                        continue;
                    }
                }
                items.add(tb);
            }
        }
        // If the list is empty, or the selection lies past its end (row 4 selected, 3 rows
        // loaded), the expansion is cleared; otherwise it stays on the same index.
        mHpListAdapter.setNewData(items);
        if (items.isEmpty()) {
            mHpListAdapter.clearSelectedPosition();
        } else if (mHpListAdapter.getSelectedPosition() >= items.size()) {
            mHpListAdapter.clearSelectedPosition();//选中位置越界，取消展开
        }
    }

    /**
     * Returns null when the document has no cached lines, otherwise one entry per line in
     * reviseTime-descending order: a bare hpid (-1 if missing) or, for the location/batch query,
     * an object with hpid and either batchcode (default empty) or kws with a fixed label as
     * default.
     */
    private JSONArray getHplist(boolean isKwQuery) {
        JSONArray array = null;
        List<Map<String, Object>> list = dm.select_tb(new String[]{"KWS", "hpid", "batch"}, " where mid='" + djid + "'  order by reviseTime desc ", "tb_documents_details_cache");
        if (list != null && list.size() > 0) {
            array = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                if (isKwQuery) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("hpid", DataValueHelper.getDataValueInt(list.get(i).get("hpid"), -1));
                        if (RightsHelper.isBatchNo()) {
                            obj.put("batchcode", DataValueHelper.getDataValue(list.get(i).get("batch"), ""));
                        } else {
                            obj.put("kws", DataValueHelper.getDataValue(list.get(i).get("KWS"), "未上架"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    array.put(obj);
                } else {
                    array.put(DataValueHelper.getDataValueInt(list.get(i).get("hpid"), -1));
                }

            }
        }
        return array;
    }

    /**
     * An SQL aggregate without GROUP BY returns one row, so get(0) exists even for an empty
     * document, where the sums are NULL and the 0 defaults apply. Example: lines with msl 2 and
     * 3.5 give 2 rows and a total of 5.5, formatted to numPoint decimals.
     */
    private void initTotal() {
        List<Map<String, Object>> listTotal = dm.select_tb(new String[]{"count(msl) as ts", "sum(msl) as msl", "sum(atkc) as atkc", "sum(zj) as zj", "sum(taxzj) as taxzj"}, " where mid='" + djid + "'", "tb_documents_details_cache");
        hpTotal.setText(getString(R.string.total_rows, DataValueHelper.getDataValueInt(listTotal.get(0).get("ts"), 0)));

        if (documentType == 3) {//单据类型为3时显示 atkc 合计
            total.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(listTotal.get(0).get("atkc"), "0"), numPoint));
        } else {
            total.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(listTotal.get(0).get("msl"), "0"), numPoint));
        }

        // Amounts use jePoint decimals; the tax total is filled even while layoutTax is hidden.
        tvTotalZj.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(listTotal.get(0).get("zj"), "0"), jePoint));
        tvTotalZjTax.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(listTotal.get(0).get("taxzj"), "0"), jePoint));

    }

    @OnClick({R.id.back, R.id.bt_finish, R.id.bt_manual_chose, R.id.bt_scan, R.id.btn_close_locked_kw})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // back and bt_finish both only call finish().
            case R.id.back:
            case R.id.bt_finish:
                finish();
                break;
            case R.id.bt_manual_chose:
                // The manual picker gets the same extras under the same keys initIntentData reads,
                // so it works on the same djid.
                intent.setClass(this, ChoseHpActivity.class);
                intent.putExtra("djid", djid);
                intent.putExtra("ckId", ckid);
                intent.putExtra("ckName", ckName);
                intent.putExtra("dwName", dwName);
                intent.putExtra("documentType", documentType);
                intent.putExtra("depindex", depindex);
                intent.putExtra("type", typeStr);
                intent.putExtra("res1", res1Str);
                intent.putExtra("projectId", projectId);
                intent.putExtra("projectName", projectName);
                startActivity(intent);
                break;
            case R.id.bt_scan:
                scan();
                break;
            case R.id.btn_close_locked_kw:
                // Clearing the text removes the lock, and initData then lists each cached line
                // again.
                layoutLockedKw.setVisibility(View.GONE);
                tvLockedKw.setText("");
                initData();
                break;
        }
    }


    /**
     * Launching through launcherScan routes the scanned text to the callback registered in
     * initLauncher; documentType and djid go to the scan screen as well.
     */
    private void scan() {
        Intent intent = new Intent();
        intent.setClass(this, CustomScanNewActivity.class);
        intent.putExtra("from", CustomScanNewActivity.AUTO_SCAN);
        intent.putExtra("documentType", documentType);//单据类型
        intent.putExtra("djid", djid);
        launcherScan.launch(intent);
    }

    /**
     * Queries items by the scanned code, always asking for page 1 of 20 rows with a fixed sort
     * order and query type 3.
     */
    private void searchHp(String data) {
        String tm = "";
        // The cleaned code from getRealTM is what the rest of this method and the dialogs use, not
        // the raw scan text.
        String scanData = CodeHelper.getRealTM(data);
        List<OkhttpManager.Param> params = new ArrayList<>();
        String serId = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, "");
        params.add(new OkhttpManager.Param("SerId", serId));
        Integer loginFlag = MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.LOGIN_FLAG, 1);
        params.add(new OkhttpManager.Param("LoginFlag", loginFlag));
        Integer pagesize = 20;
        params.add(new OkhttpManager.Param("pagesize", pagesize));//页面数据的个数
        Integer page = 1;
        params.add(new OkhttpManager.Param("page", page));
        Integer dirction = 2;
        params.add(new OkhttpManager.Param("dirction", dirction));//升降序
        Integer sorttype = 1;
        params.add(new OkhttpManager.Param("sorttype", sorttype));//排序方式
        params.add(new OkhttpManager.Param("direc", documentType));//方向
        if (ckid > -1) {
            params.add(new OkhttpManager.Param("ckid", ckid));//仓库id
        }
        Integer querytype = 3;
        params.add(new OkhttpManager.Param("querytype", querytype));//查询类型
        // A JSON payload supplies the code and possibly a batch code, sent only with the batch
        // right; plain text goes through getMatchTM.
        if (CodeHelper.isJson(scanData)) {
            tm = CodeHelper.getTmByJson(scanData);
            String batchCode = CodeHelper.getBatchCodeByJson(scanData);
            if (!TextUtils.isEmpty(batchCode) && RightsHelper.isBatchNo()) {
                params.add(new OkhttpManager.Param("batchCode", batchCode));//批号码
            }
        } else {
            tm = CodeHelper.getMatchTM(mContext, scanData);
        }
        params.add(new OkhttpManager.Param("tm", tm));
        // The same limit fields as loadChosedData, plus the stored token.
        if ((documentType == 2 || documentType == 1 || documentType == 5 || documentType == 6 || documentType == 7)//仓库限额判断参数
                && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsckLimit, false)) {//是否开启仓库限额
            params.add(new OkhttpManager.Param("depindex", depindex));
            params.add(new OkhttpManager.Param("doctype", typeStr));
            params.add(new OkhttpManager.Param("dwname", dwName));
            params.add(new OkhttpManager.Param("projectid", projectId));//项目id
            String token = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.TOKEN, "");
            params.add(new OkhttpManager.Param("token", token));
        }
        OkhttpManager.Param[] paramsA = CommonUtils.toParamArrary(params);
        // tm is reassigned above, so the anonymous callback needs this effectively final copy.
        String finalTm = tm;
        OkhttpManager.postAsynTypeJson(ChoseHpByScanActivity.this, UrlHelper.getWebUrl() + "api/Item/apphpquery_1", new OkhttpManager.StringCallback() {
            // Failures only hide the loading indicator; no tip is shown.
            @Override
            public void onFailure(Response response, int statusCode) {
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException ie) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    JSONObject objAll = new JSONObject(response);
                    if (objAll.getBoolean("status")) {
                        JSONObject obj = objAll.getJSONObject("resData");
                        int total = obj.getInt("total");
                        String codeType = DataValueHelper.getDataValueByJsonObject(objAll, "codeType");
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        JsonArray array = parser.parse(obj.getString("rows")).getAsJsonArray();
                        List<HpListItem> itemList = new ArrayList<>();
                        for (JsonElement gl : array) {
                            HpListItem item = gson.fromJson(gl, new TypeToken<HpListItem>() {
                            }.getType());
                            itemList.add(item);
                        }
                        // total decides the outcome: 0 with codeType kw locks the location named
                        // by extraCode and reloads the list, 0 otherwise shows a not-found alert
                        // naming the code, 1 goes straight to the success path, more than 1 opens
                        // a chooser. A negative total does nothing.
                        if (total == 0) {  //没找到商品
                            if ("kw".equals(codeType)) {//扫到的是货位，锁定该货位
                                layoutLockedKw.setVisibility(View.VISIBLE);
                                tvLockedKw.setText(DataValueHelper.getDataValueByJsonObject(objAll, "extraCode"));
                                initData();
                            } else {
                                showAlertDialog(mContext, getString(R.string.tips_198), getString(R.string.tips_199, finalTm));
                            }
                        } else if (total == 1) { //找到一个商品
                            showScanSuccessNormalDialog(itemList, scanData, codeType, DataValueHelper.getDataValueByJsonObject(objAll, "extraCode"), DataValueHelper.getDataValueByJsonObject(objAll, "codeData"));
                        } else if (total > 1) {//显示多个
                            showMultiHpChooseDialog(itemList, scanData, codeType, DataValueHelper.getDataValueByJsonObject(objAll, "extraCode"), DataValueHelper.getDataValueByJsonObject(objAll, "codeData"));
                        }


                    } else {
                        tips("加载错误," + objAll.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }

        }, paramsA);

    }

    /**
     * An empty list does nothing; otherwise the first item is used, so with total 1 only row 0
     * matters.
     */
    private void showScanSuccessNormalDialog(List<HpListItem> items, String scanData, String codeType, String extraCode, String codeData) {
        if (items == null || items.isEmpty()) {
            return;
        }
        showScanSuccessNormalDialog(items.get(0), scanData, codeType, extraCode, codeData);

    }

    /**
     * Lists each returned item; choosing one dismisses this dialog and continues as for a single
     * hit, while cancel only dismisses.
     */
    private void showMultiHpChooseDialog(List<HpListItem> items, String scanData, String codeType, String extraCode, String codeData) {
        CommonDialog mDialog = new CommonDialog(this, R.layout.dialog_scan_multi_hp_chose, R.style.yuanjiao_activity);
        mDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, Dialog dialog, Object[] obj) {
                RecyclerView list = view.findViewById(R.id.list);
                TextView btCancel = view.findViewById(R.id.bt_cancel);
                list.setLayoutManager(new LinearLayoutManager(ChoseHpByScanActivity.this));
                ChoseHpScanMultiAdapter adapter = new ChoseHpScanMultiAdapter(ChoseHpByScanActivity.this);
                adapter.setNewInstance(items);
                adapter.addChildClickViewIds(R.id.bt_chose);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }
                        HpListItem item = (HpListItem) adapter.getItem(position);
                        if (item == null) {
                            return;
                        }
                        mDialog.dismiss();
                        showScanSuccessNormalDialog(item, scanData, codeType, extraCode, codeData);
                    }
                });
                list.setAdapter(adapter);

                btCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

            }
        });
        dialogWindowCenter(mDialog);
        mDialog.show();

    }

    /**
     * A JSON payload supplies its own quantity, a plain product code (codeType hp) goes through
     * getMatchNum, and any other code leaves it empty. It is then parsed as a double with 1 as the
     * fallback value and trimmed of a trailing .0, so 2.0 is shown as 2.
     */
    private void showScanSuccessNormalDialog(HpListItem item, String scanData, String codeType, String extraCode, String codeData) {
        String num = "";
        if (CodeHelper.isJson(scanData)) {
            num = CodeHelper.getSlByJson(scanData);
        } else if ("hp".equals(codeType)) {
            num = CodeHelper.getMatchNum(mContext, scanData);
        }
        num = DecimalsHelper.subZeroAndDot(String.valueOf(DataValueHelper.getDataValueDouble(num, 1)));
        // The success dialog with an automatic add is used when a batch code was scanned, the item
        // is not batch-managed, or the batch right is off; a batch-managed item scanned by another
        // code opens the quantity dialog preset with the quantity and shows codeData as a tip.
        if ("batchCode".equals(codeType) || !item.isStartBatch() || !RightsHelper.isBatchNo()) {//扫批号码或非批号商品，显示扫码成功弹窗
            ScanSuccessNormalDialog mScanSuccessNormalDialog = new ScanSuccessNormalDialog(ChoseHpByScanActivity.this, documentType, item, R.style.yuanjiao_activity);
            // Continue closes this dialog and starts the next scan, so scans can follow one
            // another without returning to the list.
            mScanSuccessNormalDialog.setOnContinueClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mScanSuccessNormalDialog.dismiss();
                    scan();
                }
            });
            mScanSuccessNormalDialog.show();
            //设置弹窗值
            mScanSuccessNormalDialog.setAddNum(num);
            // A batch scan books the quantity into the batch named by extraCode; any other scan
            // adds it to the line as a whole.
            if ("batchCode".equals(codeType)) {
                mScanSuccessNormalDialog.setBatch(extraCode, codeData);
                //按扫到的批号增加相应数量
                updateDataWithBatch(num, item, extraCode);
            } else {
                //自动增加相应数量
                updateData(num, item);
            }
        } else {//有批号管理
            showNumDialog(item,num,extraCode);
            tips(codeData);
        }
    }


    /**
     * Adds the scanned quantity to the cached one, e.g. 3 cached + 2 scanned = 5, and saves for
     * any document type, unlike the +/- buttons, then reloads with row 0 expanded.
     */
    private void updateData(String num, HpListItem item) {
        String oldNum = DocumentHelper.getNumFromDucomentDetails(mContext, djid, item.getId());
        String newNum = DecimalsHelper.plus(oldNum, num);
        String currentPrice = getJeDj(item, newNum);
        String currentTaxPrice = "";
        if (RightsHelper.isTax()) {
            currentTaxPrice = DocumentHelper.getValueFromDucomentDetails(ChoseHpByScanActivity.this, djid, item.getId(), "taxdj");
        }
        // Price is the cached one or else the item's, and the amount is the new quantity times
        // that price.
        DocumentHelper.saveDataChuRuKuMovedByItemWithTax(ChoseHpByScanActivity.this, djid, String.valueOf(item.getId()), newNum, currentPrice, getJeZj(newNum, currentPrice), currentTaxPrice, getJeZj(newNum, currentTaxPrice), item);
        refreshData();
    }

    /**
     * A scanned batch number books the quantity into that batch of the line: the batch's share
     * grows by num, or the batch joins the line's batches. The line's quantity is the sum of its
     * batches, e.g. batch A 2 + batch B 1 scanned = 3.
     */
    private void updateDataWithBatch(String num, HpListItem item, String batchCode) {
        // No stored batch list means an empty one, so the first batch scan of a line creates it.
        String batchJson = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, djid, item.getId(), "batchList"), "");
        List<BatchItem> batchList = new ArrayList<>();
        if (!TextUtils.isEmpty(batchJson)) {
            batchList = new Gson().fromJson(batchJson, new TypeToken<List<BatchItem>>() {
            }.getType());
        }
        BatchItem scanned = null;
        // The loop does not stop at a match, so the last entry with this code is the one updated.
        for (BatchItem batch : batchList) {
            if (batchCode.equals(batch.getBatchCode())) {
                scanned = batch;
            }
        }
        if (scanned == null) {
            scanned = new BatchItem();
            scanned.setHpid(item.getId());
            scanned.setBatchCode(batchCode);
            batchList.add(scanned);
        }
        // An empty batch count counts as 0, so a new batch starts at the scanned quantity.
        scanned.setNum(DecimalsHelper.plus(DataValueHelper.getDataValue(scanned.getNum(), "0"), num));
        String newNum = "";
        for (BatchItem batch : batchList) {
            newNum = DecimalsHelper.plus(newNum, batch.getNum());
        }
        // One batch shows its own code; several show the first stored batch's code with the count
        // through str_93, e.g. three batches give the first code and 3.
        String batchStr = batchList.size() == 1 ? batchCode : getString(R.string.str_93, batchList.get(0).getBatchCode(), batchList.size());
        String currentPrice = getJeDj(item, newNum);
        String currentTaxPrice = "";
        if (RightsHelper.isTax()) {
            currentTaxPrice = DocumentHelper.getValueFromDucomentDetails(ChoseHpByScanActivity.this, djid, item.getId(), "taxdj");
        }
        DocumentHelper.saveDataChuRuKuMovedByItemWithTaxWithBatch(ChoseHpByScanActivity.this, djid, String.valueOf(item.getId()), newNum, currentPrice, getJeZj(newNum, currentPrice), currentTaxPrice, getJeZj(newNum, currentTaxPrice), item, batchStr, batchList);
        refreshData();
    }

    /**
     * 获取单价
     *
     * @param item
     * @param newValue
     * @return
     */
    private String getJeDj(HpListItem item, String newValue) {
        String currentPrice = "";
        // An empty quantity gives an empty price. Otherwise the price saved on the cached line
        // wins; without one the item's dj is used unless it is zero, e.g. dj 12.5 gives 12.5 and
        // dj 0 gives an empty price.
        if (newValue.equals("")) {
            return currentPrice;
        }
        String priceSave = DocumentHelper.getValueFromDucomentDetails(ChoseHpByScanActivity.this, djid, item.getId(), "dj");
        if (priceSave.equals("")) {//如果之前没有保存过单价
            if (Double.compare(DataValueHelper.getDataValueDouble(item.getDj(), 0), 0) != 0) {
                currentPrice = String.valueOf(item.getDj());
            }
        } else {
            currentPrice = priceSave;
        }
        return currentPrice;
    }

    /**
     * 获取单列金额
     *
     * @param newValue
     * @return
     */
    private String getJeZj(String newValue, String currentPrice) {
        String currentTotalPrice = "";
        // Either value empty gives an empty amount. Otherwise BigDecimal multiplies exactly and
        // the product is formatted to jePoint decimals, e.g. 3 × 12.5 = 37.5; a non-numeric string
        // makes the BigDecimal constructor throw NumberFormatException.
        if (!newValue.equals("") && !currentPrice.equals("")) {
            BigDecimal amount = new BigDecimal(newValue).multiply(new BigDecimal(currentPrice));
            currentTotalPrice = String.valueOf(DecimalsHelper.Transfloat(amount.toString(), jePoint));
        }
        return currentTotalPrice;
    }

}
