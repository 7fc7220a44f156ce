/*
 * Chat screen for one patient: it reads the intent extras, titles the screen with the contact's
 * nick or the user id, and builds the list from the IM conversation's stored messages. Texts the
 * doctor types and texts arriving as a PEMsgEvent both go through sendText, which sends the
 * message, appends it to the shared list and asks the conversation list to refresh. The tool
 * buttons open the health plan and PE scheme screens for the same patient.
 */
package alsatix.com.easyhomedoctor.imchat.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.rendazo.mylibrary.activitymanager.ActivityManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.PEMsgEvent;
import alsatix.com.easyhomedoctor.bean.RefreshConversationEvent;
import alsatix.com.easyhomedoctor.imchat.DemoHelper;
import alsatix.com.easyhomedoctor.module.base.BaseRxActivity;
import alsatix.com.easyhomedoctor.uitls.RxBus;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The chat with one patient (extras "userId", "toPatientId", "PatientId").
 */
public class ChatActivity extends BaseRxActivity {
    @BindView(R.id.rv_messages)
    RecyclerView rvMessages;
    @BindView(R.id.ll_tools)
    LinearLayout llTools;
    @BindView(R.id.et_message)
    EditText etMessage;

    /**
     * userId is the IM user name: it is both the conversation key and the recipient of sent texts.
     */
    private String userId;
    private String patientId;
    /**
     * This is the list the adapter draws; sendText appends here, so it must be the same object the
     * adapter was given.
     */
    private List<EMMessage> messages;
    private CommonAdapter<EMMessage> adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initEventAndData() {
        // This id must match the contact map's key for the nick lookup to find the contact.
        userId = getIntent().getStringExtra("userId");
        // The incoming key is "PatientId" with a capital P; an empty or missing value hides the
        // tools.
        patientId = getIntent().getStringExtra("PatientId");
        EaseUser user = DemoHelper.getInstance().getContactList().get(userId);
        // Falls back to userId when the contact is unknown or has an empty nick, so with no cached
        // nick for "p1" the title shows "p1".
        mTitle.setText(user == null || TextUtils.isEmpty(user.getNick()) ? userId : user.getNick());
        // The health plans and the PE scheme are the patient's: without a patient id there are none.
        llTools.setVisibility(TextUtils.isEmpty(patientId) ? View.GONE : View.VISIBLE);
        // initRecycleView must run before any sendText, since messages and adapter are null until
        // then.
        initRecycleView();
        // The PE scheme page closes with the chosen scheme, which goes to the patient.
        RxBus.getDefault().toObservable(PEMsgEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(event -> sendText(event.getMsg()));
    }

    private void initRecycleView() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        // With no conversation yet the list starts empty, so sendText can still append the first
        // message.
        messages = conversation == null ? new ArrayList<>() : conversation.getAllMessages();
        // Times show month, day, hour and minute, with no year.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        adapter = new CommonAdapter<EMMessage>(this, R.layout.item_chat_message, messages) {
            @Override
            protected void convert(ViewHolder holder, EMMessage message, int position) {
                holder.setText(R.id.tv_time, format.format(new Date(message.getMsgTime())));
                holder.setText(R.id.tv_message, ((EMTextMessageBody) message.getBody()).getMessage());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The newest messages are at the bottom and show first.
        layoutManager.setStackFromEnd(true);
        rvMessages.setLayoutManager(layoutManager);
        rvMessages.setAdapter(adapter);
    }

    @OnClick({R.id.tv_send, R.id.tv_health_plan, R.id.tv_pe_scheme})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                String content = etMessage.getText().toString();
                // Whitespace-only input is ignored, but non-blank text is sent untrimmed, spaces
                // included.
                if (!TextUtils.isEmpty(content.trim())) {
                    sendText(content);
                    etMessage.setText("");
                }
                break;
            case R.id.tv_health_plan:
                // Both screens get this chat's patient id under the lower-case key "patientId".
                ActivityManager.getInstance(this).starActivityExtraString(HealthPlanListAct.class, "patientId", patientId);
                break;
            case R.id.tv_pe_scheme:
                ActivityManager.getInstance(this).starActivityExtraString(PEAty.class, "patientId", patientId);
                break;
        }
    }

    /**
     * Sends a text to the patient, shows it at the end of the list and has the conversation list
     * show it as the last message.
     */
    private void sendText(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, userId);
        EMClient.getInstance().chatManager().sendMessage(message);
        messages.add(message);
        // The new item's index is the size minus one, so the fifth message lands at position 4;
        // only that row is inserted, with no full refresh.
        adapter.notifyItemInserted(messages.size() - 1);
        // The list scrolls after the insert so the sent text is in view even if the user had
        // scrolled up.
        rvMessages.scrollToPosition(messages.size() - 1);
        RxBus.getDefault().post(new RefreshConversationEvent());
    }
}
