/*
 * Stand-in for the ad SDK's callback (an ad service, not rebuilt): the methods the app implements.
 */
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener {
    void onAdReady();
    void onAdShow();
    void onAdClick();
    void onAdClose();
    void onAdFailed(String errMsg);
    void onAdFailed(int code, String errMsg);
}
