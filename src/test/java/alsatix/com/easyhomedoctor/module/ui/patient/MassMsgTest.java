/*
 * Walks a doctor from the editor of group "1" to the mass message screen and sends one text to the
 * group. It checks the IM names the editor hands over and the toast for an empty send. It also
 * checks that the input drops the trailing surrogate pair, that each member's IM conversation ends
 * with the text, and that the server records one copy per member. Screens come from
 * ScreensOpened.open, so they are destroyed when the test ends.
 */
package alsatix.com.easyhomedoctor.module.ui.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import alsatix.com.easyhomedoctor.R;

public class MassMsgTest extends ScreensOpened {

    /**
     * Reads the body of the newest message with imUser and assumes that message is text; an empty
     * conversation makes get(-1) throw.
     */
    private static String lastMessageTo(String imUser) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(imUser);
        List<EMMessage> messages = conversation.getAllMessages();
        return ((com.hyphenate.chat.EMTextMessageBody) messages.get(messages.size() - 1).getBody()).getMessage();
    }

    @Test
    public void eachGroupMemberGetsTheMessageAndTheServerRecordsIt() {
        loginAsSeedDoctor();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupEditorAty.class)
                .putExtra("gid", "1").putExtra("name", "高血压随访");
        GroupEditorAty editor = open(GroupEditorAty.class, open);
        RecyclerView grid = (RecyclerView) editor.findViewById(R.id.mRecycleView);
        // The editor fills its grid only after a load, so the test waits for all 4 items before
        // tapping the button.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        click(editor, R.id.tv_mass_msg);
        // Robolectric records started activities rather than launching them, so the Intent the tap
        // fired is opened by hand on the next lines.
        Intent mass = waitForStarted(editor);
        assertEquals(Arrays.asList("pat1", "pat3"), mass.getStringArrayListExtra("IMNAMES"));
        MassMsgAct act = open(MassMsgAct.class, mass);
        assertEquals("群发消息", ((android.widget.TextView) act.findViewById(R.id.tv_title)).getText().toString());

        click(act, R.id.tv_send);
        assertTrue(ShadowToast.showedToast("发送信息不能为空"));
        EditText edit = (EditText) act.findViewById(R.id.edit_mass_msg);
        edit.setText("请按时测量血压\uD83D\uDE00");
        // Only the text before the surrogate pair is left in the field.
        assertEquals("请按时测量血压", edit.getText().toString());
        edit.setText("明天上午九点社区义诊，请按时参加");
        click(act, R.id.tv_send);
        waitFor(() -> ShadowToast.showedToast("发送成功"));
        assertEquals("", edit.getText().toString());
        assertEquals("明天上午九点社区义诊，请按时参加", lastMessageTo("pat1"));
        assertEquals("明天上午九点社区义诊，请按时参加", lastMessageTo("pat3"));

        // The wait below polls this array object, so it relies on the server adding each record to
        // this same array.
        JsonArray recorded = server.data.getAsJsonArray("patientMessages");
        waitFor(() -> recorded.size() == 2);
        for (int i = 0; i < 2; i++) {
            JsonObject message = recorded.get(i).getAsJsonObject();
            assertEquals("明天上午九点社区义诊，请按时参加", message.get("content").getAsString());
            assertEquals(1, message.get("ddId").getAsInt());
        }
        // Each copy is its own request, so they may arrive in either order.
        assertEquals(new HashSet<>(Arrays.asList("101", "103")), new HashSet<>(Arrays.asList(
                recorded.get(0).getAsJsonObject().get("cusid").getAsString(),
                recorded.get(1).getAsJsonObject().get("cusid").getAsString())));
    }
}
