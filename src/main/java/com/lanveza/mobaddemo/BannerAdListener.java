/*
 * Receives banner ad callbacks from the ad SDK and only logs each event under the shared tag with
 * a banner prefix.
 */
package com.lanveza.mobaddemo;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAdListener implements IBannerAdListener {
    private static final String TAG = "OppoSdk";
    private static final String PREV = "[BannerAd] - ";

    private Context mCurcontext;

    public BannerAdListener(Context context) {
        this.mCurcontext = context;
    }

    //广告被关闭
    @Override
    public void onAdClose() {
        Log.d(TAG, PREV + "onAdClose");
    }

    //广告开始展示
    @Override
    public void onAdShow() {
        Log.d(TAG, PREV + "onAdShow");
    }

    @Override
    public void onAdFailed(int err, String msg) {
        Log.d(TAG, PREV + "onAdFailed:code=" + err + ", msg:" + msg);
    }

    //广告发生点击
    @Override
    public void onAdClick() {
        Log.d(TAG, PREV + "onAdClick");
    }

    @Override
    public void onAdReady() {
        Log.d(TAG, PREV + "onAdReady");
    }

    @Override
    public void onAdFailed(String msg) {
        // A null message is logged as an empty string, not as "null".
        Log.d(TAG, PREV + "onAdFailed:errMsg=" + (msg == null ? "" : msg));
    }
}
