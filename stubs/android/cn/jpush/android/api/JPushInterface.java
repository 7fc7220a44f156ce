/*
 * Plain stand-in for the JPush client (the push service cannot be had here): it keeps the
 * push switch and the alias in memory and answers setAlias's callback at once.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean debugMode;
    private static boolean stopped = true;
    /** The alias last set, where a test can read it. */
    public static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * init only clears the stopped flag here, while the real client also starts its service and
     * registers the device.
     */
    public static void init(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) callback.gotResult(0, alias, Collections.<String>emptySet());
    }
}
