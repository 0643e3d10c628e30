/*
 * Application that sets up app-wide state at start and serves it to the rest of the program.
 * onCreate stores the instance used by the static getters, initialises the preference-backed
 * config helpers and the sound pool, and tracks live activities through lifecycle callbacks. It
 * starts JPush only once the stored privacy-policy code has reached PRIVACY_CODE. The helpers
 * below read the shared preferences file and the "财务信息" config group from the database.
 */
package com.drareno.cangkuonline;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.IOTypeUtils;
import com.drareno.cangkuonline.utils.PayChannelUtils;
import com.drareno.cangkuonline.utils.PayTypeUtils;
import com.drareno.cangkuonline.utils.PurchaseTypeUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.utils.SoundUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.jpush.android.api.JPushInterface;

public class MyApplication extends Application {
    //打印方式
    public static final int PRINT_TYPE_NULL = 0;
    public static final int PRINT_TYPE_PC = 1;
    public static final int PRINT_TYPE_BLUE = 2;
    //隐私政策版本，大于已同意的版本时重新弹出隐私政策
    public static final int PRIVACY_CODE = 1;

    /**
     * Set in onCreate. Before that, getInstance returns null and getGlobalContext throws a
     * NullPointerException.
     */
    private static MyApplication instance;
    /**
     * Activities in creation order, so the last element is the newest one not yet destroyed.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getGlobalContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //配置信息工具类使用前需初始化
        ConfigUtils.init(this, ShareprefenceBean.SHAREPREFENCE_Config);
        CustomConfigUtils.init(this, ShareprefenceBean.SHAREPREFENCE_CUSTOM);
        PayChannelUtils.init(this, ShareprefenceBean.SHAREPREFENCE_PAYCHANNEL);
        PurchaseTypeUtils.init(this, ShareprefenceBean.SHAREPREFENCE_PURCHASETYPE);
        IOTypeUtils.init(this, ShareprefenceBean.SHAREPREFENCE_IOTYPE);
        PayTypeUtils.init(this, ShareprefenceBean.SHAREPREFENCE_PAYTYPE);
        // The beep the scan screens play for a scanned code (SoundUtils.play).
        SoundUtils.initSoundPool(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStack.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityStack.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        //已同意隐私政策的用户直接初始化第三方SDK
        if (getSharedPreferences().getInt(ShareprefenceBean.PRIVACY_CODE, 0) >= PRIVACY_CODE) {
            // The stored code defaults to 0, so a user who has never agreed stays below
            // PRIVACY_CODE (1) and JPush is not started here. Raising PRIVACY_CODE makes earlier
            // agreements count as not given.
            initSdk();
        }
    }

    /**
     * 同意隐私政策后才初始化第三方SDK（推送）
     */
    public void initSdk() {
        JPushInterface.init(this);
    }

    public SharedPreferences getSharedPreferences() {
        return getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_NAME, 0);
    }

    /**
     * 栈顶（最后打开且未销毁）的Activity
     */
    public Activity peekActivityToStack() {
        // Returns null when no tracked activity is alive.
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /**
     * 设备标识，登录时作为imei上传；第一次取到后保存
     */
    public String getIEMI() {
        SharedPreferences sp = getSharedPreferences();
        String imei = sp.getString(ShareprefenceBean.IMEI, "");
        if (TextUtils.isEmpty(imei)) {
            // With no stored id, ANDROID_ID is tried first, and a random UUID is used when it is
            // empty.
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(imei)) {
                imei = UUID.randomUUID().toString();
            }
            // commit writes synchronously, so later calls read this saved value instead of making
            // a new UUID.
            sp.edit().putString(ShareprefenceBean.IMEI, imei).commit();
        }
        return imei;
    }

    //数量小数位数
    public int getNumPoint() {
        return getPoint("数量小数位数", 8);
    }

    //单价小数位数
    public int getDjPoint() {
        return getPoint("单价小数位数", 2);
    }

    //金额小数位数
    public int getJePoint() {
        return getPoint("小数位数", 2);
    }

    /**
     * 从"财务信息"配置中读取小数位数，规则同BaseFragment.setALLPoint
     */
    private int getPoint(String itemId, int defaultPoint) {
        int point = defaultPoint;
        // Each call opens a new DataBaseMethod and reads the rows of the config group. An empty
        // result leaves the default.
        List<Map<String, Object>> confInfo = new DataBaseMethod(this).Gt_ConfByGID("财务信息", new String[]{"GID", "ItemID", "ItemV", "ord"});
        for (Map<String, Object> map : confInfo) {
            if (itemId.equals(String.valueOf(map.get("ItemID"))) && map.get("ItemV") != null) {
                String value = map.get("ItemV").toString();
                // Only a plain run of digits is accepted: "3" gives 3, while "2.5" or "-1" falls
                // back to the default. When several rows share the ItemID, the last one wins.
                point = value.matches("\\d+?") ? Integer.parseInt(value) : defaultPoint;
            }
        }
        return point;
    }
}
