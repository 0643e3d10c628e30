/*
 * Hosts the app's main tab screen. A ViewPager of fragments is kept in step with a bottom
 * RadioGroup, and the screen also runs the startup login and the configuration download. onCreate
 * reads the saved credentials and builds the fragment list, which includes a statistics page only
 * when the rights allow it. When launched with isLogin it then loads configuration directly;
 * otherwise it logs in again and loads configuration after a successful answer. Remote settings go
 * into SharedPreferences, the local conf table and singleton config holders, and EventBus events
 * announce login and home refresh. Barcodes from hardware scanner broadcasts or the camera scan
 * screen all end in scan(), which opens the item list for the matched code.
 */
package com.drareno.cangkuonline.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ViewPagerFragmentAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.eventbusBean.ObjectLogin;
import com.drareno.cangkuonline.eventbusBean.ObjectPaySuccess;
import com.drareno.cangkuonline.eventbusBean.ObjectPushStatus;
import com.drareno.cangkuonline.eventbusBean.ObjectRefreshHome;
import com.drareno.cangkuonline.fragment.HomeFragment;
import com.drareno.cangkuonline.fragment.HpListFragment;
import com.drareno.cangkuonline.fragment.MineFragment;
import com.drareno.cangkuonline.fragment.StatisticsDataDisplayFragment;
import com.drareno.cangkuonline.fragment.StatisticsFragment;
import com.drareno.cangkuonline.fragment.StatisticsNewFragment;
import com.drareno.cangkuonline.fragment.StatisticsTwoFragment;
import com.drareno.cangkuonline.helper.CodeHelper;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UpdateHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.AppUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.IOTypeUtils;
import com.drareno.cangkuonline.utils.LoginUtils;
import com.drareno.cangkuonline.utils.PurchaseTypeUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    /**
     * Bottom tabs. rb1 to rb4 select pages 0 to 3 when the statistics page exists. Without it, rb3
     * is hidden, the list holds three fragments, and rb4 selects page 2.
     */
    @BindView(R.id.maintab_rb1)
    RadioButton maintabRb1;
    @BindView(R.id.maintab_rb2)
    RadioButton maintabRb2;
    @BindView(R.id.maintab_rb3)
    RadioButton maintabRb3;
    @BindView(R.id.maintab_rb4)
    RadioButton maintabRb4;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Time in milliseconds of the last back-press prompt in exit(). It starts at 0, so the first
     * exit() call prompts.
     */
    private long mExitTime;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * Pages for the ViewPager. initFragmetList fills it once, before initViewPager builds the
     * adapter, and its size also sets the offscreen page limit.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Application-wide preferences. onCreate reads them, and loginSuccess and loadDataConf
     * overwrite them with server values.
     */
    private SharedPreferences mSharedPreferences;

    private Thread loadConfThread, loadCustomConfigThread;

    private FragmentManager mFragmentManager;
    /**
     * Camera scan button, handled by onViewClicked through the OnClick binding.
     */
    @BindView(R.id.bt_scan)
    Button btScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the inherited
        // onCreate runs.
        isShowPrivacyDialog = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mFragmentManager = getSupportFragmentManager();
        // ButterKnife.bind must follow setContentView, because it resolves the annotated views
        // from the inflated layout, and the code below uses them at once.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. The @Subscribe handlers for push status
        // and payment results run on the main thread.
        EventBus.getDefault().register(this);
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // The saved company name, user name and stored password become the parameters of login().
        // Each falls back to an empty string when nothing has been saved yet.
        userStr = mSharedPreferences.getString(
                ShareprefenceBean.USERNAME, "");
        pwsStr = mSharedPreferences.getString(
                ShareprefenceBean.MIWENPASSWORD, "");
        dwnameStr = mSharedPreferences.getString(
                ShareprefenceBean.DWNAME_LOGIN, "");
        urlStr = mSharedPreferences.getString(ShareprefenceBean.NET_URL, "");
        // The tab is hidden under the same condition that initFragmetList uses to leave out the
        // statistics fragment, so the visible tabs and the page count match.
        if (!isShowTj()) {
            maintabRb3.setVisibility(View.GONE);
        }
        // The list must be complete before initViewPager, which passes it to the adapter and sizes
        // the offscreen limit from it.
        initFragmetList();
        initViewPager();

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Before switching, saves the page that is still showing as the start page for the
                // next launch, with page 3 saved as 0. Example: on page 1, tapping rb4 stores 1,
                // then moves on.
                MyApplication.getInstance().getSharedPreferences().edit()
                        .putInt(ShareprefenceBean.SHOUYE_PAGE,
                                viewpager.getCurrentItem() == 3 ? 0 : viewpager.getCurrentItem())
                        .commit();
                // Translates the checked tab into a page index. When
                // updateBottomLinearLayoutSelect checks a tab in code, this listener also fires
                // and asks for the page that is already shown.
                switch (checkedId) {
                    case R.id.maintab_rb1:
                        viewpager.setCurrentItem(0);
                        break;

                    case R.id.maintab_rb2:
                        viewpager.setCurrentItem(1);
                        break;

                    case R.id.maintab_rb3:
                        viewpager.setCurrentItem(2);
                        break;

                    case R.id.maintab_rb4:
                        // Without the statistics page, Mine sits at index 2, so rb4 goes there
                        // instead of 3.
                        if (isShowTj()) {
                            viewpager.setCurrentItem(3);
                        } else {
                            viewpager.setCurrentItem(2);
                        }
                        break;
                }
            }
        });
        // If the starting Intent carries isLogin true, the update check and configuration download
        // run at once. The sticky ObjectLogin still reaches subscribers that register later.
        // Otherwise login() runs, and handleJsonLogin repeats these steps on success.
        if (getIntent().getBooleanExtra("isLogin", false)) {
            UpdateHelper.apkUpDate(
                    MainActivity.this, false);
            initLoadData();

            EventBus.getDefault().postSticky(new ObjectLogin(true));

        } else {
            login();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        initScan();
    }

    /**
     * 出入获取远程参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectPushStatus bean) {
        // Push status 101 reloads the general configuration and 102 reloads the custom column
        // configuration. Any other status is ignored.
        switch (bean.getStatus()) {
            case 101:
                loadDataConf();

                break;
            case 102:
                loadDataCustomConfig();
                break;
        }

    }

    /**
     * 支付成功后重新登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectPaySuccess bean) {
        // A successful payment triggers a fresh login, whose answer is saved again through
        // handleJsonLogin. An unsuccessful payment event changes nothing.
        if (bean.isSuccess()) {
            login();

        }

    }

    /**
     * 初始化获取参数
     */
    private void initLoadData() {
        // Both requests are asynchronous and independent. Neither waits for the other, and their
        // callbacks may complete in either order.
        loadDataConf();
        loadDataCustomConfig();
    }

    /**
     * 设置ViewPage
     */
    public void initViewPager() {
        // 创建自定义适配器
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager,
                mFragmentList);
        // Swiping fires onPageSelected, which rechecks the matching bottom tab and saves the page.
        viewpager.addOnPageChangeListener(new ViewPagetOnPagerChangedLisenter());
        // 为ViewPager设置适配器
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // With the limit equal to the page count, every page stays alive, so swiping does not
        // destroy and rebuild fragment views.
        viewpager.setOffscreenPageLimit(mFragmentList.size());
        // Restores the saved page, 0 by default. Both places that save it map 3 to 0, so the
        // stored index is 0, 1 or 2.
        int checkid = MyApplication.getInstance().getSharedPreferences()
                .getInt(ShareprefenceBean.SHOUYE_PAGE, 0);
        viewpager.setCurrentItem(checkid);
    }

    /**
     * 设置Fragment内容
     */
    public void initFragmetList() {
        // Home and the item list are pages 0 and 1, and Mine is appended last, so the list holds
        // three or four fragments.
        mFragmentList.add(new HomeFragment());
        // Item list page created through its factory with -1, empty strings and 0 as its
        // arguments.
        mFragmentList.add(HpListFragment.getInstance(-1, "", 0, ""));
        boolean isNew = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsNew, false);
        boolean isTj = RightsHelper.isHaveRight(RightsHelper.tj);
        boolean isTjnew = RightsHelper.isHaveRight(RightsHelper.dataDisplay);
        // Picks at most one statistics page. Without IsNew, the classic page is added, which needs
        // the tj right. With IsNew, both rights give the combined page, only dataDisplay gives the
        // data display page, and only tj gives the new statistics page. Example: IsNew true, tj
        // false, dataDisplay true adds StatisticsDataDisplayFragment.
        if (isTj || (isNew && isTjnew)) {
            if (!isNew) {
                mFragmentList.add(new StatisticsFragment());
            } else if (isTj && isTjnew) {
                mFragmentList.add(new StatisticsTwoFragment());
            } else if (!isTj && isTjnew) {
                mFragmentList.add(StatisticsDataDisplayFragment.getInstance(true));
            } else {
                mFragmentList.add(StatisticsNewFragment.getInstance(true));
            }

        }
        // Mine is last, so its index is 3 with a statistics page and 2 without one.
        mFragmentList.add(new MineFragment());

    }

    /**
     * 判断是否显示统计页面
     */
    private boolean isShowTj() {
        // Reads the IsNew flag and both rights at every call, using the same condition
        // initFragmetList uses. Tab visibility and the tab-to-page mapping both depend on it.
        boolean isNew = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsNew, false);
        boolean isTj = RightsHelper.isHaveRight(RightsHelper.tj);
        boolean isTjnew = RightsHelper.isHaveRight(RightsHelper.dataDisplay);

        return isTj || (isNew && isTjnew);
    }

    /**
     * 底部点击改变
     *
     * @param index
     */
    private void updateBottomLinearLayoutSelect(int index) {
        // Called with the newly selected page. Page 3 is saved as 0, the same rule the RadioGroup
        // listener applies.
        int checkid = index == 3 ? 0 : index;
        MyApplication.getInstance().getSharedPreferences().edit()
                .putInt(ShareprefenceBean.SHOUYE_PAGE, checkid).commit();
        switch (index) {
            case 0:

                maintabRb1.setChecked(true);
                break;
            case 1:

                maintabRb2.setChecked(true);
                break;
            case 2:
                // Page 2 is the statistics page only when isShowTj is true; otherwise it holds
                // Mine, so rb4 is checked.
                if (isShowTj()) {
                    maintabRb3.setChecked(true);
                } else {
                    maintabRb4.setChecked(true);
                }
                break;
            case 3:
                maintabRb4.setChecked(true);
                break;
        }

    }

    /**
     * Only onPageSelected has work to do. The scroll callbacks are empty.
     */
    class ViewPagetOnPagerChangedLisenter implements
            ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Keeps the bottom tab and the saved start page in step with the page the user swiped
            // to.
            updateBottomLinearLayoutSelect(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /************************
     * 以下为界面逻辑部分
     ***************************/


    // 系统广播
    private BroadcastReceiver mReceiverSunmi = new BroadcastReceiver() {

        // Handles the scanner action registered first in initScan. A non-empty data extra is
        // treated as a barcode; a missing or empty one shows the scan failure tip.
        @Override
        public void onReceive(Context context, Intent intent) {

            String data = intent.getStringExtra("data");

            // The null test comes first, so isEmpty is never called on a missing extra.
            if (data != null && !data.isEmpty()) {
                scan(data);

            } else { // 扫码失败

                tips(R.string.tips_58);

            }

        }
    };
    /**
     * Registered with a filter for only com.barcode.sendBroadcast. The code comes from the BARCODE
     * extra and goes straight to scan without an emptiness test.
     */
    BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals("com.barcode.sendBroadcast")) {
                //接收条码数据
                String barCode = intent.getStringExtra("BARCODE");
                scan(barCode);

            } else { // 扫码失败

                tips(R.string.tips_58);

            }
        }
    };

    // 系统广播
    private BroadcastReceiver mReceiverXDL = new BroadcastReceiver() {

        // Reads the code from SCAN_BARCODE1. It is accepted only when SCAN_STATE is exactly ok,
        // and a missing state counts as failure because the literal's equals is used.
        @Override
        public void onReceive(Context context, Intent intent) {

            String data = intent.getStringExtra("SCAN_BARCODE1");
            String scanState = intent.getStringExtra("SCAN_STATE");

            if ("ok".equals(scanState)) {
                scan(data);
            } else { // 扫码失败

                tips(R.string.tips_58);

            }

        }
    };

    /**
     * Login credentials read from preferences in onCreate. login() sends dwnameStr, userStr and
     * pwsStr.
     */
    private String dwnameStr;
    private String userStr;
    private String pwsStr;
    private String urlStr;

    /**
     * Two presses within 2000 ms leave the app. Example: a press at time t shows the tip and
     * records t. A second press at t+1500 gives 1500, not above 2000, so exitApp runs. A press at
     * t+2500 prompts again and records the new time.
     */
    public void exit() {
        // 判断两次点击事件间隔
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            tips(R.string.loginout_app_comfire);
            mExitTime = System.currentTimeMillis();
        } else {
            exitApp();
        }

    }

    /**
     * 扫码
     */
    @OnClick(R.id.bt_scan)
    public void onViewClicked() {
        // Opens the camera scan screen in code-only mode with request code 1. onActivityResult
        // picks up the answer.
        Intent intent = new Intent();
        intent.setClass(MainActivity.this, CustomScanNewActivity.class);
        intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan screen answers a code with result code 1; it opens the item list like a PDA scan.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            scan(data.getStringExtra("tm"));
        }
    }

    /**
     * 登录
     */
    private void login() {

        // Sends the saved company name, user name and stored password, plus the platform name,
        // device id and version code, through postAsynTypeJsonWithoutHeader. Each callback hides
        // the loading view first.
        String path = "https://store.example/api/Token/applogin";
        OkhttpManager.postAsynTypeJsonWithoutHeader(MainActivity.this, path,
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // Network failure: the request is logged and the exception message is
                        // shown.
                        hideLoading();
                        Log.v("rusult_Failure-------:", request.toString());
                        tips("applogin访问异常:" + e.getMessage());

                    }

                    @Override
                    public void onFailure(Response response, int statusCode) {
                        // The server answered with an error status; only the code is shown.
                        hideLoading();
                        tips("服务器异常:" + statusCode);

                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();
                        Log.v("rusult_Success-------:", "response received");
                        // The body goes to handleJsonLogin, which decides between saving the
                        // account, showing a dialog and returning to the login screen.
                        handleJsonLogin(result);

                    }

                }, new OkhttpManager.Param("dwname", dwnameStr),
                new OkhttpManager.Param("userName", userStr),
                new OkhttpManager.Param("password", pwsStr),
                new OkhttpManager.Param("phoneSystem", "Android"),
                new OkhttpManager.Param("imei", MyApplication.getInstance().getIEMI()),
                new OkhttpManager.Param("versions", AppUtils.getVisionCode()));
    }

    /**
     * 解析登录数据
     *
     * @param result
     */
    private void handleJsonLogin(String result) {

        try {
            // Expects a status flag. On success the account payload is the string at resData.data;
            // on failure errorCode picks the branch. Any exception here, such as a missing key,
            // lands in the catch, which toasts the raw response.
            JSONObject jsonObject = new JSONObject(result);
            /****登录成功****/
            if (jsonObject.getBoolean("status")) {
                // Posts a non-sticky ObjectLogin, unlike the sticky post in onCreate, so only
                // subscribers already registered receive it. Configuration loading, the update
                // check and saving the account follow.
                EventBus.getDefault().post(new ObjectLogin(true));
                initLoadData();
                UpdateHelper.apkUpDate(
                        MainActivity.this, false);
                loginSuccess(jsonObject.getJSONObject("resData").getString(
                        "data"));
            } else {
                int errorCode = jsonObject.getInt("errorCode");
                switch (errorCode) {
                    // Code -2 still carries account data, which is saved first. Cancel goes back
                    // to the login screen through startActivity, which clears the stored password.
                    // Confirm opens LoginActivity with isToPay true and finishes this screen.
                    case -2:
                        JSONObject data = jsonObject.getJSONObject("resData");
                        loginSuccess(data.getString(
                                "data"));
                        TipsBoldDialog.Builder(this)
                                .setMessage(R.string.tips_139)
                                .setOnCancelClickListener(R.string.cancel,
                                        (dialog, view) -> {
                                            dialog.dismiss();
                                            startActivity();
                                        })
                                .setOnConfirmClickListener(R.string.str_120,
                                        (dialog, view) -> {
                                            dialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.putExtra("isToPay", true);
                                            intent.setClass(MainActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            finish();
                                        })
                                .build()
                                .showDialog();
                        break;
                    // Code -11 shows the server message with two choices. Exit finishes the
                    // screen, kills the process and calls System.exit. Confirm runs apkUpDate with
                    // true, unlike the false used after a normal login.
                    case -11:
                        TipsBoldDialog.Builder(MainActivity.this).setMessage(jsonObject.getString("msg")).
                                setOnCancelClickListener(R.string.exit, (dialog, view) -> {
                                    finish();
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(0);
                                })
                                .setOnConfirmClickListener(R.string.str_121, (dialog, view) -> {
                                    UpdateHelper.apkUpDate(
                                            MainActivity.this, true);

                                })
                                .build()
                                .showDialog();

                        break;
                    // Any other error code returns to the login screen through startActivity and
                    // shows the server's msg text.
                    default:
                        startActivity();
                        Toast.makeText(MainActivity.this,
                                jsonObject.getString("msg"),
                                Toast.LENGTH_SHORT).show();

                        break;
                }

            }
        } catch (Exception e) {
            // Catches every exception from parsing and branching above, so a malformed body never
            // leaves this method with an exception.
            Toast.makeText(MainActivity.this, getString(R.string.tips_140) + result,
                    Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * 保存登录账号信息
     */
    private void loginSuccess(String loginJson) {

        try {
            // IS_LOGIN is set to 1 before the payload is parsed. If parsing fails, the catch below
            // still returns the user to the login screen.
            mSharedPreferences.edit().putInt(ShareprefenceBean.IS_LOGIN, 1)
                    .commit();
            // The server's company name, user name, password and server address replace the saved
            // ones. A later login() started from onCreate sends these values.
            JSONObject jobject = new JSONObject(loginJson);
            mSharedPreferences.edit()
                    .putString(ShareprefenceBean.DWNAME_LOGIN,
                            jobject.getString("companyName")).commit();
            mSharedPreferences
                    .edit()
                    .putString(ShareprefenceBean.USERNAME,
                            jobject.getString("UserName")).commit();
            mSharedPreferences
                    .edit()
                    .putString(ShareprefenceBean.MIWENPASSWORD,
                            jobject.getString("PassWord")).commit();
            mSharedPreferences
                    .edit()
                    .putString(ShareprefenceBean.NET_URL,
                            jobject.getString("AppLoginUrl")).commit();
            // The TIYANZHANGHAO flag is 1 only when the just-saved company name equals the literal
            // 测试. Otherwise it is written as 0, so logging in with another account resets it.
            if (mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "").equals("测试")) {
                mSharedPreferences
                        .edit()
                        .putInt(ShareprefenceBean.TIYANZHANGHAO, 1).commit();
            } else {
                mSharedPreferences
                        .edit()
                        .putInt(ShareprefenceBean.TIYANZHANGHAO, 0).commit();

            }
            // Passes the parsed account object and the server address, read back from preferences
            // and prefixed by UrlHelper, to LoginUtils.
            LoginUtils.loginData(MainActivity.this, jobject,
                    UrlHelper.getUrlWithHearder(
                            mSharedPreferences.getString(ShareprefenceBean.NET_URL, "")));

        } catch (Exception e) {
            // A parse or save failure shows the raw payload and logs out through startActivity.
            e.printStackTrace();
            tips(getString(R.string.tips_140) + ":"
                    + loginJson);
            startActivity();
        }

    }

    /**
     * 清除密码、关闭推送并返回登录页
     */
    private void startActivity() {
        // Only the stored password is cleared. The company and user names remain, but a later
        // login() from onCreate would send an empty password.
        MyApplication.getInstance().getSharedPreferences().edit().putString(ShareprefenceBean.MIWENPASSWORD, "").commit();
        // Turns off the push channel. Both outcomes are ignored, and the login screen opens
        // without waiting for the callback.
        PushServiceFactory.getCloudPushService().turnOffPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
            }
        });

        // Opens LoginActivity and finishes this screen, so back does not return here.
        Intent intent = new Intent();
        intent.setClass(MainActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * 注册扫码广播
     */
    private void initScan() {
        IntentFilter intentFilter = new IntentFilter();
        // The first filter admits one scanner action, delivered to mReceiverSunmi.
        intentFilter.addAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
        // mReceiverSunmi, mReceiverXDL and scanReceiver are registered here and unregistered in
        // onPause.
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // two calls must stay paired.
        registerReceiver(mReceiverSunmi, intentFilter);
        //小兵扫码
        IntentFilter filter_xdl = new IntentFilter();
        // Second filter, for the receiver that reads SCAN_BARCODE1 and SCAN_STATE.
        filter_xdl.addAction("nlscan.action.SCANNER_RESULT");
        registerReceiver(mReceiverXDL, filter_xdl);
        // The third receiver gets its own single-action filter.
        registerReceiver(scanReceiver, new IntentFilter("com.barcode.sendBroadcast"));
        //新大陆广播设置广播模式
        Intent scanConfigIntent = new Intent("ACTION_BAR_SCANCFG");
        // Every resume also broadcasts ACTION_BAR_SCANCFG with EXTRA_SCAN_MODE set to 3. No reply
        // is awaited or handled here.
        scanConfigIntent.putExtra("EXTRA_SCAN_MODE", 3);
        mContext.sendBroadcast(scanConfigIntent);
    }

    /**
     * 根据条码打开物品列表
     *
     * @param tm
     */
    private void scan(String tm) {
        // Every scan source ends here. The raw code is first normalised by getRealTM, then
        // getMatchTM maps it using this context, and the result is trimmed.
        tm = CodeHelper.getRealTM(tm);
        String matchedTm = CodeHelper.getMatchTM(MainActivity.this, tm).trim();
        Intent intent = new Intent();
        // Opens the item list with type 3, ckid -1 and the matched code as tm.
        intent.putExtra("type", 3);
        intent.putExtra("ckid", -1);
        intent.putExtra("tm", matchedTm);
        intent.setClass(MainActivity.this, HpListActivity.class);
        startActivity(intent);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the three receivers registered in initScan are unregistered here.
        if (null != mReceiverXDL) {
            unregisterReceiver(mReceiverXDL);
        }

        if (null != mReceiverSunmi) {

            unregisterReceiver(mReceiverSunmi);

        }
        // scanReceiver, like the other two, is set in its field initializer and never reassigned.
        unregisterReceiver(scanReceiver);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate. Events posted after this are not delivered to
        // this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取参数
     */
    private void loadDataCustomConfig() {
        // Fetches custom column settings from the web URL. Network and HTTP failures do nothing,
        // so CustomConfigUtils is not touched on failure.
        OkhttpManager.getAsyn(MainActivity.this, UrlHelper.getWebUrl()
                        + "api/Conf/getappcustomclumn",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                    }

                    @Override
                    public void onFailure(Response response, int statusCode) {
                    }

                    @Override
                    public void onResponse(String result) {

                        try {
                            Log.v("result", result);
                            JSONObject object = new JSONObject(result);
                            // This response uses the capitalised Status and ResData keys, unlike
                            // the status and resData keys of the login response.
                            boolean status = object.getBoolean("Status");
                            if (status) {
                                JSONObject resData = object.getJSONObject("ResData");
                                JSONObject datas = resData.getJSONObject("clumndatas");
                                CustomConfigUtils configUtils = CustomConfigUtils.getInstance();
                                // Copies eight module column settings from clumndatas into
                                // CustomConfigUtils under the same key names.
                                configUtils.setCustomConfig("apphp", DataValueHelper.getDataValueByJsonObject(datas, "apphp"));
                                configUtils.setCustomConfig("apprk", DataValueHelper.getDataValueByJsonObject(datas, "apprk"));
                                configUtils.setCustomConfig("appck", DataValueHelper.getDataValueByJsonObject(datas, "appck"));
                                configUtils.setCustomConfig("appcg", DataValueHelper.getDataValueByJsonObject(datas, "appcg"));
                                configUtils.setCustomConfig("appsale", DataValueHelper.getDataValueByJsonObject(datas, "appsale"));
                                configUtils.setCustomConfig("apply", DataValueHelper.getDataValueByJsonObject(datas, "apply"));
                                configUtils.setCustomConfig("apptransm", DataValueHelper.getDataValueByJsonObject(datas, "apptransm"));
                                configUtils.setCustomConfig("apppurrequire", DataValueHelper.getDataValueByJsonObject(datas, "apppurrequire"));

                                // The item setting from customconf is stored whole and also parsed
                                // into CustomItem entries for the four lookups below.
                                JSONObject customconf = resData.getJSONObject("customconf");
                                String value = DataValueHelper.getDataValueByJsonObject(customconf, Constant.RES_HP);
                                configUtils.setCustomConfig(Constant.RES_HP, value);
                                List<CustomItem> list = CustomConfigUtils.getData(value);

                                // Each label comes from a string resource and is matched against
                                // the parsed list by getCustomValue. The match is stored under the
                                // matching Constant key.
                                configUtils.setCustomConfig(Constant.RES_HPMC, CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_hpmc)));
                                configUtils.setCustomConfig(Constant.RES_HPBM, CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_hpbm)));
                                configUtils.setCustomConfig(Constant.RES_GGXH, CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_ggxh)));
                                configUtils.setCustomConfig(Constant.RES_HPLB, CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_hplb)));


                                // The remaining customconf entries are copied one to one, each
                                // stored under the constant it was read by.
                                configUtils.setCustomConfig(Constant.RES_DJ, DataValueHelper.getDataValueByJsonObject(customconf, Constant.RES_DJ));
                                configUtils.setCustomConfig(Constant.RES_DJ_DETAILS, DataValueHelper.getDataValueByJsonObject(customconf, Constant.RES_DJ_DETAILS));
                                configUtils.setCustomConfig(Constant.RES_PURCHASE, DataValueHelper.getDataValueByJsonObject(customconf, Constant.RES_PURCHASE));
                                configUtils.setCustomConfig(Constant.RES_PURCHASE_REQUIREMENT, DataValueHelper.getDataValueByJsonObject(customconf, Constant.RES_PURCHASE_REQUIREMENT));
                                configUtils.setCustomConfig(Constant.RES_SALE, DataValueHelper.getDataValueByJsonObject(customconf, Constant.RES_SALE));
                                configUtils.setCustomConfig(Constant.RES_RECIPIENT, DataValueHelper.getDataValueByJsonObject(customconf, Constant.RES_RECIPIENT));
                                configUtils.setCustomConfig(Constant.RES_DIAOBO, DataValueHelper.getDataValueByJsonObject(customconf, Constant.RES_DIAOBO));
                                configUtils.setCustomConfig(Constant.RES_DIAOBO_DETAILS, DataValueHelper.getDataValueByJsonObject(customconf, Constant.RES_DIAOBO_DETAILS));

                                configUtils.setCustomConfig(Constant.RES_PURCHASE_DETAILS, DataValueHelper.getDataValueByJsonObject(customconf, Constant.RES_PURCHASE_DETAILS));
                                configUtils.setCustomConfig(Constant.RES_SALE_DETAILS, DataValueHelper.getDataValueByJsonObject(customconf, Constant.RES_SALE_DETAILS));
                                configUtils.setCustomConfig(Constant.RES_RECIPIENT_DETAILS, DataValueHelper.getDataValueByJsonObject(customconf, Constant.RES_RECIPIENT_DETAILS));
                                configUtils.setCustomConfig(Constant.RES_PURCHASE_RETURN, DataValueHelper.getDataValueByJsonObject(customconf, Constant.RES_PURCHASE_RETURN));
                                configUtils.setCustomConfig(Constant.RES_SALE_RETURN, DataValueHelper.getDataValueByJsonObject(customconf, Constant.RES_SALE_RETURN));

                                configUtils.setCustomConfig(Constant.RES_BOX, DataValueHelper.getDataValueByJsonObject(customconf, Constant.RES_BOX));


                                // Three document option lists are read by fixed key names and
                                // stored as raw strings in preferences. getString throws on a
                                // missing key, which skips the rest of the parse into the catch.
                                JSONObject movemcombox = resData.getJSONObject("movemcomboxdata");
                                String Res1List = movemcombox.getString("单据自定义1");
                                MyApplication.getInstance().getSharedPreferences().edit().putString(ShareprefenceBean.Res1List, Res1List).commit();
                                String Res2List = movemcombox.getString("单据自定义2");
                                MyApplication.getInstance().getSharedPreferences().edit().putString(ShareprefenceBean.Res2List, Res2List).commit();
                                String Res3List = movemcombox.getString("单据自定义3");
                                MyApplication.getInstance().getSharedPreferences().edit().putString(ShareprefenceBean.Res3List, Res3List).commit();

                                // Each array entry adds one custom config pair from its Key and
                                // Values fields. An empty array adds none.
                                JSONArray allcustomercombox = resData.getJSONArray("allcustomercomboxconf");
                                if (allcustomercombox != null) {
                                    if (allcustomercombox.length() > 0) {
                                        for (int i = 0; i < allcustomercombox.length(); i++) {
                                            JSONObject allcustomer = allcustomercombox.getJSONObject(i);
                                            configUtils.setCustomConfig(allcustomer.getString("Key"), allcustomer.getString("Values"));

                                        }
                                    }

                                }
                            } else {
                                // A false Status shows the server's errorMsg and writes none of
                                // the settings.
                                tips(object.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Only JSONException is caught. Settings written before the failing
                            // key stay written.
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                });
    }

    /**
     * 加载配置文件Conf
     */
    private void loadDataConf() {
        // Fetches the general configuration. As in loadDataCustomConfig, network and HTTP failures
        // produce no message.
        OkhttpManager.getAsyn(MainActivity.this, UrlHelper.getWebUrl()
                        + "api/Conf/getappconf",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                    }

                    @Override
                    public void onFailure(Response response, int statusCode) {
                    }

                    @Override
                    public void onResponse(String result) {

                        try {
                            Log.v("getappconf+result", result);
                            JSONObject object = new JSONObject(result);
                            boolean status = object.getBoolean("Status");
                            if (status) {
                                JSONObject resData = object.getJSONObject("ResData");
                                //清除Conf表之前数据
                                dm.del_tableContent_conf();
                                //存入配置信息表Conf
                                JSONArray docconfcustomer = resData.getJSONArray("docconfcustomer");
                                // The conf table is emptied just before this loop, then refilled
                                // with GID, ItemID and ItemV for each entry. ItemV goes through
                                // optString and getDataValue with empty defaults. A JSONException
                                // partway through leaves only the rows inserted so far.
                                for (int i = 0; i < docconfcustomer.length(); i++) {
                                    JSONObject dirconfcustomer = docconfcustomer.getJSONObject(i);
                                    dm.insert_into("tb_conf",
                                            new String[]{"GID", "ItemID", "ItemV"},
                                            new String[]{dirconfcustomer.getString("GID"),
                                                    dirconfcustomer.getString("ItemID"),
                                                    DataValueHelper.getDataValue(dirconfcustomer.optString("ItemV", ""), "")});
                                }

                                // dirshow holds show and edit flags per document kind. The first
                                // twelve use getBoolean, so their keys must exist. The eight
                                // history and own-record flags pass true as the helper's fallback
                                // argument.
                                JSONObject dirshow = resData.getJSONObject("dirshow");
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_RK_SHOW, dirshow.getBoolean("isrkshow")).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_RK_EDIT, dirshow.getBoolean("isrkedit")).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_CK_SHOW, dirshow.getBoolean("isckshow")).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_CK_EDIT, dirshow.getBoolean("isckedit")).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_CG_SHOW, dirshow.getBoolean("iscgshow")).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_CG_EDIT, dirshow.getBoolean("iscgedit")).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_SALE_SHOW, dirshow.getBoolean("issaleshow")).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_SALE_EDIT, dirshow.getBoolean("issaleedit")).commit();

                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_HP_RK_SHOW, dirshow.getBoolean("ishprkshow")).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_HP_RK_EDIT, dirshow.getBoolean("ishprkedit")).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_HP_CK_SHOW, dirshow.getBoolean("ishpckshow")).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_HP_CK_EDIT, dirshow.getBoolean("ishpckedit")).commit();
                                // From here dirshow flags go through DataValueHelper, so these
                                // eight keys may be absent from the response.
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_HISTORY_RK_SHOW, DataValueHelper.getDataValueByJsonObjectBoolean(dirshow, "isrkallshow", true)).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_HISTORY_CK_SHOW, DataValueHelper.getDataValueByJsonObjectBoolean(dirshow, "isckallshow", true)).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_MY_RK_SHOW, DataValueHelper.getDataValueByJsonObjectBoolean(dirshow, "isrkmyshow", true)).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_MY_CK_SHOW, DataValueHelper.getDataValueByJsonObjectBoolean(dirshow, "isckmyshow", true)).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_HISTORY_CG_SHOW, DataValueHelper.getDataValueByJsonObjectBoolean(dirshow, "iscgallshow", true)).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_HISTORY_SALE_SHOW, DataValueHelper.getDataValueByJsonObjectBoolean(dirshow, "issaleallshow", true)).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_MY_CG_SHOW, DataValueHelper.getDataValueByJsonObjectBoolean(dirshow, "iscgmyshow", true)).commit();
                                mSharedPreferences.edit().putBoolean(ShareprefenceBean.IS_MY_SALE_SHOW, DataValueHelper.getDataValueByJsonObjectBoolean(dirshow, "issalemyshow", true)).commit();

                                //出入库类型
                                IOTypeUtils.getInstance().setIOType(DataValueHelper.getDataValueByJsonObject(resData, "iotype"));
                                //需求单生成单据类型
                                PurchaseTypeUtils.getInstance().setIOType(DataValueHelper.getDataValueByJsonObject(resData, "requirePurType"));
                                //公用配置信息
                                ConfigUtils configUtils = ConfigUtils.getInstance();
                                //设置单价小数位
                                configUtils.setDataInt(Constant.NAME_POINT_DJ, CommonUtils.stringToInt(DataValueHelper.getDataValueByJsonObject(resData, Constant.NAME_POINT_DJ), 2));
                                //设置总价小数位
                                configUtils.setDataInt(Constant.NAME_POINT_ZJ, CommonUtils.stringToInt(DataValueHelper.getDataValueByJsonObject(resData, Constant.NAME_POINT_ZJ), 2));
                                //设置数量小数位
                                configUtils.setDataInt(Constant.NAME_POINT_NUM, CommonUtils.stringToInt(DataValueHelper.getDataValueByJsonObject(resData, Constant.NAME_POINT_NUM), 2));
                                //是否开启订单
                                configUtils.setDataBoolean(Constant.IsStartOrder, resData.getBoolean("isstartorder"));
                                //是否开启采购单
                                configUtils.setDataBoolean(Constant.IsOpenPurchase, resData.getBoolean("isCgStart"));
                                //是否开启销售单
                                configUtils.setDataBoolean(Constant.IsOpenSales, resData.getBoolean("isSaleStart"));
                                //是否开启领用单
                                configUtils.setDataBoolean(Constant.IsOpenRecipient, resData.getBoolean("isLyStart"));
                                //是否开启调拨审核
                                configUtils.setDataBoolean(Constant.IsDbCheck, resData.getBoolean("isTransmCheck"));


                                //调拨出入库单
                                configUtils.setDataBoolean(Constant.IsTrasmDirectRkCk, resData.getBoolean("isTrasmDirectRkCk"));
                                //是否开启单据整单审核
                                configUtils.setDataBoolean(Constant.IsDjCheck, DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isstartcheck", false));
                                //出入库开启审核和确认
                                configUtils.setDataBoolean(Constant.IsDjCheckRk, DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isStartRkCheck", false));
                                // The RK and CK review and confirm flags pass false as the
                                // fallback argument, like the whole-document review flag above
                                // them.
                                configUtils.setDataBoolean(Constant.IsDjCheckCk, DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isStartCkCheck", false));
                                configUtils.setDataBoolean(Constant.IsDjComfireRk, DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isStartRkComfirm", false));
                                configUtils.setDataBoolean(Constant.IsDjComfireCk, DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isStartCkComfirm", false));

                                // Plain getBoolean again: this key and the others read the same
                                // way must be present, or JSONException skips every setting after
                                // it.
                                configUtils.setDataBoolean(Constant.IsManageMsl, resData.getBoolean("ismanagemsl"));

                                //物品是否允许重复添加
                                configUtils.setDataBoolean(Constant.IsRepeatAddition, resData.getBoolean("ishprepate"));

                                //开启现存量控制
                                configUtils.setDataBoolean(Constant.IsStartCanUseStock, resData.getBoolean("isStartCanUseStock"));
                                //是否开启需求采购
                                configUtils.setDataBoolean(Constant.IsOpenRequirementPurchase, resData.getBoolean("isStartPurRequrie"));
                                // Companion switch to the requirement purchase flag above, read
                                // the same required way.
                                configUtils.setDataBoolean(Constant.IsStartHandleAdd_RequirementPurchase, resData.getBoolean("isStartPurHandelHp"));
                                //是否显示需求采购单金额
                                configUtils.setDataBoolean(Constant.IsShowJe_RequirementPurchase, resData.getBoolean("isAllowPurAmount"));
                                // Whether the requirement purchase amount is required, stored next
                                // to the flag for showing it.
                                configUtils.setDataBoolean(Constant.IsRequireJe_RequirementPurchase, resData.getBoolean("isPurAmountRequire"));

                                // Extra item-selection switches for purchase, sale and Ly
                                // execution, each a required key.
                                configUtils.setDataBoolean(Constant.IsStartPurchaseExcuteExtraSeelctHp, resData.getBoolean("isStartPurchaseExcuteExtraSeelctHp"));
                                configUtils.setDataBoolean(Constant.IsStartSaleExcuteExtraSeelctHp, resData.getBoolean("isStartSaleExcuteExtraSeelctHp"));
                                configUtils.setDataBoolean(Constant.IsStartLyExcuteExtraSeelctHp, resData.getBoolean("isStartLyExcuteExtraSeelctHp"));
                                //是否开启暂存入库
                                configUtils.setDataBoolean(Constant.IsGuRuku, DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isStartTempRk", false));

                                //是否开启运输
                                configUtils.setDataBoolean(Constant.IsShipment, DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isStartShipment", false));
                                //是否开启运输签收
                                configUtils.setDataBoolean(Constant.IsShipmentSign, DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isStartShipmentSign", true));

                                //是否开启可录入初始入库单价
                                configUtils.setDataBoolean(Constant.IsAllowAddInitHpAmount, DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isAllowAddInitHpAmount", true));

                                //开启预存款
                                configUtils.setDataBoolean(Constant.IsBalance, DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isStartAdvancePayment", false));

                                //开启从采购订单中转业务-进货单
                                configUtils.setDataBoolean(Constant.IsStartPurOrderOrgin, DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isStartPurOrderOrgin", false));
                                //开启从销售订单中转业务-销售单
                                configUtils.setDataBoolean(Constant.IsStartSaleOrderOrgin, DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isStartSaleOrderOrgin", false));
                                //开启从采购退货订单中转业务-采购退货单
                                configUtils.setDataBoolean(Constant.IsStartPurReturnOrderOrgin, DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isStartPurReturnOrderOrgin", false));
                                //开启从销售退货订单中转业务-销售退货单
                                configUtils.setDataBoolean(Constant.IsStartSaleReturnOrderOrgin, DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isStartSaleReturnOrderOrgin", false));
                                //入库单据来源业务类型
                                configUtils.setDataString(Constant.rkOrginTypes, DataValueHelper.getDataValueByJsonObject(resData, "rkOrginTypes"));

                                //是否开启销售退货单和采购退货单转实际出入库
                                configUtils.setDataInt(Constant.isReturnConf, DataValueHelper.getDataValueByJsonObjectInt(resData, "isReturnConf", 4));
                                //是否开启装箱
                                configUtils.setDataBoolean(Constant.IsBox, DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isStartBox", false));

                                // These switches go to SharedPreferences rather than ConfigUtils.
                                // Each key is required because getBoolean has no fallback.
                                mSharedPreferences.edit().putBoolean(
                                        ShareprefenceBean.IsStartProjectManagement,
                                        resData.getBoolean("isStartProject"))
                                        .commit();
                                // isStartKw is stored under FunctionSwitch, not under a key named
                                // after it.
                                mSharedPreferences.edit().putBoolean(
                                        ShareprefenceBean.FunctionSwitch,
                                        resData.getBoolean("isStartKw")).commit();
                                mSharedPreferences.edit().putBoolean(
                                        ShareprefenceBean.IsPicVip,
                                        resData.getBoolean("isPicVip")).commit();
                                // isStartPubLic is stored under IsSimpleMode.
                                mSharedPreferences.edit().putBoolean(
                                        ShareprefenceBean.IsSimpleMode,
                                        resData.getBoolean("isStartPubLic")).commit();


                                mSharedPreferences.edit().putBoolean(
                                        ShareprefenceBean.IsGz,
                                        resData.getBoolean("isStartFixedAsset"))
                                        .commit();
                                //是否开启报废
                                mSharedPreferences.edit().putBoolean(
                                        ShareprefenceBean.IsStartScarp,
                                        resData.getBoolean("isStartScarp"))
                                        .commit();
                                //是否开启盘亏
                                mSharedPreferences.edit().putBoolean(
                                        ShareprefenceBean.IsStartLoss,
                                        resData.getBoolean("isStartLoss"))
                                        .commit();
                                //是否开启税率
                                mSharedPreferences.edit().putBoolean(
                                        ShareprefenceBean.IsStartTaxRate,
                                        resData.getBoolean("isStartTaxRate"))
                                        .commit();
                                //是否开启批号管理
                                mSharedPreferences.edit().putBoolean(
                                        ShareprefenceBean.IsBatchNO,
                                        resData.getBoolean("isStartBatch"))
                                        .commit();


                                // Rights are replaced only when the server sends a non-empty
                                // value; otherwise the stored rights stay. The page list built in
                                // onCreate is not rebuilt here.
                                if (!TextUtils.isEmpty(DataValueHelper.getDataValueByJsonObject(resData, "rights"))) {
                                    mSharedPreferences.edit().putString(ShareprefenceBean.RIGHTS, DataValueHelper.getDataValueByJsonObject(resData, "rights")).commit();
                                }
                                // Posted only after every setting above has been written, so home
                                // subscribers refresh against the full configuration. A parse
                                // failure skips this post.
                                EventBus.getDefault().post(new ObjectRefreshHome());

                            } else {
                                // A false Status shows errorMsg. Neither the conf table nor any
                                // preference is changed in that case.
                                tips(object.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Shows the generic parse tip followed by the exception message.
                            tips(getString(R.string.tip_parsing_abnormality) + ":" + e.getMessage());

                        }
                    }
                });
    }
}
