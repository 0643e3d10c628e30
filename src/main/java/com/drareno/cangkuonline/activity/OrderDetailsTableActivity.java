/*
 * Shows the detail lines of one order in a SmartTable, fetched from the web service in pages of
 * 100. onCreate reads the order index, direction, price flag and up to three optional column
 * titles from the Intent, builds the table and starts the first load. Each load calls getDDDetail
 * on a new thread and posts the WebResultBean to a Handler on the main thread, which parses the
 * JSON and updates the table and the footer totals. Pull-to-refresh replaces the table with page
 * 1, while load-more appends the page worked out from the rows already shown.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HistoryOrderDetailsItem;
import com.drareno.cangkuonline.entity.WebResultBean;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.TableHelper;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//单据明细列表
public class OrderDetailsTableActivity extends BaseActivity {

    @BindView(R.id.table)
    SmartTable table;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.tv_total_zx_amount)
    TextView tvTotalZxAmount;
    @BindView(R.id.bt_cancel)
    ImageButton btCancel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Order key sent with every getDDDetail request, taken from the "orderIndex" extra.
     */
    private String orderIndex;
    /**
     * From the "dirc" extra, default 0; initTableData checks the dd_cg_cw right when it is 0 and
     * dd_xs_cw when it is 1, and shows no price columns for any other value.
     */
    private int dirc;
    /**
     * Rows asked for per request; also the threshold that ends paging after a refresh and the
     * divisor in getPageNum.
     */
    private static final int PAGESIZE = 100;
    /**
     * Page asked for by the running load-more request, worked out on the main thread.
     */
    private int loadMorePageNum = 1;
    /**
     * Replaced in onCreate by the "isShowJe" extra (default true); it must be true for the dj and
     * zj columns to be added.
     */
    private boolean isShowJe = false;
    /**
     * Titles for the optional hpdres columns; an empty title leaves that column out of the table.
     */
    private String hpres1Name = "";
    private String hpres2Name = "";
    private String hpres3Name = "";

    /**
     * Runs on a worker thread and always asks for page 1, so a refresh restarts paging from the
     * top.
     */
    Runnable loadReFreshRun = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            //把返回数据存入Message，并发送给Handler处理。
            msg.obj = WebserviceImport.getDDDetail(orderIndex, 1, PAGESIZE);
            msg.setTarget(loadReFreshHandler);
            loadReFreshHandler.sendMessage(msg);
        }
    };
    /**
     * Created during field initialisation on the main thread, so it is bound to the main Looper
     * and handleMessage may update views.
     */
    private Handler loadReFreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Clears a no-more-data state left by an earlier load-more, so pulling up works again
            // after a refresh.
            refreshLayout.resetNoMoreData();
            hideLoading();
            WebResultBean webResultBean = (WebResultBean) msg.obj;
            // stringIsNumBer guards Integer.parseInt; a non-numeric status and a status of zero or
            // less both just show the server message.
            if (DecimalsHelper.stringIsNumBer(webResultBean.getStatus())) {
                if (Integer.parseInt(webResultBean.getStatus()) > 0) {
                    try {
                        String data = webResultBean.getData();
                        JSONObject jsonObject = new JSONObject(data);
                        // total is the row count of the whole order, not of this page.
                        int total = jsonObject.getInt("total");
                        if (total > 0) {
                            Gson gson = new Gson();
                            JsonParser parser = new JsonParser();
                            JsonArray array = parser.parse(jsonObject.getString("rows")).getAsJsonArray();
                            List<HistoryOrderDetailsItem> list = new ArrayList<>();
                            for (JsonElement jsonElement : array) {
                                HistoryOrderDetailsItem info = gson.fromJson
                                        (jsonElement, new TypeToken<HistoryOrderDetailsItem>() {
                                        }.getType());
                                list.add(info);
                            }
                            // Replaces the table with fresh TableData, dropping any rows appended
                            // by earlier load-more calls.
                            initTableData(list);
                            // The three sums cover the whole order; a missing key makes getDouble
                            // throw JSONException, which ends in the parsing tip.
                            tvTotalAmount.setText(DecimalsHelper.Transfloat
                                    (DataValueHelper.getDataValue((jsonObject.getDouble("summsl")), "0"), numPoint));
                            tvTotalZj.setText(DecimalsHelper.Transfloat
                                    (DataValueHelper.getDataValue((jsonObject.getDouble("sumzj")), "0"), jePoint));
                            tvTotalZxAmount.setText(DecimalsHelper.Transfloat
                                    (DataValueHelper.getDataValue((jsonObject.getDouble("sumzxsl")), "0"), numPoint));
                            // Fewer than 100 rows means page 1 holds them all, e.g. total 40 stops
                            // load-more, while total 100 or more leaves it enabled.
                            if (total < PAGESIZE) {
                                refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            // With total 0 the table is emptied, but the total labels keep their
                            // previous text.
                            initTableData(new ArrayList<HistoryOrderDetailsItem>());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tips(R.string.tip_parsing_abnormality);
                    }
                } else {
                    tips(webResultBean.getMsg());
                }
            } else {
                tips(webResultBean.getMsg());
            }
            // Reached on every path, so the refresh spinner stops even after a server or parsing
            // error.
            refreshLayout.finishRefresh();
        }
    };

    /**
     * Reads loadMorePageNum, which onLoadMore sets on the main thread just before starting this
     * thread.
     */
    Runnable loadMoreHpRun = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            //把返回数据存入Message，并发送给Handler处理。
            msg.obj = WebserviceImport.getDDDetail(orderIndex, loadMorePageNum, PAGESIZE);
            msg.setTarget(loadMoreHpHandler);
            loadMoreHpHandler.sendMessage(msg);
        }
    };
    private Handler loadMoreHpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            WebResultBean webResultBean = (WebResultBean) msg.obj;
            if (DecimalsHelper.stringIsNumBer(webResultBean.getStatus())) {
                if (Integer.parseInt(webResultBean.getStatus()) > 0) {
                    try {
                        String data = webResultBean.getData();
                        JSONObject jsonObject = new JSONObject(data);
                        int total = jsonObject.getInt("total");
                        if (total > 0) {
                            Gson gson = new Gson();
                            JsonParser parser = new JsonParser();
                            JsonArray array = parser.parse(jsonObject.getString("rows")).getAsJsonArray();
                            List<HistoryOrderDetailsItem> list = new ArrayList<>();
                            for (JsonElement jsonElement : array) {
                                HistoryOrderDetailsItem info = gson.fromJson
                                        (jsonElement, new TypeToken<HistoryOrderDetailsItem>() {
                                        }.getType());
                                list.add(info);
                            }
                            // The true argument appends the page to the rows already shown instead
                            // of replacing them.
                            table.addData(list, true);
                            // Compares the order total with the rows now shown, e.g. total 250
                            // with 200 shown keeps load-more open, and 250 shown ends it.
                            int loadedSize = table.getTableData() == null ? 0 : table.getTableData().getLineSize();
                            if (total <= loadedSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else if (total == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parsing error marks the load as failed without showing a tip, unlike
                        // the refresh path.
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    tips(webResultBean.getMsg());
                    refreshLayout.finishLoadMore(false);
                }
            } else {
                tips(webResultBean.getMsg());
                refreshLayout.finishLoadMore(false);
            }
            refreshLayout.finishRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_table);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        this.dirc = intent.getIntExtra("dirc", 0);
        this.orderIndex = intent.getStringExtra("orderIndex");
        // When the extra is absent, price columns stay allowed, subject to the rights checks.
        this.isShowJe = intent.getBooleanExtra("isShowJe", true);
        // A missing name becomes "" so the TextUtils.isEmpty checks in initTableData drop that
        // column.
        this.hpres1Name = DataValueHelper.getDataValue(intent.getStringExtra("hpres1Name"), "");
        this.hpres2Name = DataValueHelper.getDataValue(intent.getStringExtra("hpres2Name"), "");
        this.hpres3Name = DataValueHelper.getDataValue(intent.getStringExtra("hpres3Name"), "");

        initTable();
        //配置刷新和加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                new Thread(loadReFreshRun).start();
            }
        });
        //配置上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Worked out here on the main thread, from the table as it stands, before the
                // worker thread reads it.
                loadMorePageNum = getPageNum();
                new Thread(loadMoreHpRun).start();
            }
        });

        // The first load uses the same runnable as pull-to-refresh; the refresh handler hides this
        // loading view.
        showLoading();
        new Thread(loadReFreshRun).start();
    }

    @OnClick(R.id.bt_cancel)
    public void onViewClicked() {
        finish();
    }

    private void initTable() {
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.grey_text)));
        table.getConfig().setColumnTitleStyle(new FontStyle(this, 15, ContextCompat.getColor(this, R.color.white)));
        table.getConfig().setVerticalPadding(20);
        // Allows pinch zoom between half size and double size.
        table.setZoom(true, 2, 0.5f);//放大缩小控制
        table.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Alternates stripes: even row indexes get grey_light, odd ones white.
                if (cellInfo.row % 2 == 0) {
                    return ContextCompat.getColor(OrderDetailsTableActivity.this, R.color.grey_light);
                } else {
                    return ContextCompat.getColor(OrderDetailsTableActivity.this, R.color.white);
                }
            }
        });

        // An empty table first, so the column headers show before the first response arrives.
        initTableData(new ArrayList<HistoryOrderDetailsItem>());
    }

    //初始化表格数据
    private void initTableData(List<HistoryOrderDetailsItem> itemList) {
        // The second argument must match a HistoryOrderDetailsItem field name, such as "JLDW"
        // below, for the cells to fill.
        Column<String> hpmc = new Column<>("货品名称", "hpmc");
        hpmc.setFixed(true);
        Column<String> hpres1 = new Column<>(hpres1Name, "hpdres1");
        Column<String> hpres2 = new Column<>(hpres2Name, "hpdres2");
        Column<String> hpres3 = new Column<>(hpres3Name, "hpdres3");
        Column<String> jldw = new Column<>("计量单位", "JLDW");
        // Number columns are formatted by TableHelper.getFormat with the numPoint, djPoint or
        // jePoint value this class inherits.
        Column<Double> sl = new Column<>("订单数量", "sl", TableHelper.getFormat(numPoint));
        Column<Double> zxsl = new Column<>("执行数量", "zxsl", TableHelper.getFormat(numPoint));
        Column<Double> dj = new Column<>("单价", "dj", TableHelper.getFormat(djPoint));
        Column<Double> zj = new Column<>("金额", "zj", TableHelper.getFormat(jePoint));
        Column<String> notes = new Column<>("备注", "notes");

        List<Column> columns = new ArrayList<>();
        columns.add(hpmc);
        if (!TextUtils.isEmpty(hpres1Name)) {
            columns.add(hpres1);
        }
        if (!TextUtils.isEmpty(hpres2Name)) {
            columns.add(hpres2);
        }
        if (!TextUtils.isEmpty(hpres3Name)) {
            columns.add(hpres3);
        }
        columns.add(jldw);
        columns.add(sl);
        columns.add(zxsl);
        // Price and amount are shown only when IsManageMsl is false, isShowJe is true and the user
        // holds the right that matches dirc.
        if (!RightsHelper.IsManageMsl() && isShowJe) {
            if (dirc == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_cw)) {
                columns.add(dj);
                columns.add(zj);
            } else if (dirc == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_cw)) {
                columns.add(dj);
                columns.add(zj);
            }
        }
        columns.add(notes);

        // Columns are rebuilt on each call, so the column set follows the current names, flag and
        // rights.
        TableData<HistoryOrderDetailsItem> tableData = new TableData<>("明细表", itemList, columns);
        table.setTableData(tableData);
    }

    /**
     * Next page from rows shown: 100 rows gives 100/100+1 = 2, 200 gives 3, and a remainder adds
     * one more, e.g. 150 gives 1+1+1 = 3; an empty table gives 1.
     */
    private int getPageNum() {
        TableData tableData = table.getTableData();
        int loadedSize = tableData == null ? 0 : table.getTableData().getLineSize();
        if (loadedSize > 0) {
            return loadedSize / PAGESIZE + 1 + ((loadedSize % PAGESIZE) > 0 ? 1 : 0);
        } else {
            return 1;
        }
    }
}
