/*
 * Robolectric tests for the doctor's profile screen DocAuthAty, run against the stub server the
 * test base provides. Each test logs in the seed doctor through openProfile and drives the screen
 * with clicks, dialogs, pop-ups and activity results. It then checks both the screen's text and
 * the record the server holds, read again through doctor() after each change. The shared
 * controller lets a test pause, resume or recreate the same activity it opened. edit, openPicker
 * and uploadAvatarFrom bundle the repeated round trips to child editors and image pickers.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.time.Period;

import javax.imageio.ImageIO;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.ui.login.LoginAty;
import alsatix.com.easyhomedoctor.weidgt.Wheel.WheelView;
import stubserver.StubServer;

public class ProfileTest extends AppTestCase {
    /**
     * Set by openProfile and used by tests that pause, resume or recreate the profile; it stays
     * null until openProfile runs.
     */
    private ActivityController<DocAuthAty> controller;

    /**
     * Logs in first so the screen loads the seed doctor, runs the full setup to the resumed state,
     * and waits until the name row shows the server's name, so callers start with loaded data.
     */
    private DocAuthAty openProfile() {
        loginAsSeedDoctor();
        controller = Robolectric.buildActivity(DocAuthAty.class).setup();
        DocAuthAty profile = controller.get();
        waitFor(() -> text(profile, R.id.tv_name).equals("王建国"));
        return profile;
    }

    private JsonObject doctor() {
        // Looks the doctor up on the server by phone, so it returns what the server stored, not
        // what the screen shows.
        return server.loginActions.doctorByPhone("13800000001");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the editor behind the row, checks it shows the old value, saves the new one. */
    private void edit(DocAuthAty profile, int row, String extra, int field, String value) throws Exception {
        // Chooses the label that shows the row's current value: the name, section and experience
        // rows map to their own labels, and any other row, here the resume row, falls through to
        // tv_resume.
        String old = text(profile, row == R.id.rl_name ? R.id.tv_name : row == R.id.rl_section ? R.id.tv_belong
                : row == R.id.rl_person_experience ? R.id.tv_experience : R.id.tv_resume);
        click(profile, row);
        // The row must pass its shown value to the editor under the given extra, and the editor
        // must put that value in its field before the test overwrites it.
        Intent intent = waitForStarted(profile);
        assertEquals(old, intent.getStringExtra(extra));
        Activity editor = launch(intent);
        assertEquals(old, text(editor, field));
        ((EditText) editor.findViewById(field)).setText(value);
        click(editor, R.id.tv_certain);
        // Returns only once the editor is finishing, so the next edit starts from the profile
        // again.
        waitFor(editor::isFinishing);
    }

    @Test
    public void editedFieldsAndBirthdayShowOnTheProfile() throws Exception {
        DocAuthAty profile = openProfile();
        edit(profile, R.id.rl_name, "name", R.id.et_name, "王建民");
        edit(profile, R.id.rl_section, "section", R.id.et_content, "心内科");
        edit(profile, R.id.rl_person_experience, "experience", R.id.et_content, "曾在省人民医院心内科进修一年。");
        edit(profile, R.id.rl_resume, "resume", R.id.et_content, "擅长高血压、冠心病的长期管理。");
        // The saved values are checked only after this pause and resume cycle. The test waits on
        // the resume row, the last one edited, before reading the others.
        controller.pause().resume();
        waitFor(() -> text(profile, R.id.tv_resume).equals("擅长高血压、冠心病的长期管理。"));
        assertEquals("王建民", text(profile, R.id.tv_name));
        assertEquals("心内科", text(profile, R.id.tv_belong));
        assertEquals("曾在省人民医院心内科进修一年。", text(profile, R.id.tv_experience));

        click(profile, R.id.rl_age);
        // The birthday picker is a dialog fragment tagged "age", and its wheels take zero-based
        // indexes.
        Dialog picker = ((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("age")).getDialog();
        ((WheelView) picker.findViewById(R.id.wheel_year)).setCurrentItem(1990 - 1920);
        ((WheelView) picker.findViewById(R.id.wheel_month)).setCurrentItem(5);
        ((WheelView) picker.findViewById(R.id.wheel_day)).setCurrentItem(14);
        picker.findViewById(R.id.tv_certain).performClick();
        // Whole years between the chosen birthday and today, so a birthday not yet reached this
        // year counts one year less.
        String age = "" + Period.between(LocalDate.of(1990, 6, 15), LocalDate.now()).getYears();
        waitFor(() -> text(profile, R.id.tv_age).equals(age));
        // The server keeps the birthday unpadded as year-month-day under "berthday", and the
        // earlier name edit must also be stored there.
        assertEquals("1990-6-15", doctor().get("berthday").getAsString());
        assertEquals("王建民", doctor().get("realname").getAsString());
    }

    /** Opens the picker behind the given choice of the avatar pop-up. */
    private static ShadowActivity.IntentForResult openPicker(DocAuthAty profile, int choice) {
        // Tapping the avatar row opens a pop-up window, and the choice is clicked inside its
        // content view.
        click(profile, R.id.rl_avatar);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(choice).performClick();
        // Takes the next activity started for a result. Each call consumes that launch and yields
        // the request code that a later result must carry.
        return shadowOf(profile).getNextStartedActivityForResult();
    }

    private static boolean loadingGone(DocAuthAty profile) {
        // True once no fragment tagged "loading" is attached, whether it was dismissed or never
        // shown.
        return profile.getSupportFragmentManager().findFragmentByTag("loading") == null;
    }

    /** Picks an avatar from the given choice of the pop-up and checks the server keeps it. */
    private void uploadAvatarFrom(int choice, String pickerAction, String... permissions) throws Exception {
        // Grants whatever the caller lists before the screen exists. The album test passes storage
        // only; the camera test passes camera and storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        DocAuthAty profile = openProfile();
        Intent picker = openPicker(profile, choice).intent;
        assertEquals(pickerAction, picker.getAction());
        // The result Intent is empty, so the upload cannot take the picture from the result's
        // data.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent());

        waitFor(() -> ShadowToast.showedToast("头像上传成功"));
        String image = doctor().get("image").getAsString();
        // The stored URL lies under the stub server's avatar path with the prefix "1-", and the
        // bytes are fetched back from it.
        assertTrue(image.startsWith(StubServer.BASE_URL + "avatar/1-"));
        byte[] kept;
        try (InputStream in = new URL(image).openStream()) {
            kept = in.readAllBytes();
        }
        // A JPEG, as the picker wrote it.
        assertEquals((byte) 0xFF, kept[0]);
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xD8, kept[1]);
        // Square, as the crop asked.
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(kept));
        // ImageIO decodes the fetched bytes; equal width and height show the square crop survived
        // the upload.
        assertEquals(picture.getWidth(), picture.getHeight());
    }

    @Test
    public void pickedAvatarIsUploadedAndKeptByTheServer() throws Exception {
        // The album choice must launch ACTION_PICK.
        uploadAvatarFrom(R.id.tv_from_album, Intent.ACTION_PICK, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void avatarFromTheCameraIsUploadedAndKeptByTheServer() throws Exception {
        // The camera choice must launch ACTION_IMAGE_CAPTURE and is given camera as well as
        // storage permission.
        uploadAvatarFrom(R.id.tv_from_photo, MediaStore.ACTION_IMAGE_CAPTURE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void anAvatarTakenWhileTheProfileWasRecreatedIsStillUploaded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DocAuthAty profile = openProfile();
        ShadowActivity.IntentForResult camera = openPicker(profile, R.id.tv_from_photo);
        // Recreating between the camera launch and its result checks that the new instance can
        // still take the photo and upload it.
        DocAuthAty recreated = controller.recreate().get();
        // The result goes straight to the recreated activity, carrying the request code the first
        // instance used.
        shadowOf(recreated).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, new Intent());
        waitFor(() -> ShadowToast.showedToast("头像上传成功"));
    }

    @Test
    public void failedProfileOrAvatarRequestsHideTheLoadingDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DocAuthAty profile = openProfile();
        Intent gallery = openPicker(profile, R.id.tv_from_album).intent;
        // Stopping the server after the picker has opened makes only the upload request fail,
        // since the profile has already loaded.
        server.stop();
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent());
        failureShown(profile);

        // A second profile built while the server is down checks that a failed profile load also
        // removes the loading dialog.
        DocAuthAty offline = Robolectric.buildActivity(DocAuthAty.class).setup().get();
        waitFor(() -> loadingGone(offline));
    }

    /** Each editor keeps what the user typed when the user leaves the app and comes back. */
    @Test
    public void editorsKeepAnUnsavedEditOnReturn() {
        // Editors and extras are paired by index. Only the first editor, ChangeNameAty, uses
        // et_name; the others use et_content.
        Class<?>[] editors = {ChangeNameAty.class, BelongSectionAty.class, PersonalExpAty.class, PersonalResumeAty.class};
        String[] extras = {"name", "section", "experience", "resume"};
        for (int i = 0; i < editors.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), editors[i]).putExtra(extras[i], "旧的");
            ActivityController<? extends Activity> editor = Robolectric.buildActivity(editors[i].asSubclass(Activity.class), intent).setup();
            int field = i == 0 ? R.id.et_name : R.id.et_content;
            ((EditText) editor.get().findViewById(field)).setText("新的");
            // A full leave-and-return cycle on the same instance. The field must still hold the
            // typed text, and a failed check names the editor's class.
            editor.pause().stop().restart().start().resume();
            assertEquals(editors[i].getSimpleName(), "新的", text(editor.get(), field));
        }
    }

    @Test
    public void businessCardNeedsACompletedProfile() {
        DocAuthAty profile = openProfile();
        // The "norz" flag in the "easy_home" preferences gates the card. With "0" the screen shows
        // the incomplete-profile toast and starts nothing; with "1" it opens BusinessCardAty.
        new SPUtils("easy_home").putString("norz", "0");
        click(profile, R.id.rl_code);
        assertTrue(ShadowToast.showedToast("未完善资料，请去个人中心完善资料"));
        assertNull(shadowOf(profile).getNextStartedActivity());

        new SPUtils("easy_home").putString("norz", "1");
        click(profile, R.id.rl_code);
        assertEquals(BusinessCardAty.class.getName(), waitForStarted(profile).getComponent().getClassName());
    }

    @Test
    public void logOutAfterConfirmOpensLoginAndForgetsTheLogin() throws Exception {
        DocAuthAty profile = openProfile();
        SPUtils sp = new SPUtils("easy_home");
        // Seeds saved login state on the device, on the server and in the chat client, so the test
        // can see logout clear each of them.
        sp.putString("verifyCode", "246810");
        sp.putBoolean("is_first_load", false);
        doctor().addProperty("code", "246810");
        // The callbacks are empty. The test does not wait on this login and only checks afterwards
        // that no current user is left.
        EMClient.getInstance().login("doc1", "pw-doc1", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });

        click(profile, R.id.tv_exit);
        // The exit confirmation is a dialog fragment tagged "exit"; its positive button starts the
        // logout.
        AlertDialog confirm = (AlertDialog) ((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("exit")).getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = waitForStarted(profile);
        assertEquals(LoginAty.class.getName(), next.getComponent().getClassName());
        assertTrue(profile.isFinishing());
        assertTrue(ShadowToast.showedToast("退出成功"));
        // Username and verify code are cleared to empty. is_first_load keeps its false value, and
        // reading it with default true shows the key was not removed.
        assertEquals("", sp.getString("username"));
        assertEquals("", sp.getString("verifyCode"));
        assertFalse(sp.getBoolean("is_first_load", true));
        assertNull(EMClient.getInstance().getCurrentUser());
        // The server also drops the code it held for this doctor.
        assertFalse(doctor().has("code"));
        // The login screen no longer fills in the saved phone and code.
        LoginAty login = launch(next);
        assertEquals("", text(login, R.id.et_phoneNum));
        assertEquals("", text(login, R.id.et_verification));
    }
}
