/*
 * Stand-in for the ad SDK's callback (an ad service, not rebuilt): the methods the app implements.
 */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();
    void onAdFailed(String errMsg);
    void onAdFailed(int code, String errMsg);
    void onAdClick(long playedTime);
    void onVideoPlayStart();
    void onVideoPlayComplete();
    void onVideoPlayError(String errMsg);
    void onVideoPlayClose(long playedTime);
    void onLandingPageOpen();
    void onLandingPageClose();
    void onReward(Object... args);
}
