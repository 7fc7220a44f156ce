/*
 * Tests the seed doctor's family-service orders across OrderServerAty2, PatientServerOrderAct,
 * HealthRecordAct and HealthTrackAct. The order list shows unread counts, folds messages open,
 * searches by name and saves the doctor's patients as chat contacts. The order page marks messages
 * read, requests a call back and opens the health track and the chat. The record screen loads and
 * saves a health record, and the track screen lists entries that each open a dialog. logIn and
 * logOut reset the contact store, so contacts saved by one test cannot satisfy another's wait.
 * Checks on server.data confirm what the screens sent.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import static alsatix.com.easyhomedoctor.module.ui.home.Rows.count;
import static alsatix.com.easyhomedoctor.module.ui.home.Rows.dialog;
import static alsatix.com.easyhomedoctor.module.ui.home.Rows.message;
import static alsatix.com.easyhomedoctor.module.ui.home.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.domain.EaseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.imchat.DemoHelper;
import alsatix.com.easyhomedoctor.imchat.db.DemoDBManager;
import alsatix.com.easyhomedoctor.imchat.db.UserDao;
import alsatix.com.easyhomedoctor.imchat.ui.ChatActivity;
import alsatix.com.easyhomedoctor.module.ui.MainActivity;
import stubserver.StubServer;

public class FamilyOrdersTest extends AppTestCase {
    @Before
    public void logIn() {
        // Closes the contact database and switches to doc1 before clearing, so both the database
        // and the map belong to doc1.
        loginAsSeedDoctor();
        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName("doc1");
        DemoHelper.getInstance().getContactList().clear();
    }

    /** Leaves no contacts behind for the next test. */
    @After
    public void logOut() {
        // Clears the map before closing the database, so the next test starts from an empty cache
        // as well.
        DemoHelper.getInstance().getContactList().clear();
        DemoDBManager.getInstance().closeDB();
    }

    /**
     * The service orders screen, opened from the Home tab, once its orders are listed and the
     * doctor's six patients are stored as chat contacts.
     */
    private OrderServerAty2 openOrders() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_order_server2);
        // The order list is reached from a Home tab button, and the captured intent is launched as
        // its own activity.
        OrderServerAty2 screen = launch(waitForStarted(main));
        // The rows, the loading dialog and the contact save can each finish at a different time.
        // Waiting for all three keeps the contact checks from running before the save is done.
        waitFor(() -> count(screen, R.id.mRecycleView) == 3 && dialog(screen, "loading") == null
                && new UserDao(screen).getContactList().size() == 6);
        return screen;
    }

    private static JsonObject order(JsonObject data, int index) {
        // The server's order at this index. Order 0 is the one the list shows first, and screens
        // write read states, call backs and records back into it.
        return data.getAsJsonArray("familyOrders").get(index).getAsJsonObject();
    }

    @Test
    public void ordersShowTheirUnreadCountsFoldOpenAndAreSearched() throws Exception {
        OrderServerAty2 screen = openOrders();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mRecycleView);
        assertEquals("服务订单", text(screen, R.id.tv_title));
        assertEquals("陈阿姨", text(list, 0, R.id.tv_name));
        assertEquals("(家庭医生基础包)", text(list, 0, R.id.tv_server_name));
        // Unread counts are 2 for the first order and 1 for the second.
        assertEquals("2", text(list, 0, R.id.tv_msg_num));
        assertEquals("血压记录：今晨152/94mmHg，请医生查看", text(list, 0, R.id.tv_msg));
        assertEquals("2026-12-15 08:30", text(list, 0, R.id.tv_time));
        assertEquals("1", text(list, 1, R.id.tv_msg_num));
        // All of 张大爷's messages are read: no count and no unread preview.
        assertEquals(View.GONE, Rows.at(list, 2).findViewById(R.id.tv_msg_num).getVisibility());
        assertEquals(View.GONE, Rows.at(list, 2).findViewById(R.id.line_msg).getVisibility());
        // The patients are now the doctor's chat contacts.
        EaseUser pat3 = new UserDao(screen).getContactList().get("pat3");
        assertEquals("李奶奶", pat3.getNick());
        // The contact's patient id holds the relationship id 13, not the patient's own id.
        assertEquals("13", pat3.getPatientId());
        // The contact is checked both in the database read by UserDao and in DemoHelper's map.
        assertEquals("李奶奶", DemoHelper.getInstance().getContactList().get("pat3").getNick());

        // Opening a row lists its messages and a "more" row under it; the preview hides.
        Rows.at(list, 0).findViewById(R.id.img_open).performClick();
        // 3 orders, plus 3 messages and one "more" row under the first order, give 7 rows. The
        // second order moves down to row 5.
        assertEquals(3 + 3 + 1, count(screen, R.id.mRecycleView));
        assertEquals(View.GONE, Rows.at(list, 0).findViewById(R.id.line_msg).getVisibility());
        // Row 1 is the first message, so row 2 is the second.
        assertEquals("已按医嘱服用氨氯地平一周", text(list, 2, R.id.tv_msg_content));
        assertEquals("2026-12-14 20:10", text(list, 2, R.id.tv_msg_time));
        assertEquals("李奶奶", text(list, 5, R.id.tv_name));
        Rows.at(list, 0).findViewById(R.id.img_open).performClick();
        // Folding the order back leaves only the 3 orders.
        assertEquals(3, count(screen, R.id.mRecycleView));
        assertEquals("李奶奶", text(list, 1, R.id.tv_name));

        ((EditText) screen.findViewById(R.id.et_search)).setText("李");
        click(screen, R.id.iv_search);
        // The search goes through a request and returns one order, whose package name differs from
        // the first order's.
        waitFor(() -> count(screen, R.id.mRecycleView) == 1 && dialog(screen, "loading") == null);
        assertEquals("李奶奶", text(list, 0, R.id.tv_name));
        assertEquals("(家庭医生尊享包)", text(list, 0, R.id.tv_server_name));
    }

    @Test
    public void aRowOpensThePatientsOrderPageWhichAsksACallBackAndOpensTheChat() throws Exception {
        OrderServerAty2 orders = openOrders();
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.mRecycleView);
        // A tap on the row body, not on img_open, opens the patient's order page.
        Rows.at(list, 0).performClick();
        Intent intent = waitForStarted(orders);
        assertEquals(PatientServerOrderAct.class.getName(), intent.getComponent().getClassName());
        PatientServerOrderAct page = launch(intent);

        waitFor(() -> "陈美玲".equals(text(page, R.id.tv_patient_name)));
        assertEquals("套餐：家庭医生基础包", text(page, R.id.tv_patient_server));
        assertEquals("年龄：68", text(page, R.id.tv_patient_age));
        assertEquals("联系人：李建华(儿子)", text(page, R.id.tv_clan_name));
        assertEquals("主诉：头晕、乏力一周", text(page, R.id.tv_patent_complaint));
        RecyclerView messages = (RecyclerView) page.findViewById(R.id.recycleview);
        waitFor(() -> messages.getAdapter().getItemCount() == 3 && dialog(page, "loading") == null);
        assertEquals("血压记录：今晨152/94mmHg，请医生查看", text(messages, 0, R.id.tv_msg_content));
        assertEquals("预约本周五上门随访", text(messages, 2, R.id.tv_msg_content));
        // The doctor has read the order's messages.
        for (JsonElement m : order(server.data, 0).getAsJsonArray("messages")) {
            assertEquals(1, m.getAsJsonObject().get("state").getAsInt());
        }

        // img_label1 toggles the basic-info block: the first tap hides it and the second shows it
        // again.
        click(page, R.id.img_label1);
        assertEquals(View.GONE, page.findViewById(R.id.lin_base_msg).getVisibility());
        click(page, R.id.img_label1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.lin_base_msg).getVisibility());

        click(page, R.id.tv_call);
        // Advances the main looper's clock by one second, so work the call request posted with a
        // delay can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits until the fragment tagged "over" exists and its Dialog has been created, so its
        // message can be read.
        waitFor(() -> dialog(page, "over") != null && dialog(page, "over").getDialog() != null);
        assertEquals("已为您回拨患者陈美玲，请留意13800000001的来电", message(dialog(page, "over")));
        // The server counts one call-back request for the order.
        assertEquals(1, order(server.data, 0).get("callBacks").getAsInt());

        View trackEntry = page.findViewById(R.id.tv_rightRes);
        assertEquals(View.VISIBLE, trackEntry.getVisibility());
        trackEntry.performClick();
        Intent track = waitForStarted(page);
        assertEquals(HealthTrackAct.class.getName(), track.getComponent().getClassName());
        // The health track receives the order id 301 under "orderId".
        assertEquals("301", track.getStringExtra("orderId"));

        click(page, R.id.tv_send_msg);
        Intent chat = waitForStarted(page);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("pat1", chat.getStringExtra("userId"));
        assertEquals("11", chat.getStringExtra("toPatientId"));
        // The chat extras come from the contact saved for patient 1 while the list loaded.
        assertEquals("101", chat.getStringExtra("PatientId"));
    }

    @Test
    public void aSavedHealthRecordShowsWhenReopened() throws Exception {
        // The order page is opened directly with its extras, without going through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientServerOrderAct.class);
        intent.putExtra("cid", "101");
        intent.putExtra("orderid", "301");
        intent.putExtra("servername", "家庭医生基础包");
        PatientServerOrderAct page = launch(intent);
        waitFor(() -> "主诉：头晕、乏力一周".equals(text(page, R.id.tv_patent_complaint)));
        click(page, R.id.tv_record);
        Intent recordIntent = waitForStarted(page);
        HealthRecordAct record = launch(recordIntent);
        // The record's fields are filled only after the server replies, so the test waits for the
        // blood-pressure field first.
        waitFor(() -> "152/94".equals(text(record, R.id.edit_tcbp)));
        assertEquals("主诉：头晕、乏力一周", text(record, R.id.tv_patent_complaint));
        assertTrue(record.findViewById(R.id.select_pf_1).isSelected());
        assertTrue(record.findViewById(R.id.select_szjl_6).isSelected());

        ((EditText) record.findViewById(R.id.edit_tcbp)).setText("138/86");
        click(record, R.id.select_pf_3);
        // The pf options act as a single choice: selecting option 3 deselects option 1.
        assertFalse(record.findViewById(R.id.select_pf_1).isSelected());
        assertTrue(record.findViewById(R.id.select_pf_3).isSelected());
        click(record, R.id.tv_save);
        // Saving shows the success toast and closes the record screen.
        waitFor(() -> ShadowToast.showedToast("保存成功"));
        assertTrue(record.isFinishing());
        JsonObject saved = order(server.data, 0).getAsJsonObject("record");
        assertEquals("138/86", saved.get("tcbp").getAsString());
        assertEquals("3", saved.get("pf").getAsString());
        // The jkzd field was not edited, yet it is saved with its loaded value, so fields that
        // were not changed are sent too.
        assertEquals("低盐饮食，每日早晚各测一次血压并记录", saved.get("jkzd").getAsString());

        // The same intent is relaunched, so the form now shows what the server stored in the save
        // above.
        HealthRecordAct again = launch(recordIntent);
        waitFor(() -> "138/86".equals(text(again, R.id.edit_tcbp)));
        assertTrue(again.findViewById(R.id.select_pf_3).isSelected());
        assertFalse(again.findViewById(R.id.select_pf_1).isSelected());
        assertEquals("青霉素过敏", text(again, R.id.edit_ywgms));
    }

    @Test
    public void failedRequestsHideTheLoadingDialogAndSaySo() throws Exception {
        // Both requests are answered with a failure whose text the screens are expected to show as
        // a toast.
        server.on("findCusInfo", req -> StubServer.fail("档案不存在"));
        server.on("findFamilyOrder", req -> StubServer.fail("订单查询失败"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientServerOrderAct.class);
        intent.putExtra("cid", "101").putExtra("orderid", "301");
        PatientServerOrderAct page = launch(intent);
        waitFor(() -> ShadowToast.showedToast("档案不存在") && dialog(page, "loading") == null);
        OrderServerAty2 orders = Robolectric.buildActivity(OrderServerAty2.class).setup().get();
        waitFor(() -> ShadowToast.showedToast("订单查询失败") && dialog(orders, "loading") == null);

        server.stop();
        OrderServerAty2 unreached = Robolectric.buildActivity(OrderServerAty2.class).setup().get();
        // Only the loading dialog is checked for this screen, and the toast it leaves is cleared
        // next.
        waitFor(() -> dialog(unreached, "loading") == null);
        // Clears the earlier toasts so failureShown can only pass on the track screen's own
        // failure toast.
        ShadowToast.reset();
        HealthTrackAct track = launch(new Intent(page, HealthTrackAct.class).putExtra("orderId", "301"));
        failureShown(track);
        // A record that could not be loaded is not offered as an empty form to save.
        HealthRecordAct record = launch(new Intent(page, HealthRecordAct.class).putExtra("orderid", "301"));
        failureShown(record);
        assertTrue(record.isFinishing());
    }

    @Test
    public void theHealthTrackListsEntriesWhoseDialogShowsTheirTextsAndCloses() throws Exception {
        OrderServerAty2 orders = openOrders();
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.mRecycleView);
        // After unfolding the first order, rows 1 to 3 are its messages and row 4 is its "more"
        // row. Tapping that row opens the health track for order 301.
        Rows.at(list, 0).findViewById(R.id.img_open).performClick();
        Rows.at(list, 4).performClick();
        Intent intent = waitForStarted(orders);
        assertEquals("301", intent.getStringExtra("orderId"));
        HealthTrackAct track = launch(intent);

        RecyclerView entries = (RecyclerView) track.findViewById(R.id.recycleview);
        waitFor(() -> entries.getAdapter().getItemCount() == 3);
        assertEquals("陈美玲", text(track, R.id.tv_patient_name));
        assertEquals("王建国", text(track, R.id.tv_doc_name));
        assertEquals("血压控制欠佳，晨起头晕", text(entries, 0, R.id.tv_content));
        assertEquals("2026-12-12 09:00", text(entries, 0, R.id.tv_time));

        // A tap on an entry's content opens an android.app.DialogFragment tagged "dialog" in the
        // activity's framework fragment manager.
        Rows.at(entries, 0).findViewById(R.id.tv_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment shown = (DialogFragment) track.getFragmentManager().findFragmentByTag("dialog");
        View view = shown.getView();
        assertEquals("问题描述", ((TextView) view.findViewById(R.id.tv_title_1)).getText().toString());
        assertEquals("血压控制欠佳，晨起头晕", ((TextView) view.findViewById(R.id.tv_content_1)).getText().toString());
        assertEquals("处理意见", ((TextView) view.findViewById(R.id.tv_title_2)).getText().toString());
        assertEquals("氨氯地平加量至每日10mg，两周后复测", ((TextView) view.findViewById(R.id.tv_content_2)).getText().toString());
        view.findViewById(R.id.tv_cancle).performClick();
        // Runs the dismissal on the main thread so the fragment is removed before the lookup
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, track.getFragmentManager().findFragmentByTag("dialog"));
    }
}
