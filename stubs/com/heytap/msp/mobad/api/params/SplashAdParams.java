/*
 * Stand-in for the ad SDK's splash request settings (an ad service, not rebuilt); the bottom area
 * is shown under the ad.
 */
package com.heytap.msp.mobad.api.params;

import android.view.View;

public class SplashAdParams {
    private final long fetchTimeout;
    private final boolean showPreLoadPage;
    private final View bottomArea;

    private SplashAdParams(Builder builder) {
        // This stub keeps fetchTimeout and showPreLoadPage but never reads them, unlike the real
        // SDK, which uses the fetch timeout to limit its wait for an ad.
        this.fetchTimeout = builder.fetchTimeout;
        this.showPreLoadPage = builder.showPreLoadPage;
        this.bottomArea = builder.bottomArea;
    }

    public View getBottomArea() {
        return bottomArea;
    }

    public static class Builder {
        private long fetchTimeout;
        private boolean showPreLoadPage;
        private View bottomArea;

        public Builder setFetchTimeout(long fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setShowPreLoadPage(boolean showPreLoadPage) {
            this.showPreLoadPage = showPreLoadPage;
            return this;
        }

        public Builder setBottomArea(View bottomArea) {
            this.bottomArea = bottomArea;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
