/*
 * Keeps the login token under the key token in the private login preferences file; a stored token
 * is what counts as logged in, and save writes it with apply, asynchronously.
 */
package com.dorneza.shoppingguide.util.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录状态保存在 SharedPreferences
 */
public class LoginUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    public static void save(Context context, String token) {
        prefs(context).edit().putString("token", token).apply();
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", null);
    }

    public static boolean isLogin(Context context) {
        return getToken(context) != null;
    }
}
