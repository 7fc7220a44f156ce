/*
 * Holds at most one open helper, created lazily by db() for whoever DemoHelper reports as the
 * current user, and serves UserDao's calls through it. Every method is synchronized on the single
 * instance, so reads and writes never overlap. Rows are keyed by IM user name, so saving the same
 * contact again overwrites it.
 */
package alsatix.com.easyhomedoctor.imchat.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.imchat.DemoHelper;

/**
 * Opens the current IM user's database; closeDB() runs before each login, so the next user opens
 * a database of its own.
 */
public class DemoDBManager {
    private static final DemoDBManager dbMgr = new DemoDBManager();
    private DbOpenHelper dbHelper;

    private DemoDBManager() {
    }

    public static synchronized DemoDBManager getInstance() {
        return dbMgr;
    }

    /**
     * The helper is bound to the name that is current at first use, so changing users has no
     * effect here until closeDB clears it.
     */
    private synchronized SQLiteDatabase db() {
        if (dbHelper == null) {
            dbHelper = new DbOpenHelper(MyApplication.applicationContext, DemoHelper.getInstance().getCurrentUsername());
        }
        return dbHelper.getWritableDatabase();
    }

    synchronized void saveContactList(List<EaseUser> contactList) {
        SQLiteDatabase db = db();
        for (EaseUser user : contactList) {
            ContentValues values = new ContentValues();
            values.put(UserDao.COLUMN_NAME_ID, user.getUsername());
            values.put(UserDao.COLUMN_NAME_NICK, user.getNick());
            values.put(UserDao.COLUMN_NAME_AVATAR, user.getAvatar());
            values.put(UserDao.COLUMN_NAME_PATIENT_ID, user.getPatientId());
            values.put(UserDao.COLUMN_NAME_APP_PATIENT_ID, user.getAppPatientId());
            // replace deletes any row with the same username key and inserts the new one, so a
            // contact saved as "p1" and then saved again as "p1" with a new nick ends as one row
            // holding the new nick.
            db.replace(UserDao.TABLE_NAME, null, values);
        }
    }

    synchronized Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<>();
        Cursor cursor = db().query(UserDao.TABLE_NAME, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Columns are looked up by name, so their order in the table does not matter.
            EaseUser user = new EaseUser(cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_ID)));
            user.setNick(cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_NICK)));
            user.setAvatar(cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_AVATAR)));
            user.setPatientId(cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_PATIENT_ID)));
            user.setAppPatientId(cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_APP_PATIENT_ID)));
            // put keeps one user per name; the primary key already rules out duplicate rows.
            users.put(user.getUsername(), user);
        }
        cursor.close();
        return users;
    }

    public synchronized void closeDB() {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }
}
