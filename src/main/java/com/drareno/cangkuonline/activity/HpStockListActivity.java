/*
 * Shows one goods item's stock as a summary block, fetched in one request, and a per-warehouse
 * list, fetched in pages of KC_SIZE rows. onCreate reads hpid from the launching intent, binds the
 * views, sets up the list and then starts both requests. Pull-to-refresh reruns both requests.
 * Load-more, the warehouse chooser result and the in-stock-only checkbox each rerun only the list
 * request. The list request reads the warehouse button text and the checkbox state as its filters,
 * so those two views hold the query state. Tapping a row opens a read-only location stock screen
 * when the stored feature switch allows it.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.KcListAdapter;
import com.drareno.cangkuonline.entity.StockItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * colorId, numPoint, jePoint, mContext, tips and hideLoading are not declared here, so they come
 * from BaseActivity's class chain.
 */
public class HpStockListActivity extends BaseActivity {

    private static final int REQUEST_CK = 1;
    @BindView(R.id.bt_back)
    ImageButton btBack;
    @BindView(R.id.tv_gz_total_num)
    TextView tvGzTotalNum;
    @BindView(R.id.tv_gz_kc)
    TextView tvGzKc;
    @BindView(R.id.tv_gz_kcje)
    TextView tvGzKcje;
    @BindView(R.id.gz_labels)
    LabelsView gzLabels;
    @BindView(R.id.tv_gz_usingNum)
    TextView tvGzUsingNum;
    @BindView(R.id.layout_gz)
    LinearLayout layoutGz;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.tv_zje)
    TextView tvZje;
    @BindView(R.id.layout_zje)
    LinearLayout layoutZje;
    @BindView(R.id.tv_canusekc)
    TextView tvCanusekc;
    @BindView(R.id.layout_canusekc)
    LinearLayout layoutCanusekc;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.layout_normal)
    LinearLayout layoutNormal;
    @BindView(R.id.bt_setting_kc_limit)
    TextView btSettingKcLimit;
    @BindView(R.id.tv_kc_table_kcje)
    TextView tvKcTableKcje;
    @BindView(R.id.list_kc)
    RecyclerView listKc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_choseCk)
    TextView btChoseCk;
    @BindView(R.id.ck_onlystock)
    CheckBox ckOnlystock;
    /**
     * Item id from the "hpid" intent extra. Every request and the row click pass it through
     * Integer.parseInt, so it must be a decimal integer string, or those calls throw
     * NumberFormatException (a missing extra included).
     */
    private String hpid;
    /**
     * Opens the warehouse chooser; it is registered in onCreate because activity result launchers
     * must be registered before the activity starts.
     */
    private ActivityResultLauncher launcherCk;
    private KcListAdapter kcListAdapter;
    /**
     * Sent as pagesize. A response with fewer rows than this is treated as the last page, and
     * load-more is turned off.
     */
    public final int KC_SIZE = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId = R.color.white;
        setContentView(R.layout.activity_hp_stock_list);
        ButterKnife.bind(this);
        hpid = getIntent().getStringExtra("hpid");
        // Must run before loadDataKcMovedInfo, which calls kcListAdapter.setNewInstance and would
        // hit a null adapter otherwise.
        initKcListRecleView();
        loadDataKcInfo();
        // true means request page 1 and clear the list first; the summary request above runs at
        // the same time.
        loadDataKcMovedInfo(true);
        launcherCk = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code 1 counts; any other code, such as a back press, leaves the
                // chosen warehouse and the list unchanged.
                if (result.getResultCode() == 1) {
                    // The chosen name goes onto btChoseCk, whose text becomes the ckname filter of
                    // the next list request, so it must be set before the reload.
                    btChoseCk.setText(result.getData().getStringExtra("ckmc"));
                    loadDataKcMovedInfo(true);
                }
            }
        });
        ckOnlystock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any toggle restarts the list from page 1 with the new isOnlyDisplayInStock
                // value.
                loadDataKcMovedInfo(true);
            }
        });
    }

    @OnClick({R.id.bt_back, R.id.bt_setting_kc_limit,R.id.bt_choseCk})
    public void onClick(View view) {
        // One Intent serves all three cases; the back case never uses it.
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_setting_kc_limit:
                // hpid is passed here as the raw string, while the row click sends it as an int.
                it.putExtra("hpid", hpid);
                it.setClass(this, SafeStockSettingActivity.class);
                startActivity(it);
                break;
            case R.id.bt_choseCk://选择仓库
                it.setClass(this, ChoseCKActivity.class);
                // Started through launcherCk so that the callback registered in onCreate receives
                // the chosen warehouse.
                launcherCk.launch(it);
                break;
        }
    }


    /**
     * 库存列表
     */
    private void initKcListRecleView() {
        // Wires the list and the refresh layout: refresh reloads the summary and page 1, and
        // load-more fetches the next page.
        listKc.setLayoutManager(new LinearLayoutManager(this));
        kcListAdapter = new KcListAdapter(this);
        kcListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        listKc.setAdapter(kcListAdapter);
        kcListAdapter.setOnItemClickListener(kcListOnItemClickListener);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh also reruns the summary, so totals and labels are refetched along with
                // the list.
                loadDataKcInfo();
                loadDataKcMovedInfo(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false makes the list request ask for getPageNum() and append the rows it gets
                // back.
                loadDataKcMovedInfo(false);
            }
        });

    }

    /**
     * 库存列表item点击监听
     */
    private OnItemClickListener kcListOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Taps do nothing unless FunctionSwitch is stored as true; a missing key counts as
            // false.
            if (!MyApplication.getInstance().getSharedPreferences()
                    .getBoolean(ShareprefenceBean.FunctionSwitch, false)) return;
            StockItem stockItem = (StockItem) adapter.getItem(position);
            // Rows without location data show a tip instead of opening the location screen.
            if (!stockItem.isIshavekw()) {
                tips(R.string.tips_113);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("isOnlyShow", true);//只是查看
            intent.putExtra("title", getString(R.string.kwStock));//库位库存
            intent.setClass(HpStockListActivity.this, ChoseKwActivity.class);
            intent.putExtra("ckName", stockItem.getCkname());
            intent.putExtra("ckid", stockItem.getCkid());
            // Sent as an int here; a non-numeric hpid throws NumberFormatException on this tap.
            intent.putExtra("hpid", Integer.parseInt(hpid));
            intent.putExtra("op_type", 2);
            startActivity(intent);
        }
    };

    /**
     * 货品库存信息
     */
    private void loadDataKcInfo() {
            // GET for the summary block with hpid as its only param; every callback path calls
            // hideLoading.
            OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Item/gethpstockandamountinfo", new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    hideLoading();
                    Log.v("rusult_Failure-------:", request.toString());
                    // Only a tip is shown on failure; values already on screen stay.
                    tips("访问异常:" + e.getMessage());
                }

                @Override
                public void onFailure(Response response, int code) {
                    hideLoading();
                    tips("服务器异常:" + code);
                }

                @Override
                public void onResponse(String response) {
                    hideLoading();
                    Log.v("rusult_Success-------:", response);
                    try {
                        JSONObject jsonObject_result = new JSONObject(response);
                        // getBoolean throws when status is missing; that and any other
                        // JSONException below stops the update where it happened and is only
                        // printed.
                        boolean status = jsonObject_result.getBoolean("status");

                        if (status) {

                            JSONObject jsonObjectRes = jsonObject_result.getJSONObject("resData");
                            // The unit text is appended to quantities but not to amounts.
                            String jldw = DataValueHelper.getDataValueByJsonObject(jsonObjectRes, "jldw");//计量单位
                            List<String> dataStrings = new ArrayList<>();
                            // isStartFixedAsset decides which of the two layouts is visible; a
                            // missing flag means normal mode.
                            if (DataValueHelper.getDataValueByJsonObjectBoolean(jsonObjectRes, "isStartFixedAsset", false)) {//固定资产模式
                                layoutGz.setVisibility(View.VISIBLE);
                                layoutNormal.setVisibility(View.GONE);
                                // A missing value falls back to "0"; quantities are formatted with
                                // numPoint decimals and amounts with jePoint decimals.
                                tvGzKc.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(jsonObjectRes.get("kcsl"), "0"), numPoint) + jldw);
                                tvGzKcje.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(jsonObjectRes.get("kcje"), "0"), jePoint));
                                tvGzTotalNum.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(jsonObjectRes.get("sumMsl"), "0"), numPoint) + jldw);
                                tvGzUsingNum.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(jsonObjectRes.get("usageKcsl"), "0"), numPoint) + jldw);
                                // In fixed-asset mode, available stock appears only as a label,
                                // and only when RightsHelper enables it; normal mode always fills
                                // tvCanusekc instead.
                                if (RightsHelper.isStartCanUseStock()) {//是否开启可用库存
                                    String canUseKcsl = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(jsonObjectRes.get("canUseKcsl"), "0"), numPoint);
                                    dataStrings.add(mContext.getResources().getString(R.string.canUseStock) + " " + canUseKcsl);
                                }
                            } else {//普通模式
                                layoutGz.setVisibility(View.GONE);
                                layoutNormal.setVisibility(View.VISIBLE);
                                tvKc.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(jsonObjectRes.get("kcsl"), "0"), numPoint) + jldw);
                                tvZje.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(jsonObjectRes.get("kcje"), "0"), jePoint));
                                tvCanusekc.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(jsonObjectRes.get("canUseKcsl"), "0"), numPoint));
                            }

                            //添加标签值
                            //在途采购数量>0显示在途采购，在途采购数量=0则隐藏
                            String inPurchaseMsl = DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(jsonObjectRes.get("inPurchaseMsl"), "0"));
                            // Each later label is added only when its value compares above zero.
                            // For example, inPurchaseMsl "0" is skipped, while "3" adds the
                            // purchasing string plus " 3". Labels keep the order they were added
                            // in: available stock, purchasing, unsent, upper limit, lower limit.
                            if (DecimalsHelper.compare(inPurchaseMsl, "0") > 0) {
                                dataStrings.add(mContext.getResources().getString(R.string.purchasing) + " " + DecimalsHelper.subZeroAndDot(inPurchaseMsl));
                            }
                            //待出商品大于0显示待出商品，待出商品=0则隐藏
                            String notShipMsl = DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(jsonObjectRes.get("notShipMsl"), "0"));
                            if (DecimalsHelper.compare(notShipMsl, "0") > 0) {
                                dataStrings.add(mContext.getResources().getString(R.string.unsend_goods) + " " + DecimalsHelper.subZeroAndDot(notShipMsl));
                            }
                            //上限值大于0显示上限，上限=0则隐藏
                            String upperLimit = DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(jsonObjectRes.get("upperLimit"), "0"));
                            if (DecimalsHelper.compare(upperLimit, "0") > 0) {
                                dataStrings.add(mContext.getResources().getString(R.string.sx)+ " " + DecimalsHelper.subZeroAndDot(upperLimit));
                            }
                            //下限值大于0显示下限，下限=0则隐藏
                            String lowerLimit = DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(jsonObjectRes.get("lowerLimit"), "0"));
                            if (DecimalsHelper.compare(lowerLimit, "0") > 0) {
                                dataStrings.add(mContext.getResources().getString(R.string.xx)+ " " + DecimalsHelper.subZeroAndDot(lowerLimit));
                            }
                            // With no labels both label views are hidden; otherwise both get the
                            // same list.
                            if(dataStrings.isEmpty()){
                                gzLabels.setVisibility(View.GONE);
                                labels.setVisibility(View.GONE);
                            }else {
                                labels.setLabels(dataStrings);
                                labels.setVisibility(View.VISIBLE);
                                // gzLabels uses a text provider so that the available-stock entry,
                                // found by containing the canUseStock string, gets a blue
                                // background and text colour; labels shows every entry plainly.
                                gzLabels.setLabels(dataStrings, new LabelsView.LabelTextProvider<String>() {
                                    @Override
                                    public CharSequence getLabelText(TextView label, int position, String data) {
                                        if (data.contains(getResources().getString(R.string.canUseStock))) {//可用库存
                                            label.setBackgroundResource(R.drawable.shape_rectanglewithcorners_blue_f1f7fe_stroke_blue_daebff);
                                            label.setTextColor(Color.parseColor("#2485EE"));
                                        }
                                        return data;
                                    }
                                });
                                gzLabels.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // When status is false the server's errorMsg is shown and the views
                            // keep their old values.
                            tips(jsonObject_result.getString("errorMsg"));
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }, new OkhttpManager.Param("hpid", Integer.parseInt(hpid)));

    }

    /**
     * 货品分仓库存列表信息
     */
    private void loadDataKcMovedInfo(final boolean isInit) {
        if (isInit) {
            // A fresh load empties the list at once, before the request is sent.
            kcListAdapter.setNewInstance(new ArrayList<>());
        }
            // Params: hpid, the warehouse name shown on btChoseCk, the in-stock-only flag, page 1
            // on a fresh load or getPageNum() otherwise, and KC_SIZE as the page size.
            OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Item/hpckinfo", new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A failure closes whichever spinner this call started, passing false to mark
                    // it unsuccessful. The list keeps what it had, which after a fresh load is
                    // empty because it was cleared above.
                    if (isInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                    hideLoading();
                    Log.v("rusult_Failure-------:", request.toString());
                    tips("访问异常:" + e.getMessage());
                }

                @Override
                public void onFailure(Response response, int code) {
                    if (isInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                    hideLoading();
                    tips("服务器异常:" + code);
                }

                @Override
                public void onResponse(String response) {
                    hideLoading();
                    Log.v("rusult_Success-------:", response);
                    try {
                        JSONObject jsonObject_result = new JSONObject(response);
                        boolean status = jsonObject_result.getBoolean("status");
                        if (status) {
                            JSONObject jsonObjectRes = jsonObject_result.getJSONObject("resData");
                            int total = jsonObjectRes.getInt("total");
                            Gson gson = new Gson();
                            JsonParser parser = new JsonParser();
                            // rows is read back as a string and parsed again with Gson's parser;
                            // each element is then mapped to a StockItem.
                            JsonArray Jarray = parser.parse(jsonObjectRes.getString("rows")).getAsJsonArray();

                            List<StockItem> stockItems = new ArrayList<>();
                            for (JsonElement item : Jarray) {
                                StockItem stockItem = gson.fromJson(item, new TypeToken<StockItem>() {
                                }.getType());
                                stockItems.add(stockItem);
                            }
                            if (isInit) {
                                // Fewer than KC_SIZE rows marks the last page. For example, 12
                                // rows ends the refresh and switches load-more to no-more-data,
                                // while exactly 20 leaves load-more active.
                                if (Jarray.size() < KC_SIZE) {//小于20时禁用加载更多
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                                // A fresh load replaces the list; later pages are appended with
                                // addData below.
                                kcListAdapter.setNewInstance(stockItems);
                            } else {
                                if (Jarray.size() < KC_SIZE) {//小于20时禁用加载更多
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                                kcListAdapter.addData(stockItems);
                            }

                        } else {
                            // The server message is shown and the list is left unchanged.
                            tips(jsonObject_result.getString("errorMsg"));
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }, new OkhttpManager.Param("hpid", Integer.parseInt(hpid)),
                    new OkhttpManager.Param("ckname", btChoseCk.getText().toString()),
                    new OkhttpManager.Param("isOnlyDisplayInStock", ckOnlystock.isChecked()),
                    new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()),
                    new OkhttpManager.Param("pagesize", KC_SIZE));

    }

    /**
     * Works out the next page index from the rows already held. 20 rows gives 21/20 + 1 + 0 = 2,
     * and 40 rows gives 41/20 + 1 + 0 = 3. An empty or null list gives 1.
     */
    private int getPageNum() {
        //分页算法
        int dataNum = kcListAdapter.getData() == null ? 0 : kcListAdapter.getData().size();
        if (dataNum > 0) {
            return (dataNum + 1) / KC_SIZE + 1 + ((dataNum % KC_SIZE) > 0 ? 1 : 0);
        } else {
            return 1;
        }
    }
}
