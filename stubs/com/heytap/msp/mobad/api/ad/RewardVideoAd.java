/*
 * Stand-in for the ad SDK's reward video (an ad service, not rebuilt): a filled load answers
 * onAdSuccess and makes it ready; showAd shows the placeholder in a dialog and plays a video of
 * no length (onVideoPlayStart, onVideoPlayComplete, onReward); the user's close of that dialog
 * answers onVideoPlayClose.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private final Context context;
    private final String posId;
    private final IRewardVideoAdListener listener;
    private volatile boolean ready;
    private boolean destroyed;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        AdFill.request(posId, () -> {
            if (!destroyed) {
                ready = true;
                listener.onAdSuccess();
            }
        }, (code, msg) -> {
            if (!destroyed) {
                listener.onAdFailed(code, msg);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready || destroyed) {
            AdFill.MAIN.post(() -> listener.onVideoPlayError("reward video not ready"));
            return;
        }
        ready = false;
        long start = SystemClock.uptimeMillis();
        Dialog dialog = new Dialog(context);
        dialog.setContentView(AdFill.placeholder(context, 0xFFFFAB91));
        dialog.setOnDismissListener(d -> listener.onVideoPlayClose((SystemClock.uptimeMillis() - start) / 1000));
        dialog.show();
        AdFill.MAIN.post(() -> {
            listener.onVideoPlayStart();
            listener.onVideoPlayComplete();
            listener.onReward();
        });
    }

    public void destroyAd() {
        destroyed = true;
        ready = false;
    }
}
