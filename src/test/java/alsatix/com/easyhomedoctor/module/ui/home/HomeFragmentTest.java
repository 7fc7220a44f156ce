/*
 * Drives MainActivity under Robolectric against the stub server's seeded data. It checks that the
 * Home tab's counters and hot-news list show that data, and that each entry starts its matching
 * screen. It also checks that the unread-chat entry switches to the patients tab with its
 * conversations page showing. Both tests log in as the seeded doctor, build the activity through
 * setup, and then only read or click views. The shared JSON in server.data supplies the expected
 * numbers and is also the state the first test changes near its end.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import static alsatix.com.easyhomedoctor.module.ui.home.Rows.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import android.support.v4.app.Fragment;
import alsatix.com.easyhomedoctor.imchat.ui.ConversationListFragment;
import alsatix.com.easyhomedoctor.module.ui.patient.PatientFragment;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import alsatix.com.easyhomedoctor.module.ui.patient.AllPatientFragment1;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.ui.MainActivity;

public class HomeFragmentTest extends AppTestCase {
    /**
     * Returns the class name of an explicit intent's target, so a started intent can be compared
     * with a screen class's name.
     */
    private static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void homeTabShowsTheWorkbenchFiguresAndOpensItsEntries() {
        loginAsSeedDoctor();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        // The counters arrive asynchronously, so the test waits on the first one before reading
        // the rest. The phone count of 3 fits the four seeded phone consultations minus the one
        // PhoneCheckAtyTest shows as already ended.
        waitFor(() -> "3".equals(text(main, R.id.tv_phone_check_num)));
        assertEquals("2", text(main, R.id.tv_order_num));
        assertEquals("4", text(main, R.id.tv_pe_num));
        assertEquals("2", text(main, R.id.tv_chat_num));
        assertEquals("128", text(main, R.id.tv_sum_fans));
        assertEquals("3", text(main, R.id.tv_day_fans));
        assertEquals("27", text(main, R.id.tv_month_fans));
        assertEquals("56", text(main, R.id.tv_zans));
        assertEquals("12", text(main, R.id.tv_share_num));
        assertEquals("8", text(main, R.id.tv_gift_num));
        // The amount carries a yen prefix and shows 1280.5 as it is, without padding to two
        // decimals.
        assertEquals("￥1280.5", text(main, R.id.tv_money));

        RecyclerView hotNews = (RecyclerView) main.findViewById(R.id.mRecycleView);
        waitFor(() -> hotNews.getAdapter().getItemCount() == 3);
        assertEquals("秋冬季流感预防要点", text(hotNews, 0, R.id.tv_title));
        // Clicking the first news row must start NewsDetailAty, with the article URL passed in the
        // "url" extra.
        Rows.at(hotNews, 0).performClick();
        Intent news = waitForStarted(main);
        assertEquals(NewsDetailAty.class.getName(), startedClass(news));
        assertEquals("http://localhost/article/0/1", news.getStringExtra("url"));

        // waitForStarted is read right after each click, so each assertion checks the intent that
        // this click started and not one left over from an earlier click.
        click(main, R.id.ll_phone_check);
        assertEquals(PhoneCheckAty.class.getName(), startedClass(waitForStarted(main)));
        click(main, R.id.ll_order_server);
        assertEquals(OrderServerAty.class.getName(), startedClass(waitForStarted(main)));
        click(main, R.id.ll_pe_plan);
        assertEquals(ExaminationPlanAty.class.getName(), startedClass(waitForStarted(main)));
        click(main, R.id.ll_industry_info);
        assertEquals(IndustryInfoAty.class.getName(), startedClass(waitForStarted(main)));

        // Back from a screen that ended a consultation, the count follows the server's state.
        for (JsonElement row : server.data.getAsJsonArray("phoneInquiries")) {
            ((JsonObject) row).addProperty("state", "2");
        }
        // Pausing then resuming makes the tab reload its counters from the server. With every
        // consultation now in state "2", the shown count must fall from 3 to 0 rather than keep
        // the old value.
        controller.pause().resume();
        waitFor(() -> "0".equals(text(main, R.id.tv_phone_check_num)));
    }

    @Test
    public void unreadChatsOpenThePatientsTabOnItsConversations() {
        loginAsSeedDoctor();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the all-patients page before going home makes it the visible page. The later
        // check then proves the unread-chat entry switches pages, rather than finding the
        // conversations page already up.
        click(main, R.id.ll_patient);
        click(main, R.id.ll_all_patient);
        click(main, R.id.ll_home);

        click(main, R.id.ll_not_read_chat);
        assertTrue(main.findViewById(R.id.ll_patient).isSelected());
        PatientFragment patients = (PatientFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PatientFragment).findFirst().get();
        // Child fragment transactions are committed asynchronously. Executing them first makes
        // getFragments and isHidden reflect the switch.
        patients.getChildFragmentManager().executePendingTransactions();
        // Both pages can sit in the child manager at once; only the conversations page may be
        // visible.
        for (Fragment page : patients.getChildFragmentManager().getFragments()) {
            if (page instanceof ConversationListFragment) assertFalse(page.isHidden());
            if (page instanceof AllPatientFragment1) assertTrue(page.isHidden());
        }
    }
}
