/*
 * Creates the contacts table on the first open of a user's file; the file name comes from the user
 * name, so each IM user gets a separate database file.
 */
package alsatix.com.easyhomedoctor.imchat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The IM database of one logged-in user (file "<user>_demo.db").
 */
class DbOpenHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;

    DbOpenHelper(Context context, String username) {
        // Joining the strings gives "abc_demo.db" for user abc, and "null_demo.db" if no name is
        // set yet.
        super(context, username + "_demo.db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + UserDao.TABLE_NAME + " ("
                + UserDao.COLUMN_NAME_ID + " TEXT PRIMARY KEY, "
                + UserDao.COLUMN_NAME_NICK + " TEXT, "
                + UserDao.COLUMN_NAME_AVATAR + " TEXT, "
                + UserDao.COLUMN_NAME_PATIENT_ID + " TEXT, "
                + UserDao.COLUMN_NAME_APP_PATIENT_ID + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
