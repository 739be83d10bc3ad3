package com.dorneza.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorneza.shoppingguide.network.ApiClient;
import com.dorneza.shoppingguide.stub.StubApiServer;
import com.dorneza.shoppingguide.util.helper.LoginUtil;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * Test helper: the stub API server in-process, and waiting for its answers on the main looper.
 */
public final class Api {

    /**
     * Shared by every test in the JVM. Tests edit the data it serves through this field.
     */
    public static StubApiServer server;

    /** Starts the server once, restores its data and points the app at it. */
    public static StubApiServer start() {
        if (server == null) {
            server = StubApiServer.start(0);
        }
        // Reset runs on every start, so data edited by an earlier test does not carry over.
        server.reset();
        online();
        return server;
    }

    public static void online() {
        // Needs start() to have run first, because server is null until then.
        ApiClient.baseUrl = "http://127.0.0.1:" + server.port() + "/";
    }

    /** Points the app at a port where nothing listens. */
    public static void offline() {
        ApiClient.baseUrl = "http://127.0.0.1:1/";
    }

    /** Idles the main looper until every request has been answered. */
    public static void await() {
        // The ten-second cap makes a request that never completes fail the test instead of hanging
        // it.
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        // pending counts requests still in flight. Sleeping lets background work finish before the
        // looper runs the callbacks it posted.
        while (ApiClient.pending.get() > 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs alice in through the server, as the login screen does. */
    public static void login(final Context context) {
        Map<String, String> form = new HashMap<>();
        form.put("name", "alice");
        form.put("password", "secret");
        ApiClient.post(context, "login", form, new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                LoginUtil.save(context, data.getAsJsonObject().get("token").getAsString());
            }

            @Override
            public void onError(String msg) {
                // Thrown inside the callback, so a failed login surfaces while await() idles the
                // looper.
                throw new AssertionError(msg);
            }
        });
        await();
    }

    /** A pull-down gesture on a SwipeToLoadLayout. */
    public static void pull(View swipe) {
        // Down at y 100, then moves to 150 and 400, then released at 400, a 300 px pull.
        int[] ys = {100, 150, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            // All events share one down time and are 20 ms apart, with x fixed at 50. Each event
            // is recycled after dispatch.
            MotionEvent event = MotionEvent.obtain(now, now + i * 20, actions[i], 50, ys[i], 0);
            swipe.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
