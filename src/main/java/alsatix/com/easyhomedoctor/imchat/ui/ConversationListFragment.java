/*
 * Lists every IM conversation in the chat client's local store, the one with the newest last
 * message first. Each row shows the contact's nick, or the conversation id, plus the last
 * message's text and time. initEventAndData builds the adapter over the shared conversations list
 * and fills it once. It then refills the list on each RefreshConversationEvent until the
 * fragment's lifecycle ends. The adapter and the click handler read the same list, so refresh()
 * changes it in place. Tapping a row opens ChatActivity with the conversation id and, when the
 * contact is known, its patient ids.
 */
package alsatix.com.easyhomedoctor.imchat.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.RefreshConversationEvent;
import alsatix.com.easyhomedoctor.imchat.DemoHelper;
import alsatix.com.easyhomedoctor.module.base.BaseFragment;
import alsatix.com.easyhomedoctor.uitls.RxBus;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The IM conversations, newest first.
 */
public class ConversationListFragment extends BaseFragment {
    @BindView(R.id.rv_conversation)
    RecyclerView rvConversation;

    /**
     * The adapter holds this same instance. Only refresh() changes it, and it always calls
     * notifyDataSetChanged() afterwards.
     */
    private List<EMConversation> conversations = new ArrayList<>();
    private CommonAdapter<EMConversation> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    protected void initEventAndData() {
        // The adapter must exist before refresh(), which calls notifyDataSetChanged() on it.
        initRecycleView();
        refresh();
        // A sent message or a contacts sync posts this; it may come from a background thread.
        RxBus.getDefault().toObservable(RefreshConversationEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(event -> refresh());
    }

    private void initRecycleView() {
        // Month-day plus 24-hour hour and minute, with no year. It is created once and captured by
        // convert() for every row.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        adapter = new CommonAdapter<EMConversation>(mContext, R.layout.item_conversation, conversations) {
            @Override
            protected void convert(ViewHolder holder, EMConversation conversation, int position) {
                // Contacts are keyed by conversation id. A missing contact or an empty nick falls
                // back to showing the id itself.
                EaseUser user = DemoHelper.getInstance().getContactList().get(conversation.conversationId());
                holder.setText(R.id.tv_name, user == null || TextUtils.isEmpty(user.getNick()) ? conversation.conversationId() : user.getNick());
                holder.setText(R.id.tv_last_message, ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());
                holder.setText(R.id.tv_time, format.format(new Date(conversation.getLastMessage().getMsgTime())));
            }
        };
        rvConversation.setLayoutManager(new LinearLayoutManager(mContext));
        rvConversation.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the same list the adapter shows. Both patient-id extras are
                // null when the partner is not in the contact list.
                String userId = conversations.get(position).conversationId();
                EaseUser user = DemoHelper.getInstance().getContactList().get(userId);
                ActivityManager.getInstance(getActivity()).starActivityExtraString(ChatActivity.class,
                        "userId", userId, "toPatientId", user == null ? null : user.getPatientId(),
                        "PatientId", user == null ? null : user.getAppPatientId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    /**
     * Reads the conversations again, the one with the newest message first.
     */
    private void refresh() {
        // Cleared and refilled rather than reassigned, because the adapter keeps a reference to
        // this list instance.
        conversations.clear();
        conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        // Sorts descending: b is compared with a, so a conversation whose last message time is 200
        // comes before one at 100. Long.compare avoids the overflow that subtracting and casting
        // to int could give.
        Collections.sort(conversations, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        adapter.notifyDataSetChanged();
    }
}
