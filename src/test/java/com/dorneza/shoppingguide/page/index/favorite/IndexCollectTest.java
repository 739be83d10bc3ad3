/*
 * Robolectric tests of the favorites tab at index 3. setUp resets the server and builds a fresh
 * activity. Helpers look views up only inside fragment 3's view and read the first user's
 * favorites straight from the server data. The tests cover the redirect to login when logged out,
 * loading, refresh and retry, and manage mode, where checked rows are deleted on the server.
 */
package com.dorneza.shoppingguide.page.index.favorite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.Api;
import com.dorneza.shoppingguide.page.index.IndexActivity;
import com.dorneza.shoppingguide.page.personal.login.UserLoginActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectTest {

    private IndexActivity activity;

    @Before
    public void setUp() {
        Api.start();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Api.await();
    }

    private void tab(int i) {
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(i).performClick();
        Api.await();
    }

    // ids repeat in other tabs
    private View v(int id) {
        return activity.getSupportFragmentManager().getFragments().get(3).getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private int vis(int id) {
        return v(id).getVisibility();
    }

    private CheckBox check(int i) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // needs rows 0 to 2 to be on screen.
        return (CheckBox) ((RecyclerView) v(R.id.a03)).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.goods_check);
    }

    private String checks() {
        return check(0).isChecked() + " " + check(1).isChecked() + " " + check(2).isChecked();
    }

    private void assertList(int all, int invalid) {
        int n = ((RecyclerView) v(R.id.a03)).getAdapter().getItemCount();
        // All three values are compared as one string so a failure shows each of them. The adapter
        // count and the a1p text must equal all, and the a1t text must equal invalid, for example
        // 3 3 1.
        assertEquals(all + " " + all + " " + invalid, n + " " + text(R.id.a1p) + " " + text(R.id.a1t));
    }

    private JsonArray ids() {
        // The tests edit this array and expect the next load to reflect it.
        return Api.server.data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("favorites");
    }

    private void assertLogin() {
        // getNextStartedActivity removes the intent it returns, so a later call only sees newer
        // starts.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOut() {
        tab(3);
        assertLogin();
        assertEquals(View.VISIBLE, vis(R.id.qh));
        assertEquals(View.GONE, vis(R.id.qe)); // no request sent
        tab(0);
        tab(3);
        // Coming back to the tab while still logged out must not open login again; only the b4
        // button does.
        assertNull(shadowOf(activity).getNextStartedActivity());
        v(R.id.b4).performClick();
        assertLogin();
    }

    @Test
    public void loggedInLoads() {
        // The token is saved before the tab is first shown, so its first load runs logged in.
        Api.login(activity);
        tab(3);
        assertEquals(View.GONE, vis(R.id.qh));
        assertList(3, 1);
        TextView price = (TextView) ((RecyclerView) v(R.id.a03)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.goods_price);
        assertEquals("¥9.90 券2.50", price.getText().toString());
        ids().remove(0);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) v(R.id.a00);
        Api.pull(swipe);
        Api.await();
        assertFalse(swipe.isRefreshing());
        // Dropping the first favorite turns 3 and 1 into 2 and 0, so that entry was the invalid
        // one.
        assertList(2, 0);
        Api.offline();
        // Leaving and reopening the tab while offline reloads it and fails, which shows qe.
        tab(0);
        tab(3);
        assertEquals(View.VISIBLE, vis(R.id.qe));
        Api.online();
        v(R.id.b0).performClick();
        assertEquals(View.VISIBLE, vis(R.id.q9));
        Api.await();
        assertEquals(View.GONE, vis(R.id.q9));
        assertEquals(View.GONE, vis(R.id.qe));
    }

    @Test
    public void manage() {
        Api.login(activity);
        tab(3);
        // nq toggles manage mode: a1v reads 完成 while managing and 管理 after it is toggled back.
        v(R.id.nq).performClick();
        assertEquals("完成", text(R.id.a1v));
        for (View box : new View[]{v(R.id.nc), v(R.id.pm), v(R.id.np), check(0)}) {
            assertEquals(View.VISIBLE, box.getVisibility());
        }
        // Deleting with nothing checked only shows a toast.
        v(R.id.np).performClick();
        Api.await();
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        // bh turns on all three checks; bi then leaves only row 0 checked.
        v(R.id.bh).performClick();
        assertEquals("true true true", checks());
        v(R.id.bi).performClick();
        assertEquals("true false false", checks());
        v(R.id.np).performClick();
        Api.await();
        // The delete reaches the server: the favorites keep only g05 and g07, and the list shows 2
        // rows with 0 invalid.
        assertEquals("[\"g05\",\"g07\"]", ids().toString());
        assertList(2, 0);
        v(R.id.nq).performClick();
        assertEquals("管理", text(R.id.a1v));
        assertEquals(View.GONE, vis(R.id.np));
        assertEquals(View.GONE, check(0).getVisibility());
    }
}
