/*
 * Wraps the "im_model" preferences file; apply updates the in-memory value at once and writes it
 * to disk in the background.
 */
package alsatix.com.easyhomedoctor.imchat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * IM settings kept in preferences: whether the contacts have been synced from the server.
 */
public class DemoModel {
    private final SharedPreferences preferences;

    DemoModel(Context context) {
        preferences = context.getSharedPreferences("im_model", Context.MODE_PRIVATE);
    }

    public void setContactSynced(boolean synced) {
        preferences.edit().putBoolean("contact_synced", synced).apply();
    }
}
