/*
 * Converts dp to pixels using the system density, rounding to nearest: 10dp at 2.75 gives 28.
 */
package com.dorneza.shoppingguide.util.helper;

import android.content.res.Resources;

public class DensityUtil {

    public static int dpToPx(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
