/*
 * Stand-in for the ad SDK's callback (an ad service, not rebuilt): the methods the app implements.
 */
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow();
    void onAdShow(String transportData);
    void onAdDismissed();
    void onAdClick();
    void onAdFailed(String errMsg);
    void onAdFailed(int code, String errMsg);
}
