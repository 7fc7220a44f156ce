/*
 * Shows a message-detail screen from its own layout. Setup only sets the header title and loads no
 * data.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseActivity;

public class MessageContentAty extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_message_content_aty;
    }

    @Override
    protected void initEventAndData() {
        mTitle.setText("消息详情");
    }
}
