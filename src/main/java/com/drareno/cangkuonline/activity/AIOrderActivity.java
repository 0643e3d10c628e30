package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.Date;

/**
 * The "AI order" entry of the home grid. It opens the company's AI page, whose address comes with
 * the login configuration (AIUrl), with the session token and a yyyyMMddHHmmss timestamp, as the
 * home page's AI button does. Without an AIUrl the screen says the service is not open.
 */
public class AIOrderActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_order);
        ButterKnife.bind(this);

        String aiUrl = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.AIUrl, "");
        if (TextUtils.isEmpty(aiUrl)) {
            webView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // "&T=" is appended directly: the stored AI URL already carries a query string.
        webView.loadUrl(aiUrl + "&T=" + MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.TOKEN, "")
                + "&date=" + DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyyMMddHHmmss"));
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
