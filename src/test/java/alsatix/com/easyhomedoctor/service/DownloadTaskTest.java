/*
 * Runs the DownloadTask service against the test server and reads its notification, id 1, by
 * applying the content RemoteViews into a fresh FrameLayout. The first test lets a download
 * finish, then checks the done state and the file's bytes. The second makes the write fail and
 * retries through the button broadcast, then taps again to end. It then cancels a download the
 * server is held from sending, each time expecting the notification gone and the service stopped
 * by itself.
 */
package alsatix.com.easyhomedoctor.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import stubserver.PushActions;

public class DownloadTaskTest extends AppTestCase {

    /** The download notification as it shows now. */
    private static View notification(Application app) {
        // Each call inflates a new view tree, so a view taken earlier keeps the texts from that
        // moment.
        return shown(app).contentView.apply(app, new FrameLayout(app));
    }

    private static Notification shown(Application app) {
        // Gives null once the notification has been cancelled, which the second test checks.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private static ServiceController<DownloadTask> start(Application app) {
        // Uses flags 0 and start id 1. The controller is returned so the test can read the
        // service's shadow and destroy it.
        return Robolectric.buildService(DownloadTask.class, new Intent(app, DownloadTask.class)).create().startCommand(0, 1);
    }

    /** Taps the notification's button. */
    private static void tap(Application app) {
        app.sendBroadcast(new Intent("servicetask"));
        waitFor(() -> true);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void startingDownloadsTheUpdateAndShowsProgressThenDone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starts the service without keeping the controller, since this test reads only the
        // notification and the file.
        Robolectric.buildService(DownloadTask.class, new Intent(app, DownloadTask.class)).create().startCommand(0, 1);

        // The progress comes from onLoading as the bytes arrive: the 2 MB file gives far more
        // progress events than the main thread's queue holds at once.
        waitFor(() -> "下载完成".equals(text(notification(app), R.id.tv_message)));
        View shown = notification(app);
        assertEquals("100%", text(shown, R.id.tv_progress));
        assertEquals(100, ((ProgressBar) shown.findViewById(R.id.pb)).getProgress());
        assertEquals("完成", text(shown, R.id.bt));
        // The path the service writes the update to, under Robolectric's external storage
        // directory.
        File apk = new File(Environment.getExternalStorageDirectory(), "M_DEFAULT_DIR/newVersion.apk");
        assertArrayEquals(PushActions.APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void aFailedDownloadRetriesOnTapAndTheServiceStopsWhenDoneOrCancelled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A folder where the update is to be written makes the download fail.
        File apk = new File(Environment.getExternalStorageDirectory(), "M_DEFAULT_DIR/newVersion.apk");
        assertTrue(apk.mkdirs());
        ServiceController<DownloadTask> task = start(app);
        waitFor(() -> "下载失败".equals(text(notification(app), R.id.tv_message)));
        // After a failure, the button offers a retry.
        assertEquals("重试", text(notification(app), R.id.bt));

        // The folder mkdirs made is empty, so delete removes it and the retry can write the file.
        assertTrue(apk.delete());
        tap(app);
        waitFor(() -> "下载完成".equals(text(notification(app), R.id.tv_message)));
        assertArrayEquals(PushActions.APK, Files.readAllBytes(apk.toPath()));
        // A tap on the finished download removes the notification and stops the service.
        tap(app);
        assertNull(shown(app));
        assertTrue(shadowOf(task.get()).isStoppedBySelf());
        task.destroy();

        // serve() is synchronized on the server: holding it keeps the file back until the tap.
        ServiceController<DownloadTask> cancelled;
        synchronized (server) {
            cancelled = start(app);
            tap(app);
        }
        // Gives the released download thread time to reach the cancellation before the checks.
        Thread.sleep(300);
        waitFor(() -> true);
        assertNull(shown(app));
        assertTrue(shadowOf(cancelled.get()).isStoppedBySelf());
    }
}
