/*
 * Part of the ad SDK's stand-in (an ad service, not rebuilt): the fill rule and the placeholder
 * view that every ad format shares. An ad fills when MobAdManager was initialised with an app id
 * and the ad's position id is neither empty nor "0"; the answer comes on the main thread after
 * the call that asked for it has returned.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;

final class AdFill {
    static final int CODE_NO_APP_ID = 10001;
    static final int CODE_NO_POSITION_ID = 10002;
    static final int CODE_NOT_READY = 10003;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    interface Failure {
        void onFailed(int code, String msg);
    }

    private AdFill() {
    }

    static void request(String posId, Runnable fill, Failure failure) {
        if (!MobAdManager.getInstance().hasAppId()) {
            MAIN.post(() -> failure.onFailed(CODE_NO_APP_ID, "ad SDK not initialised with an app id"));
        } else if (posId == null || posId.isEmpty() || "0".equals(posId)) {
            MAIN.post(() -> failure.onFailed(CODE_NO_POSITION_ID, "no position id: " + posId));
        } else {
            MAIN.post(fill);
        }
    }

    /** A plain placeholder in the ad's place: the word 广告, dark on the format's colour. */
    static TextView placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.BLACK);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setPadding(24, 24, 24, 24);
        return view;
    }
}
