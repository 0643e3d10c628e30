/*
 * Runs a camera scan screen on top of the mPaaS capture activity and sends each decoded code to a
 * different handler, chosen by the intent extras the caller passed in. A result comes either from
 * the camera callback or from a picked gallery image decoded on a background thread, and both go
 * through handleMPScanResult. In multi-code mode that method looks the code up, in the local
 * document cache for document types 8 to 11 and through the item query API otherwise, then shows a
 * quantity dialog that saves into the open document. In single mode it checks a location or batch
 * code on the server, opens a web page, or hands the code back to the caller as an EventBus event
 * plus an activity result with code 1. Camera permission is requested through doOpenCamera, and
 * the message and quantity dialogs call restart() when closed so scanning continues.
 */
package com.drareno.cangkuonline.custom;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.mobile.scansdk.activity.MPaasToolsCaptureActivity;
import com.alipay.mobile.scansdk.ui2.MPCustomScanView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.LoginActivity;
import com.drareno.cangkuonline.activity.WebHelperActivity;
import com.drareno.cangkuonline.callback.MyXXPermissionInterceptor;
import com.drareno.cangkuonline.custom.util.DialogUtil;
import com.drareno.cangkuonline.custom.util.ThreadUtil;
import com.drareno.cangkuonline.custom.widget.MyScanView;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.DialogCustomLoading;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.HpZxOrderListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectKw;
import com.drareno.cangkuonline.eventbusBean.ObjectScan;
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
 * 自定义扫描界面代码实例
 */
public class CustomScanNewActivity extends MPaasToolsCaptureActivity {
    /**
     * Values for the "from" extra; handleMPScanResult branches on SCAN_KW and SCAN_BATCH, and
     * "from" is also passed to MyScanView.initBottomLayout.
     */
    public static final int ADD_CHOSE = 1;//新增，增加操作标记
    public static final int ONLY_CODE = 2;//仅扫码
    public static final int SCAN_KW = 3;//拣货页扫描库位
    public static final int SCAN_BATCH = 4;//批传
    public static final int AUTO_SCAN = 5;//自动识别扫码
    /**
     * Request code for the startActivityForResult call that picks an image; onActivityResult only
     * acts when it comes back with this code.
     */
    private static final int REQUEST_CODE_PERMISSION = 1;
    private static final int REQUEST_CODE_PHOTO = 2;

