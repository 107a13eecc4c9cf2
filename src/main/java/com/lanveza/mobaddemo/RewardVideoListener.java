/*
 * Handles rewarded video ad callbacks from the HeyTap SDK, logging each event and calling static
 * helpers on MainActivity. A load success, either failure callback and a click each reset the
 * video loading state through MainActivity.resetLoadingVideo. A reward sends a WatchVideoSuccess
 * message to the Unity object SochoSdk. Closing the video schedules the next load on a background
 * thread.
 */
package com.lanveza.mobaddemo;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.unity3d.player.UnityPlayer;

public class RewardVideoListener implements IRewardVideoAdListener {
    private static final String TAG = "OppoSdk";
    private static final String PREV = "[RewardVideo] - ";
    private Context mCurcontext;
    public RewardVideoListener(Context curContext) {
        mCurcontext = curContext;
    }

    /**
     * Null messages are dropped, and every logged line gets the [RewardVideo] prefix.
     */
    private void printStatusMsg(String msg) {
        if (null != msg) {
            Log.d(TAG,PREV +msg);
        }
    }

    @Override
    public void onAdSuccess() {
        MainActivity.resetLoadingVideo(); 
        printStatusMsg("视频初始化成功.");
        // The flag is logged after the reset, so the log shows the value resetLoadingVideo left.
        MainActivity.log("onAdSuccess   isRewardVideoLoading=" + MainActivity.isRewardVideoLoading);

    }

    @Override
    @Deprecated
    public void onAdFailed(String msg) { 
        // The older single-string failure callback resets loading the same way as the two-argument
        // form but does not log the message.
        MainActivity.resetLoadingVideo();
        MainActivity.log("onAdFailed   isRewardVideoLoading=" + MainActivity.isRewardVideoLoading);
    }

    @Override
    public void onAdFailed(int errCode, String msg) { 
        printStatusMsg("请求视频广告失败. code:"+ errCode + ",msg:" + msg);
        MainActivity.resetLoadingVideo();
        MainActivity.log("onAdFailed(int,String)   isRewardVideoLoading=" + MainActivity.isRewardVideoLoading);

    }

    @Override
    public void onAdClick(long playedTime) {
        printStatusMsg("视频广告被点击，当前播放进度 = " + playedTime + " 秒");
        // A click also resets the loading state, the same as a load result.
        MainActivity.resetLoadingVideo();
        MainActivity.log("onAdClick   isRewardVideoLoading=" + MainActivity.isRewardVideoLoading);

    }

    @Override
    public void onVideoPlayStart() {
        printStatusMsg("视频开始播放.");

    }

    @Override
    public void onVideoPlayComplete() {
        printStatusMsg("视频广告播放完成.");
        // No reward is sent here; the game is told about a reward only from onReward.
        MainActivity.log("onVideoPlayComplete   isRewardVideoLoading=" + MainActivity.isRewardVideoLoading);

    }

    @Override
    public void onVideoPlayError(String errMsg) {
        printStatusMsg("视频播放错误，错误信息=" + errMsg);
        MainActivity.log("onVideoPlayError   isRewardVideoLoading=" + MainActivity.isRewardVideoLoading);

    }

    @Override
    public void onVideoPlayClose(long playedTime) {

        printStatusMsg("视频广告被关闭，当前播放进度 = " + playedTime + " 秒");
        MainActivity.log("onVideoPlayClose 1   isRewardVideoLoading=" + MainActivity.isRewardVideoLoading);

        // The next video is preloaded 200 ms after close on a background thread, so
        // MainActivity.initLoadVideo runs off the UI thread. The "onVideoPlayClose 2" log below
        // comes before that reload has happened.
        new Thread(() -> {
            try {
                Thread.sleep(200);
                MainActivity.initLoadVideo();
            } catch (InterruptedException e) {
                // If the sleep is interrupted, the reload is skipped entirely.
                e.printStackTrace();
            }
        }).start();

        MainActivity.log("onVideoPlayClose 2   isRewardVideoLoading=" + MainActivity.isRewardVideoLoading);

    }

    @Override
    public void onLandingPageOpen() {
        printStatusMsg("视频广告落地页打开.");
    }

    @Override
    public void onLandingPageClose() {
        printStatusMsg("视频广告落地页关闭.");
    }

    @Override
    public void onReward(Object... args) {
        printStatusMsg("给用户发放奖励.");
        // UnitySendMessage calls WatchVideoSuccess on the Unity GameObject named SochoSdk with an
        // empty argument. In this listener it is the only place the game hears that a reward was
        // earned.
        UnityPlayer.UnitySendMessage("SochoSdk", "WatchVideoSuccess", "");
        MainActivity.log("onReward   isRewardVideoLoading=" + MainActivity.isRewardVideoLoading);

    }
}
