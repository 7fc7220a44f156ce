/*
 * Handles a broadcast that is dropped at once unless DemoHelper reports a logged-in user;
 * otherwise it reads the from and type extras.
 */
package alsatix.com.easyhomedoctor.imchat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import alsatix.com.easyhomedoctor.imchat.DemoHelper;

public class CallReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        // The early return keeps the receiver inert while no one is logged in.
        if(!DemoHelper.getInstance().isLoggedIn())
            return;

        intent.getStringExtra("from");
        intent.getStringExtra("type");
    }
}
