/*
 * Lets the user pick one or more storage locations for a single goods item, with a quantity for
 * each, and hands the choice back through EventBus before closing. The location list comes page by
 * page from querykwinfo, or, when ckChosed is ticked, is filtered in memory from addedList.
 * addedList holds every location whose entered num is above zero and feeds the totals bar through
 * setCartLayout. An automatic mode asks querykwsautoanalyresult to split the entered quantity
 * across locations and replaces addedList with that answer. Quantities may be entered in the jldw2
 * unit; save multiplies them by the item's bigNum before posting.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.DecimalInputTextWatcher;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.ViewHelper.ListConnersPopupwindow;
import com.drareno.cangkuonline.adapter.ChoseKwAutoAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.ChoseListBottomDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.KwAutoItem;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.eventbusBean.ObjectKw;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.TimeCount;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.JldwUtils;
import com.drareno.cangkuonline.utils.ScreenUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * Reads the extras op_type, hpid, ckid, documentType, position, msl and isCanModifyMsl, plus the
 * optional JSON extras item (one HpListItem) and addedData (a list of KwItem).
 */
public class ChoseKwAutoActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.btSearchScan)
    ImageButton btSearchScan;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.bt_del)
    ImageButton btDel;
    @BindView(R.id.ck_onlystock)
    CheckBox ckOnlystock;
    @BindView(R.id.ck_chosed)
    CheckBox ckChosed;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total_rows)
    TextView tvTotalRows;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_bignum)
    TextView tvBignum;
    @BindView(R.id.layout_bignum)
    LinearLayout layoutBignum;
    @BindView(R.id.img_arrow_bignum)
    ImageView imgArrowBignum;
    @BindView(R.id.layout_total)
    RelativeLayout layoutTotal;
    @BindView(R.id.bt_reset)
    TextView btReset;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.tv_auto)
    TextView tvAuto;
    @BindView(R.id.layout_auto)
    LinearLayout layoutAuto;
    @BindView(R.id.layout_tips_none_amount)
    LinearLayout layoutTipsNoneAmount;
    @BindView(R.id.layout_auto_edit)
    LinearLayout layoutAutoEdit;


    /**
     * Rows asked for per page; a page that returns fewer rows than this is treated as the last
     * one.
     */
    private static final int PAGESIZE = 20;
    /**
     * Sent to the server as direction; the value 2 also makes layoutAutoEdit visible.
     */
    private int op_type = 1;
    private int hpid;
    private int ckid;
    /**
     * Parsed from the item extra; it stays null when that extra is empty, and the unit switcher
     * then stays hidden.
     */
    private HpListItem hpItem;

    private ChoseKwAutoAdapter adapter;

    /**
     * Quantity passed in by the caller, after subZeroAndDot; it prefills edNum and is checked
     * against the chosen total when the user confirms.
     */
    private String mslStr = "";
    /**
     * Chosen locations, one entry per name while edits go through saveAdded, each with a num above
     * zero; loadAutoData and the reset dialog clear it.
     */
    private List<KwItem> addedList = new ArrayList<>();
    /**
     * When false, edNum is disabled, and a total that differs from mslStr blocks saving instead of
     * asking.
     */
    private boolean isCanModifyMsl;
    /**
     * Returned unchanged inside each ObjectKw that save posts.
     */
    private int dataPosition;
    private int documentType = 1;
    /**
     * Labels for the automatic strategies; tvAuto's tag holds the index of the one picked.
     */
    private String[] autoList;
    /**
     * Countdown whose finish hides the hint shown when tv_auto is tapped with an empty quantity.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_kw_auto);
        ButterKnife.bind(this);

        // The order matters: tvAuto's tag is used as an index into this array, and loadAutoData
        // sends that index plus one.
        autoList = new String[]{getString(R.string.tips_172), getString(R.string.tips_173), getString(R.string.tips_174), getString(R.string.tips_175)};

        Intent intent = getIntent();
        op_type = intent.getIntExtra("op_type", 1);
        hpid = intent.getIntExtra("hpid", -1);
        ckid = intent.getIntExtra("ckid", -1);
        documentType = intent.getIntExtra("documentType", -1);
        dataPosition = intent.getIntExtra("position", -1);
        mslStr = DecimalsHelper.subZeroAndDot(intent.getStringExtra("msl"));

        isCanModifyMsl = intent.getBooleanExtra("isCanModifyMsl", true);

        // op_type defaults to 1, so the automatic area stays hidden unless the caller passes 2.
        layoutAutoEdit.setVisibility(op_type == 2 ? View.VISIBLE : View.GONE);

        String iostr = intent.getStringExtra("item");
        if (!TextUtils.isEmpty(DataValueHelper.getDataValue(iostr, ""))) {
            Gson gson = new Gson();
            hpItem = gson.fromJson(iostr,
                    new TypeToken<HpListItem>() {
                    }.getType());

            String jldw = DataValueHelper.getDataValue(hpItem.getJLDW(), "");
            String jldw2 = DataValueHelper.getDataValue(hpItem.getJldw2(), "");
            // The unit switcher appears only when both units are set, they differ and bigNum is
            // above zero. It starts on jldw, so totals first show in jldw; equal units or a bigNum
            // of 0 keep it hidden.
            if (!TextUtils.isEmpty(jldw) && !TextUtils.isEmpty(jldw2) && !jldw2.equals(jldw) &&
                    DataValueHelper.getDataValueDouble(hpItem.getBigNum(), 0.00) > 0.00
            ) {
                layoutBignum.setVisibility(View.VISIBLE);
                tvBignum.setText(jldw);
            } else {
                layoutBignum.setVisibility(View.GONE);
            }
        } else {
            layoutBignum.setVisibility(View.GONE);
        }


        String addedData = intent.getStringExtra("addedData");
        if (!TextUtils.isEmpty(DataValueHelper.getDataValue(addedData, ""))) {
            Gson gson = new Gson();
            addedList = gson.fromJson(addedData, new TypeToken<List<KwItem>>() {
            }.getType());
            // With exactly one preselected location, its num is replaced by the caller's msl, so
            // that value wins over what was stored for the location.
            if (addedList != null && !addedList.isEmpty() && addedList.size() == 1) {
                KwItem item = addedList.get(0);
                item.setNum(mslStr);
                addedList.set(0, item);
            }
        }


        // initRecyclerView needs hpItem and addedList from above, and init then fills edNum and
        // starts the first load, which needs the adapter.
        initControl();
        initRecyclerView();
        init();

        // Created only after init, so the edNum watcher already runs once, while timeCount is
        // still null, when init sets the prefilled text.
        timeCount = new TimeCount(5 * 1000, 1000);
        timeCount.setTick(new TimeCount.tickImport() {
            @Override
            public void onTick(long millisUntilFinished) {

            }
        });
        // Only the finish callback acts; the tick callback is empty.
        timeCount.setFinish(new TimeCount.finishImport() {
            @Override
            public void onFinish() {
                layoutTipsNoneAmount.setVisibility(View.GONE);
            }
        });
    }

    private void initControl() {
        //设置EditText的变化监听
        searchEdit.addTextChangedListener(new TextWithResetWatcher(btDel));
        edNum.setEnabled(isCanModifyMsl);
        edNum.addTextChangedListener(new DecimalInputTextWatcher(edNum, MyApplication.getInstance().getNumPoint()));
        // Toggling either filter box reruns search, which filters addedList in memory when
        // ckChosed is ticked and otherwise reloads page 1 from the server.
        ckOnlystock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                search();
            }
        });
        ckChosed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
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
                // Typing any quantity hides the hint and stops its countdown; clearing the field
                // leaves the hint as it is.
                if (!TextUtils.isEmpty(s.toString())) {
                    layoutTipsNoneAmount.setVisibility(View.GONE);
                    // Null during onCreate, because init sets edNum's text before timeCount is
                    // built.
                    if (timeCount != null) {
                        timeCount.cancel();
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new SpaceItemDecoration(2)); // 设置间隔

        // The adapter receives hpItem, which may be null, and the current addedList.
        adapter = new ChoseKwAutoAdapter(this, hpItem);
        list.setAdapter(adapter);

        adapter.setAddedData(addedList);

        // Each row edit stores the text as the item's num, lets saveAdded add or drop the
        // location, then recomputes the totals bar.
        adapter.addNumItemTextChangedListener(new ChoseKwAutoAdapter.NumItemTextChangedListener() {
            @Override
            public void onTextChanged(String str, KwItem item) {
                item.setNum(str);
                saveAdded(item);
                setCartLayout();
            }
        });

        // In the listener below, the plus and minus buttons only rewrite the row's ed_num text;
        // this listener never changes addedList itself.
        adapter.addChildClickViewIds(R.id.bt_reduce, R.id.bt_add);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                EditText editText = (EditText) adapter.getViewByPosition(position, R.id.ed_num);
                ImageButton bt_reduce = ((ImageButton) adapter.getViewByPosition(position, R.id.bt_reduce));

                switch (view.getId()) {
                    case R.id.bt_add:
                        bt_reduce.setVisibility(View.VISIBLE);
                        // Empty text counts as "0", so plus on an empty row gives "1".
                        editText.setText(DecimalsHelper.subZeroAndDot(DecimalsHelper.plus(DataValueHelper.getDataValue(editText.getText().toString().trim(), "0"), "1")));
                        break;
                    case R.id.bt_reduce:
                        // Example: "1" minus 1 gives "0", which is not above zero, so the field is
                        // cleared and the minus button hidden; "2.5" becomes "1.5" and stays; an
                        // empty field gives "-1" and is cleared.
                        String result = DecimalsHelper.sub(DataValueHelper.getDataValue(editText.getText().toString().trim(), "0"), "1");
                        if (DecimalsHelper.compare(result, "0") <= 0) {
                            result = "";
                        }
                        editText.setText(DecimalsHelper.subZeroAndDot(result));
                        if (DecimalsHelper.compare(result, "0") <= 0) {
                            bt_reduce.setVisibility(View.GONE);
                        }
                        break;

                }
            }
        });

        // Pull-to-refresh is off and its listener does nothing; only load-more is in use.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The chosen view is built from addedList in memory, so there is no further page
                // to fetch and the spinner is just stopped.
                if (ckChosed.isChecked()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                loadData(false);
            }
        });
    }

    /**
     * Drops by index any entry with the same name, then adds the item back only if its num is
     * above zero. A new quantity therefore replaces the old entry rather than duplicating it, and
     * a quantity of zero takes the location out.
     */
    private void saveAdded(KwItem addedItem) {
        for (int i = 0; i < addedList.size(); i++) {
            if (addedList.get(i).getName().equals(addedItem.getName())) {
                addedList.remove(i);
            }
        }
        if (DecimalsHelper.compare(addedItem.getNum(), "0") > 0) {
            addedList.add(addedItem);
        }
    }

    /**
     * Shows the number of chosen locations and the sum of their nums; for example nums "2" and
     * "3.5" give 5.5.
     */
    private void setCartLayout() {
        if (addedList == null) return;

        tvTotalRows.setText(getString(R.string.total_rows, addedList.size()));

        double amount = 0.00;
        for (KwItem addedItem : addedList) {
            amount = amount + DataValueHelper.getDataValueDouble(addedItem.getNum(), 0.00);
        }

        // Unit conversion applies only while the switcher is on screen; otherwise the raw sum is
        // shown and kept as the tag.
        if (hpItem != null && layoutBignum.isShown()) {
            String jldw = DataValueHelper.getDataValue(hpItem.getJLDW(), "");
            String jldw2 = DataValueHelper.getDataValue(hpItem.getJldw2(), "");
            double bjs = DataValueHelper.getDataValueDouble(hpItem.getBigNum(), 0.00);
            // With jldw2 selected, the toLittleNum result is shown first, labelled jldw, with the
            // jldw2 sum in brackets, and the tag keeps that jldw value.
            if (jldw2.equals(tvBignum.getText().toString())) {//大单位
                String result = JldwUtils.toLittleNum(String.valueOf(bjs), String.valueOf(amount));
                tvTotalAmount.setText(DecimalsHelper.subZeroAndDot(result) + jldw +
                        "(" + DecimalsHelper.subZeroAndDot(String.valueOf(amount)) + jldw2 + ")");
                tvTotalAmount.setTag(result);
            } else {
                // With jldw selected, the sum is shown in jldw, followed by the toBigNum text in
                // brackets when that text is not empty; the tag keeps the raw sum.
                String result = JldwUtils.toBigNum(jldw2, String.valueOf(bjs), String.valueOf(amount));
                tvTotalAmount.setText(DecimalsHelper.subZeroAndDot(String.valueOf(amount)) + jldw +
                        (!result.equals("") ? "(" + result + ")" : ""));
                tvTotalAmount.setTag(amount);
            }
        } else {
            // bt_ok reads this tag as the chosen total.
            tvTotalAmount.setText(DecimalsHelper.subZeroAndDot(String.valueOf(amount)));
            tvTotalAmount.setTag(amount);
        }
    }

    private void init() {
        // edNum is filled before the first load; every callback of loadData hides the loading view
        // again.
        edNum.setText(mslStr);
        showLoading();
        loadData(true);
    }

    /**
     * 获取库位列表
     */
    private void loadData(boolean isRefresh) {

        // A refresh empties the list at once, so rows from the previous search aren't shown while
        // the request runs.
        if (isRefresh) adapter.setNewInstance(new ArrayList<>());

        // Every callback path ends the refresh or load-more state, passing false on failure, so
        // the layout's progress state always stops.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Kw/querykwinfo", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int statusCode) {
                tips("服务器异常-" + statusCode + ":" + response.toString());
                hideLoading();
                if (isRefresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + request.toString());
                if (isRefresh) {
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
                    JSONObject jsonObject = new JSONObject(result);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        Gson gson = new Gson();
                        List<KwItem> datas = new ArrayList<>();
                        JsonParser jsonParser = new JsonParser();
                        // rows is read from resData as a string and parsed again with Gson, one
                        // KwItem per element.
                        JsonArray rows = jsonParser.parse(resData.getString("rows")).getAsJsonArray();
                        for (JsonElement row : rows) {
                            datas.add(gson.fromJson(row,
                                    new TypeToken<KwItem>() {
                                    }.getType()));
                        }

                        if (isRefresh) {
                            // Example: 13 rows on page 1 is fewer than 20, so load-more is closed
                            // with no more data.
                            if (rows.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            // A refresh replaces the adapter's rows, while load-more appends to
                            // them.
                            adapter.setNewInstance(datas);
                        } else {
                            if (rows.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(datas);
                        }

                        // Totals depend only on addedList and the unit settings, not on the rows
                        // just loaded.
                        setCartLayout();
                    } else {
                        tips(jsonObject.getString("errorMsg"));
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                    if (isRefresh) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        }, new OkhttpManager.Param("pageindex", isRefresh ? 1 : getPageNum()), //页数
                new OkhttpManager.Param("pagesize", PAGESIZE),
                new OkhttpManager.Param("ckid", ckid),
                new OkhttpManager.Param("hpid", hpid),
                new OkhttpManager.Param("direction", op_type),
                new OkhttpManager.Param("kwname", searchEdit.getText().toString().trim()),
                new OkhttpManager.Param("isCompleteMatch", false),
                new OkhttpManager.Param("isShowClose", false),
                new OkhttpManager.Param("isshowkcsl", ckOnlystock.isChecked())
        );
    }


    /**
     * 智能理货
     */
    private void loadAutoData() {
        // Sends the quantity from edNum, ckid, hpid and the chosen strategy as kwStorageType; on
        // success the result replaces the whole chosen set.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Kw/querykwsautoanalyresult", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int statusCode) {
                tips("服务器异常-" + statusCode + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + request.toString());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                try {
                    Log.v("result", result);
                    JSONObject jsonObject = new JSONObject(result);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        Gson gson = new Gson();
                        JsonParser jsonParser = new JsonParser();
                        JsonArray rows = jsonParser.parse(resData.getString("rows")).getAsJsonArray();

                        // Earlier choices are dropped before the result is applied, even when rows
                        // is empty.
                        addedList.clear();  //清空已选库存

                        for (JsonElement row : rows) {
                            KwAutoItem kwAutoItem = gson.fromJson(row,
                                    new TypeToken<KwAutoItem>() {
                                    }.getType());
                            // Result rows whose msl is not above zero are skipped.
                            if (DecimalsHelper.compare(String.valueOf(kwAutoItem.getMsl()), "0") > 0) {
                                KwItem kwItem = new KwItem();
                                kwItem.setName(kwAutoItem.getKwname());
                                kwItem.setTime(kwAutoItem.getLastIn());
                                kwItem.setCurrNum(kwAutoItem.getKwsmsl());

                                // hpItem is read with no null check here.
                                String jldw2 = DataValueHelper.getDataValue(hpItem.getJldw2(), "");
                                double bjs = DataValueHelper.getDataValueDouble(hpItem.getBigNum(), 0.00);

                                // msl goes through Transfloat with the getNumPoint setting. With
                                // jldw2 selected it is then converted with toBigNumWithoutJLDW, so
                                // num is in the unit that setCartLayout takes from tvBignum.
                                String num = DecimalsHelper.Transfloat(String.valueOf(kwAutoItem.getMsl()),
                                        DecimalsHelper.getNumPoint(mContext));
                                if (!TextUtils.isEmpty(jldw2) && tvBignum.getText().toString().equals(jldw2)) {//转大单位
                                    String bigNum = JldwUtils.toBigNumWithoutJLDW(jldw2, String.valueOf(bjs),
                                            num);
                                    kwItem.setNum(bigNum);
                                } else {
                                    kwItem.setNum(num);
                                }

                                addedList.add(kwItem);
                            }
                        }

                        // setChecked calls the listener, and so search, only when the box actually
                        // changes; the explicit search covers the case where it was already
                        // ticked. Either way the list then shows the new addedList.
                        ckChosed.setChecked(true);//设置为已选状态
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
        }, new OkhttpManager.Param("msl", !TextUtils.isEmpty(hpItem.getJldw2()) && hpItem.getJldw2().equals(tvBignum.getText().toString()) ? JldwUtils.toLittleNum(
                String.valueOf(DataValueHelper.getDataValueDouble(hpItem.getBigNum(), 0.00)),
                edNum.getText().toString().trim()
        ) : edNum.getText().toString().trim()),
                new OkhttpManager.Param("ckid", ckid),
                new OkhttpManager.Param("hpid", hpid),
                new OkhttpManager.Param("kwStorageType", Integer.parseInt(tvAuto.getTag().toString()) + 1));
    }

    //获取页数
    private int getPageNum() {
        // Example: with 20 rows loaded, (20 + 1) / 20 + 1 + 0 = 2; with 40 rows, 41 / 20 + 1 + 0 =
        // 3; with no rows it returns 1.
        List<KwItem> datas = adapter.getData();
        int num_size = datas == null ? 0 : adapter.getData().size();
        if (num_size > 0) {
            return (num_size + 1) / PAGESIZE + 1 + (num_size % PAGESIZE > 0 ? 1 : 0);
        } else {
            return 1;
        }
    }

    @OnClick({R.id.back, R.id.btSearchScan, R.id.bt_search, R.id.bt_del, R.id.layout_bignum, R.id.bt_reset, R.id.bt_ok, R.id.tv_auto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens the scanner with request code 1; onActivityResult picks up the code it
            // returns.
            case R.id.btSearchScan:
                Intent intent = new Intent();
                intent.setClass(ChoseKwAutoActivity.this, CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);//代表从多选库位进入
                startActivityForResult(intent, 1);
                break;
            case R.id.bt_del:
                // Clears the search text and reruns the current search.
                searchEdit.setText("");
                search();
                break;
            case R.id.bt_search:
                search();
                break;
            case R.id.bt_reset:
                // Confirming clears every chosen location and unticks ckChosed before the list is
                // reloaded.
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tip_is_clear_chosed_kw)
                        .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.ok, (dialog, view1) -> {
                            dialog.dismiss();
                            addedList.clear();
                            ckChosed.setChecked(false);
                            search();
                        })
                        .build().showDialog();

                break;
            case R.id.bt_ok:
                // Total as written into the tag by setCartLayout.
                String amount = DataValueHelper.getDataValue(tvTotalAmount.getTag(), "");

                if (addedList == null || addedList.isEmpty() || addedList.size() == 0) {
                    TipsBoldDialog.Builder(this)
                            .setMessage(R.string.tip_save_chose_kw)
                            .setOnConfirmClickListener(R.string.ok, (dialog, view1) -> {
                                dialog.dismiss();
                            })
                            .build().showDialog();
                    return;
                }

                // The check runs only when a quantity was passed in and layoutAuto is visible.
                // Example: msl "10" with a chosen total of 8 asks for confirmation when
                // isCanModifyMsl is true, and otherwise only informs the user without saving.
                if (DecimalsHelper.compare(mslStr, amount) != 0 && !TextUtils.isEmpty(mslStr) && layoutAuto.isShown()) {
                    if (isCanModifyMsl) {
                        TipsBoldDialog.Builder(this)
                                .setMessage(getString(R.string.str_91, amount, mslStr))
                                .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> {
                                    dialog.dismiss();
                                })
                                .setOnConfirmClickListener(R.string.save, (dialog, view1) -> {
                                    dialog.dismiss();
                                    save();
                                })
                                .build().showDialog();
                    } else {
                        TipsBoldDialog.Builder(this)
                                .setMessage(getString(R.string.str_92, amount, mslStr))
                                .setOnConfirmClickListener(R.string.ok, (dialog, view1) -> {
                                    dialog.dismiss();
                                })
                                .build().showDialog();
                    }
                } else {
                    save();
                }

                break;
            case R.id.layout_bignum:
                // The popup lists units from getJLDWData; picking one relabels tvBignum and
                // recomputes the totals, while the stored nums are left as they are.
                ListConnersPopupwindow popupWindow = new ListConnersPopupwindow(this,
                        JldwUtils.getJLDWData(hpItem, tvBignum.getText().toString()));
                popupWindow.setPopupGravity(Gravity.BOTTOM);
                popupWindow.setWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.35));
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackground(0);
                popupWindow.showPopupWindow(view);

                popupWindow.setOnChoseItemListener(new ListConnersPopupwindow.OnChoseItemListener() {
                    @Override
                    public void OnChoseItem(String item) {
                        tvBignum.setText(item);
                        setCartLayout();
                    }
                });
                popupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        imgArrowBignum.setImageResource(R.mipmap.arrow_down_pulldwon);
                    }
                });
                // The arrow points up while the popup is open, and the dismiss listener turns it
                // back down.
                imgArrowBignum.setImageResource(R.mipmap.arrow_up_pulldwon);
                break;
            case R.id.tv_auto:
                // With no quantity, the hint is shown and the countdown started; the countdown
                // hides the hint later, unless typing does it first.
                if (TextUtils.isEmpty(edNum.getText().toString().trim())) {
                    layoutTipsNoneAmount.setVisibility(View.VISIBLE);
                    timeCount.start();
                    return;
                }

                // The dialog preselects the strategy whose index is in tvAuto's tag, or nothing
                // before the first pick.
                ChoseListBottomDialog dialog = new ChoseListBottomDialog(this, getResources().getString(R.string.title_kw_auto),
                        tvAuto.getTag() != null ? autoList[Integer.parseInt(tvAuto.getTag().toString())] : "",
                        Arrays.asList(autoList),
                        getResources().getString(R.string.ok), R.style.ButtonDialogStyle);
                dialogWindow(dialog);
                dialog.show();
                dialog.setOnSaveListener(new ChoseListBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String txt, int value) {
                        // The value is stored before loadAutoData runs, because that call reads
                        // the tag to build kwStorageType.
                        tvAuto.setTag(value);
                        showLoading();

                        loadAutoData();
                    }
                });

                break;
        }
    }

    /**
     * With one location, it posts that location's name and currNum. With several, it posts str_94
     * built from the first name and the count, and the sum of all currNum values, for example 5
     * and 7 giving 12. Nums go through getBigNumList, then the screen closes.
     */
    private void save() {

        String kwname;
        String kwsl;
        if (!addedList.isEmpty()) {
            if (addedList.size() == 1) {
                kwname = addedList.get(0).getName();
                kwsl = String.valueOf(addedList.get(0).getCurrNum());
            } else {
                kwname = getString(R.string.str_94, addedList.get(0).getName(), addedList.size());
                kwsl = "";
                for (KwItem addedItem : addedList) {
                    kwsl = DecimalsHelper.plus(kwsl, String.valueOf(addedItem.getCurrNum()));
                }
            }
            EventBus.getDefault().post(new ObjectKw(kwname, kwsl, getBigNumList(addedList), dataPosition));
        } else {
            // This branch posts empty strings and sets the extra flag to true.
            EventBus.getDefault().post(new ObjectKw("", "", getBigNumList(addedList), dataPosition, true));
        }
        finish();
    }

    /**
     * When jldw2 is selected, it multiplies each num by bigNum in place and returns the same list;
     * for example bigNum 12 and num "2" give "24". Otherwise the nums are left unchanged.
     */
    private List<KwItem> getBigNumList(List<KwItem> addedList) {
        if (hpItem != null && !TextUtils.isEmpty(hpItem.getJldw2()) && hpItem.getJldw2().equals(tvBignum.getText().toString())) {
            for (KwItem item : addedList) {
                item.setNum(DecimalsHelper.mul(item.getNum(), String.valueOf(hpItem.getBigNum())));
            }
        }
        return addedList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the scan request is handled; the scanned "tm" becomes the search
        // text, and ckChosed is unticked so the search goes to the server.
        if (requestCode == 1 && resultCode == 1) {
            //库位扫描回调
            searchEdit.setText(data.getStringExtra("tm"));
            ckChosed.setChecked(false);
            search();
        }
    }

    /**
     * With ckChosed ticked, the list shows matching entries from addedList without a request;
     * otherwise page 1 is reloaded.
     */
    private void search() {
        if (ckChosed.isChecked()) {
            adapter.setNewInstance(getSearchChosedData());
        } else {
            loadData(true);
        }
    }

    /*
    查找已选库位
     */
    private List<KwItem> getSearchChosedData() {
        // Matches by substring on the name, so an empty search text matches every entry. When the
        // only-stock box is ticked, entries whose currNum is not above zero are skipped. The
        // returned list is new, but it holds the same KwItem objects as addedList.
        List<KwItem> result = new ArrayList<>();
        String className = searchEdit.getText().toString().trim();
        for (int i = 0; i < addedList.size(); i++) {
            if (addedList.get(i).getName().contains(className)) {
                if (ckOnlystock.isChecked() && !(ckOnlystock.isChecked() &&
                        DecimalsHelper.compare(String.valueOf(addedList.get(i).getCurrNum()), "0") > 0
                )) {
                    continue;
                }
                result.add(addedList.get(i));
            }
        }
        return result;
    }
}
