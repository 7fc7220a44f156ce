/*
 * Saves one patient contact for user doc1 through UserDao and expects it to come back with its
 * nick and both patient ids. It then expects that, after switching to user doc2, the contact list
 * is empty.
 */
package alsatix.com.easyhomedoctor.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hyphenate.easeui.domain.EaseUser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.imchat.db.DemoDBManager;
import alsatix.com.easyhomedoctor.imchat.db.UserDao;

public class ContactsTest extends AppTestCase {
    @Test
    public void savedContactsComeBackAndTheNextDoctorSeesNone() {
        DemoHelper helper = DemoHelper.getInstance();
        // The database is closed before each user switch. Contacts read after the switch are
        // expected to belong to the new user only.
        DemoDBManager.getInstance().closeDB();
        helper.setCurrentUserName("doc1");
        EaseUser patient = new EaseUser("pat7");
        patient.setNick("张三");
        patient.setPatientId("r7");
        patient.setAppPatientId("p7");
        new UserDao(RuntimeEnvironment.getApplication()).saveContactList(Collections.singletonList(patient));

        // Clearing the cached map makes the next read rebuild it from the database. Without this,
        // the assertions below could pass on the in-memory entry alone.
        helper.getContactList().clear();
        EaseUser loaded = helper.getContactList().get("pat7");
        assertEquals("张三", loaded.getNick());
        assertEquals("r7", loaded.getPatientId());
        assertEquals("p7", loaded.getAppPatientId());

        DemoDBManager.getInstance().closeDB();
        helper.setCurrentUserName("doc2");
        assertTrue(helper.getContactList().isEmpty());
    }
}
