/*
 * Robolectric tests for the doctor's service settings screen ServerSettingAty against the stub
 * server. openSettings logs in the seed doctor and waits until the level is shown and the loading
 * dialog is gone. edit then drives each row's child screen, and doctor() reads the server record
 * to confirm what was saved. Certificate uploads go through the album choice of a pop-up and an
 * activity result. The tests cover results that arrive while paused, after a cancel, after
 * recreation or with the server down.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.weidgt.Wheel.WheelView;

public class ServerSettingAtyTest extends AppTestCase {
    private ActivityController<ServerSettingAty> controller;
    /**
     * Reassigned after recreation, so text, openGallery and loadingGone always act on the live
     * instance.
     */
    private ServerSettingAty settings;

    private JsonObject doctor() {
        // Reads the first doctor in the server's list; the assertions treat it as the logged-in
        // doctor.
        return server.loginActions.doctors().get(0).getAsJsonObject();
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    private void openSettings() {
        loginAsSeedDoctor();
        controller = Robolectric.buildActivity(ServerSettingAty.class).setup();
        settings = controller.get();
        // The loading dialog goes once the level list has come too.
        waitFor(() -> text(R.id.tv_level).equals("主治医师")
                && settings.getSupportFragmentManager().findFragmentByTag("loading") == null);
    }

    /** Leaves the settings for a moment and comes back, as after a child screen or the camera. */
    private void comeBack() {
        // Pauses and resumes the same instance. Later asserts read the rows only after this cycle.
        controller.pause();
        controller.resume();
    }

    /** Opens a row's screen, types the values into its fields, confirms and returns. */
    private Activity edit(int row, int[] fields, String... values) throws Exception {
        // Launches whatever the row started and fills fields with values pairwise by index, so
        // both must have the same length. It then taps confirm without waiting; callers decide
        // whether the child must finish.
        click(settings, row);
        Activity child = launch(waitForStarted(settings));
        for (int i = 0; i < fields.length; i++) ((EditText) child.findViewById(fields[i])).setText(values[i]);
        click(child, R.id.tv_certain);
        return child;
    }

    @Test
    public void changesEachSettingAndUploadsACertificate() throws Exception {
        openSettings();
        // The fee row shows "A/" and the cure fee: 150 here, and 200 after the first field is set
        // to 200 below.
        assertEquals("A/150", text(R.id.tv_homeFee));
        assertEquals("全科医学科", text(R.id.tv_good_doc));

        Activity fee = edit(R.id.rl_home_fee, new int[]{R.id.et_cureMoney, R.id.et_consultMoney, R.id.et_phoneMoney}, "200", "40", "60.5");
        waitFor(fee::isFinishing);
        Activity disease = edit(R.id.rl_good_at_disease, new int[]{R.id.et_content}, "冠心病、心律失常");
        waitFor(disease::isFinishing);
        Activity company = edit(R.id.rl_belong_company, new int[]{R.id.et_content}, "市第一人民医院");
        waitFor(company::isFinishing);
        Activity section = edit(R.id.rl_good_at_section, new int[]{R.id.et_content}, "心血管内科");
        waitFor(section::isFinishing);
        // The third fee field is stored exactly as typed, decimal included.
        assertEquals("60.5", doctor().get("phoneMoney").getAsString());

        click(settings, R.id.rl_doc_rank);
        DialogFragment levels = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("doc_rank");
        ((WheelView) levels.getDialog().findViewById(R.id.wheel_level)).setCurrentItem(3);
        levels.getDialog().findViewById(R.id.tv_certain).performClick();
        waitFor(() -> "主任医师".equals(doctor().get("doclevel").getAsString()));

        // The level and the other rows are checked only after leaving and returning.
        comeBack();
        waitFor(() -> text(R.id.tv_level).equals("主任医师"));
        assertEquals("A/200", text(R.id.tv_homeFee));
        assertEquals("冠心病、心律失常", text(R.id.tv_good_disease));
        assertEquals("市第一人民医院", text(R.id.tv_organization));
        assertEquals("心血管内科", text(R.id.tv_good_doc));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(settings, R.id.tv_upload_photo);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_from_album).performClick();
        // Choosing from the pop-up must also dismiss it.
        assertFalse(pop.isShowing());
        ShadowActivity.IntentForResult gallery = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The result arrives while the screen is paused, and the upload must still finish after
        // resume.
        controller.pause();
        shadowOf(settings).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent());
        controller.resume();
        waitFor(() -> ShadowToast.showedToast("上传成功"));
        ImageView photo = (ImageView) settings.findViewById(R.id.iv_photo);
        assertEquals(View.VISIBLE, photo.getVisibility());
        waitFor(() -> photo.getDrawable() != null);

        // Exactly one file is written under "temp" in external storage, and the server's leveimage
        // must serve the same bytes.
        File[] taken = new File(Environment.getExternalStorageDirectory(), "temp").listFiles();
        assertEquals(1, taken.length);
        try (InputStream kept = new URL(doctor().get("leveimage").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(taken[0].toPath()), readAll(kept));
        }
    }

    private ShadowActivity.IntentForResult openGallery() {
        // Grants both permissions, opens the pop-up and picks the album, returning the pending
        // for-result launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(settings, R.id.tv_upload_photo);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_from_album).performClick();
        return shadowOf(settings).getNextStartedActivityForResult();
    }

    private boolean loadingGone() {
        return settings.getSupportFragmentManager().findFragmentByTag("loading") == null;
    }

    @Test
    public void aCancelledPickShowsNothingAndAPickAfterRecreationIsUploaded() {
        openSettings();
        // A cancelled pick must leave the photo hidden and start no loading dialog. Idling the
        // main looper first lets any posted work run.
        shadowOf(settings).receiveResult(openGallery().intent, Activity.RESULT_CANCELED, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, settings.findViewById(R.id.iv_photo).getVisibility());
        assertTrue(loadingGone());

        ShadowActivity.IntentForResult gallery = openGallery();
        // Only settings is replaced; the controller keeps driving the recreated activity.
        settings = controller.recreate().get();
        shadowOf(settings).callOnActivityResult(gallery.requestCode, Activity.RESULT_OK, new Intent());
        waitFor(() -> ShadowToast.showedToast("上传成功"));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_photo).getVisibility());
    }

    @Test
    public void aFailedLevelListOrUploadHidesTheLoadingDialog() {
        // Every level list request throws on the server. The screen must still drop its loading
        // dialog, or openSettings never returns.
        server.on("findDocleveList", req -> {
            throw new IllegalStateException("no reply");
        });
        openSettings();
        Intent gallery = openGallery().intent;
        server.stop();
        shadowOf(settings).receiveResult(gallery, Activity.RESULT_OK, new Intent());
        failureShown(settings);
    }

    @Test
    public void aWrongFeeIsRefusedAndTheFeeScreenStays() throws Exception {
        openSettings();
        // An empty consultation fee beside two filled fields must be refused.
        Activity fee = edit(R.id.rl_home_fee, new int[]{R.id.et_cureMoney, R.id.et_consultMoney, R.id.et_phoneMoney}, "200", "", "60");
        waitFor(() -> ShadowToast.showedToast("请输入正确的价格"));
        assertFalse(fee.isFinishing());
        // The first field's 200 never reaches the server, which still holds 150.
        assertEquals(150, doctor().get("cureMoney").getAsInt());
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1; the caller closes the stream.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
