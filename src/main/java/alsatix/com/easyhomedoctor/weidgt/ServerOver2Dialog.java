/*
 * A fixed-text notice that the consultation has ended. It needs no arguments, and its single 确定
 * button only closes it.
 */
package alsatix.com.easyhomedoctor.weidgt;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Tells that the consultation has already ended.
 */
public class ServerOver2Dialog extends DialogFragment {

    public static ServerOver2Dialog newInstance() {
        return new ServerOver2Dialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The button has no listener, so no caller hears about the tap.
        return new AlertDialog.Builder(getActivity())
                .setMessage("该问诊已结束")
                .setPositiveButton("确定", null)
                .create();
    }
}
