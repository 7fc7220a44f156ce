/*
 * Drives ChatActivity together with the EMClient chat store. addContact puts a patient into doc1's
 * cached contact map. openChat starts the chat with the userId, toPatientId and PatientId extras.
 * rowTexts and sentTexts read what the screen and the conversation hold. The tests follow a chat
 * into health plans and a PE scheme page, and expect a scheme picked in that page's script bridge
 * to come back as a message in the chat.
 */
package alsatix.com.easyhomedoctor.imchat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.imchat.DemoHelper;
import alsatix.com.easyhomedoctor.imchat.db.DemoDBManager;

public class ChatActivityTest extends AppTestCase {

    /** A patient in the logged-in doctor's contacts, as the Patients tab's sync leaves one. */
    static void addContact(String imName, String nick, String relationshipId, String patientId) {
        // Closes the database and switches to doc1 so the contact goes into doc1's list. The
        // contact is only put into the in-memory map, not saved through UserDao.
        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName("doc1");
        EaseUser user = new EaseUser(imName);
        user.setNick(nick);
        user.setPatientId(relationshipId);
        user.setAppPatientId(patientId);
        // The map is keyed by the IM user name, which is the same value openChat later passes as
        // userId.
        DemoHelper.getInstance().getContactList().put(imName, user);
    }

    static ChatActivity openChat(String userId, String toPatientId, String patientId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("toPatientId", toPatientId);
        // Extra keys are case-sensitive: toPatientId carries the relationship id and PatientId the
        // patient's own id.
        intent.putExtra("PatientId", patientId);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** Lays the list out and returns the text of view id in each row shown. */
    static List<String> rowTexts(RecyclerView rv, int id) {
        // A 1920 px tall layout creates the rows that fit. Rows below that height are not counted.
        laidOut(rv, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each row shown must contain a TextView with the given id, or the cast fails.
            texts.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static List<String> sentTexts(String userId) {
        List<String> texts = new ArrayList<>();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        // A peer that was never sent to has no conversation. An empty list lets callers compare
        // against List.of(...) without a null check.
        if (conversation == null) return texts;
        // The cast assumes every message in the conversation is a text message.
        for (EMMessage m : conversation.getAllMessages()) texts.add(((EMTextMessageBody) m.getBody()).getMessage());
        return texts;
    }

    @Test
    public void showsThePatientsNickAndSendsWhatIsTyped() {
        addContact("pat_send", "李秀英", "r2001", "2001");
        ChatActivity chat = openChat("pat_send", "r2001", "2001");
        assertEquals("李秀英", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());

        EditText input = (EditText) chat.findViewById(R.id.et_message);
        // Whitespace-only input must not send. The proof is that no conversation exists
        // afterwards.
        input.setText("  ");
        click(chat, R.id.tv_send);
        assertNull(EMClient.getInstance().chatManager().getConversation("pat_send"));

        input.setText("您好，今天血压怎么样？");
        click(chat, R.id.tv_send);
        // After a send the input box is expected to be emptied.
        assertEquals("", input.getText().toString());
        assertEquals(List.of("您好，今天血压怎么样？"), sentTexts("pat_send"));
        assertEquals(List.of("您好，今天血压怎么样？"), rowTexts((RecyclerView) chat.findViewById(R.id.rv_messages), R.id.tv_message));
    }

    @Test
    public void aPeerWithoutPatientShowsItsNameAndNoPatientTools() {
        // With no patient extras, the title falls back to the userId and the patient tools row is
        // hidden.
        ChatActivity chat = openChat("9999", null, null);
        assertEquals("9999", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.ll_tools).getVisibility());
    }

    @Test
    public void healthPlansOfThePatientOpenOnTheirPage() throws Exception {
        addContact("pat1", "陈美玲", "11", "101");
        ChatActivity chat = openChat("pat1", "11", "101");
        click(chat, R.id.tv_health_plan);
        Intent toPlans = waitForStarted(chat);
        assertEquals(HealthPlanListAct.class.getName(), toPlans.getComponent().getClassName());
        assertEquals("101", toPlans.getStringExtra("patientId"));

        HealthPlanListAct plans = launch(toPlans);
        RecyclerView rv = (RecyclerView) plans.findViewById(R.id.recycleview);
        // The plan list arrives from the server asynchronously. Patient 101 is seeded with three
        // plans.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        laidOut(rv, 1920);
        rv.getChildAt(0).performClick();
        Intent toPlan = waitForStarted(plans);
        assertEquals("高血压健康管理方案", toPlan.getStringExtra("title"));
        // The plan page URL ends with the patient id 101 followed by plan 1.
        assertTrue(toPlan.getStringExtra("url").endsWith("/plans/101/1.html"));

        PEAty1 plan = launch(toPlan);
        assertEquals("高血压健康管理方案", ((TextView) plan.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(toPlan.getStringExtra("url"), shadowOf((WebView) plan.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    @Test
    public void thePeSchemeChosenOnItsPageIsSentToThePatient() throws Exception {
        addContact("pat_pe", "赵明", "r2002", "2002");
        ChatActivity chat = openChat("pat_pe", "r2002", "2002");
        click(chat, R.id.tv_pe_scheme);
        Intent toScheme = waitForStarted(chat);
        assertEquals(PEAty.class.getName(), toScheme.getComponent().getClassName());

        PEAty pe = launch(toScheme);
        WebView web = (WebView) pe.findViewById(R.id.mWebView);
        // The PE page URL ends with the patient id 2002 as a query value.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("=2002"));
        ((PEAty.JSHook) shadowOf(web).getJavascriptInterface("jsObj")).javaMethod("套餐A：血常规、肝功能、心电图");
        // Choosing a scheme closes the PE page straight away.
        assertTrue(pe.isFinishing());

        // The scheme reaches the conversation asynchronously, so the test waits for exactly one
        // message before comparing.
        waitFor(() -> sentTexts("pat_pe").size() == 1);
        assertEquals(List.of("套餐A：血常规、肝功能、心电图"), sentTexts("pat_pe"));
        assertEquals(List.of("套餐A：血常规、肝功能、心电图"), rowTexts((RecyclerView) chat.findViewById(R.id.rv_messages), R.id.tv_message));
    }
}
