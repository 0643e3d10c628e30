/*
 * Shows a web page inside an X5 WebView under a title bar with a back button, a debug button and
 * an optional extra button, all chosen by intent extras. The activity first sets up the WebView,
 * its page client and two script bridges, then loads the url extra with headers built from the
 * stored login preferences and permission flags. Each time a page of the same origin finishes
 * loading, the same header map is passed to the page's userInfo function and the warehouse id and
 * name to its postCK function. Results from activities started with request codes 1 to 4 are sent
 * to the page's getType function. The back button and the hardware back key share one order: close
 * the custom view, then go back in web history, then finish.
 */
package com.drareno.cangkuonline.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.ChoseListBottomDialog;
import com.drareno.cangkuonline.dialog.EditDialog;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.MyLanguageUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.JavaScriptinterface;
import com.drareno.cangkuonline.webservice.WebViewJavaScriptFunction;
import com.drareno.cangkuonline.webservice.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带按钮的
 */
public class WebHelperWithbtnActivity extends BaseActivity {
    /**
     * Warehouse name from the ckName extra. It is sent to the page through postCK once each page
     * finishes loading.
     */
    private String ckName = "";
    /**
     * Warehouse id from the ckid extra, or -1 when the extra is missing. The int overload of
     * getType sends it as a JSON number, not a string.
     */
    private int ckid;
    /**
     * Read from the FunctionSwitch preference only when btnType is BTN_KW. It only picks the
     * button's label.
     */
    private boolean isKw = false;
    /**
     * 是否批号
     */
    private boolean isBatchCode = false;
    /**
     * 当前页面地址（页面开始加载时记下，供网页调用的接口判断来源）
     */
    private volatile String pageUrl;
    @BindView(R.id.layout_kw)
    LinearLayout layoutKw;
    @BindView(R.id.bt_kw)
    Button btKw;
    @BindView(R.id.bt_debug)
    TextView btDebug;
    @BindView(R.id.webView)
    X5WebView webView;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toplayout)
    RelativeLayout toplayout;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    /**
     * Params that fill the parent in both width and height.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Frame with a black background that consumes every touch, so no touch reaches the views under
     * it.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Returning true marks each touch as handled, including the first ACTION_DOWN.
            return true;
        }

    }

    /**
     * Compared with the "from" extra. BTN_KW has the same value but is compared with the "btnType"
     * extra, so the two never clash.
     */
    public static final int FROM_DATA_DISPLAY = 1;
    public static final int BTN_KW = 1;//库位按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper_web_withbtn);
        KeyboardUtils.fixAndroidBug5497(this);
        ButterKnife.bind(this);
        // Only the data-display entry point recolours the title bar. It also stores the colour in
        // colorId, which BaseActivity defines.
        if (getIntent().getIntExtra("from", 0) == FROM_DATA_DISPLAY) {
            colorId = R.color.colorPrimary_datadisplay;
            toplayout.setBackgroundColor(getResources().getColor(colorId));
        }
        if (getIntent().getIntExtra("btnType", 0) == BTN_KW) {
            layoutKw.setVisibility(View.VISIBLE);
            // Defaults to false when the preference is absent, which selects str_124 as the label.
            isKw = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false);
            if (isKw)
                btKw.setText(R.string.str_123);
            else
                btKw.setText(R.string.str_124);
        }
        // Runs after ButterKnife.bind, so init can use the bound title and webView fields.
        init();
    }

    /**
     * Reads the intent extras and starts the first page load.
     */
    private void init() {
        Intent intent = getIntent();
        isBatchCode = intent.getBooleanExtra("isBatchCode", false);
        String titlestr = intent.getStringExtra("title");
        title.setText(titlestr);
        String url = intent.getStringExtra("url");
        // Must run before webView.loadUrl below, so the WebView client and bridges are in place
        // before the first page starts.
        loadUrl();
        // These fields are read later in onPageFinished, so setting them after the settings call
        // still comes before any page can finish loading.
        ckid = intent.getIntExtra("ckid", -1);
        ckName = intent.getStringExtra("ckName");
        webView.loadUrl(url, getUserInfo());
    }

    /**
     * Builds a new map from the stored preferences on each call. Missing preference values become
     * empty strings. The map is sent as request headers on the first load and as JSON to the
     * page's userInfo function.
     */
    private Map<String, String> getUserInfo() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        Map<String, String> map = new HashMap<>();
        map.put("UserName", sharedPreferences.getString(ShareprefenceBean.USERNAME, ""));
        map.put("Password", sharedPreferences.getString(ShareprefenceBean.MIWENPASSWORD, ""));
        map.put("CompanyName", sharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, ""));
        map.put("ImportUrl", sharedPreferences.getString(ShareprefenceBean.NET_URL, ""));
        map.put("WebUrl", UrlHelper.getWebUrl());
        map.put("SerId", sharedPreferences.getString(ShareprefenceBean.SERID, ""));
        map.put("token", sharedPreferences.getString(ShareprefenceBean.TOKEN, ""));
        String Referer = UrlHelper.getWebUrl().lastIndexOf("/") == (UrlHelper.getWebUrl().length() - 1) ? UrlHelper
                .getWebUrl().substring(0, UrlHelper.getWebUrl().length() - 1) : UrlHelper.getWebUrl();
        map.put("Referer", Referer);//防盗链
        // The expression reduces to IsManageMsl() || !isHaveRight(cw_tj). For example, IsManageMsl
        // false and no cw_tj right gives "true", while IsManageMsl false with the right gives
        // "false".
        map.put("IsManageMsl", String.valueOf(RightsHelper.IsManageMsl() || (!RightsHelper.IsManageMsl() &&
                !RightsHelper.isHaveRight(RightsHelper.cw_tj))));
        map.put("availableStock", String.valueOf(RightsHelper.isStartCanUseStock()));
        // "1" only when the account uses batch numbers and the caller passed isBatchCode true.
        // Either one being false gives "0".
        map.put("isbatch", RightsHelper.isBatchNo() && isBatchCode ? "1" : "0");
        map.put("language", MyLanguageUtils.getCurrentLanguageStr(this));
        return map;
    }

    /**
     * Despite its name, this method loads nothing. It sets the WebView options, the page client
     * and the two script bridges, and init calls it before the real load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        WebSettings webseting = webView.getSettings();
        webseting.setDefaultTextEncodingName("UTF-8");
        // 设置可以访问文件
        webseting.setAllowFileAccess(true);
        webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置支持缩放
        webseting.setSupportZoom(true);
        webseting.setBuiltInZoomControls(true);
        webseting.setUseWideViewPort(true);
        webseting.setSupportMultipleWindows(false);
        webseting.setAppCacheEnabled(true);
        webseting.setDomStorageEnabled(true);
        webseting.setJavaScriptEnabled(true);
        webseting.setGeolocationEnabled(true);
        webseting.setAppCacheMaxSize(Long.MAX_VALUE);
        //设置播放状态
        webseting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The client records each page address as it starts, then pushes data into the page once
        // it finishes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Written on the UI thread and read in userInfo on the JavaScript bridge thread,
                // which is why pageUrl is volatile.
                pageUrl = s;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Redirects or links to another origin get no injected data. The check compares
                // the finished URL with the original url extra, not with the current page.
                if (!WebHelperActivity.isSameOrigin(getIntent().getStringExtra("url"), s)) {
                    return;
                }
                // The Gson JSON is placed inside single quotes, so the page's userInfo receives a
                // string to parse, not an object.
                String js = String.format("javascript:userInfo('%s')", new Gson().toJson(getUserInfo()));
                WebHelperWithbtnActivity.this.webView.evaluateJavascript(js, value -> {
                });
                // The int overload of getType is used, so the id is a number, for example
                // {"type":1,"id":3,"index":"","name":"Main"}. A null ckName leaves out the name
                // key, because put with a null value removes it.
                js = String.format("javascript:postCK('%s')", getType(1, ckid, "", ckName));
                WebHelperWithbtnActivity.this.webView.evaluateJavascript(js, value -> {
                });

            }

            @Override
            public void onReceivedError(WebView webWiew, int i, String s, String s1) {
                super.onReceivedError(webWiew, i, s, s1);
            }
        });
        // The bridge named "Android" lets page script switch the X5 video modes. Each handler
        // calls one of the four video methods below.
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @Override
            public void onJsFunctionCalled(String tag) {

            }

            @JavascriptInterface
            public void onX5ButtonClicked() {
                enableX5FullscreenFunc();
            }

            @JavascriptInterface
            public void onCustomButtonClicked() {
                disableX5FullscreenFunc();
            }

            @JavascriptInterface
            public void onLiteWndButtonClicked() {
                enableLiteWndFunc();
            }

            @JavascriptInterface
            public void onPageVideoClicked() {
                enablePageVideoFunc();
            }
        }, "Android");
        // The bridge named "mobile" exposes the user info, title and list dialog methods of
        // MyJavaScriptinterface.
        webView.addJavascriptInterface(new MyJavaScriptinterface(this), "mobile");
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        try {
            super.onConfigurationChanged(config);
            int currentOrientation = getResources().getConfiguration().orientation;

            if (currentOrientation != Configuration.ORIENTATION_LANDSCAPE) {
                currentOrientation = getResources().getConfiguration().orientation;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the four video methods does nothing when the X5 extension is absent. Otherwise it
     * sends a setVideoParams bundle. This one and enableLiteWndFunc use X5 full screen; disable
     * uses standard full screen; only enablePageVideoFunc starts playback inside the page.
     */
    private void enableX5FullscreenFunc() {

        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启X5全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }

    }

    private void disableX5FullscreenFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "恢复webkit初始状态", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", true);//true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    private void enableLiteWndFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启小窗模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", true);//false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    private void enablePageVideoFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "页面内全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 1);//1：以页面内开始播放，2：以全屏开始播放

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * Page-callable methods run on a bridge thread, not on the UI thread.
     */
    class MyJavaScriptinterface extends JavaScriptinterface {

        public MyJavaScriptinterface(Context context) {
            super(context);
        }

        @JavascriptInterface
        @Override
        public String userInfo() {
            // Outside the original origin, or before any page has started loading, the page gets
            // an empty JSON object instead of the stored user info.
            return WebHelperActivity.isSameOrigin(getIntent().getStringExtra("url"), pageUrl) ? super.userInfo() : "{}";
        }

        @JavascriptInterface
        public void setTitle(String titlestr) {
            // Posted to the UI thread because views may only be changed there, and this method is
            // called from the bridge thread.
            runOnUiThread(() -> title.setText(titlestr));
        }

        /**
         * Two overloads are given: this one takes the confirm label from the page, and the next
         * uses the app's R.string.ok.
         */
        @JavascriptInterface
        public void ChoseListBottomDialog(String title, String keyword, List<String> list, String confirmBtn) {
            ChoseListBottomDialog ChoseListBottomDialog = new ChoseListBottomDialog(WebHelperWithbtnActivity.this,
                    title, keyword, list, confirmBtn, R.style.ButtonDialogStyle);
            dialogWindow(ChoseListBottomDialog);
            ChoseListBottomDialog.show();
            ChoseListBottomDialog.setOnSaveListener((content, position) -> {

            });
            ChoseListBottomDialog.setOnDismissListener(dialog -> {
            });
        }

        @JavascriptInterface
        public void ChoseListBottomDialog(String title, String keyword, List<String> list) {
            ChoseListBottomDialog ChoseListBottomDialog = new ChoseListBottomDialog(WebHelperWithbtnActivity.this,
                    title, keyword, list, getString(R.string.ok), R.style.ButtonDialogStyle);
            dialogWindow(ChoseListBottomDialog);
            ChoseListBottomDialog.show();
            ChoseListBottomDialog.setOnSaveListener((content, position) -> {

            });
            ChoseListBottomDialog.setOnDismissListener(dialog -> {
            });
        }

    }

    /**
     * Restores the status bar and the WebView after a custom view, and tells the web engine
     * through customViewCallback that the view has been hidden.
     */
    private void hideCustomView() {
        // When no custom view is showing, nothing changes, so callers can call this without
        // checking first.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(mLinearLayout);
        mLinearLayout = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.bt_kw, R.id.bt_debug})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (customView != null) {
                    hideCustomView();
                } else {
                    if (webView.canGoBack())
                        webView.goBack();
                    else
                        finish();
                }
                break;
            case R.id.bt_debug:
                EditDialog.Builder(this)
                        .setTitle("调试")
                        .setHintStr("在此输入调试网址")
                        .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.ok, (dialog, view1, content, data) -> {
                            // An empty entry keeps the dialog open and shows a tip.
                            if (!TextUtils.isEmpty(content)) {
                                dialog.dismiss();
                                // This load sends no header map, unlike the first load in init.
                                webView.loadUrl(content);
                            } else {
                                tips("请填入调试网址");
                            }
                        })
                        .build()
                        .showDialog();
                break;
            // Although its label comes from str_123 or str_124, this button opens
            // CustomerServiceActivity.
            case R.id.bt_kw:
                Intent intent = new Intent();
                intent.setClass(this, CustomerServiceActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * setFlags changes only the FLAG_FULLSCREEN bit. Passing true clears it and shows the status
     * bar; passing false sets it.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code 1 to 4 is handled only when resultCode is 1. It reads that screen's id
        // and name extras and calls the page's getType function.
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    String ckid = data.getStringExtra("id");
                    String ckmc = data.getStringExtra("ckmc");
                    // The JSON is inserted without quotes, so the page receives an object literal.
                    // The id is a string here, for example
                    // getType({"type":1,"id":"5","index":"","name":"A"}).
                    webView.loadUrl("javascript:getType(" + getType(1,
                            ckid, "", ckmc) + ")");
                }
                break;
            case 2:
                if (resultCode == 1) {
                    String lbid = data.getStringExtra("lbid");
                    String lb = data.getStringExtra("lb");
                    String index = data.getStringExtra("index");
                    webView.loadUrl("javascript:getType(" + getType(2, lbid, index,
                            lb) + ")");
                }
                break;
            case 3:
                if (resultCode == 1) {
                    String depid = data.getStringExtra("depid");
                    String depname = data.getStringExtra("depname");
                    String index = data.getStringExtra("index");
                    webView.loadUrl("javascript:getType(" + getType(3, depid, index,
                            depname) + ")");
                }
                break;
            case 4:
                if (resultCode == 1) {
                    String dwid = data.getStringExtra("dwid");
                    String dwName = data.getStringExtra("dwName");
                    webView.loadUrl("javascript:getType(" + getType(4, dwid, "", dwName) + ")");
                }
                break;
        }
    }

    /**
     * Builds the object sent to the page's getType and postCK functions. A JSONException is only
     * logged, so the caller may get an object with fewer keys.
     */
    private String getType(int type, String id, String index, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("id", id);
            jsonObject.put("index", index);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Same as the String-id overload, except that the id is stored as a JSON number.
     */
    private String getType(int type, int id, String index, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("id", id);
            jsonObject.put("index", index);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * The back key follows the same order as the title bar's back button.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                // Returning true consumes the back key-up, so only the steps above run for it.
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
