/*
 * Shows the movement records of one item, chosen by the "hpid" intent extra, in a SmartTable
 * filtered by a start and end date, with pull-to-refresh and paged load-more of 50 rows. onCreate
 * builds an empty table and then calls loadData(true), which fetches page 1 through OkhttpManager.
 * Load-more calls loadData(false), whose page index comes from getPageNum and so from the number
 * of rows already in the table. Replies are parsed with Gson into HpMovedItem rows. These rows
 * either replace the table through initTableData or are appended with addData, and inbound and
 * outbound totals go to two text views. A second path uses runnables that call WebserviceImport
 * and post the reply to two Handlers, which parse a differently shaped reply the same way.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HpMovedItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.TableHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HpMovedDetailsTableActivity extends BaseActivity {

    @BindView(R.id.bt_cancel)
    ImageButton btCancel;
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.table)
    SmartTable table;
    @BindView(R.id.tv_rknum)
    TextView tvRknum;
    @BindView(R.id.tv_cknum)
    TextView tvCknum;
    /**
     * Replaced in onCreate by the intent extra. getStringExtra returns null when the extra is
     * absent, so later queries may carry a null hpid.
     */
    private String hpid = "";
    /**
     * Rows requested per page. Any reply with fewer rows than this, or a total below it, is taken
     * as the last page.
     */
    private static final int PAGESIZE = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hp_moved_details_table);
        ButterKnife.bind(this);
        hpid = getIntent().getStringExtra("hpid");
        // The date fields must be filled before the first load, because every query reads the
        // range straight from these views' text.
        dt1.setText(getIntent().getStringExtra("dt1"));
        dt2.setText(getIntent().getStringExtra("dt2"));
        initTable();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshable) {
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(false);
            }
        });
        // Every callback of loadData calls hideLoading, so this spinner closes whether the first
        // request succeeds or fails.
        showLoading();
        loadData(true);

    }

    @OnClick({R.id.bt_cancel, R.id.dt1, R.id.dt2, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.dt1:
                new TimePickerBuilder(HpMovedDetailsTableActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Picking a date only changes the text, with no reload. The new range
                        // takes effect on the next refresh or load-more.
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));

                    }
                }).build().show();
                break;
            case R.id.dt2:
                new TimePickerBuilder(HpMovedDetailsTableActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.search:
                break;
        }
    }

    private void initTable() {
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        // Keeps the row-number column in place while the table scrolls horizontally.
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.grey_text)));
        table.getConfig().setColumnTitleStyle(new FontStyle(this, 15, ContextCompat.getColor(this, R.color.white)));
        table.getConfig().setVerticalPadding(20);
        // Enables pinch zoom, limited to between half and twice the normal size.
        table.setZoom(true, 2, 0.5f);
        table.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Stripes the rows by index: even rows, starting with row 0, get grey_light and
                // odd rows get white.
                if (cellInfo.row % 2 == 0) {
                    return ContextCompat.getColor(HpMovedDetailsTableActivity.this, R.color.grey_light);

                } else {
                    return ContextCompat.getColor(HpMovedDetailsTableActivity.this, R.color.white);
                }
            }
        });
        // Starting with an empty list puts the column headers on screen before any data arrives.
        List<HpMovedItem> ls = new ArrayList<HpMovedItem>();
        initTableData(ls);
    }

    private int getPageNum() {
        // Derives the next page index from the rows already shown, with 1 for an empty or missing
        // table.
        int tableSize = table.getTableData() == null ? 0 : table.getTableData().getLineSize();
        // Traced: 0 rows gives 1; 30 rows gives 0 + 1 + 1 = 2; 50 rows gives 1 + 1 + 0 = 2; 70
        // rows gives 1 + 1 + 1 = 3.
        return tableSize > 0 ? tableSize / PAGESIZE + 1 + (tableSize % PAGESIZE > 0 ? 1 : 0) : 1;
    }

    private void initTableData(List<HpMovedItem> tableItemList) {

        // The second argument is the field name SmartTable reads from each HpMovedItem, so
        // renaming an entity field silently empties its column.
        Column<String> column_the2 = new Column<String>(getString(R.string.dh), "mvddh");
        // Fixing the document-number column keeps it visible while the other columns scroll
        // sideways.
        column_the2.setFixed(true);
        Column<String> column_the3 = new Column<String>(getString(R.string.date), "mvddt");
        Column<String> column_the4 = new Column<String>(getString(R.string.direction), "mddirect", TableHelper.getDirectionString());
        Column<String> column_the5 = new Column<String>(getString(R.string.orderType), "dactype");
        Column<String> column_the6 = new Column<String>(getString(R.string.ck), "ckname");
        // numPoint, djPoint and jePoint set the decimal places for quantity, unit price and
        // amount. The same numPoint also formats the two totals.
        Column<Float> column_the7 = new Column<Float>(getString(R.string.amount), "msl", TableHelper.getFormat(numPoint));
        Column<String> column_kw = new Column<String>(getString(R.string.kw), "kws");
        Column<Double> column_the8 = new Column<Double>(getString(R.string.dj), "dj", TableHelper.getFormatJe(djPoint));
        Column<Double> column_the9 = new Column<Double>(getString(R.string.je), "zj", TableHelper.getFormatJe(jePoint));
        Column<String> column_the10 = new Column<String>(getString(R.string.dep), "depname");
        Column<String> column_the11 = new Column<String>(getString(R.string.dw), "dwname");
        Column<String> column_the12 = new Column<String>(getString(R.string.jbr), "jbr");
        Column<String> column_the13 = new Column<String>(getString(R.string.bz_movem), "note");
        Column<String> column_the14 = new Column<String>(getString(R.string.bz_moved), "dnote");

        List<Column> col_list = new ArrayList<Column>();
        col_list.add(column_the2);
        col_list.add(column_the3);
        col_list.add(column_the4);
        col_list.add(column_the5);
        col_list.add(column_the6);
        col_list.add(column_the7);
        // The location column appears only when the FunctionSwitch preference is true. It defaults
        // to false when the key is unset.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false)) {
            col_list.add(column_kw);
        }
        // Unit price and amount columns are added only when IsManageMsl is false and the user
        // holds either the inbound or the outbound finance view right.
        if (!RightsHelper.IsManageMsl()) {
            if (RightsHelper.isHaveRight(RightsHelper.system_cw_rk_view, MyApplication.getInstance().getSharedPreferences()) || RightsHelper.isHaveRight(RightsHelper.system_cw_ck_view, MyApplication.getInstance().getSharedPreferences())) {
                col_list.add(column_the8);
                col_list.add(column_the9);
            }
        }
        col_list.add(column_the10);
        col_list.add(column_the11);
        col_list.add(column_the12);
        col_list.add(column_the13);
        col_list.add(column_the14);

        // Builds a new TableData on every call, so calling this method is how the whole table is
        // replaced or cleared; column visibility is also re-read from preferences and rights each
        // time.
        final TableData<HpMovedItem> tableData = new TableData<HpMovedItem>(getString(R.string.movedTable), tableItemList, col_list);

        table.setTableData(tableData);
    }

    private void loadData(final boolean isInit) {
        // A refresh clears the table and re-enables load-more first, so stale rows vanish even if
        // the request then fails.
        if (isInit) {
            refreshLayout.resetNoMoreData();
            List<HpMovedItem> ls = new ArrayList<HpMovedItem>();
            initTableData(ls);
        }
        String StrUrl = UrlHelper.getWebUrl() + "api/Item/hpdocinfo";
        OkhttpManager.getAsyn(this, StrUrl, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject resJson = new JSONObject(result);
                    // A false "status" is handled like a network failure: no rows change, and the
                    // running indicator finishes as failed.
                    if (resJson.getBoolean("status")) {
                        JSONObject data = resJson.getJSONObject("resData");
                        Gson gson = new Gson();
                        // "rows" is read as a string and parsed a second time into a JSON array.
                        JsonArray rows = new JsonParser().parse(data.getString("rows")).getAsJsonArray();
                        List<HpMovedItem> tableItemList = new ArrayList<HpMovedItem>();
                        for (JsonElement hp : rows) {
                            HpMovedItem hpItem = gson.fromJson(hp, new TypeToken<HpMovedItem>() {
                            }.getType());
                            // Keeps only the first ten characters of the movement date for
                            // display.
                            hpItem.setMvdt(hpItem.getMvdt().substring(0, 10));
                            tableItemList.add(hpItem);

                        }
                        if (isInit) {
                            initTableData(tableItemList);
                            // Totals are updated only on a refresh, using "0" as the fallback
                            // value for getDataValue. Load-more pages leave them as they are.
                            tvRknum.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(data.getString("rksummsl"), "0"), numPoint));
                            tvCknum.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(data.getString("cksummsl"), "0"), numPoint));
                            refreshLayout.finishRefresh();
                        } else {
                            // A short page ends paging. For example, 50 rows keep load-more
                            // enabled, while 20 rows show the no-more-data state.
                            if (rows.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            // The flag true appends the rows at the bottom of the current table.
                            table.addData(tableItemList, true);
                        }
                    } else {
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        }, new OkhttpManager.Param("hpid", hpid), new OkhttpManager.Param("starttime", dt1.getText().toString()), new OkhttpManager.Param("endtime", dt2.getText().toString()), new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()), new OkhttpManager.Param("pagesize", PAGESIZE));
    }

    /**
     * Created with the activity, so it handles messages on the main thread's looper. That lets it
     * touch views for replies from loadReFreshRun.
     */
    private Handler loadReFreshHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            // Clears the table and the no-more-data flag before parsing, so a failed reply leaves
            // an empty table.
            refreshLayout.resetNoMoreData();
            List<HpMovedItem> tableItemList = new ArrayList<>();
            initTableData(tableItemList);
            try {
                JSONObject rootjson = new JSONObject(msg.obj.toString());
                // This reply shape uses a string "Status" equal to "1", and a "Data" object with
                // "total", "rows", "rkmsl" and "ckmsl".
                if (rootjson.getString("Status").equals("1")) {
                    JSONObject dataJson = rootjson.getJSONObject("Data");
                    int count = dataJson.getInt("total");
                    if (count > 0) {
                        Gson gson = new Gson();
                        JsonArray rows = new JsonParser().parse(dataJson.getString("rows")).getAsJsonArray();
                        List<HpMovedItem> hpMouldItems = new ArrayList<HpMovedItem>();
                        for (JsonElement mould : rows) {
                            HpMovedItem gy = gson.fromJson(mould, new TypeToken<HpMovedItem>() {
                            }.getType());
                            gy.setMvdt(gy.getMvdt().substring(0, 10));
                            gy.setDj(gy.getDj());
                            gy.setZj(gy.getZj());
                            hpMouldItems.add(gy);
                        }
                        initTableData(hpMouldItems);
                        tvRknum.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(Double.valueOf(dataJson.getDouble("rkmsl")), "0"), numPoint));
                        tvCknum.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(Double.valueOf(dataJson.getDouble("ckmsl")), "0"), numPoint));
                    } else {
                        initTableData(new ArrayList<HpMovedItem>());
                    }
                    // A total below one page ends with the no-more-data state and returns early.
                    // This skips the plain finishRefresh below, which every other path reaches,
                    // including error status and parse failure.
                    if (count < PAGESIZE) {
                        refreshLayout.finishRefreshWithNoMoreData();
                        return;
                    }
                } else {
                    // The server's message is shown, and then control falls through to
                    // finishRefresh below.
                    tips(rootjson.getString("Message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            refreshLayout.finishRefresh();
        }

    };
    Runnable loadReFreshRun = new Runnable() {

        @Override
        public void run() {
            // Runs the web-service call on whatever thread executes this runnable. Only the reply
            // string crosses to the handler, which does all view work.
            String rstStr = WebserviceImport.HpMovedByHpId(getQuery(true));
            Message msg = new Message();
            msg.obj = rstStr;
            msg.setTarget(loadReFreshHandler);
            loadReFreshHandler.sendMessage(msg);
        }
    };

    private Handler loadMoreHpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                JSONObject rootjson = new JSONObject(msg.obj.toString());
                if (rootjson.getString("Status").equals("1")) {
                    JSONObject dataJson = rootjson.getJSONObject("Data");
                    int count = dataJson.getInt("total");
                    if (count > 0) {
                        Gson gson = new Gson();
                        JsonArray rows = new JsonParser().parse(dataJson.getString("rows")).getAsJsonArray();
                        List<HpMovedItem> hpMouldItems = new ArrayList<HpMovedItem>();
                        for (JsonElement mould : rows) {
                            HpMovedItem gy = gson.fromJson(mould, new TypeToken<HpMovedItem>() {
                            }.getType());
                            gy.setMvdt(gy.getMvdt().substring(0, 10));
                            gy.setDj(gy.getDj());
                            gy.setZj(gy.getZj());
                            hpMouldItems.add(gy);
                        }
                        table.addData(hpMouldItems, true);
                        tvRknum.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(Double.valueOf(dataJson.getDouble("rkmsl")), "0"), numPoint));
                        tvCknum.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(Double.valueOf(dataJson.getDouble("ckmsl")), "0"), numPoint));
                        // all rows loaded once the table holds the reported total
                        if (count <= (table.getTableData() == null ? 0 : table.getTableData().getLineSize())) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else refreshLayout.finishLoadMore();
                    } else if (count == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    tips(rootjson.getString("Message"));
                    refreshLayout.finishLoadMore(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                refreshLayout.finishLoadMore(false);
            }
        }
    };

    Runnable loadMoreHpRun = new Runnable() {

        @Override
        public void run() {
            String rstStr = WebserviceImport.HpMovedByHpId(getQuery(false));
            Message msg = new Message();
            msg.obj = rstStr;
            msg.setTarget(loadMoreHpHandler);
            loadMoreHpHandler.sendMessage(msg);
        }
    };

    /**
     * Builds the JSON query for the web-service path with the same fields that loadData sends as
     * parameters. A JSONException is only logged, so a partly filled object can still be returned.
     */
    private String getQuery(boolean isNew) {
        JSONObject qjson = new JSONObject();
        try {
            qjson.put("pageindex", isNew ? 1 : getPageNum());
            qjson.put("pagesize", PAGESIZE);
            qjson.put("starttime", dt1.getText().toString());
            qjson.put("endtime", dt2.getText().toString());
            qjson.put("hpid", hpid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return qjson.toString();
    }


}
