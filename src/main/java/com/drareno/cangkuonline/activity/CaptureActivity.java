/*
 * Barcode-scanning screen that opens the camera once its preview surface exists and has the
 * ZXing-style CaptureActivityHandler decode frames, which lands each result in handleDecode. In
 * single mode the decoded text goes back to the caller via setResult, opens a web page for URLs,
 * or, when launched with from equal to SCAN_KW, is checked against the server for a location and
 * the answer is posted on EventBus. In multiple mode the barcode is looked up on the server on a
 * background thread and the matched item is shown for confirmation. bt_ok then saves the quantity
 * into the document djid. Fields such as scanString, numString and handler are shared between the
 * UI thread and these background Runnables. Each finished result ends either by finishing the
 * activity or by calling restartScan to resume decoding.
 */
package com.drareno.cangkuonline.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ZXing.camera.CameraManager;
import com.drareno.cangkuonline.ZXing.decoding.CaptureActivityHandler;
import com.drareno.cangkuonline.ZXing.decoding.InactivityTimer;
import com.drareno.cangkuonline.ZXing.view.ViewfinderView;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.WebResultBean;
import com.drareno.cangkuonline.eventbusBean.ObjectKw;
import com.drareno.cangkuonline.helper.CodeHelper;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 条码扫描记录窗口
 *
 */
