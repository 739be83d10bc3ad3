/*
 * Robolectric tests of the login flow. One test opens the login activity from tabs 3 and 4 of the
 * index activity, signs in, returns, and reads two views on that tab's page. The other checks two
 * failed logins: an empty password gives a toast with no request pending, and a wrong password
 * gives the server's message. After that, the login activity is still open and LoginUtil.isLogin
 * is false. Api.await follows each step that may send a request.
 */
package com.dorneza.shoppingguide.page.personal.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.Api;
import com.dorneza.shoppingguide.network.ApiClient;
import com.dorneza.shoppingguide.page.index.IndexActivity;
import com.dorneza.shoppingguide.util.helper.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @Before
    public void setUp() {
        Api.start();
    }

    /**
     * Fills both fields and clicks submit on an already set-up login activity. It does not wait,
     * so callers follow it with Api.await when a request is expected.
     */
    private static void submit(UserLoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.login_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_submit).performClick();
    }

    @Test
    public void goodLoginFromATabShowsItsUserOnReturn() {
        // Row 0 holds the view ids read for tab 3 and row 1 those for tab 4, picked by ids[tab -
        // 3].
        int[][] ids = {{R.id.a1p, R.id.a1t}, {R.id.a50, R.id.a4z}};
        String shown = "";
        for (int tab = 3; tab <= 4; tab++) {
            LoginUtil.save(RuntimeEnvironment.getApplication(), null);
            ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
            IndexActivity index = controller.get();
            Api.await();
            ((ViewGroup) index.findViewById(R.id.index_tab_bar)).getChildAt(tab).performClick();
            Api.await();
            Intent opened = shadowOf(index).getNextStartedActivity();
            assertEquals(UserLoginActivity.class.getName(), opened.getComponent().getClassName());
            // Pausing here and resuming after the login finishes mirrors leaving the index
            // activity and coming back to it.
            controller.pause();
            UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, opened).setup().get();
            submit(login, "alice", "secret");
            Api.await();
            assertTrue(login.isFinishing());
            controller.resume();
            Api.await();
            // Takes the fragment at the same index as the clicked tab child, so the test relies on
            // fragments staying in tab order.
            View page = index.getSupportFragmentManager().getFragments().get(tab).getView();
            for (int id : ids[tab - 3]) {
                shown += ((TextView) page.findViewById(id)).getText() + " ";
            }
        }
        assertEquals("3 1 alice 11.5 ", shown);
    }

    @Test
    public void emptyFieldOrWrongPasswordIsRefused() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        submit(login, "alice", "");
        // Zero pending shows the empty password was stopped in the app before any request went
        // out.
        assertEquals(0, ApiClient.pending.get());
        assertEquals(login.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
        submit(login, "alice", "wrong");
        Api.await();
        // This is the message the stub server sends with status 401 for a bad name or password.
        assertEquals("wrong name or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(LoginUtil.isLogin(login));
    }
}
