/*
 * A confirmation dialog fragment. newInstance stores the message in the fragment arguments, and
 * onCreateDialog builds an AlertDialog from it with 取消 and 确定 buttons. A listener set through
 * setCallBackListener hears only 确定.
 */
package alsatix.com.easyhomedoctor.weidgt;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Asks the user to confirm the given message; "确定" calls the listener.
 */
public class CertainDialog extends DialogFragment {
    private CallBackListener listener;

    public static CertainDialog newInstance(String message) {
        CertainDialog dialog = new CertainDialog();
        Bundle args = new Bundle();
        // Kept in the arguments rather than a field because the fragment manager restores
        // arguments when it recreates the fragment.
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("message"))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is optional: with none set, either button only dismisses
                        // the dialog.
                        if (listener != null) listener.onCertain();
                    }
                })
                .create();
    }

    public void setCallBackListener(CallBackListener listener) {
        this.listener = listener;
    }

    public interface CallBackListener {
        void onCertain();
    }
}
