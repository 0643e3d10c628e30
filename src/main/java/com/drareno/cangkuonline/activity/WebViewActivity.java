/*
 * Turns on JavaScript, DOM storage, wide viewport with overview mode and zoom, then loads the
 * "url" extra only when it is present; without it the view stays empty. No bridge or page
 * callbacks are involved beyond keeping navigation inside the view.
 */
package com.drareno.cangkuonline.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.webservice.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页
 * Shows the page given by the "url" extra under the "title" extra. Links open in the same view;
 * back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        title.setText(getIntent().getStringExtra("title"));
        initWebView();
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webseting = webView.getSettings();
        webseting.setDefaultTextEncodingName("UTF-8");
        webseting.setJavaScriptEnabled(true);
        webseting.setDomStorageEnabled(true);
        webseting.setUseWideViewPort(true);
        webseting.setLoadWithOverviewMode(true);
        webseting.setSupportZoom(true);
        webseting.setBuiltInZoomControls(true);
        // Loading the address itself and returning true keeps every link inside this view rather
        // than handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when there is page history. On the first page it falls through
        // to the default handling of the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
