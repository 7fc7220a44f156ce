/*
 * Base class for the Robolectric tests. It starts a StubServer before every test and offers
 * helpers that drive the main looper. waitFor is the core: it idles the looper and polls a
 * condition until a deadline, and failureShown and waitForStarted are built on it. launch turns an
 * intent captured from one screen into a running activity. laidOut forces a measure and layout so
 * a RecyclerView creates its visible rows. loginAsSeedDoctor writes doctor 1's values into
 * MyApplication and the easy_home preferences.
 */
package alsatix.com.easyhomedoctor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.utils.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in server with fresh state before each test; helpers to wait for replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for every test, so data changed or handlers replaced by one test do not
        // carry into the next.
        server = StubServer.start();
    }

    /** Idles the main looper until the condition holds; replies arrive from the io threads. */
    public static void waitFor(BooleanSupplier condition) {
        // The 10-second deadline is only checked after a failed poll, so the condition is always
        // evaluated at least once.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs callbacks that worker threads posted to the main thread, so the
            // condition sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Past the deadline this assertion fails the test with the message instead of looping
            // forever.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                // The short sleep gives background threads time to post replies before the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the screen's loading dialog is gone and the network failure was toasted, then forgets the toast. */
    public static void failureShown(FragmentActivity screen) {
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("loading") == null
                && ShadowToast.showedToast("网络不给力"));
        ShadowToast.reset();
    }

    /** Waits until the activity has started another one and returns that intent. */
    public static Intent waitForStarted(Activity activity) {
        // A one-element array, because the lambda can only capture effectively final locals.
        // getNextStartedActivity removes the intent it returns, so the value from the successful
        // poll must be kept.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts the activity the intent names, as Android would. */
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Logs in the seeded doctor 1 as a finished login would leave it. */
    protected void loginAsSeedDoctor() {
        MyApplication.getInstance().setDdid(1);
        MyApplication.getInstance().setPhone("13800000001");
        SPUtils sp = new SPUtils("easy_home");
        sp.putString("username", "13800000001");
        sp.putString("norz", "1");
    }

    /** Lays a list out on a phone-wide area of the given height, which creates the rows shown there. */
    public static RecyclerView laidOut(RecyclerView rv, int height) {
        // Both sizes are EXACTLY, so the list is exactly 1080 px wide and height px tall. Only
        // rows that fit in that height are created as children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs any work the click posted to the main thread before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
