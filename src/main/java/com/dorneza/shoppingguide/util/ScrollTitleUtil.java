/*
 * Fades a title bar's background in over the first 120dp of scroll.
 */
package com.dorneza.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.dorneza.shoppingguide.util.helper.DensityUtil;

/**
 * 标题栏背景随滚动渐显
 */
public class ScrollTitleUtil {

    public static void updateTitle(Context context, int y, int oldY, View title) {
        // At density 2, 120dp is 240px: y=120 gives alpha 127, and y=300 clamps to 255.
        int alpha = Math.min(255, Math.max(0, y * 255 / DensityUtil.dpToPx(120)));
        title.getBackground().mutate().setAlpha(alpha);
    }
}
