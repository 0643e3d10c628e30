/*
 * Shows the detail lines of one order in a zoomable table, loaded page by page from a web service.
 * onCreate reads the order key and return flag from the intent, builds an empty table and starts a
 * worker thread running loadReFreshRun; pull-to-refresh runs the same runnable, while load-more
 * runs loadMoreHpRun. Each runnable makes the blocking getDDDetail call off the main thread and
 * posts the WebResultBean to its Handler. The handler parses the JSON, then either replaces the
 * table (refresh, always page 1) or appends to it (load-more), and ends the refresh or load-more
 * state. The load-more page comes from getPageNum, computed from the current row count before its
 * thread starts.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public class OrderLyDetailTableActivity extends BaseActivity {

    /**
     * Rows per request; after a refresh, a total below this means everything fit on page 1.
     */
    private static final int PAGESIZE=100;
    /**
     * Page asked for by the running load-more request, worked out on the main thread.
     */
    private int loadMorePageNum = 1;

    /**
     * All bound fields are filled by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.table)
    SmartTable table;
    @BindView(R.id.bt_cancel)
    ImageButton btCancel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_total_ly_amount)
    TextView tvTotalLyAmount;
    @BindView(R.id.tv_total_return_amount)
    TextView tvTotalReturnAmount;
    @BindView(R.id.tv_total_need_amount)
    TextView tvTotalNeedAmount;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;

    /**
     * Order key sent with every getDDDetail request, taken from the "orderIndex" intent extra.
     */
    private String orderIndex;
    /**
     * From the "isReturn" extra, false when absent; when true the table gets two extra columns for
     * returned and still-to-return quantities.
     */
    private boolean isReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ly_detail_table);
        ButterKnife.bind(this);
        orderIndex=this.getIntent().getStringExtra("orderIndex");
        isReturn=this.getIntent().getBooleanExtra("isReturn",false);
        // Must follow ButterKnife.bind, which sets the table field, and the isReturn read, which
        // initTableData checks when choosing columns.
        initTable();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                new Thread(loadReFreshRun).start();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The row count is read before the thread starts, so the worker only touches the
                // stored field and never the table.
                loadMorePageNum = getPageNum();
                new Thread(loadMoreHpRun).start();
            }
        });
        // Paired with the hideLoading call in loadReFreshHandler, which runs on every refresh
        // response.
        showLoading();
        new Thread(loadReFreshRun).start();
    }

    @OnClick(R.id.bt_cancel)
    public void onViewClicked() {
        finish();
    }


    /**
     * Hides the title and column numbers, pins row numbers, styles the header grey with white 15
     * text, allows zoom between 0.5x and 2x and stripes rows; then installs empty data so the
     * headers show before the first response.
     */
    private void initTable() {
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.grey_text)));
        table.getConfig().setColumnTitleStyle(new FontStyle(this, 15, ContextCompat.getColor(this, R.color.white)));
        table.getConfig().setVerticalPadding(20);
        table.setZoom(true, 2,0.5f);
        table.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Rows 0, 2, 4 get grey_light and rows 1, 3, 5 white, giving striped rows.
                if (cellInfo.row % 2 == 0) {
                    return ContextCompat.getColor(OrderLyDetailTableActivity.this, R.color.grey_light);
                }
                return ContextCompat.getColor(OrderLyDetailTableActivity.this, R.color.white);
            }
        });
        this.initTableData(new ArrayList<HistoryOrderDetailsItem>());
    }
    /**
     * Builds a fresh column set on each call and replaces the table data, so a refresh discards
     * every row shown before. The second Column argument is the HistoryOrderDetailsItem field read
     * for each cell, so it must match that field's name exactly, including the upper-case "JLDW".
     */
    private void initTableData(List<HistoryOrderDetailsItem> historyOrderDetailsItems) {
        Column<String> hpbm = new Column<>(getString(R.string.hpmb), "hpbm");
        // The item-code column stays pinned on the left while the other columns scroll
        // horizontally.
        hpbm.setFixed(true);

        Column<String> hpmc = new Column<>(getString(R.string.hpmc), "hpmc");
        Column<String> ggxh = new Column<>(getString(R.string.ggxh), "ggxh");
        Column<String> jldw = new Column<>(getString(R.string.jldw), "JLDW");

        // Quantity columns are formatted to numPoint decimal places through TableHelper.getFormat.
        Column<String> sqAmount = new Column<>(getString(R.string.sqAmount), "sl",TableHelper.getFormat(numPoint));
        Column<String> lyAmount = new Column<>(getString(R.string.lyAmount), "zxsl",TableHelper.getFormat(numPoint));
        Column<String> returnedAmount = new Column<>(getString(R.string.returnedAmount), "returnnum",TableHelper.getFormat(numPoint));
        Column<String> needReturnAmount = new Column<>(getString(R.string.needReturnAmount), "needreturnnum",TableHelper.getFormat(numPoint));

        List<Column> columns = new ArrayList<>();
        columns.add(hpbm);
        columns.add(hpmc);
        columns.add(ggxh);
        columns.add(jldw);
        columns.add(sqAmount);
        columns.add(lyAmount);
        // Returned and need-return columns appear only for return orders.
        if(isReturn){
            columns.add(returnedAmount);
            columns.add(needReturnAmount);
        }
        TableData<HistoryOrderDetailsItem> tableData = new TableData<HistoryOrderDetailsItem>(getString(R.string.movedTable), historyOrderDetailsItems, columns);
        table.setTableData(tableData);
    }

    /**
     * Always asks for page 1 with PAGESIZE rows; it runs on a worker thread because getDDDetail
     * blocks.
     */
    Runnable loadReFreshRun = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.obj = WebserviceImport.getDDDetail(orderIndex,1,PAGESIZE);
            // The handler was created on the main thread, so handleMessage runs there and may
            // touch views.
            message.setTarget(loadReFreshHandler);
            loadReFreshHandler.sendMessage(message);
        }
    };

    private Handler loadReFreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Re-enables load-more in case an earlier response marked the list as finished.
            refreshLayout.resetNoMoreData();
            hideLoading();
            WebResultBean bean = (WebResultBean) msg.obj;
            // Only a numeric, positive status counts as success; anything else shows the server's
            // message.
            if (DecimalsHelper.stringIsNumBer(bean.getStatus()) && Integer.parseInt(bean.getStatus()) > 0) {
                try {
                    String result = bean.getData();
                    JSONObject obj = new JSONObject(result);
                    // total is the row count for the whole order; "rows" holds just this page.
                    int total = obj.getInt("total");
                    if (total > 0) {
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        JsonArray array = parser.parse(obj.getString("rows")).getAsJsonArray();
                        List<HistoryOrderDetailsItem> lists = new ArrayList<>();
                        for (final JsonElement elem : array) {
                            HistoryOrderDetailsItem item = gson.fromJson(elem, new TypeToken<HistoryOrderDetailsItem>() {
                            }.getType());
                            lists.add(item);
                        }
                        initTableData(lists);
                        // Sum fields are read with getDouble, which throws JSONException when a
                        // key is missing; the catch below then shows the parsing tip.
                        tvTotalAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(obj.getDouble("summsl"),"0"), numPoint));
                        tvTotalLyAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(obj.getDouble("sumlysml"),"0"), numPoint));
                        tvTotalReturnAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(obj.getDouble("sumrtmsl"),"0"), numPoint));

                        // For example, a total of 40 fits on page 1, so load-more is switched off;
                        // a total of 250 leaves load-more enabled for later pages.
                        if(total<PAGESIZE){
                            refreshLayout.finishRefreshWithNoMoreData();
                        }else{
                            refreshLayout.finishRefresh();
                        }

                    } else {
                        // With a zero total the table is emptied, but the total TextViews keep
                        // their previous text.
                        initTableData(new ArrayList<HistoryOrderDetailsItem>());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            } else {
                tips(bean.getMsg());
            }
            // Runs on every path, so the refresh spinner also stops after errors.
            refreshLayout.finishRefresh();
        }
    };

    /**
     * Asks for page loadMorePageNum and hands the result to loadMoreHpHandler.
     */
    Runnable loadMoreHpRun = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            // The page number was worked out from the row count on the main thread in onLoadMore.
            message.obj = WebserviceImport.getDDDetail(orderIndex,loadMorePageNum,PAGESIZE);
            message.setTarget(loadMoreHpHandler);
            loadMoreHpHandler.sendMessage(message);
        }
    };

    /**
     * Appends the returned rows and decides whether more pages remain by comparing the server
     * total with the row count now shown.
     */
    private Handler loadMoreHpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            WebResultBean bean = (WebResultBean) msg.obj;
            if (DecimalsHelper.stringIsNumBer(bean.getStatus()) && Integer.parseInt(bean.getStatus()) > 0) {
                try {
                    String result = bean.getData();
                    JSONObject obj = new JSONObject(result);
                    int total = obj.getInt("total");
                    if (total > 0) {
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        JsonArray array = parser.parse(obj.getString("rows")).getAsJsonArray();
                        List<HistoryOrderDetailsItem> lists = new ArrayList<>();
                        for (final JsonElement elem : array) {
                            HistoryOrderDetailsItem item = gson.fromJson(elem, new TypeToken<HistoryOrderDetailsItem>() {
                            }.getType());
                            lists.add(item);
                        }
                        // Appends to the existing rows instead of replacing them as initTableData
                        // does.
                        table.addData(lists, true);
                        // For example, with a total of 250 there are 200 rows after page 2, so
                        // more remain; after page 3 there are 250, so load-more ends.
                        if (total <= (table.getTableData() == null?0:table.getTableData().getLineSize())) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else if (total==0){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else{
                        refreshLayout.finishLoadMore(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error marks this load-more as failed, so the user can try again.
                    refreshLayout.finishLoadMore(false);
                }
            } else {
                tips(bean.getMsg());
                refreshLayout.finishLoadMore(false);
            }
            // Also stops any pull-to-refresh that is running at the same time.
            refreshLayout.finishRefresh();
        }
    };

    // Next page to request, derived from the rows already shown in the table
    private int getPageNum(){
        // Examples: 0 rows gives page 1; 100 rows gives 100/100+1+0 = 2; 200 rows gives 3.
        int size=table.getTableData()==null?0: table.getTableData().getLineSize();
        return size>0?size/PAGESIZE+1+(size%PAGESIZE>0?1:0):1;
    }
}
