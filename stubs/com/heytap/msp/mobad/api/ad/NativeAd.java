/*
 * Stand-in for the ad SDK's self-rendered native ad (an ad service, not rebuilt); the app only
 * declares a field of this type.
 */
package com.heytap.msp.mobad.api.ad;

public class NativeAd {
}
