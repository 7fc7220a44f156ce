/*
 * Hosts ConversationListFragment in a bare FragmentActivity. A conversation with a peer that is
 * not a contact shows the raw IM id, and one with a contact shows the contact's nick. A newer
 * message moves its conversation to the top. Tapping a row opens ChatActivity with the contact's
 * two patient ids as extras.
 */
package alsatix.com.easyhomedoctor.imchat.ui;

import static org.junit.Assert.assertEquals;
import static alsatix.com.easyhomedoctor.imchat.ui.ChatActivityTest.addContact;
import static alsatix.com.easyhomedoctor.imchat.ui.ChatActivityTest.openChat;
import static alsatix.com.easyhomedoctor.imchat.ui.ChatActivityTest.rowTexts;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;

public class ConversationListFragmentTest extends AppTestCase {
    @Test
    public void listsConversationsNewestFirstAndOpensTheChatOfOne() throws Exception {
        // Sent to an id that was never added as a contact, so its row can only show the id itself.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("请按时服药", "conv_stranger"));
        addContact("conv_zhang", "张伟", "r2002", "2002");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Built by reflection, so the fragment needs a public no-argument constructor.
        ConversationListFragment fragment = ConversationListFragment.class.newInstance();
        // commitNow attaches the fragment synchronously, so its RecyclerView can be found on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rv = (RecyclerView) host.findViewById(R.id.rv_conversation);
        assertEquals("conv_stranger", rowTexts(rv, R.id.tv_name).get(0));
        assertEquals("请按时服药", rowTexts(rv, R.id.tv_last_message).get(0));

        // The pause makes the later message's timestamp strictly newer, so the newest-first order
        // below is certain.
        Thread.sleep(5);
        ChatActivity chat = openChat("conv_zhang", "r2002", "2002");
        ((EditText) chat.findViewById(R.id.et_message)).setText("明天上午来复诊");
        click(chat, R.id.tv_send);
        // The list refreshes some time after the send. The top row changes to the contact's nick
        // once the new message sorts first.
        waitFor(() -> rowTexts(rv, R.id.tv_name).get(0).equals("张伟"));
        assertEquals("明天上午来复诊", rowTexts(rv, R.id.tv_last_message).get(0));
        // Only the first two rows are compared. The list may hold other conversations below them.
        assertEquals(List.of("张伟", "conv_stranger"), rowTexts(rv, R.id.tv_name).subList(0, 2));

        rv.getChildAt(0).performClick();
        Intent toChat = waitForStarted(host);
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        assertEquals("conv_zhang", toChat.getStringExtra("userId"));
        // The extras come from the contact entry added above, not from the conversation.
        assertEquals("r2002", toChat.getStringExtra("toPatientId"));
        assertEquals("2002", toChat.getStringExtra("PatientId"));
    }
}
