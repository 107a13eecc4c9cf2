/*
 * Stand-in for the ad SDK's callback (an ad service, not rebuilt): the methods the app implements.
 */
package com.heytap.msp.mobad.api.listener;

import java.util.List;

import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;

public interface INativeTempletAdListener {
    void onAdSuccess(List<INativeTempletAdView> views);
    void onAdFailed(NativeAdError error);
    void onAdClick(INativeTempletAdView view);
    void onAdShow(INativeTempletAdView view);
    void onAdClose(INativeTempletAdView view);
    void onRenderSuccess(INativeTempletAdView view);
    void onRenderFailed(NativeAdError error, INativeTempletAdView view);
}
