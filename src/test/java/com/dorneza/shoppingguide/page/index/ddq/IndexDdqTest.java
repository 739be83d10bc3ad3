/*
 * Robolectric tests of the round screen in the second tab. open() must run first; it fills ddq and
 * labels. Labels are the children of R.id.wq's first child, one per round, and label i matches
 * pager position i. Each round page is found through its FragmentPagerAdapter tag. The tests cover
 * the error, loading and retry views, pull refresh, answers that arrive after a page was left, the
 * list position after reload, and the page and round events written by TrackUtil.
 */
package com.dorneza.shoppingguide.page.index.ddq;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.Api;
import com.dorneza.shoppingguide.page.index.IndexActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqTest {

    private Fragment ddq;
    private ViewGroup labels;

    @Before
    public void setUp() {
        Api.start();
    }

    private void open() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Api.await();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(1).performClick();
        Api.await();
        ddq = activity.getSupportFragmentManager().getFragments().get(1);
        labels = (ViewGroup) ((ViewGroup) ddq.getView().findViewById(R.id.wq)).getChildAt(0);
    }

    private View show(int i) {
        labels.getChildAt(i).performClick();
        Api.await();
        return page(i);
    }

    private View page(int i) {
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>. A page that
        // was never created gives null here, and getView then throws.
        return ddq.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.a_e + ":" + i).getView();
    }

    private static boolean shown(View root, int id) {
        // isShown also needs every ancestor to be visible, so a view inside a hidden container
        // reads false.
        return root.findViewById(id).isShown();
    }

    @Test
    public void roundsLoad() {
        // Going offline makes the first round request fail, which shows the error view qe.
        // online() restores the port before the retry click.
        Api.offline();
        open();
        View root = ddq.getView();
        assertTrue(shown(root, R.id.qe));
        Api.online();
        root.findViewById(R.id.b0).performClick();
        // Right after the click, before await, the loading view q9 is up and the error view is
        // already hidden.
        assertTrue(shown(root, R.id.q9) && !shown(root, R.id.qe));
        Api.await();
        assertFalse(shown(root, R.id.q9));
        assertEquals(5, labels.getChildCount());
        // Five rounds are expected; the third label must read 13:00, and the first label starts
        // selected.
        assertEquals("13:00", ((TextView) labels.getChildAt(2)).getText().toString());
        assertTrue(labels.getChildAt(0).isSelected());
        show(2);
        assertTrue(labels.getChildAt(2).isSelected() && !labels.getChildAt(0).isSelected());
    }

    @Test
    public void roundPageListsItsGoods() {
        // Without goods, page 0's own request fails and shows its error view. Api.start then only
        // resets the already running server and goes online for the retry.
        Api.server.data().remove("goods");
        open();
        View page = page(0);
        assertTrue(shown(page, R.id.qe));
        Api.start();
        page.findViewById(R.id.b0).performClick();
        assertTrue(shown(page, R.id.q9));
        Api.await();
        assertFalse(shown(page, R.id.q9) || shown(page, R.id.qe));
        // One goods entry is removed after the first load, so a refreshed list of 2 items shows
        // the pull really fetched again.
        Api.server.data().getAsJsonArray("goods").remove(0);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.findViewById(R.id.a00);
        Api.pull(swipe);
        // A pull starts the refresh without raising the full-page loading view.
        assertTrue(swipe.isRefreshing() && !shown(page, R.id.q9));
        Api.await();
        assertFalse(swipe.isRefreshing());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.a03)).getAdapter().getItemCount());
        // After this block, await delivers answers meant for pages that are no longer shown. The
        // screen must survive them and still show page 4 with R.id.x0 visible.
        synchronized (Api.server) { // answered after the page is left (and its view gone)
            Api.pull(swipe);
            labels.getChildAt(1).performClick();
            labels.getChildAt(2).performClick();
        }
        Api.await();
        assertTrue(shown(show(4), R.id.x0));
    }

    @Test
    public void listStartsAtTopRefreshesOnlyWhileExpandedAndStaysAfterReload() {
        JsonArray goods = Api.server.data().getAsJsonArray("goods");
        // Twenty copies of the first goods make the list long enough for its scroll position to
        // matter.
        for (int i = 0; i < 20; i++) {
            goods.add(goods.get(0).deepCopy());
        }
        open();
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page(0).findViewById(R.id.a00);
        RecyclerView list = (RecyclerView) swipe.findViewById(R.id.a03);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // With the app bar collapsed and no animation, a pull must not start a refresh.
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        Api.pull(swipe);
        assertFalse(swipe.isRefreshing());
        Api.pull(swipe); // expanded by the first pull
        assertTrue(swipe.isRefreshing());
        Api.await();
        swipe = (SwipeToLoadLayout) show(1).findViewById(R.id.a00);
        list = (RecyclerView) swipe.findViewById(R.id.a03);
        // Page 1's list is reset to the top, the pages are switched away and back, and the list is
        // scrolled to item 2 before the pull. The refresh must still start, and after the answer
        // the first visible position is 0.
        list.scrollToPosition(0);
        show(0);
        show(1);
        list.scrollToPosition(2);
        Api.pull(swipe);
        assertTrue(swipe.isRefreshing());
        Api.await();
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void shownPageIsTracked() {
        open();
        show(1);
        // ShadowLog keeps lines per tag. Showing page 0 at open and page 1 afterwards must log
        // page and round events for both, with the empty id leaving a double bar.
        String logs = ShadowLog.getLogsForTag("TrackUtil").toString();
        for (String event : new String[]{"page:08:00", "round:1||08:00|08:00", "page:10:00", "round:2||10:00|10:00"}) {
            assertTrue(event, logs.contains(event));
        }
    }
}
