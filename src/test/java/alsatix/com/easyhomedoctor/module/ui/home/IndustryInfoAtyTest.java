/*
 * Exercises IndustryInfoAty's paged article list. The first page loads when the list is laid out,
 * and later pages come from the footer or from scrolling to the end. An empty page ends the paging
 * with a toast, and a failed request leaves the screen able to ask again. Item counts include the
 * one footer row, so 10 articles read as 11 items, and a second page of 2 articles makes 13.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import stubserver.StubServer;

public class IndustryInfoAtyTest extends AppTestCase {
    /** The list's footer ("点击加载更多"), the wrapper's last row. */
    private static View footer(RecyclerView list) {
        RecyclerView.Adapter wrapper = list.getAdapter();
        // Builds a fresh holder for the last position's view type instead of finding the bound
        // row, so it works while the footer is off screen. The tests rely on the footer's click
        // being wired when its holder is created.
        return wrapper.onCreateViewHolder(list, wrapper.getItemViewType(wrapper.getItemCount() - 1)).itemView;
    }

    @Test
    public void pagesThroughTheFooterUntilTheEndAndOpensAnArticle() {
        IndustryInfoAty screen = Robolectric.buildActivity(IndustryInfoAty.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mRecycleView);
        // The first page comes when the empty list is laid out; 10 articles and the footer.
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        // The second page brings 2 articles and no end toast. Only the next, empty reply shows the
        // toast and leaves the count at 13.
        footer(list).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertFalse(ShadowToast.showedToast("没有更多了.."));

        footer(list).performClick();
        waitFor(() -> ShadowToast.showedToast("没有更多了.."));
        assertEquals(13, list.getAdapter().getItemCount());

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("家庭医生签约覆盖率继续提升", ((android.widget.TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // Clicking the top article must start NewsDetailAty, with that article's URL in the "url"
        // extra.
        first.performClick();
        Intent news = waitForStarted(screen);
        assertEquals(NewsDetailAty.class.getName(), news.getComponent().getClassName());
        assertEquals("http://localhost/article/3/1", news.getStringExtra("url"));
    }

    @Test
    public void scrollingToTheEndAgainBeforeThePageArrivesAsksForItOnce() {
        IndustryInfoAty screen = Robolectric.buildActivity(IndustryInfoAty.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mRecycleView);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // After laidOut(list, 400) the list can scroll. Scrolling far down, then up and down
        // again, reaches the end twice before the reply arrives. A count of exactly 13, not 15,
        // shows the second page was fetched once, and the next footer click finds no more.
        laidOut(list, 400).scrollBy(0, 100000);
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        footer(list).performClick();
        waitFor(() -> ShadowToast.showedToast("没有更多了.."));
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedPageHidesTheLoadingDialogSaysSoAndCanBeAskedAgain() throws Exception {
        // The server is down before the screen starts, so the very first page fails.
        server.stop();
        IndustryInfoAty screen = Robolectric.buildActivity(IndustryInfoAty.class).setup().get();
        failureShown(screen);
        // A new server is assigned to the field, so the rest of the test and its teardown use the
        // running one.
        server = StubServer.start();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mRecycleView);
        // The footer retries the first page, which now brings the 10 articles plus the footer.
        footer(list).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }
}
