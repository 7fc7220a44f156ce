/*
 * Tests the Mine tab of the main screen. After login its header shows the doctor's profile from
 * the server. Each of the eight menu rows opens its own screen, and the wallet and avatar open
 * theirs. Views are looked up inside the Mine fragment's own view because other tabs reuse some
 * ids. A second test starts with no network: the tab loads nothing and offers a dialog whose
 * button retries once the network is back.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.imchat.ui.ChatActivity;
import alsatix.com.easyhomedoctor.module.ui.MainActivity;

public class MineFragmentTest extends AppTestCase {

    /** A view of the Mine tab (the other tabs' layouts share some ids). */
    private static View mine(MainActivity main, int id) {
        // Fails with an assertion error when no MineFragment is among the manager's fragments.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView().findViewById(id);
        }
        throw new AssertionError("no Mine tab");
    }

    /** Clicks, then idles so that the bindings' click debouncing lets the next click through. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) mine(main, id)).getText().toString();
    }

    private MainActivity openMineTab() {
        loginAsSeedDoctor();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the tab shows the Mine fragment.
        click(main, R.id.ll_mine);
        return main;
    }

    @Test
    public void headerShowsTheServersProfileAndEachRowOpensItsScreen() {
        MainActivity main = openMineTab();
        waitFor(() -> text(main, R.id.tv_name).equals("王建国"));
        assertEquals("全科  主治医师", text(main, R.id.tv_belong_level));
        assertEquals("通过", text(main, R.id.tv_is_auth));
        assertEquals("￥1280.5", text(main, R.id.tv_money));
        assertEquals("360", text(main, R.id.tv_integration));

        RecyclerView menu = (RecyclerView) mine(main, R.id.mRecycleView);
        // Lays the menu out so the rows clicked below have view holders.
        laidOut(menu, 1920);
        // Screens in menu row order, top to bottom; row 6 opens chat.
        Class<?>[] screens = {InvitationAty.class, LuckeyDrawAty.class, PatientAccessAty.class, MessagePushAty.class,
                IntegrationExchangeAty.class, ServerSettingAty.class, ChatActivity.class, AboutUsAty.class};
        for (int i = 0; i < screens.length; i++) {
            menu.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals("row " + i, screens[i].getName(), started.getComponent().getClassName());
            // The chat row also passes user id 9999.
            if (i == 6) assertEquals("9999", started.getStringExtra("userId"));
        }

        tap(mine(main, R.id.ll_wallet));
        Intent wallet = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWalletAty.class.getName(), wallet.getComponent().getClassName());
        // The wallet gets the header's balance, without the currency sign, as its account extra.
        assertEquals("1280.5", wallet.getStringExtra("account"));
        tap(mine(main, R.id.iv_avatar));
        assertEquals(DocAuthAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkItOffersARefreshThatLoadsOnceConnected() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network so it can be restored after starting offline.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = openMineTab();
        // With no network the tab shows a dialog and leaves the name empty.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("", text(main, R.id.tv_name));

        shadowOf(cm).setActiveNetworkInfo(network);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> text(main, R.id.tv_name).equals("王建国"));
    }
}
