/*
 * Registers one fixed alias and tag set with JPush, and keeps retrying as long as the answer is a
 * timeout. sendAliasAndTags posts a message to a handler on the given looper. The handler makes
 * the JPush call with mCallback as the callback. Whenever the code is 6002, the callback posts the
 * same message again a minute later, so the chain of retries stops only when another code comes
 * back.
 */
package com.drareno.cangkuonline.Jpushhlper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Sends one alias and one tag set to JPush. The call is made on the given looper; when JPush
 * answers with a timeout (6002) the same values are sent again after a minute.
 */
public class AliasAndTagsSetting {
    private static final String TAG = "AliasAndTagsSetting";
    private static final int MSG_SET_ALIAS_AND_TAGS = 1001;
    private static final int RESULT_TIMEOUT = 6002;
    private static final long RETRY_DELAY = 60 * 1000;

    private final Set<String> tags;
    private final String alias;
    private final Context context;
    private final Handler mHandler;

    public AliasAndTagsSetting(Set<String> tags, String alias, Context context, Looper looper) {
        this.tags = tags;
        this.alias = alias;
        this.context = context.getApplicationContext();
        mHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_SET_ALIAS_AND_TAGS) {
                    // Here alias and tags are the constructor arguments, the same objects that are
                    // stored in the fields.
                    JPushInterface.setAliasAndTags(AliasAndTagsSetting.this.context, alias, tags, mCallback);
                }
            }
        };
    }

    private final TagAliasCallback mCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags) {
            if (responseCode == 0) {
                Log.i(TAG, "alias and tags set: " + alias);
            } else if (responseCode == RESULT_TIMEOUT) {
                Log.i(TAG, "timeout, retry in 60s");
                // The delay is 60 * 1000 = 60000 ms. The message goes back through handleMessage,
                // which calls JPush again with the unchanged values.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS_AND_TAGS), RETRY_DELAY);
            } else {
                Log.e(TAG, "alias and tags failed, code " + responseCode);
            }
        }
    };

    public void sendAliasAndTags() {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS_AND_TAGS));
    }
}
