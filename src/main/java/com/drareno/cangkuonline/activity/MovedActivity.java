/*
 * Runs a paged query of MovedItem records against the api/App/appmovedinfoquery_1_0 endpoint and
 * shows them in a SmartTable, with quantity and amount totals above it. onCreate binds the views,
 * fills the unit from the starting intent and puts today's date into both date fields. It then
 * builds an empty table and loads page 1. From then on the filter text views (their text and tags)
 * are the query state that loadData reads for every request. Pull-to-refresh reloads page 1 and
 * rebuilds the table, while load-more asks for the page derived from the current row count and
 * appends. The filter screen opened from bt_sift returns new values to onActivityResult, which
 * rewrites those views and reloads page 1.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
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
import com.drareno.cangkuonline.entity.MovedItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.TableHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调拨查询
 */

public class MovedActivity extends BaseActivity {

    /**
     * Rows requested per page. A load-more reply with fewer rows than this ends paging, and
     * getPageNum divides the current row count by it.
     */
    private static final int PAGESIZE = 100;// 每页记录数

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_sift)
    TextView btSift;
    @BindView(R.id.znum)
    TextView znum;
    @BindView(R.id.zje)
    TextView zje;
    @BindView(R.id.table)
    SmartTable table;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_zje)
    LinearLayout layoutZje;

    @BindView(R.id.starttimeTxtView)
    TextView starttimeTxtView;
    @BindView(R.id.endtimeTxtView)
    TextView endtimeTxtView;
    @BindView(R.id.cangkuTxtView)
    TextView cangkuTxtView;
    @BindView(R.id.danweiTxtView)
    TextView danweiTxtView;
    @BindView(R.id.hpmcTxtView)
    TextView hpmcTxtView;
    @BindView(R.id.danjuTxtView)
    TextView danjuTxtView;
    @BindView(R.id.danhaoTxtView)
    TextView danhaoTxtView;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moved);
        ButterKnife.bind(this);
        Intent intent = getIntent();

        // The unit name goes through DataValueHelper with an empty-string default when the intent
        // has none, and the unit id is kept in the view's tag, -1 when absent.
        danweiTxtView.setText(DataValueHelper.getDataValue(intent.getStringExtra("dwName"), ""));
        danweiTxtView.setTag(intent.getIntExtra("dwId", -1));

        // Both ends of the date range start as today in yyyy-MM-dd form, so the first request
        // covers only today's records.
        starttimeTxtView.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        endtimeTxtView.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));

        // The table must have its config and columns before loadData runs, because page-1 replies
        // replace its TableData and later pages call table.addData on it.
        initTable();

        /**
         * 管理门店的帐号且没有入库、出库成本查看权限时 总金额是隐藏的
         */
        if (RightsHelper.IsManageMsl() && !RightsHelper.isHaveRight(RightsHelper.system_cw_rk_view, MyApplication.getInstance().getSharedPreferences())
                && !RightsHelper.isHaveRight(RightsHelper.system_cw_ck_view, MyApplication.getInstance().getSharedPreferences())) {
            // INVISIBLE rather than GONE keeps the block's space in the layout. initTableData
            // hides the unit price and amount columns under a different test, so the two
            // conditions are not simply opposites.
            layoutZje.setVisibility(View.INVISIBLE);
        }

        // Every callback path in loadData ends the matching spinner, passing false when the
        // request, the status or the parse fails.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(false);
            }
        });
        // The first load always asks for page 1 with the default filters set above.
        loadData(true);

    }


    /**
     * Sets the table's look once and installs the column set over an empty list, so the table has
     * a structure before any reply arrives.
     */
    private void initTable() {

        // 配置
        TableConfig config = table.getConfig();
        config.setShowTableTitle(false);//隐藏表格标题
        config.setShowXSequence(false);
        //设置固定Y轴
        config.setFixedYSequence(true);
        //设置标题颜色
        config.setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.grey_text)));
        //设置标题字体样式
        config.setColumnTitleStyle(new FontStyle(this, 15, ContextCompat.getColor(this, R.color.white)));
        //设置标题字体内边距
        config.setVerticalPadding(20);
        // Zooming is enabled between 0.5x and 2x.
        table.setZoom(true, 2f, 0.5f);

        // 表格内容背景色 隔行换色
        table.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Even row indexes get grey_light and odd ones white, so rows 0, 2 and 4 are grey
                // and rows 1 and 3 are white.
                if (cellInfo.row % 2 == 0) {
                    return ContextCompat.getColor(MovedActivity.this, R.color.grey_light);
                }
                return ContextCompat.getColor(MovedActivity.this, R.color.white);
            }
        });

        // 数据
        List<MovedItem> list = new ArrayList<>();
        initTableData(list);
    }


    /**
     * 初始化表格
     */

    private void initTableData(List<MovedItem> datas) {

        // Builds the columns and swaps in a new TableData over datas. It runs at setup and again
        // on every page-1 reply, so the rights check below is repeated on each refresh. The second
        // argument of each Column is the MovedItem field it reads. The document number column is
        // fixed so it stays visible while scrolling sideways.
        Column<String> dhColumn = new Column<>(getString(R.string.dh), "mvddh");
        dhColumn.setFixed(true);
        Column<String> dateColumn = new Column<>(getString(R.string.date), "mvddt", TableHelper.getFormatDate(10));
        Column<String> typeColumn = new Column<>(getString(R.string.orderType), "dactType");
        Column<String> ckColumn = new Column<>(getString(R.string.ck), "ckname");
        // The HPBM, HPMC, HPLX and GGXH headers use the label CustomConfigUtils stores under each
        // Constant key, falling back to the string resource.
        Column<String> hpbmColumn = new Column<>(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPBM, getResources().getString(R.string.hpmb)), "HPBM");
        Column<String> hpmcColumn = new Column<>(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPMC, getResources().getString(R.string.hpmc)), "HPMC");
        Column<String> hplbColumn = new Column<>(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPLB, getResources().getString(R.string.hplb)), "HPLX");
        Column<String> ggxhColumn = new Column<>(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_GGXH, getResources().getString(R.string.ggxh)), "GGXH");
        Column<String> jldwColumn = new Column<>(getString(R.string.jldw), "JLDW");
        // The quantity, unit price and amount cells are formatted by TableHelper using numPoint,
        // djPoint and jePoint.
        Column<String> slColumn = new Column<>(getString(R.string.amount), "sl", TableHelper.getFormat(numPoint));
        Column<String> djColumn = new Column<>(getString(R.string.dj), "dj", TableHelper.getFormatJe(djPoint));
        Column<String> jeColumn = new Column<>(getString(R.string.je), "zj", TableHelper.getFormatJe(jePoint));
        Column<String> kcColumn = new Column<>(getString(R.string.stockAmount), "Azkc");
        Column<String> depColumn = new Column<>(getString(R.string.dep), "depName");
        Column<String> dwColumn = new Column<>(getString(R.string.dw), "dwName");
        Column<String> jbrColumn = new Column<>(getString(R.string.jbr), "jbr");
        Column<String> bzColumn = new Column<>(getString(R.string.bz_moved), "mbz");


        List<Column> lists = new ArrayList<>();

        lists.add(dhColumn);
        lists.add(dateColumn);
        lists.add(typeColumn);
        lists.add(ckColumn);
        lists.add(hpbmColumn);
        lists.add(hpmcColumn);
        lists.add(hplbColumn);
        lists.add(ggxhColumn);
        lists.add(jldwColumn);
        lists.add(slColumn);
        // Unit price and amount columns are added only for an account that is not store-managing
        // and holds at least one of the inbound or outbound cost-view rights. The order of the
        // adds is the left-to-right column order.
        if (!RightsHelper.IsManageMsl() && (RightsHelper.isHaveRight(RightsHelper.system_cw_rk_view, MyApplication.getInstance().getSharedPreferences()) || RightsHelper.isHaveRight(RightsHelper.system_cw_ck_view, MyApplication.getInstance().getSharedPreferences()))) {
            lists.add(djColumn);
            lists.add(jeColumn);
        }
        lists.add(kcColumn);
        lists.add(depColumn);
        lists.add(dwColumn);
        lists.add(jbrColumn);
        lists.add(bzColumn);

        // 数据
        TableData tableData = new TableData<>(getString(R.string.movedTable), datas, lists);
        // Replacing the TableData drops any earlier rows, which is how a page-1 load starts over.
        table.setTableData(tableData);
    }

    /**
     * 分页加载
     * (获取页码)
     */
    private int getPageNum() {
        // Derives the next page index from the rows already in the table. With no TableData the
        // count is 0.
        TableData tableData = table.getTableData();
        int size = tableData == null ? 0 : table.getTableData().getLineSize();
        // With PAGESIZE 100: 0 rows gives 1; 100 rows gives 100/100+1 = 2 plus 0 for no remainder,
        // so 2; 250 rows gives 2+1 = 3 plus 1 for the remainder of 50, so 4.
        int pagenum = size > 0 ? (size / PAGESIZE + 1) + (size % PAGESIZE > 0 ? 1 : 0) : 1;
        return pagenum;
    }

    private void loadData(final boolean isInit) {

        JSONArray jsonArray = new JSONArray();
        if (danjuTxtView.getText().toString().equals(getString(R.string.str_114))) {
            try {
                jsonArray = new JSONArray(danjuTxtView.getTag().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Posts the filters as JSON. isInit is captured as final, so each callback knows whether
        // to finish a refresh or a load-more. docTypes is empty when the label reads 不限 and is
        // otherwise the tag set in onActivityResult. pageindex is 1 on init, otherwise
        // getPageNum().
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/App/appmovedinfoquery_1_0", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errCode) {
                        // A server-side failure only hides the loading indicator and stops the
                        // spinner with false, without a message, so the user can pull again.
                        hideLoading();
                        if (isInit)
                            refreshLayout.finishRefresh(false);
                        else
                            refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        // A transport failure logs the request and then ends the spinner like the
                        // server-failure path.
                        Log.v("rusult_Failure-------:", request.toString());
                        if (isInit)
                            refreshLayout.finishRefresh(false);
                        else
                            refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String string) {
                        hideLoading();
                        Log.v("rusult_Success-------:", string);
                        try {
                            JSONObject res = new JSONObject(string);
                            // On success ResData holds rows as a JSON string plus the summsl and
                            // sumzj totals. rows is read with getString, re-parsed, and each
                            // element is turned into a MovedItem by Gson in reply order.
                            if (res.getBoolean("Status")) {
                                JSONObject resData = res.getJSONObject("ResData");

                                Gson gson = new Gson();

                                JsonParser parser_steps = new JsonParser();
                                JsonArray jsonArray_steps = parser_steps.parse(resData.getString("rows")).getAsJsonArray();
                                List<MovedItem> moveItems = new ArrayList<MovedItem>();
                                for (JsonElement jsonElement : jsonArray_steps) {
                                    MovedItem obj = gson.fromJson(
                                            jsonElement, new TypeToken<MovedItem>() {
                                            }.getType());
                                    moveItems.add(obj);
                                }

                                // Page 1 rebuilds the table and rewrites both totals, passing "0"
                                // as DataValueHelper's default and formatting them to numPoint and
                                // jePoint.
                                if (isInit) {

                                    initTableData(moveItems);

                                    znum.setText(DecimalsHelper.Transfloat(DataValueHelper
                                            .getDataValue(resData.getString("summsl"), "0"), numPoint));
                                    zje.setText(DecimalsHelper.Transfloat(DataValueHelper
                                            .getDataValue(resData.getString("sumzj"), "0"), jePoint));
                                    refreshLayout.finishRefresh();
                                } else {

                                    // A short page, for example 37 rows against 100, switches
                                    // load-more off. A full page of 100 leaves it on for the next
                                    // request.
                                    if (jsonArray_steps.size() < PAGESIZE) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else
                                        refreshLayout.finishLoadMore();
                                    // Appends the new rows below the existing ones, which raises
                                    // the row count that getPageNum reads next time.
                                    table.addData(moveItems, true);

                                }
                            } else {
                                if (isInit)
                                    refreshLayout.finishRefresh(false);
                                else
                                    refreshLayout.finishLoadMore(false);
                                // When Status is false, the spinner is stopped first and then the
                                // server's ErrorMsg is shown.
                                tips(res.getString("ErrorMsg"));
                            }

                        } catch (JSONException e) {
                            // A malformed reply ends the spinner with false and shows no message.
                            e.printStackTrace();
                            if (isInit)
                                refreshLayout.finishRefresh(false);
                            else
                                refreshLayout.finishLoadMore(false);
                        }
                    }
                },

                new OkhttpManager.Param("hpCompress", hpmcTxtView.getText().toString()),
                new OkhttpManager.Param("starttime", starttimeTxtView.getText().toString()),
                new OkhttpManager.Param("endtime", endtimeTxtView.getText().toString()),
                new OkhttpManager.Param("mvdh", danhaoTxtView.getText().toString()),
                new OkhttpManager.Param("ckid", DocumentHelper.getIdFromTextView(cangkuTxtView)),
                new OkhttpManager.Param("dwName", danweiTxtView.getText().toString()),
                new OkhttpManager.Param("docTypes", danjuTxtView.getText().toString().equals("不限") ? "" : danjuTxtView.getTag()),
                new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE)
        );

    }

    @OnClick({R.id.back, R.id.bt_sift})
    public void onViewClicked(View view) {
        // back closes the screen. bt_sift opens MX_filterActivity with request code 1, which
        // onActivityResult checks.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_sift:
                Intent intent = new Intent();
                intent.setClass(MovedActivity.this, MX_filterActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with request code 1 is applied. Any other return leaves the current
        // filters and rows as they are.
        if (requestCode == 1 && resultCode == 1) {
            starttimeTxtView.setText(data.getStringExtra("fromtime"));
            endtimeTxtView.setText(data.getStringExtra("totime"));
            cangkuTxtView.setText(data.getStringExtra("ckmc"));
            // Warehouse and unit ids go into the tags, -1 when missing. Only the warehouse tag is
            // sent, through DocumentHelper; the unit is sent by its text.
            cangkuTxtView.setTag(data.getIntExtra("ckid", -1));
            danweiTxtView.setText(data.getStringExtra("dwmc"));
            danweiTxtView.setTag(data.getIntExtra("dwid", -1));
            danhaoTxtView.setText(data.getStringExtra("dh"));
            hpmcTxtView.setText(data.getStringExtra("hpmc"));
            String djnameString = data.getStringExtra("djnameString");

            // Selected document names arrive tab-separated and are shown joined by 、. An empty
            // selection shows the R.string.str_114 text instead.
            String djnameText = djnameString.replace("\t", "、");
            if (!TextUtils.isEmpty(djnameString))
                danjuTxtView.setText(djnameText);
            else
                danjuTxtView.setText(R.string.str_114);
            try {
                // The selected document types are kept as a JSONArray in the tag that loadData
                // sends as docTypes. If parsing fails, the earlier tag stays.
                danjuTxtView.setTag(new JSONArray(data.getStringExtra("dj")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reloads page 1 so the table and totals match the new filters.
            loadData(true);
        }
    }
}
