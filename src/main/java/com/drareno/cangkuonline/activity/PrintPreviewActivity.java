/*
 * Previews a document as page images and prints them on a Bluetooth label printer. Once storage
 * permission is granted, init clears the print cache and takes one of two loading paths. The
 * legacy path fetches a JSON page list on a thread, then downloads each file with
 * LoadImg2AsyncTask into pageGroups before flattening it into bitmapList. The newer path asks for
 * templates, then posts for one PDF that it renders straight into bitmapList. setImage shows
 * bitmapList in the ViewPager. After PrintConfigurationActivity returns, onActivityResult prints
 * the same bitmapList with page size widthPage, heightPage and rotPage through either PrintUtil or
 * zpBluetoothPrinter.
 */
package com.drareno.cangkuonline.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.PrintBlueImagePageAdapter;
import com.drareno.cangkuonline.callback.PrintImageCallBack;
import com.drareno.cangkuonline.dialog.DialogCustomLoading;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.BlueDeviceInfo;
import com.drareno.cangkuonline.helper.BitmapHelper;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.EditHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.PdfHelper;
import com.drareno.cangkuonline.helper.PrintHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.PathConstant;
import com.drareno.cangkuonline.utils.PrintUtil;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebImport;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.drareno.custom.Utils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Implements PrintImageCallBack by handing out pages of bitmapList by index through getBitmap.
 */
