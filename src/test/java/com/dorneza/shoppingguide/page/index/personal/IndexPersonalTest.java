/*
 * Robolectric tests of the personal tab at index 4. setUp opens the tab once and keeps the intent
 * that visit started. tap and opened click a view, drain requests and return the next started
 * intent, which is null when nothing started. reshow leaves the tab and opens it again so that it
 * reloads after a login or after version() edits the server's personal data. The tests cover the
 * login or user header, version views, the links each entry opens, sharing, and a single download
 * for an update.
 */
package com.dorneza.shoppingguide.page.index.personal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.Api;
import com.dorneza.shoppingguide.page.index.IndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalTest {

    private IndexActivity activity;
    /**
     * The intent from the first logged-out visit; loginOrUser expects it to target the login
     * screen.
     */
    private Intent first;

    @Before
    public void setUp() {
        Api.start();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Api.await();
        first = tab(4);
    }

    private View v(int id) {
        return activity.findViewById(id);
    }

    private Intent tap(View view) {
        view.performClick();
        Api.await();
        return shadowOf(activity).getNextStartedActivity();
    }

    private View bar(int i) {
        return ((ViewGroup) v(R.id.index_tab_bar)).getChildAt(i);
    }

    private Intent tab(int i) {
        return tap(bar(i));
    }

    private void reshow() {
        tab(0);
        tab(4);
    }

    private String opened(int id) {
        Intent intent = tap(v(id));
        // The action and the full URI together let callers match either a class name or
        // ACTION_VIEW plus a link.
        return intent.getAction() + " " + intent.toUri(0);
    }

    private boolean shown(int id) {
        return v(id).isShown();
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private void version(String part, String value) {
        // Sets personal.<part>.version in the server data; these tests use the parts old and pro.
        Api.server.data().getAsJsonObject("personal").getAsJsonObject(part).addProperty("version", value);
    }

    @Test
    public void loginOrUser() {
        assertTrue(first.toUri(0).contains("UserLoginActivity"));
        tab(0);
        // A second logged-out visit must not open login again.
        assertNull(tab(4));
        assertTrue(shown(R.id.a4y) && !shown(R.id.a50) && !shown(R.id.r4));
        assertTrue(opened(R.id.a4y).contains("UserLoginActivity"));
        Api.login(activity);
        reshow();
        assertTrue(!shown(R.id.a4y) && shown(R.id.a50) && shown(R.id.r4));
        // Once logged in, the a50 and a4z texts read alice and 11.5.
        assertEquals("alice 11.5", text(R.id.a50) + " " + text(R.id.a4z));
    }

    @Test
    public void versions() {
        assertEquals("1.0.0 1.0.0", text(R.id.a53) + " " + text(R.id.a54));
        assertTrue(shown(R.id.a51) && !shown(R.id.a52));
        // With old at 0.10.0 and pro at 1.0.10, a51 must hide and a52 show after the reload.
        version("old", "0.10.0");
        version("pro", "1.0.10");
        reshow();
        assertTrue(!shown(R.id.a51) && shown(R.id.a52));
    }

    @Test
    public void taps() {
        assertTrue(opened(R.id.r9).contains("UserSettingActivity"));
        assertTrue(opened(R.id.r1).contains("BrowseGoodsActivity"));
        int[] ids = {R.id.u7, R.id.u8, R.id.r7, R.id.r5, R.id.qx, R.id.r2};
        String[] links = "cart order suggestion service about help".split(" ");
        for (int i = 0; i < ids.length; i++) {
            assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1/" + links[i], opened(ids[i]));
        }
        tap(v(R.id.r0));
        // r0 switches the bottom bar to tab 3 instead of starting an activity.
        assertTrue(bar(3).isSelected());
    }

    @Test
    public void share() {
        // r6 starts a wrapper intent whose EXTRA_INTENT holds the plain-text ACTION_SEND.
        Intent send = tap(v(R.id.r6)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain Find coupons and save money with Shopping Guide https://example.com/share",
                send.getAction() + " " + send.getType() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void updates() {
        assertEquals(Intent.ACTION_VIEW + " https://example.com/download/old.apk", opened(R.id.r_));
        DownloadManager dm = activity.getSystemService(DownloadManager.class);
        // While pro is 1.0.0, ra starts nothing, shows 已是最新版本 and queues no download.
        assertNull(tap(v(R.id.ra)));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(dm).getRequestCount());
        version("pro", "1.1.0");
        reshow();
        // Two taps once pro is 1.1.0 must still queue only one DownloadManager request, for
        // pro.apk, and show o3 with 1.1.0 in a4w.
        tap(v(R.id.ra));
        tap(v(R.id.ra));
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals("https://example.com/download/pro.apk", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        assertTrue(shown(R.id.o3) && text(R.id.a4w).contains("1.1.0"));
    }

    @Test
    public void titleFades() {
        v(R.id.yh).scrollTo(0, 60);
        // 半程 alpha 127，读回 126
        assertEquals(126, v(R.id.r8).getBackground().getAlpha());
    }
}
