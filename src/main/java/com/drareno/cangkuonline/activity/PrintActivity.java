/*
 * Shows a server-rendered print preview for one document and sends it to print. When it starts, it
 * asks the web API for the print service address, using the document id and type from the
 * launching intent plus a saved custom address. That address goes into url, and the activity then
 * asks the service which print models exist. It either uses the single model or lets the user pick
 * one. It then requests a preview, waits, reads the page count, and pages through the preview
 * images in a ViewPager. A chain of async tasks, threads and main-thread handlers carries this
 * state forward. The print button and the settings dialog reuse the same url and modelStr.
 */
package com.drareno.cangkuonline.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.PrintImageFragPageAdapter;
import com.drareno.cangkuonline.dialog.PrintServiceDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.helper.EditHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebImport;
import com.drareno.cangkuonline.webservice.WebserviceImport;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrintActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton back, bt_setting, bt_help, bt_type;
    private Button bt_print;
    private TextView tv_position;
    /**
     * A cached pool runs each AsyncTask on its own thread instead of AsyncTask's default serial
     * queue, so a print request is not queued behind a model lookup.
     */
    private ExecutorService cacheThreadPool = Executors.newCachedThreadPool();

    /**
     * Replaced by the address the server returns or by the handler fallback before any print
     * request is made. Every request appends "&from=...", so the stored value must already end in
     * a query string.
     */
    private String url = "http://192.168.31.124:1898";

    /**
     * Stays empty until GetModelAsyncTask sets it from the model list. A print press before then
     * sends an empty model parameter.
     */
    private String modelStr = "";
    private String midStr = "";
    private String[] confKeys = {"GID", "ItemID", "ItemV", "ord"};
    private String[] confValues = {"GID", "ItemID", "ItemV", "ord"};
    private SharedPreferences mSharedPreferences;
    private String printType = "";
    /**
     * Starts true and only mIPHandler's fallback branch sets it false. getPicNumHandler reads it
     * to show an extra address warning.
     */
    private Boolean isGetIP = true;

    private PrintImageFragPageAdapter printAdapter;
    private ViewPager mJellyViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);
        // initControl must come first, because init starts the async chain whose handlers later
        // write to tv_position and mJellyViewPager.
        initControl();
        init();
    }

    private void initControl() {
        mJellyViewPager = (ViewPager) findViewById(R.id.myViewPager1);
        back = (ImageButton) findViewById(R.id.back);
        bt_setting = (ImageButton) findViewById(R.id.bt_setting);
        bt_help = (ImageButton) findViewById(R.id.bt_help);
        bt_type = (ImageButton) findViewById(R.id.bt_type);
        bt_print = (Button) findViewById(R.id.bt_print);
        tv_position = (TextView) findViewById(R.id.tv_position);
        back.setOnClickListener(this);
        bt_setting.setOnClickListener(this);
        bt_help.setOnClickListener(this);
        bt_print.setOnClickListener(this);
        bt_type.setOnClickListener(this);
    }

    private void init() {
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        Intent intent = getIntent();
        // Both extras are forwarded to the server and to the Bluetooth preview screen. They are
        // null when the intent lacks them.
        midStr = intent.getStringExtra("mid");
        printType = intent.getStringExtra("type");
        // An empty string is sent when no custom print service address was ever saved.
        String printUrl = mSharedPreferences.getString(ShareprefenceBean.IP_PRINT_SERVICE, "");
        getRealUrlLoadData(printUrl);
    }


    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_help:
                intent.setClass(this, WebHelperActivity.class);
                intent.putExtra("title", getString(R.string.printHelp));
                intent.putExtra("url", "http://help.example/print/print.html");
                startActivity(intent);
                break;
            case R.id.bt_print:
                // Runs on the cached pool with the current url and modelStr. The server's reply
                // text is shown as a toast.
                new PrintAsyncTask().executeOnExecutor(cacheThreadPool);
                break;
            case R.id.bt_setting:
                // The dialog's confirmed address restarts the whole chain: new url, model list,
                // preview and page count.
                PrintServiceDialog serviceDialog = new PrintServiceDialog(
                        this, R.style.ButtonDialogStyle);
                serviceDialog
                        .setOnConfirmListener(new PrintServiceDialog.OnConfirmListener() {
                            @Override
                            public void OnConfirm(String url) {
                                getRealUrlLoadData(url);

                            }
                        });
                serviceDialog.show();
                break;
            case R.id.bt_type://蓝牙打印
                // On confirm it switches the saved print type to Bluetooth and hands the same mid
                // and type to PrintPreviewActivity.
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tips_128)
                        .setOnCancelClickListener(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialog, which) -> {
                                    dialog.dismiss();
                                    // commit writes synchronously, so the stored print type is
                                    // already in place when the preview activity starts.
                                    MyApplication.getInstance().getSharedPreferences().edit().putInt(ShareprefenceBean.PrintType, MyApplication.PRINT_TYPE_BLUE).commit();
                                    Intent previewIntent = new Intent();
                                    previewIntent.putExtra("isCanPc", true);
                                    previewIntent.putExtra("mid", midStr);
                                    previewIntent.putExtra("type", printType);
                                    previewIntent.setClass(this, PrintPreviewActivity.class);
                                    startActivity(previewIntent);
                                    // Finishing here means returning from the preview does not
                                    // come back to this screen.
                                    finish();
                                }
                        ).build().showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 根据网络上打印服务获取真实的打印服务地址并负责请求打印数据
     */
    private void getRealUrlLoadData(String printUrl) {
        // Sends id, act, isSimple=false, isApp=true and the saved custom address. Both failure
        // callbacks show the same tip, whether the failure is an HTTP status or an IO error.
        String url = UrlHelper.getWebUrl() + "api/Print/getprinturl";
        OkhttpManager.getAsyn(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int statusCode) {
                Log.v("rusult_Failure-------:", String.valueOf(statusCode));
                tips(R.string.tips_129);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                tips(R.string.tips_129);
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a true status yields an address. Otherwise the server's errorMsg is
                    // shown and the chain stops.
                    if (jsonObject.getBoolean("status")) {
                        PrintActivity.this.url = jsonObject.getString("resData");
                        PrintActivity.this.url = EditHelper.CheckHttp(PrintActivity.this.url) + PrintActivity.this.url;
                        // The next stage starts only after url is set, because GetModelAsyncTask
                        // reads url when it runs.
                        new GetModelAsyncTask().executeOnExecutor(cacheThreadPool);
                    } else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }

            }
        }, new OkhttpManager.Param("id", midStr),
                new OkhttpManager.Param("act", printType),
                new OkhttpManager.Param("isSimple", false),
                new OkhttpManager.Param("isApp", true),
                new OkhttpManager.Param("appCustomPrintUrl", printUrl)
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishing here does not consume the key; super.onKeyDown still runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads an address from the config service on a worker thread. It posts what=1 with the
     * trimmed value, or what=-1 when the list is null or empty or ItemV is null or blank.
     */
    Runnable getIPRun = new Runnable() {
        public void run() {
            Message message = new Message();
            isGetIP = true;
            List<Map<String, Object>> mList = WebserviceImport.GetConf(
                    "全局设置", "手机访问打印地址", confKeys, confValues, mSharedPreferences);
            // Only the first returned row is used.
            if (mList != null && mList.size() > 0) {
                Object ip = mList.get(0).get("ItemV");
                if (ip != null && !ip.toString().trim().equals("")) {
                    message.obj = ip.toString().trim();
                    message.what = 1;
                } else {
                    message.what = -1;
                }
            } else {
                message.what = -1;
            }
            mIPHandler.sendMessage(message);
        }
    };
    /**
     * Created as a field, so it is tied to the main thread that builds the activity, and the url
     * write and task start happen there.
     */
    Handler mIPHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what < 0) {
                // The fallback is stored without a scheme and marks isGetIP false, so a warning
                // toast follows the page count.
                url = "print.example:1898";
                isGetIP = false;
            } else {
                url = msg.obj.toString();
            }
            // Both branches go on to the model lookup with whatever url now holds.
            new GetModelAsyncTask().executeOnExecutor(cacheThreadPool);
        }
    };


    class PrintAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // The model name is appended unencoded, so a model containing "&" or spaces changes
            // the query.
            return WebImport.getHttpGet(url + "&from=mobile&model=" + modelStr);
        }

        @Override
        protected void onPostExecute(String result) {
            Toast.makeText(PrintActivity.this, result, Toast.LENGTH_SHORT).show();
        }
    }

    class GetModelAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Expects a JSON array of model names in reply.
            return WebImport.getHttpGet(url + "&from=GetModel");
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                // 0 models shows a tip and stops. Exactly 1 is used at once. 2 or more ask the
                // user, for example 3 entries fill a three-item single-choice list.
                if (jsonArray.length() == 0) {
                    tips(R.string.tips_14);
                } else if (jsonArray.length() == 1) {
                    modelStr = jsonArray.get(0).toString();
                    // Runs createRun on a plain thread because it does blocking network I/O.
                    new Thread(createRun).start();
                } else {
                    final String[] items = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        items[i] = jsonArray.get(i).toString();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            PrintActivity.this);
                    builder.setTitle(R.string.tips_130);
                    // -1 leaves nothing preselected, so the chain waits until the user taps an
                    // item. Dismissing the dialog ends the chain.
                    builder.setSingleChoiceItems(items, -1,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    modelStr = items[which];
                                    new Thread(createRun).start();
                                }
                            });
                    builder.create().show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that is not a JSON array is shown as the raw reply followed by "@" and
                // the parse error.
                tips(result + "@" + e.getMessage());
            }
        }
    }

    /**
     * Asks the service to prepare the preview for the chosen model. The response is not read; only
     * its completion matters.
     */
    Runnable createRun = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            String urlStr = url + "&from=preview&model=" + modelStr;
            WebImport.getHttpGet(urlStr);
            mHandler.sendMessage(message);
        }
    };
    /**
     * Runs on the main thread and moves straight to the page-count request on a new thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            new Thread(getPicNumRunnable).start();
        }
    };

    Runnable getPicNumRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            try {
                // The page count is asked for only after this fixed 3 second wait.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String urlStr = url + "&from=GetPreviewNum";
            String result = WebImport.getHttpGet(urlStr);
            message.obj = result;
            getPicNumHandler.sendMessage(message);

        }
    };
    /**
     * Main-thread handler that builds the pager from the reported page count.
     */
    Handler getPicNumHandler = new Handler() {
        public void handleMessage(Message msg) {
            int parsed;
            try {
                // A null reply becomes "null" and non-numeric text fails to parse; both count as 0
                // pages.
                parsed = Integer.parseInt(String.valueOf(msg.obj));
            } catch (NumberFormatException e) {
                parsed = 0;
            }
            final int num = parsed;
            if (num > 0) {
                // The adapter gets the base preview URL and the page count, and builds each page's
                // image from them.
                printAdapter = new PrintImageFragPageAdapter(getSupportFragmentManager(), url + "&from=GetPreview", num);
                mJellyViewPager.setAdapter(printAdapter);
                // A limit equal to num keeps every page alive, so swiping back does not reload
                // images. The cost is memory that grows with page count.
                mJellyViewPager.setOffscreenPageLimit(num);
                // The label is 1-based while the pager is 0-based.
                tv_position.setText("1/" + num);
                mJellyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Adds 1 to the 0-based position, for example position 2 of 5 shows "3/5".
                        tv_position.setText(String.valueOf(position + 1) + "/" + num);
                    }
                });
            } else {
                // Zero or unparsable counts show a tip and leave the pager unchanged.
                Toast.makeText(PrintActivity.this, R.string.tips_63, Toast.LENGTH_SHORT).show();
            }
            // Shown whether or not pages loaded, so the address warning appears alongside either
            // outcome.
            if (!isGetIP) {
                Toast.makeText(PrintActivity.this, R.string.tips_129, Toast.LENGTH_SHORT).show();
            }
        }

    };
}
