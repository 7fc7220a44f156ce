package alsatix.com.easyhomedoctor.imchat.ui;

/**
 * Activity for user login
 */
public class LoginActivity extends BaseActivity {
}
