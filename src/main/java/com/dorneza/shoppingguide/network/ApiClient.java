/*
 * Sends HTTP requests to the API on one background thread and delivers each outcome on the main
 * thread. get and post both go through request, which resolves the base URL, increments pending
 * and queues work that calls send. That work parses the reply as a JSON object and treats status 0
 * as success. A non-zero status yields the reply's msg, and any exception yields the net_error
 * string. The callback then receives either the data element or that message, and pending drops
 * only after the callback has run.
 */
package com.dorneza.shoppingguide.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app1209583.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 接口请求：后台线程收发，结果或错误在主线程回调。地址取自字符串资源 api_base_url
 */
public class ApiClient {

    public interface Callback {
        void onSuccess(JsonElement data);

        void onError(String msg);
    }

    /**
     * Shared by parse and by request; Gson instances may be used from several threads.
     */
    public static final Gson GSON = new Gson();
    /** 尚未回调的请求数 */
    public static final AtomicInteger pending = new AtomicInteger();
    /** 为空时使用 R.string.api_base_url */
    public static String baseUrl;

    /**
     * A single worker thread, so requests run one at a time in submission order and a slow request
     * delays every later one.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void get(Context context, String path, Callback callback) {
        request(context, path, null, callback);
    }

    public static void post(Context context, String path, Map<String, String> form, Callback callback) {
        request(context, path, form, callback);
    }

    /**
     * The caller chooses the target type, e.g. NormGoodsBean[].class for a JSON array of goods.
     */
    public static <T> T parse(JsonElement data, Type type) {
        return GSON.fromJson(data, type);
    }

    /**
     * Returns the input unchanged if encoding throws. A null value throws inside URLEncoder and so
     * comes back as null.
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Runs on the caller's thread up to the enqueue. pending is incremented before the work is
     * queued, so it counts every request whose callback has not yet finished.
     */
    private static void request(Context context, final String path, final Map<String, String> form, final Callback callback) {
        // baseUrl is read at call time, so setting it affects only requests made afterwards.
        final String base = baseUrl != null ? baseUrl : context.getString(R.string.api_base_url);
        pending.incrementAndGet();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                JsonObject answer = null;
                String error;
                try {
                    answer = GSON.fromJson(send(base + path, form), JsonObject.class);
                    // If status or msg is missing, or the body is empty and fromJson returns null,
                    // the exception falls to the catch below.
                    error = answer.get("status").getAsInt() == 0 ? null : answer.get("msg").getAsString();
                } catch (Exception e) {
                    // Network, HTTP and parsing failures all collapse into this one generic
                    // message.
                    error = context.getString(R.string.net_error);
                }
                final JsonObject result = answer;
                final String msg = error;
                // Callbacks are posted to the main looper so they can touch views directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (msg == null) {
                                // get returns null when the reply has no data key; callers must
                                // cope with null or JsonNull.
                                callback.onSuccess(result.get("data"));
                            } else {
                                callback.onError(msg);
                            }
                        } finally {
                            // In finally, so a callback that throws still releases its pending
                            // count.
                            pending.decrementAndGet();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends a GET when form is null; otherwise it sends a POST with a URL-encoded body. The
     * connect timeout is 5 s and the read timeout 10 s.
     */
    private static String send(String url, Map<String, String> form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        if (form != null) {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : form.entrySet()) {
                // For {a=1, b=x y} this builds "a=1&b=x+y". The pair order follows the map's
                // iteration order, which a HashMap does not fix.
                body.append(body.length() == 0 ? "" : "&").append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            }
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
        }
        // HttpURLConnection throws here for error status codes, which ends the request with
        // net_error.
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies the whole body until read returns -1 at end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        // The body is always decoded as UTF-8, whatever charset the response declares.
        return bytes.toString("UTF-8");
    }
}
