/*
 * open builds an activity through setup and keeps its controller. destroy pauses, stops and
 * destroys the controller that holds a given activity. destroyOpened does the same for every kept
 * controller after each test.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import alsatix.com.easyhomedoctor.AppTestCase;

/**
 * Group screens listen on the app-wide RxBus until destroyed, so each test destroys the screens it
 * opened (finished ones at once, as Android would; the rest when the test ends).
 */
abstract class ScreensOpened extends AppTestCase {
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // The list is never cleared, so destroyOpened also reaches screens that were already
        // destroyed.
        opened.add(controller);
        return controller.get();
    }

    /** Waits until the screen finishes, then destroys it. */
    void waitForFinished(Activity activity) {
        waitFor(activity::isFinishing);
        destroy(activity);
    }

    void destroy(Activity activity) {
        for (ActivityController<? extends Activity> c : opened) {
            // The isDestroyed check means a second destroy, such as one after waitForFinished,
            // does nothing.
            if (c.get() == activity && !activity.isDestroyed()) c.pause().stop().destroy();
        }
    }

    @After
    public void destroyOpened() {
        for (ActivityController<? extends Activity> c : opened) destroy(c.get());
    }
}
