package alsatix.com.easyhomedoctor.imchat.ui;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.base.BaseFragment;

/**
 * The IM conversations, newest first.
 */
public class ConversationListFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    protected void initEventAndData() {
    }
}
