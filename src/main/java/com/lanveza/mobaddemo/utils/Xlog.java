package com.lanveza.mobaddemo.utils;

import android.util.Log;

public class Xlog {

    /**
     * Every log line shares this tag; the caller's prefix goes into the message text.
     */
    private static String TAG = "OppoSdk";

    public static void d(String TAG_chead, String message) {
        Log.d(TAG, TAG_chead + message);
    }

    public static void e(String TAG_chead, String message) {
        Log.e(TAG, TAG_chead + message);
    }

}
