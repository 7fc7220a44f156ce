/*
 * Tests withdrawing money from the wallet. The wallet opens with a balance passed as an extra, and
 * the cash-out screen offers that balance as its limit. A bank card is picked from a dialog and
 * the amount is confirmed in a second dialog. The server then lowers the balance and adds a bill
 * entry. The screen refuses amounts under 100, and the server refuses amounts above the balance.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.weidgt.Wheel.WheelView;

public class CashOutTest extends AppTestCase {
    /**
     * Controller of the wallet opened by openWallet, kept so a test can pause and resume it to
     * make it reload.
     */
    private ActivityController<MyWalletAty> wallet;

    private MyWalletAty openWallet() {
        loginAsSeedDoctor();
        // The balance reaches the wallet only as this string extra; the explicit class name
        // targets the wallet screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("account", "1280.5");
        intent.setClassName("alsatix.com.easyhomedoctor", MyWalletAty.class.getName());
        wallet = Robolectric.buildActivity(MyWalletAty.class, intent).setup();
        MyWalletAty aty = wallet.get();
        waitFor(() -> aty.getSupportFragmentManager().findFragmentByTag("loading") == null);
        assertEquals("1280.5", text(aty, R.id.tv_money));
        return aty;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private CashOutAty openCashOutWithCard(MyWalletAty aty) throws Exception {
        click(aty, R.id.rl_cash_out);
        CashOutAty cash = launch(waitForStarted(aty));
        EditText money = (EditText) cash.findViewById(R.id.et_money);
        // The hint carries the limit, which is the 1280.5 balance given to the wallet.
        waitFor(() -> "本次最多可提现：1280.5元".equals("" + money.getHint()));
        click(cash, R.id.tv_cardNum);
        // The card dialog confirms its preselected first card, the seeded card ending 3445.
        Dialog cards = ((DialogFragment) cash.getSupportFragmentManager().findFragmentByTag("bankcard")).getDialog();
        cards.findViewById(R.id.tv_certain).performClick();
        assertEquals("6222020200112233445", text(cash, R.id.tv_cardNum));
        return cash;
    }

    /** Asks to withdraw the amount and confirms it. */
    private static void withdraw(CashOutAty cash, String money) {
        ((EditText) cash.findViewById(R.id.et_money)).setText(money);
        click(cash, R.id.tv_certain);
        // Confirmation goes through an alert tagged certain; its positive button sends the
        // request.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) cash.getSupportFragmentManager().findFragmentByTag("certain")).getDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void withdrawalUnder100IsRefusedAValidOneLowersTheBalanceAndIsBilled() throws Exception {
        MyWalletAty aty = openWallet();
        CashOutAty cash = openCashOutWithCard(aty);
        ((EditText) cash.findViewById(R.id.et_money)).setText("99.9");
        click(cash, R.id.tv_certain);
        assertTrue(ShadowToast.showedToast("单次提现金额必须不小于100"));
        assertNull(cash.getSupportFragmentManager().findFragmentByTag("certain"));

        withdraw(cash, "200");
        waitFor(cash::isFinishing);
        assertTrue(ShadowToast.showedToast("提现申请已提交"));

        wallet.pause().resume();
        // 1280.5 - 200 = 1080.5, shown once the wallet reloads on resume.
        waitFor(() -> text(aty, R.id.tv_money).equals("1080.5"));

        click(aty, R.id.rl_detail);
        BalanceDetailAty detail = launch(waitForStarted(aty));
        RecyclerView bill = (RecyclerView) detail.findViewById(R.id.mRecycleView);
        // The bill list first holds five entries; filtering to this month below leaves only the
        // new withdrawal.
        waitFor(() -> bill.getAdapter().getItemCount() == 5);
        click(detail, R.id.tv_rightRes);
        Dialog picker = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("datePicker2")).getDialog();
        LocalDate today = LocalDate.now();
        ((WheelView) picker.findViewById(R.id.wheel_year)).setCurrentItem(today.getYear() - 2000);
        ((WheelView) picker.findViewById(R.id.wheel_month)).setCurrentItem(today.getMonthValue() - 1);
        picker.findViewById(R.id.tv_certain).performClick();

        waitFor(() -> bill.getAdapter().getItemCount() == 1 && bill.getChildCount() == 1);
        View row = bill.getChildAt(0);
        // The row names the card by bank and last four digits, and a withdrawal shows the subtract
        // icon.
        assertEquals("提现到中国工商银行(3445)", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("200", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(R.drawable.subtract, shadowOf(((ImageView) row.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefusedByTheServer() throws Exception {
        MyWalletAty aty = openWallet();
        CashOutAty cash = openCashOutWithCard(aty);
        // 5000 is more than the 1280.5 balance: the server refuses, the screen stays open and the
        // stored balance is unchanged.
        withdraw(cash, "5000");
        waitFor(() -> ShadowToast.showedToast("余额不足"));
        assertFalse(cash.isFinishing());
        assertEquals("1280.5", server.loginActions.doctorByPhone("13800000001").get("money").getAsString());
    }

    @Test
    public void failedRequestsHideTheLoadingDialogAndSaySo() throws Exception {
        MyWalletAty aty = openWallet();
        CashOutAty cash = openCashOutWithCard(aty);
        // With the server down, the withdrawal, a new cash-out screen and a new wallet each report
        // the failure.
        server.stop();
        withdraw(cash, "200");
        failureShown(cash);
        assertFalse(cash.isFinishing());

        click(aty, R.id.rl_cash_out);
        failureShown(launch(waitForStarted(aty)));
        failureShown(Robolectric.buildActivity(MyWalletAty.class).setup().get());
    }
}