public class PrintPreviewActivity extends BaseActivity implements PrintImageCallBack{
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.bt_print)
    Button btPrint;
    @BindView(R.id.bt_help)
    ImageButton btHelp;
    @BindView(R.id.myViewPager1)
    ViewPager myViewPager1;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.bt_buy)
    ImageButton btBuy;

    /**
     * Rebuilt on every setImage call, so it reflects the latest contents of bitmapList.
     */
    private PrintBlueImagePageAdapter printAdapter;
    /**
     * Set by the PrintCallback in printBitmap and cleared before each job; onBufferFree stops
     * sending images once this or isError is true.
     */
    private boolean isCancel;
    private boolean isError;
    protected static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    @BindView(R.id.bt_type)
    ImageButton btType;
    /**
     * Read from the "BigNum" extra only on the legacy path; getRealNum may turn it into the num
     * query parameter for item printing.
     */
    private float bigNum;

    /**
     * Numeric document kinds sent as the "type" parameter of the template query; init derives
     * printTypeNew from these when the intent carries no numeric type.
     */
    public static final int TYPE_CK=2;//出库
    public static final int TYPE_DB=4;//调拨
    public static final int TYPE_RK=1;//入库
    public static final int TYPE_PD=3;//盘点
    public static final int TYPE_CG=8;//采购入库
    public static final int TYPE_XS=10;//销售出库
    public static final int TYPE_LY=12;//领用
    public static final int TYPE_SHIP=13;//发货
    public static final int TYPE_HP=14;//货品
    public static final int TYPE_ORDER=20;//订单
    private int printTypeNew;

    /**
     * Assigned only on the legacy path in init; getRealNum reads it, so getRealNum must not run
     * before that assignment.
     */
    private SharedPreferences mSharedPreferences;
    private static final int REQUEST_CODE_PERMISSION = 101;
    private int printQuality=-1;
    private int printDensity=-1;
    private int printSpeed=-1;
    private int gapType=-1;
    /**
     * Page width in millimetres; heightPage and rotPage are set together with it, from either the
     * legacy Message string or the chosen template (default 0), and printing multiplies sizes by 8
     * dots per millimetre.
     */
    private int widthPage=0;
    private int heightPage=0;
    private int rotPage=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_preview);
        // Views are bound before the permission request, because init, which runs once permission
        // is granted, sets btType visibility.
        ButterKnife.bind(this);
        doOpenCamera();
    }

    private static BaseActivity.PermissionListener mListener;
    /**
     * Single entry into init, reached from the XXPermissions callback and from
     * onRequestPermissionsResult.
     */
    private void onPermissionGranted() {
        init();
    }
    /**
     * Requests the image permission supplied by getPermissionImage together with write-storage
     * access; init runs only when every permission is granted, and any other outcome leads to one
     * of the two dialogs below.
     */
    private void doOpenCamera() {
        XXPermissions.with(this)
                // 申请多个权限
                .permission(getPermissionImage(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant is handled like a permanent refusal and sends the user
                        // to the settings screen.
                        if (all) {
                            onPermissionGranted();
                        } else {
                            gotoPermissionSetting(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the refusal is permanent the system prompt will not show again, so
                        // the settings page is the only way forward; otherwise a retry dialog is
                        // shown.
                        if (never) {
                            gotoPermissionSetting(permissions);
                        } else {
                            tipsPermissionDialog();
                        }
                    }
                });
    }

    /**
     * Both buttons finish the activity, so the preview does not resume after the user returns from
     * the settings screen; the screen has to be opened again.
     */
    private void gotoPermissionSetting(List<String> permissions) {
        // 如果是被拒绝的，就进入权限设置界面
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.rights_dialog_title, "读写手机存储"))
                .setMessage(getString(R.string.rights_dialog_tips, getString(R.string.app_name), "读写手机存储"))
                .setNegativeButton(R.string.rights_dialog_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .setPositiveButton(R.string.rights_dialog_ok, (dialog, which) -> {
                    // 跳转到系统设置权限页面，或者直接跳转到应用权限说明页
                    XXPermissions.startPermissionActivity(PrintPreviewActivity.this, permissions);
                    finish();
                })
                .show();
    }

    /**
     * Retry calls doOpenCamera again, so the prompt repeats until the user grants access or
     * cancels, which closes the screen.
     */
    private void tipsPermissionDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_permisson_storage_denied)
                .setNegativeButton(R.string.cancel, (dialog, which) -> finish())
                .setPositiveButton(R.string.checkPermisson, (dialog, which) -> doOpenCamera())
                .show();
    }

    /**
     * Uses the platform permission APIs directly; a request made here is answered in
     * onRequestPermissionsResult under REQUEST_CODE_PERMISSION.
     */
    private void checkCameraPermission() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PermissionChecker.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PermissionChecker.PERMISSION_GRANTED) {
            onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // Math.min guards against the two arrays having different lengths; the first storage
            // permission found decides the outcome, either a toast or init.
            for (int i = 0, n = Math.min(permissions.length, grantResults.length); i < n; i++) {
                if (TextUtils.equals(permissions[i], Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || TextUtils.equals(permissions[i], Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResults[i] != PermissionChecker.PERMISSION_GRANTED) {
                        // toast permission denied
                        Utils.toast(this, getString(R.string.read_sdcard_no_permission));
                        return;
                    } else {
                        onPermissionGranted();
                        return;
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Built on the legacy path in init and read by createRun, including when the print button
     * triggers a reload.
     */
    private String url="";
    private void init(){
        // Both loading paths write into this directory, and LoadImg2AsyncTask treats an existing
        // file as a finished download, so leftovers from an earlier run must be removed first.
        FileHelper.clearDirectory(PathConstant.PATH_PRINT_ACHE);

        Intent intent=getIntent();

        boolean isCanPc= intent.getBooleanExtra("isCanPc",false);
        // The switch to PC printing is offered only when the caller allows it and the newer print
        // mode is off.
        if(isCanPc){
            if(RightsHelper.isNewPrint()){
                btType.setVisibility(View.GONE);
            }else{
                btType.setVisibility(View.VISIBLE);
            }
        }else{
            btType.setVisibility(View.GONE);
        }

        churuNum=intent.getStringExtra("churuNum");
        isChuRu=intent.getBooleanExtra("isChuRu",false);
        idStr=intent.getStringExtra("mid");
        printType=intent.getStringExtra("type");
        printTypeNew=intent.getIntExtra("printTypeNew",-1);

        // Maps the legacy string types when no numeric type was passed; an unmapped string leaves
        // -1, which is then sent as the template type.
        if(printTypeNew==-1){
            if("item".equals(printType)){
                printTypeNew=TYPE_HP;
            }else if("order".equals(printType)){
                printTypeNew=TYPE_ORDER;
            }else if("rk".equals(printType)){
                printTypeNew=TYPE_RK;
            }else if("ck".equals(printType)){
                printTypeNew=TYPE_CK;
            }else if("fh".equals(printType)){
                printTypeNew=TYPE_SHIP;
            }
        }

        // Every branch below, including network failures and parse errors, must end with
        // clearAlertDialog or a replacement dialog, or the loading spinner stays up.
        showStateAlertDialog(getString(R.string.loading));
        boolean isNetStatus = WebserviceImport.isOpenNetwork(this);
        if (isNetStatus) {
            if(!RightsHelper.isNewPrint()){
                bigNum=intent.getFloatExtra("BigNum",0);
                mSharedPreferences= MyApplication.getInstance().getSharedPreferences();
                // Records Bluetooth as the chosen print mode; the bt_type button overwrites it
                // with the PC mode.
                mSharedPreferences.edit().putInt(ShareprefenceBean.PrintType,MyApplication.PRINT_TYPE_BLUE).commit();
                String miwen=mSharedPreferences.getString(ShareprefenceBean.MIWENPASSWORD,"");
                String username=mSharedPreferences.getString(ShareprefenceBean.USERNAME,"");
                String com=mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN,"");

                // Query string sent to the print website: document id, UTF-8 encoded company and
                // user name, the stored password value, the act type and PDF=1; for example mid=42
                // and type item give "/?mid=42&sob=...&user=...&pwd=...&act=item&PDF=1".
                url= PrintHelper.getPrintWebsite()+"/?mid="+idStr+"&sob="+ EditHelper.getUtf8(com)+"&user="+EditHelper.getUtf8(username)+"&pwd="+miwen+"&act="+printType+"&PDF=1";
                if(!TextUtils.isEmpty(printType)){
                    if(printType.equals("item")){
                        // getRealNum returns an empty string when quantities are not to be
                        // printed, and in that case no num parameter is added.
                        if(!getRealNum(String.valueOf(bigNum),churuNum,isChuRu).equals("")){
                            url+="&num="+getRealNum(String.valueOf(bigNum),churuNum,isChuRu);
                        }
                    }
                }
                // Without a configured print website no request is made, and the tips_60 dialog
                // explains why.
                if(PrintHelper.getPrintWebsite().equals("")){
                    clearAlertDialog();
                    showAlertDialog(this,getString(R.string.tips_60));
                }else {
                    // getHttpGet blocks, so it runs on a plain thread and its result comes back to
                    // the main thread through printDataHandler.
                    new Thread(createRun).start();
                }
            }else{
                // The newer path sends the numeric type resolved above, not the legacy string.
                loadModleList(printTypeNew);
            }
        } else {
            clearAlertDialog();
            Toast.makeText(this, R.string.tip_is_net, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fetches every template for the type in one call (page 1, page size 9999). With one template
     * it loads that template directly, with several it lets the user pick one, and with none it
     * shows tip_print_model_none. The template's width, height and direction are stored before
     * loading, defaulting to 0 when absent.
     */
    private void loadModleList(int printType){
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl()+ "api/Report/querytemplate", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                clearAlertDialog();
                tips("服务器异常:"+code);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:",request.toString());
                clearAlertDialog();
                tips("访问异常:"+e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:",result);
                try {
                    JSONObject objectAll=new JSONObject(result);
                    if(objectAll.getBoolean("status")){
                        JSONArray jsonArray=objectAll.getJSONObject("resData").getJSONArray("templates");
                        if(jsonArray!=null&&jsonArray.length()>0){
                            // With a single template the picker is skipped and the PDF is
                            // requested at once.
                            if(jsonArray.length()==1){
                                widthPage = DataValueHelper.getDataValueByJsonObjectInt(jsonArray.getJSONObject(0), "width", 0);
                                heightPage = DataValueHelper.getDataValueByJsonObjectInt(jsonArray.getJSONObject(0), "height", 0);
                                rotPage = DataValueHelper.getDataValueByJsonObjectInt(jsonArray.getJSONObject(0), "direction", 0);
                                loadDataPrintFile(idStr,jsonArray.getJSONObject(0).getInt("id"));
                            }else {
                                List<String> data=new ArrayList<>();
                                for(int i=0;i<jsonArray.length();i++){
                                    data.add(jsonArray.getJSONObject(i).getString("fileName"));
                                }
                                // The spinner is dismissed before the picker opens so it does not
                                // cover the list, and it is shown again once a choice is made.
                                clearAlertDialog();
                                SeclecListDialog.Builder(PrintPreviewActivity.this)
                                        .setList(data)
                                        .setOnSave(new SeclecListDialog.OnSave() {
                                            @Override
                                            public void onSave(SeclecListDialog dialog, String select, int position) {
                                                showStateAlertDialog(getString(R.string.loading));
                                                try {
                                                    // position indexes jsonArray directly, because the
                                                    // names list was filled in the same order.
                                                    widthPage = DataValueHelper.getDataValueByJsonObjectInt(jsonArray.getJSONObject(position), "width", 0);
                                                    heightPage = DataValueHelper.getDataValueByJsonObjectInt(jsonArray.getJSONObject(position), "height", 0);
                                                    rotPage = DataValueHelper.getDataValueByJsonObjectInt(jsonArray.getJSONObject(position), "direction", 0);
                                                    loadDataPrintFile(idStr,jsonArray.getJSONObject(position).getInt("id"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    clearAlertDialog();
                                                    tips(R.string.tip_parsing_abnormality);
                                                }
                                            }
                                        })
                                        .build()
                                        .showDialog();
                            }
                        }else {
                            clearAlertDialog();
                            tips(R.string.tip_print_model_none);
                        }
                    }else{
                        clearAlertDialog();
                        // A false status carries the server's reason in errorMsg, which is shown
                        // as is.
                        tips(objectAll.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    clearAlertDialog();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("dirc",2),new OkhttpManager.Param("type",printType)
                ,new OkhttpManager.Param("isApp",true),new OkhttpManager.Param("pageindex",1)
                ,new OkhttpManager.Param("pagesize",9999));
    }

    /**
     * 加载打印内容
     */
    private void loadDataPrintFile(String id,int fileId) {
        // Posts the record id, legacy act type and template id, and receives the rendered PDF as
        // bytes. The bytes are saved to a timestamped file in the print cache and rendered with
        // PdfHelper at its default size; unlike the legacy path, no dot size is passed.
        OkhttpManager.postAsynTypeJsonStream(this,  UrlHelper.getWebUrl()+ "api/Print/printdatatopdforhtml", new OkhttpManager.StreamCallback() {
            @Override
            public void onFailure(Response response, int code) {
                clearAlertDialog();
                tips("服务器异常:"+code);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Log.v("rusult_Failure-------:",request.toString());
                clearAlertDialog();
                tips("访问异常:"+e.getMessage());
            }

            @Override
            public void onResponse(byte[] result) {
                StringBuilder fileName=new StringBuilder(PathConstant.PATH_PRINT_ACHE);
                fileName.append("print_");
                // The millisecond timestamp ("print_" + yyyyMMddHHmmssSSS + ".pdf") keeps each
                // request's file name distinct within the cleared cache.
                fileName.append(DateHelper.dateToString(new Date(System.currentTimeMillis()),"yyyyMMddHHmmssSSS"));
                fileName.append(".pdf");
                FileOutputStream fos = null;
                try {
                    fos= new FileOutputStream(fileName.toString());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // fos stays null when the file could not be opened; the existence check below then
                // reports tips_65.
                if (fos != null) {
                    try {
                        fos.write(result);
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partly written file is deleted so the existence check fails instead of
                        // a truncated PDF being rendered.
                        new File(fileName.toString()).delete();
                    }
                }

                File file=new File(fileName.toString());
                if(file.exists()){
                    List<Bitmap> bitmapsTemp=PdfHelper.getBitmapFromPdfium(PrintPreviewActivity.this,file);
                    // The contents are replaced rather than the list object, so getBitmap and the
                    // adapter built in setImage read the same instance.
                    bitmapList.clear();
                    bitmapList.addAll(bitmapsTemp);
                    setImage(true);
                } else {
                    clearAlertDialog();
                    showAlertDialog(PrintPreviewActivity.this,getString(R.string.tips_65));
                }
            }
        },new OkhttpManager.Param("type",1),new OkhttpManager.Param("act",printType)
                ,new OkhttpManager.Param("id",id),new OkhttpManager.Param("fileId",fileId));
    }

    @OnClick({R.id.bt_type,R.id.bt_print,R.id.bt_buy, R.id.bt_help, R.id.back})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_print:
                // While isFaultLoad is true the configuration screen opens under request code 1,
                // which onActivityResult expects; otherwise the user is offered a reload through
                // createRun.
                if (isFaultLoad) {
                    intent.putExtra("type",printType);
                    intent.setClass(PrintPreviewActivity.this, PrintConfigurationActivity.class);
                    startActivityForResult(intent, 1);
                }else{
                    TipsBoldDialog.Builder(this).setMessage(R.string.tips_61)
                            .setOnCancelClickListener(R.string.cancel,(dialog,v1)->{ dialog.dismiss();})
                            .setOnConfirmClickListener(R.string.ok,(dialog,v2)->{
                                dialog.dismiss();
                                showStateAlertDialog(getString(R.string.loading));
                                new Thread(createRun).start();
                            })
                            .build()
                            .showDialog();

                }
                break;
            case R.id.bt_help:
                // Opens the help page in the in-app web view.
                intent.putExtra("title", "帮助");
                intent.putExtra("url", "https://help.example/print/df5a/3d33/4600");
                intent.setClass(this, WebHelperActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_type:
                // After confirmation, saves PC as the print mode, opens PrintActivity with the
                // same record id and type, and closes this screen.
                TipsBoldDialog.Builder(this).setMessage(R.string.tips_62)
                        .setOnCancelClickListener(R.string.cancel,(dialog,v1)->{ dialog.dismiss();})
                        .setOnConfirmClickListener(R.string.ok,(dialog,v2)->{
                            dialog.dismiss();
                            MyApplication.getInstance().getSharedPreferences().edit().putInt(ShareprefenceBean.PrintType,MyApplication.PRINT_TYPE_PC).commit();
                            Intent pcPrintIntent=new Intent();
                            pcPrintIntent.putExtra("mid",idStr);
                            pcPrintIntent.putExtra("type",printType);
                            pcPrintIntent.setClass(this,PrintActivity.class);
                            startActivity(pcPrintIntent);
                            PrintPreviewActivity.this.finish();
                        })
                        .build()
                        .showDialog();
                break;
            case R.id.bt_buy:
                // Launches a mini program through the IWXAPI SDK; its path carries the company
                // name followed by the value PrintHelper.getPositionWebsite derives from the
                // stored NET_URL.
                SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
                String weNetName=sharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "");//公司
                IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "MINI_PROGRAM_ID_PLACEHOLDER";
                req.path = "pages/login/login?from=android&companyName="+weNetName+String.valueOf(PrintHelper.getPositionWebsite(sharedPreferences.getString(ShareprefenceBean.NET_URL,"")));
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Null entries are download placeholders, so this is true only when every page is present; an
     * empty list counts as loaded and a null list does not.
     */
    private boolean isOverLoadImg(List<Bitmap> bitmapLists) {
        if (bitmapLists != null) {
            for (Bitmap bmp : bitmapLists) {
                if (bmp == null) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 改单据模板数量
     */
    private String getRealNum(String exportTempNum, String exportNum, boolean isChuDan) {
        String result = DecimalsHelper.subZeroAndDot(exportTempNum);
          if (!isChuDan) {
            if (mSharedPreferences.getBoolean(ShareprefenceBean.ADDBIGNUM, false)) {
                result = DecimalsHelper.subZeroAndDot(exportTempNum);
            } else {
                result = "";
            }
        } else {
            if (mSharedPreferences.getBoolean(ShareprefenceBean.ADDCHURUKU, false)) {
                result = exportNum;
            } else {
                if (mSharedPreferences.getBoolean(ShareprefenceBean.ADDBIGNUM, false)) {
                    result = DecimalsHelper.subZeroAndDot(exportTempNum);
                } else {
                    result = "";
                }
            }
        }

        return result;
    }

    private List<Fragment> fragmentList=new ArrayList<>();
    private String idStr="";
    private String printType="";

    /**
     * Flat list of every page in display and print order; pageGroups holds one rendered group per
     * downloaded file and stays null at an index until that file is rendered.
     */
    private List<Bitmap> bitmapList=new ArrayList<>();
    private List<List<Bitmap>> pageGroups=new ArrayList<>();
    private boolean isFaultLoad =true;

        /**
         * Created while the activity is constructed on the main thread, so print callbacks use it
         * to post UI work such as dialogs and toasts.
         */
        private final Handler mHandler = new Handler();

    /**
     * Runs on a plain thread; the raw response, or null, travels to printDataHandler in msg.obj.
     */
    Runnable createRun = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.obj = WebImport.getHttpGet(url);
            printDataHandler.sendMessage(msg);
        }
    };


    /**
     * Parses the legacy response: Status "1" means success, Message holds width*height*rotation,
     * and Data is a JSON array whose entries give a file path in "Pic". A null message is treated
     * as "" and ends in the tips_64 parse-error toast.
     */
    Handler printDataHandler =new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = msg.obj == null ? "" : msg.obj.toString();
            try {
                JSONObject jsonData=new JSONObject(result);
                if(jsonData.getString("Status").equals("1")){
                    // Example: "50*30*90" gives width 50, height 30 and rotation 90, which the
                    // swap below turns into width 30 and height 50; a missing or non-numeric part
                    // becomes 0.
                    String[] pages=jsonData.getString("Message").split("\\*");
                    if(pages.length>0&&!pages[0].equals("")){
                        try{
                            widthPage=Integer.parseInt(pages[0]);
                        }catch (Exception e){
                            widthPage=0;
                        }
                    }else{widthPage=0;}
                    if(pages.length>1&&!pages[1].equals("")){
                        try{
                            heightPage=Integer.parseInt(pages[1]);
                        }catch (Exception e){
                            heightPage=0;
                        }
                    }else{heightPage=0;}

                    if(pages.length>2&&!pages[2].equals("")){
                        try{
                            rotPage=Integer.parseInt(pages[2]);
                        }catch (Exception e){
                            rotPage=0;
                        }
                    }else{rotPage=0;}


                    // Only a rotation of exactly 90 swaps the sides; any other value keeps the
                    // page as given.
                    if(rotPage==90){
                        int shiftPage=heightPage;
                        heightPage=widthPage;
                        widthPage=shiftPage;
                    }

                    String datajson=jsonData.getString("Data");
                    JSONArray jsonArray=new JSONArray(datajson);

                    if(jsonArray.length()>0){
                        bitmapList.clear();
                        pageGroups.clear();
                        isFaultLoad=true;
                        for(int i=0;i<jsonArray.length();i++){
                            // Each index gets a null placeholder first, so downloads can finish in
                            // any order and still be slotted in by index.
                            bitmapList.add(null);
                            pageGroups.add(null);
                            loadImgNum=0;
                            // Arguments are the full file URL, the page-group index and retry
                            // count "0"; the cached pool runs the downloads in parallel rather
                            // than on AsyncTask's serial executor.
                            new LoadImg2AsyncTask().executeOnExecutor(cacheThreadPool,PrintHelper.getPrintImgWebsite()+jsonArray.getJSONObject(i).getString("Pic"),String.valueOf(i),"0");
                        }
                    }else{
                        // An empty Data array is reported with the raw Data text appended to the
                        // toast.
                        clearAlertDialog();
                        Toast.makeText(PrintPreviewActivity.this,
                                getString(R.string.tip_parsing_abnormality)+":"+
                                datajson, Toast.LENGTH_SHORT).show();
                    }
                }else {
                    clearAlertDialog();
                    Toast.makeText(PrintPreviewActivity.this, R.string.tips_63, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                clearAlertDialog();
                Toast.makeText(PrintPreviewActivity.this, R.string.tips_64, Toast.LENGTH_SHORT).show();
            }
        }

    };

    /**
     * Downloads one file into the print cache, naming it after the last path segment of the URL.
     * It returns the local path, the URL, the group index and the retry count, so onPostExecute
     * can render the file or retry with the same arguments.
     */
    class LoadImg2AsyncTask extends AsyncTask<String, Void, String[]> {

        @Override
        protected String[] doInBackground(String... urls) {
            String url = urls[0];
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            StringBuilder localPath =new StringBuilder(PathConstant.PATH_PRINT_ACHE);
            localPath.append(fileName);

            try {
                Log.v("get 1", (new Date(System.currentTimeMillis())).toString());
                // Uri.encode leaves the listed characters untouched so the scheme, path and query
                // keep their structure, while anything else, such as spaces, is percent-encoded.
                FileHelper.inputstreamtofile(new URL(Uri.encode(urls[0], "-![.:/,%?&=]")).openStream(), new File(localPath.toString()));
                Log.v("get 2", (new Date(System.currentTimeMillis())).toString());
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    // The 800 ms pause after a failed download delays the retry that onPostExecute
                    // schedules.
                    Thread.sleep(800);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                    clearAlertDialog();
                }
            }

            // Success is not reported here; onPostExecute decides it from whether the file exists.
            return new String[]{localPath.toString(), urls[0], urls[1], urls[2]};
        }

        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);

            File file = new File(result[0]);
            if (file.exists()) {
                // Renders at 8 pixels per millimetre, so a 50 x 30 page becomes a 400 x 240
                // bitmap.
                List<Bitmap> bitmapsTemp=PdfHelper.getBitmapFromPdfium(PrintPreviewActivity.this,file,widthPage*8,heightPage*8);
                pageGroups.set(Integer.parseInt(result[2]), bitmapsTemp);
                // Pages are flattened only when no group is still null, and in index order, so the
                // final page order follows the Data array whatever order the downloads finished
                // in.
                if (!pageGroups.contains(null)) {
                    bitmapList.clear();
                    for (List<Bitmap> group : pageGroups) {
                        bitmapList.addAll(group);
                    }
                    setImage(true);
                }
            } else {
                // The count moves from "0" to "4", so each file gets five attempts in all: a fifth
                // failure computes 5, fails the check and shows tips_65.
                int retryNum = Integer.parseInt(result[3]) + 1;
                if (retryNum < 5) {
                    new LoadImg2AsyncTask().executeOnExecutor(cacheThreadPool, result[1], result[2], String.valueOf(retryNum));
                } else {
                    clearAlertDialog();
                    showAlertDialog(PrintPreviewActivity.this,getString(R.string.tips_65));
                }
            }
        }
    }


    /**
     * Shared by the page downloads and the printer connection and printing work in
     * onActivityResult.
     */
    private ExecutorService cacheThreadPool = Executors.newCachedThreadPool();
    /**
     * Posts results of pool work back to the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The one loading dialog; showStateAlertDialog replaces it and clearAlertDialog dismisses it
     * and nulls it.
     */
    DialogCustomLoading stateAlertDialog = null;


    @Override
    public Bitmap getBitmap(int p) {
        // An index past the end yields null instead of an exception.
        if(p<bitmapList.size()){
            return bitmapList.get(p);
        }else{
            return null;
        }
    }




    private int loadImgNum=0;
    private int bitmapPosition=0;
    private int copiesPosition=1;
    private int copiesTotal=1;
    private String printName="";

    /**
     * When one is true the pages are shown even if some entries are still null placeholders. The
     * offscreen limit equals the page count, so every page fragment stays alive, and the counter
     * starts at "1/n".
     */
    private void setImage(boolean one){
        if(!isFaultLoad){
            clearAlertDialog();
            return;
        }

        if(isOverLoadImg(bitmapList)||one) {
            clearAlertDialog();
            int num=bitmapList.size();
            printAdapter=new PrintBlueImagePageAdapter(getSupportFragmentManager(),bitmapList);
            myViewPager1.setAdapter(printAdapter);
            myViewPager1.setOffscreenPageLimit(num);
            tvPosition.setText("1/"+num);
            myViewPager1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // num is captured when the adapter is built, so the counter reflects the page
                    // count at that moment.
                    tvPosition.setText(String.valueOf(i+1)+"/"+num);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
    }

    private void showStateAlertDialog(String stateString) {
        // An open dialog is dismissed before a new one is created, so dialogs do not stack; the
        // dismiss is skipped while the activity is finishing.
        if(stateAlertDialog!=null&&stateAlertDialog.isShowing()){
            if(!isFinishing()){
                stateAlertDialog.dismiss();
            }
        }
        stateAlertDialog=new DialogCustomLoading(this);
        stateAlertDialog.setMsg(stateString);
        stateAlertDialog.show();
    }
    private void clearAlertDialog() {
        if(stateAlertDialog!=null&&stateAlertDialog.isShowing()){
            stateAlertDialog.dismiss();
        }
        // Nulling the field means a second call does nothing.
        stateAlertDialog = null;
    }

    private String churuNum="";
    private boolean isChuRu = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the configuration screen carries the copy count and the x/y offsets.
        // The offsets are saved per document kind, then the last printer name selects the path:
        // with a name, PrintUtil streams the pages; without one, zpBluetoothPrinter draws them.
        if(requestCode==1&&resultCode==1){
            int copies=data.getIntExtra("copies",1);
            x=data.getIntExtra("x",0);
            y=data.getIntExtra("y",0);
            saveAlige(printType,x,y);

            SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
            String keyLastPrinterMac=sharedPreferences.getString(ShareprefenceBean.KeyLastPrinterMac,null);
            String keyLastPrinterName=sharedPreferences.getString(ShareprefenceBean.KeyLastPrinterName,null);
            sharedPreferences.getString(ShareprefenceBean.KeyLastPrinterType,null);
            if (keyLastPrinterName != null) {
                // The device starts in state 12 and is moved to 13 once the connection succeeds;
                // the value is stored under connectState.
                final BlueDeviceInfo bluedevice = new BlueDeviceInfo(keyLastPrinterName, keyLastPrinterMac, 12);
                PrintUtil.setConnectedType(-1);
                cacheThreadPool.execute(() -> {
                // The connection call blocks, so it runs on the pool and its result is handled on
                // the main thread: -2 and -1 show tips, and 0 saves the settings and starts
                // printing.
                int connectResult = PrintUtil.connectBluetoothPrinter(bluedevice.getDeviceHardwareAddress());
                handler.post(() -> {
                    String tip = "";
                    if (connectResult == -2) {
                        tip = "不支持的机型";
                    } else if (connectResult == -1) {
                        tip = getString(R.string.tips_66);
                    } else if (connectResult == 0) {
                        lastConnectedDevice = bluedevice;
                        bluedevice.setConnectState(13);
                        SharedPreferences preferences = PrintPreviewActivity.this.getSharedPreferences("printConfiguration", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        SharedPreferences printerInfoPreference = PrintPreviewActivity.this.getSharedPreferences("connectedPrinterInfo", MODE_PRIVATE);
                        SharedPreferences.Editor printerEditor = printerInfoPreference.edit();
                        String name = lastConnectedDevice.getDeviceName();
                        // Model-name prefixes choose the saved mode, density and multiplier: B32,
                        // Z401 or T8 give 2/8/11.81, M2 gives 2/3/11.81, and any other name gives
                        // 1/3/8.
                        if (name.matches("^(B32|Z401|T8).*")) {
                            editor.putInt("printMode", 2);
                            editor.putInt("printDensity", 8);
                            editor.putFloat("printMultiple", 11.81f);
                        } else if (name.matches("^(M2).*")) {
                            editor.putInt("printMode", 2);
                            editor.putInt("printDensity", 3);
                            editor.putFloat("printMultiple", 11.81f);
                        } else {
                            editor.putInt("printMode", 1);
                            editor.putInt("printDensity", 3);
                            editor.putFloat("printMultiple", 8f);
                        }
                        editor.apply();
                        printerEditor.putString("deviceName", lastConnectedDevice.getDeviceName());
                        printerEditor.putString("deviceHardwareAddress", lastConnectedDevice.getDeviceHardwareAddress());
                        printerEditor.putInt("connectState", lastConnectedDevice.getConnectState());
                        printerEditor.apply();
                        // Counters are reset and the copy count is set before printBitmap reads
                        // copiesTotal.
                        bitmapPosition=0;
                        copiesPosition=1;
                        copiesTotal=copies;
                        printBitmap(widthPage, heightPage,rotPage,x,y);
                    }
                    if (!TextUtils.isEmpty(tip)) {
                        tips(tip);
                    }
                });
                });
            } else {
                cacheThreadPool.execute(() -> {
                zpBluetoothPrinter printer = new zpBluetoothPrinter(this);
                boolean bConnected = false;
                // A printer state of 3 is taken to mean already connected; otherwise the saved MAC
                // address is opened synchronously on this pool thread.
                if (printer.getPrintersState() == 3)
                    bConnected = true;
                else
                    bConnected = printer.openPrinterSync(keyLastPrinterMac);
                if (bConnected) {
                    // Copies form the outer loop, so each copy prints the full page set in order.
                    for (int i = 0; i < copies; i++) {
                        for (int j = 0; j < bitmapList.size(); j++) {
                            // 逐张打印图片列表中的图片
                            Bitmap tobmap = bitmapList.get(j);
                            // The label height passed is the bitmap height divided by 8, turning
                            // pixels back into millimetres with integer division; for example 240
                            // px gives 30.
                            boolean printRes = printLabel(printer, tobmap,widthPage,(tobmap.getHeight())/8,rotPage,x,y); // 启动打印
                            // Printing stops at the first label that fails, and the remaining
                            // pages and copies are skipped.
                            if (!printRes) {
                                handler.post(() -> Toast.makeText(this, R.string.tips_67, Toast.LENGTH_SHORT).show());
                                return;
                            }
                        }
                    }
                } else {
                    handler.post(() -> Toast.makeText(this, R.string.tips_68, Toast.LENGTH_SHORT).show());
                    return;
                }
                });
            }
        }
    }

    private int x;
    private int y;

    /**
     * Streams bitmapList to the printer connected through PrintUtil. The SDK calls onBufferFree
     * when it can accept another image and onProgress as pages finish, and the job is ended once
     * the expected count is reached. Sizes are in millimetres and are scaled to 8 dots per
     * millimetre before each image is committed.
     */
    private void printBitmap(float width, float height,int direction,int left, int top) {
        int state = PrintUtil.isConnection();
        if (state != 0) {
            handler.post(() ->
                    Toast.makeText(MyApplication.getInstance(), "未连接打印机", Toast.LENGTH_SHORT).show());
            return;
        }
        isError = false;
        isCancel = false;
        int[] bufferIndex={0};
        // For example, 3 pages with 2 copies give 6 labels.
        final int totalQuantity = bitmapList.size() * copiesTotal;
        //需要打印的总数量
        PrintUtil.getInstance().setTotalPrintQuantity(totalQuantity);
        mHandler.post(() -> {
            onPrintStart();
        });
        PrintUtil.getInstance().startPrintJob(5, getPageType_B3S(),1,new PrintCallback() {
            @Override
            public void onProgress(int p, int count, HashMap<String, Object> metadata) {
                Log.d(TAG, "测试：打印进度:已打印到第: " + p);
                // A multi-page job finishes when the page counter p reaches the total; a single
                // page is committed once with the copy count as its quantity, so its finish is
                // detected through count instead.
                if ((p == totalQuantity && (bitmapList.size())>1) || count == totalQuantity && bitmapList.size() == 1) {
                    Log.d(TAG, "测试:onProgress: 结束打印");
                    if (PrintUtil.getInstance().endPrintJob()) {
                        Log.d(TAG, "结束打印成功");
                    } else {
                        Log.d(TAG, "结束打印失败");
                    }
                    mHandler.post(() -> {
                        onPrintSuccess();
                    });
                }
            }

            @Override
            public void onError(int errorCode) {
                Log.d(TAG, "测试:onError:" + errorCode);
            }

            @Override
            public void onError(int errorCode, int times) {
                Log.d(TAG, "测试:onError");
                isError = true;
                String tips = "";
                // Error codes 1 to 31 map to message resources; any other code leaves an empty
                // tip.
                switch (errorCode) {
                    case 1:
                        tips = getString(R.string.tips_69);
                        break;
                    case 2:
                        tips = getString(R.string.tips_70);
                        break;
                    case 3:
                        tips = getString(R.string.tips_71);
                        break;
                    case 4:
                        tips = getString(R.string.tips_72);
                        break;
                    case 5:
                        tips = getString(R.string.tips_73);
                        break;
                    case 6:
                        tips = getString(R.string.tips_74);
                        break;
                    case 7:
                        tips = getString(R.string.tips_75);
                        break;
                    case 8:
                        tips = getString(R.string.tips_76);
                        break;
                    case 9:
                        tips =getString(R.string.tips_78);
                        break;
                    case 10:
                        tips = getString(R.string.tips_79);
                        break;
                    case 11:
                        tips = getString(R.string.tips_80);
                        break;
                    case 12:
                        tips = getString(R.string.tips_81);
                        break;
                    case 13:
                        tips =getString(R.string.tips_82);
                        break;
                    case 14:
                        tips =getString(R.string.tips_83);
                        break;
                    case 15:
                        tips = getString(R.string.tips_84);
                        break;
                    case 16:
                        tips = getString(R.string.tips_85);
                        break;
                    case 17:
                        tips = getString(R.string.tips_86);
                        break;
                    case 18:
                        tips = getString(R.string.tips_87);
                        break;
                    case 19:
                        tips = getString(R.string.tips_88);
                        break;
                    case 20:
                        tips = getString(R.string.tips_89);
                        break;
                    case 21:
                        tips = getString(R.string.tips_90);
                        break;
                    case 22:
                        tips = getString(R.string.tips_91);
                        break;
                    case 23:
                        tips = getString(R.string.tips_92);
                        break;
                    case 24:
                        tips = getString(R.string.tips_93);
                        break;
                    case 25:
                        tips = getString(R.string.tips_94);
                        break;
                    case 26:
                        tips = getString(R.string.tips_95);
                        break;
                    case 27:
                        tips =getString(R.string.tips_96);
                        break;
                    case 28:
                        tips =getString(R.string.tips_97);
                        break;
                    case 29:
                        tips =getString(R.string.tips_98);
                        break;
                    case 30:
                        tips =getString(R.string.tips_99);
                        break;
                    case 31:
                        tips =getString(R.string.tips_100);
                        break;
                }
                mHandler.post(() ->
                        clearAlertDialog()
                );
                tips(tips);
            }

            @Override
            public void onCancelJob(boolean success) {
                isCancel = true;
            }

            @Override
            public void onBufferFree(int position, int residueQuantity) {
                // Once an error or a cancel has been seen, requests for more data are ignored.
                if (isError || isCancel) return;
                // Positions beyond the job size are ignored; a single-page job has only one real
                // position.
                if ((position > bitmapList.size() && bitmapList.size() == 1)
                        || (position > totalQuantity && bitmapList.size() > 1))
                    return;
                if(bufferIndex[0]>=bitmapList.size())
                    return;
                // Maps a 1-based position onto the page list, cycling once per copy: with 3 pages,
                // position 5 gives 5 % 3 = 2, the second page, and position 6 gives 0, mapped to
                // 3, the third page.
                int internalIndex = position % bitmapList.size() == 0 ? bitmapList.size() : position % bitmapList.size();
                Bitmap bitmap = bitmapList.get(internalIndex - 1);
                BigDecimal decimalWidth = new BigDecimal(bitmap.getWidth());
                BigDecimal decimalHeight = new BigDecimal(bitmap.getHeight());
                BigDecimal bigDecimal = new BigDecimal(width);
                float calculateHeight = 0f;
                // A positive height is used as given; otherwise the height follows the bitmap's
                // aspect ratio, so a width of 50 and a 400 x 640 bitmap give 50 * 640 / 400 = 80.
                if (height > 0f) {
                    calculateHeight = height;
                } else {
                    calculateHeight = bigDecimal.multiply(decimalHeight).divide(decimalWidth, 6, BigDecimal.ROUND_HALF_UP).floatValue();
                }
                // The cast applies before the multiplication, so a width of 50.7 is truncated to
                // 50 and becomes 400 dots.
                int printWidth = (int) width * 8;
                int printHeight = (int) calculateHeight * 8;
                Bitmap printBitmap = Bitmap.createScaledBitmap(bitmap, printWidth, printHeight, true);
                // The quantity is copiesTotal for a single page and 1 per page otherwise, matching
                // the totals checked in onProgress.
                PrintUtil.getInstance().commitImageData(direction, printBitmap, width, calculateHeight
                        , bitmapList.size() == 1 ? copiesTotal : 1, left, top, 0, 0, "");
            }
        });
    }

    private BlueDeviceInfo lastConnectedDevice;

    /**
     * Offsets are stored as text in separate keys for item labels and for other documents;
     * String.valueOf on a double turns an offset of 3 into "3.0".
     */
    private void saveAlige(String printType, double x, double y) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        if(printType.equals("item")){
            sharedPreferences.edit().putString(ShareprefenceBean.PrintTmHorizontal, String.valueOf(x)).commit();
            sharedPreferences.edit().putString(ShareprefenceBean.PrintTmVertical, String.valueOf(y)).commit();
        }else {
            sharedPreferences.edit().putString(ShareprefenceBean.PrintDJHorizontal, String.valueOf(x)).commit();
            sharedPreferences.edit().putString(ShareprefenceBean.PrintDJVertical, String.valueOf(y)).commit();
        }
    }


    /**
     * A 90-degree label is rotated before drawing and sent with a fixed final argument of 1; any
     * other direction uses getPageType. The offsets get a fixed extra 10 dots, and every size is
     * converted to dots at 8 per millimetre.
     */
    private boolean printLabel(zpBluetoothPrinter printer, Bitmap bmpLabel,double widthPage,double heightPage,int direction,double x,double y) {
        if(direction==90){
            Bitmap bitmapTemp=BitmapHelper.rotateBitmap(bmpLabel,direction);
            return printer.drawBitmap(copyBitmap(bitmapTemp),MM_2_01MM(x )+10,
                    MM_2_01MM(y)+10,
                    MM_2_01MM(widthPage),
                    MM_2_01MM(heightPage),
                    0, 1);
        }else{
            return printer.drawBitmap(copyBitmap(bmpLabel),MM_2_01MM(x)+10,
                    MM_2_01MM(y)+10,
                    MM_2_01MM(widthPage),
                    MM_2_01MM(heightPage),
                    0, getPageType());
        }
    }

    /**
     * Returns 0 when the saved page setting equals the tips_101 string and 1 otherwise; when
     * nothing is saved, the tips_102 string is the default.
     */
    private int getPageType() {
        int page = 1;
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        String pageType = sharedPreferences.getString(ShareprefenceBean.PrintPage, getString(R.string.tips_102));
        if (pageType.equals(getString(R.string.tips_101))) {
            page = 0;
        }
        return page;
    }

    /**
     * Same test as getPageType, but it yields 3 or 1, the values passed to
     * PrintUtil.startPrintJob.
     */
    private int getPageType_B3S() {
        int page = 1;
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        String pageType = sharedPreferences.getString(ShareprefenceBean.PrintPage, getString(R.string.tips_102));
        if (pageType.equals(getString(R.string.tips_101))) {
            page = 3;
        }
        return page;
    }

    private int MM_2_01MM(double mm) {
        // For example, 2.5 mm gives 20 dots, with any fraction of a dot truncated.
        return (int) (mm * 8);//毫米换算为打印点数，每毫米8点
    }

    /**
     * Draws the source onto a new bitmap of the same size and config, so the printer receives a
     * bitmap separate from the one the preview shows.
     */
    private Bitmap copyBitmap(Bitmap tobmap) {
        Bitmap bmp = Bitmap.createBitmap(tobmap.getWidth(), tobmap.getHeight(), tobmap.getConfig());
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        canvas.drawBitmap(tobmap, new Matrix(), paint);
        return bmp;
    }

    public boolean isSupported(String modelName) {
        // Matches "B3_" followed by exactly four digits and an optional L: "B3_1234L" matches,
        // while "B3_123" and "B3_12345" do not.
        Pattern pattern = Pattern.compile("^B3_\\d{4}[L]?$");
        java.util.regex.Matcher matcher = pattern.matcher(modelName);
        return matcher.matches();
    }

    public boolean isSupported_B3s(String modelName) {
        // A name must be longer than three characters, so "B3S" alone returns false and "B3S-1"
        // returns true.
        if (modelName == null || modelName.length() <= 3) {
            return false;
        }
        String prefix = modelName.substring(0, 3);
        return prefix.equals("B3S");
    }

    private void onPrinterDisconnected() {
        clearAlertDialog();
        Toast.makeText(this, R.string.tips_68, Toast.LENGTH_LONG).show();
    }

    private void onPrintSuccess() {
        clearAlertDialog();
        Toast.makeText(this, R.string.printSuccess, Toast.LENGTH_LONG).show();
    }

    private void onPrintFailed() {
        clearAlertDialog();
        Toast.makeText(this, R.string.printFailed, Toast.LENGTH_LONG).show();
    }


    private void onPrintStart() {
        // Posted through mHandler when printBitmap starts a job; onPrintSuccess and the error
        // callback later dismiss this dialog.
        showStateAlertDialog(getString(R.string.tips_78));
    }
}
