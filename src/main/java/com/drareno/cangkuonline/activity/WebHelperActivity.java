/*
 * Configures the web view and registers the bridge, then loads the "url" extra, passing the
 * getUserInfo map as the additional request headers of that load. Each page start records its
 * address in pageUrl. Each page finish whose scheme, host and port match the "url" extra receives
 * userInfo and, when a warehouse was passed, postCK. Results from other screens arrive in
 * onActivityResult, where getType packs them into a small JSON object for the page. Both the
 * top-bar back view and the hardware back key walk the page history before closing.
 */
package com.drareno.cangkuonline.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.MyLanguageUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.JavaScriptinterface;
import com.drareno.cangkuonline.webservice.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页助手
 * Hosts a web page: the bundled web module (file:///android_asset/...) or a remote page. Extras:
 * "url", "title", "isShowTop" (false hides the native top bar, for pages with their own),
 * "from" (1 data display, 2 function list: bar colour), and for the bundled pages "id",
 * "isBatchCode", "ckid"/"ckName" and "simpleAccountType". When the page has loaded, the login
 * information and these values are handed to it through javascript:userInfo, and the warehouse
 * through javascript:postCK. The page calls back through the "mobile" bridge; its picks come
 * back to it through javascript:getType.
 */
public class WebHelperActivity extends BaseActivity {
    @BindView(R.id.toplayout)
    LinearLayout toplayout;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    X5WebView webView;

    /**
     * Values of the "from" extra; any other value leaves the bar colour untouched.
     */
    public static final int FROM_DATA_DISPLAY = 1;
    public static final int FROM_FUCTION_LIST = 2;

    /**
     * Request codes that onActivityResult matches to the type numbers 1-5 it sends to the page.
     */
    private static final int REQUEST_CK = 1;
    private static final int REQUEST_HPLB = 2;
    private static final int REQUEST_DEP = 3;
    private static final int REQUEST_DW = 4;
    private static final int REQUEST_SCAN = 5;

    private boolean isBatchCode = false;
    private int ckid = -1;
    private String ckName = "";
    /** The page being loaded, noted when it starts, so the bridge knows whom it answers. */
    private volatile String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper_web);
        KeyboardUtils.fixAndroidBug5497(this);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        int from = intent.getIntExtra("from", 0);
        if (from == FROM_DATA_DISPLAY) {
            colorId = R.color.colorPrimary_datadisplay;
            toplayout.setBackgroundColor(getResources().getColor(colorId));
        } else if (from == FROM_FUCTION_LIST) {
            colorId = R.color.colorPrimary_fuctionlist;
            toplayout.setBackgroundColor(getResources().getColor(colorId));
        }
        // isShowTop defaults to true, so the bar is hidden only when the extra is explicitly
        // false.
        if (!intent.getBooleanExtra("isShowTop", true)) {
            toplayout.setVisibility(View.GONE);
        }
        init();
    }

    private void init() {
        Intent intent = getIntent();
        isBatchCode = intent.getBooleanExtra("isBatchCode", false);
        ckid = intent.getIntExtra("ckid", -1);
        ckName = intent.getStringExtra("ckName");
        title.setText(intent.getStringExtra("title"));
        // Settings, the page client and the bridge are set up before the first load, so even the
        // first page reports its start and finish and can call "mobile".
        loadUrl();
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            // When "url" is missing or empty, nothing is loaded and the view stays blank.
            webView.loadUrl(url, getUserInfo());
        }
    }

    /**
     * Built afresh on every call from the stored login, the current web address and the rights
     * helper, so a later page finish picks up changed values. The id and simpleAccountType keys
     * are added only when their extras exist.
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
        // Strips one trailing slash. For example, a web address ending in "app/" gives a Referer
        // ending in "app", and an address without a final slash is used as is.
        String Referer = UrlHelper.getWebUrl().lastIndexOf("/") == (UrlHelper.getWebUrl().length() - 1) ? UrlHelper
                .getWebUrl().substring(0, UrlHelper.getWebUrl().length() - 1) : UrlHelper.getWebUrl();
        map.put("Referer", Referer);//防盗链
        // The expression reduces to this: true when IsManageMsl holds or the cw_tj right is
        // missing, and false only when IsManageMsl is false and the right is held.
        map.put("IsManageMsl", String.valueOf(RightsHelper.IsManageMsl() || (!RightsHelper.IsManageMsl() &&
                !RightsHelper.isHaveRight(RightsHelper.cw_tj))));
        map.put("availableStock", String.valueOf(RightsHelper.isStartCanUseStock()));
        // Batch mode is "1" only when the batch-number setting is on and the opener passed
        // isBatchCode true; otherwise it is "0".
        map.put("isbatch", RightsHelper.isBatchNo() && isBatchCode ? "1" : "0");
        map.put("language", MyLanguageUtils.getCurrentLanguageStr(this));
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            map.put("id", String.valueOf(intent.getIntExtra("id", 0)));
        }
        if (intent.hasExtra("simpleAccountType")) {
            map.put("simpleAccountType", intent.getStringExtra("simpleAccountType"));
        }
        return map;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl() {
        WebSettings webseting = webView.getSettings();
        webseting.setDefaultTextEncodingName("UTF-8");
        // 设置可以访问文件
        webseting.setAllowFileAccess(true);
        webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webseting.setSupportZoom(true);
        webseting.setBuiltInZoomControls(true);
        webseting.setUseWideViewPort(true);
        webseting.setSupportMultipleWindows(false);
        webseting.setDomStorageEnabled(true);
        webseting.setJavaScriptEnabled(true);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Recorded on every start, including navigations away from the first address, so
                // the bridge's userInfo judges the page actually being shown.
                pageUrl = s;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Only a page with the same scheme, host and port as the "url" extra receives the
                // login data; any other page loaded in the view gets nothing here.
                if (!isSameOrigin(getIntent().getStringExtra("url"), s)) {
                    return;
                }
                // The JSON text is wrapped in single quotes, so userInfo receives a string that
                // the page has to parse itself.
                String js = String.format("javascript:userInfo('%s')", new Gson().toJson(getUserInfo()));
                WebHelperActivity.this.webView.evaluateJavascript(js, value -> {
                });
                if (ckid != -1) {
                    // JSONObject.quote turns the JSON text into a quoted JavaScript string, so
                    // postCK also receives a string rather than an object.
                    js = String.format("javascript:postCK(%s)", JSONObject.quote(getType(1, String.valueOf(ckid), "", ckName)));
                    WebHelperActivity.this.webView.evaluateJavascript(js, value -> {
                    });
                }
            }
        });
        webView.addJavascriptInterface(new MyJavaScriptinterface(this), "mobile");
    }

    /**
     * This is the object the page reaches as "mobile". Its methods are called off the UI thread,
     * which is why setTitle posts the change through runOnUiThread.
     */
    class MyJavaScriptinterface extends JavaScriptinterface {

        public MyJavaScriptinterface(Context context) {
            super(context);
        }

        @JavascriptInterface
        @Override
        public String userInfo() {
            // Hands out the inherited login data only while the recorded page shares the origin of
            // the "url" extra; otherwise it answers an empty JSON object.
            return isSameOrigin(getIntent().getStringExtra("url"), pageUrl) ? super.userInfo() : "{}";
        }

        @JavascriptInterface
        public void setTitle(String titlestr) {
            runOnUiThread(() -> title.setText(titlestr));
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        goBack();
    }

    private void goBack() {
        if (webView.canGoBack())
            webView.goBack();
        else
            finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pickers report success with result code 1, not RESULT_OK, so any other code, or a result
        // with no data, is ignored. An unknown request code returns without calling the page.
        if (resultCode != 1 || data == null) {
            return;
        }
        String type;
        switch (requestCode) {
            case REQUEST_CK:
                // Example: a warehouse result with id "7" becomes
                // {"type":1,"id":"7","index":"",...} with the ckmc value as name.
                type = getType(1, data.getStringExtra("id"), "", data.getStringExtra("ckmc"));
                break;
            case REQUEST_HPLB:
                type = getType(2, data.getStringExtra("lbid"), data.getStringExtra("index"), data.getStringExtra("lb"));
                break;
            case REQUEST_DEP:
                type = getType(3, data.getStringExtra("depid"), data.getStringExtra("index"), data.getStringExtra("depname"));
                break;
            case REQUEST_DW:
                type = getType(4, data.getStringExtra("dwid"), "", data.getStringExtra("dwName"));
                break;
            case REQUEST_SCAN:
                type = getType(5, "", "", data.getStringExtra("tm"));
                break;
            default:
                return;
        }
        // Here the JSON is placed unquoted, so the page's getType receives an object literal,
        // unlike userInfo and postCK.
        webView.loadUrl("javascript:getType(" + type + ")");
    }

    static boolean isSameOrigin(String url, String pageUrl) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri start = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        return TextUtils.equals(start.getScheme(), page.getScheme())
                && TextUtils.equals(start.getHost(), page.getHost())
                && start.getPort() == page.getPort();
    }

    /**
     * A JSONException can only come from put; it is logged and whatever was added so far is
     * returned. A null id or name is left out, because JSONObject.put with a null value removes
     * the key.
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

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key-up, and returning true stops the default handling from also
        // closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
