/*
 * Stand-in for the ad SDK's native template ad (an ad service, not rebuilt): a filled load hands
 * one view of the asked size in dp (onAdSuccess); render answers onRenderSuccess, then onAdShow;
 * the view's 关闭 button is the user's close (onAdClose), a click elsewhere on it onAdClick.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;

import java.util.Collections;

/**
 * Unlike the real SDK, which fetches the template ad from its ad server, this stub fills locally
 * from the app id and position id, with no network. Each successful load returns one locally built
 * view: a placeholder and a close button, set to the requested size. Its render step draws no ad
 * content.
 */
public class NativeTempletAd {
    private final Context context;
    private final String posId;
    private final NativeAdSize size;
    private final INativeTempletAdListener listener;
    private boolean destroyed;

    public NativeTempletAd(Context context, String posId, NativeAdSize size, INativeTempletAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.size = size;
        this.listener = listener;
    }

    public void loadAd() {
        AdFill.request(posId, () -> {
            if (!destroyed) {
                listener.onAdSuccess(Collections.singletonList(new TempletView()));
            }
        }, (code, msg) -> {
            if (!destroyed) {
                listener.onAdFailed(new NativeAdError(code, msg));
            }
        });
    }

    public void destroyAd() {
        destroyed = true;
    }

    private class TempletView implements INativeTempletAdView {
        private final LinearLayout adView = new LinearLayout(context);
        private boolean viewDestroyed;

        TempletView() {
            float density = context.getResources().getDisplayMetrics().density;
            adView.setOrientation(LinearLayout.VERTICAL);
            adView.setMinimumWidth(Math.round(size.getWidthInDp() * density));
            adView.setMinimumHeight(Math.round(size.getHeightInDp() * density));
            adView.setBackgroundColor(0xFF90CAF9);
            View placeholder = AdFill.placeholder(context, 0xFF90CAF9);
            placeholder.setOnClickListener(v -> listener.onAdClick(this));
            adView.addView(placeholder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            Button close = new Button(context);
            close.setText("关闭");
            close.setOnClickListener(v -> listener.onAdClose(this));
            adView.addView(close);
        }

        @Override
        public View getAdView() {
            return adView;
        }

        @Override
        public void render() {
            AdFill.MAIN.post(() -> {
                if (viewDestroyed || destroyed) {
                    listener.onRenderFailed(new NativeAdError(AdFill.CODE_NOT_READY, "ad view destroyed"), this);
                    return;
                }
                listener.onRenderSuccess(this);
                listener.onAdShow(this);
            });
        }

        @Override
        public void destroy() {
            viewDestroyed = true;
        }
    }
}
