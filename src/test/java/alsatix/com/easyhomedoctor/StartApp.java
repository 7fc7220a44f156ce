/*
 * Asks the package manager for the app's launch intent and turns its component into an Activity
 * subclass. Robolectric then brings that activity up, and once the main looper is idle the test
 * walks the decor view tree to print every visible non-empty text.
 */
package alsatix.com.easyhomedoctor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: the stand-in server, then the LAUNCHER activity from the manifest through
 * create/start/resume under Robolectric; prints its visible texts and writes
 * target/screenshots/start.png. Not matched by surefire's default includes, so run it
 * explicitly:  mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage gives null when no activity declares the launcher category, so
        // the test stops here with a clear message.
        assertNotNull("no LAUNCHER activity in the manifest", launch);
        // asSubclass throws if the launcher component is not an Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("launching " + cls.getName());

        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Lets work posted during startup run before texts are read and the screenshot is taken.
        shadowOf(Looper.getMainLooper()).idle();
        dumpTexts(activity.getWindow().getDecorView(), "  ");
        Screens.capture(activity, "start.png");
    }

    static void dumpTexts(View v, String indent) {
        // Skips empty texts and views that are not shown. isShown also checks that every ancestor
        // is visible. Buttons and EditTexts are TextView subclasses, so they print too.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.isShown()) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // A depth-first walk in child order. The indent is passed on unchanged, so the output
            // is flat rather than nested.
            for (int i = 0; i < g.getChildCount(); i++) dumpTexts(g.getChildAt(i), indent);
        }
    }
}
