/*
 * Lets the user pick stock batches and quantities for one goods item in one warehouse, then posts
 * the picks back through EventBus and closes. Launch extras give the item, warehouse, requested
 * quantity and mode: op_type 1 offers adding new batches, while any other value shows the quantity
 * field, filter checkboxes and a server-side automatic batch strategy. Server pages of batches
 * fill the adapter, while addedList holds the chosen batches and is shared with the adapter, the
 * edit dialog and the totals bar. Every quantity change therefore goes through saveAdded or
 * saveAddedInDialog and then setCartLayout. The chosen-only checkbox switches search between
 * filtering addedList locally and reloading from the server, and the sort state lives in tags on
 * the batch sort header.
 */
package com.drareno.cangkuonline.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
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

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.DecimalInputTextWatcher;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.adapter.ChoseBatchAutoAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.AddBatchDilaog;
import com.drareno.cangkuonline.dialog.ChoseListBottomDialog;
import com.drareno.cangkuonline.dialog.ChosedEditBatchListDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.eventbusBean.ObjectBatch;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.TimeCount;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife in onCreate, so no bound field may be used before bind runs; the
 * annotated onClick method routes every header, toolbar and footer tap.
 */
public class ChoseBatchAutoActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.btSearchScan)
    ImageButton btSearchScan;
    @BindView(R.id.bt_del)
    ImageButton btDel;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.ck_onlystock)
    CheckBox ckOnlystock;
    @BindView(R.id.ck_chosed)
    CheckBox ckChosed;
    @BindView(R.id.ck_experitionDate)
    CheckBox ckExperitionDate;
    @BindView(R.id.sort_batch)
    TextView sortBatch;
    @BindView(R.id.sort_kc)
    TextView sortKc;
    @BindView(R.id.sort_productDate)
    TextView sortProductDate;
    @BindView(R.id.bt_reset)
    TextView btReset;
    @BindView(R.id.layout_check)
    LinearLayout layoutCheck;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.btAdd)
    ImageButton btAdd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_auto)
    TextView tvAuto;
    @BindView(R.id.layout_tips_none_amount)
    LinearLayout layoutTipsNoneAmount;
    @BindView(R.id.layout_auto)
    LinearLayout layoutAuto;
    @BindView(R.id.tv_tip_add_batch)
    TextView tvTipAddBatch;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.layout_tip_add)
    LinearLayout layoutTipAdd;
    @BindView(R.id.tv_total_rows)
    TextView tvTotalRows;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.layout_total)
    RelativeLayout layoutTotal;

    /**
     * Row adapter for the batch list; initRecyclerView also gives it addedList.
     */
    private ChoseBatchAutoAdapter adapter;
    /**
     * Batches the user has chosen, each carrying its quantity in num. It starts empty and may be
     * replaced from the addedData extra before initRecyclerView. After that the same list object
     * is shared with the adapter, the edit dialog and the posted ObjectBatch, and the code only
     * clears, adds, sets or removes entries in place.
     */
    private List<BatchItem> addedList = new ArrayList<>();
    /**
     * Warehouse id from the launch extras, -1 when absent; it goes to every batch query, to the
     * automatic strategy request and to the add dialog, as does hpid below.
     */
    private int ckid;
    private int hpid;
    /**
     * Passed only to the add-batch dialog; -1 when absent.
     */
    private int yxq;
    /**
     * Mode from the launch extra. 1 shows the add button and hides the filters and the auto
     * strategy. Any other value does the reverse and also asks the server for stocked batches
     * only.
     */
    private int op_type = 1;
    //排序使用
    private static final int SORT_BATCH = 1;
    /**
     * These values are also what the sortType tag stores and what getSortType maps to server field
     * names; 3 is the default when no tag has been set yet.
     */
    private static final int SORT_KC = 2;
    private static final int SORT_PRODUCTDATE = 3;
    //每页大小
    private static final int PAGESIZE = 20;
    /**
     * Requested total quantity from the msl extra, normalised by subZeroAndDot like the totals bar
     * text; bt_ok compares it with the chosen total, and an empty value skips that check.
     */
    private String mslStr = "";
    /**
     * When false the quantity field is disabled, and a chosen total that differs from mslStr
     * cannot be saved.
     */
    private boolean isCanModifyMsl;
    //返回时带回的列表位置
    private int dataPosition;
    /**
     * Five-second countdown whose finish hides the missing-quantity tip.
     */
    private TimeCount timeCount;
    /**
     * Labels of the three automatic strategies; tvAuto's tag holds the picked index, which is sent
     * to the server as index plus one.
     */
    private String[] autoList;
    /**
     * Scanner launcher; registerForActivityResult must be called before the activity is started,
     * so initLauncher runs from onCreate.
     */
    private ActivityResultLauncher launcherScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_batch_auto);
        ButterKnife.bind(this);
        // Built here because getString needs the activity's resources, which are not available
        // when fields are initialised.
        autoList = new String[]{
                getString(R.string.tips_104), getString(R.string.tips_105), getString(R.string.tips_106)
        };
        Intent intent = getIntent();
        op_type = intent.getIntExtra("op_type", 1);
        hpid = intent.getIntExtra("hpid", -1);
        ckid = intent.getIntExtra("ckid", -1);
        yxq = intent.getIntExtra("yxq", -1);
        dataPosition = intent.getIntExtra("position", -1);
        mslStr = DecimalsHelper.subZeroAndDot(intent.getStringExtra("msl"));
        isCanModifyMsl = intent.getBooleanExtra("isCanModifyMsl", true);
        String data = intent.getStringExtra("addedData");
        // The extra is a JSON array of BatchItem; only a non-empty value replaces the empty
        // default list.
        if (!TextUtils.isEmpty(DataValueHelper.getDataValue(data, ""))) {
            Type type = new TypeToken<List<BatchItem>>() {
            }.getType();
            addedList = new Gson().fromJson(data, type);
            // With exactly one prior batch, that batch takes the requested quantity mslStr as its
            // num, overriding the saved one; with two or more batches the saved quantities are
            // kept.
            if (null != addedList && !addedList.isEmpty() && addedList.size() == 1) {
                BatchItem ab = addedList.get(0);
                ab.setNum(mslStr);
                addedList.set(0, ab);
            }
        }
        // initRecyclerView must come after addedList is settled, since it hands that list to the
        // adapter.
        initControl();
        initLauncher();
        initRecyclerView();
        // Ticks are ignored; only the finish callback has an effect.
        timeCount = new TimeCount(5000, 1000);
        timeCount.setTick(new TimeCount.tickImport() {
            @Override
            public void onTick(long millisUntilFinished) {
            }
        });
        timeCount.setFinish(new TimeCount.finishImport() {
            @Override
            public void onFinish() {
                layoutTipsNoneAmount.setVisibility(View.GONE);
            }
        });
        // Mode 1 sorts by product date descending; other modes prefill the quantity field and sort
        // by product date ascending.
        if (1 == op_type) {
            btAdd.setVisibility(View.VISIBLE);
            layoutAuto.setVisibility(View.GONE);
            layoutCheck.setVisibility(View.GONE);
            layoutTipsNoneAmount.setVisibility(View.GONE);
            ckExperitionDate.setVisibility(View.GONE);
            setSortTitle(3, false);
        } else {
            edNum.setText(mslStr);
            btAdd.setVisibility(View.GONE);
            layoutCheck.setVisibility(View.VISIBLE);
            layoutAuto.setVisibility(View.VISIBLE);
            ckExperitionDate.setVisibility(View.VISIBLE);
            setSortTitle(3, true);
        }
        loadData(true);
    }

    private void initControl() {
        // The first watcher is tied to btDel; the second hides the add-batch tip on any edit,
        // because that tip names the batch from the previous search.
        searchEdit.addTextChangedListener(new TextWithResetWatcher(btDel));
        edNum.setEnabled(isCanModifyMsl);
        // DecimalInputTextWatcher is given the app-wide decimal-place setting used for quantities.
        edNum.addTextChangedListener(new DecimalInputTextWatcher(edNum,
                MyApplication.getInstance().getNumPoint()));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                layoutTipAdd.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // All three checkboxes re-run search on change; Android calls these listeners only when
        // the checked state actually changes, not when setChecked repeats the current state.
        ckOnlystock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果勾选了经过Search方法过滤
                search();
            }
        });
        ckChosed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                search();
            }
        });
        ckExperitionDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                search();
            }
        });
        edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing any quantity hides the missing-quantity tip at once and stops the
                // countdown that would hide it later.
                if (!TextUtils.isEmpty(s.toString())) {
                    layoutTipsNoneAmount.setVisibility(View.GONE);
                    if (null != timeCount) {
                        timeCount.cancel();
                    }
                }
            }
        });
    }

    private void initLauncher() {
        launcherScan = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The scanner reports success with result code 1 and the scanned code in
                        // the tm extra. That code becomes the search text, and the chosen-only
                        // filter is cleared so the search goes to the server.
                        if (result.getResultCode() == 1) {
                            searchEdit.setText(result.getData().getStringExtra("tm"));
                            ckChosed.setChecked(false);
                            search();
                        }
                    }
                });
    }

    private void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoseBatchAutoAdapter(this);
        list.setAdapter(adapter);
        // The adapter shares addedList, so it sees every change made through saveAdded and the
        // dialogs.
        adapter.setAddedData(addedList);
        adapter.addNumItemTextChangedListener(new ChoseBatchAutoAdapter.NumItemTextChangedListener() {
            @Override
            public void onTextChanged(String num, BatchItem batchItem) {
                // A row's quantity edit updates that item and re-files it in addedList: a positive
                // quantity keeps it, while zero or empty drops it. The totals are recomputed
                // afterwards.
                batchItem.setNum(num);
                saveAdded(batchItem);
                setCartLayout();
            }
        });
        adapter.addChildClickViewIds(R.id.bt_reduce, R.id.bt_add);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // Looks up this row's own quantity field and minus button; the local edNum hides the
            // activity's total-quantity field of the same name.
            EditText edNum = (EditText) baseQuickAdapter.getViewByPosition(i, R.id.ed_num);
            ImageButton btReduce = (ImageButton) baseQuickAdapter.getViewByPosition(i, R.id.bt_reduce);
            switch (view.getId()) {
                case R.id.bt_reduce:
                    // Minus counts an empty field as 0. Example: 2.5 becomes 1.5, and 1 becomes 0,
                    // which is written as an empty field and hides the minus button.
                    String numInt = DecimalsHelper.sub(
                            DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0")
                            , "1");
                    numInt = DecimalsHelper.compare(numInt, "0") <= 0 ?
                            "" : numInt;
                    edNum.setText(DecimalsHelper.subZeroAndDot(numInt));
                    if (DecimalsHelper.compare(numInt, "0") <= 0) {
                        btReduce.setVisibility(View.GONE);
                    }
                    break;
                case R.id.bt_add:
                    // Plus shows the minus button again and adds 1; for example empty becomes 1
                    // and 1.5 becomes 2.5.
                    btReduce.setVisibility(View.VISIBLE);
                    edNum.setText(DecimalsHelper.subZeroAndDot(
                            DecimalsHelper.plus(
                                    DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0")
                                    , "1")));
                    break;
                default:
                    break;
            }
        });
        // Pull-to-refresh is off, so its listener stays empty and paging happens only through
        // load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // In chosen-only mode the list is built locally, so load-more ends at once instead
                // of fetching another page.
                if (!ckChosed.isChecked()) {
                    loadData(false);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.bt_search, R.id.btSearchScan, R.id.bt_reset, R.id.btAdd, R.id.layout_total,
            R.id.sort_productDate, R.id.sort_batch, R.id.sort_kc, R.id.bt_ok, R.id.tv_tip_add_batch,
            R.id.bt_del, R.id.tv_auto})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            //添加
            case R.id.btAdd:
            case R.id.tv_tip_add_batch:
                // Opens the add-batch dialog seeded with the search text. A saved batch goes
                // through saveAdded, which replaces any chosen batch with the same code and skips
                // it when the quantity is not above zero.
                AddBatchDilaog addDialog = new AddBatchDilaog(mContext,
                        searchEdit.getText().toString().trim(),
                        hpid, ckid, yxq, (List) tvBatch.getTag(),
                        R.style.yuanjiao_activity);
                addDialog.setOnSaveListener(new AddBatchDilaog.OnSaveListener() {
                    @Override
                    public void onSave(String num, String batchCode, String productTime, double stock) {
                        BatchItem addItem = new BatchItem();
                        addItem.setNum(num);
                        addItem.setBatchCode(batchCode);
                        addItem.setProductTime(productTime);
                        addItem.setHpid(hpid);
                        addItem.setStock(stock);
                        saveAdded(addItem);
                        setCartLayout();
                    }
                });
                addDialog.setCancelable(false);
                addDialog.show();
                break;
            case R.id.layout_total:
                // The edit dialog is given addedList. Its edits replace entries by batch code
                // through saveAddedInDialog and keep zero quantities until the dialog closes.
                ChosedEditBatchListDialog dialog = new ChosedEditBatchListDialog(this, addedList,
                        R.style.ButtonDialogStyle);
                dialogWindow(dialog);
                dialog.show();
                dialog.setOnModfiyListener(new ChosedEditBatchListDialog.OnModfiyListener() {
                    @Override
                    public void OnModfiy(BatchItem batchItem) {
                        saveAddedInDialog(batchItem);
                        setCartLayout();
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Walking backwards keeps the indices of unvisited entries stable while
                        // removing. Example: with quantities 2, 0, 0, index 2 and then index 1 are
                        // removed, leaving only the first entry.
                        for (int i = addedList.size() - 1; i >= 0; i--) {
                            if (DecimalsHelper.compare(addedList.get(i).getNum(), "0") <= 0) {
                                addedList.remove(i);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            // All three sort headers go through checkSort, which either toggles the direction or
            // switches the field, and then reloads.
            case R.id.sort_batch:
                checkSort(SORT_BATCH);
                break;
            case R.id.sort_kc:
                checkSort(SORT_KC);
                break;
            case R.id.sort_productDate:
                checkSort(SORT_PRODUCTDATE);
                break;
            //确认所选批次
            case R.id.bt_ok:
                // The total text written by setCartLayout is compared as a number with mslStr.
                // Example: with 10 requested and 8 chosen a warning appears; a modifiable request
                // can still be saved, while a fixed one only shows the message and stays open.
                String checkedAmount = tvTotalAmount.getText().toString();
                if (DecimalsHelper.compare(mslStr, checkedAmount) != 0 &&
                        !TextUtils.isEmpty(mslStr)) {
                    if (isCanModifyMsl) {
                        TipsBoldDialog.Builder(this)
                                .setMessage(getString(R.string.str_91, checkedAmount, mslStr))
                                .setOnCancelClickListener(R.string.cancel, (d, which) -> d.dismiss())
                                .setOnConfirmClickListener(R.string.save, (d, which) -> {
                                    d.dismiss();
                                    save();
                                })
                                .build()
                                .showDialog();
                    }else {
                        TipsBoldDialog.Builder(this)
                                .setMessage(getString(R.string.str_92, checkedAmount, mslStr))
                                .setOnConfirmClickListener(R.string.ok, (d, which) -> d.dismiss())
                                .build()
                                .showDialog();
                    }
                } else {
                    save();
                }
                break;
            //重置按钮
            case R.id.bt_reset:
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tips_107)
                        .setOnCancelClickListener(R.string.cancel, (d, which) -> d.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (d, which) -> {
                            d.dismiss();
                            // Reset empties every chosen batch and returns to the server list.
                            // setChecked alone would not reload if the box was already unchecked,
                            // which is why search is called explicitly.
                            addedList.clear();
                            ckChosed.setChecked(false);
                            search();
                        })
                        .build()
                        .showDialog();
                break;
            case R.id.bt_search:
                // A new search clears all three filters first. Each setChecked triggers search
                // only if it changes a box, so the final call makes sure a load runs with the new
                // text.
                ckChosed.setChecked(false);
                ckOnlystock.setChecked(false);
                ckExperitionDate.setChecked(false);
                search();
                break;
            case R.id.bt_del:
                // Clearing the text and then searching lists every batch again, or every chosen
                // one in chosen-only mode.
                searchEdit.setText("");
                search();
                break;
            case R.id.back:
                finish();
                break;
            //跳转扫描界面
            case R.id.btSearchScan:
                intent = new Intent();
                intent.setClass(this, CustomScanNewActivity.class);
                // The scanner is opened in code-only mode; its result arrives in the launcher
                // callback registered in initLauncher.
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                launcherScan.launch(intent);
                break;
            //自动批次
            case R.id.tv_auto:
                // Automatic selection needs a quantity. Without one, the tip shows and the
                // countdown hides it again after five seconds.
                if (TextUtils.isEmpty(edNum.getText().toString().trim())) {
                    layoutTipsNoneAmount.setVisibility(View.VISIBLE);
                    timeCount.start();
                    return;
                }
                String defaultTitle = "";
                // The previously picked strategy, if any, is preselected in the dialog through its
                // stored index.
                if (null != tvAuto.getTag()) {
                    defaultTitle = autoList[Integer.parseInt(tvAuto.getTag().toString())];
                }
                ChoseListBottomDialog autoDialog = new ChoseListBottomDialog(this,
                        getResources().getString(R.string.title_batch_auto),
                        defaultTitle,
                        Arrays.asList(autoList), getResources().getString(R.string.ok),
                        R.style.ButtonDialogStyle);
                dialogWindow(autoDialog);
                autoDialog.show();
                autoDialog.setOnSaveListener(new ChoseListBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String title, int pos) {
                        // The picked index is stored before loadAutoData runs, because that method
                        // reads it back to build the strategy type.
                        tvAuto.setTag(pos);
                        //显示加载
                        showLoading();
                        //自动加载批次
                        loadAutoData();
                    }
                });

                break;
            default:
                break;
        }
    }

    private void checkSort(int type) {
        // The current sort type and direction come from tags on sortBatch. Example: with product
        // date descending active, tapping product date again gives ascending, while tapping batch
        // gives batch descending.
        int tag = DataValueHelper.getDataValueInt(sortBatch.getTag(R.id.sortType), -1);
        boolean isAsc = DataValueHelper.getDataValueBoolean(sortBatch.getTag(R.id.isAsc), false);
        //当前View点中再点切换
        setSortTitle(type, (tag == type) ? (!isAsc) : false);
    }

    /**
     * 设置标签组的title，以当前排序方式变化
     *
     * @param type 排序方式
     * @param asc  升序还是降序
     */
    private void setSortTitle(int type, boolean asc) {
        // The selected header gets an up or down arrow and the other two get the neutral icon.
        Drawable ascDrawable = getResources().getDrawable(asc ? R.mipmap.icon_sort_up
                : R.mipmap.icon_sort_down);
        Drawable noneDrawable = getResources().getDrawable(R.mipmap.icon_sort_none);
        switch (type) {
            case SORT_BATCH:
                sortBatch.setCompoundDrawablesWithIntrinsicBounds(null, null, ascDrawable, null);
                sortKc.setCompoundDrawablesWithIntrinsicBounds(null, null, noneDrawable, null);
                sortProductDate.setCompoundDrawablesWithIntrinsicBounds(null, null, noneDrawable, null);
                break;
            case SORT_KC:
                sortBatch.setCompoundDrawablesWithIntrinsicBounds(null, null, noneDrawable, null);
                sortKc.setCompoundDrawablesWithIntrinsicBounds(null, null, ascDrawable, null);
                sortProductDate.setCompoundDrawablesWithIntrinsicBounds(null, null, noneDrawable, null);
                break;
            case SORT_PRODUCTDATE:
                sortBatch.setCompoundDrawablesWithIntrinsicBounds(null, null, noneDrawable, null);
                sortKc.setCompoundDrawablesWithIntrinsicBounds(null, null, noneDrawable, null);
                sortProductDate.setCompoundDrawablesWithIntrinsicBounds(null, null, ascDrawable, null);
                break;
            default:
                break;
        }
        //记录当前排序方式
        sortBatch.setTag(R.id.isAsc, asc);
        // sortBatch holds the sort state for all three headers; loadData reads these tags, and the
        // call below starts again from the first page.
        sortBatch.setTag(R.id.sortType, type);
        loadData(true);
    }

    /**
     * 获取批次列表
     *
     * @param isFirst 是否需要新数据
     */
    private void loadData(boolean isFirst) {
        //查询批次列表
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Item/queryhpbatchinfo",
                new OkhttpManager.StringCallback() {
                    // The request sends page 1 when isFirst, otherwise getPageNum, with 20 rows
                    // per page. The sort field comes from the sortType tag, defaulting to 3
                    // (product date), and the order is descending unless the isAsc tag is true.
                    // The search text is sent as the batch number, and the stocked-only flag is
                    // set unless op_type is 1. Every callback ends the refresh or load-more that
                    // isFirst selects.
                    @Override
                    public void onFailure(Response response, int code) {
                        // An HTTP error shows the status code in the message and stops the spinner
                        // as failed.
                        tips("\u670d\u52a1\u5668\u5f02\u5e38-" + code + ":" + response.toString());
                        hideLoading();
                        if (isFirst) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        // A network failure takes the same path as an HTTP error.
                        hideLoading();
                        tips("\u8bbf\u95ee\u5f02\u5e38:" + request.toString());
                        if (isFirst) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();
                        try {
                            Log.v("result", result);
                            // The reply is expected to carry a status flag, then either
                            // resData.rows as a JSON array of BatchItem or an errorMsg.
                            JSONObject jsonObject = new JSONObject(result);
                            boolean status = jsonObject.getBoolean("status");
                            //如果访问接口正常执行
                            if (status) {
                                jsonObject = jsonObject.getJSONObject("resData");
                                Gson gson = new Gson();
                                JsonArray jsonArray = new JsonParser().
                                        parse(jsonObject.getString("rows")).getAsJsonArray();
                                List<BatchItem> listTemp = new ArrayList<>();
                                for (JsonElement jb : jsonArray) {
                                    BatchItem batchItem = gson.fromJson(jb, new TypeToken<BatchItem>() {
                                    }.getType());
                                    listTemp.add(batchItem);
                                }
                                //加载是刷新还是加载状态
                                if (isFirst) {
                                    //跟默认的分页数比较，少于的话就不需要再加载更多
                                    if (jsonArray.size() < PAGESIZE) {
                                        // A page shorter than 20 rows means the server has no
                                        // more, so load-more is switched off. Example: 13 rows
                                        // stop paging, while exactly 20 leave it on and the next
                                        // load may return 0 rows.
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }
                                    // A first page replaces the rows; later pages are appended.
                                    adapter.setNewInstance(listTemp);
                                    // In mode 1, an empty result for a typed batch offers to add
                                    // that batch and shows its name in tvBatch.
                                    if (1 == op_type &&
                                            listTemp.isEmpty() &&
                                            !TextUtils.isEmpty(searchEdit.getText().toString())) {
                                        layoutTipAdd.setVisibility(View.VISIBLE);
                                        tvBatch.setText(searchEdit.getText().toString());
                                    } else {
                                        layoutTipAdd.setVisibility(View.GONE);
                                    }
                                } else {
                                    //跟默认的分页数比较，少于的话就不需要再加载更多
                                    if (jsonArray.size() < PAGESIZE) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                    adapter.addData(listTemp);
                                }
                                // Totals are refreshed after every successful page.
                                setCartLayout();
                            } else {
                                tips(jsonObject.getString("errorMsg"));
                                if (isFirst) {
                                    refreshLayout.finishRefresh(false);
                                } else {
                                    refreshLayout.finishLoadMore(false);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A missing key or malformed JSON read through org.json lands here and
                            // stops the spinner as failed.
                            tips(R.string.tip_parsing_abnormality);
                            if (isFirst) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                },
                new OkhttpManager.Param("pageindex", isFirst ? 1 : getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE),
                new OkhttpManager.Param("ckid", ckid),
                new OkhttpManager.Param("hpid", hpid),
                new OkhttpManager.Param("sortfiled",
                        getSortType(DataValueHelper.
                                getDataValueInt(sortBatch.getTag(R.id.sortType), 3))),
                new OkhttpManager.Param("sortrule", DataValueHelper.
                        getDataValueBoolean(sortBatch.getTag(R.id.isAsc), false)
                        ? "ascending" : "descending"),
                new OkhttpManager.Param("batchno", searchEdit.getText().toString().trim()),
                new OkhttpManager.Param("isShowClose", false),
                new OkhttpManager.Param("isOnlyShowStock", op_type != 1)
        );
    }

    /**
     * 自动获取批次
     */
    private void loadAutoData() {
        //查询批次列表
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Batch/querybatchstrategyasync",
                new OkhttpManager.StringCallback() {
                    // The request sends the typed quantity, warehouse, goods and the strategy type
                    // as the picked index plus one, so the first label maps to 1. Failures only
                    // hide the spinner and show a message, leaving addedList as it was.
                    @Override
                    public void onFailure(Response response, int code) {
                        tips("\u670d\u52a1\u5668\u5f02\u5e38-" + code + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips("\u8bbf\u95ee\u5f02\u5e38:" + request.toString());
                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();
                        try {
                            Log.v("result", result);
                            JSONObject jsonObject = new JSONObject(result);
                            boolean status = jsonObject.getBoolean("status");
                            //如果访问接口正常执行
                            if (status) {
                                jsonObject = jsonObject.getJSONObject("resData");
                                Gson gson = new Gson();
                                JsonArray jsonArray = new JsonParser().
                                        parse(jsonObject.getString("rows")).getAsJsonArray();
                                // A successful reply replaces every chosen batch with the
                                // strategy's result.
                                addedList.clear();
                                for (JsonElement jb : jsonArray) {
                                    BatchItem batchItem = gson.fromJson(jb, new TypeToken<BatchItem>() {
                                    }.getType());
                                    // Only rows with positive stock are kept, and each takes its
                                    // quantity from the row's own msl field. Example: msl 3
                                    // becomes num 3.0, which the totals bar shows as 3.
                                    if (DecimalsHelper.compare(String.valueOf(batchItem.getStock()), "0") > 0) {
                                        //下面代码获取自动批次数量
                                        JsonObject json =  jb.getAsJsonObject();
                                        double msl = json.get("msl").getAsDouble();
                                        batchItem.setNum(String.valueOf(msl));
                                        addedList.add(batchItem);
                                    }
                                }
                                // Switching to chosen-only shows the result locally. The explicit
                                // search covers the case where the box was already checked and so
                                // no change listener fired.
                                ckChosed.setChecked(true);
                                search();
                                setCartLayout();
                            } else {
                                tips(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("msl", edNum.getText().toString().trim()),
                new OkhttpManager.Param("ckid", ckid),
                new OkhttpManager.Param("hpid", hpid),
                new OkhttpManager.Param("batchStrategyType",
                        Integer.parseInt(tvAuto.getTag().toString()) + 1)
        );
    }

    /**
     * 计算页码
     */
    private int getPageNum() {
        // Derives the next page number from the rows already loaded. Example: 20 rows give 21 / 20
        // + 1 = 2, and 40 rows give 41 / 20 + 1 = 3. With no rows it asks for page 1.
        int count = adapter.getData() == null ? 0 : adapter.getData().size();
        if (count > 0) {
            //余页
            int remainderPage = (count % PAGESIZE > 0) ? 1 : 0;
            return (count + 1) / PAGESIZE + 1 + remainderPage;
        }
        return 1;
    }

    /**
     * 搜索
     */
    private void search() {
        //是否选中了已选栏勾选
        if (ckChosed.isChecked()) {
            // The local list is built fresh on each call but holds the same BatchItem objects as
            // addedList.
            List<BatchItem> list = getSearchChosedData();
            adapter.setNewInstance(list);
        }
        //网络加载
        else {
            loadData(true);
        }
    }

    /**
     * 从本地数据中筛选符合条件的数据
     */
    private List<BatchItem> getSearchChosedData() {
        List<BatchItem> chosedList = new ArrayList<>();
        String batchCode = searchEdit.getText().toString().trim();
        for (int j = 0; j < addedList.size(); j++) {
            //如果搜索框中有批次这个值
            if (addedList.get(j).getBatchCode().contains(batchCode)) {
                //勾选了只看有库存的,但是实际库存小于等于0
                if (ckOnlystock.isChecked() &&
                        DecimalsHelper.compare(String.valueOf(addedList.get(j).getStock()), "0") <= 0) {
                } else {
                    // Items are added by reference, so quantity edits in this view change the
                    // matching addedList entries.
                    chosedList.add(addedList.get(j));
                }
            }
        }
        return chosedList;
    }

    /**
     * 发送所选批次并关闭页面
     */
    private void save() {
        // Builds the summary for the caller. Nothing chosen sends empty strings, and one batch
        // sends its code and quantity. Several batches send a label formatted from the first code
        // and the count, with an empty quantity.
        String batch = "";
        String stockStr = "";
        if (!addedList.isEmpty()) {
            if (addedList.size() == 1) {
                BatchItem bi = addedList.get(0);
                batch = bi.getBatchCode();
                stockStr = bi.getNum();
            } else {
                batch = getString(R.string.str_93, addedList.get(0).getBatchCode(), addedList.size());
            }
        }
        // The full addedList and the row position from the launch extra travel with the event.
        // post is not sticky, so only subscribers registered at this moment receive it.
        EventBus.getDefault().post(new ObjectBatch(batch, stockStr, addedList, dataPosition));
        finish();
    }

    /**
     * 设置数量
     *
     * @param batchItem
     */
    private void saveAdded(BatchItem batchItem) {
        // Drops any chosen entry with the same batch code, then re-adds the item only when its
        // quantity is above zero. Setting a row to 0 or empty therefore removes it, and a re-added
        // item moves to the end of the list.
        for (int j = 0; j < addedList.size(); j++) {
            if (addedList.get(j).getBatchCode().equals(batchItem.getBatchCode())) {
                addedList.remove(j);
            }
        }
        if (DecimalsHelper.compare(batchItem.getNum(), "0") > 0) {
            addedList.add(batchItem);
        }
    }

    private void saveAddedInDialog(BatchItem batchItem) {
        // Replaces matching entries in place, keeping list order and zero quantities. An item with
        // no matching code is ignored, and zeros are pruned when the edit dialog closes.
        for (int j = 0; j < addedList.size(); j++) {
            if (addedList.get(j).getBatchCode().equals(batchItem.getBatchCode())) {
                addedList.set(j, batchItem);
            }
        }
    }

    /**
     * 设置购物车订单信息
     */
    private void setCartLayout() {
        // Sums the quantities exactly, with 0 as the fallback for an empty quantity. For
        // example, "1.5" and "2" give 3.5, and "2" and "3" give 5.0, shown as "5".
        if (addedList == null) return;
        // The row count is the number of chosen batches, not the sum of their quantities.
        tvTotalRows.setText(getString(R.string.total_rows, addedList.size()));
        BigDecimal number = BigDecimal.ZERO;
        for (BatchItem itemType : addedList) {
            // Each num is read as a double first; BigDecimal.valueOf then uses that double's
            // shortest decimal text, so 0.1 stays 0.1 in the sum.
            number = number.add(BigDecimal.valueOf(DataValueHelper.getDataValueDouble(itemType.getNum(), 0)));
        }
        // toPlainString keeps very large or very small totals out of exponent notation before
        // trailing zeros are stripped.
        tvTotalAmount.setText(DecimalsHelper.subZeroAndDot(number.toPlainString()));
    }

    /**
     * Maps the sort constants to the server's field names for the sortfiled param; any other type
     * gives an empty string.
     */
    private String getSortType(int type) {
        String sortStr = "";
        switch (type) {
            case SORT_BATCH:
                sortStr = "batchCode";
                break;
            case SORT_KC:
                sortStr = "stock";
                break;
            case SORT_PRODUCTDATE:
                sortStr = "productTime";
                break;
            default:
                break;
        }
        return sortStr;
    }
}
