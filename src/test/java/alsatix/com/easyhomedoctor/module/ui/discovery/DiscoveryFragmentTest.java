/*
 * Exercises MainActivity's Discovery tab against articles the server seeds under category ids "0",
 * "1" and "2". startDiscovery logs in, opens the tab and finds the fragment and its list.
 * showsStartOf holds once the rows on screen match the first titles the server keeps for a
 * category, and most waits end on it. The adapter has one footer item after the articles, so
 * counts are articles plus one. The tests cover category labels, paging by footer and by
 * scrolling, search, late replies, failures and opening an article.
 */
package alsatix.com.easyhomedoctor.module.ui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import alsatix.com.easyhomedoctor.AppTestCase;
import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.module.ui.MainActivity;
import alsatix.com.easyhomedoctor.module.ui.home.NewsDetailAty;

public class DiscoveryFragmentTest extends AppTestCase {
    /**
     * Set by startDiscovery, which every test calls first, directly or through openDiscovery.
     */
    private MainActivity main;
    private DiscoveryFragment discovery;
    private RecyclerView list;

    /** Opens the Discovery tab and waits for the first page of 医疗资讯, the category it starts on. */
    private void openDiscovery() {
        startDiscovery();
        waitFor(() -> showsStartOf("0"));
    }

    private void startDiscovery() {
        loginAsSeedDoctor();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_discovery);
        // No tag is used to find the fragment. The list of fragments is scanned instead, and the
        // last DiscoveryFragment found is kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoveryFragment) discovery = (DiscoveryFragment) f;
        }
        list = (RecyclerView) discovery.getView().findViewById(R.id.mRecycleView);
    }

    /** Taps the footer under the rows, which asks for the next page. */
    private void tapFooter() {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The footer is always the last item, after the articles.
        int last = adapter.getItemCount() - 1;
        // Builds a new footer holder and clicks its view without binding it or scrolling to it.
        // The test therefore relies on the footer reacting to clicks from the moment it is
        // created.
        adapter.onCreateViewHolder(list, adapter.getItemViewType(last)).itemView.performClick();
    }

    private boolean loadingHidden() {
        // The fragment's loading dialog is looked up by the tag "loading" in its child fragment
        // manager. It is gone once a request has finished.
        return discovery.getChildFragmentManager().findFragmentByTag("loading") == null;
    }

    /** The texts of one view id in the rows on screen. */
    private List<String> shown(int id) {
        return shown(list, id);
    }

    private static List<String> shown(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(id);
            // Rows without the id, such as the footer, are skipped.
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** The titles the server holds for a category, in its order. */
    private List<String> titles(String cid) {
        List<String> titles = new ArrayList<>();
        for (JsonElement a : server.data.getAsJsonObject("articles").getAsJsonArray(cid)) {
            titles.add(a.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    private boolean showsStartOf(String cid) {
        List<String> rows = shown(R.id.tv_title);
        // A prefix match: if 4 rows are shown, they must equal the category's first 4 titles. An
        // empty list returns false, so waits do not end before the first page arrives.
        return !rows.isEmpty() && rows.equals(titles(cid).subList(0, rows.size()));
    }

    /** Taps a category tab (again, if its first page was still on its way) until its rows show. */
    private void showCategory(int tab, String cid) {
        waitFor(() -> {
            // The tab is tapped again on every poll, which covers a first tap made before the tab
            // could respond.
            click(main, tab);
            return showsStartOf(cid);
        });
    }

    private void assertLabels(String label) {
        List<String> labels = shown(R.id.tv_type);
        // Compares against the label repeated once per row, so every row must carry it. No rows
        // would also pass.
        assertEquals(Collections.nCopies(labels.size(), label), labels);
    }

    @Test
    public void eachCategoryShowsItsOwnArticlesWithItsLabelAndTheFooterLoadsPage2() {
        openDiscovery();
        showCategory(R.id.ll_clinical_guidelines, "1");
        assertLabels("临床指南");
        showCategory(R.id.ll_selected_cases, "2");
        assertLabels("精选病例");
        showCategory(R.id.ll_medical_info, "0");
        assertLabels("医疗资讯");
        // The first page holds 10 articles, plus the footer.
        assertEquals(10 + 1, list.getAdapter().getItemCount());

        tapFooter();
        // Page 2 adds two articles, so category "0" holds 12 in all.
        waitFor(() -> list.getAdapter().getItemCount() == 12 + 1);
        // Row 11 is only created once it is scrolled into the laid-out area.
        list.scrollToPosition(11);
        waitFor(() -> shown(R.id.tv_title).contains(titles("0").get(11)));
        assertLabels("医疗资讯");
    }

    @Test
    public void searchNarrowsTheCategoryAndAnEmptySearchBringsItBack() {
        openDiscovery();
        EditText search = (EditText) main.findViewById(R.id.et_search);
        search.setText("血压");
        click(main, R.id.iv_search);
        // Only 医疗资讯 is searched: 临床指南's 社区高血压管理指南 stays out.
        waitFor(() -> shown(R.id.tv_title).equals(Arrays.asList("高血压患者的日常饮食", "如何正确测量血压")));
        // Besides the two matches, the search reply also brings the end-of-list toast.
        assertTrue(ShadowToast.showedToast("没有更多了.."));
        // Two matches plus the footer.
        assertEquals(2 + 1, list.getAdapter().getItemCount());

        search.setText("");
        click(main, R.id.iv_search);
        // An empty search must bring back the category's normal first page of 10.
        waitFor(() -> list.getAdapter().getItemCount() == 10 + 1 && showsStartOf("0"));
        // The categories not searched still show their whole first page.
        showCategory(R.id.ll_clinical_guidelines, "1");
        assertEquals(titles("1").size() + 1, list.getAdapter().getItemCount());
        assertLabels("临床指南");
    }

    @Test
    public void stayingAtTheBottomAsksForTheNextPageOnce() throws Exception {
        openDiscovery();
        // A 600 px tall list is short enough to scroll.
        laidOut(list, 600);
        // The replies wait for the main thread, so the list is at its bottom twice before page 2 is in.
        list.scrollBy(0, 100000);
        // Moving back 10 px and down again produces a second bottom reach before page 2 is in.
        list.scrollBy(0, -10);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() >= 12 + 1 && loadingHidden());
        // Gives any second request time to start. The loading dialog must then be gone and the
        // count still 12 plus footer.
        Thread.sleep(300);
        waitFor(this::loadingHidden);
        assertEquals(12 + 1, list.getAdapter().getItemCount());
        // A 20000 px layout shows every row at once, so this checks the 12 titles appear once each
        // and in server order.
        assertEquals(titles("0"), shown(laidOut(list, 20000), R.id.tv_title));
    }

    @Test
    public void aTabKeepsItsOwnArticlesWhateverReplyComesLate() {
        // serve() is synchronized on the server: while the test holds it, no reply comes.
        synchronized (server) {
            // Both category requests are sent while replies are held, and they are answered after
            // the lock is released.
            startDiscovery();
            click(main, R.id.ll_clinical_guidelines);
        }
        // Category "1" was tapped last, so its rows must be the ones showing even if category
        // "0"'s reply lands after them.
        waitFor(() -> showsStartOf("1"));
        assertLabels("临床指南");

        showCategory(R.id.ll_medical_info, "0");
        // Asks for page 2 of category "0", then switches tabs before the reply. That page must not
        // be added to category "1"'s list.
        tapFooter();
        click(main, R.id.ll_clinical_guidelines);
        waitFor(this::loadingHidden);
        assertEquals(titles("1").size() + 1, list.getAdapter().getItemCount());
        assertTrue(showsStartOf("1"));
        assertLabels("临床指南");
    }

    @Test
    public void failedLoadsHideTheLoadingDialogAndSaySo() {
        openDiscovery();
        // With the server stopped, later requests fail at the network level.
        server.stop();
        tapFooter();
        waitFor(() -> ShadowToast.showedToast("网络不给力") && loadingHidden());

        // Clears the first toast so the next wait can only pass on the search's own failure toast.
        ShadowToast.reset();
        ((EditText) main.findViewById(R.id.et_search)).setText("血压");
        click(main, R.id.iv_search);
        waitFor(() -> ShadowToast.showedToast("网络不给力"));
    }

    @Test
    public void tappingAnArticleOpensItsPage() throws Exception {
        openDiscovery();
        // Child 1 is the second article. Its url is read from index 1 of category "0" below.
        list.getChildAt(1).performClick();
        Intent next = waitForStarted(main);

        assertEquals(NewsDetailAty.class.getName(), next.getComponent().getClassName());
        String url = server.data.getAsJsonObject("articles").getAsJsonArray("0").get(1).getAsJsonObject().get("url").getAsString();
        assertEquals(url, next.getStringExtra("url"));
        NewsDetailAty detail = launch(next);
        assertEquals(url, shadowOf((WebView) detail.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }
}
