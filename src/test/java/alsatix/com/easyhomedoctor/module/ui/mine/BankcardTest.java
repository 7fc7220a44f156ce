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

public class BankcardTest extends AppTestCase {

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
        for (int i = 0; i < list.getChildCount(); i++) {
            banks.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_bank_name)).getText().toString());
        }
        return banks;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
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
        controller.pause().resume();
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(List.of("中国工商银行", "中国建设银行", "招商银行"), shownBanks(list));

        // Slide the second row left to show its delete action, then tap it.
        View row = list.getChildAt(1);
        float y = row.getTop() + row.getHeight() / 2f;
        float right = row.getRight();
        touch(list, MotionEvent.ACTION_DOWN, right - 10, y);
        touch(list, MotionEvent.ACTION_MOVE, right - 60, y);
        touch(list, MotionEvent.ACTION_MOVE, right - 150, y);
        touch(list, MotionEvent.ACTION_UP, right - 150, y);
        assertEquals(row.findViewById(R.id.tv_delete).getWidth(), row.getScrollX());
        touch(list, MotionEvent.ACTION_DOWN, right - 5, y);
        touch(list, MotionEvent.ACTION_UP, right - 5, y);

        waitFor(() -> ShadowToast.showedToast("删除成功") && list.getChildCount() == 2);
        assertEquals(List.of("中国工商银行", "招商银行"), shownBanks(list));
        List<String> kept = new ArrayList<>();
        for (JsonElement card : server.data.getAsJsonArray("bankcards")) {
            kept.add(card.getAsJsonObject().get("carnumber").getAsString());
        }
        assertEquals(List.of("6222020200112233445", "6225880212345678"), kept);
    }
}
