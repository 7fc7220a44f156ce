/*
 * Checks the business card screen. It shows the seeded doctor's profile and a QR code loaded from
 * the server. Sharing to WeChat sends a title and a link built from the stub server's base URL and
 * the doctor id. A second test makes each loading step fail in turn and then stops the server,
 * each time expecting the failure to be reported.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class BusinessCardTest extends AppTestCase {

    private static String text(BusinessCardAty card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void cardShowsTheDoctorItsQrCodeAndSharesToWechat() {
        loginAsSeedDoctor();
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Clears the platform's last share, so the assertions below see only this test's share.
        wechat.lastShare = null;
        BusinessCardAty card = Robolectric.buildActivity(BusinessCardAty.class).setup().get();
        ImageView code = (ImageView) card.findViewById(R.id.iv_code);

        // The placeholder and error pictures are 32 pixels wide; the QR code is far larger.
        waitFor(() -> text(card, R.id.tv_name).equals("王建国")
                && code.getDrawable() != null && code.getDrawable().getIntrinsicWidth() > 32);
        assertEquals("全科   主治医师", text(card, R.id.tv_belong_level));
        assertEquals("社区卫生服务中心", text(card, R.id.tv_company));
        assertEquals("通过", text(card, R.id.tv_is_auth));
        assertTrue(text(card, R.id.tv_description).startsWith("个人简介:  从事全科临床工作"));

        click(card, R.id.tv_rightRes);
        DialogFragment share = (DialogFragment) card.getSupportFragmentManager().findFragmentByTag("share");
        AlertDialog dialog = (AlertDialog) share.getDialog();
        // Picks the first entry of the share list, which sends to the platform read above.
        dialog.getListView().performItemClick(null, 0, 0);

        assertEquals("王建国医生的名片", wechat.lastShare.title);
        assertEquals(stubserver.StubServer.BASE_URL + "card?ddId=1", wechat.lastShare.url);
    }

    @Test
    public void aFailedStepOfTheLoadHidesTheLoadingDialogAndSaysSo() {
        loginAsSeedDoctor();
        for (String step : new String[]{"barCode", "findShareInfo"}) {
            // Only the named step throws. The handler stays set for the next round, so the second
            // screen meets both failing steps.
            server.on(step, req -> {
                throw new IllegalStateException("no reply");
            });
            failureShown(Robolectric.buildActivity(BusinessCardAty.class).setup().get());
        }
        server.stop();
        failureShown(Robolectric.buildActivity(BusinessCardAty.class).setup().get());
    }
}
