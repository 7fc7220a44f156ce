/* Stand-in for com.blankj.utilcode.utils.ToastUtils: plain Android toasts. */
package com.blankj.utilcode.utils;

import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShortToast(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(int resId) {
        showShortToast(Utils.getContext().getText(resId));
    }

    public static void showLongToast(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
