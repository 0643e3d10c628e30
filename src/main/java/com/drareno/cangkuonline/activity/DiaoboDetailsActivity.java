/*
 * Shows one document whose JSON arrives in the intent extra "jsonObject": its header fields fill
 * text views, and its detail lines are fetched by WebserviceImport.Gettransd_1_0 on a worker
 * thread, handed back through loadReFreshHandler and drawn in a SmartTable. The document's status
 * and the user's rights decide which of the delete, verify and revoke buttons are visible. Delete
 * and revoke post the document id to api/Transm endpoints after a confirmation dialog, while
 * verify goes through an audit dialog and check(), which may offer a resubmit with isconfirm set.
 * Each successful action posts the same three EventBus events and closes the screen.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.entity.HistoryDiaoboDetailsItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDJIsReshresh;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.TableHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiaoboDetailsActivity extends BaseActivity implements View.OnClickListener{
    private ImageButton backImgBtn;
    private SmartRefreshLayout refreshLayout;
    private TextView dhTextView;
    private TextView btRevoke;
    private TextView btDel;
    private TextView dateTextView;
    private TextView diaochuTextView;
    private TextView diaoruTextView;
    private TextView jbrTextView;
    private TextView hpnamesTextView;
    private TextView bzTextView;
    private TextView btCheck;
    private SmartTable table;
    /**
     * Document id read from the intent JSON in init(); the detail loader sends it to the server,
     * so init() must run before any load starts.
     */
    private String djid;
    /**
     * Gson copy of the same intent JSON; its status picks the visible buttons and its id is what
     * delete, revoke and verify send.
     */
    private HistoryDJItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diaobo_details);
        // Order matters: initView looks up the buttons that init() shows or hides, init() sets the
        // djid the load thread sends, and initTable installs empty columns so the table can draw
        // before data arrives.
        initView();
        init();
        initTable();
        // The blocking web call runs off the main thread; its result comes back through
        // loadReFreshHandler.
        new Thread(loadReFreshRun).start();
    }

    public void initView(){
        backImgBtn=(ImageButton)findViewById(R.id.back);
        dhTextView=(TextView)findViewById(R.id.dhTextView);
        btDel=(TextView)findViewById(R.id.bt_del);
        btRevoke=(TextView)findViewById(R.id.bt_revoke);
        dateTextView=(TextView)findViewById(R.id.dateTextView);
        diaochuTextView=(TextView)findViewById(R.id.diaochuTextView);
        diaoruTextView=(TextView)findViewById(R.id.diaoruTextView);
        jbrTextView=(TextView)findViewById(R.id.jbrTextView);
        hpnamesTextView=(TextView)findViewById(R.id.hpnamesTextView);
        bzTextView=(TextView)findViewById(R.id.bzTextView);
        refreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);

        btCheck=(TextView)findViewById(R.id.bt_check);
        table=(SmartTable)findViewById(R.id.table);

        btCheck.setOnClickListener(this);
        btDel.setOnClickListener(this);
        btRevoke.setOnClickListener(this);

        // Only pull-to-refresh is used; load-more is off, and each refresh reloads the whole
        // detail list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        backImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                new Thread(loadReFreshRun).start();
            }
        });
    }

    public void init(){
        // The extra is parsed twice: as a JSONObject for the header text fields and by Gson into
        // HistoryDJItem for status, id and remark.
        String itemJson=getIntent().getStringExtra("jsonObject");
        try {
            JSONObject object=new JSONObject(itemJson);
            Gson gson = new Gson();
            item=gson.fromJson(itemJson,new TypeToken<HistoryDJItem>() {}.getType());
            // Each case first hides all three buttons and then shows only those whose right is
            // held. Status -1 allows delete only, 0 allows delete and verify, and 1, 3 and 4 allow
            // delete and revoke. Any other status has no case, so the buttons keep the visibility
            // the layout gives them.
            switch (item.getStatus()){
                case -1:
                    btRevoke.setVisibility(View.GONE);
                    btCheck.setVisibility(View.GONE);
                    btDel.setVisibility(View.GONE);
                    if (RightsHelper.isHaveRight(RightsHelper.dj_db_del)){
                        btDel.setVisibility(View.VISIBLE);
                    }
                    break;
                case 0:
                    btRevoke.setVisibility(View.GONE);
                    btCheck.setVisibility(View.GONE);
                    btDel.setVisibility(View.GONE);
                    if (RightsHelper.isHaveRight(RightsHelper.dj_db_del)){
                        btDel.setVisibility(View.VISIBLE);
                    }
                    if (RightsHelper.isHaveRight(RightsHelper.dj_db_verify)){
                        btCheck.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                case 3:
                case 4:
                    btRevoke.setVisibility(View.GONE);
                    btCheck.setVisibility(View.GONE);
                    btDel.setVisibility(View.GONE);
                    if (RightsHelper.isHaveRight(RightsHelper.dj_db_del)){
                        btDel.setVisibility(View.VISIBLE);
                    }
                    if (RightsHelper.isHaveRight(RightsHelper.dj_db_verify)){
                        btRevoke.setVisibility(View.VISIBLE);
                    }
                    break;

            }
            // A missing key throws JSONException, which skips every remaining line; id is read
            // first, so a missing id leaves djid null for the loader.
            djid =object.getString("id");
            dhTextView.setText(object.getString("mvdh"));
            // Keeps the first ten characters of mvdt, so the value needs at least ten characters;
            // a shorter one throws StringIndexOutOfBoundsException, which the JSONException catch
            // does not handle.
            dateTextView.setText(object.getString("mvdt").substring(0,10));
            diaochuTextView.setText(object.getString("sckName"));
            diaoruTextView.setText(object.getString("dckName"));
            jbrTextView.setText(object.getString("jbr"));
            hpnamesTextView.setText(object.getString("hpnames"));
            // DataValueHelper.getDataValue supplies "无" as the fallback for the remark.
            bzTextView.setText(DataValueHelper.getDataValue(item.getBz(),"无"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void initTable(){
        table.getConfig().setShowTableTitle(false);//不显示表格名称
        table.getConfig().setShowXSequence(false);//隐藏顶部列序号
        // Keeps the row-number column in place while the table scrolls sideways.
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.grey_text)) ); //设置标题背景色
        table.getConfig().setColumnTitleStyle(new FontStyle(this, 15, ContextCompat.getColor(this,R.color.white)));//设置标题字体
        table.getConfig().setVerticalPadding(20);//设置行高
        table.setZoom(true, 2, 0.5f);//设置放大缩小倍数
        table.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Rows with an even index (0, 2, 4) get grey_light and odd rows get white, giving
                // alternating stripes.
                if (cellInfo.row%2==0) {//隔行变色
                    return ContextCompat.getColor(DiaoboDetailsActivity.this, R.color.grey_light);
                } else {
                    return ContextCompat.getColor(DiaoboDetailsActivity.this, R.color.white);
                }
            }
        });
        // An empty list builds the columns so the headers appear before the first load finishes.
        initTableData(new ArrayList<HistoryDiaoboDetailsItem>());
    }

    /**
     * Builds every column anew and replaces the table data on each call, so each load applies the
     * right check again. The second Column argument names the HistoryDiaoboDetailsItem field the
     * column shows. The three numeric columns are formatted by TableHelper.getFormat with
     * numPoint, djPoint and jePoint, precision values not declared in this class.
     */
    private void initTableData(List<HistoryDiaoboDetailsItem> items) {
        Column<String> columnbm = new Column<>("货品编码", "HPBM");
        // The code column stays pinned when the table scrolls sideways.
        columnbm.setFixed(true);
        Column<String> columnname = new Column<>("货品名称", "HPMC" );
        Column<String> columnggxh = new Column<>("规格型号", "GGXH");
        Column<String> columnjldw = new Column<>("计量单位", "JLDW");
        Column<Double> count = new Column<>("数量", "sl",TableHelper.getFormat(numPoint));
        Column<Double> price = new Column<>("单价", "dj",TableHelper.getFormat(djPoint));
        Column<Double> jine = new Column<>("金额", "zj",TableHelper.getFormat(jePoint));
        List<Column> columns=new ArrayList<>();
        columns.add(columnbm);
        columns.add(columnname);
        columns.add(columnggxh);
        columns.add(columnjldw);
        columns.add(count);
        // Unit price and amount are added only with the system_cw right; without it the table has
        // five columns.
        if (RightsHelper.isHaveRight(RightsHelper.system_cw, MyApplication.getInstance().getSharedPreferences())){
            columns.add(price);
            columns.add(jine);
        }
        TableData<HistoryDiaoboDetailsItem> tableData = new TableData<>("明细表", items, columns);
        table.setTableData(tableData);
    }


    /**
     * Runs on a worker thread: does the blocking web call for djid and sends the raw result to
     * loadReFreshHandler.
     */
    Runnable loadReFreshRun = new Runnable() {
        @Override
        public void run() {
            Message msg=new Message();
            msg.obj= WebserviceImport.Gettransd_1_0(djid);
            msg.setTarget(loadReFreshHandler);
            loadReFreshHandler.sendMessage(msg);
        }
    };
    /**
     * Created during construction on the main thread, so it is bound to the main looper and
     * handleMessage may touch views.
     */
    private Handler loadReFreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Clears the no-more-data flag before parsing; finishRefreshWithNoMoreData at the end
            // closes the refresh indicator whether parsing succeeded, reported a server error or
            // threw JSONException.
            refreshLayout.resetNoMoreData();
            try {
                JSONObject rootObject=new JSONObject(msg.obj.toString());
                String state=rootObject.getString("Status");
                // Status is compared as the string "1"; any other value shows the server's Message
                // and leaves the table as it was.
                if (!state.equals("1")){
                    tips(rootObject.getString("Message"));
                }else {
                    JSONObject dataObj=rootObject.getJSONObject("Data");
                    Gson gson = new Gson();
                    // Data.ds holds the rows as a JSON array encoded inside a string, so it is
                    // parsed a second time with Gson's JsonParser; each element becomes one
                    // HistoryDiaoboDetailsItem in server order, and an empty array gives an empty
                    // table.
                    JsonArray array = new JsonParser().parse(dataObj.getString("ds")).getAsJsonArray();
                    List<HistoryDiaoboDetailsItem> mItems=new ArrayList<>();
                    for(final JsonElement elem : array){
                        HistoryDiaoboDetailsItem bean = gson.fromJson(elem, new TypeToken<HistoryDiaoboDetailsItem>(){}.getType());
                        mItems.add(bean);
                    }
                    initTableData(mItems);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
           refreshLayout.finishRefreshWithNoMoreData();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_check:
                // Verify opens the audit dialog for this document's id.
                executeDialog(item.getId());
                break;
            case R.id.bt_del:
                // Delete asks for confirmation first; only the OK action sends the request, and
                // cancel just closes the dialog.
                final QMUIDialog.MessageDialogBuilder builder=new QMUIDialog.MessageDialogBuilder(this)
                        .setMessage(getResources().getString(R.string.tip_is_del_dj));
                builder.addAction(getResources().getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                builder.addAction(0, getResources().getString(R.string.ok), QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // The endpoint takes a mids array; here it holds only this
                                // document's id.
                                JSONArray array=new JSONArray();
                                array.put(item.getId());
                                OkhttpManager.postAsynTypeJson(DiaoboDetailsActivity.this, UrlHelper.getWebUrl() + "api/Transm/appdel", new OkhttpManager.StringCallback() {
                                    @Override
                                    public void onFailure(Response response, int errorCode) {
                                        tips("服务器异常:"+errorCode);
                                    }

                                    @Override
                                    public void onFailure(Request request, IOException e) {
                                        Log.v("rusult_Failure-------:", request.toString());
                                        tips("访问异常:"+e.getMessage());
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        Log.v("rusult_Success-------:", response);
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            // Success is read from a boolean status field, unlike
                                            // the loader's string Status. On success the three
                                            // EventBus events ask other screens to reload and this
                                            // screen closes; otherwise the server's errorMsg is
                                            // shown.
                                            if (jsonObject.getBoolean("status")){
                                                tips(jsonObject.getString("msg"));
                                                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                                EventBus.getDefault().post(new ObjectHpIsChange(true));
                                                EventBus.getDefault().post(new ObjectDJIsReshresh(4));
                                                finish();
                                            }else {
                                                tips(jsonObject.getString("errorMsg"));
                                            }
                                        } catch (JSONException e) {
                                            // A reply that is not JSON or lacks a key ends here
                                            // with a generic parse-error tip.
                                            e.printStackTrace();
                                            tips("解析异常");
                                        }

                                    }
                                },  new OkhttpManager.Param("mids", array));
                            }
                        });
                builder.create(R.style.QMUI_Dialog).show();
                break;
            case R.id.bt_revoke:
                // Revoke follows the same confirm-then-post flow as delete, against
                // api/Transm/apprevoke, with the same success and error handling.
                final QMUIDialog.MessageDialogBuilder builderrevoke=new QMUIDialog.MessageDialogBuilder(this)
                        .setMessage(getResources().getString(R.string.tip_is_revoke));
                builderrevoke.addAction(getResources().getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                builderrevoke.addAction(0, getResources().getString(R.string.ok), QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                JSONArray array=new JSONArray();
                                array.put(item.getId());
                                OkhttpManager.postAsynTypeJson(DiaoboDetailsActivity.this, UrlHelper.getWebUrl() + "api/Transm/apprevoke", new OkhttpManager.StringCallback() {
                                    @Override
                                    public void onFailure(Response response, int errorCode) {
                                        tips("服务器异常:"+errorCode);
                                    }

                                    @Override
                                    public void onFailure(Request request, IOException e) {
                                        Log.v("rusult_Failure-------:", request.toString());
                                        tips("访问异常:"+e.getMessage());
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        Log.v("rusult_Success-------:", response);
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            if (jsonObject.getBoolean("status")){
                                                tips(jsonObject.getString("msg"));
                                                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                                EventBus.getDefault().post(new ObjectHpIsChange(true));
                                                EventBus.getDefault().post(new ObjectDJIsReshresh(4));
                                                finish();
                                            }else {
                                                tips(jsonObject.getString("errorMsg"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            tips("解析异常");
                                        }

                                    }
                                },  new OkhttpManager.Param("mids", array));
                            }
                        });
                builderrevoke.create(R.style.QMUI_Dialog).show();
                break;
        }
    }

    //管理单据
    public void executeDialog(final int DDid) {
        // CommonDialog inflates the audit layout and calls contentExecute with the inflated view,
        // so the cancel and confirm listeners are wired there; DDid is captured for the confirm
        // handler.
        CommonDialog dialog = new CommonDialog(this,
                R.layout.auditing_dialog_layout,
                R.style.yuanjiao_activity);

        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View convertView, final Dialog dialog, final Object[] obj) {
                final RadioGroup group = (RadioGroup) convertView.findViewById(R.id.myRadioGroup);
                final RadioButton RadioBtn1 = (RadioButton) convertView.findViewById(R.id.passRadioBtn);
                final RadioButton RadioBtn2 = (RadioButton) convertView.findViewById(R.id.unpassRadioBtn);
                final EditText desEdit = (EditText) convertView.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = (TextView) convertView.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = (TextView) convertView.findViewById(R.id.confirmTxtView);

                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                confirmTxtView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Pass unless only the reject button is chosen: pass checked gives true,
                        // neither checked gives true, reject checked alone gives false.
                        boolean isCheck = RadioBtn1.isChecked() || !RadioBtn2.isChecked();


                        // Loading is shown before the asynchronous request and hidden in check()'s
                        // callbacks; the audit dialog closes at once without waiting for the
                        // reply.
                        showLoading();
                        check(false,DDid,isCheck,desEdit.getText().toString());

                        dialog.dismiss();
                    }
                });

            }
        });
        dialog.show();
    }

    /**
     * Posts the verify request with mid, ischeck, checkmsg and isconfirm. The first call sends
     * isComfire false; if the server answers with errorCode 0 the user can continue, which calls
     * check again with true and the same mid, isCheck and checkMsg.
     */
    private void check(boolean isComfire,int mid, boolean isCheck,String checkMsg){
        OkhttpManager.postAsynTypeJson(mContext, UrlHelper.getWebUrl() + "api/Transm/verify", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                tips("访问错误" + errorCode +"//"+ response.toString());
            }
            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("访问错误" + request.toString());
            }
            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    JSONObject jsonObj=new JSONObject(response);
                    // Success posts the same three refresh events as delete and revoke and closes
                    // the screen.
                    if (jsonObj.getBoolean("status")){
                        mProgressDialog.dismiss();
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        EventBus.getDefault().post(new ObjectHpIsChange(true));
                        EventBus.getDefault().post(new ObjectDJIsReshresh(4));
                        finish();
                    }else{
                        // errorCode arrives as a string; DataValueHelper turns it into an int with
                        // -1 as the fallback, and -1 falls to the default branch.
                        int state= DataValueHelper.getDataValueInt(jsonObj.getString("errorCode"),-1);
                        switch (state){
                            // errorCode 1 only informs: the tips dialog offers just a close
                            // button.
                            case 1:
                                mProgressDialog.dismiss();
                                final TipsDialog mTipsDialog2 = new TipsDialog(mContext,R.style.yuanjiao_activity);
                                mTipsDialog2.show();
                                mTipsDialog2.setTitle("提示");
                                mTipsDialog2.setMessage(jsonObj.getString("errorMsg"));
                                mTipsDialog2.setBtnGrey(getResources().getString(R.string.close), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog2.dismiss();
                                    }
                                });
                                break;
                            // errorCode 0 shows the message with both close and continue, and
                            // continue is the only path that sends isconfirm true. A resubmit that
                            // again returns 0 prompts again.
                            case 0:
                                mProgressDialog.dismiss();
                                final TipsDialog mTipsDialog = new TipsDialog(mContext,R.style.yuanjiao_activity);
                                mTipsDialog.show();
                                mTipsDialog.setTitle("提示");
                                mTipsDialog.setMessage(jsonObj.getString("errorMsg"));
                                mTipsDialog.setBtnGrey(getResources().getString(R.string.close), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
                                    }
                                });
                                // 确认后以 isconfirm=true 重新提交
                                mTipsDialog.setBtnOrange(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
                                        showLoading();
                                        check(true,mid,isCheck,checkMsg);
                                    }
                                });
                                break;
                            // Any other code, including the -1 fallback, shows errorMsg in a plain
                            // alert.
                            default://其他
                                showAlertDialog(mContext,"提示",DataValueHelper.getDataValueByJsonObject(jsonObj,"errorMsg"));
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed is shown in full after the parse-error title.
                    showAlertDialog(mContext,"解析错误"+response);
                }

            }
        },  new OkhttpManager.Param("mid", mid),
                new OkhttpManager.Param("ischeck",isCheck),
                new OkhttpManager.Param("checkmsg", checkMsg),
                new OkhttpManager.Param("isconfirm", isComfire)
        );
    }

    /**
     * Sends three strings to WebserviceImport.DiaoboAudit on a background thread and handles the
     * reply on the main thread; execute needs at least three arguments or strings[2] throws.
     */
    class uplaodDataAsynctask extends AsyncTask<String,Void,String>{
        @Override
        protected String doInBackground(String... strings) {
            return WebserviceImport.DiaoboAudit(strings[0],strings[1],strings[2]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mProgressDialog.dismiss();
            // A null or empty result only dismisses the progress dialog. Status is read here as an
            // int, and the server's Message is shown whether or not it is 1, while the events and
            // finish happen only for 1.
            if (result!=null&&!result.equals("")){
                try {
                    JSONObject object=new JSONObject(result);
                    if (object.getInt("Status")==1){
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        EventBus.getDefault().post(new ObjectHpIsChange(true));
                        EventBus.getDefault().post(new ObjectDJIsReshresh(4));
                        finish();
                    }
                    tips(object.getString("Message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
