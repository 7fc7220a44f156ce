/*
 * Shows a short Snackbar on the given view, reading its two colors from resources through the
 * view's context on each call.
 */
package com.rendazo.mylibrary.snackerbar;

import android.view.View;

import com.blankj.utilcode.utils.SnackbarUtils;
import com.rendazo.mylibrary.R;

public class SnackerbarHelper {
    /**
     * 显示短时间消息
     *
     * @param view view
     * @param msg  显示的信息
     */
    public static void showShort(View view, String msg) {
        SnackbarUtils.showShortSnackbar(view, msg, view.getContext().getResources().getColor(R.color.md_white_color_code), view.getContext().getResources().getColor(R.color.md_grey_500_color_code));
    }
}
