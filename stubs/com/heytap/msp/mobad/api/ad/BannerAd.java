/*
 * Stand-in for the ad SDK's banner (an ad service, not rebuilt): its view is a placeholder that
 * stays hidden until a load fills (onAdReady, then onAdShow); a click on it answers onAdClick.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    private final String posId;
    private final View adView;
    private IBannerAdListener listener;
    private boolean destroyed;

    public BannerAd(Activity activity, String posId) {
        this.posId = posId;
        adView = AdFill.placeholder(activity, 0xFFFFE082);
        adView.setVisibility(View.GONE);
        adView.setOnClickListener(v -> listener.onAdClick());
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        AdFill.request(posId, () -> {
            if (destroyed) {
                return;
            }
            adView.setVisibility(View.VISIBLE);
            listener.onAdReady();
            listener.onAdShow();
        }, (code, msg) -> {
            if (!destroyed) {
                listener.onAdFailed(code, msg);
            }
        });
    }

    /** Releases the banner: its view leaves the screen and answers nothing more. */
    public void destroyAd() {
        destroyed = true;
        adView.setOnClickListener(null);
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