    private DialogCustomLoading mProgressDialog;
    /**
     * Local database access that zxSearchData reads the cached document lines from.
     */
    private DataBaseMethod dm = new DataBaseMethod(this);
    /**
     * Assigned only in getCustomScanView and read by onCreate, the result handlers and the
     * dialogs, so it must exist before onCreate reaches initBottomLayout.
     */
    private MyScanView myScanView;
    /**
     * Quantity parsed from the scanned text in multi-code mode; the quantity dialogs prefill it,
     * or "1" when it is empty. Each multi-code scan overwrites it.
     */
    private String numString = "";//多码多扫时，自动识别的数量
    /**
     * Text of the latest scan after the leading-character check. The server checks, the EventBus
     * events and the result extras all read it.
     */
    private String scanString = "";
    private boolean isPermissionGranted;
    /**
     * Caller-chosen mode, compared with SCAN_KW and SCAN_BATCH; it is -1 when the extra is absent.
     */
    private int from = 0;
    private int ckid = -1; //仓库id
    private int documentType = -1; //单据类型，有多码功能需要
    /**
     * Replaced by getStringExtra in onCreate, so it becomes null when the caller omits "djid".
     */
    private String djid = "";//单据id
    private int op_type = 1; // 1代表扫码增加,0代表扫码减少
    private int hpid = -1;//商品id
    /**
     * Passed unchanged into every ObjectScan event, together with request_tag, so receivers can
     * tell which screen asked for the scan.
     */
    private String request_class;//类标记
    private int request_tag;//类标记
    private SharedPreferences mSharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first; myScanView is used further down and is assigned only in
        // getCustomScanView.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除title
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        mProgressDialog = new DialogCustomLoading(this);
        Intent intent = getIntent();
        from = intent.getIntExtra("from", -1);
        ckid = intent.getIntExtra("ckid", -1);
        djid = intent.getStringExtra("djid");
        documentType = intent.getIntExtra("documentType", -1);
        op_type = intent.getIntExtra("op_type", 1);
        hpid = intent.getIntExtra("hpid", -1);
        request_class = intent.getStringExtra("request_class");
        request_tag = intent.getIntExtra("request_tag",-1);
        mSharedPreferences = getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_NAME, Context.MODE_PRIVATE);
        // The second argument is false when repeat addition is allowed or the document type is 3,
        // and true otherwise.
        myScanView.initBottomLayout(from, RightsHelper.isRepeatAddition() || documentType== 3?false:true);
        // Scanning does not start here; it starts from onPermissionGranted once the camera
        // permission is granted.
        doOpenCamera();
    }

    /***
     * 获取自定义扫码界面
     * @return
     */
    @Override
    protected MPCustomScanView getCustomScanView() {
        // Builds the view the capture activity shows and keeps it in a field, because other
        // methods later read its rbMult state and toggle its bottom layout.
        myScanView = new MyScanView(this);
        myScanView.setCallback(new MyScanView.Callback() {
            @Override
            public void onBackClicked(View view) {
                finish();
            }

            @Override
            public void onGalleryClicked(View view) {
                //打开手机汇总的图片
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);    //调用android的图库
                innerIntent.setType("image/*");
                // The chosen image returns through onActivityResult with REQUEST_CODE_PHOTO.
                startActivityForResult(innerIntent, REQUEST_CODE_PHOTO);
            }

            @Override
            public void onMaIconClicked(View view, MPScanResult mpScanResult) {
                // Decoded results from the camera go through the same handler as gallery images.
                handleMPScanResult(mpScanResult);
            }
        });
        return myScanView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any result without data is ignored.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_PHOTO) {
            if (data == null) {
                DialogUtil.alert(this, "获取图片异常");
                return;
            }
            ThreadUtil.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    // Decoding from the image path runs on a worker thread. Only the first decoded
                    // result is used, and the handling is posted back to the UI thread because it
                    // touches views and dialogs.
                    List<MPScanResult> results = myScanView.scanFromPath(data.getDataString());
                    final MPScanResult mpScanResult = results != null ? results.get(0) : null;
                    runOnUiThread(() -> handleMPScanResult(mpScanResult));
                }
            });
        }
    }

    /**
     * Handles one decoded scan. A null result shows a message; otherwise the text goes through the
     * leading-character check and is then routed by multi-code mode, "from" and its format. Every
     * branch either shows a dialog, starts a server call or finishes the activity.
     */
    private void handleMPScanResult(MPScanResult mpScanRetult){
        String result = "";
        // A missing result shows the tips_37 text and scanning resumes once it is confirmed.
        if(mpScanRetult==null){
            showMessage(getString(R.string.tips_37));
            return;
        }else{
            result = mpScanRetult.getText();
        }
        scanString = result.toString();
        //对扫出来的二维码内容进行编码判断
        ByteArrayInputStream in = new ByteArrayInputStream(scanString.getBytes());
        if (in != null) {
            String code;
            try {
                code = getTxtEncode(in);
                if (code.equals("UTF-8")) {

                    // When getTxtEncode reports UTF-8, the text began with the single character
                    // that produces those three bytes, and dropping it keeps it out of lookups and
                    // results.
                    scanString = scanString.substring(1);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Multi-code mode: the code is looked up and a quantity dialog is shown instead of
        // returning the code to the caller.
        if(myScanView.rbMult.isChecked()){
            String tmStr = "";
            //当开启多码扫描选项时
            if (CodeHelper.isJson(scanString)) {
                tmStr = CodeHelper.getTmByJson(scanString);
                numString = CodeHelper.getSlByJson(scanString);
            } else {
                tmStr = CodeHelper.getMatchTM(this, scanString);
                numString = CodeHelper.getMatchNum(this, scanString);
            }
            //查询自定义码
            if (documentType == 9) {
                zxSearchData(tmStr);
            } else if (documentType == 8) {
                zxSearchData(tmStr);
            } else if (documentType == 10) {
                zxSearchData(tmStr);
            } else if (documentType == 11) {
                zxSearchData(tmStr);
            }else {
                showLoading();
                loadData(tmStr);
            }
        } else {
            // Single mode: location checks and batch checks go to the server and finish the
            // activity only after a successful reply.
            if (from == SCAN_KW) {
                showLoading();
                checkKwData();
            } else if (from == SCAN_BATCH) {
                // The batch code is taken from JSON if possible; scanString is passed as the
                // second argument.
                checkBatchData(CodeHelper.getBatchCodeByJson(scanString, scanString));
            }else {
                Intent intent = new Intent();
                //判断二维码是否为网址
                if (result.matches("^(http|https|ftp)\\:\\/\\/(.)*$") && !hasBoxCodeQueryParam(result)) {
                    intent.setClass(this, WebHelperActivity.class);
                    intent.putExtra("url", scanString);
                    intent.putExtra("title", getString(R.string.webView));
                    startActivity(intent);

                } else {
                    String tmStr = "";
                    // For a URL whose query is boxcode=A1, tmStr becomes "A1".
                    if (result.matches("^(http|https|ftp)\\:\\/\\/(.)*$")) {
                        tmStr = getBoxCodeQueryParam(result);
                    } else if (CodeHelper.isJson(scanString)) {
                        tmStr = CodeHelper.getTmByJson(scanString);
                    } else {
                        tmStr = CodeHelper.getRealTM(scanString);
                    }
                    // The code goes out twice: as an EventBus event for subscribers, and as an
                    // activity result with code 1 and the extras data, tm and batchCode for a
                    // caller using startActivityForResult.
                    EventBus.getDefault().post(new ObjectScan(request_class,request_tag,scanString));
                    intent.putExtra("data", scanString);
                    intent.putExtra("tm", tmStr);
                    intent.putExtra("batchCode", CodeHelper.getBatchCodeByJson(scanString));
                    setResult(1, intent);
                }
                // Reached in both the web-page and the code-return branches, so the scanner closes
                // either way.
                finish();
            }
        }
    }



    /**
     * 判断url链接地址是否包含有boxcode参数，有则返回true.
     * @param url
     * @return
     */
    private boolean hasBoxCodeQueryParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            return !TextUtils.isEmpty(uri.getQueryParameter("boxcode"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取url链接地址中boxcode参数的值.
     * @param url
     * @return
     */
    private String getBoxCodeQueryParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            Uri uri = Uri.parse(url);
            return uri.getQueryParameter("boxcode");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Looks the code up in the locally cached lines of document djid, matching either the item
     * code column or the barcode column. Only the first row gets the quantity dialog; with no rows
     * it shows tips_38.
     */
    private void zxSearchData(String tm){
        //转义单引号，避免扫码内容破坏SQL语句
        String safeCode = tm == null ? null : tm.replace("'", "''");
        List<Map<String, Object>> rows = dm.select_tb(new String[]{"hpd_id", "dataJson"},
                " where mid='" + djid + "' " + "and ( " + "hpbm" + " = '" + safeCode + "' " + "or hptm" + " = '" + safeCode + "') order by reviseTime desc ", "tb_documents_details_cache");

        List<HpZxOrderListItem> list = new ArrayList<>();
        if (rows!=null && rows.size()>0){
            //当一个单据下有多个相同商品的时候，直接通过hpId查询会导致结果有误，因此这里使用的是dataJson来查询商品信息
            Gson gson = new Gson();
            for (int i = 0; i < rows.size(); i++) {
                HpZxOrderListItem hpListItem = gson.fromJson(rows.get(i).get("dataJson").toString(), new TypeToken<HpZxOrderListItem>() {
                }.getType());
                // hpd_id comes from its own column rather than from dataJson; -1 is used when the
                // value can't be read.
                hpListItem.setHpd_id(DataValueHelper.getDataValueInt(rows.get(i).get("hpd_id"), -1));
                list.add(hpListItem);
            }


            // The lookup used the extracted code tm, but
            // the dialog shows this.scanString, the full scanned text. Rows are ordered by
            // reviseTime desc, so index 0 is the most recently revised matching line.
            showMultDialogZX(this.scanString, list.get(0));
            // The bottom layout is hidden while the dialog is open and shown again in its dismiss
            // listener.
            myScanView.showBottomLayout(false);
        }else{
            showMessage(getString(R.string.tips_38));
        }
    }

    /**
     * Quantity dialog for cached document lines. On confirm, the entered quantity is added to the
     * quantity already stored for this line's hpd_id and the total is saved with
     * saveDataMovedZXItem.
     */
    private void showMultDialogZX(final String tmStr, final HpZxOrderListItem item){
        final CommonDialog dialog = new CommonDialog(this, R.layout.dialog_continuous_scan, R.style.yuanjiao_activity);
        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, final Dialog dialog, Object[] paramArr) {
                TextView bt_ok = view.findViewById(R.id.bt_ok);
                final TextView tv_tm = view.findViewById(R.id.tv_tm);
                TextView tv_name = view.findViewById(R.id.tv_name);
                final EditText ed_num = view.findViewById(R.id.ed_num);
                LinearLayout bt_again = view.findViewById(R.id.bt_again);

                tv_name.setText(item.getHpmc());
                tv_tm.setText(tmStr);
                ed_num.setText(TextUtils.isEmpty(numString)? "1" : numString);
                //按最小单位，数量
                //确认提交数量
                bt_ok.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // An empty field only shows a toast; the dialog still closes below, so
                        // nothing is saved for this scan.
                        if (ed_num.getText().toString().equals("")) {
                            tips(R.string.tip_edit_null_num);
                        } else {
                            String num = ed_num.getText().toString().trim();
                            num = DataValueHelper.getDataValue(num, "0");

                            // The new quantity is the entered value combined by
                            // DecimalsHelper.plus with the line's current quantity, so repeated
                            // scans accumulate.
                            String number = DecimalsHelper.plus(num, DocumentHelper.getNumFromDucomentDetails(CustomScanNewActivity.this,item.getHpd_id()));

                            DocumentHelper.saveDataMovedZXItem(CustomScanNewActivity.this, number, "", "", "", "", item);
                            tips(R.string.addSuccess);
                        }
                        // Dismissing after either outcome triggers the dismiss listener, which
                        // resumes scanning.
                        dialog.dismiss();
                    }
                });

                bt_again.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs for every way the dialog closes (confirm, scan again or other dismissal),
                // so the scanner restarts and the bottom layout returns.
                restart();
                myScanView.showBottomLayout(true);
            }
        });
        dialog.show();
    }

    /***
     * 查询出商品数据
     */
    private void loadData(String tm){
        // Asks the item query API for the first page of up to 10 items that match the barcode,
        // with querytype 3 and the direction derived from documentType. The warehouse filter is
        // sent only when ckid was supplied.
        List<OkhttpManager.Param> paramList = new ArrayList<>();
        paramList.add(new OkhttpManager.Param("SerId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, "")));
        paramList.add(new OkhttpManager.Param("LoginFlag", MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.LOGIN_FLAG, 1)));
        paramList.add(new OkhttpManager.Param("pagesize", 10));
        paramList.add(new OkhttpManager.Param("page", 1));
        paramList.add(new OkhttpManager.Param("direc",  DocumentUtils.getDirc(documentType)));
        paramList.add(new OkhttpManager.Param("querytype", 3));
        paramList.add(new OkhttpManager.Param("HPTM", tm));
        if (ckid > -1) {
            paramList.add(new OkhttpManager.Param("ckid", ckid));
        }
        OkhttpManager.Param[] params  = CommonUtils.toParamArrary(paramList);
        OkhttpManager.postAsynTypeJson(this , UrlHelper.getWebUrl() + "api/Item/apphpquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                // Every callback hides the loading dialog first. Errors go through showMessage,
                // whose confirm button restarts scanning.
                hideLoading();
                showMessage("服务器异常-"+ code +":"+response.toString());
            }
            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                showMessage("服务器异常:"+e.getMessage());
            }
            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                String message = "";
                try {
                    JSONObject json = new JSONObject(response);
                    // Outcomes: status true with total > 0 opens the quantity dialog for the first
                    // row; total 0 shows tips_38; status false shows errorMsg; a JSON error shows
                    // the parse message with its detail.
                    if (json.getBoolean("status")) {
                        JSONObject resData = json.getJSONObject("resData");
                        int total = resData.getInt("total");
                        if(total > 0){
                            JsonArray rows = new JsonParser().parse(resData.getString("rows")).getAsJsonArray();
                            List<HpListItem> list = new ArrayList<>();
                            for (JsonElement element : rows) {
                                Gson gson = new Gson();
                                HpListItem item = gson.fromJson(element ,new TypeToken<HpListItem>(){}.getType());
                                list.add(item);
                            }
                            // The dialog shows the full scanned text, not the extracted barcode
                            // that was queried.
                            showMultDialog(scanString, list.get(0));
                            //隐藏底部的布局
                            myScanView.showBottomLayout(false);
                            return;
                        }else{
                            message = getString(R.string.tips_38);
                            showMessage(message);
                            return ;
                        }
                    } else {
                        message = json.getString("errorMsg");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    message = getString(R.string.tip_parsing_abnormality) + e.getMessage();
                }
                showMessage(message);
            }
        },params);
    }

    /**
     * Quantity dialog for items found on the server. On confirm, the entered quantity is added to
     * the stored quantity for this document and item, and the total is saved with a save method
     * picked by documentType.
     */
    private void showMultDialog(final String tmStr, final HpListItem item){
        final CommonDialog dialog = new CommonDialog(this, R.layout.dialog_continuous_scan, R.style.yuanjiao_activity);
        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, final Dialog dialog, Object[] paramArr) {
                TextView bt_ok = view.findViewById(R.id.bt_ok);
                final TextView tv_tm = view.findViewById(R.id.tv_tm);
                TextView tv_name = view.findViewById(R.id.tv_name);
                final EditText ed_num = view.findViewById(R.id.ed_num);
                LinearLayout bt_again = view.findViewById(R.id.bt_again);

                tv_name.setText(item.getHPMC());
                tv_tm.setText(tmStr);
                ed_num.setText(TextUtils.isEmpty(numString)? "1" : numString);
                //按最小单位，数量
                //确认提交数量
                bt_ok.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (ed_num.getText().toString().equals("")) {
                            tips(R.string.tip_edit_null_num);
                        } else {
                            String num = ed_num.getText().toString().trim();
                            num = DataValueHelper.getDataValue(num, "0");

                            String number = DecimalsHelper.plus(num, DocumentHelper.getNumFromDucomentDetails(CustomScanNewActivity.this,djid,item.getId()));
                            // Type 3 also passes the item's stock quantity, or 0 when it is null.
                            // Types 1, 2, 5 and 6 use saveDataMoved, and types 4 and 7 use
                            // saveDataDiaoboMoved. For any other type nothing is saved, but the
                            // success toast still shows.
                            if (documentType == 3) {

                                DocumentHelper.saveDataPandianMoved(CustomScanNewActivity.this, djid, String.valueOf(item.getId()),
                                        String.valueOf(item.getKcsl()==null?(Object) 0:item.getKcsl()), number, item);

                            } else if (documentType == 1
                                    || documentType == 2) {
                                DocumentHelper.saveDataMoved(CustomScanNewActivity.this, djid, String.valueOf(item.getId()), number, "", "", item);

                            } else if (documentType == 5
                                     || documentType == 6) {

                                DocumentHelper.saveDataMoved(CustomScanNewActivity.this, djid, String.valueOf(item.getId()), number.trim(), "", "", item);


                            } else if (documentType == 4) {

                                DocumentHelper.saveDataDiaoboMoved(CustomScanNewActivity.this, djid, String.valueOf(item.getId()), number, item);

                            } else if (documentType == 7) {

                                DocumentHelper.saveDataDiaoboMoved(CustomScanNewActivity.this, djid, String.valueOf(item.getId()), number, item);

                            }
                            tips(R.string.addSuccess);
                        }
                        dialog.dismiss();
                    }
                });

                bt_again.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                restart();
                myScanView.showBottomLayout(true);
            }
        });
        dialog.show();
    }


    /**
     * 校验库位存在否
     */
    private void checkKwData() {
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Kw/checkkws", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                showMessage("服务器异常-"+ code +":"+response.toString());
            }
            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                showMessage("服务器异常:"+e.getMessage());
            }
            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                String message = "";
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        String resData = jsonObject.getString("resData");
                        // When resData is empty or cannot be parsed as an object, control falls
                        // through and the event carries quantity "0" instead; the activity
                        // finishes either way.
                        if (!resData.equals("")){
                            try {
                                JSONObject object = new JSONObject(resData);
                                Intent intent = new Intent();
                                EventBus.getDefault().post(new ObjectKw(scanString,object.getString("kwmsl")));
                                setResult(1, intent);
                                finish();
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Intent intent = new Intent();
                        EventBus.getDefault().post(new ObjectKw(scanString,"0"));
                        setResult(1, intent);
                        finish();
                    } else {
                        message = jsonObject.getString("errorMsg");
                        showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    message = getString(R.string.tip_parsing_abnormality);
                    showMessage(message);
                }
            }


        }, new OkhttpManager.Param("ckid", ckid), new OkhttpManager.Param("kwname", scanString),
                new OkhttpManager.Param("direct", DocumentUtils.getDircByChuRu(documentType)),
                new OkhttpManager.Param("hpid", hpid));
    }

    /**
     * 校验批号存在否
     */
    private void checkBatchData(final String batchCodeStr) {
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Batch/checkscanbatch", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                showMessage("服务器异常-"+ code +":"+response.toString());
            }
            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                showMessage("服务器异常:"+e.getMessage());
            }
            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                String message = "";
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        String stock = jsonObject.getJSONObject("resData").getString("stock");
                        Intent intent = new Intent();
                        EventBus.getDefault().post(new ObjectScan(request_class,request_tag,scanString,stock));
                        intent.putExtra("data", scanString);
                        intent.putExtra("tm", CodeHelper.getTmByJson(scanString));
                        intent.putExtra("batchCode", CodeHelper.getBatchCodeByJson(scanString));
                        setResult(1, intent);
                        finish();
                    } else {
                        message = jsonObject.getString("errorMsg");
                        showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    message = getString(R.string.tip_parsing_abnormality);
                    // The batch code is appended so the user can see which value failed.
                    showMessage(message +":"+batchCodeStr);
                }
            }


        }, new OkhttpManager.Param("batchCode", batchCodeStr), new OkhttpManager.Param("hpid", hpid),
                new OkhttpManager.Param("ckid", ckid));
    }

    /**
     * @param msg 消息
     */
    private void showMessage(String msg) {
        TipsBoldDialog.Builder(this).setMessage(msg)
                .setOnConfirmClickListener(R.string.ok, (dialog, view) -> {
                    restart();
                    dialog.dismiss();
                })
                .build()
                .showDialog();
    }


    /**
     * 以动态权限的方式打开相机
     */
    private void doOpenCamera() {
        // The interceptor receives the two permission strings. Full grant starts scanning; a
        // partial grant or a permanent denial leads to the settings prompt; an ordinary denial
        // leads to the retry prompt.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .interceptor(new MyXXPermissionInterceptor(getResources().getString(R.string.permisson_scan), getResources().getString(R.string.tip_permisson_scan)))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) onPermissionGranted();
                        else gotoPermissionSetting(permissions);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) gotoPermissionSetting(permissions);
                        else tipsPermissionDialog();
                    }
                });
    }

    /**
     * 获取相机权限
     */
    protected void onPermissionGranted() {
        isPermissionGranted = true;
        restart();
    }

    /**
     * 申请权限失败
     */
    protected void tipsPermissionDialog() {

        // Cannot be cancelled, so the user must either close the scanner or request the permission
        // again through doOpenCamera.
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

    /**
     * 去设置相机权限
     *
     * @param permissions
     */
    protected void gotoPermissionSetting(List<String> permissions) {
        // Both buttons finish the activity, so after changing the setting the user must open the
        // scanner again.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.rights_dialog_title, "相机"))
                .setMessage(getString(R.string.rights_dialog_tips, getString(R.string.app_name), "相机"))
                .setNegativeButton(R.string.rights_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setPositiveButton(R.string.rights_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        XXPermissions.startPermissionActivity(CustomScanNewActivity.this, permissions);
                        finish();
                    }
                })
                .show();
    }

    /**
     * 获取文本编码格式
     * @param in
     * @return
     * @throws IOException
     */
    public String getTxtEncode(InputStream in) throws IOException {
        String code = "GBK";
        byte[] head = new byte[3];
        in.read(head);
        // Java bytes are signed, so the comparisons use negative values.
        if (head[0] == -1 && head[1] == -2) {
            code = "UTF-16";
        } else {
            code = "GBK";
        }
        if (head[0] == -2 && head[1] == -1) {
            code = "Unicode";
        }

        if (head[0] == -17 && head[1] == -69 && head[2] == -65) {
            code = "UTF-8";
        }
        if ("Unicode".equals(code)){
            code = "UTF-16";
        }
        return code;
    }

    /**
     * Login-failure messages open LoginActivity with isOnly set instead of toasting, unless this
     * activity's local class name is LoginActivity; an empty message shows tip_is_null.
     */
    public void tips(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (msg.equals("头文件验证失败") ||msg.trim().equals("用户名或密码错误") ||msg.trim().equals("密码或用户名错误")) {
                if (!getLocalClassName().equals("LoginActivity")) {
                    Intent intent = new Intent();
                    intent.putExtra("isOnly", true);
                    intent.setClass(this,LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastHelper.showToast(this, msg);
                }
            } else {
                ToastHelper.showToast(this, msg);
            }
        } else {
            ToastHelper.showToast(this, getString(R.string.tip_is_null));
        }
    }

    /**
     * Takes a string resource id; a value of 0 or below shows tip_is_null instead.
     */
    public void tips(int msg) {
        if (msg > 0) {
            ToastHelper.showToast(msg);
        } else {
            ToastHelper.showToast(this, getString(R.string.tip_is_null));
        }
    }
    /**
     * Guarded so repeated calls don't stack dialogs and nothing is shown once the activity is
     * finishing.
     */
    public void showLoading() {
        if (!isFinishing()&&mProgressDialog!=null && !mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    /**
     * Guarded like showLoading so a late network callback after finish() doesn't dismiss a dialog
     * on a finishing activity.
     */
    public void hideLoading() {
        if (!isFinishing()&&mProgressDialog!=null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }
}
