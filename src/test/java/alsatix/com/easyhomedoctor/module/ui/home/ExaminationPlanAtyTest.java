/*
 * Checks that ExaminationPlanAty lists the logged-in doctor's four examination plans, each row
 * showing name, price, owner and purchase state. Tapping the third plan must pass its peid to
 * ExaminationDetailAty, which shows the plan's fields, its item list and two purchase rows from
 * the server. Rows' count, text and at helpers read rendered rows.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import static alsatix.com.easyhomedoctor.module.ui.home.Rows.count;
import static alsatix.com.easyhomedoctor.module.ui.home.Rows.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;

public class ExaminationPlanAtyTest extends AppTestCase {
    @Test
    public void plansShowTheirStatesAndADetailShowsItsItemsAndPurchases() throws Exception {
        loginAsSeedDoctor();
        ExaminationPlanAty screen = Robolectric.buildActivity(ExaminationPlanAty.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mRecycleView);
        // Plans arrive asynchronously, so the test waits for all four rows before reading any.
        waitFor(() -> count(screen, R.id.mRecycleView) == 4);
        assertEquals("中老年全面体检套餐", text(list, 0, R.id.tv_name));
        assertEquals("¥680.00", text(list, 0, R.id.tv_money));
        assertEquals("张桂兰", text(list, 0, R.id.tv_username));
        // One plan is seeded for each state, in this row order.
        String[] states = {"已购买", "已预约", "已使用", "未购买"};
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], text(list, i, R.id.tv_is_pay));
        }

        Rows.at(list, 2).performClick();
        Intent next = waitForStarted(screen);
        // The third row's plan id is passed under the extra key "peid".
        assertEquals("303", next.getStringExtra("peid"));
        ExaminationDetailAty detail = launch(next);
        // The detail loads on its own request, so the test waits for the plan name first.
        waitFor(() -> "女性健康体检套餐".equals(text(detail, R.id.tv_plan_name)));
        // The detail screen formats the price with a different currency sign from the list's.
        assertEquals("￥880.00", text(detail, R.id.tv_price));
        assertEquals("何静", text(detail, R.id.tv_name));
        assertEquals("已使用", text(detail, R.id.tv_is_buy));
        assertEquals("2026-11-10", text(detail, R.id.tv_time));
        // Items are joined by a newline followed by a space.
        assertEquals("妇科检查\n 乳腺B超\n 甲状腺功能\n 血常规", text(detail, R.id.tv_item_list));
        RecyclerView purchases = (RecyclerView) detail.findViewById(R.id.mRecycleView);
        assertEquals(2, purchases.getAdapter().getItemCount());
        assertEquals("2026-12-08 11:40", text(purchases, 1, R.id.tv_buy_time));
    }
}
