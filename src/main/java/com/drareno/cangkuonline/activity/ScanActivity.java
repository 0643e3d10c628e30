/*
 * A barcode-scanning screen that, depending on its launch extras, returns the scanned text to the
 * caller, opens a scanned URL in a web view, checks a scanned storage location with the server and
 * publishes the answer over EventBus, or, in continuous mode, looks up the scanned item and adds a
 * quantity to the current document. onCreate copies the extras into fields that every later
 * callback reads. onSuccess is where each scan result arrives and is routed by the continuous-scan
 * radio button and by from. Item lookups go to the server or to the local document-detail cache.
 * Scanning is paused while a result dialog is open and restarted when that dialog is confirmed or
 * dismissed. scanString holds the latest scan and is read again inside the asynchronous callbacks.
 */
package com.drareno.cangkuonline.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.callback.MyXXPermissionInterceptor;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.DialogCustomLoading;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.HpZxOrderListItem;
import com.drareno.cangkuonline.entity.WebResultBean;
import com.drareno.cangkuonline.eventbusBean.ObjectKw;
import com.drareno.cangkuonline.helper.CodeHelper;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.ToastHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.drareno.custom.CustomScanActivity;
import com.drareno.custom.widget.FinderView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class uses the inherited startScan, stopScan, onPermissionGranted and light members from
 * CustomScanActivity. Its own click handler serves the back button and the rescan button.
 */
public class ScanActivity extends CustomScanActivity implements View.OnClickListener {

    /**
     * Launch mode read from the "from" extra. It is -1 when the extra is absent, which falls into
     * the default branch of the onCreate switch, the same branch taken by ONLY_CODE, SCAN_KW and
     * SCAN_BATCH.
     */
    private int from = 0;
    public static final int ADD_CHOSE = 1;
    public static final int ONLY_CODE = 2;
    public static final int SCAN_KW = 3;
    public static final int SCAN_BATCH = 4;
    /**
     * Warehouse id, or -1 when none was passed. loadData only sends it when it is above -1, while
     * checkKwData always sends it, including -1.
     */
    private int ckid = -1;

    /**
     * Chooses the lookup path in onSuccess, where types 8 to 11 use the local cache. It also
     * chooses which DocumentHelper save method showMultDialog calls.
     */
    private int documentType = -1;//单据类型：3盘点单，4调拨单
    /**
     * Id of the document being edited. It becomes the mid filter of the cache query and is passed
     * to the save helpers. getStringExtra leaves it null if the caller did not supply it.
     */
    private String djid = "";
    private String ckName = "";
    private int op_type = 1;
    /**
     * Item id sent with the location check. It is -1 when the extra is missing.
     */
    private int hpid;//货品id

    /**
     * Built with the activity as context when the instance is constructed. Here it is used only
     * for the synchronous cache query in zxSearchData.
     */
    private DataBaseMethod dataBaseMethod = new DataBaseMethod(this);
    private SharedPreferences mSharedPreferences;
    private RadioGroup bottomRadioGroup;
    private RadioButton rbSingle, rbMult;
    private ImageButton back;

    private FinderView mFinderView;
    private DialogCustomLoading mProgressDialog;

    private View singleScanLine, multScanLine;//用来切换"单扫"，"连扫"选项卡的横线标志

    @Override
    protected void onCreate(Bundle savedInstanceState) {//定义onCreate方法，savedInstanceState是一个Bundle对象，用来保存Activity的状态
        super.onCreate(savedInstanceState);//调用父类的onCreate方法
        mProgressDialog = new DialogCustomLoading(this);//实例化一个DialogCustomLoading对象
        Intent intent = getIntent();//获取启动该Activity的Intent对象
        from = intent.getIntExtra("from", -1);//获取Intent对象中的一个名为"from"的整型数据，默认值为-1
        ckid = intent.getIntExtra("ckid", -1);//获取Intent对象中的一个名为"ckid"的整型数据，默认值为-1
        djid = intent.getStringExtra("djid");//获取Intent对象中的一个名为"djid"的字符串数据
        documentType = intent.getIntExtra("documentType", -1);//获取Intent对象中的一个名为"documentType"的整型数据，默认值为-1
        ckName = intent.getStringExtra("ckName");//获取Intent对象中的一个名为"ckName"的字符串数据
        op_type = intent.getIntExtra("op_type", 1);
        hpid = intent.getIntExtra("hpid", -1);

        mSharedPreferences = getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_NAME, MODE_PRIVATE);//获取SharedPreferences对象
        bottomRadioGroup = findViewById(R.id.bottomRadioGroup);
        rbSingle = findViewById(R.id.singleRadioButton);
        rbMult = findViewById(R.id.multRadioButton);
        back = findViewById(R.id.back);
        mFinderView = (FinderView) findViewById(R.id.finder_view);
        singleScanLine = findViewById(R.id.view1);
        multScanLine = findViewById(R.id.view2);

