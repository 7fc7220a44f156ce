/*
 * Tests the Patients tab of MainActivity. openPatientsTab goes to the tab. openAllPatients
 * switches to the all-patients sub-tab, finds its list among PatientFragment's child fragments and
 * waits until the rows are counted and named; PatientRecordDialogTest reuses both helpers. The
 * first test checks the contacts DemoHelper loads, the group strip, the ordering by letter and the
 * search. The second holds DemoHelper's lock so that a search answer arrives while an earlier list
 * is still being built.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.easeui.domain.EaseUser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Arrays;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.imchat.DemoHelper;
import alsatix.com.easyhomedoctor.imchat.ui.ConversationListFragment;
import alsatix.com.easyhomedoctor.module.ui.MainActivity;

public class PatientsTabTest extends AppTestCase {

    static MainActivity openPatientsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_patient);
        return main;
    }

    static PatientFragment patientFragment(MainActivity main) {
        return PatientViews.fragment(main.getSupportFragmentManager(), PatientFragment.class);
    }

    /** Opens the all-patients sub-tab and waits for its groups and patients. */
    static RecyclerView openAllPatients(MainActivity main, int rows) {
        click(main, R.id.ll_all_patient);
        AllPatientFragment1 all = PatientViews.fragment(patientFragment(main).getChildFragmentManager(), AllPatientFragment1.class);
        RecyclerView rv = (RecyclerView) all.getView().findViewById(R.id.recycleview);
        // The count can reach rows before the names are bound, so the wait also requires every
        // shown tv_name to be non-empty.
        waitFor(() -> rv.getAdapter().getItemCount() == rows && !PatientViews.texts(rv, R.id.tv_name).contains(""));
        return rv;
    }

    @Test
    public void subTabsSwitchAndAllPatientsListsPatientsByLetterWithGroupsAndSearch() {
        loginAsSeedDoctor();
        // Emptied first, so reaching 6 contacts shows that opening the tab loaded them.
        DemoHelper.getInstance().getContactList().clear();
        MainActivity main = openPatientsTab();
        PatientFragment patients = patientFragment(main);
        ConversationListFragment conversations = PatientViews.fragment(patients.getChildFragmentManager(), ConversationListFragment.class);
        // Conversations are the sub-tab shown when the tab opens.
        assertTrue(conversations.isVisible());

        waitFor(() -> DemoHelper.getInstance().getContactList().size() == 6);
        EaseUser pat1 = DemoHelper.getInstance().getContactList().get("pat1");
        assertEquals("陈阿姨", pat1.getNick());
        assertEquals("11", pat1.getPatientId());
        assertEquals("101", pat1.getAppPatientId());

        // The 7 rows are the group strip at position 0 and 6 patients.
        RecyclerView rv = openAllPatients(main, 7);
        assertTrue(conversations.isHidden());
        View strip = PatientViews.row(rv, 0);
        // The strip holds several tv_name views, so allTexts collects all of them: the management
        // entry first, then the two groups.
        assertEquals(Arrays.asList("分组管理", "高血压随访", "糖尿病管理"), PatientViews.allTexts(strip, R.id.tv_name));
        assertEquals(Arrays.asList("陈阿姨", "陈志强", "李奶奶", "刘洋", "王芳", "张大爷"),
                PatientViews.texts(rv, R.id.tv_name).subList(1, 7));
        // Six names give four letters, because only the first row of each letter shows its header
        // and both 陈 names share C.
        assertEquals(Arrays.asList("C", "L", "W", "Z"), PatientViews.texts(rv, R.id.tv_firstName));

        ((EditText) main.findViewById(R.id.et_search)).setText("陈");
        click(main, R.id.iv_search);
        // The 3 rows are the strip and the two 陈 patients.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("C"), PatientViews.texts(rv, R.id.tv_firstName));

        click(main, R.id.ll_latest_news);
        assertTrue(conversations.isVisible());
        assertFalse(PatientViews.fragment(patients.getChildFragmentManager(), AllPatientFragment1.class).isVisible());
    }

    @Test
    public void aSearchAnsweredDuringABuildShowsItsWholeResult() throws Exception {
        loginAsSeedDoctor();
        MainActivity main = openPatientsTab();
        RecyclerView rv = openAllPatients(main, 7);
        AllPatientFragment1 all = PatientViews.fragment(patientFragment(main).getChildFragmentManager(), AllPatientFragment1.class);
        // reStar is private, so it is read by reflection.
        Field reStar = AllPatientFragment1.class.getDeclaredField("reStar");
        reStar.setAccessible(true);
        EditText search = (EditText) main.findViewById(R.id.et_search);
        // A null observable means no list build is running, so the race below starts from an idle
        // fragment.
        waitFor(() -> all.observable == null);
        // Holding DemoHelper keeps the build for "陈" at its first patient (saving it as a contact)
        // until the answer to the empty search has come.
        synchronized (DemoHelper.getInstance()) {
            search.setText("陈");
            click(main, R.id.iv_search);
            // The build for 陈 has now started and is held on the lock.
            waitFor(() -> all.observable != null);
            search.setText("");
            click(main, R.id.iv_search);
            // Still under the lock, the test waits for the fragment to set reStar in answer to the
            // empty search while the 陈 build is held.
            waitFor(() -> {
                try {
                    return reStar.getBoolean(all);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
        }
        // Once the lock is released, the held build runs to its end. The list must then show all
        // six patients, not the 陈 result.
        waitFor(() -> all.observable == null);
        assertEquals(Arrays.asList("陈阿姨", "陈志强", "李奶奶", "刘洋", "王芳", "张大爷"),
                PatientViews.texts(rv, R.id.tv_name).subList(1, 7));
    }
}
