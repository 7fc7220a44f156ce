package alsatix.com.easyhomedoctor.imchat;

import android.content.Context;

import com.hyphenate.chat.EMClient;

/**
 * The app's side of the IM service: the current user and the user's profile.
 */
public class DemoHelper {
    private static DemoHelper instance;
    private Context appContext;
    private String username;
    private UserProfileManager userProfileManager;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) instance = new DemoHelper();
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
        userProfileManager = new UserProfileManager(appContext);
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public void setCurrentUserName(String username) {
        this.username = username;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }
}
