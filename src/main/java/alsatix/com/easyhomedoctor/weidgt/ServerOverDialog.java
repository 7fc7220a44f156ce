/*
 * A CertainDialog under its own name and listener type. newInstance borrows the arguments of a
 * throwaway CertainDialog, so the message sits under the key CertainDialog reads.
 * setmOnCertainListener passes the listener straight on.
 */
package alsatix.com.easyhomedoctor.weidgt;

/**
 * Shows the server's answer to ending a consultation; "确定" calls the listener when one is set
 * (the same dialog as CertainDialog).
 */
public class ServerOverDialog extends CertainDialog {

    public static ServerOverDialog newInstance(String message) {
        ServerOverDialog dialog = new ServerOverDialog();
        dialog.setArguments(CertainDialog.newInstance(message).getArguments());
        return dialog;
    }

    public void setmOnCertainListener(OnCertainListener listener) {
        setCallBackListener(listener);
    }

    public interface OnCertainListener extends CallBackListener {
    }
}
