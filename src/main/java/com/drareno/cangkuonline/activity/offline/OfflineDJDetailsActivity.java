/*
 * Shows one locally stored document, whose id arrives as the "djid" intent extra, and lets the
 * user delete it or upload it. onCreate reads the header row with DataBaseMethodOffline, takes
 * op_type from its mType, and then fills the custom-text rows, the detail table, the header fields
 * and the totals. Stocktake documents (mType "0") differ from the other types in their header
 * fields, table columns, totals and upload JSON. Uploading runs in allUpLoadAsyncTask: it builds
 * the JSON off the main thread, calls WebserviceImport, and onPostExecute records the result in
 * the local status.
 */
package com.drareno.cangkuonline.activity.offline;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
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
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.BaseActivity;
import com.drareno.cangkuonline.database.DataBaseMethodOffline;
import com.drareno.cangkuonline.entity.OfflineHistoryDJDetailsItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.TableHelper;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is the header list DJList, the document id thisDJid and op_type, and every later
 * step reads these after onCreate fills them.
 */
public class OfflineDJDetailsActivity extends BaseActivity {

    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.res1Name)
    TextView res1Name;
    @BindView(R.id.res1)
    TextView res1;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.res2Name)
    TextView res2Name;
    @BindView(R.id.res2)
    TextView res2;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.res3Name)
    TextView res3Name;
    @BindView(R.id.res3)
    TextView res3;
    /**
     * Holds the header's mType: "0" is a stocktake, "1" is inbound and "2" is outbound, matching
     * the upload switch; it decides layout, columns, totals and payload.
     */
    private String op_type;

    /**
     * movemColumns and movemUploadKeys are aligned by index and must keep the same length and order. Index 9 pairs
     * ckmc with ckName and index 19 pairs lyr with jhr. The display reads the header with movemColumns
     * twice, so init looks up movemColumns names. The upload passes movemUploadKeys as the second array.
     */
    private String[] movemColumns = {"mvdh", "mvdt", "dwName", "jbr", "bz", "mType", "actType", "depName", "depId", "ckmc", "ckid", "lrr", "lrsj", "dwid","Details","hpzj","res1","res2","res3","lyr"};

    private String[] movemUploadKeys = {"mvdh", "mvdt", "dwName", "jbr", "bz", "mType", "actType", "depName", "depId", "ckName", "ckid", "lrr", "lrsj", "dwid","hpDetails","hpzjz","Res1","Res2","Res3","jhr"};


    /**
     * Detail columns read for a non-stocktake upload; each row becomes one JSON object under
     * "moved" with these names as keys.
     */
    private String[] movedUploadColumns = {"hpid", "mvddt", "msl", "mvdType", "mvddh", "mvddirect", "dj", "zj", "dactType", "ckid", "btkc", "atkc"};
    /**
     * Copy of the header's mvdh, shown as the document number when it is non-empty.
     */
    private String dhStr = "";
    /**
     * Local document id from the intent; every database read, delete and status update in this
     * screen is keyed by it.
     */
    private String thisDJid = "";

    /**
     * Detail columns queried for display, and mapToItem reads its fields from these names.
     */
    private String[] movedTableColumns = {"hpbm", "hpmc", "ggxh", "jldw", "msl", "zj", "dj", "hpd_id", "mvddirect"};

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.bz)
    TextView bz;
    @BindView(R.id.bzlayout)
    LinearLayout bzlayout;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.jbr)
    TextView jbr;
    @BindView(R.id.nameJhr)
    TextView nameJhr;
    @BindView(R.id.jhr)
    TextView jhr;
    @BindView(R.id.dh)
    TextView dh;
    @BindView(R.id.ck)
    TextView ck;
    @BindView(R.id.bt_upload)
    TextView btUpload;
    @BindView(R.id.bt_del)
    TextView btDel;
    @BindView(R.id.table)
    SmartTable table;
    @BindView(R.id.zs)
    TextView zs;
    @BindView(R.id.zje)
    TextView zje;
    @BindView(R.id.dep)
    TextView dep;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.dw)
    TextView dw;
    @BindView(R.id.lrsj)
    TextView lrsj;
    @BindView(R.id.dwlayout)
    LinearLayout dwlayout;
    @BindView(R.id.typelayout)
    LinearLayout typelayout;
    @BindView(R.id.text1)
    TextView zsLabel;
    @BindView(R.id.text2)
    TextView zjeLabel;


    //缓存的列表数据
    private List<Map<String, Object>> DJList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_history_dj_details);
        ButterKnife.bind(this);
        // The id must be present in the intent, because every query below filters on it.
        thisDJid = getIntent().getStringExtra("djid");
        // Passing movemColumns as both arrays keeps the local column names as map keys, so init
        // can read "ckmc" and "lyr" directly.
        DJList = DataBaseMethodOffline.Gt_Movem2(OfflineDJDetailsActivity.this, thisDJid, movemColumns, movemColumns);
        // Assumes the query returned at least one header row for this id; op_type must be set here
        // because initTable calls initTableData, which picks its columns from op_type.
        op_type = (String) DJList.get(0).get("mType");
        // Order matters: initControl shows or hides the custom-text rows from settings first, and
        // init runs afterwards so that a stocktake can hide them again.
        initControl();
        initTable();
        init();
        // Replaces the empty table built by initTable with the real detail rows.
        initTableData(mapToItem(DataBaseMethodOffline.Gt_Moved_details(OfflineDJDetailsActivity.this, thisDJid, movedTableColumns)));


        // For a stocktake the two totals come from Gt_Moved_znum_pandian with selector 1 or 2,
        // which init labels as gain and loss quantity; other types show total quantity and total
        // amount.
        if (op_type.equals("0")) {
            zs.setText(DataBaseMethodOffline.Gt_Moved_znum_pandian(OfflineDJDetailsActivity.this, thisDJid, 1));
            zje.setText(DataBaseMethodOffline.Gt_Moved_znum_pandian(OfflineDJDetailsActivity.this, thisDJid, 2));
        } else {
            zs.setText(DataBaseMethodOffline.Gt_Moved_znum(OfflineDJDetailsActivity.this, thisDJid));
            zje.setText(DataBaseMethodOffline.Gt_Moved_zje(OfflineDJDetailsActivity.this, thisDJid));
        }


    }


    /**
     * Converts raw detail rows into table items, using "" for missing text and 0.0 for missing
     * numbers; a null or empty input gives an empty list.
     */
    private List<OfflineHistoryDJDetailsItem> mapToItem(List<Map<String, Object>> map) {
        List<OfflineHistoryDJDetailsItem> listItem = new ArrayList<>();
        if (map != null && !map.isEmpty()) {
            for (ListIterator<Map<String, Object>> itMap = map.listIterator(); itMap.hasNext(); ) {
                Map<String, Object> row = itMap.next();
                OfflineHistoryDJDetailsItem item = new OfflineHistoryDJDetailsItem();
                item.setHPMC(DataValueHelper.getDataValue(row.get("hpmc"), ""));
                item.setHPBM(DataValueHelper.getDataValue(row.get("hpbm"), ""));
                item.setGGXH(DataValueHelper.getDataValue(row.get("ggxh"), ""));
                item.setJLDW(DataValueHelper.getDataValue(row.get("jldw"), ""));
                item.setSl(DataValueHelper.getDataValueDouble(row.get("msl"), 0.0));
                item.setDj(DataValueHelper.getDataValueDouble(row.get("dj"), 0.0));
                item.setZj(DataValueHelper.getDataValueDouble(row.get("zj"), 0.0));
                // A missing mvddirect defaults to "1", so the quantity counts as gain; for example
                // msl 5 with direction "1" gives Ysl 5 and Ksl 0, while any other direction gives
                // Ksl 5 and Ysl 0.
                if (DataValueHelper.getDataValue(row.get("mvddirect"), "1").equals("1")) {
                    item.setYsl(DataValueHelper.getDataValueDouble(row.get("msl"), 0.0));
                    item.setKsl(0.0);
                } else {
                    item.setKsl(DataValueHelper.getDataValueDouble(row.get("msl"), 0.0));
                    item.setYsl(0.0);
                }
                listItem.add(item);
            }
        }

        return listItem;
    }

    /**
     * 初始化控件
     */
    private void initControl() {
        // Labels come from dm.getDJRes(); setRes decides which of the three custom-text rows are
        // visible.
        setRes(dm.getDJRes());

        // The upload button appears only when GtDjStusta returns -1 for this document; the failure
        // branch in onPostExecute writes -1 through Update_OfflineDJtype.
        if (DataBaseMethodOffline.GtDjStusta(OfflineDJDetailsActivity.this, thisDJid) == -1) {
            btUpload.setVisibility(View.VISIBLE);
        } else {
            btUpload.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the header fields from the first DJList row, with separate branches for stocktake and
     * the other types.
     */
    private void init() {
        Map<String, Object> map = DJList.get(0);
        op_type = map.get("mType").toString();
        // In the stocktake branch ckmc, mvdt and lrsj are converted with toString without a null
        // check, so those keys must be present in the map.
        if (op_type.equals("0")) {
            //盘点时隐藏自定义文本
            layoutRes1.setVisibility(View.GONE);
            layoutRes2.setVisibility(View.GONE);
            layoutRes3.setVisibility(View.GONE);
            zsLabel.setText("盘盈数量");
            zjeLabel.setText("盘亏数量");
            typelayout.setVisibility(View.GONE);
            // dhStr is taken before the empty check, so an empty mvdh is shown as the auto-number
            // text instead of a blank.
            dhStr = map.get("mvdh").toString();

            if (map.get("mvdh") == null || map.get("mvdh").toString().equals("")) {
                dh.setText("自动编号");
            } else {
                dh.setText(dhStr);
            }
            // The literal "anyType{}" is treated as no value and shown as blank text; the same
            // check is used for the date and entry-time fields below.
            if (map.get("ckmc").toString().equals("anyType{}")) {
                ck.setText("");
            } else {
                ck.setText(map.get("ckmc").toString());
            }
            jbr.setText(DataValueHelper.getDataValue(map.get("jbr"), ""));
            if (map.get("mvdt").toString().equals("anyType{}")) {
                date.setText("");
            } else {
                // After the T is replaced with a space only the first 10 characters are kept, so
                // the value must be at least 10 characters long or subSequence throws.
                date.setText(map.get("mvdt").toString().replace("T", " ").subSequence(0, 10));
            }
            if (map.get("lrsj").toString().equals("anyType{}")) {
                lrsj.setText("");
            } else {
                // The entry time keeps its full length, with only the T replaced by a space.
                String lr = map.get("lrsj").toString().replace("T", " ");
                lrsj.setText(lr);
            }
            bz.setText(DataValueHelper.getDataValue(map.get("bz"), ""));
        } else {

            // For non-stocktake documents every field is null-checked before use.
            if (map.get("mvdt") == null || map.get("mvdt").toString().equals("anyType{}")) {
                date.setText("");
            } else {
                date.setText(map.get("mvdt").toString().replace("T", " ").subSequence(0, 10));
            }
            // The stored lyr value fills the field shown under the jhr label; on upload the same
            // column is sent as jhr.
            jhr.setText(DataValueHelper.getDataValue(map.get("lyr"), ""));
            typelayout.setVisibility(View.VISIBLE);
            zsLabel.setText("总数量");
            zjeLabel.setText("总金额");
            dhStr = map.get("mvdh").toString();
            if (map.get("mvdh") == null || map.get("mvdh").toString().equals("")) {
                dh.setText("自动编号");
            } else {
                dh.setText(dhStr);
            }
            if (map.get("ckmc") == null || map.get("ckmc").toString().equals("anyType{}")) {
                ck.setText("");
            } else {
                ck.setText(map.get("ckmc").toString());
            }
            jbr.setText(DataValueHelper.getDataValue(map.get("jbr"), ""));
            // Sets the same date value a second time as the check above.
            if (map.get("mvdt") == null || map.get("mvdt").toString().equals("anyType{}")) {
                date.setText("");
            } else {
                date.setText(map.get("mvdt").toString().replace("T", " ").subSequence(0, 10));
            }
            if (map.get("lrsj") == null || map.get("lrsj").toString().equals("anyType{}")) {
                lrsj.setText("");
            } else {
                String lr = map.get("lrsj").toString().replace("T", " ");
                lrsj.setText(lr);
            }
            // Department, action type, unit and the three custom texts are shown only for
            // non-stocktake documents; the stocktake branch hides the custom rows instead.
            dep.setText(DataValueHelper.getDataValue(map.get("depName"), ""));
            type.setText(DataValueHelper.getDataValue(map.get("actType"), ""));
            dw.setText(DataValueHelper.getDataValue(map.get("dwName"), ""));
            res1.setText(DataValueHelper.getDataValue(map.get("res1"), ""));
            res2.setText(DataValueHelper.getDataValue(map.get("res2"), ""));
            res3.setText(DataValueHelper.getDataValue(map.get("res3"), ""));

            bz.setText(DataValueHelper.getDataValue(map.get("bz"), ""));
        }


    }

    /**
     * Sets the table's look once; the data is set later through initTableData.
     */
    private void initTable() {
        //隐藏表头
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        // Keeps the row sequence column visible while the user scrolls sideways.
        table.getConfig().setFixedYSequence(true);
        //设置header
        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.grey_text)));

        //列标题字体样式为白色
        table.getConfig().setColumnTitleStyle(new FontStyle(this, 15, ContextCompat.getColor(OfflineDJDetailsActivity.this, R.color.white)));

        table.getConfig().setVerticalPadding(20);
        //设置是否可以放大和缩小，参数2为初始放大倍数，参数3为最小缩小倍数
        table.setZoom(true, 2f, 0.5f);
        //设置列表隔行换色
        table.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Alternates row colours: even row indices are grey_light and odd ones are white.
                if (cellInfo.row % 2 == 0) {
                    return ContextCompat.getColor(OfflineDJDetailsActivity.this, R.color.grey_light);
                } else {

                    return ContextCompat.getColor(OfflineDJDetailsActivity.this, R.color.white);
                }
            }
        });


        // Builds the columns with no rows, so the table is configured before the details are
        // loaded in onCreate.
        List<OfflineHistoryDJDetailsItem> item = new ArrayList<>();
        initTableData(item);
    }

    /**
     * Each call builds new columns and a new TableData, replacing whatever the table showed
     * before.
     */
    private void initTableData(List<OfflineHistoryDJDetailsItem> datas) {

        // The second Column argument names the OfflineHistoryDJDetailsItem field that SmartTable
        // reads, so renaming a field there breaks its column; the code column is fixed so it stays
        // visible during horizontal scrolling.
        Column<String> hpbmColumn = new Column<String>("货品编码", "HPBM");
        hpbmColumn.setFixed(true);
        Column<String> hpmcColumn = new Column<String>("货品名称", "HPMC");

        Column<String> ggxhColumn = new Column<String>("规格型号", "GGXH");
        Column<String> jldwColumn = new Column<String>("计量单位", "JLDW");
        // Quantity, unit price and amount each use TableHelper.getFormat with their own precision
        // setting.
        Column<Double> slColumn = new Column<Double>("数量", "sl", TableHelper.getFormat(numPoint));
        Column<Double> djColumn = new Column<Double>("单价", "dj", TableHelper.getFormat(djPoint));
        Column<Double> zjColumn = new Column<Double>("金额", "zj", TableHelper.getFormat(jePoint));
        Column<Double> yslColumn = new Column<Double>("盘盈", "Ysl", TableHelper.getFormat(numPoint));
        Column<Double> kslColumn = new Column<Double>("盘亏", "Ksl", TableHelper.getFormat(numPoint));


        List<Column> columnList = new ArrayList<>();
        columnList.add(hpbmColumn);
        columnList.add(hpmcColumn);
        columnList.add(ggxhColumn);
        columnList.add(jldwColumn);
        // A stocktake shows gain and loss quantity columns; other types show quantity, unit price
        // and amount.
        if (op_type.equals("0")) {
            //盘点
            columnList.add(yslColumn);
            columnList.add(kslColumn);
        } else {
            columnList.add(slColumn);
            columnList.add(djColumn);
            columnList.add(zjColumn);
        }


        TableData tableData = new TableData<>("明细表", datas, columnList);
        table.setTableData(tableData);
    }

    //设置自定义文本
    public void setRes(List<Map<String, Object>> listT) {
        // Only the first settings row is used; an empty list leaves the three rows as the layout
        // defines them, and a non-empty label such as "X" is shown as "X:" with its row visible.
        if (!listT.isEmpty()) {
            String res1 = (String) listT.get(0).get("文本型1");
            if (res1 == null || res1.equals("")) {
                layoutRes1.setVisibility(View.GONE);
            } else {
                layoutRes1.setVisibility(View.VISIBLE);
                res1Name.setText(res1 + ":");
            }
            String res2 = (String) listT.get(0).get("文本型2");
            if (res2 == null || res2.equals("")) {
                layoutRes2.setVisibility(View.GONE);
            } else {
                layoutRes2.setVisibility(View.VISIBLE);
                res2Name.setText(res2 + ":");
            }
            String res3 = (String) listT.get(0).get("文本型3");
            if (res3 == null || res3.equals("")) {
                layoutRes3.setVisibility(View.GONE);
            } else {
                layoutRes3.setVisibility(View.VISIBLE);
                res3Name.setText(res3 + ":");
            }
        }
    }

    @OnClick({R.id.back, R.id.bt_del, R.id.bt_upload})
    public void onViewClicked(View view) {
        // Back closes the screen, delete asks for confirmation first, and upload starts the
        // background task.
        switch (view.getId()) {
            case R.id.back:
                //返回
                finish();
                break;
            case R.id.bt_del:
                new QMUIDialog.MessageDialogBuilder(this)
                        .setMessage("确认删除货品？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确认删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // Deletes the detail rows first and then the header for this id,
                                // then closes the screen without asking for a result.
                                DataBaseMethodOffline.Del_Moved(OfflineDJDetailsActivity.this, thisDJid);

                                DataBaseMethodOffline.Del_Movem(OfflineDJDetailsActivity.this, thisDJid);
                                finish();
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();

                break;
            case R.id.bt_upload:
                //上传单据
                showLoading();
                allUpLoadAsyncTask allUpLoadAsyncTask = new allUpLoadAsyncTask();
                // The first header row is passed as the parameter, but doInBackground reads the
                // header again with the upload key names.
                allUpLoadAsyncTask.execute(DJList.get(0));
                break;
        }
    }


    /**
     * Runs the database reads, JSON building and web service call off the main thread and returns
     * the raw response string, or null.
     */
    class allUpLoadAsyncTask extends AsyncTask<Map<String, Object>, Integer, String> {
        @Override
        protected String doInBackground(Map<String, Object>... params) {
            Map<String, Object> djinfo = params[0];

            //获取单据内容
            List<Map<String, Object>> djinfoTF = DataBaseMethodOffline.Gt_Movem2(OfflineDJDetailsActivity.this, thisDJid, movemColumns, movemUploadKeys);
            // Because the header is re-read with movemUploadKeys as the second array, the JSON
            // keys follow the upload names; for example the ckmc value is sent as ckName and lyr
            // as jhr.
            String type = (String) djinfoTF.get(0).get("mType");
            JSONObject json_all = null;

            // Stocktakes send {"movem": header object, "moveds": rows of hpid/btkc/atkc/notes}.
            // Other types send {"movem": array holding the header, "moved": rows of movedUploadColumns}. The
            // key names and shapes differ per type.
            if (type.equals("0")) {
                // The stocktake header is sent as a single JSON object, not wrapped in an array.
                JSONObject json = new JSONObject(djinfoTF.get(0));

                // Stocktake details send only hpid, btkc, atkc and notes for each row.
                List<Map<String, Object>> contentmap = DataBaseMethodOffline.Gt_Moved(OfflineDJDetailsActivity.this, thisDJid, new String[]{"hpid", "btkc", "atkc", "notes"});
                JSONArray jsonArray = new JSONArray();
                if (!contentmap.isEmpty()) {
                    int count = contentmap.size();
                    for (int i = 0; i < count; i++) {
                        JSONObject movedJson = new JSONObject(contentmap.get(i));
                        jsonArray.put(movedJson);
                    }
                }
                Map<String, Object> uploadBody = new HashMap<String, Object>();

                uploadBody.put("movem", json);
                uploadBody.put("moveds", jsonArray);
                // The stocktake payload uses the plural key "moveds", and the other branch uses
                // "moved".
                json_all = new JSONObject(uploadBody);

            } else {

                // For other types the header is wrapped in a one-element array; if the header
                // query were empty the array would stay empty.
                JSONArray jsonArray = new JSONArray();
                if (!djinfoTF.isEmpty()) {
                    JSONObject movemJson = new JSONObject(djinfoTF.get(0));
                    jsonArray.put(movemJson);

                }

                // Each detail row becomes one JSON object whose keys are the movedUploadColumns
                // names.
                List<Map<String, Object>> contentmap = DataBaseMethodOffline.Gt_Moved(OfflineDJDetailsActivity.this, thisDJid, movedUploadColumns);
                JSONArray movedArray = new JSONArray();

                if (!contentmap.isEmpty()) {
                    int count = contentmap.size();
                    for (int i = 0; i < count; i++) {
                        JSONObject movedJson = new JSONObject(contentmap.get(i));
                        movedArray.put(movedJson);
                    }
                }
                // The final payload is built from a HashMap, so the JSONObject holds the header
                // array under "movem" and the detail array under "moved".
                Map<String, Object> uploadBody = new HashMap<String, Object>();
                uploadBody.put("movem", jsonArray);
                uploadBody.put("moved", movedArray);
                json_all = new JSONObject(uploadBody);
            }

            // Stays null when mType is not 0, 1 or 2, or when parsing or the web call throws, and
            // onPostExecute then reports failure.
            String op_type_str = null;
            try {
                // mType must be a numeric string; a non-numeric value throws
                // NumberFormatException, which the catch below absorbs.
                switch (Integer.parseInt(type)) {
                    case 0:
                        // Only the stocktake call also receives the application's shared
                        // preferences, and the outbound call passes false as an extra argument.
                        op_type_str = WebserviceImport.AddPandian(json_all.toString(), MyApplication.getInstance().getSharedPreferences());
                        break;
                    case 1:
                        //入库
                        op_type_str = WebserviceImport.AddRuKu_2_0(json_all.toString());
                        break;
                    case 2:
                        //出库
                        op_type_str = WebserviceImport.AddChuKu_2_0(json_all.toString(), false);
                        break;
                }
            } catch (Exception e) {
            }

            return op_type_str;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);

            hideLoading();

            // A null result means no response was obtained, so the local status is left unchanged.
            if (aVoid == null) {
                // 上传请求未返回结果
                tips("上传失败");
                return;
            }

            try {
                // The response must be JSON with an integer "Status"; a failure also reads
                // "Message".
                JSONObject json_all = new JSONObject(aVoid);
                int status = json_all.getInt("Status");
                // Status 1 or 2 counts as success: the document is marked 1 locally and the screen
                // closes.
                if (status == 1 || status == 2) {
                    // 上传成功数据库中更新上传状态
                    DataBaseMethodOffline.Update_OfflineDJtype(OfflineDJDetailsActivity.this, thisDJid, 1);
                    tips("上传成功");
                    finish();
                } else {
                    //失败
                    DataBaseMethodOffline.Update_OfflineDJtype(OfflineDJDetailsActivity.this, thisDJid, -1);
                    tips("上传失败:" + json_all.getString("Message"));
                }
            } catch (JSONException e) {
                // A response that cannot be parsed shows the failure tip but does not change the
                // local status.
                e.printStackTrace();
                // 失败
                tips("上传失败");
            }
        }
    }


}
