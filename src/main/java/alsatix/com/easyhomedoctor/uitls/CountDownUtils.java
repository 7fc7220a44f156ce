/*
 * CountDownTimer that writes the seconds left into a TextView on each tick. When it finishes, it
 * shows a resend label, clears isCounting and notifies an optional listener. Nothing here sets
 * isCounting to true.
 */
package alsatix.com.easyhomedoctor.uitls;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownUtils extends CountDownTimer {

    public boolean isCounting = false;

    private TextView tv;
    private onFinishListener listener;
    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownUtils(long millisInFuture, long countDownInterval,TextView tv) {
        super(millisInFuture,countDownInterval);
        this.tv = tv;
    }

    @Override
    public void onTick(long millisUntilFinish) {
        // Seconds are floored and padded to two digits. For example, 59999 ms shows "59秒" and 5000
        // ms shows "05秒".
        tv.setText(String.format("%02d秒",(millisUntilFinish/1000)));
    }

    @Override
    public void onFinish() {
        isCounting = false;
        tv.setText("重新发送");
        // The listener is optional. With none set, only the text and the flag change.
        if(listener!=null){
            listener.onFinish();
        }
    }

    public void setOnFinishListener(onFinishListener listener) {
        this.listener = listener;
    }

    public interface onFinishListener{
        void onFinish();
    }
}
