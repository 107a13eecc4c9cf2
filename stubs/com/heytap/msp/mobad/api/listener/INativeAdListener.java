/*
 * Stand-in for the ad SDK's callback (an ad service, not rebuilt): the methods the app implements.
 */
package com.heytap.msp.mobad.api.listener;

import java.util.List;

import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.INativeAdData;

public interface INativeAdListener {
    void onAdSuccess(List list);
    void onAdError(NativeAdError error, INativeAdData data);
    void onAdFailed(NativeAdError error);
}
