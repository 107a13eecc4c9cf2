/*
 * Receives native template ad callbacks from the HeyTap mobile ad SDK and copies them into static
 * fields on MainActivity, which act as shared state for the big native ad. A successful load keeps
 * the first returned view and marks it ready. Showing sets the showing flag. Closing clears ready
 * and showing and empties MainActivity.tempLinearLayout. Each of the seven callbacks clears
 * isBigNativeAdLoading, so a new load can be started after any outcome.
 */
package com.lanveza.mobaddemo;

import android.util.Log;

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public class NativeTemplateAdListener implements INativeTempletAdListener {
    private static final String TAG = "OppoSdk";
    private static final String PREV = "[NativeAd] - ";

    @Override
    public void onAdSuccess(List<INativeTempletAdView> iNativeTempletAdViewList) {
        Log.d(TAG, PREV + "onAdSuccess size=" + (iNativeTempletAdViewList != null ? iNativeTempletAdViewList.size() : "null"));
        MainActivity.isBigNativeAdLoading = false;
        if (iNativeTempletAdViewList != null && iNativeTempletAdViewList.size() > 0) {
            // The old view is destroyed before it is replaced, so only one template view is held
            // at a time. A null or empty list skips this block and leaves the old view and the
            // ready flag as they were.
            if (MainActivity.mINativeTempletAdView != null) {
                MainActivity.mINativeTempletAdView.destroy();
            }
            MainActivity.mINativeTempletAdView = iNativeTempletAdViewList.get(0);
            MainActivity.isBigNativeAdReady = true;
        }
    }

    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        Log.d(TAG, PREV + "onAdFailed nativeAdError=" + (nativeAdError != null ? nativeAdError.toString() : "null"));
        MainActivity.isBigNativeAdLoading = false;
    }

    @Override
    public void onAdClick(INativeTempletAdView iNativeTempletAdView) {
        MainActivity.isBigNativeAdLoading = false;
        Log.d(TAG, PREV + "onAdClick iNativeTempletAdView=" + (iNativeTempletAdView == null ? "null" : iNativeTempletAdView));
    }

    @Override
    public void onAdShow(INativeTempletAdView iNativeTempletAdView) {
        MainActivity.isBigNativeAdLoading = false;
        MainActivity.isBigNativeAdShowing = true;
        Log.d(TAG, PREV + "onAdShow iNativeTempletAdView=" + (iNativeTempletAdView == null ? "null" : iNativeTempletAdView));
    }

    @Override
    public void onAdClose(INativeTempletAdView iNativeTempletAdView) {
        MainActivity.isBigNativeAdLoading = false;
        Log.d(TAG, PREV + "onAdClose iNativeTempletAdView=" + (iNativeTempletAdView == null ? "null" : iNativeTempletAdView));
        MainActivity.isBigNativeAdReady = false;
        MainActivity.isBigNativeAdShowing = false;
        // tempLinearLayout is dereferenced without a null check, so it must be set before an ad
        // can close. Removing its children takes the closed ad off screen.
        MainActivity.tempLinearLayout.removeAllViews();
    }

    @Override
    public void onRenderSuccess(INativeTempletAdView iNativeTempletAdView) {
        MainActivity.isBigNativeAdLoading = false;
        Log.d(TAG, PREV + "onRenderSuccess iNativeTempletAdView=" + (iNativeTempletAdView == null ? "null" : iNativeTempletAdView));
    }

    @Override
    public void onRenderFailed(NativeAdError nativeAdError, INativeTempletAdView iNativeTempletAdView) {
        MainActivity.isBigNativeAdLoading = false;
        // A render failure clears the showing flag only. isBigNativeAdReady and the stored view
        // stay as they are.
        MainActivity.isBigNativeAdShowing = false;
        Log.d(TAG, PREV + "onRenderFailed nativeAdError=" + (nativeAdError != null ? nativeAdError.toString() : "null") + ",iNativeTempletAdView=" + (iNativeTempletAdView == null ? "null" : iNativeTempletAdView));
    }
}
