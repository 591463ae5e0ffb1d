package com.in.groupbaz.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversion.
 */
public class DPXUnitUtil {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Needs no Context: uses the system display metrics.
     */
    public static float dp2pxNew(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
