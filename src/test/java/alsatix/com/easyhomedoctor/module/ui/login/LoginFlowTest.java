/*
 * Drives the login and register screens end to end against the stub server. A code is requested
 * through the screen, read back from the server's record of sent codes and typed in. The test then
 * checks what the app saved and which screen it opened next. The inherited server, click, waitFor
 * and waitForStarted helpers tie each screen's requests to the stub server's state. Failure paths
 * stop the server or alter the seeded doctor's record before the login tap.
 */
package alsatix.com.easyhomedoctor.module.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.ui.MainActivity;
import cn.jpush.android.api.JPushInterface;

public class LoginFlowTest extends AppTestCase {
    /**
     * Phone of a doctor the stub server holds; logging in with it gives doctor id 1 and IM user
     * doc1 below.
     */
    private static final String PHONE = "13800000001";

    private LoginAty openLogin() {
        return Robolectric.buildActivity(LoginAty.class).setup().get();
    }

    /**
     * Types the phone, taps fetch and waits until the stub server has recorded a code for that
     * phone, then returns that code. The caller must type the code into the code field itself.
     */
    private String fetchCode(LoginAty login, String phone) {
        ((EditText) login.findViewById(R.id.et_phoneNum)).setText(phone);
        click(login, R.id.tv_fetch_verification);
        waitFor(() -> server.loginActions.sentCodes.containsKey(phone));
        return server.loginActions.sentCodes.get(phone);
    }

    @Test
    public void loginWithSmsCodeOpensMainAndSavesTheLogin() {
        LoginAty login = openLogin();
        String code = fetchCode(login, PHONE);
        // Once the code is sent, the fetch button's label becomes a countdown ending in the
        // seconds character.
        assertTrue(((TextView) login.findViewById(R.id.tv_fetch_verification)).getText().toString().endsWith("秒"));
        waitFor(() -> ShadowToast.showedToast("验证码已发送"));

        ((EditText) login.findViewById(R.id.et_verification)).setText(code);
        click(login, R.id.tv_login);
        Intent next = waitForStarted(login);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful login saves phone, code and the norz flag in the easy_home preferences,
        // which SplashAty reads back on a later start. It also sets the app's doctor id.
        SPUtils sp = new SPUtils("easy_home");
        assertEquals(PHONE, sp.getString("username"));
        assertEquals(code, sp.getString("verifyCode"));
        assertEquals("1", sp.getString("norz"));
        assertEquals("1", MyApplication.getInstance().getDdid());
        // Push delivery is resumed on login, and both the IM client and the push alias take the
        // server's user name for the doctor.
        assertFalse(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        assertEquals("doc1", EMClient.getInstance().getCurrentUser());
        assertEquals("doc1", JPushInterface.alias);
    }

    @Test
    public void aFailedLoginFreesTheScreenAndSaysWhy() {
        LoginAty login = openLogin();
        ((EditText) login.findViewById(R.id.et_verification)).setText(fetchCode(login, PHONE));
        // The server login succeeds, but the IM login fails for want of a password.
        server.loginActions.doctorByPhone(PHONE).remove("imPassword");
        click(login, R.id.tv_login);
        // The toast alone is not enough: the loading dialog tagged loading must also be gone, so
        // the screen can be used again.
        waitFor(() -> ShadowToast.showedToast("登录IM聊天服务器失败.") && loadingHidden(login));

        // A second tap must still go through after the first failure, this time failing on the
        // network, and no next screen may have been started.
        server.stop();
        click(login, R.id.tv_login);
        failureShown(login);
        assertNull(org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
    }

    private static boolean loadingHidden(LoginAty login) {
        return login.getSupportFragmentManager().findFragmentByTag("loading") == null;
    }

    /**
     * Builds and tears down the screen inside its own method, so no local variable of the caller
     * keeps a strong reference to it; only the weak reference leaves.
     */
    private static WeakReference<LoginAty> openedAndClosed() {
        ActivityController<LoginAty> controller = Robolectric.buildActivity(LoginAty.class).setup();
        WeakReference<LoginAty> login = new WeakReference<>(controller.get());
        controller.pause().stop().destroy();
        return login;
    }

    @Test
    public void aClosedLoginScreenIsNotKeptAlive() throws Exception {
        // The screen registers with ActivityManager as every screen does.
        WeakReference<LoginAty> login = openedAndClosed();
        waitFor(() -> true);
        // Garbage collection is only a request, so it is retried up to 40 times, 50 ms apart, and
        // stops once the screen is gone: about two seconds at most.
        for (int i = 0; i < 40 && login.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(login.get());
    }

    @Test
    public void wrongPhoneAndWrongCodeAreRefused() {
        LoginAty login = openLogin();
        ((EditText) login.findViewById(R.id.et_phoneNum)).setText("12345");
        // A five-digit number is refused before any request: the toast names the phone rule and
        // the server records no sent code.
        click(login, R.id.tv_fetch_verification);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.loginActions.sentCodes.isEmpty());

        fetchCode(login, PHONE);
        ((EditText) login.findViewById(R.id.et_verification)).setText("000000x");
        click(login, R.id.tv_login);
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertNull(org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerChecksFieldsInOrderThenTheNewDoctorCanLogIn() {
        // Register checks one field per tap, in the order phone, code, department, gender. Each
        // step below fills just the field the last toast asked for; name and company are filled
        // along with the code.
        RegisterAty register = Robolectric.buildActivity(RegisterAty.class).setup().get();
        String phone = "13900000009";
        click(register, R.id.tv_join_now);
        assertEquals("请您填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.et_phoneNum)).setText(phone);
        click(register, R.id.tv_fetch_verification);
        waitFor(() -> ShadowToast.showedToast("验证码已发送"));
        click(register, R.id.tv_join_now);
        assertEquals("请您填写正确的验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.et_verification)).setText(server.loginActions.sentCodes.get(phone));
        ((EditText) register.findViewById(R.id.et_name)).setText("李医生");
        ((EditText) register.findViewById(R.id.et_company)).setText("人民医院");
        click(register, R.id.tv_join_now);
        assertEquals("请您填写正确的科室", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.et_section)).setText("内科");
        click(register, R.id.tv_join_now);
        assertEquals("请您选择性别", ShadowToast.getTextOfLatestToast());
        // Choosing the female button stores gender 2 on the server's new doctor record.
        click(register, R.id.rb_female);
        click(register, R.id.tv_join_now);
        waitFor(register::isFinishing);
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertEquals("2", server.loginActions.doctorByPhone(phone).get("gender").getAsString());

        // The new doctor then logs in the same way as the seeded one, so registration must have
        // created a usable record.
        LoginAty login = openLogin();
        ((EditText) login.findViewById(R.id.et_verification)).setText(fetchCode(login, phone));
        click(login, R.id.tv_login);
        assertNotNull(waitForStarted(login));
    }
}
