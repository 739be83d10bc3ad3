/*
 * Robolectric tests of IndexActivity's five-tab bar. Before each test, Api.start resets the stub
 * server and points the app at it. After each setup, click or recreate, Api.await drains pending
 * requests so that assertions see the answered state. The tests check that exactly one tab
 * fragment is shown at a time, that a BACK press finishes the activity, and that a destroyed
 * activity can be collected while a recreated one holds one set of five tabs.
 */
package com.dorneza.shoppingguide.page.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Before
    public void setUp() {
        Api.start();
    }

    @Test
    public void showsFiveTabsOneAtATime() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Api.await();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertEquals(5, tabs.size());
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.index_tab_bar);
        // The bar is walked from the last tab down to the first, so every click changes the shown
        // tab and the last click returns to tab 0.
        for (int i = 4; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            Api.await();
            // getFragments must list the tabs in bar order for this check to hold: only fragment i
            // is visible and only bar child i is selected.
            for (int j = 0; j < 5; j++) {
                assertEquals(i == j, tabs.get(j).isVisible());
                assertEquals(i == j, bar.getChildAt(j).isSelected());
            }
        }
    }

    @Test
    public void backLeavesFromATabWithoutItsOwnBackUse() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Api.await();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(1).performClick();
        Api.await();
        // A MENU key must not finish the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(activity.isFinishing());
        // Both down and up are sent because Android handles BACK on the key-up of a tracked press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLeftScreenIsFreedAndARecreatedOneHoldsOneSetOfTabs() throws InterruptedException {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        Api.await();
        // A weak reference lets the test see whether the destroyed activity can be collected,
        // without keeping it alive itself.
        WeakReference<IndexActivity> left = new WeakReference<>(controller.get());
        controller.pause().stop().destroy();
        controller = null; // the test's own reference goes too
        // System.gc is only a request, so it is retried up to 20 times with a 50 ms sleep, about
        // one second in all, stopping once the reference clears.
        for (int i = 0; i < 20 && left.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(left.get());
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        Api.await();
        // After recreate the fragment manager must still hold exactly five tabs, with only the
        // first one visible.
        List<Fragment> tabs = controller.recreate().get().getSupportFragmentManager().getFragments();
        Api.await();
        assertEquals(5, tabs.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(i == 0, tabs.get(i).isVisible());
        }
    }
}
