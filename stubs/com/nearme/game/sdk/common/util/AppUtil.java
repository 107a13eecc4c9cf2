/*
 * Stand-in for the game-center SDK's process helper (the service is not rebuilt).
 */
package com.nearme.game.sdk.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public class AppUtil {

    public static void exitGameProcess(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        Process.killProcess(Process.myPid());
    }
}
