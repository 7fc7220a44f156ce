/*
 * A one-button message dialog whose text comes from a plain field rather than from the fragment
 * arguments.
 */
package alsatix.com.easyhomedoctor.weidgt;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Shows the answer to a call-back request, set with setValue before it is shown.
 */
public class ServerOver3Dialog extends DialogFragment {
    private String value;

    public void setValue(String value) {
        this.value = value;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The field is read only when the dialog is built. setValue must therefore be called
        // before show, and a change made after that is not seen.
        return new AlertDialog.Builder(getActivity())
                .setMessage(value)
                .setPositiveButton("确定", null)
                .create();
    }
}
