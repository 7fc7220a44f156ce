/*
 * Thin facade over DemoDBManager: its column constants name the table DbOpenHelper creates, and
 * both of its calls pass straight to the shared manager, so every UserDao instance works on the
 * same current-user database.
 */
package alsatix.com.easyhomedoctor.imchat.db;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;
import java.util.Map;

/**
 * The IM contacts (the doctor's patients) in the current user's database.
 */
public class UserDao {
    static final String TABLE_NAME = "users";
    static final String COLUMN_NAME_ID = "username";
    static final String COLUMN_NAME_NICK = "nick";
    static final String COLUMN_NAME_AVATAR = "avatar";
    static final String COLUMN_NAME_PATIENT_ID = "patient_id";
    static final String COLUMN_NAME_APP_PATIENT_ID = "app_patient_id";

    public UserDao(Context context) {
    }

    public void saveContactList(List<EaseUser> contactList) {
        DemoDBManager.getInstance().saveContactList(contactList);
    }

    public Map<String, EaseUser> getContactList() {
        return DemoDBManager.getInstance().getContactList();
    }
}
