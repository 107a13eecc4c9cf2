/*
 * Stand-in for the ad SDK's splash ad (an ad service, not rebuilt): on fill it lays a placeholder
 * with the app's bottom area over the activity, answers onAdShow, and onAdDismissed after
 * SHOW_MS; otherwise onAdFailed.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd {
    static final long SHOW_MS = 3000;

    private final ISplashAdListener listener;
    private final Runnable dismiss;
    private boolean destroyed;

    /**
     * The real SDK fetches the splash ad from its ad server and uses the fetch timeout in params
     * to limit that wait. This stub ignores that timeout, fills locally from the position id and
     * shows a placeholder for the fixed SHOW_MS.
     */
    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        LinearLayout adView = new LinearLayout(activity);
        adView.setOrientation(LinearLayout.VERTICAL);
        adView.addView(AdFill.placeholder(activity, 0xFFA5D6A7),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        View bottomArea = params.getBottomArea();
        if (bottomArea != null) {
            adView.addView(bottomArea);
        }
        dismiss = () -> {
            ((ViewGroup) adView.getParent()).removeView(adView);
            listener.onAdDismissed();
        };
        AdFill.request(posId, () -> {
            if (destroyed) {
                return;
            }
            activity.addContentView(adView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow();
            AdFill.MAIN.postDelayed(dismiss, SHOW_MS);
        }, (code, msg) -> {
            if (!destroyed) {
                listener.onAdFailed(code, msg);
            }
        });
    }

    public void destroyAd() {
        destroyed = true;
        AdFill.MAIN.removeCallbacks(dismiss);
    }
}
