/*
 * Exposes native features to page script in a WebView: toasts, an information dialog, native
 * chooser and scanner screens, and stored session details returned as JSON. Each chooser or
 * scanner is started for result with its own request code from 1 to 5, so the hosting activity's
 * onActivityResult can tell which screen returned. Methods that start activities cast the context
 * to Activity, so the instance must be built with an Activity.
 */
package com.drareno.cangkuonline.webservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.ChoseDepActivity;
import com.drareno.cangkuonline.activity.ChoseHplbActivity;
import com.drareno.cangkuonline.activity.CompanyListActivity;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.MyLanguageUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptinterface {
    Context mContext;

    public JavaScriptinterface(Context c) {
        mContext = c;
    }

    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(mContext, toast, Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void showAlertDialog(String title, String message) {
        // Both buttons only dismiss, so the dialog shows information and sends nothing back to the
        // page.
        TipsBoldDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setOnCancelClickListener(R.string.cancel, (dialog, view) -> dialog.dismiss())
                .setOnConfirmClickListener(R.string.ok, (dialog, view) -> dialog.dismiss())
                .build().showDialog();
    }

    @JavascriptInterface
    public void hpInfoById(int id) {

        Intent intent = new Intent();
        intent.setClass(mContext, HpInfoSinglePageActivity.class);
        // The id arrives from script as an int and is passed on as the string extra "id".
        intent.putExtra("id", String.valueOf(id));
        ((Activity) mContext).startActivity(intent);
    }

    @JavascriptInterface
    public void choseCk() {
        // Started with request code 1, with isShowAll set true.
        Intent intent = new Intent();
        intent.setClass(mContext, ChoseCKActivity.class);
        intent.putExtra("isShowAll", true);
        ((Activity) mContext).startActivityForResult(intent, 1);
    }

    @JavascriptInterface
    public void choseHplb() {
        // Started with request code 2.
        Intent intent = new Intent();
        intent.setClass(mContext, ChoseHplbActivity.class);
        ((Activity) mContext).startActivityForResult(intent, 2);
    }

    @JavascriptInterface
    public void choseDep() {
        // Started with request code 3.
        Intent intent = new Intent();
        intent.setClass(mContext, ChoseDepActivity.class);
        ((Activity) mContext).startActivityForResult(intent, 3);
    }

    @JavascriptInterface
    public void choseDw() {
        // Started with request code 4, with isDetails set true.
        Intent intent = new Intent();
        intent.putExtra("isDetails", true);
        intent.setClass(mContext, CompanyListActivity.class);
        ((Activity) mContext).startActivityForResult(intent, 4);
    }

    @JavascriptInterface
    public String userInfo() {
        // Every value comes from the app-wide shared preferences, and any missing key becomes an
        // empty string.
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences();
        //使用JsonObject
        JSONObject json = new JSONObject();
        try {
            json.put("UserName", preferences.getString(ShareprefenceBean.USERNAME, ""));
            json.put("Password", preferences.getString(ShareprefenceBean.MIWENPASSWORD, ""));
            json.put("SerId", preferences.getString(ShareprefenceBean.SERID, ""));
            json.put("CompanyName", preferences.getString(ShareprefenceBean.DWNAME_LOGIN, ""));
            json.put("ImportUrl", preferences.getString(ShareprefenceBean.NET_URL, ""));
            json.put("WebUrl", preferences.getString(ShareprefenceBean.WebUrl, ""));
            json.put("loginInfo", preferences.getString(ShareprefenceBean.USERINFO, ""));
            json.put("token", preferences.getString(ShareprefenceBean.TOKEN, ""));
            // These three fields are computed at call time from RightsHelper and the current app
            // language, so they reflect the live state rather than stored preferences.
            json.put("IsManageMsl", RightsHelper.IsManageMsl());
            //是否启动可用库存
            json.put("availableStock", RightsHelper.isStartCanUseStock());
            json.put("language", MyLanguageUtils.getCurrentLanguageStr(mContext));
        } catch (JSONException e) {
            // If a put fails, the object built so far is still returned, without the remaining
            // keys.
            e.printStackTrace();
        }
        return json.toString();
    }

    @JavascriptInterface
    public void scanCode() {
        Intent intent = new Intent();
        intent.setClass(mContext, CustomScanNewActivity.class);
        // The scanner is opened in ONLY_CODE mode, and its result comes back with request code 5.
        intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
        ((Activity) mContext).startActivityForResult(intent, 5);

    }
}
