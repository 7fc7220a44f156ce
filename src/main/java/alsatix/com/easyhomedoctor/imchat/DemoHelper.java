/*
 * Process-wide singleton that ties the IM session to local storage. init must run first to create
 * the profile manager and the settings model. setCurrentUserName picks whose contacts apply, and
 * getContactList fills an in-memory cache from that user's database when the cache is empty,
 * dropping it whenever the current name changes.
 */
package alsatix.com.easyhomedoctor.imchat;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import alsatix.com.easyhomedoctor.bean.RefreshConversationEvent;
import alsatix.com.easyhomedoctor.imchat.db.UserDao;
import alsatix.com.easyhomedoctor.uitls.RxBus;

/**
 * The app's side of the IM service: the current user, the user's profile and contacts.
 */
public class DemoHelper {
    private static DemoHelper instance;
    private Context appContext;
    private String username;
    private UserProfileManager userProfileManager;
    private DemoModel demoModel;
    private Map<String, EaseUser> contactList;

    private DemoHelper() {
    }

    /**
     * synchronized, so two threads racing on first use still get a single instance.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) instance = new DemoHelper();
        return instance;
    }

    public void init(Context context) {
        // Keeping the application context avoids holding an Activity past its life.
        appContext = context.getApplicationContext();
        userProfileManager = new UserProfileManager(appContext);
        demoModel = new DemoModel(appContext);
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * Another user's name drops the contacts held in memory; they load from that user's database.
     */
    public synchronized void setCurrentUserName(String username) {
        // The comparison handles null: null to null keeps the cache, "a" to "b" or "a" to null
        // drops it, and setting the same name twice keeps it.
        if (username == null ? this.username != null : !username.equals(this.username)) contactList = null;
        this.username = username;
    }

    public String getCurrentUsername() {
        return username;
    }

    /**
     * The contacts by IM user name; when empty they are loaded back from the database.
     */
    public synchronized Map<String, EaseUser> getContactList() {
        if (contactList == null) contactList = new ConcurrentHashMap<>();
        // Emptiness is the only sign of not loaded, so an empty map is refilled on each call; with
        // no user name there is no database file name to open, so nothing loads.
        if (contactList.isEmpty() && username != null) contactList.putAll(new UserDao(appContext).getContactList());
        return contactList;
    }

    public DemoModel getModel() {
        return demoModel;
    }

    /**
     * After a contacts sync the conversation list reloads, so it shows the contacts' nicks.
     */
    public void notifyContactsSyncListener(boolean success) {
        if (success) RxBus.getDefault().post(new RefreshConversationEvent());
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }
}
