/*
 * A message-only dialog fragment with no buttons. Its text goes into the fragment arguments so it
 * survives the fragment being recreated.
 */
package alsatix.com.easyhomedoctor.weidgt;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * A dialog that shows a message while a request runs.
 */
public class LoadingDialog extends DialogFragment {

    public static LoadingDialog newInstance(String message) {
        LoadingDialog dialog = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no buttons, it closes when the caller dismisses it, or when the user cancels it
        // with back or a tap outside.
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("message"))
                .create();
    }
}
