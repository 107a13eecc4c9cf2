/*
 * Receives native ad results and keeps only the first item of a successful, non-empty list in
 * mINativeAdData; errors and failures are ignored, and the stored context is not read here.
 */
package com.lanveza.mobaddemo;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public class NativeAdListener implements INativeAdListener {

    private static final String TAG = "OppoSdk";
    private static final String PREV = "[" + NativeAdListener.class.getSimpleName() + "] - ";

    private Context mCurcontext;
    private INativeAdData mINativeAdData;

    public NativeAdListener (Context _context) {
        this.mCurcontext = _context;
    }

    @Override
    public void onAdSuccess(List list) {
        // A null or empty list leaves any earlier data in place.
        if (list != null && list.size() > 0) {
            mINativeAdData = (INativeAdData) list.get(0);
        }
    }

    @Override
    public void onAdError(NativeAdError adError, INativeAdData iNativeAdData) {
    }

    @Override
    public void onAdFailed(NativeAdError adError) {
    }
}
