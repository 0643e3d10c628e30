/*
 * Shows the lines of one document, identified by the "djid" intent extra, in a zoomable striped
 * SmartTable, with four totals in the ying and kui views. onCreate builds an empty table and
 * starts loadMoved, which fetches rows from api/Pd/getapppddetails 100 at a time. The first load
 * or a pull-down asks for page 1 and rebuilds the table. A pull-up asks for the page getPageNum
 * derives from the rows already shown and appends it. The reply's status flag decides between
 * showing rows and showing its errorMsg, and every outcome ends the refresh layout's pending
 * refresh or load more.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.drareno.cangkuonline.entity.HistoryDJDetailsItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.TableHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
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

public class HistoryDjDetailsPandianTableActivity extends BaseActivity {
    @BindView(R.id.bt_cancel)
    ImageButton btCancel;
    @BindView(R.id.tv_ying_rows)
    TextView tvYingRows;
    @BindView(R.id.tv_ying_amount)
    TextView tvYingAmount;
    @BindView(R.id.tv_kui_rows)
    TextView tvKuiRows;
    @BindView(R.id.tv_kui_amount)
    TextView tvKuiAmount;
    @BindView(R.id.table)
    SmartTable table;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_pandian)
    LinearLayout layoutPandian;
    /**
     * Document id sent as the mid parameter of every request; it is null if the starting intent
     * has no "djid" extra.
     */
    private String djid = "";
    /**
     * Rows requested per page; a reply shorter than this is taken as the last page and turns off
     * further load more.
     */
    private static final int PAGESIZE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_dj_details_pandian_table);
        ButterKnife.bind(this);
        djid = getIntent().getStringExtra("djid");
        initTable();
        // Pull-down reloads from page 1 and pull-up appends the next page; both reuse loadMoved
        // and differ only in the flag.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMoved(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoved(false);
            }
        });
        // The loading indicator is shown only for this first load, but hideLoading runs in every
        // callback, including those of later pulls.
        showLoading();
        loadMoved(true);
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
        // Allows pinch zoom between half and double size.
        table.setZoom(true, 2, 0.5f);
        table.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Stripes content cells by CellInfo row index: rows 0, 2, 4 get grey_light and
                // rows 1, 3, 5 get white.
                if (cellInfo.row % 2 == 0) {
                    return ContextCompat.getColor(HistoryDjDetailsPandianTableActivity.this, R.color.grey_light);
                }
                return ContextCompat.getColor(HistoryDjDetailsPandianTableActivity.this, R.color.white);
            }
        });
        // Sets the columns with no rows so the table already has TableData before the first reply;
        // getPageNum and addData both read that data.
        initTableData(new ArrayList<HistoryDJDetailsItem>());
    }

    /**
     * Rebuilds the whole column set on every call, so the batch column follows RightsHelper at
     * that moment and any rows shown before are replaced by list.
     */
    private void initTableData(List<HistoryDJDetailsItem> list) {
        Column<String> PICTSELEC_HPBM;
        Column<String> column;
        Column eqKxColumn;
        Column eqKkColumn;
        PICTSELEC_HPBM = new Column<>(getString(R.string.hpmb), "HPBM");
        PICTSELEC_HPBM.setFixed(true);
        column = new Column<>(getString(R.string.hpmc), "HPMC");
        Column column3 = new Column<>(getString(R.string.ggxh), "GGXH");
        Column column4 = new Column<>(getString(R.string.jldw), "JLDW");
        Column column5 = new Column<>(getResources().getString(R.string.batchNO), "batchcode");
        Column eqColumn = new Column<>(getString(R.string.bookQuantity), "Zmsl", TableHelper.getFormat(numPoint));
        Column kucunColumn = new Column<>(getString(R.string.sys), "Atkc", TableHelper.getFormat(numPoint));
        // Both of the last two columns read the same Yksl field; the boolean passed to
        // getFormat_KY is the only thing that gives them different display formats.
        eqKxColumn = new Column<>(getString(R.string.py), "Yksl", TableHelper.getFormat_KY(true, numPoint));
        eqKkColumn = new Column<>(getString(R.string.pk), "Yksl", TableHelper.getFormat_KY(false, numPoint));
        List<Column> columns = new ArrayList<>();
        columns.add(PICTSELEC_HPBM);
        columns.add(column);
        columns.add(column3);
        columns.add(column4);
        // The batch column sits between the unit and quantity columns only when
        // RightsHelper.isBatchNo() is true; otherwise eight columns are shown instead of nine.
        if (RightsHelper.isBatchNo()) {
            columns.add(column5);
        }
        columns.add(eqColumn);
        columns.add(kucunColumn);
        columns.add(eqKxColumn);
        columns.add(eqKkColumn);
        TableData<HistoryDJDetailsItem> tableData = new TableData<>(getString(R.string.movedTable), list, columns);
        table.setTableData(tableData);
    }

    private void loadMoved(final boolean isreFresh) {
        if (isreFresh) {
            // Clears an earlier no-more-data state so that load more works again after a refresh.
            refreshLayout.resetNoMoreData();
        }
        // A refresh asks for page 1; load more computes pageindex from the rows in the table at
        // the moment the request is built.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Pd/getapppddetails", new OkhttpManager.StringCallback() {
            // Both failure callbacks end the pending refresh or load more as failed, so its
            // indicator stops and the user can pull again with the table unchanged.
            @Override
            public void onFailure(Response response, int i) {
                tips("服务器异常-" + i + ":" + response.toString());
                hideLoading();
                if (isreFresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + e.getMessage());
                if (isreFresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String str) {
                hideLoading();
                try {
                    Log.v("result", str);
                    Gson gson = new Gson();
                    JSONObject json = new JSONObject(str);
                    // Rows are parsed only when status is true; otherwise the server's errorMsg is
                    // shown and the pull ends as failed.
                    if (json.getBoolean("status")) {
                        JSONObject resData = json.getJSONObject("resData");
                        JsonParser jsonParser = new JsonParser();
                        // rows is read from resData as text and parsed again with Gson, and each
                        // element becomes a HistoryDJDetailsItem; an empty array yields an empty
                        // list.
                        JsonArray array = jsonParser.parse(resData.getString("rows")).getAsJsonArray();
                        List<HistoryDJDetailsItem> items = new ArrayList<>();
                        for (JsonElement element : array) {
                            HistoryDJDetailsItem item = gson.fromJson(element, new TypeToken<HistoryDJDetailsItem>() {
                            }.getType());
                            items.add(item);
                        }
                        if (isreFresh) {
                            // A refresh replaces the table contents and is the only path that
                            // updates the four totals, which come from resData rather than from
                            // the rows of this page.
                            initTableData(items);
                            tvYingAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.getDouble("sumpymsl"), "0"), numPoint));
                            tvKuiAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.getDouble("sumpkmsl"), "0"), numPoint));
                            tvYingRows.setText(getString(R.string.total_rows, resData.getInt("sumpykindsmsl")));
                            tvKuiRows.setText(getString(R.string.total_rows, resData.getInt("sumpkkindsmsl")));
                            // Example: a reply of 37 rows ends the refresh with no more data,
                            // disabling load more; exactly 100 rows leaves it on, and the next
                            // load may then return zero rows and end it.
                            if (items.size() < PAGESIZE) {
                                refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            // Load more appends to the rows already in the table and leaves the
                            // totals as the last refresh set them.
                            table.addData(items, true);
                            if (items.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    } else {
                        if (isreFresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        tips(json.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                    if (isreFresh) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        }, new OkhttpManager.Param("mid", djid), new OkhttpManager.Param("pageindex", isreFresh ? 1 : getPageNum()), new OkhttpManager.Param("pagesize", PAGESIZE));
    }

    // Next page index derived from the number of rows already in the table
    private int getPageNum() {
        int pageNum = 0;
        int sizeNum = 0;
        // A null TableData counts as zero rows, which gives page 1.
        if (table.getTableData() == null) {
        } else {
            sizeNum = table.getTableData().getLineSize();
        }

        if (sizeNum > 0) {
            // Worked example with PAGESIZE 100: 200 rows give 200/100 + 1 = 3 and no remainder, so
            // page 3; 250 rows give 250/100 + 1 = 3, then the remainder 50 adds one, so page 4.
            pageNum += (sizeNum / PAGESIZE) + 1;
            if (sizeNum % PAGESIZE > 0) {
                pageNum += 1;
            }
            return pageNum;
        } else {
            // With no rows shown, the first page is requested, the same as a refresh.
            return 1;
        }
    }
}
