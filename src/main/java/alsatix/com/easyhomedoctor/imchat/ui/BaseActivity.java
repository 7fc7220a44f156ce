package alsatix.com.easyhomedoctor.imchat.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the IM screens (LoginActivity).
 */
public class BaseActivity extends AppCompatActivity {
}
