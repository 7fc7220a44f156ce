package alsatix.com.easyhomedoctor.imchat.db;

/**
 * Opens the app's IM database; closeDB() runs before each login.
 */
public class DemoDBManager {
    private static final DemoDBManager dbMgr = new DemoDBManager();

    private DemoDBManager() {
    }

    public static synchronized DemoDBManager getInstance() {
        return dbMgr;
    }

    public synchronized void closeDB() {
    }
}
