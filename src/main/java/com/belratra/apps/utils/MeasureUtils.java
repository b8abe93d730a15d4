package com.belratra.apps.utils;

import android.content.Context;

public class MeasureUtils {
    /**
     * dp to pixels on this screen, rounded.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
