/*
 * Shows one stock document and its item lines. The document's header arrives as the first map of
 * the "DJDetails" intent extra, and its lines are fetched page by page into a SmartTable. Each
 * fetch runs the blocking web call on a new Thread and posts the JSON string to a Handler on the
 * main thread. That handler parses the rows with Gson and either replaces the table (refresh) or
 * appends to it (load more). op_type, taken from the header's mType in init, decides labels,
 * visible rows, table columns, sharing and print routing, so init must run before initTable. Type
 * "0" gets 盘盈/盘亏 labels; "1" and "2" are shared as 入库单 and 出库单, and only they load an image count
 * through MyAsyncTask.
 */
package com.drareno.cangkuonline.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.google.zxing.WriterException;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.HistoryDJDetailsItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.EditHelper;
import com.drareno.cangkuonline.helper.EncodingHandler;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.ShareHelper;
import com.drareno.cangkuonline.helper.TableHelper;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.lzy.imagepicker.bean.ImageItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDjDetailsActivity extends BaseActivity {

    /**
     * Rows asked for per request by both detail services. The refresh handler also compares the
     * server total against it, and getPageNum divides by it.
     */
    private static final int PAGESIZE = 100;

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.print)
    TextView print;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.dh)
    TextView dh;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.dep)
    TextView dep;
    @BindView(R.id.ck)
    TextView ck;
    @BindView(R.id.dw)
    TextView dw;
    @BindView(R.id.dwlayout)
    LinearLayout dwlayout;
    @BindView(R.id.nameJhr)
    TextView nameJhr;
    @BindView(R.id.jhr)
    TextView jhr;
    @BindView(R.id.jbr)
    TextView jbr;
    @BindView(R.id.res1)
    TextView res1;
    @BindView(R.id.res1Name)
    TextView res1Name;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.res2)
    TextView res2;
    @BindView(R.id.res2Name)
    TextView res2Name;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.res3)
    TextView res3;
    @BindView(R.id.res3Name)
    TextView res3Name;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.zs)
    TextView zs;
    @BindView(R.id.zje)
    TextView zje;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.img)
    TextView img;
    @BindView(R.id.bz)
    TextView bz;
    @BindView(R.id.lrsj)
    TextView lrsj;
    @BindView(R.id.titlelayout)
    LinearLayout titlelayout;
    @BindView(R.id.table)
    SmartTable table;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.typelayout)
    LinearLayout typelayout;

    @BindView(R.id.bzlayout)
    LinearLayout bzlayout;

    @BindView(R.id.shareTxtView)
    TextView shareTxtView;

    /**
     * isDjCheck comes from the "isDjCheck" extra. It makes both runnables call the check-detail
     * service instead of the ordinary one, and init hides print and the image row for it.
     */
    private Boolean isPrint = false, isDjCheck = false;
    /**
     * djid is the "HPM_ID" extra. It is parsed to int for every detail request and passed as the
     * document id to the image task, the image screen and print. op_type is the header's mType,
     * and dhStr holds the raw document number.
     */
    private String djid = "", dhStr = "", op_type;

    /**
     * Replaced in init by the intent's list, of which only element 0 is read, so the extra must
     * hold at least one map.
     */
    private List<Map<String, Object>> DJList = new ArrayList<>();
    /**
     * Opened in init and read later by the image task and the print branch, which therefore depend
     * on init having run.
     */
    private SharedPreferences mSharedPreferences;
    private LinearLayout bt_qq;
    private LinearLayout bt_weixin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_history_dj_details);
        ButterKnife.bind(this);

        // setRes runs before init because, for op_type "0", init then hides all three custom rows
        // whatever setRes decided.
        setRes();

        init();
        // initTable must come after init: initTableData reads op_type to pick columns, and op_type
        // is only set in init.
        initTable();

        // Pull-down uses the same runnable as the first load: it fetches page 1 and replaces all
        // rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() { //下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                new Thread(loadReFreshRun).start();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {  //上拉加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more fetches the page that getPageNum derives from the current row count,
                // and appends it through loadMoreHpHandler.
                new Thread(loadMoreHpRun).start();
            }
        });

        // First load of page 1, off the main thread; the result comes back through
        // loadReFreshHandler.
        new Thread(loadReFreshRun).start();
    }

    public void init() {
        mSharedPreferences = this.getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_NAME,
                MODE_PRIVATE);
        isDjCheck = this.getIntent().getBooleanExtra("isDjCheck", false);
        // In check mode both print and the image row are hidden. The later op_type branches can
        // still set the image row visible for types "1" and "2", since they run afterwards.
        if (!isDjCheck) {
            print.setVisibility(View.VISIBLE);
        } else {
            layoutImg.setVisibility(View.GONE);
            print.setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        djid = intent.getStringExtra("HPM_ID");
        DJList = (List<Map<String, Object>>) intent.getExtras().getSerializable(
                "DJDetails");
        Map<String, Object> rkdj = DJList.get(0);
        op_type = rkdj.get("mType").toString();

        // Only types "1" and "2" show the share button and start the image-count request for djid.
        if (op_type.equals("1") || op_type.equals("2")){
            shareTxtView.setVisibility(View.VISIBLE);
            new MyAsyncTask().execute(djid);
        }else {
            shareTxtView.setVisibility(View.GONE);
        }

        // Stocktake branch: it calls toString() on each header value without a null check, so
        // mvdh, ckmc, mvdt and lrsj must be present in the map.
        if (op_type.equals("0")) {
            layoutImg.setVisibility(View.GONE);
            layoutRes1.setVisibility(View.GONE);
            layoutRes2.setVisibility(View.GONE);
            layoutRes3.setVisibility(View.GONE);
            print.setVisibility(View.GONE);
            text1.setText("盘盈数量");
            text2.setText("盘亏数量");
            typelayout.setVisibility(View.GONE);
            dhStr = rkdj.get("mvdh").toString();
            // A value equal to "anyType{}" is treated as absent. For the number, the label 服务端自动编号
            // is shown instead of a blank.
            if(dhStr.equals("anyType{}")){
                dh.setText("服务端自动编号");
            }else{
                dh.setText(dhStr);
            }

            if(rkdj.get("ckmc").toString().equals("anyType{}")){
                ck.setText("");
            }else{
                ck.setText(rkdj.get("ckmc").toString());
            }
            jbr.setText(DataValueHelper.getDataValue(rkdj.get("jbr"),""));

            if(rkdj.get("mvdt").toString().equals("anyType{}")){
                date.setText("");
            }else{
                // Replaces the T separator and keeps only the first ten characters, so mvdt must
                // be at least ten characters long. lrsj below keeps the whole string.
                date.setText(rkdj.get("mvdt").toString().replace("T", " ").subSequence(0, 10));
            }

            if(rkdj.get("lrsj").toString().equals("anyType{}")){
                lrsj.setText("");
            }else{
                lrsj.setText(rkdj.get("lrsj").toString().replace("T", " "));
            }

            bz.setText(DataValueHelper.getDataValue(rkdj.get("bz"), ""));

        } else {
            // Type "1" labels the person 交货人 and shows images only with IsShowMovemPic set plus
            // the dj_rk_edit right. Type "2" uses 收货人 and dj_ck_edit. Any other type leaves the
            // label and image row as they were.
            if (op_type.equals("1")) {
                nameJhr.setText("交货人:");
                if (mSharedPreferences.getBoolean(ShareprefenceBean.IsShowMovemPic, false) && RightsHelper.isHaveRight(RightsHelper.dj_rk_edit, mSharedPreferences)) {
                    layoutImg.setVisibility(View.VISIBLE);
                } else {
                    layoutImg.setVisibility(View.GONE);
                }
            } else if (op_type.equals("2")) {
                nameJhr.setText("收货人:");
                if (mSharedPreferences.getBoolean(ShareprefenceBean.IsShowMovemPic, false) && RightsHelper.isHaveRight(RightsHelper.dj_ck_edit, mSharedPreferences)) {
                    layoutImg.setVisibility(View.VISIBLE);
                } else {
                    layoutImg.setVisibility(View.GONE);
                }
            }

            // In this branch every key is null-checked before toString(), so a missing key gives
            // blank text rather than an exception.
            if(rkdj.get("mvdt") == null || rkdj.get("mvdt").toString().equals("anyType{}")){
                date.setText("");
            }else{
                date.setText(rkdj.get("mvdt").toString().replace("T", " ").subSequence(0, 10));
            }
            jhr.setText(DataValueHelper.getDataValue(rkdj.get("lyr"),""));

            typelayout.setVisibility(View.VISIBLE);
            text1.setText("总数量");
            text2.setText("总金额");
            // dhStr is "" for a missing number. It still holds "anyType{}" when the service sent
            // that marker; only the view shows the placeholder.
            dhStr = rkdj.get("mvdh") == null ? "" : rkdj.get("mvdh").toString();
            if(rkdj.get("mvdh") == null || rkdj.get("mvdh").toString().equals("anyType{}")){
                dh.setText("服务端自动编号");
            }else{
                dh.setText(dhStr);
            }

            if(rkdj.get("ckmc") == null || rkdj.get("ckmc").toString().equals("anyType{}")){
                ck.setText("");
            }else{
                ck.setText(rkdj.get("ckmc").toString());
            }
            jbr.setText(DataValueHelper.getDataValue(rkdj.get("jbr"),""));

            if(rkdj.get("mvdt") == null || rkdj.get("mvdt").toString().equals("anyType{}")){
                date.setText("");
            }else{
                date.setText(rkdj.get("mvdt").toString().replace("T", " ").subSequence(0, 10));
            }

            if(rkdj.get("lrsj") == null || rkdj.get("lrsj").toString().equals("anyType{}")){
                lrsj.setText("");
            }else{
                lrsj.setText(rkdj.get("lrsj").toString().replace("T", " "));
            }

            // Each of these fields goes through DataValueHelper.getDataValue with "" as the second
            // argument.
            dep.setText(DataValueHelper.getDataValue(rkdj.get("depName"),""));
            type.setText(DataValueHelper.getDataValue(rkdj.get("actType"),""));
            dw.setText(DataValueHelper.getDataValue(rkdj.get("dwName"),""));

            res1.setText(DataValueHelper.getDataValue(rkdj.get("res1"),""));
            res2.setText(DataValueHelper.getDataValue(rkdj.get("res2"),""));
            res3.setText(DataValueHelper.getDataValue(rkdj.get("res3"),""));

            bz.setText(DataValueHelper.getDataValue(rkdj.get("bz"), ""));
        }
    }

    /**
     * For each of the three custom fields, looks up the configured value using the default label
     * resource as the key. The row is shown, captioned with that value and a colon, only when the
     * lookup returns exactly the default label; any other result hides the row.
     */
    public void setRes() {
        List<CustomItem> list = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ));

        String res = CustomConfigUtils.getCustomValue(list,getResources().getString(R.string.res_text1));

        if (!res.equals(getResources().getString(R.string.res_text1))) {
            layoutRes1.setVisibility(View.GONE);
        } else {
            layoutRes1.setVisibility(View.VISIBLE);
            res1Name.setText(res + ":");
        }
        res = CustomConfigUtils.getCustomValue(list,getResources().getString(R.string.res_text2));

        if (!res.equals(getResources().getString(R.string.res_text2))) {
            layoutRes2.setVisibility(View.GONE);
        } else {
            layoutRes2.setVisibility(View.VISIBLE);
            res2Name.setText(res + ":");
        }
        res = CustomConfigUtils.getCustomValue(list,getResources().getString(R.string.res_text3));

        if (!res.equals(getResources().getString(R.string.res_text3))) {
            layoutRes3.setVisibility(View.GONE);
        } else {
            layoutRes3.setVisibility(View.VISIBLE);
            res3Name.setText(res + ":");
        }

    }

    private void initTable() {
        table.getConfig().setShowTableTitle(false);
        //是否序列号
        table.getConfig().setShowXSequence(false);

        table.getConfig().setFixedYSequence(true);
        // Column headers get a grey background with white 15-size text, and cells get 20 vertical
        // padding.
        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.grey_text)));
        table.getConfig().setColumnTitleStyle(new FontStyle(this, 15, ContextCompat.getColor(this,R.color.white)));
        table.getConfig().setVerticalPadding(20);

        table.setZoom(true, 2, 0.5f);  //设置是否放大缩小
        //设置行交替颜色  双数行背景色  奇数行背景色
        table.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {

            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Even row indexes get grey_light and odd ones white, so rows 0, 2 and 4 are grey
                // and 1, 3 and 5 white.
                if (cellInfo.row % 2 == 0)
                    return ContextCompat.getColor(HistoryDjDetailsActivity.this,R.color.grey_light);
                else
                    return ContextCompat.getColor(HistoryDjDetailsActivity.this,R.color.white);
            }
        });

        // Sets up an empty table so the columns are in place before the first page arrives.
        initTableData(new ArrayList<>());
    }

    /**
     * Builds the column set afresh and replaces the whole TableData on every call. The refresh
     * handler relies on this to drop earlier pages, while load-more appends with addData instead.
     */
    private void initTableData(List<HistoryDJDetailsItem> list) {

        Column<String> hpbm = new Column<>("货品编码", "HPBM");
        hpbm.setFixed(true);
        Column<String> hpmc = new Column<>("货品名称", "HPMC");
        Column<String> ggxh = new Column<>("规格型号", "GGXH");
        Column<String> jldw = new Column<>("计量单位", "JLDW");
        // Quantity, amount and price use TableHelper.getFormat with the numPoint, jePoint and
        // djPoint decimal counts respectively.
        Column<String> num = new Column<>("数量", "msl", TableHelper.getFormat(this.numPoint));
        Column<String> zj = new Column<>("金额", "zj", TableHelper.getFormat(this.jePoint));
        Column<String> kw = new Column<>("库位", "KWS");
        Column<String> dj = new Column<>("单价", "dj", TableHelper.getFormat(this.djPoint));
        // Both stocktake columns read the same Yksl field; the boolean given to getFormat_KY is
        // all that tells them apart.
        Column<String> pybsl = new Column<>("盘盈", "Yksl", TableHelper.getFormat_KY(true,this.numPoint));
        Column<String> pkssl = new Column<>("盘亏", "Yksl", TableHelper.getFormat_KY(false,this.numPoint));

        List<Column> columnList = new ArrayList<>();
        columnList.add(hpbm);
        columnList.add(hpmc);
        columnList.add(ggxh);
        columnList.add(jldw);
        // Four item columns are always present. Type "0" adds the two Yksl columns. Any other type
        // adds quantity, then location when FunctionSwitch is on, then price and amount only for
        // "1" with system_cw_rk_view or "2" with system_cw_ck_view.
        if (op_type.equals("0")) {
            columnList.add(pybsl);
            columnList.add(pkssl);
        } else {
            columnList.add(num);

            if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch,false)) {
                columnList.add(kw);
            }

            if (op_type.equals("1")) {
                if (RightsHelper.isHaveRight(RightsHelper.system_cw_rk_view,
                        MyApplication.getInstance().getSharedPreferences())) {
                    columnList.add(dj);
                    columnList.add(zj);
                }
            } else if (op_type.equals("2")) {
                if (RightsHelper.isHaveRight(RightsHelper.system_cw_ck_view,
                        MyApplication.getInstance().getSharedPreferences())) {
                    columnList.add(dj);
                    columnList.add(zj);
                }
            }
        }

        TableData<HistoryDJDetailsItem> tableData = new TableData<>("明细表", list, columnList);

        table.setTableData(tableData);
    }

    /**
     * Derives the next page from the number of rows already in the table. An empty or absent table
     * gives 1. With 100 rows: 100/100 + 1 + 0 = 2. It is called from the load-more worker thread.
     */
    private int getPageNum() {
        int tableNum = table.getTableData() == null ? 0 : table.getTableData().getLineSize();

        int pageNum = 1;
        if (tableNum > 0) {
            pageNum = tableNum / PAGESIZE + 1 + ((tableNum % PAGESIZE) > 0 ? 1 : 0);
        }
        return pageNum;
    }

    /**
     * Runs on its own Thread so the blocking web call stays off the main thread. It always asks
     * for page 1 with PAGESIZE rows, and djid must parse as an int.
     */
    Runnable loadReFreshRun = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            String webresult = isDjCheck ? WebserviceImport.Gt_DJCheck_details_2_0(1, PAGESIZE,
                    Integer.parseInt(djid)) : WebserviceImport.Gt_DJ_details_2_0(1,
                    PAGESIZE, Integer.parseInt(djid));
            // The raw response string travels in msg.obj; the handler calls toString() on it.
            msg.obj = webresult;
            msg.setTarget(loadReFreshHandler);
            loadReFreshHandler.sendMessage(msg);
        }
    };

    /**
     * A Handler built without a Looper binds to the thread that creates it, here the main thread
     * during activity construction, so handleMessage may update views.
     */
    @SuppressLint("HandlerLeak")
    private Handler loadReFreshHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Clears any earlier no-more-data mark so load-more works again after a refresh.
            refreshLayout.resetNoMoreData();

            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(msg.obj.toString());
                // The envelope is Status "1" for success, with Data holding total, rows (a JSON
                // array string), summsl and sumzj. Any other status shows Message through tips and
                // leaves the table as it was.
                if (jsonObject.getString("Status").equals("1")) {
                    JSONObject json = jsonObject.getJSONObject("Data");
                    int total = json.getInt("total");
                    if (total > 0) {

                        Gson gson = new Gson();
                        JsonArray arry = new JsonParser().parse(json.getString("rows")).getAsJsonArray();
                        List<HistoryDJDetailsItem> historyList = new ArrayList<>();
                        for (JsonElement jsonElement : arry) {
                            // Each row is deserialized into a HistoryDJDetailsItem by Gson.
                            HistoryDJDetailsItem item = gson.fromJson(jsonElement, new TypeToken<HistoryDJDetailsItem>() {
                            }.getType());
                            historyList.add(item);
                        }

                        // Replaces the table with this page alone, discarding any pages appended
                        // earlier.
                        initTableData(historyList);

                        // Totals come from the server, not from the loaded rows, and are formatted
                        // to numPoint and jePoint decimals.
                        zs.setText(DecimalsHelper.Transfloat(json.getDouble("summsl"),numPoint));
                        zje.setText(DecimalsHelper.Transfloat(json.getDouble("sumzj"),jePoint));

                        // Compares the server total with the page size. A total of 40 marks no
                        // more data; a total of 250 leaves load-more enabled.
                        if (total < PAGESIZE) {
                            refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh();
                        }

                    } else {
                        zs.setText("0");
                        zje.setText("0");
                        initTableData(new ArrayList<>());
                    }
                } else {
                    tips(jsonObject.getString("Message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached after every branch, including a JSONException, so the refresh indicator is
            // stopped in each of those cases.
            refreshLayout.finishRefresh();
        }

    };

    /**
     * Same as loadReFreshRun except the page number comes from getPageNum, which reads the table
     * from this worker thread.
     */
    Runnable loadMoreHpRun = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            String webresult = isDjCheck ? WebserviceImport.Gt_DJCheck_details_2_0(getPageNum(), PAGESIZE,
                    Integer.parseInt(djid)) : WebserviceImport.Gt_DJ_details_2_0(getPageNum(),
                    PAGESIZE, Integer.parseInt(djid));
            msg.obj = webresult;
            msg.setTarget(loadMoreHpHandler);
            loadMoreHpHandler.sendMessage(msg);
        }
    };

    /**
     * Also created during construction, so it delivers on the main thread like loadReFreshHandler.
     */
    @SuppressLint("HandlerLeak")
    private Handler loadMoreHpHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(msg.obj.toString());

                if (jsonObject.getString("Status").equals("1")) {

                    JSONObject json = jsonObject.getJSONObject("Data");
                    int total = json.getInt("total");

                    if (total > 0) {
                        Gson gson = new Gson();
                        JsonArray arry = new JsonParser().parse(json.getString("rows")).getAsJsonArray();
                        List<HistoryDJDetailsItem> dJmsList = new ArrayList<>();
                        for (JsonElement jsonElement : arry) {
                            HistoryDJDetailsItem item = gson.fromJson(jsonElement, new TypeToken<HistoryDJDetailsItem>() {
                            }.getType());
                            dJmsList.add(item);
                        }

                        // Appends the new rows to the existing table data instead of rebuilding
                        // it.
                        table.addData(dJmsList, true);

                        zs.setText(DecimalsHelper.Transfloat(json.getDouble("summsl"),numPoint));
                        zje.setText(DecimalsHelper.Transfloat(json.getDouble("sumzj"),jePoint));

                        // Compares the server total with the rows now held. With total 250, 200
                        // rows calls finishLoadMore, and 250 rows marks no more data.
                        int tableNum = table.getTableData() == null ? 0 : table.getTableData().getLineSize();
                        if (total <= tableNum) {
                            refreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据 ;
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else if (total == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(false);//完成加载
                    }
                } else {
                    tips(jsonObject.getString("Message"));
                    refreshLayout.finishLoadMore(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                refreshLayout.finishLoadMore(false);
            }
        }
    };

    @OnClick({R.id.back, R.id.layout_img, R.id.print, R.id.shareTxtView})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shareTxtView:
                // Inflates the share panel as a full-width popup at the bottom of layout_main. It
                // is focusable and closes on an outside touch. The window is dimmed to 0.5 while
                // it is open, and the dismiss listener restores full opacity.
                View v = LayoutInflater.from(this).inflate(R.layout.popu_share, null);
                bt_qq = (LinearLayout) v.findViewById(R.id.bt_qq);
                bt_weixin = (LinearLayout) v.findViewById(R.id.bt_weixin);

                final PopupWindow mPopupWindow = new PopupWindow(v,
                        ActionBar.LayoutParams.MATCH_PARENT,
                        ActionBar.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setFocusable(true);
                backgroundAlpha(0.5f);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                mPopupWindow.setAnimationStyle(R.style.anim_dialog_dir);
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAtLocation((View) HistoryDjDetailsActivity.this.findViewById(R.id.layout_main),
                            Gravity.BOTTOM, 0, 0);
                }

                // The QQ share encodes a URL built from the number shown in dh as a 500-pixel QR
                // code and saves it. It shares only when a save path comes back. The popup closes
                // only after encoding succeeds; a WriterException keeps it open and toasts the
                // message.
                bt_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Bitmap bitmap = EncodingHandler.createQRCode(ShareHelper.URLMakeUp(dh.getText().toString(),op_type,HistoryDjDetailsActivity.this), 500);
                            String savePath = ShareHelper.saveErWeiMa(bitmap,HistoryDjDetailsActivity.this);
                            if(savePath != null){
                                ShareHelper.onQQShare(savePath,HistoryDjDetailsActivity.this,new BaseUiListener());
                            }
                            mPopupWindow.dismiss();
                        } catch (WriterException e) {
                            e.printStackTrace();
                            Toast.makeText(HistoryDjDetailsActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                bt_weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The mini program gets the document number and its type (rk for "1",
                        // ck otherwise); the title is the login unit name plus 入库单 or 出库单.
                        ShareHelper.onWeiXinShare_MiniProgram(ShareHelper.URLMakeUp(dh.getText().toString(),op_type,HistoryDjDetailsActivity.this), dh.getText().toString(), op_type.equals("1") ? "rk" : "ck", true, MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.DWNAME_LOGIN, "") + "的" +(op_type.equals("1") ? "入库单" : "出库单"),HistoryDjDetailsActivity.this);
                        mPopupWindow.dismiss();
                    }
                });
                break;
            case R.id.layout_img:
                // isCanModImg is true when DateHelper finds the lrsj text within AllowPicDays of
                // now, with 3 days by default. The image screen starts with request code 0.
                intent = new Intent();
                intent.putExtra("isCanModImg", DateHelper.isBetweenDateAndNow(lrsj.getText().toString(), MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.AllowPicDays, 3)));
                intent.setClass(HistoryDjDetailsActivity.this,
                        ImgDJActivity.class);
                intent.putExtra("mid", djid);
                startActivityForResult(intent, 0);
                break;
            case R.id.print:
                intent = new Intent();
                // A PC print type opens PrintActivity and a Bluetooth print type opens the
                // preview. Any other value, including the PRINT_TYPE_NULL default, falls to the
                // check below.
                int printType = MyApplication.getInstance()
                        .getSharedPreferences()
                        .getInt(ShareprefenceBean.PrintType,
                                MyApplication.PRINT_TYPE_NULL);
                if (printType == MyApplication.PRINT_TYPE_PC) {
                    intent.setClass(HistoryDjDetailsActivity.this,
                            PrintActivity.class);
                } else if (printType == MyApplication.PRINT_TYPE_BLUE) {
                    intent.setClass(HistoryDjDetailsActivity.this,
                            PrintPreviewActivity.class);
                } else {
                    // With no stored print-service IP and dm.isPrintIP() false, the preview opens;
                    // otherwise PrintActivity.
                    if (mSharedPreferences.getString(ShareprefenceBean.IP_PRINT_SERVICE, "").equals("") && !dm.isPrintIP()) {
                        intent.setClass(HistoryDjDetailsActivity.this,
                                PrintPreviewActivity.class);
                    } else {
                        intent.setClass(HistoryDjDetailsActivity.this,
                                PrintActivity.class);
                    }
                }

                // type is "rk", "ck" or "pd" for op_type "1", "2" or "0". Any other op_type sends
                // no type extra.
                intent.putExtra("isCanPc", true);
                if (op_type.equals("1")) {
                    intent.putExtra("type", "rk");
                } else if (op_type.equals("2")) {
                    intent.putExtra("type", "ck");
                } else if (op_type.equals("0")) {
                    intent.putExtra("type", "pd");
                }
                intent.putExtra("mid", djid);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Changes the whole window's alpha. The share popup sets 0.5 on open and 1 on dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Listener handed to the QQ share. All three callbacks are empty, so the share result is
     * ignored here.
     */
    class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object arg0) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(UiError arg0) {
        }

    }

    /**
     * Replaced on each successful image response; only its size is used in this screen.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Fetches the image list for djid in doInBackground, off the main thread. It then updates the
     * img count in onPostExecute on the main thread.
     */
    class MyAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            return WebserviceImport.GetDJImage(params[0], mSharedPreferences);
        }

        @Override
        protected void onPostExecute(String msg) {
            JSONObject jsonObject = null;
            super.onPostExecute(msg);
            try {
                jsonObject = new JSONObject(msg);
                if (jsonObject.getString("Status").equals("1")) {
                    JSONArray json = new JSONArray(jsonObject.getString("Data"));

                    images = new ArrayList<>();
                    for (int i = 0; i < json.length(); i++) {
                        ImageItem item = new ImageItem();
                        // Each URL is the ImgServer setting passed through EditHelper.getURL_NoEnd
                        // with the entry's imgurl appended; picId takes the entry's id.
                        item.url = EditHelper.getURL_NoEnd(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "")) + json.getJSONObject(i).getString("imgurl");
                        item.picId = json.getJSONObject(i).getString("id");
                        images.add(item);
                    }
                    if (images == null) {
                        img.setText("0张");
                    } else {
                        // Shows the count with 张, so three entries give "3张". A non-"1" status
                        // leaves the text unchanged, and a parse error sets "0张".
                        img.setText(String.valueOf(images.size()) + "张");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                img.setText("0张");
            }
        }
    }
}
