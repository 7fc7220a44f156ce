package alsatix.com.easyhomedoctor.weidgt;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Shows the server's answer to ending a consultation; "确定" calls the listener when one is set.
 */
public class ServerOverDialog extends DialogFragment {
    private OnCertainListener mOnCertainListener;

    public static ServerOverDialog newInstance(String message) {
        ServerOverDialog dialog = new ServerOverDialog();
        Bundle args = new Bundle();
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
                        if (mOnCertainListener != null) mOnCertainListener.onCertain();
                    }
                })
                .create();
    }

    public void setmOnCertainListener(OnCertainListener listener) {
        mOnCertainListener = listener;
    }

    public interface OnCertainListener {
        void onCertain();
    }
}
