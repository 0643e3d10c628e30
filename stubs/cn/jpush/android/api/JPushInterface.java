/*
 * Stand-in for JPush (cn.jpush.android.api.JPushInterface), the JiGuang push service, which is not
 * served here. The push service is not rebuilt. The constants are the intent actions and extras
 * the app's JpushBroadcastReceiver reads; a test or run can send those broadcasts itself (e.g. a
 * custom message). init answers with a registration broadcast; setAliasAndTags keeps the alias
 * and tags in memory and answers at once through the app's callback with the values it gave. The
 * app never stops push, so push is never stopped here. No network traffic; no push arrives on its
 * own.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static boolean sStopped;
    private static String sRegistrationId;
    private static String sAlias;
    private static Set<String> sTags = Collections.emptySet();

    /**
     * Registers this install: the first call makes a registration id and, as JPush does, tells the
     * app's receiver through an ACTION_REGISTRATION_ID broadcast to this package.
     */
    public static void init(Context context) {
        String registrationId;
        synchronized (JPushInterface.class) {
            if (sRegistrationId != null) {
                return;
            }
            sRegistrationId = UUID.randomUUID().toString().replace("-", "");
            registrationId = sRegistrationId;
        }
        Intent intent = new Intent(ACTION_REGISTRATION_ID);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
        context.sendBroadcast(intent);
    }

    public static synchronized boolean isPushStopped(Context context) {
        return sStopped;
    }

    public static synchronized void resumePush(Context context) {
        sStopped = false;
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            sAlias = alias;
            sTags = tags == null ? Collections.<String>emptySet() : new HashSet<>(tags);
        }
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    /**
     * Not part of JPush: what the last setAliasAndTags call stored, for a run to check.
     */
    public static synchronized String getAlias() {
        return sAlias;
    }

    /**
     * Not part of JPush: the tags the last setAliasAndTags call stored, for a run to check.
     */
    public static synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(sTags);
    }
}
