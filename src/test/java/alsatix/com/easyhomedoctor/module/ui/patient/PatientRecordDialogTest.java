/*
 * Opens the all-patients list, taps a patient's avatar and reads the record dialog that appears,
 * found by its tag "ss". The first test waits for the server's answer to reveal the content group,
 * checks each labelled field, then closes the dialog. The second stops the server first and
 * expects an error toast and no dialog, while MainActivity stays open.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.ui.MainActivity;

public class PatientRecordDialogTest extends AppTestCase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tappingAnAvatarShowsThatPatientsRecordFromTheServer() {
        loginAsSeedDoctor();
        MainActivity main = PatientsTabTest.openPatientsTab();
        RecyclerView rv = PatientsTabTest.openAllPatients(main, 7);

        // Row 0 is the group strip, so position 3 is the third patient. The list shows a nickname
        // there, while the dialog shows the name from the record.
        PatientViews.row(rv, 3).findViewById(R.id.iv_avatar).performClick();
        // Runs the pending fragment transaction so the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        PatientRecordDialog dialog = (PatientRecordDialog) main.getFragmentManager().findFragmentByTag("ss");
        View view = dialog.getView();
        // The content group stays hidden until the record arrives.
        waitFor(() -> view.findViewById(R.id.group_content).getVisibility() == View.VISIBLE);
        assertEquals("患者姓名：李秀英", text(view, R.id.tv_patient_name));
        assertEquals("年龄：74", text(view, R.id.tv_patient_age));
        assertEquals("性别：女", text(view, R.id.tv_patient_sex));
        assertEquals("电话：13911110003", text(view, R.id.tv_patient_tel));
        assertEquals("地址：幸福小区5栋1单元102", text(view, R.id.tv_patient_address));
        assertEquals("联系人：张伟(儿子)", text(view, R.id.tv_clan_name));
        assertEquals("联系人电话:13911119003", text(view, R.id.tv_clan_tel));
        assertEquals("主诉：膝关节疼痛", text(view, R.id.tv_patent_complaint));
        assertEquals("现病史：双膝关节疼痛半年，上下楼加重", text(view, R.id.tv_patent_HPC));
        assertEquals("既往病史：膝骨关节炎、高血压", text(view, R.id.tv_patent_anamnesis));

        view.findViewById(R.id.tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getFragmentManager().findFragmentByTag("ss"));
    }

    @Test
    public void aFailedRequestSaysSoAndCloses() {
        loginAsSeedDoctor();
        MainActivity main = PatientsTabTest.openPatientsTab();
        RecyclerView rv = PatientsTabTest.openAllPatients(main, 7);
        server.stop();

        PatientViews.row(rv, 1).findViewById(R.id.iv_avatar).performClick();
        waitFor(() -> {
            // Each poll moves the paused main looper on by 200 ms, so delayed main-thread work
            // from the failed request gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ShadowToast.showedToast("数据获取出错");
        });
        // Lets the dialog's removal commit before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getFragmentManager().findFragmentByTag("ss"));
        assertFalse(main.isFinishing());
    }
}
