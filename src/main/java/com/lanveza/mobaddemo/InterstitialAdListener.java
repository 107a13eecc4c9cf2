/*
 * Receives interstitial ad callbacks from the ad SDK and logs them. When the ad reports ready, it
 * shows the ad held in MainActivity's static mInterstitialAd, so that field must point to the
 * loaded ad before this callback arrives.
 */
package com.lanveza.mobaddemo;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAdListener implements IInterstitialAdListener {
    private static final String TAG = "OppoSdk";
    private static final String PREV = "[InterstitialAd] - ";

    private Context mCurcontext;

    private InterstitialAd mInterstitialAd;

    public InterstitialAdListener(Context context) {
        this.mCurcontext = context;
    }

    //广告关闭
    @Override
    public void onAdClose() {
        Log.d(TAG, PREV + "onAdClose");
        MainActivity.isInterstitialAdReady = false;
    }

    //广告开始展示
    @Override
    public void onAdShow() {
        Log.d(TAG, PREV + "onAdShow");
    }

    //广告发生点击
    @Override
    public void onAdClick() {
        Log.d(TAG, PREV + "onAdClick");
    }

    @Override
    public void onAdReady() {
        Log.d(TAG, PREV + "onAdReady");
        MainActivity.isInterstitialAdReady = true;
        // Loading and showing are split: the load started elsewhere ends here, and showing goes
        // through the static field, not this class's own field.
        MainActivity.mInterstitialAd.showAd();

    }

    @Override
    @Deprecated
    public void onAdFailed(String msg) {
    }

    /**
     * Only this overload with an error code logs failures; the deprecated message-only overload
     * does nothing.
     */
    @Override
    public void onAdFailed(int err, String msg) {
        Log.d(TAG, PREV + "onAdFailed:code=" + err + ", msg:" + msg);
    }
}
