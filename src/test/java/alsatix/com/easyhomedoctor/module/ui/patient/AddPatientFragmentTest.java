/*
 * Checks the add-patient card on the patients tab. After login it waits for the doctor's name,
 * then checks section and level, organization and approval state, and waits for the QR code image.
 * It then shares the card through the first share choice and reads back what the WeChat platform
 * last received.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.ui.MainActivity;
import alsatix.com.easyhomedoctor.weidgt.ShareDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import stubserver.StubServer;

public class AddPatientFragmentTest extends AppTestCase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDoctorsCardAndQrCodeAndSharesToWechatFriends() {
        loginAsSeedDoctor();
        MainActivity main = PatientsTabTest.openPatientsTab();
        click(main, R.id.ll_add_patient);
        // The fragment sits in the patients fragment's child fragment manager, not in the
        // activity's.
        AddPatientFragment add = PatientViews.fragment(
                PatientsTabTest.patientFragment(main).getChildFragmentManager(), AddPatientFragment.class);
        View view = add.getView();
        ImageView qr = (ImageView) view.findViewById(R.id.iv_2dCode);
        waitFor(() -> "王建国".equals(text(view, R.id.tv_name)));
        assertEquals("全科  主治医师", text(view, R.id.tv_belong_level));
        assertEquals("社区卫生服务中心", text(view, R.id.tv_organization));
        assertEquals("通过", text(view, R.id.tv_is_auth));
        assertEquals(View.GONE, view.findViewById(R.id.linear_not).getVisibility());
        // Glide replaces the placeholder with the picture the server serves (not the error image).
        waitFor(() -> qr.getDrawable() != null && !(qr.getDrawable() instanceof BitmapDrawable));

        view.findViewById(R.id.tv_share).performClick();
        // Idling lets the share dialog fragment be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialog share = (ShareDialog) add.getChildFragmentManager().findFragmentByTag("share");
        ((AlertDialog) share.getDialog()).getListView().performItemClick(null, 0, 0);

        // Item 0 of the share list is expected to go to Wechat friends, whose lastShare holds the
        // parameters sent.
        Platform.ShareParams shared = ShareSDK.getPlatform(Wechat.NAME).lastShare;
        assertEquals("王建国医生的名片", shared.title);
        // The card link is the server base URL plus card?ddId=1 for the seed doctor.
        assertEquals(StubServer.BASE_URL + "card?ddId=1", shared.url);
        assertTrue(shared.text.startsWith("社区卫生服务中心 全科"));
    }
}
