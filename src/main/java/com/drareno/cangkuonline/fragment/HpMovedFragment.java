/*
 * Shows the stock movement rows for one goods id (hpid) between two chosen dates in a paged
 * SmartTable, with inbound and outbound quantity totals below it. Loads run on new background
 * threads through WebserviceImport.HpMovedByHpId and hand the raw JSON string to one of two
 * Handlers: the refresh path clears the table and rebuilds it from page 1, and the load-more path
 * appends the next page. Both read the same Status, Data, total, rows, rkmsl and ckmsl response
 * shape. onStart does the table setup and first load once, guarded by isInit. getQuery reads the
 * date views and the current row count, so it needs the views bound.
 */
package com.drareno.cangkuonline.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.TableHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HpMovedFragment extends BaseFragment {

    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.table)
    SmartTable<HpMovedItem> table;
    @BindView(R.id.tv_rknum)
    TextView tvRknum;
    @BindView(R.id.tv_cknum)
    TextView tvCknum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Context context;
    private String hpid = "";
    /**
     * Set back to true in onCreate and onCreateView, so table setup, listeners and the first load
     * run once per created view rather than on every onStart.
     */
    private boolean isInit = true;
    Unbinder unbinder;
    /**
     * Rows requested per page; a refresh whose total is below this also treats the result as the
     * last page.
     */
    private static final int PAGESIZE = 50;

    // 得到一个产品类型的实例
    public static HpMovedFragment getInstance(String hpid, String hpMc,String hpbm,String gg) {
        HpMovedFragment f = new HpMovedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hpid", hpid);
        bundle.putString("hpmc", hpMc);
        bundle.putString("hpbm", hpbm);
        bundle.putString("ggxh", gg);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was given arguments, as getInstance
        // does; hpid is then sent in every query.
        hpid = getArguments().getString("hpid");
        isInit = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_hpmoved, null);
        unbinder = ButterKnife.bind(this, root);
        // Both dates start as today in yyyy-MM-dd, so the first load covers a single day until the
        // user picks other dates.
        dt1.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        dt2.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        isInit = true;
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners and the first load are set up once per created view; without the flag, every
        // return to the foreground would register the listeners again and start another load.
        if (isInit) {
            initTable();
            // Each pull or load-more gesture starts a fresh thread, and the matching Handler later
            // ends the refresh or load-more indicator.
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    new Thread(loadReFreshRun).start();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    new Thread(loadMoreHpRun).start();
                }
            });
            new Thread(loadReFreshRun).start();
            isInit = false;
        }
    }

    /**
     * Applies fixed table styling (grey header with a white 15 font, zoom between 0.5x and 2x) and
     * then installs an empty data set, so the column headers show before any load returns.
     */
    private void initTable() {
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.grey_text)));
        table.getConfig().setColumnTitleStyle(new FontStyle(getActivity(), 15, ContextCompat.getColor(getActivity(), R.color.white)));
        table.getConfig().setVerticalPadding(20);
        table.setZoom(true, 2, 0.5f);
        //垂直背景交替
        table.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Even rows are grey and odd rows are white, so rows 0, 1 and 2 come out grey,
                // white, grey.
                if (cellInfo.row % 2 == 0) {
                    return ContextCompat.getColor(getActivity(), R.color.grey_light);
                } else {
                    return ContextCompat.getColor(getActivity(), R.color.white);
                }
            }
        });
        initTableData(new ArrayList<>());
    }

    /**
     * Rebuilds the column list on every call, so the location, price and amount columns follow the
     * current preference and rights each time data is set. Each Column's second argument is the
     * HpMovedItem field that SmartTable reads by name, so it must match that class's field name.
     */
    private void initTableData(List<HpMovedItem> dataList) {
        Column mvdh = new Column("单号", "mvdh");
        // The document number column stays pinned on the left while the other columns scroll
        // horizontally.
        mvdh.setFixed(true);
        Column mvdt = new Column("日期", "mvdt");
        Column direction = new Column("方向", "direction");
        Column actType = new Column("类型", "actType");
        Column ckName = new Column("仓库", "ckName");
        // Quantity, unit price and amount are formatted with the decimal-place counts numPoint,
        // djPoint and jePoint from the base fragment.
        Column nums = new Column("数量", "msl", TableHelper.getFormat(numPoint));
        Column kws=new Column("库位","KWS");
        Column price = new Column("单价", "dj", TableHelper.getFormat(djPoint));
        Column zj = new Column("金额", "zj", TableHelper.getFormat(jePoint));
        Column depName = new Column("部门", "depName");
        Column dwName = new Column("往来单位", "dwName");
        Column jr = new Column("经办人", "jbr");


        List<Column> columnList = new ArrayList<>();
        columnList.add(mvdh);
        columnList.add(mvdt);
        columnList.add(direction);
        columnList.add(actType);
        columnList.add(ckName);
        columnList.add(nums);
        // The KWS column is added only when the FunctionSwitch preference is true; it counts as
        // false when unset.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false)) {
            columnList.add(kws);
        }
        boolean ckview=RightsHelper.isHaveRight(RightsHelper.system_cw_ck_view,MyApplication.getInstance().getSharedPreferences());
        boolean rkview=RightsHelper.isHaveRight(RightsHelper.system_cw_rk_view,MyApplication.getInstance().getSharedPreferences());
        // Price and amount columns appear if the user holds either the system_cw_ck_view or the
        // system_cw_rk_view right.
        if(rkview||ckview) {
            columnList.add(price);
            columnList.add(zj);
        }
        columnList.add(depName);
        columnList.add(dwName);
        columnList.add(jr);
        TableData<HpMovedItem> tableData = new TableData<>("明细表", dataList, columnList);
        table.setTableData(tableData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @OnClick({R.id.dt1, R.id.dt2, R.id.search})
    public void onViewClicked(View view) {
        // Picking a date only updates the text; the new range takes effect on the next search,
        // pull-to-refresh or load-more, because getQuery reads the views at request time.
        switch (view.getId()) {
            case R.id.dt1:
                TimePickerBuilder timePickerBuilder1 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                timePickerBuilder1.build().show();
                break;
            case R.id.dt2:
                TimePickerBuilder timePickerBuilder2 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                timePickerBuilder2.build().show();
                break;
            case R.id.search:
                new Thread(loadReFreshRun).start();
                break;
        }
    }

    /**
     * Page to request next, derived from the rows already in the table: 50 rows gives 50/50+1+0 =
     * 2, 100 rows gives 3, and an empty or unset table gives 1.
     */
    private int getPageNum() {
        int numscount = table.getTableData() == null ? 0 : table.getTableData().getLineSize();
        if (numscount > 0) {
            return numscount / PAGESIZE + 1 + (numscount % PAGESIZE > 0 ? 1 : 0);
        } else {
            return 1;
        }
    }


    /**
     * Runs on its own thread; the service call's result string is posted to loadMoreHpHandler, so
     * views are touched only on that handler's thread.
     */
    Runnable loadMoreHpRun = new Runnable() {
        @Override
        public void run() {
            String query = getQuery(false);
            String result = WebserviceImport.HpMovedByHpId(query);
            Message message = new Message();
            message.obj = result;
            message.setTarget(loadMoreHpHandler);
            loadMoreHpHandler.sendMessage(message);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler loadMoreHpHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {

            try {
                // A response that is not valid JSON throws JSONException, which is caught below
                // and ends the load-more as failed.
                JSONObject result = new JSONObject(msg.obj.toString());
                if (result.getString("Status").equals("1")) {
                    JSONObject obj = result.getJSONObject("Data");
                    int total = obj.getInt("total");
                    if (total > 0) {
                        Gson gson = new Gson();
                        JsonArray jsonArray = new JsonParser().parse(obj.getString("rows")).getAsJsonArray();
                        List<HpMovedItem> list = new ArrayList<>();
                        for (JsonElement pp : jsonArray) {
                            HpMovedItem mp = gson.fromJson(pp, new TypeToken<HpMovedItem>() {
                            }.getType());
                            // Keeps the first 10 characters of the date, the yyyy-MM-dd part. mvdt
                            // must have at least 10 characters or substring throws, and only
                            // JSONException is caught here.
                            mp.setMvdt(mp.getMvdt().substring(0,10));
                            list.add(mp);
                        }
                        // Appends to the existing rows instead of replacing them.
                        table.addData(list, true);
                        tvRknum.setText(DecimalsHelper.Transfloat(obj.getDouble("rkmsl"),numPoint));
                        tvCknum.setText(DecimalsHelper.Transfloat(obj.getDouble("ckmsl"),numPoint));
                        // Once the table holds as many rows as the server total, load-more is
                        // turned off. For example, total 120 with 120 rows shown ends paging,
                        // while 100 rows shown allows another pull.
                        if (total <= (table.getTableData() == null ? 0 : table.getTableData().getLineSize())) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else if (total == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    tips(result.getString("Message"));
                    refreshLayout.finishLoadMore(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                refreshLayout.finishLoadMore(false);
            }
        }
    };


    /**
     * Same background call as loadMoreHpRun, but getQuery(true) always asks for page 1.
     */
    Runnable loadReFreshRun = new Runnable() {
        @Override
        public void run() {
            String query = getQuery(true);
            String result = WebserviceImport.HpMovedByHpId(query);
            Message message = new Message();
            message.obj = result;
            message.setTarget(loadReFreshHandler);
            loadReFreshHandler.sendMessage(message);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler loadReFreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Clears any earlier no-more-data state and empties the table before parsing, so an
            // error response or a parse failure leaves an empty table instead of stale rows.
            refreshLayout.resetNoMoreData();
            initTableData(new ArrayList<>());
            try {
                JSONObject result = new JSONObject(msg.obj.toString());
                if (result.getString("Status").equals("1")) {
                    JSONObject obj = result.getJSONObject("Data");
                    int total = obj.getInt("total");
                    if (total > 0) {
                        Gson gson = new Gson();
                        JsonArray jsonArray = new JsonParser().parse(obj.getString("rows")).getAsJsonArray();
                        List<HpMovedItem> list = new ArrayList<>();
                        for (JsonElement pp : jsonArray) {
                            HpMovedItem mp = gson.fromJson(pp, new TypeToken<HpMovedItem>() {
                            }.getType());
                            mp.setMvdt(mp.getMvdt().substring(0,10));
                            list.add(mp);
                        }
                        initTableData(list);
                        tvRknum.setText(DecimalsHelper.Transfloat(obj.getDouble("rkmsl"),numPoint));
                        tvCknum.setText(DecimalsHelper.Transfloat(obj.getDouble("ckmsl"),numPoint));
                    } else {
                        initTableData(new ArrayList<>());
                    }
                    // A total under one page means there is nothing more to load. Total 30
                    // finishes with no more data and returns early, skipping the plain
                    // finishRefresh below, and total 0 takes this path too.
                    if (total < PAGESIZE) {
                        refreshLayout.finishRefreshWithNoMoreData();
                        return;
                    }
                } else {
                    tips(result.getString("Message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached for totals of PAGESIZE or more, for a non-"1" status and for parse failures;
            // load-more stays enabled in each case.
            refreshLayout.finishRefresh();
        }
    };


    /**
     * Builds the request JSON with page 1 on refresh and getPageNum otherwise; the dates are sent
     * exactly as shown in the two date views.
     */
    private String getQuery(boolean isreFresh) {
        JSONObject Rows = new JSONObject();
        try {
            Rows.put("pageindex", isreFresh ? 1 : getPageNum());
            Rows.put("pagesize", PAGESIZE);
            Rows.put("starttime", dt1.getText().toString());
            Rows.put("endtime", dt2.getText().toString());
            Rows.put("hpid", hpid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Rows.toString();
    }
}
