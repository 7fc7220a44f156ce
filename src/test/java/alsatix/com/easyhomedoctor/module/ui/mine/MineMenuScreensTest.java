/*
 * Tests the screens reached from the Mine menu against the stub server, as the seeded doctor
 * logged in before each test. It covers invitation counts, grid and share, the lucky draw pages,
 * patient evaluations, pushed messages with paging, and points. Lists are read after scrolling to
 * a row and laying the list out, since only laid-out rows have view holders. Failure tests swap a
 * server action for a refusal or stop the server, then expect each screen to report the failure
 * and clear its loading dialog.
 */
package alsatix.com.easyhomedoctor.module.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.ui.home.NewsDetailAty;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import stubserver.StubServer;

public class MineMenuScreensTest extends AppTestCase {
    /**
     * Draw page address for doctor id 1, sent by the points screen and loaded by the draw screen.
     */
    private static final String DRAW_URL = "http://www.clinic-app.example:8898/integral/toIntegralDraw.do?ddid=1";
    /**
     * Record page address for doctor id 1, on a different host from the draw page.
     */
    private static final String RECORD_URL = "http://www.clinic-portal.example:8898/integral/toWinningRecord.do?ddid=1";

    @Before
    public void login() {
        loginAsSeedDoctor();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Scrolls first so the position is among the laid-out rows; otherwise there is no view holder
     * and the lookup fails.
     */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        laidOut(rv, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void invitationShowsCountsAndGridAndSharesTheServersCard() {
        InvitationAty invitation = Robolectric.buildActivity(InvitationAty.class).setup().get();
        // Waits for the recommended count, six, which arrives with the server's reply.
        waitFor(() -> text(invitation.getWindow().getDecorView(), R.id.tv_recommend_num).equals("6"));
        assertEquals("3", text(invitation.getWindow().getDecorView(), R.id.tv_identification_num));
        RecyclerView grid = laidOut(invitation.mRecycleView, 1920);
        // Five columns, so the six invitees fill one row and start a second.
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("李明", text(row(grid, 0), R.id.tv_name));
        assertEquals("周丽", text(row(grid, 5), R.id.tv_name));

        click(invitation, R.id.btn_2);
        waitFor(() -> invitation.getSupportFragmentManager().findFragmentByTag("share") != null);
        DialogFragment share = (DialogFragment) invitation.getSupportFragmentManager().findFragmentByTag("share");
        ((AlertDialog) share.getDialog()).getListView().performItemClick(null, 0, 0);
        Platform.ShareParams sent = ShareSDK.getPlatform(Wechat.NAME).lastShare;
        assertEquals("王建国医生邀请您加入家庭医生平台", sent.title);
        // The share link is the stub server's base URL plus the invite path and doctor id.
        assertEquals(StubServer.BASE_URL + "invite?ddId=1", sent.url);
    }

    @Test
    public void luckyDrawAndItsRecordLoadThisDoctorsPages() throws Exception {
        InvitationAty invitation = Robolectric.buildActivity(InvitationAty.class).setup().get();
        click(invitation, R.id.btn_1);
        LuckeyDrawAty draw = launch(waitForStarted(invitation));
        assertEquals("幸运大抽奖", text(draw.getWindow().getDecorView(), R.id.tv_title));
        // Read through Robolectric's WebView shadow, which records the last URL loaded.
        assertEquals(DRAW_URL, shadowOf(draw.mWebView).getLastLoadedUrl());

        assertEquals("中奖纪录", text(draw.getWindow().getDecorView(), R.id.tv_rightRes));
        // The draw screen's right title action opens the record screen.
        click(draw, R.id.tv_rightRes);
        DrawListAty record = launch(waitForStarted(draw));
        assertEquals(RECORD_URL, shadowOf(record.mWebView).getLastLoadedUrl());
    }

    @Test
    public void patientEvaluationsAreListedFromTheServer() {
        PatientAccessAty access = Robolectric.buildActivity(PatientAccessAty.class).setup().get();
        waitFor(() -> access.mRecycleView.getAdapter().getItemCount() == 3);
        assertEquals("2", access.tvPraiseNum.getText().toString());
        View first = row(access.mRecycleView, 0);
        assertEquals("张女士", text(first, R.id.tv_name));
        assertEquals("2026-12-14 16:20", text(first, R.id.tv_date));
        assertEquals("王医生上门很准时，给老人量血压讲得很细致。", text(first, R.id.tv_content));
        assertEquals("默认评论", text(first, R.id.tv_type));
        assertEquals("电话问诊评论", text(row(access.mRecycleView, 1), R.id.tv_type));
    }

    @Test
    public void screensOfAnUnknownDoctorShowTheServersMessage() {
        // Doctor id 99 is not one of the server's doctors, so each screen's request gets an error
        // message, which the screen shows as a toast.
        MyApplication.getInstance().setDdid(99);
        PatientAccessAty access = Robolectric.buildActivity(PatientAccessAty.class).setup().get();
        waitFor(() -> ShadowToast.showedToast("医生不存在"));
        // The failed list stays empty.
        assertEquals(0, access.mRecycleView.getAdapter().getItemCount());

        // The points and invitation screens show the server's message too.
        for (Class<? extends Activity> screen : List.of(IntegrationExchangeAty.class, InvitationAty.class)) {
            // Clears earlier toasts, so each screen must show the message itself.
            ShadowToast.reset();
            Robolectric.buildActivity(screen).setup();
            waitFor(() -> ShadowToast.showedToast("医生不存在"));
        }
    }

    @Test
    public void pushedMessagesPageByScrollingAndTheFooterAndOpenTheirPage() throws Exception {
        // The server's list for category 4 gets eight more messages, numbered 5 to 12.
        JsonArray messages = server.data.getAsJsonObject("articles").getAsJsonArray("4");
        for (int i = 5; i <= 12; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("url", "http://localhost/article/4/" + i);
            m.addProperty("title", "推送消息" + i);
            m.addProperty("zy", "消息推送：推送消息" + i);
            m.addProperty("icon", "");
            m.addProperty("rq", "2026-12-0" + (i % 10));
            messages.add(m);
        }
        MessagePushAty push = Robolectric.buildActivity(MessagePushAty.class).setup().get();
        RecyclerView list = push.mRecycleView;
        // Eleven rows come first; the next page must bring the total to 13.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Scrolling a short list to its bottom loads the next page.
        laidOut(list, 300).scrollBy(0, 10000);
        // Back and to the bottom again before the page arrives asks for it only once.
        list.scrollBy(0, -5);
        list.scrollBy(0, 5);
        // Rows 0 to 11 are the twelve messages and row 12 is the footer.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("系统维护通知", text(row(list, 0), R.id.tv_title));
        assertEquals("推送消息12", text(row(list, 11), R.id.tv_title));
        // Tapping the footer when no page is left shows the no-more toast and adds nothing.
        row(list, 12).performClick();
        waitFor(() -> ShadowToast.showedToast("没有更多消息了.."));
        assertEquals(13, list.getAdapter().getItemCount());

        row(list, 1).performClick();
        Intent open = waitForStarted(push);
        assertEquals(NewsDetailAty.class.getName(), open.getComponent().getClassName());
        // Row 1 opens the detail screen with its article URL as the extra.
        assertEquals("http://localhost/article/4/2", open.getStringExtra("url"));
    }

    @Test
    public void pointsShowTheServersPointsAndOpenTheDraw() {
        IntegrationExchangeAty points = Robolectric.buildActivity(IntegrationExchangeAty.class).setup().get();
        waitFor(() -> points.tvTotal.getText().toString().equals("360"));
        // Total 360 and usable count 3, as the server's seed gives them.
        assertEquals("3", points.tvCanUse.getText().toString());

        click(points, R.id.tv_starDraw);
        Intent draw = waitForStarted(points);
        assertEquals(LuckeyDrawAty.class.getName(), draw.getComponent().getClassName());
        // The draw screen gets both its URL and its title from the points screen's intent.
        assertEquals(DRAW_URL, draw.getStringExtra("url"));
        assertEquals("幸运大抽奖", draw.getStringExtra("title"));
    }

    @Test
    public void failedRequestsHideTheLoadingDialog() {
        // Only this action fails; the screen still opens and its loading dialog still clears.
        server.on("findRecommendDoc", req -> StubServer.fail("医生不存在"));
        InvitationAty invitation = Robolectric.buildActivity(InvitationAty.class).setup().get();
        waitFor(() -> invitation.getSupportFragmentManager().findFragmentByTag("loading") == null);
        // After the share tap the server's message appears and loading is cleared again.
        click(invitation, R.id.btn_2);
        waitFor(() -> ShadowToast.showedToast("医生不存在")
                && invitation.getSupportFragmentManager().findFragmentByTag("loading") == null);

        // With the server stopped, each screen reports the failure when it opens.
        server.stop();
        failureShown(Robolectric.buildActivity(InvitationAty.class).setup().get());
        failureShown(Robolectric.buildActivity(PatientAccessAty.class).setup().get());
        failureShown(Robolectric.buildActivity(MessagePushAty.class).setup().get());
        failureShown(Robolectric.buildActivity(IntegrationExchangeAty.class).setup().get());
    }
}
