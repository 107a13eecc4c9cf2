/*
 * Stand-in for the ad SDK's interstitial (an ad service, not rebuilt): a filled load answers
 * onAdReady; showAd shows the placeholder in a dialog (onAdShow), and the user's close of that
 * dialog answers onAdClose.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/**
 * Unlike the real SDK, which requests each interstitial from its ad server, this stub decides a
 * fill locally from the app id and position id and shows a coloured placeholder dialog with no
 * network.
 */
public class InterstitialAd {
    private final Activity activity;
    private final String posId;
    private IInterstitialAdListener listener;
    private Dialog dialog;
    private boolean ready;
    private boolean destroyed;

    public InterstitialAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdFill.request(posId, () -> {
            if (!destroyed) {
                ready = true;
                listener.onAdReady();
            }
        }, (code, msg) -> {
            if (!destroyed) {
                listener.onAdFailed(code, msg);
            }
        });
    }

    public void showAd() {
        if (!ready || destroyed) {
            AdFill.MAIN.post(() -> listener.onAdFailed(AdFill.CODE_NOT_READY, "interstitial not ready"));
            return;
        }
        ready = false;
        dialog = new Dialog(activity);
        dialog.setContentView(AdFill.placeholder(activity, 0xFFCE93D8));
        dialog.setOnDismissListener(d -> {
            if (!destroyed) {
                listener.onAdClose();
            }
        });
        dialog.show();
        AdFill.MAIN.post(() -> listener.onAdShow());
    }

    public void destroyAd() {
        destroyed = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
