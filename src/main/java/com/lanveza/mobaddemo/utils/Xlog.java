/*
 * Writes debug and error lines to the Android log under one shared tag.
 */
package com.lanveza.mobaddemo.utils;

import android.util.Log;

public class Xlog {

    private static String TAG = "OppoSdk";

    public static void d(String prefix, String message) {
        // The prefix is joined to the message with no separator added.
        Log.d(TAG, prefix + message);
    }

    public static void e(String prefix, String message) {
        Log.e(TAG, prefix + message);
    }

}
