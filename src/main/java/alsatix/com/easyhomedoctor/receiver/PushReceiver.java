/*
 * Reacts to JPush custom messages. It stores the message JSON in a static field, asks CallBrocast
 * to ring, then opens PopOrderAty with the push bundle. While a PopOrderAty is still alive, it
 * counts the order and opens PopOrder2Aty instead. Whether one is alive is tracked through
 * application activity callbacks, which are registered once on the first message; activities
 * created before that are not seen.
 */
package alsatix.com.easyhomedoctor.receiver;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import alsatix.com.easyhomedoctor.module.ui.home.PopOrder2Aty;
import alsatix.com.easyhomedoctor.module.ui.home.PopOrderAty;

/**
 * 接收极光推送的自定义消息（新订单）：保存消息、响铃，并打开新订单提醒页面
 */
public class PushReceiver extends BroadcastReceiver {
    /**
     * The last message's JSON, which PopOrder2Aty shows.
     */
    public static String JsonData;
    /**
     * Orders sent on to PopOrder2Aty; each PopOrder2Aty takes one back when it opens.
     */
    public static int OrderNum;

    /**
     * The PopOrderAty on screen, followed through the application's activity callbacks.
     */
    private static Activity popOrder;
    /**
     * The application whose callbacks are registered, so repeat calls to watch add no second set.
     */
    private static Application watched;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored before any state changes.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        watch((Application) context.getApplicationContext());
        Bundle bundle = intent.getExtras();
        JsonData = bundle.getString(JPushInterface.EXTRA_EXTRA);

        //响铃
        Intent ring = new Intent(context, CallBrocast.class);
        ring.putExtra("open", 0);
        context.sendBroadcast(ring);

        Intent pop;
        // isFinishing covers the gap between finish() and onActivityDestroyed, when popOrder is
        // still set but the screen is closing.
        if (popOrder == null || popOrder.isFinishing()) {
            pop = new Intent(context, PopOrderAty.class);
            pop.putExtra("push_info", bundle);
        } else {
            //已有订单在显示
            OrderNum++;
            pop = new Intent(context, PopOrder2Aty.class);
        }
        // A receiver's context is not an activity, so starting one needs FLAG_ACTIVITY_NEW_TASK.
        pop.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(pop);
    }

    private static void watch(Application app) {
        if (watched == app) {
            return;
        }
        watched = app;
        popOrder = null;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof PopOrderAty) {
                    popOrder = activity;
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The check compares by identity, so only the tracked PopOrderAty clears the
                // field; if two PopOrderAty are created, only the latest is tracked.
                if (activity == popOrder) {
                    popOrder = null;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
