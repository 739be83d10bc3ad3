/*
 * Robolectric tests of the home tab at index 0. Its ViewPager R.id.a_e holds IndexRecyclerFragment
 * pages. setUp only resets the server, so a test can change server data or go offline before
 * start() builds the activity, opens the tab and reads the pager. v, page, count and next all go
 * through the activity from the latest start(). The tests cover the error view and its wireless
 * settings link, refresh, the empty view, search, footprint, the float view, the category menu
 * grid, the pick shortcut and push intents.
 */
package com.dorneza.shoppingguide.page.index.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.Api;
import com.dorneza.shoppingguide.aapush.bean.IntentDataBean;
import com.dorneza.shoppingguide.page.index.IndexActivity;
import com.dorneza.shoppingguide.page.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeTest {

    /**
     * Replaced on each start(); floatView calls start twice, and later lookups use the newer
     * activity.
     */
    private ActivityController<IndexActivity> app;
    private ViewPager pager;

    @Before
    public void setUp() {
        Api.start();
    }

    private void start() {
        app = Robolectric.buildActivity(IndexActivity.class).setup();
        Api.await();
        ((ViewGroup) v(R.id.index_tab_bar)).getChildAt(0).performClick();
        Api.await();
        pager = (ViewPager) v(R.id.a_e);
    }

    private View v(int id) {
        return app.get().findViewById(id);
    }

    private IndexRecyclerFragment page(int i) {
        return (IndexRecyclerFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private int count(int i) {
        return page(i).getRecyclerView().getAdapter().getItemCount();
    }

    private String next() {
        // toUri(0) flattens the intent so that tests can match class names or URLs as text.
        return shadowOf(app.get()).getNextStartedActivity().toUri(0);
    }

    @Test
    public void tabs() {
        Api.offline();
        Api.server.data().getAsJsonArray("tabs").remove(0);    // ids now differ from positions
        start();
        assertTrue(v(R.id.qe).isShown());
        v(R.id.a4g).performClick();
        // a4g on the error view starts the same wireless settings intent that
        // NetworkSettingsNavigator.open sends.
        assertTrue(next().contains("WIRELESS_SETTINGS"));
        Api.online();
        v(R.id.b0).performClick();
        Api.await();
        assertFalse(v(R.id.qe).isShown());
        // After the retry, page 0 lists 4 goods; removing index 3 and pulling brings it down to 3.
        assertEquals(4, count(0));
        Api.server.data().getAsJsonArray("goods").remove(3);
        Api.pull(page(0).getSwipeToLoadLayout());
        Api.await();
        assertEquals(3, count(0));
        pager.setCurrentItem(2);
        Api.await();
        // Page 2's own load, started by setCurrentItem, ends with its empty view shown.
        assertTrue(page(2).getLinearEmpty().isShown());
    }

    @Test
    public void search() {
        start();
        assertEquals("Search goods with coupons", ((TextView) v(R.id.a7a)).getText());
        v(R.id.u3).performClick();
        assertTrue(next().contains("SearchActivity"));
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A blank word goes first and must raise search_empty. The toast is checked after the
        // loop, so the cotton socks search must not raise a toast of its own, and it lists 1
        // result.
        for (String word : new String[]{" ", "cotton socks"}) {
            ((TextView) s.findViewById(R.id.search_word)).setText(word);
            s.findViewById(R.id.search_submit).performClick();
            Api.await();
        }
        assertEquals(s.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) s.findViewById(R.id.search_list)).getAdapter().getItemCount());
    }

    @Test
    public void footprint() {
        start();
        v(R.id.u0).performClick();
        assertTrue(next().contains("BrowseGoodsActivity"));
    }

    @Test
    public void floatView() {
        start();
        assertTrue(v(R.id.fv).isShown() && v(R.id.ob).isShown());
        v(R.id.fv).performClick();
        assertEquals("http://127.0.0.1/activity/float", next());
        v(R.id.ob).performClick();
        // ob hides both the float view and itself. A fresh start whose server data has no float
        // entry shows no float view.
        assertFalse(v(R.id.fv).isShown() || v(R.id.ob).isShown());
        Api.server.data().remove("float");
        start();
        assertFalse(v(R.id.fv).isShown());
    }

    @Test
    public void menu() {
        start();
        // Clicking grid item 2 closes the menu. The final assertion shows this pick leaves the
        // pager on page 2, while the BACK key and a_1 only close the menu.
        open().performItemClick(null, 2, 2);
        closed();
        open();
        app.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
        closed();
        open();
        v(R.id.a_1).performClick();
        closed();
        assertEquals(2, pager.getCurrentItem());
    }

    private GridView open() {
        GridView grid = (GridView) v(R.id.f7);
        v(R.id.ub).performClick();
        // Opening shows n0, starts an animation on the grid, and item 2 of the menu adapter is
        // Food.
        assertTrue(v(R.id.n0).isShown() && grid.getAnimation() != null);
        assertEquals("Food", grid.getAdapter().getItem(2));
        return grid;
    }

    private void closed() {
        Api.await();
        // Moving the main looper one second ahead lets delayed work such as a closing animation
        // run before n0 is checked.
        shadowOf(app.get().getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(v(R.id.n0).isShown());
    }

    @Test
    public void pickShortcut() {
        start();
        TextView pick = (TextView) v(R.id.a8e);
        pager.setCurrentItem(2);
        Api.await();
        // Away from page 0 the a8e shortcut has the first colour. The tv click jumps back to page
        // 0 and switches a8e to the second colour.
        assertEquals(0xFF555555, pick.getCurrentTextColor());
        v(R.id.tv).performClick();
        Api.await();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0xFFE53935, pick.getCurrentTextColor());
    }

    @Test
    public void push() {
        start();
        pager.setCurrentItem(2);
        Api.await();
        Api.server.data().getAsJsonArray("goods").remove(0);
        // Types 6 and 13 are sent in turn with url u:1 while page 2 is shown. Afterwards the next
        // started intent is u:1, the pager is back on page 0, and page 0 shows the 3 goods left
        // after the removal.
        for (int type : new int[]{6, 13}) {
            app.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "").putExtra("intentBean", new IntentDataBean(type, "u:1")));
            Api.await();
        }
        assertEquals("u:1", next());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(3, count(0));
    }
}
