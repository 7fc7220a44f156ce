/* Stand-in for com.blankj.utilcode.utils.SnackbarUtils: a design-library Snackbar. */
package com.blankj.utilcode.utils;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

public final class SnackbarUtils {
    private SnackbarUtils() {
    }

    public static void showShortSnackbar(View parent, String text, int textColor, int bgColor) {
        Snackbar snackbar = Snackbar.make(parent, text, Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();
        view.setBackgroundColor(bgColor);
        ((TextView) view.findViewById(android.support.design.R.id.snackbar_text)).setTextColor(textColor);
        snackbar.show();
    }
}
