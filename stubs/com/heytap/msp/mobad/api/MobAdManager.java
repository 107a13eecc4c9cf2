/*
 * Stand-in for the ad SDK's entry point (an ad service, not rebuilt): it keeps the app id that an
 * ad's fill rule needs and answers an init listener on the main thread.
 */
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IInitListener;

public class MobAdManager {
    private static MobAdManager sInstance;

    private String appId;

    public static synchronized MobAdManager getInstance() {
        if (sInstance == null) {
            sInstance = new MobAdManager();
        }
        return sInstance;
    }

    public void init(Context context, String appId, InitParams params) {
        this.appId = appId;
    }

    public void init(Context context, String appId, InitParams params, IInitListener listener) {
        init(context, appId, params);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (hasAppId()) {
                listener.onSuccess();
            } else {
                listener.onFailed("no app id: " + appId);
            }
        });
    }

    /** True once init was given an app id that is neither empty nor "0". */
    public boolean hasAppId() {
        return appId != null && !appId.isEmpty() && !"0".equals(appId);
    }
}
