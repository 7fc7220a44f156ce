/*
 * Covers the splash screen's three start paths. A first start shows a three-page guide and ends at
 * login. A later start with a saved phone and code logs in again and opens the main screen, or
 * falls back to login when the server is down. A later start with nothing saved opens login after
 * a delay. State is set up through the easy_home preferences and the stub server's doctor record
 * before the screen is built.
 */
package alsatix.com.easyhomedoctor.module.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.ui.MainActivity;
import cn.jpush.android.api.JPushInterface;

public class SplashAtyTest extends AppTestCase {

    @Test
    public void firstStartShowsTheGuideThenLogin() {
        // The application's setup leaves pushes stopped until a login resumes them.
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        SplashAty splash = Robolectric.buildActivity(SplashAty.class).setup().get();
        XBanner banner = (XBanner) splash.findViewById(R.id.mBanner);
        TextView go = (TextView) splash.findViewById(R.id.tv_go);
        // The button steps through the three pages and reads Start on the last one; a third tap
        // opens login.
        assertEquals(3, banner.getViewPager().getAdapter().getCount());
        assertEquals("Next", go.getText().toString());
        click(splash, R.id.tv_go);
        assertEquals(1, banner.getViewPager().getCurrentItem());
        click(splash, R.id.tv_go);
        assertEquals(2, banner.getViewPager().getCurrentItem());
        assertEquals("Start", go.getText().toString());
        click(splash, R.id.tv_go);
        assertEquals(LoginAty.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** A later start with doctor 1's login saved. */
    private void savedLogin() {
        SPUtils sp = new SPUtils("easy_home");
        sp.putBoolean("is_first_load", false);
        // The server's record gets the same code that is saved below, so the silent re-login is
        // accepted.
        server.loginActions.doctorByPhone("13800000001").addProperty("code", "123456");
        sp.putString("username", "13800000001");
        sp.putString("verifyCode", "123456");
    }

    @Test
    public void laterStartLogsInAgainWithTheSavedCode() {
        savedLogin();
        SplashAty splash = Robolectric.buildActivity(SplashAty.class).setup().get();
        // The splash picture stays visible while the saved login is checked.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_splash).getVisibility());
        assertEquals(MainActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
    }

    @Test
    public void laterStartWithTheServerDownOpensLoginAndClosesTheSplash() {
        savedLogin();
        server.stop();
        SplashAty splash = Robolectric.buildActivity(SplashAty.class).setup().get();
        assertEquals(LoginAty.class.getName(), waitForStarted(splash).getComponent().getClassName());
        // On failure the splash both opens login and finishes itself.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartWithoutSavedLoginOpensLoginAfterThreeSeconds() throws Exception {
        new SPUtils("easy_home").putBoolean("is_first_load", false);
        SplashAty splash = Robolectric.buildActivity(SplashAty.class).setup().get();
        // Running the main looper's due tasks does not reach the delayed start, so nothing has
        // started yet; the later wait lets the delay run out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(LoginAty.class.getName(), waitForStarted(splash).getComponent().getClassName());
    }
}
