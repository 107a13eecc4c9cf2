package com.lanveza.mobaddemo.utils;

import android.content.Context;

public class UIUtils {

    /**
     * The banner spans the width, in pixels, of the screen that the context shows.
     */
    public static int getBannerWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