public class CaptureActivity extends BaseActivity implements
        SurfaceHolder.Callback,View.OnClickListener {

    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    private static Activity activity;// 本类实例
    //权限
    private static BaseActivity.PermissionListener mListener;

    /**
     * Permission set requested on every onResume on API 23 and above; only the camera is needed to
     * scan.
     */
    private static String[] PERMISSIONS_STORAGE = {
                    Manifest.permission.CAMERA};

    /**
     * Possible values of the "from" extra. handleDecode checks from against SCAN_KW, and onCreate
     * treats from equal to 1 as the mode that may offer the single/multiple selector.
     */
    public static final int ADD_CHOSE = 1;
    public static final int ONLY_CODE = 2;
    public static final int SCAN_KW = 3;
    boolean isTorchOn = false;

    /**
     * These defaults are overwritten in onCreate from the launching intent; djid and ckName become
     * null when their extras are absent.
     */
    private int from=0;
    private int ckid=-1;
    private int documentType=-1;
    private String djid="";
    private String ckName="";
    private int op_type=1;

    private DataBaseMethod dm = new DataBaseMethod(this);

    /**
     * Quantity extracted from the scanned text in multiple mode; an empty value makes
     * loadHpHandler prefill 1.
     */
    private String numString = "";
    /**
     * Last decoded text. It is read later by loadKwRun on a worker thread and by parseJSON, so it
     * must be set before those start.
     */
    private String scanString="";
    private String[] hpColumns = new String[] { "id", "hpmc", "hpbm", "hptm",
            "ggxh", "CurrKC" };
    private String[] hpDetailColumns = new String[]{"id","hpmc","hpbm","hptm","ggxh","CurrKC","jldw","hpsx","hpxx","sccs","bz",
            "rkckj","ckckj","ckckj2","jldw2","bignum","res1","res2","res3","res4","res5","res6","lbs","lbid","LBindex","kcje","imgpath","kcsl"};
    private String[] hpColumnsUpper = new String[] { "id", "HPMC", "HPBM",
            "HPTBM", "GGXH", "CurrKc","JLDW","HPSX","HPXX","SCCS","BZ",
            "RKCKJ","CKCKJ","CKCKJ2","JLDW2","BigNum" ,"res1","res2","res3","res4","res5","res6",
            "LBS","LBID","LBIndex","kcje","ImageUrl","kcsl"};
    private String[] moveColumns = new String[] { "hpid", "mid",
            "mvddt", "msl", "mvdType", "mvddh","btkc","atkc", "mvddirect",
            "dj","zj","dactType","ckid" };
    private String[] orderDetailColumns = new String[] { "hpid",
            "orderId", "hpmc", "hpbm", "ggxh", "sl", "dj", "zj", "ddirc" };

    private String[] detailColumns=new String[]{"hpid","sl","dj","zj","mid","note"};

    /**
     * Created in initCamera only when null and cleared in onPause after quitSynchronously, so each
     * resume builds a fresh decoder for the newly opened camera.
     */
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed; init and onResume use it to choose between
     * opening the camera now and waiting for the surface callback.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private MediaPlayer mediaPlayer;
    /**
     * Cleared in onCreate when the ringer is not in normal mode, so silent and vibrate-only phones
     * never create the MediaPlayer.
     */
    private boolean playBeep;
    /**
     * Applied to both the left and right channels of the beep player.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private boolean vibrate;
    /**
     * Vibration length in milliseconds for each successful decode.
     */
    private static final long VIBRATE_DURATION = 200L;
    private SurfaceHolder surfaceHolder;


    // 布局控件
    private RadioGroup Gp;
    private EditText ed_num;
    private ImageButton back;
    private LinearLayout layout_after,bt_again;
    private TextView tv_tm, tv_name, bt_ok;
    private RadioButton rbSingle, rbMult;
    private View view1, view2;

    //配置文件
    private SharedPreferences mSharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        isPermissions = false;
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_capture);
        activity = this;//初始化本类实例
        // 初始化 CameraManager
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);


        Intent intent = getIntent();
        from = intent.getIntExtra("from",-1);
        ckid=intent.getIntExtra("ckid",-1);
        djid=intent.getStringExtra("djid");
        documentType=intent.getIntExtra("documentType",-1);
        ckName=intent.getStringExtra("ckName");
        op_type=intent.getIntExtra("op_type",1);
        // hpid, together with ckid and documentType, is sent to the location check in loadKwRun.
        hpid=intent.getIntExtra("hpid",-1);

        mSharedPreferences = getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_NAME, Context.MODE_PRIVATE);
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Gp = (RadioGroup) findViewById(R.id.bottomRadioGroup);
        rbSingle = (RadioButton) findViewById(R.id.singleRadioButton);
        rbMult = (RadioButton) findViewById(R.id.multRadioButton);

        back = (ImageButton) findViewById(R.id.back);
        layout_after = (LinearLayout) findViewById(R.id.layout_after);
        bt_again = (LinearLayout) findViewById(R.id.bt_again);
        bt_ok = (TextView) findViewById(R.id.bt_ok);
        tv_tm = (TextView) findViewById(R.id.tv_tm);
        tv_name = (TextView) findViewById(R.id.tv_name);
        ed_num = (EditText) findViewById(R.id.ed_num);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);

        surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();


        light = (ImageButton) findViewById(R.id.light);


        // Moves the red underline between view1 and view2 so that it marks whichever of single or
        // multiple mode is checked.
        Gp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.singleRadioButton:
                        view1.setBackgroundResource(R.color.themeRed);
                        view2.setBackgroundResource(R.color.transparent);
                        break;
                    case R.id.multRadioButton:
                        view1.setBackgroundResource(R.color.transparent);
                        view2.setBackgroundResource(R.color.themeRed);
                        break;
                }
            }
        });
        light.setImageResource(R.mipmap.flash_off);
        light.setOnClickListener(this);
        back.setOnClickListener(this);
        bt_again.setOnClickListener(this);
        bt_ok.setOnClickListener(this);

        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Only RINGER_MODE_NORMAL keeps the beep; initBeepSound tests playBeep before building the
        // player.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;

        // showLayout(0) always makes Gp visible, so the lines after it hide the selector again.
        // Outside from equal to 1 it is hidden with both underlines. For from equal to 1 it is
        // hidden when repeat addition is configured or for document type 3; INVISIBLE keeps its
        // space in the layout.
        if(from!=1){
            showLayout(0);
            Gp.setVisibility(View.INVISIBLE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }else{
            showLayout(0);
            if(ConfigUtils.getInstance().getDataBoolean(Constant.IsRepeatAddition,false)||documentType==3){
                Gp.setVisibility(View.INVISIBLE);
            }else{
                Gp.setVisibility(View.VISIBLE);
            }
        }

            init();


    }


    /**
     * If the surface already exists, the camera is opened at once. Otherwise this activity
     * registers as the holder callback, and surfaceCreated opens the camera later.
     */
    private void init() {
        if (hasSurface) {
            // Camera初始化
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // Push-buffer type was required for camera preview on early Android versions and is
            // ignored on newer ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On API 23 and above the permission request runs on every resume: a grant reopens the
        // camera through restartScan, and a denial closes the screen. Below 23, scanning restarts
        // only if the surface survived; otherwise surfaceCreated handles it.
        if (Build.VERSION.SDK_INT >= 23) {
            requestRuntimePermissions(PERMISSIONS_STORAGE, new BaseActivity.PermissionListener() {
                @Override
                public void granted() {
                    restartScan();

                }

                @Override
                public void denied(List<String> deniedList) {
                    finish();
                }
            });
        } else if (hasSurface) {
            restartScan();
        }

    }
    /**
     * 0 shows the scan view, torch and mode selector; any other value hides them and shows the
     * confirmation panel used in multiple mode.
     */
    private void showLayout(int n) {
        if (n == 0) {
            viewfinderView.setVisibility(View.VISIBLE);// 显示扫描视图
            layout_after.setVisibility(View.GONE);// 隐藏手动确认模块
            Gp.setVisibility(View.VISIBLE);
            light.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        } else {
            viewfinderView.setVisibility(View.GONE);
            layout_after.setVisibility(View.VISIBLE);
            Gp.setVisibility(View.GONE);
            light.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the decode thread before the camera is closed, so no frame is decoded from a
        // released camera. restartScan reopens both on resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // Stops the inactivity timer and releases the beep player; the camera itself is already
        // closed by onPause.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * If opening the driver throws, the error is printed and no handler is created, so no decoding
     * happens until a later restartScan succeeds. An existing handler is kept rather than
     * replaced.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard prevents opening the camera twice if the callback fires again while the flag
        // is still set.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is reset here; the camera is closed in onPause.
        hasSurface = false;

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null between onPause and the next successful initCamera.
     */
    public Handler getHandler() {
        return handler;
    }


    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }


    /**
     * 获取文本的encode
     *
     * @param in
     * @return
     * @throws  java.io.IOException
     */

    public String getTxtEncode(InputStream in) throws IOException {
        String code = "GBK";
        byte[] first3bytes = new byte[3];
        // The read count is not checked; missing bytes stay zero, which simply matches no byte
        // order mark.
        in.read(first3bytes);
        if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFE) {// 如果头2个字节分别为FF，FE。编码为UTF-16
            code = "UTF-16";
        } else {
            code = "GBK";
        }
        if (first3bytes[0] == (byte) 0xFE && first3bytes[1] == (byte) 0xFF) {// 如果头2个字节分别为FE，FF。编码为unicode
            code = "Unicode";
        }
        if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB
                && first3bytes[2] == (byte) 0xBF) {// 如果头3个字节分别为EF，BB，BF。编码为UTF-8
            code = "UTF-8";
        }

        return "Unicode".equals(code) ? "UTF-16" : code;
    }

    public void handleDecode(Result obj, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        scanString = obj.getText();
        // The text is re-encoded with the platform default charset, UTF-8 on Android. A leading
        // U+FEFF character therefore shows up as EF BB BF, and substring(1) drops that one
        // character.
        ByteArrayInputStream in = new ByteArrayInputStream(scanString.getBytes());
        try {
            String encode = getTxtEncode(in);
            if(encode.equals("UTF-8")){
                scanString=scanString.substring(1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

            // Multiple mode looks the barcode up on the server and waits for bt_ok. Without a
            // login (IS_LOGIN not 1) it quietly resumes scanning; without a network it shows a
            // toast and resumes.
            if (rbMult.isChecked()){
                final String matchTM = CodeHelper.getMatchTM(this, scanString);
                numString= CodeHelper.getMatchNum(this,scanString);
                int isLogin = mSharedPreferences.getInt(ShareprefenceBean.IS_LOGIN, -1);
                if(isLogin==1){
                    if( WebserviceImport.isOpenNetwork(this)) {
                        showLoading();
                        // tv_tm is filled before the thread starts because loadHpRun builds its
                        // query from this text.
                        tv_tm.setText(matchTM);
                        new Thread(loadHpRun).start();
                    }
                    else {
                        Toast.makeText(this, R.string.unconnectedWeb, Toast.LENGTH_SHORT).show();
                        restartScan();
                    }
                }else{
                    restartScan();
                }
            }else{
                // Single mode: a SCAN_KW launch checks the location online. Otherwise http, https
                // or ftp text opens WebHelperActivity, and any other text is returned to the
                // caller under "tm" with result code 1.
                if(from==SCAN_KW){
                    showLoading();
                    new Thread(loadKwRun).start();
                }else{
                    Intent intent = new Intent();
                    if(obj.getText().matches("^(http|https|ftp)\\:\\/\\/(.)*$")){
                        intent.setClass(this, WebHelperActivity.class);
                        intent.putExtra("url",scanString);
                        intent.putExtra("title",getString(R.string.webView));
                        startActivity(intent);
                        finish();
                    }else {
                        intent.putExtra("tm", scanString);
                        setResult(1, intent);
                        finish();
                    }
                }


            }


    }

   /**
    * Runs the location check off the main thread and hands the returned WebResultBean to
    * loadKwHandler, whose handleMessage runs on the main thread.
    */
   Runnable loadKwRun =new Runnable() {
       @Override
       public void run() {
           Message msg =new Message();
           msg.obj = WebserviceImport.checkKw(scanString,hpid,ckid, DocumentUtils.getDirc(documentType));
           msg.setTarget(loadKwHandler);
           loadKwHandler.sendMessage(msg);
       }

       };
    /**
     * The Handler is created during construction on the main thread, so results are processed
     * there. A numeric status above 0, such as "2", goes to parseJSON. "0" or a non-numeric status
     * shows the server message, and scanning restarts once the dialog is confirmed.
     */
    private Handler loadKwHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            WebResultBean webResultBean = (WebResultBean)msg.obj;
            if(DecimalsHelper.stringIsNumBer(webResultBean.getStatus())&&Integer.parseInt(webResultBean.getStatus())>0){
                parseJSON(webResultBean.getData());
            }else {
                new QMUIDialog.MessageDialogBuilder(CaptureActivity.this)
                        .setMessage(webResultBean.getMsg())
                        .setTitle(getString(R.string.tip))
                        .addAction(getResources().getString(R.string.ok), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                restartScan();
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
            }

        }
    };



    /**
     * Any non-empty JSON with a "kwmsl" field posts ObjectKw with the scanned code and that value.
     * Empty text, invalid JSON or a missing field falls through and posts "0" instead. Both paths
     * finish with result code 1 and an empty intent.
     */
    private void parseJSON(String result) {
         if(!result.equals("")){
             try {
                 JSONObject json = new JSONObject(result);
                 Intent it = new Intent();
                 EventBus.getDefault().post(new ObjectKw(scanString, json.getString("kwmsl")));
                 setResult(1, it);
                 finish();
                 return;
             } catch (JSONException e) {
                 e.printStackTrace();
             }
         }
        Intent it = new Intent();
        EventBus.getDefault().post(new ObjectKw(scanString, "0"));
        setResult(1, it);
        finish();
    }



    /**
     * Sends the item query built from tv_tm on a worker thread and passes the raw response to
     * loadHpHandler on the main thread.
     */
    Runnable loadHpRun = new Runnable() {
        @Override
        public void run() {
            Message msg =new Message();
            msg.obj =WebserviceImport.HpNewQuery(getQuerySql(tv_tm.getText().toString()));
            msg.setTarget(loadHpHandler);
            loadHpHandler.sendMessage(msg);

        }
    };
    /**
     * On Status "1" with total above 0, the first returned item is shown and stored as tv_name's
     * tag, and the method returns while the confirmation panel stays open. A zero total, any other
     * status or a parse error shows a tip and falls through to restartScan.
     */
    private Handler loadHpHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            try {
                JSONObject json = new JSONObject(msg.obj.toString());
                if(json.getString("Status").equals("1")){
                    // The quantity is prefilled before total is checked. For example, numString ""
                    // gives 1, while "3" is kept as 3.
                    ed_num.setText(numString.equals("") ? "1" : numString);
                    JSONObject jsonObject = json.getJSONObject("Data");
                    int total = jsonObject.getInt("total");
                    if(total>0){
                        Gson gson = new Gson();
                        JsonArray jsonArray = new JsonParser().parse(jsonObject.getString("hpdata")).getAsJsonArray();
                        List<HpListItem> hpdata = new ArrayList<>();
                        for (JsonElement element : jsonArray) {
                            HpListItem item = gson.fromJson(element, new TypeToken<HpListItem>() {
                            }.getType());
                            hpdata.add(item);
                        }
                        tv_name.setText(hpdata.get(0).getHPMC());
                        tv_name.setTag(hpdata.get(0));
                        showLayout(1);
                        return;
                    }else {
                        tips(getString(R.string.tips_38));
                    }
                }else {
                    tips(json.getString("Message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                tips(R.string.tip_parsing_abnormality);
            }
            restartScan();

        }
    };




    //格式化时间
    private SimpleDateFormat formatter;
    private int hpid;

    /**
     * Builds the query JSON: first page of 10 rows, querytype "3", direction from documentType and
     * the barcode as HPTM. ckid is added only when it is 0 or more, so the default -1 leaves it
     * out. A JSONException leaves whatever fields were already put.
     */
    private String getQuerySql(String tm){
        JSONObject json  =new JSONObject();
        try {
            json.put("SerId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID,""));
            json.put("LoginFlag",MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.LOGIN_FLAG,1));
            json.put("page",1);
            json.put("pagesize",10);
            json.put("querytype","3");
            json.put("direc",DocumentUtils.getDirc(documentType));
            if(ckid>-1){
                json.put("ckid",ckid);
            }
            json.put("HPTM",tm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Builds the player only once and only when beeping is allowed; BEEP_VOLUME is applied before
     * prepare.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // 在音乐流上播放提示音
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A failed load nulls the player, so playBeepSoundAndVibrate skips the sound but
                // still vibrates.
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * Reused by each torch toggle; it is read from and written back to the current camera.
     */
    Camera.Parameters parameter; // 定义系统摄像头参数类
    ImageButton light;//闪光灯开关

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                CaptureActivity.this.finish();
                break;
            case R.id.light:
                //闪光灯开关
                Camera camera = CameraManager.get().getCamera();// 获得照相机实例
                if (null != camera) {
                    camera.startPreview();// 开始预览
                    parameter = camera.getParameters();
                    // isTorchOn tracks the torch state, since the button only swaps between off and
                    // torch.
                    if (isTorchOn) {
                        parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        light.setImageResource(R.mipmap.flash_off);
                        isTorchOn = false;
                    } else {
                        parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        light.setImageResource(R.mipmap.flash_on);
                        isTorchOn = true;
                    }
                    // The new flash mode takes effect only when written back to the camera.
                    camera.setParameters(parameter);
                }
                break;
            // Discards the item shown for confirmation and returns to live scanning.
            case R.id.bt_again:// 再次扫码当商品记录
                showLayout(0);
                restartScan();
                break;
            case R.id.bt_ok:// 确认填入
                // An empty quantity blocks saving. A missing tag means no item was matched, so the
                // scan view comes back instead.
                if(ed_num.getText().toString().equals("")){
                    tips(getString(R.string.required_sl));
                    return;
                }
                if(tv_name.getTag()==null){
                    showLayout(0);
                    tips(getString(R.string.tips_39));
                    return;
                }
                HpListItem item = (HpListItem)tv_name.getTag();
                String input_zhi = ed_num.getText().toString().trim();
                input_zhi = DataValueHelper.getDataValue(input_zhi, "0");
                // The quantity already recorded for this item in document djid is combined with
                // the entered value through DecimalsHelper.plus. The saved figure therefore builds
                // on the existing line rather than replacing it.
                String ed_oldNum = DocumentHelper.getNumFromDucomentDetails(this,
                        djid, item.getId());

                input_zhi = DecimalsHelper.plus(input_zhi, ed_oldNum);

                // documentType picks the save routine: 3 also passes the item's kcsl (0 when
                // null), 1, 2, 5 and 6 use saveDataMoved, and 4 and 7 use saveDataDiaoboMoved.
                // Other types reach the success tip without a save call.
                if(documentType==3){
                    DocumentHelper.saveDataPandianMoved(this,djid,String.valueOf(item.getId()),String.valueOf(item.getKcsl()==null?(Object)Integer.valueOf(0):(Object)item.getKcsl()),
                            input_zhi,item);
                }else {
                    if(documentType==1||documentType==2){
                        DocumentHelper.saveDataMoved(this,djid,String.valueOf(item.getId()),input_zhi,"","",item);
                    }else if(documentType== 4){
                        DocumentHelper.saveDataDiaoboMoved(this,djid,String.valueOf(item.getId()),input_zhi,item);
                    }else if(documentType==5||documentType==6){
                        DocumentHelper.saveDataMoved(this,djid,String.valueOf(item.getId()),input_zhi,"","",item);
                    }else if(documentType==7){
                        DocumentHelper.saveDataDiaoboMoved(this,djid,String.valueOf(item.getId()),input_zhi,item);
                    }
                }
                showLayout(0);
                restartScan();
                tips(R.string.addSuccess);
                break;

            default:
                break;

        }
    }

    /**
     * 重新开始扫码识别流程，包括打开摄像头等操作
     */
    private void restartScan() {
        // The holder is fetched again from the preview view rather than taken from the field, and
        // then the camera is opened through initCamera.
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // 重新初始化Camera
        initCamera(surfaceHolder);
        // handler stays null when the camera failed to open, in which case decoding is not
        // restarted.
        if (handler != null) {
            // 重新初始化 扫码 按钮
            handler.restartPreviewAndDecode();
        }
    }
}
