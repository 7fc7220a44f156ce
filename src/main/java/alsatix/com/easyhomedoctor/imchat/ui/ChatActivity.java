package alsatix.com.easyhomedoctor.imchat.ui;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;

/**
 * The chat with one patient (extras "userId", "toPatientId", "PatientId").
 */
public class ChatActivity extends BaseRxActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initEventAndData() {
    }
}
