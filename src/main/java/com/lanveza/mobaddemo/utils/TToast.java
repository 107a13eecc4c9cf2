package com.lanveza.mobaddemo.utils;

import android.content.Context;
import android.widget.Toast;

import com.lanveza.mobaddemo.AdConfig;

/**
 * AdConfig.DEBUG is set by AdApplication.onCreate from the manifest's DEBUG entry.
 */
public class TToast {
    public static void show(Context context, String message) {
        // Toasts appear only in debug builds.
        if (AdConfig.DEBUG)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
