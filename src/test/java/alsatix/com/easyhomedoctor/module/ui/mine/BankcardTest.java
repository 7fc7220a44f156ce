/*
 * Tests the wallet's bank card list against the stub server. Cards are added through the add
 * screen and removed by sliding a row left and tapping its delete action. Afterwards the list and
 * the server's stored cards must agree. Touch events are built by hand and sent to the
 * RecyclerView, so the swipe goes through the same touch handling a finger would. The seeded
 * doctor starts with one card, so the list shows one row before any change.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import stubserver.StubServer;

public class BankcardTest extends AppTestCase {

    /**
     * Opens the add screen from the title bar's right action, fills in bank name and number,
     * confirms, and waits until that screen finishes.
     */
    private void addCard(MyBankcardAty cards, String bank, String number) throws Exception {
        assertEquals(View.VISIBLE, cards.findViewById(R.id.tv_rightRes).getVisibility());
        click(cards, R.id.tv_rightRes);
        AddBankCardAty add = launch(waitForStarted(cards));
        ((EditText) add.findViewById(R.id.et_bankName)).setText(bank);
        ((EditText) add.findViewById(R.id.et_bankNumber)).setText(number);
        click(add, R.id.tv_certain);
        waitFor(add::isFinishing);
    }

    private static List<String> shownBanks(RecyclerView list) {
        List<String> banks = new ArrayList<>();
        // Reads only the rows currently attached to the list, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            banks.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_bank_name)).getText().toString());
        }
        return banks;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and the meta state is 0; the event is recycled
        // once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Slides a row left to show its delete action, then taps it. */
    private static void swipeDelete(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        // Every touch goes at the row's vertical middle, the first one 10 px in from its right
        // edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float right = row.getRight();
        touch(list, MotionEvent.ACTION_DOWN, right - 10, y);
        touch(list, MotionEvent.ACTION_MOVE, right - 60, y);
        touch(list, MotionEvent.ACTION_MOVE, right - 150, y);
        touch(list, MotionEvent.ACTION_UP, right - 150, y);
        // Whatever the drag length, the row must rest open by exactly the delete action's width.
        assertEquals(row.findViewById(R.id.tv_delete).getWidth(), row.getScrollX());
        // The tap lands 5 px from the right edge, inside the revealed delete action.
        touch(list, MotionEvent.ACTION_DOWN, right - 5, y);
        touch(list, MotionEvent.ACTION_UP, right - 5, y);
    }

    @Test
    public void addTwoCardsThenSwipeOneAwayAndTheListFollows() throws Exception {
        loginAsSeedDoctor();
        ActivityController<MyBankcardAty> controller = Robolectric.buildActivity(MyBankcardAty.class).setup();
        MyBankcardAty cards = controller.get();
        RecyclerView list = (RecyclerView) cards.findViewById(R.id.mRecycleView);
        waitFor(() -> list.getChildCount() == 1);

        addCard(cards, "中国建设银行", "6217000010001234567");
        assertEquals(true, ShadowToast.showedToast("添加成功"));
        addCard(cards, "招商银行", "6225880212345678");
        // Pausing and resuming the list screen makes it load the cards again, now three.
        controller.pause().resume();
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(List.of("中国工商银行", "中国建设银行", "招商银行"), shownBanks(list));

        swipeDelete(list, 1);
        waitFor(() -> ShadowToast.showedToast("删除成功") && list.getChildCount() == 2);
        assertEquals(List.of("中国工商银行", "招商银行"), shownBanks(list));
        List<String> kept = new ArrayList<>();
        // The server keeps the first card and the last one added, so the deleted card's number is
        // gone from its data as well.
        for (JsonElement card : server.data.getAsJsonArray("bankcards")) {
            kept.add(card.getAsJsonObject().get("carnumber").getAsString());
        }
        assertEquals(List.of("6222020200112233445", "6225880212345678"), kept);
    }

    @Test
    public void aRefusedOrFailedDeleteKeepsTheCardAndFailedRequestsSaySo() throws Exception {
        loginAsSeedDoctor();
        MyBankcardAty cards = Robolectric.buildActivity(MyBankcardAty.class).setup().get();
        RecyclerView list = (RecyclerView) cards.findViewById(R.id.mRecycleView);
        waitFor(() -> list.getChildCount() == 1);
        // The server refuses the delete with a message; the toast shows it, loading clears and the
        // card stays.
        server.on("delBankcard", req -> StubServer.fail("银行卡不存在"));
        swipeDelete(list, 0);
        waitFor(() -> ShadowToast.showedToast("银行卡不存在")
                && cards.getSupportFragmentManager().findFragmentByTag("loading") == null);
        assertEquals(1, list.getAdapter().getItemCount());

        // With the server down, the delete, a fresh list screen and the add screen's confirm must
        // each report the failure, and the add screen stays open.
        server.stop();
        swipeDelete(list, 0);
        failureShown(cards);
        assertEquals(1, list.getAdapter().getItemCount());
        failureShown(Robolectric.buildActivity(MyBankcardAty.class).setup().get());
        click(cards, R.id.tv_rightRes);
        AddBankCardAty add = launch(waitForStarted(cards));
        click(add, R.id.tv_certain);
        failureShown(add);
        assertEquals(false, add.isFinishing());
    }
}
