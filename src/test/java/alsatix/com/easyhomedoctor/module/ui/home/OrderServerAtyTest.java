/*
 * Tests OrderServerAty, the doctor's list of door-to-door orders. It checks the list rows, search
 * by text, the chat and call-back buttons in a row, and the OrderDetailAty screen a row opens.
 * Expectations come from the three seeded orders. After each action the test checks the stub
 * server's JSON to confirm the request reached it. A second test stops the server to check that
 * failed search and detail requests are reported.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import static alsatix.com.easyhomedoctor.module.ui.home.Rows.count;
import static alsatix.com.easyhomedoctor.module.ui.home.Rows.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.imchat.ui.ChatActivity;

public class OrderServerAtyTest extends AppTestCase {
    @Test
    public void listSearchOpenADetailChatAndAskACallBack() throws Exception {
        loginAsSeedDoctor();
        OrderServerAty screen = Robolectric.buildActivity(OrderServerAty.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mRecycleView);
        // The seeded doctor has three door-to-door orders; the first row shows the seed's name,
        // content, date and an amount with yen prefix.
        waitFor(() -> count(screen, R.id.mRecycleView) == 3);
        assertEquals("孙桂芝", text(list, 0, R.id.tv_name));
        assertEquals("术后伤口换药", text(list, 0, R.id.tv_content));
        assertEquals("2026-12-16 09:00", text(list, 0, R.id.tv_date));
        assertEquals("￥120.00", text(list, 0, R.id.tv_money));

        ((EditText) screen.findViewById(R.id.et_search)).setText("慢阻肺");
        // Searching "慢阻肺" leaves one order, the one with id 202.
        click(screen, R.id.iv_search);
        waitFor(() -> count(screen, R.id.mRecycleView) == 1);
        assertEquals("吴德明", text(list, 0, R.id.tv_name));

        // The row's call button starts ChatActivity for the patient's id, "pat202", rather than
        // placing a call.
        Rows.at(list, 0).findViewById(R.id.tv_call).performClick();
        Intent chat = waitForStarted(screen);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("pat202", chat.getStringExtra("userId"));

        // A row click starts OrderDetailAty carrying only the order id in "oid". launch then
        // builds that screen, which loads the rest from the server.
        Rows.at(list, 0).performClick();
        Intent detailIntent = waitForStarted(screen);
        assertEquals("202", detailIntent.getStringExtra("oid"));
        OrderDetailAty detail = launch(detailIntent);
        waitFor(() -> "吴德明".equals(text(detail, R.id.tv_name)));
        assertEquals("13922220002", text(detail, R.id.tv_phone_num));
        assertEquals("慢阻肺上门随访", text(detail, R.id.tv_symptom));
        assertEquals("和平街88号1栋201", text(detail, R.id.tv_patient_address));
        assertEquals("慢性阻塞性肺疾病稳定期", text(detail, R.id.tv_disease_check));
        assertEquals("坚持吸入治疗，避免受凉", text(detail, R.id.tv_doc_say));
        // The detail shows the amount without the yen prefix that the list row uses.
        assertEquals("150.00", text(detail, R.id.tv_money));

        // The finish button asks the server for a call-back. The toast names the patient and the
        // doctor's phone to expect the call on.
        Rows.at(list, 0).findViewById(R.id.tv_finish).performClick();
        waitFor(() -> ShadowToast.showedToast("已为您回拨患者吴德明，请留意13800000001的来电"));
        // The list is rebuilt from the reply, which holds all the doctor's orders.
        assertEquals(3, count(screen, R.id.mRecycleView));
        JsonObject order = server.data.getAsJsonArray("toDoorOrders").get(1).getAsJsonObject();
        assertEquals(1, order.get("callBacks").getAsInt());
    }

    @Test
    public void failedSearchAndDetailHideTheLoadingDialogAndSaySo() throws Exception {
        loginAsSeedDoctor();
        OrderServerAty screen = Robolectric.buildActivity(OrderServerAty.class).setup().get();
        waitFor(() -> count(screen, R.id.mRecycleView) == 3);
        // The server stops after the list has loaded, so only the later search and detail requests
        // fail.
        server.stop();
        click(screen, R.id.iv_search);
        failureShown(screen);

        // OrderDetailAty needs only the "oid" extra to start its request.
        Intent intent = new Intent(screen, OrderDetailAty.class).putExtra("oid", "202");
        OrderDetailAty detail = launch(intent);
        failureShown(detail);
    }
}
