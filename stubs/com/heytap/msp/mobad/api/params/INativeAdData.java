/*
 * Stand-in for the ad SDK's native ad data (an ad service, not rebuilt); the app only holds it.
 */
package com.heytap.msp.mobad.api.params;

public interface INativeAdData {
}
