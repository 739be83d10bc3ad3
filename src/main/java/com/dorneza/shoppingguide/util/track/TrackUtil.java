/*
 * Writes page views and round displays as info-level log lines, keeping the argument order.
 */
package com.dorneza.shoppingguide.util.track;

import android.content.Context;
import android.util.Log;

/**
 * 埋点：分析服务在此不可用，事件写入日志（tag "TrackUtil"）
 */
public class TrackUtil {

    private static final String TAG = "TrackUtil";

    public static void trackPage(Context context, String page) {
        Log.i(TAG, "page:" + page);
    }

    public static void trackRound(Context context, String index, String id, String round, String roundShow) {
        // The fields are joined with |, so an empty id leaves two bars side by side, as in
        // round:1||08:00|08:00.
        Log.i(TAG, "round:" + index + "|" + id + "|" + round + "|" + roundShow);
    }
}
