/*
 * Robolectric tests of the tab at index 2. That tab has a nav list R.id.wt, a tab strip under
 * R.id.cm and a pager R.id.a_e. setUp builds one activity per test, and find searches only
 * fragment 2's view. push() delivers a push intent whose URL ends in a category, and the pager is
 * expected to move to the matching page. The tests cover the loading and error views, retry, jumps
 * from nav and push, refreshing only while the app bar is expanded, and an answer that fails after
 * the screen is destroyed.
 */
package com.dorneza.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.Api;
import com.dorneza.shoppingguide.aapush.bean.IntentDataBean;
import com.dorneza.shoppingguide.page.index.IndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexNineTest {

    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    @Before
    public void setUp() {
        Api.start();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        Api.await();
    }

    private void click(View v) {
        v.performClick();
        Api.await();
    }

    private <T extends View> T find(int id) {
        // The cast is unchecked, so a wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (T) activity.getSupportFragmentManager().getFragments().get(2).getView().findViewById(id);
    }

    private View bar(int i) {
        return ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(i);
    }

    private TextView tab(int i) {
        return (TextView) ((ViewGroup) ((ViewGroup) find(R.id.cm)).getChildAt(0)).getChildAt(i);
    }

    private TextView nav(int i) {
        // Nav rows are TextViews themselves; a row that is not laid out gives null here.
        return (TextView) ((RecyclerView) find(R.id.wt)).findViewHolderForAdapterPosition(i).itemView;
    }

    private ViewPager pager() {
        return find(R.id.a_e);
    }

    private CharSequence goods(int page) { // its first goods' title
        // Reads the first goods_title found in that page's view, so the page must already be
        // created.
        View v = ((FragmentPagerAdapter) pager().getAdapter()).getItem(page).getView();
        return ((TextView) v.findViewById(R.id.goods_title)).getText();
    }

    private void push(String cat) {
        // Type 1 carries a /nine/<cat> URL. The tests expect cat 3 to select page 2 and cat 9 to
        // leave the page where it was.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(1, "http://127.0.0.1/nine/" + cat)));
        Api.await();
    }

    @Test
    public void loadsNavAndPages() {
        bar(2).performClick();
        activity.getSupportFragmentManager().executePendingTransactions(); // shown, not answered yet
        assertEquals(View.VISIBLE, find(R.id.q9).getVisibility());
        Api.await();
        assertEquals(View.GONE, find(R.id.q9).getVisibility());
        assertEquals("Under 19.9", nav(1).getText());
        assertEquals("Under 29.9", tab(2).getText());
        assertEquals("Phone Stand", goods(0));
    }

    @Test
    public void errorViewRetries() {
        Api.offline();
        click(bar(2));
        assertEquals(View.VISIBLE, find(R.id.qe).getVisibility());
        find(R.id.a4g).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // The push arrives while the tab shows its error. The offline pull after it must end its
        // spinner, and once the retry succeeds the pager sits on page 2, so the pushed cat 3
        // outlives the failed load.
        push("3");
        SwipeToLoadLayout swipe = find(R.id.a00);
        Api.pull(swipe);
        Api.await();
        assertFalse(swipe.isRefreshing());
        Api.online();
        click(find(R.id.b0));
        assertEquals(View.GONE, find(R.id.qe).getVisibility());
        assertEquals(2, pager().getCurrentItem());
    }

    @Test
    public void navAndPushUrlJumpToPage() {
        click(bar(2));
        click(nav(1));
        assertEquals(1, pager().getCurrentItem());
        push("3");
        assertEquals(2, pager().getCurrentItem());
        push("9");
        assertEquals(2, pager().getCurrentItem());
    }

    @Test
    public void pullReloadsShownPageWhileExpanded() {
        bar(2).performClick();
        bar(0).performClick();
        click(bar(2)); // shown again before the answer: still one set of pages
        click(tab(1));
        // Renaming the first goods on the server makes the refreshed page 1 show New Shirt as its
        // first title.
        Api.server.data().getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("title", "New Shirt");
        SwipeToLoadLayout swipe = find(R.id.a00);
        AppBarLayout appBar = find(R.id.a9);
        // While collapsed a pull must not refresh; once expanded again, the pull refreshes and is
        // answered within await.
        appBar.setExpanded(false, false);
        Api.pull(swipe);
        assertFalse(swipe.isRefreshing());
        appBar.setExpanded(true, false);
        Api.pull(swipe);
        Api.await();
        assertFalse(swipe.isRefreshing());
        assertEquals("New Shirt", goods(1));
        Api.offline();
        Api.pull(swipe); // failed after the screen is left
        // Destroying before await lets the failed answer arrive after destroy; the test only needs
        // nothing to throw.
        controller.pause().stop().destroy();
        Api.await();
    }
}
