/*
 * Stand-in for the old com.blankj.utilcode.utils library (not served at this version):
 * only the members this app calls.
 */
package com.blankj.utilcode.utils;

import android.content.Context;

public final class Utils {
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) throw new NullPointerException("call Utils.init first");
        return context;
    }
}
