/*
 * Receives JPush broadcasts and acts only on custom messages; the other actions are just logged. A
 * custom message's JSON is read for Status: any value other than 1 is posted on the default
 * EventBus as an ObjectPushStatus. A Status of 1 carries a Data object whose imei and msgtime are
 * checked against stored preferences. When the user is logged in, the message came from another
 * device and it is later than the stored server time, an AsyncTask reads the Message text and
 * checks whether the app process is in the foreground. The activity from the app's stack then
 * shows a dialog at once, or is flagged to hold the message.
 */
package com.drareno.cangkuonline.Jpushhlper;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.activity.BaseActivity;
import com.drareno.cangkuonline.eventbusBean.ObjectPushStatus;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JpushBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Set at the start of each onReceive and read by the inner task when it calls isTopApp.
     */
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            JSONObject jb_extra, jb_data;
            try {
                // Malformed text or a missing Status, Data, msgtime or imei key throws
                // JSONException; it is printed and the message is otherwise ignored.
                jb_extra = new JSONObject(bundle.getString(JPushInterface.EXTRA_MESSAGE));
                // Any Status other than 1 goes to EventBus subscribers and ends processing; e.g.
                // Status 0 posts ObjectPushStatus(0) and nothing else happens.
                if (jb_extra.getInt("Status") != 1) {
                    EventBus.getDefault().post(new ObjectPushStatus(jb_extra.getInt("Status")));
                    return;
                }

                jb_data = jb_extra.getJSONObject("Data");
                String msgtime = jb_data.getString("msgtime");
                // The stored ServerTime is the reference the pushed msgtime is compared against
                // below.
                String servertime = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ServerTime, "");
                SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences();
                // Only the value 1 counts; a missing key reads as -1 and skips all further
                // handling.
                int isLogin = preferences.getInt(ShareprefenceBean.IS_LOGIN, -1);//登录标识
                if (isLogin == 1) {
                    // A missing stored IMEI reads as an empty string, so any non-empty pushed imei
                    // passes the first check.
                    if (!preferences.getString(ShareprefenceBean.IMEI, "").equals(jb_extra.getJSONObject("Data").getString("imei"))//不是本机
                            && DateHelper.compareTime(msgtime, servertime) > 0)//比登录时间晚
                    {
                        // The task gets the whole message rather than Data because it reads the
                        // top-level Message field.
                        new dealLoginDownNotifyAsyncTask().execute(jb_extra);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }


    /**
     * Scans running processes for the one named com.drareno.cangkuonline and returns true only if
     * its importance is IMPORTANCE_FOREGROUND; the first match decides, and no match gives false.
     */
    private boolean isTopApp(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals("com.drareno.cangkuonline")) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 处理另一地点登录通知
     *
     * @param jb_extra
     */
    private void dealLoginDownNotify(Context context, JSONObject jb_extra) throws JSONException {
        // Synchronous form of the async task's work: with the app in front the activity shows the
        // dialog now, otherwise it only stores the flag and message; a null activity ends the
        // call.
        BaseActivity baseActivity = (BaseActivity) MyApplication.getInstance().peekActivityToStack();
        if (baseActivity == null) {
            return;
        }
        String message = jb_extra.getString("Message");

        if (isTopApp(context)) {
            baseActivity.loginDownDialog(message);
        } else {
            baseActivity.setLoginDownFlag(true);
            baseActivity.setContentMessage(message);
        }
    }

    /**
     * Reads the message and does the foreground check in doInBackground, then applies the result
     * in onPostExecute on the main thread; the activity is held weakly so it can be collected
     * while the task runs.
     */
    class dealLoginDownNotifyAsyncTask extends AsyncTask<JSONObject, Void, Boolean> {
        /**
         * Stays null if the Message key is missing, since the JSONException is only printed.
         */
        String message;
        WeakReference<BaseActivity> ActivtiyWeak;

        @Override
        protected Boolean doInBackground(JSONObject... jsonObjects) {
            ActivtiyWeak = new WeakReference<>((BaseActivity) MyApplication.getInstance().peekActivityToStack());
            try {
                message = jsonObjects[0].getString("Message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This Boolean becomes isTop in onPostExecute.
            return isTopApp(mContext);
        }

        @Override
        protected void onPostExecute(Boolean isTop) {
            super.onPostExecute(isTop);
            // Null when the stack gave no activity or the activity was collected; then nothing is
            // shown.
            if (ActivtiyWeak.get() == null) {
                return;
            }
            if (isTop) {
                ActivtiyWeak.get().loginDownDialog(message);
            } else {
                // Not in front, so the flag and text are only stored on the activity.
                ActivtiyWeak.get().setLoginDownFlag(true);
                ActivtiyWeak.get().setContentMessage(message);
            }

        }
    }
}
