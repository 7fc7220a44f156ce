/*
 * Tests PhoneCheckAty, the list of phone consultations. It covers search, calling a patient back,
 * and ending a consultation through a confirmation dialog. Each test starts from open, which waits
 * for the four seeded rows. Results are read both on screen and, through inquiry, in the stub
 * server's live JSON, which the screen's requests change. Dialogs are found by their fragment
 * tags: "over" for results and "service_over" for the end confirmation.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import static alsatix.com.easyhomedoctor.module.ui.home.Rows.count;
import static alsatix.com.easyhomedoctor.module.ui.home.Rows.dialog;
import static alsatix.com.easyhomedoctor.module.ui.home.Rows.message;
import static alsatix.com.easyhomedoctor.module.ui.home.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.weidgt.ServerOver2Dialog;
import alsatix.com.easyhomedoctor.weidgt.ServerOver3Dialog;

public class PhoneCheckAtyTest extends AppTestCase {
    /**
     * Every test starts here so the four seeded consultations are on screen before any click.
     */
    private PhoneCheckAty open() {
        loginAsSeedDoctor();
        PhoneCheckAty screen = Robolectric.buildActivity(PhoneCheckAty.class).setup().get();
        waitFor(() -> count(screen, R.id.mRecycleView) == 4);
        return screen;
    }

    /**
     * Looks up a consultation in the server's live data by id, so a test reads the state and
     * callBacks the screen's requests changed. An unknown id fails the test with that id rather
     * than returning null.
     */
    private JsonObject inquiry(String id) {
        for (JsonElement row : server.data.getAsJsonArray("phoneInquiries")) {
            if (id.equals(((JsonObject) row).get("id").getAsString())) return (JsonObject) row;
        }
        throw new AssertionError("no consultation " + id);
    }

    private static void clickInRow(RecyclerView list, int position, int id) {
        Rows.at(list, position).findViewById(id).performClick();
    }

    @Test
    public void listSearchCallBackAndEndAConsultation() {
        PhoneCheckAty screen = open();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mRecycleView);
        // Rows keep the server's order. An open consultation reads "服务中" and an ended one, row 2,
        // reads "问诊结束".
        assertEquals("李秀英", text(list, 0, R.id.tv_name));
        assertEquals("服务中", text(list, 0, R.id.tv_state));
        assertEquals("￥30.00", text(list, 0, R.id.tv_money));
        assertEquals("赵丽娟", text(list, 2, R.id.tv_name));
        assertEquals("问诊结束", text(list, 2, R.id.tv_state));

        ((EditText) screen.findViewById(R.id.et_search)).setText("头痛");
        click(screen, R.id.iv_search);
        waitFor(() -> count(screen, R.id.mRecycleView) == 1);
        assertEquals("李秀英", text(list, 0, R.id.tv_name));

        // Calling back the open consultation 101 shows a ServerOver3Dialog naming the patient and
        // the doctor's phone, and raises its callBacks on the server to 1.
        clickInRow(list, 0, R.id.tv_call);
        waitFor(() -> dialog(screen, "over") != null);
        assertTrue(dialog(screen, "over") instanceof ServerOver3Dialog);
        assertEquals("已为您回拨患者李秀英，请留意13800000001的来电", message(dialog(screen, "over")));
        assertEquals(1, inquiry("101").get("callBacks").getAsInt());

        // Ending asks first. Until the positive button is pressed, consultation 101 stays in state
        // "1".
        clickInRow(list, 0, R.id.tv_finish);
        waitFor(() -> dialog(screen, "service_over") != null);
        assertEquals("确定结束与李秀英的电话问诊吗？", message(dialog(screen, "service_over")));
        assertEquals("1", inquiry("101").get("state").getAsString());
        ((AlertDialog) dialog(screen, "service_over").getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Once confirmed, the screen shows the toast and reloads all four rows, not the single
        // search result. The server then holds state "2".
        waitFor(() -> ShadowToast.showedToast("问诊已结束") && count(screen, R.id.mRecycleView) == 4);
        assertEquals("2", inquiry("101").get("state").getAsString());
        assertEquals("问诊结束", text(list, 0, R.id.tv_state));
    }

    @Test
    public void anEndedConsultationCanNeitherEndAgainNorBeCalledBack() {
        PhoneCheckAty screen = open();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mRecycleView);

        // Row 2 is consultation 103, already ended. Ending it again shows a ServerOver2Dialog
        // instead of the confirmation.
        clickInRow(list, 2, R.id.tv_finish);
        waitFor(() -> dialog(screen, "over") != null);
        assertTrue(dialog(screen, "over") instanceof ServerOver2Dialog);
        dialog(screen, "over").dismiss();
        // Waiting for the dismissed dialog to go means the next lookup of "over" finds the
        // call-back result, not this dialog.
        waitFor(() -> dialog(screen, "over") == null);

        // A call-back on an ended consultation fails and leaves its server counter at 0.
        clickInRow(list, 2, R.id.tv_call);
        waitFor(() -> dialog(screen, "over") != null);
        assertEquals("电话回拨失败!", message(dialog(screen, "over")));
        assertEquals(0, inquiry("103").get("callBacks").getAsInt());
    }

    @Test
    public void aFailedSearchHidesTheLoadingDialogAndSaysSo() {
        PhoneCheckAty screen = open();
        // The server stops only after the list loaded, so just the search request fails.
        server.stop();
        click(screen, R.id.iv_search);
        failureShown(screen);
    }
}