        // This listener only moves the red underline between the two tabs. The actual mode is read
        // later through rbMult.isChecked() when a scan arrives.
        bottomRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.singleRadioButton://单扫
                        singleScanLine.setBackgroundResource(R.color.themeRed);
                        multScanLine.setBackgroundResource(R.color.transparent);
                        break;
                    case R.id.multRadioButton://连扫
                        singleScanLine.setBackgroundResource(R.color.transparent);
                        multScanLine.setBackgroundResource(R.color.themeRed);
                        break;
                }
            }
        });

        back.setOnClickListener(this);

        // showLayout(0) runs first and makes the mode controls visible, then each branch hides or
        // keeps them. Swapping that order would leave the controls visible in the single-scan-only
        // modes.
        switch (from) {
            default:
                showLayout(0);
                bottomRadioGroup.setVisibility(View.INVISIBLE);
                singleScanLine.setVisibility(View.GONE);
                multScanLine.setVisibility(View.GONE);
                break;
            case ADD_CHOSE:
                showLayout(0);
                // With repeat addition restricted, or for an inventory-count document (type 3),
                // the single/continuous picker is hidden and stays in whichever state the layout
                // gives it.
                if (RightsHelper.isRepeatAddition() || documentType == 3) {//无法重复扫描
                    bottomRadioGroup.setVisibility(View.INVISIBLE);
                    singleScanLine.setVisibility(View.GONE);
                    multScanLine.setVisibility(View.GONE);
                } else {
                    bottomRadioGroup.setVisibility(View.VISIBLE);
                    singleScanLine.setVisibility(View.VISIBLE);
                    multScanLine.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * Requests the camera permission through XXPermissions, with an interceptor that shows the
     * scan-permission rationale strings. Only a full grant reaches onPermissionGranted. A partial
     * grant or a permanent denial opens the system settings, and an ordinary denial shows
     * tipsPermissionDialog.
     */
    private void doOpenCamera() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .interceptor(new MyXXPermissionInterceptor(getResources().getString(R.string.permisson_scan), getResources().getString(R.string.tip_permisson_scan)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only some of the requested permissions were granted,
                        // and that case is handled like a refusal.
                        if (all) {
                            onPermissionGranted();
                        } else {
                            gotoPermissionSetting(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            gotoPermissionSetting(permissions);
                        } else {
                            tipsPermissionDialog();
                        }
                    }
                });

    }

    /**
     * Blocking prompt shown after a non-permanent denial. It cannot be cancelled by tapping
     * outside. Cancel closes the scanner, and the positive button calls doOpenCamera again, so the
     * user can loop until the permission is granted or they give up.
     */
    protected void tipsPermissionDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.warmTips))
                .setMessage(getString(R.string.tips_permissions_1))
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton(getString(R.string.checkPermisson), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doOpenCamera();
                    }
                }).show();
    }

    @Override
    public void onClick(View v) {//定义onClick方法，v是View对象
        // bt_again resumes scanning through showLayout(0), which also shows the controls again.
        // back closes the screen without setting a result.
        switch (v.getId()) {//使用switch语句来根据View对象的ID来执行不同的代码块
            case R.id.bt_again://再扫
                showLayout(0);
                break;
            case R.id.back://返回
                finish();
                break;
        }
    }


    /**
     * Latest scanned text after the leading-character cleanup. Every request and EventBus post
     * reads it again at callback time.
     */
    private String scanString = "";

    @Override
    public void onSuccess(MPScanResult result) {

        // A null result is ignored, so the scanner stays in whatever state it was in.
        if (result == null) {
            return;
        }
        scanString = result.getText();
        // getBytes re-encodes the text with the platform default charset, so this inspects the
        // encoded form of the decoded text, not the raw barcode bytes.
        ByteArrayInputStream is = new ByteArrayInputStream(scanString.getBytes());
        try {
            // When the first three encoded bytes match the pattern getTxtEncode labels UTF-8, one
            // leading character is dropped from scanString. Text shorter than three bytes never
            // matches and is kept whole.
            String code = this.getTxtEncode(is);
            if (code.equals("UTF-8")) {//乱码在这里
                scanString = scanString.substring(1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // In continuous mode the quantity parsed from the code is kept in numString so the add
        // dialog can prefill it. getMatchTM supplies the code used for the item lookup.
        if (rbMult.isChecked()) {//连扫模式
            String tm = CodeHelper.getMatchTM(this, scanString);
            numString = CodeHelper.getMatchNum(this, scanString);
            int isLogin = mSharedPreferences.getInt(ShareprefenceBean.IS_LOGIN, -1);
            // The lookup is attempted only when the stored login flag is 1 and a network is
            // available. Without a network only a toast appears and scanning keeps running.
            if (isLogin == 1) {
                if (WebserviceImport.isOpenNetwork(this)) {

                    // Types 8 to 11 search the local cache synchronously, so no loading dialog is
                    // shown. Every other type shows one before the asynchronous server query, and
                    // its callbacks hide it again.
                    if (documentType == 9 || documentType == 8 ||
                            documentType == 10 || documentType == 11) {
                        zxSearchData(tm);
                    } else {
                        showLoading();
                        loadData(CodeHelper.getMatchTM(this, scanString));
                    }
                } else {
                    Toast.makeText(this, R.string.unconnectedWeb, Toast.LENGTH_SHORT).show();
                }
            } else {
                mSharedPreferences.getInt(ShareprefenceBean.IS_LOGIN, -1);
            }
        } else {
            // Single-scan mode. A location scan is checked with the server, and the screen closes
            // in checkKwData's callback, not here.
            if (from == SCAN_KW) {//通过PDA检查扫描的库位
                showLoading();
                checkKwData();//通过PDA检查库位
            } else if (from != SCAN_BATCH) {
                Intent intent = new Intent();
                // The URL test uses the raw result text, but the cleaned scanString is what gets
                // passed on. The pattern accepts only http, https or ftp followed by "://".
                if (result.getText().matches("^(http|https|ftp)\\:\\/\\/(.)*$")) {
                    intent.setClass(this, WebHelperActivity.class);
                    intent.putExtra("url", scanString);
                    intent.putExtra("title", getString(R.string.webView));
                    startActivity(intent);
                    finish();
                } else {
                    // Any other code is returned to the caller under "tm" with result code 1.
                    intent.putExtra("tm", scanString);
                    setResult(1, intent);
                    finish();
                }
            }
        }
    }

    //  检查库位
    private void checkKwData() {
        // Posts the warehouse id, the scanned location name, the in/out direction derived from
        // documentType and the item id. Both failure callbacks hide the loading dialog and show a
        // message dialog, which pauses scanning until it is confirmed.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Kw/checkkws",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int tag) {
                        hideLoading();
                        showMessage("服务器异常-" + tag + ":" + response.toString());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        hideLoading();
                        showMessage("服务器异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String json) {
                        hideLoading();
                        Log.v("rusult_Success-------:", json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // A missing "status" key throws a JSONException, which ends in the
                            // parsing-error message rather than a crash.
                            boolean flag = jsonObject.getBoolean("status"); //true表示成功的
                            if (flag) {
                                String resData = jsonObject.getString("resData");
                                // An empty resData, or one without "kwmsl", still counts as a
                                // valid location: the quantity "0" is posted instead.
                                if (!resData.equals("")) {
                                    try {
                                        JSONObject kwJson = new JSONObject(resData);
                                        Intent intent = new Intent();
                                        // The caller receives the location and its quantity
                                        // through EventBus. The result Intent carries no extras,
                                        // only result code 1.
                                        EventBus.getDefault().post(new ObjectKw(scanString, kwJson.getString("kwmsl")));
                                        setResult(1, intent);
                                        finish();
                                        return;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Reached when resData is empty or its JSON could not be read. The
                                // early return above keeps the successful path from posting a
                                // second event.
                                Intent intent = new Intent();
                                EventBus.getDefault().post(new ObjectKw(scanString, "0"));
                                setResult(1, intent);
                                finish();
                            } else {
                                // When status is false, the server's errorMsg is shown and
                                // scanning resumes after confirmation.
                                showMessage(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showMessage(getString(R.string.tip_parsing_abnormality));
                        }
                    }
                },
                new OkhttpManager.Param("ckid", ckid),
                new OkhttpManager.Param("kwname", scanString),
                new OkhttpManager.Param("direct", DocumentUtils.getDircByChuRu(documentType)),
                new OkhttpManager.Param("hpid", hpid)
        );
    }

    /**
     * Same outcome as the success path of checkKwData, but driven by a raw JSON string. For
     * example, {"kwmsl":"12"} posts (scanString, "12"), while "" or text that cannot be parsed
     * posts (scanString, "0"). In every case the result is set and the screen finishes.
     */
    private void parseJSON(String json) {//解析库位JSON，发送库位数量后返回
        if (!json.equals("")) {
            try {
                JSONObject kwJson = new JSONObject(json);
                Intent intent = new Intent();
                EventBus.getDefault().post(new ObjectKw(scanString, kwJson.getString("kwmsl")));
                setResult(1, intent);
                finish();
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent();
        EventBus.getDefault().post(new ObjectKw(scanString, "0"));
        setResult(1, intent);
        finish();
    }

    //从hpquery接口获取实时从网络请求回来的数据
    private void loadData(String tm) {

        // Session id and login flag are read from the application-wide preferences and sent with
        // every item query.
        List<OkhttpManager.Param> paramList = new ArrayList<>();
        paramList.add(new OkhttpManager.Param("SerId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, "")));
        paramList.add(new OkhttpManager.Param("LoginFlag", MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.LOGIN_FLAG, 1)));

        // The query asks for the first page of at most 10 rows, searching by barcode (querytype 3)
        // in the direction that matches documentType.
        paramList.add(new OkhttpManager.Param("pagesize", 10));
        paramList.add(new OkhttpManager.Param("page", 1));
        paramList.add(new OkhttpManager.Param("direc", DocumentUtils.getDirc(documentType)));
        paramList.add(new OkhttpManager.Param("querytype", 3));
        paramList.add(new OkhttpManager.Param("HPTM", tm));
        // A ckid of -1 means no warehouse, so the parameter is left out and the query is not
        // limited by warehouse.
        if (ckid > -1) {
            paramList.add(new OkhttpManager.Param("ckid", ckid));
        }
        OkhttpManager.Param[] params = CommonUtils.toParamArrary(paramList);

        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Item/apphpquery",
                new OkhttpManager.StringCallback() {

                    @Override
                    public void onFailure(Response response, int tag) {
                        hideLoading();
                        showMessage("服务器异常-" + tag + ":" + response.toString());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        hideLoading();
                        showMessage("服务器异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String json) {
                        Log.v("rusult_Success-------:", json);
                        hideLoading();
                        String errorMsg = "";
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            boolean flag = jsonObject.getBoolean("status"); //true表示成功的
                            if (flag) {
                                JSONObject resDatJsonObject = jsonObject.getJSONObject("resData");
                                int count = resDatJsonObject.getInt("total");
                                // Only a positive "total" is treated as a hit. A zero total shows
                                // the not-found tip from tips_38, and a false status shows the
                                // server's errorMsg.
                                if (count > 0) {

                                    Gson gson = new Gson();
                                    String rows = resDatJsonObject.getString("rows");
                                    JsonParser jsonParser = new JsonParser();//创建JsonParser对象
                                    JsonArray asJsonArray = jsonParser.parse(rows).getAsJsonArray();//使用jsonParser对象将rows string字符串解析JsonArray对象
                                    List<HpListItem> data = new ArrayList<>();
                                    for (JsonElement object : asJsonArray) {
                                        HpListItem item = gson.fromJson(object, new TypeToken<HpListItem>() {//将JsonElement对象转换为HpListItem对象
                                        }.getType());
                                        data.add(item);//将每个HpListItem对象添加到data集合中
                                    }
                                    // All rows are parsed, but only the first one is offered in
                                    // the add dialog. showLayout(1) then stops scanning until that
                                    // dialog is dismissed.
                                    showMultDialog(scanString, data.get(0));
                                    showLayout(1);
                                    return;
                                } else {
                                    errorMsg = getString(R.string.tips_38);
                                }

                            } else {
                                errorMsg = jsonObject.getString("errorMsg");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            errorMsg = getString(R.string.tip_parsing_abnormality) + e.getMessage();
                        }

                        // Every non-success outcome ends here with one message dialog, which
                        // pauses scanning until it is confirmed.
                        showMessage(errorMsg);

                    }
                },
                params
        );
    }

    /**
     * 从本地单据明细缓存中按货品编码或条码查询
     */
    private void zxSearchData(String tm) {
        // Both djid and the code are quote-escaped before being placed into the SQL string. The
        // code may match either the item number column or the barcode column, and rows are ordered
        // by reviseTime, newest first.
        List<Map<String, Object>> result = dataBaseMethod.select_tb(new String[]{"hpd_id", "dataJson"},
                " where mid='" + escapeSql(djid) + "' and ( hpbm = '" + escapeSql(tm) + "' or hptm = '" + escapeSql(tm) + "') order by reviseTime desc ",
                "tb_documents_details_cache");

        List<HpZxOrderListItem> newDataList = new ArrayList<>();
        if (result != null && result.size() > 0) {

            Gson gson = new Gson();
            for (int k = 0; k < result.size(); k++) {
                HpZxOrderListItem tempData = gson.fromJson(result.get(k).get("dataJson").toString(),
                        new TypeToken<HpZxOrderListItem>() {//将JSON字符串转换为HpZxOrderListItem对象
                        }.getType());
                // The row id is taken from the table column rather than from the stored JSON. The
                // second argument, -1, is the fallback passed to getDataValueInt, and the save
                // helpers later use this id to find the existing quantity.
                tempData.setHpd_id(DataValueHelper.getDataValueInt(result.get(k).get("hpd_id"), -1));
                newDataList.add(tempData);
            }
            // When several cached rows match, only the most recently revised one is offered.
            showMultDialogZX(scanString, newDataList.get(0));
            showLayout(1);
        } else {
            showMessage(getString(R.string.tips_38));
        }

    }

    //转义SQL字符串中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside its SQL string literal; for example
        // O'Neil becomes O''Neil. A null input returns null, which string concatenation turns into
        // the text "null".
        return value == null ? null : value.replace("'", "''");
    }


    /**
     * Quantity parsed from the last continuous-mode scan. When it is empty, the add dialogs show
     * 1.
     */
    private String numString = "";
    /**
     * Runs WebserviceImport.checkKw with the current scan, item, warehouse and direction, then
     * sends the result as a Message to loadKwHandler. The handler, created on the activity's
     * thread, does the UI work.
     */
    Runnable loadKwRun = new Runnable() {

        @Override
        public void run() {
            Message msg = new Message();
            WebResultBean webResultBean = WebserviceImport.checkKw(scanString, hpid, ckid, DocumentUtils.getDircByChuRu(documentType));
            msg.obj = webResultBean;
            msg.setTarget(loadKwHandler);
            loadKwHandler.sendMessage(msg);
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that creates it, which here is the
     * thread constructing the activity.
     */
    private Handler loadKwHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            WebResultBean webResultBean = (WebResultBean) msg.obj;
            // The status must be a number greater than 0 for the data to be parsed. For example,
            // "3" continues to parseJSON, while "0", "-1" or non-numeric text shows the server
            // message and resumes scanning on OK.
            if (!DecimalsHelper.stringIsNumBer(webResultBean.getStatus()) || Integer.parseInt(webResultBean.getStatus()) <= 0) {//返回值大于0即添加数据
                stopScan();
                TipsBoldDialog.Builder(ScanActivity.this)
                        .setMessage(webResultBean.getMsg())
                        .setTitle(getString(R.string.tip))
                        .setOnConfirmClickListener(R.string.ok, (dialog, which) -> {
                            startScan();
                            dialog.dismiss();
                        }).build().showDialog();
                return;
            }
            String jsonString = webResultBean.getData();

            parseJSON(jsonString);
        }
    };


    /**
     * Both loading methods do nothing once the activity is finishing, and they check isShowing, so
     * repeated calls are harmless.
     */
    public void showLoading() {
        if (!isFinishing()) {
            if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    public void hideLoading() {
        if (!isFinishing()) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * Shows a toast, except for the specific header-validation and wrong-credential messages.
     * Those open LoginActivity with isOnly set to true and show no toast. An empty or null message
     * shows the tip_is_null text instead.
     */
    public void tips(String tips) {//Toast提示，账号校验失败时跳转登录
        if (!TextUtils.isEmpty(tips)) {
            if (tips.equals("头文件验证失败") || tips.trim().equals("用户名或密码错误") || tips.trim().equals("密码或用户名错误")) {
                if (!this.getLocalClassName().equals("LoginActivity")) {  // 检查当前活动类的名称，如果不是LoginActivity，则跳转到LoginActivity活动。
                    Intent intent = new Intent();
                    intent.putExtra("isOnly", true);
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
            }
            ToastHelper.showToast(this, tips);
        } else {
            ToastHelper.showToast(this, getString(R.string.tip_is_null));
        }
    }


    /**
     * Type 0 restarts the camera scan and shows the mode controls and the light button. Any other
     * value stops scanning and hides them while a dialog covers the screen.
     */
    private void showLayout(int type) {
        if (type == 0) {
            startScan();
            bottomRadioGroup.setVisibility(View.VISIBLE);
            light.setVisibility(View.VISIBLE);
            singleScanLine.setVisibility(View.VISIBLE);
            multScanLine.setVisibility(View.VISIBLE);
        } else {
            stopScan();
            bottomRadioGroup.setVisibility(View.GONE);
            light.setVisibility(View.GONE);
            singleScanLine.setVisibility(View.GONE);
            multScanLine.setVisibility(View.GONE);
        }
    }


    /**
     * 本地缓存单据明细连扫弹框
     */
    private void showMultDialogZX(final String tmStr, final HpZxOrderListItem item) {
        // Continuous-scan add dialog for cached document lines. Its dismiss listener calls
        // showLayout(0), so every way of closing it resumes scanning.
        final CommonDialog dialog = new CommonDialog(this, R.layout.dialog_continuous_scan, R.style.yuanjiao_activity);
        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, final Dialog dialog, Object[] objects) {
                TextView okBt = view.findViewById(R.id.bt_ok);
                TextView tmTv = view.findViewById(R.id.tv_tm);
                TextView nameTv = view.findViewById(R.id.tv_name);
                final EditText numEd = view.findViewById(R.id.ed_num);
                LinearLayout cancelBt = view.findViewById(R.id.bt_again);

                nameTv.setText(item.getHpmc());
                tmTv.setText(tmStr);
                // The quantity field is prefilled from the code's parsed quantity, or 1 when none
                // was found.
                numEd.setText(TextUtils.isEmpty(numString) ? "1" : numString);
                okBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty quantity only shows a toast, and the dialog is still dismissed
                        // below, so the user must scan again.
                        if (numEd.getText().toString().equals("")) {
                            tips(getString(R.string.required_sl));
                        } else {
                            // The typed amount, or "0" as the fallback passed to getDataValue, is
                            // combined by DecimalsHelper.plus with the amount already recorded for
                            // this line. The combined value is what gets saved, so repeated scans
                            // accumulate on the same line instead of overwriting it.
                            String num = DecimalsHelper.plus(DataValueHelper.getDataValue(numEd.getText().toString().trim(), "0"),
                                    DocumentHelper.getNumFromDucomentDetails(ScanActivity.this, item.getHpd_id()));
                            DocumentHelper.saveDataMovedZXItem(ScanActivity.this, num, "", "", "", "", item);

                            tips(getString(R.string.addSuccess));
                        }
                        // Dismissing here, on both branches, triggers the dismiss listener, which
                        // restarts scanning.
                        dialog.dismiss();
                    }
                });
                cancelBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // This listener is the single place where scanning resumes after the dialog, whether
        // closed by OK, by the rescan button or by any other way of dismissing it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showLayout(0);
            }
        });
        dialog.show();
    }

    /**
     * Stops scanning while the message is visible and restarts it only when OK is pressed. This
     * keeps new scans from stacking dialogs.
     */
    private void showMessage(String msg) {
        stopScan();
        TipsBoldDialog.Builder(this)
                .setMessage(msg)
                .setOnConfirmClickListener(R.string.ok, (dialog, which) -> {
                    startScan();
                    dialog.dismiss();
                }).build().showDialog();

    }

    /**
     * 添加单据连扫弹框
     */
    private void showMultDialog(final String tmStr, final HpListItem item) {
        // Same flow as showMultDialogZX, but for items returned by the server. The existing
        // quantity is looked up by document id and item id.
        final CommonDialog dialog = new CommonDialog(this, R.layout.dialog_continuous_scan, R.style.yuanjiao_activity);
        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, final Dialog dialog, Object[] objects) {
                TextView okBt = view.findViewById(R.id.bt_ok);
                TextView tmTv = view.findViewById(R.id.tv_tm);
                TextView nameTv = view.findViewById(R.id.tv_name);
                final EditText numEd = view.findViewById(R.id.ed_num);
                LinearLayout cancelBt = view.findViewById(R.id.bt_again);

                nameTv.setText(item.getHPMC());
                tmTv.setText(tmStr);
                numEd.setText(TextUtils.isEmpty(numString) ? "1" : numString);
                okBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (numEd.getText().toString().equals("")) {
                            tips(getString(R.string.required_sl));
                        } else {
                            String num = DecimalsHelper.plus(DataValueHelper.getDataValue(numEd.getText().toString().trim(), "0"),
                                    DocumentHelper.getNumFromDucomentDetails(ScanActivity.this, djid, item.getId()));
                            // Each group of document types has its own save helper. Types 1, 2, 5
                            // and 6 share saveDataMoved, with the amount trimmed for 5 and 6. Type
                            // 3 uses the inventory-count helper and types 4 and 7 the transfer
                            // helper.
                            if (documentType == 1 || documentType == 2) {
                                DocumentHelper.saveDataMoved(ScanActivity.this, djid, String.valueOf(item.getId()), num, "", "", item);
                            } else if (documentType == 3) {
                                // The inventory-count save also receives the item's stock quantity
                                // as text, with 0 used when getKcsl returns null.
                                DocumentHelper.saveDataPandianMoved(ScanActivity.this, djid, String.valueOf(item.getId()), String.valueOf(item.getKcsl() == null ? (Object) 0 : (Object) item.getKcsl()), num, item);
                            } else if (documentType == 5 || documentType == 6) {
                                DocumentHelper.saveDataMoved(ScanActivity.this, djid, String.valueOf(item.getId()), num.trim(), "", "", item);
                            } else if (documentType == 4 || documentType == 7) {
                                DocumentHelper.saveDataDiaoboMoved(ScanActivity.this, djid, String.valueOf(item.getId()), num, item);
                            }

                            tips(getString(R.string.addSuccess));
                        }
                        dialog.dismiss();
                    }
                });
                cancelBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showLayout(0);
            }
        });
        dialog.show();
    }

    /**
     * 读取流的前三个字节（BOM）判断编码方式
     *
     * @param inputStream 输入流
     */
    public String getTxtEncode(InputStream inputStream) throws IOException {

        // GBK is returned unless one of the byte patterns below matches.
        String codeType = "GBK";
        byte[] head = new byte[3];
        // A single read into a three-byte buffer. With fewer than three bytes available, the rest
        // of the buffer stays 0; for example, an empty stream leaves all three at 0, and the
        // result is GBK.
        inputStream.read(head);

        if (head[0] == -1 && head[1] == -2) {
            codeType = "UTF-16";
        }
        if (head[0] == -2 && head[1] == -1) {
            codeType = "Unicode";
        }
        // This check runs last, so when it matches it overrides any earlier assignment.
        if (head[0] == -17 && head[1] == -69 && head[2] == -65) {
            codeType = "UTF-8";
        }

        // "Unicode" is reported as "UTF-16", so callers only ever see "GBK", "UTF-16" or "UTF-8".
        return "Unicode".equals(codeType) ? "UTF-16" : codeType;
    }
}
