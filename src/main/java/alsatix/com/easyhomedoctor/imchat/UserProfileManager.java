/*
 * Writes the nick and avatar strings into the "im_profile" preferences file. Each setter is a
 * single apply, which changes the in-memory value at once and saves it to disk in the background,
 * so the caller does not wait.
 */
package alsatix.com.easyhomedoctor.imchat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in doctor's nick and avatar as the chat shows them, kept in preferences.
 */
public class UserProfileManager {
    private final SharedPreferences preferences;

    UserProfileManager(Context context) {
        preferences = context.getSharedPreferences("im_profile", Context.MODE_PRIVATE);
    }

    public void updateCurrentUserNickName(String nickname) {
        preferences.edit().putString("nick", nickname).apply();
    }

    public void setCurrentUserAvatar(String avatar) {
        preferences.edit().putString("avatar", avatar).apply();
    }
}
