/*
 * A list dialog with two share targets, each with its own optional listener. Tapping an item
 * closes the dialog and calls the listener for that item.
 */
package alsatix.com.easyhomedoctor.weidgt;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Lets the user share to a WeChat friend or to WeChat Moments.
 */
public class ShareDialog extends DialogFragment {
    /**
     * The listeners are read when an item is tapped, so they may be set before or after the dialog
     * is shown.
     */
    private ShareListener mWechatListener;
    private ShareListener mWechatMovementListener;

    public static ShareDialog newInstance() {
        return new ShareDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "微信朋友圈"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareListener listener = which == 0 ? mWechatListener : mWechatMovementListener;
                        // If that item's listener is unset, the tap only closes the dialog.
                        if (listener != null) listener.onShare();
                    }
                })
                .create();
    }

    public void setmWechatListener(ShareListener listener) {
        mWechatListener = listener;
    }

    public void setmWechatMovementListener(ShareListener listener) {
        mWechatMovementListener = listener;
    }

    public interface ShareListener {
        void onShare();
    }
}
