package alsatix.com.easyhomedoctor.module.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static alsatix.com.easyhomedoctor.module.ui.home.Rows.dialog;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.receiver.CallBrocast;
import alsatix.com.easyhomedoctor.receiver.PushReceiver;
import cn.jpush.android.api.JPushInterface;

public class PopOrderTest extends AppTestCase {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        loginAsSeedDoctor();
        // OrderNum is static and outlives a test, so each test starts it at 0.
        PushReceiver.OrderNum = 0;
        // The copy of the ring that login makes.
        File ring = new File(Environment.getExternalStorageDirectory(), app.getPackageName() + ".cache/ring/calling_ring_1.mp3");
        // The directory may not exist yet, and the copy below needs it.
        ring.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open("calling_ring_1.mp3")) {
            // REPLACE_EXISTING lets setUp run before every test over the file a previous test
            // left.
            Files.copy(in, ring.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The device's ring volume is up and its media player knows the file.
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // Robolectric's media player only plays sources registered with addMediaInfo. This one is
        // 3000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(ring.getAbsolutePath())), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** The JPush message for the doctor's pending request at index. */
    private String message(int index, int action) {
        // Copies five fields of the seeded request and renames ddId to docid. For example,
        // message(0, 1) carries the request with cid 301 for 李秀兰 and action 1.
        JsonObject request = server.data.getAsJsonArray("orderRequests").get(index).getAsJsonObject();
        JsonObject message = new JsonObject();
        for (String key : new String[]{"userName", "cid", "age", "sex", "desc"}) {
            message.add(key, request.get(key));
        }
        message.add("docid", request.get("ddId"));
        message.addProperty("action", action);
        return message.toString();
    }

    /** Delivers a custom message as JPush does; returns the screen it opened. */
    private Intent push(String json) {
        // The action plus the package category matches what JPush delivers to the app's receiver.
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.addCategory(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, json);
        app.sendBroadcast(intent);
        // Idling the main looper runs the receiver. getNextStartedActivity then returns, and
        // removes from the queue, the intent it started, or null if it started none.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static boolean ringing() throws Exception {
        // Reads CallBrocast's private static ringtone through reflection. Null means no ring was
        // ever started.
        Field field = CallBrocast.class.getDeclaredField("ringtone");
        field.setAccessible(true);
        Ringtone ringtone = (Ringtone) field.get(null);
        return ringtone != null && ringtone.isPlaying();
    }

    /** Lets Android destroy a finished screen. */
    private static void close(ActivityController<?> controller) {
        // A screen must have finished itself. Running pause, stop and destroy then lets its
        // teardown happen, so later ring checks see it.
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean requestPending(String cid) {
        for (JsonElement r : server.data.getAsJsonArray("orderRequests")) {
            if (cid.equals(r.getAsJsonObject().get("cid").getAsString())) return true;
        }
        return false;
    }

    /** The door-to-door order (of the list the Home tab shows) of the patient with this phone. */
    private JsonObject doorToDoorOrder(String patientPhone) {
        JsonArray orders = server.data.getAsJsonArray("toDoorOrders");
        for (int i = 0; orders != null && i < orders.size(); i++) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (patientPhone.equals(order.get("patientPhone").getAsString())) return order;
        }
        return null;
    }

    @Test
    public void acceptedOrderRingsUntilAnsweredAndBecomesADoorToDoorOrder() throws Exception {
        // Action 1 must open PopOrderAty and start the ring before the screen is even built.
        Intent opened = push(message(0, 1));
        assertEquals(PopOrderAty.class.getName(), opened.getComponent().getClassName());
        assertTrue(ringing());
        ActivityController<PopOrderAty> controller = Robolectric.buildActivity(PopOrderAty.class, opened).setup();
        PopOrderAty pop = controller.get();
        assertEquals("新订单提醒", text(pop, R.id.tv_title));
        assertEquals("姓名: 李秀兰", text(pop, R.id.tv_name));
        assertEquals("年龄: 68", text(pop, R.id.tv_age));
        assertEquals("性别: 女", text(pop, R.id.tv_sex));
        assertTrue(text(pop, R.id.tv_disease).startsWith("高血压十余年"));

        click(pop, R.id.tv_access);
        waitFor(() -> ShadowToast.showedToast("接单成功"));
        close(controller);
        // The ring stops once the accepted screen is destroyed.
        assertFalse(ringing());

        // Accepting removes request 301 and adds a door-to-door order for the seeded doctor with
        // state "1" and amount "150.00".
        assertFalse(requestPending("301"));
        JsonObject order = doorToDoorOrder("13933330301");
        assertEquals("1", order.get("ddId").getAsString());
        assertEquals("李秀兰", order.get("name").getAsString());
        assertEquals("1", order.get("state").getAsString());
        assertEquals("150.00", order.get("money").getAsString());
    }

    @Test
    public void messageWhoseActionIsNot1ClosesTheScreenAtOnce() throws Exception {
        // With action 2 the screen closes without ringing, and request 301 stays pending on the
        // server.
        ActivityController<PopOrderAty> controller = Robolectric.buildActivity(PopOrderAty.class, push(message(0, 2))).setup();
        close(controller);
        assertFalse(ringing());
        assertTrue(requestPending("301"));
    }

    @Test
    public void refusedOrderIsNotListed() throws Exception {
        ActivityController<PopOrderAty> controller = Robolectric.buildActivity(PopOrderAty.class, push(message(0, 1))).setup();
        click(controller.get(), R.id.tv_refuse);
        waitFor(() -> ShadowToast.showedToast("已拒绝该订单"));
        close(controller);
        // Refusing removes the request as well, but no door-to-door order is created.
        assertFalse(requestPending("301"));
        assertNull(doorToDoorOrder("13933330301"));
    }

    @Test
    public void aPushWithoutAnActionClosesItsScreenAndAFailedAnswerHidesTheLoadingDialog() throws Exception {
        // A screen built from a message that is not JSON must finish on its own.
        close(Robolectric.buildActivity(PopOrderAty.class, push("no json")).setup());
        ActivityController<PopOrderAty> first = Robolectric.buildActivity(PopOrderAty.class, push(message(0, 1))).setup();
        // A message holding only userName, pushed while the first screen is up, opens
        // PopOrder2Aty, and that screen also finishes on its own.
        close(Robolectric.buildActivity(PopOrder2Aty.class, push("{\"userName\":\"张伟\"}")).setup());
        PopOrder2Aty second = Robolectric.buildActivity(PopOrder2Aty.class, push(message(1, 1))).setup().get();

        // With the server down, both accept and refuse fail. Neither screen finishes, so the
        // doctor can answer again.
        server.stop();
        click(first.get(), R.id.tv_access);
        failureShown(first.get());
        click(second, R.id.tv_refuse);
        failureShown(second);
        assertFalse(first.get().isFinishing() || second.isFinishing());
    }

    @Test
    public void secondOrderWhileTheFirstShowsOpensPopOrder2Aty() throws Exception {
        // Built before anything is accepted. Once request 0 leaves orderRequests, index 1 would no
        // longer name the same request.
        String secondOrder = message(1, 1);
        ActivityController<PopOrderAty> first = Robolectric.buildActivity(PopOrderAty.class, push(message(0, 1))).setup();

        Intent opened = push(secondOrder);
        assertEquals(PopOrder2Aty.class.getName(), opened.getComponent().getClassName());
        PopOrder2Aty second = Robolectric.buildActivity(PopOrder2Aty.class, opened).setup().get();
        assertEquals("姓名: 张伟", text(second, R.id.tv_name));
        assertEquals("姓名: 李秀兰", text(first.get(), R.id.tv_name));
        // OrderNum stays 0 even while two order screens are open.
        assertEquals(0, PushReceiver.OrderNum);
        assertTrue(ringing());

        // Once the first screen is gone, the next order opens the first screen again.
        click(first.get(), R.id.tv_access);
        waitFor(() -> ShadowToast.showedToast("接单成功"));
        close(first);
        // With the first screen destroyed, the same message opens PopOrderAty again instead of
        // PopOrder2Aty.
        assertEquals(PopOrderAty.class.getName(), push(secondOrder).getComponent().getClassName());
    }
}
