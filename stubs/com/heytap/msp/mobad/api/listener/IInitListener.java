/*
 * Stand-in for the ad SDK's callback (an ad service, not rebuilt): the methods the app implements.
 */
package com.heytap.msp.mobad.api.listener;

public interface IInitListener {
    void onSuccess();
    void onFailed(String eMsg);
}
