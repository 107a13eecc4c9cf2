/*
 * Drives the game screen's static ad calls under Robolectric and checks each result through the
 * overlay layout, the dialogs shown and counts of log lines. The @Before method runs Fresh.start,
 * so statics, logs and the app's onCreate are reset for every test. Each test then builds a game
 * screen with its permissions granted before making any ad call. Ad callbacks arrive through the
 * main looper, so each call is followed by Fresh.idle before its result is checked. Log counts add
 * up over a test, so a repeat call that must not reload shows up as a count that stays at 1.
 */
package com.lanveza.mobaddemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.heytap.msp.mobad.api.params.INativeTempletAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The game's ad calls: banner, interstitial, native template, reward video, and their release. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AdApplication app;

    /**
     * Runs before every test, so an ad id set to "0" by one test, or a view held in a static
     * field, does not carry into the next test.
     */
    @Before
    public void freshStart() throws Exception {
        app = Fresh.start();
    }

    @Test
    public void bannerShowsReshowsWithoutReloadClosesAndIsReleased() {
        // The overlay layout and the ad calls exist only once the game screen is created, so the
        // screen is built first.
        Fresh.mainActivity();
        LinearLayout overlay = MainActivity.tempLinearLayout;
        // Argument 1 places the banner at the bottom, as the gravity check below shows, and
        // argument 2 places it at the top.
        MainActivity.showBanner(1);
        Fresh.idle(0);
        View banner = overlay.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, overlay.getGravity());
        // The banner's width is the screen width in pixels, the same value that
        // UIUtils.getBannerWidthInPx returns.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, banner.getLayoutParams().width);
        assertEquals(1, Fresh.logged("[BannerAd] - onAdReady"));
        assertEquals(1, Fresh.logged("[BannerAd] - onAdShow"));
        banner.performClick();
        assertEquals(1, Fresh.logged("[BannerAd] - onAdClick"));

        // A second show reuses the same banner view and only moves it, and onAdReady staying at 1
        // proves there was no new load.
        MainActivity.showBanner(2);
        Fresh.idle(0);
        assertSame(banner, overlay.getChildAt(0));
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, overlay.getGravity());
        assertEquals(1, Fresh.logged("[BannerAd] - onAdReady"));
        // closeBanner removes the view from the overlay rather than hiding it, so the child count
        // drops to 0.
        MainActivity.closeBanner();
        assertEquals(0, overlay.getChildCount());

        MainActivity.showBanner(1);
        MainActivity.destroyBannerAd();
        assertEquals(0, overlay.getChildCount());
        // After destroyBannerAd the old view no longer reports clicks, so the click count stays at
        // 1.
        banner.performClick();
        assertEquals(1, Fresh.logged("[BannerAd] - onAdClick"));
    }

    @Test
    public void bannerWithoutAnIdLogsTheFailure() {
        // The id is set before the screen is built so the banner is created with "0". The test
        // then expects a failure log with code 10002 that names id 0, and the banner view left
        // GONE.
        AdApplication.game_adId_banner = "0";
        Fresh.mainActivity();
        MainActivity.showBanner(1);
        Fresh.idle(0);
        assertEquals(1, Fresh.logged("[BannerAd] - onAdFailed:code=10002, msg:no position id: 0"));
        assertEquals(View.GONE, MainActivity.tempLinearLayout.getChildAt(0).getVisibility());
    }

    @Test
    public void interstitialLoadsShowsWhenReadyAndCloses() {
        Fresh.mainActivity();
        // isInterReady returns an int rather than a boolean: 0 before a load, 1 once the ad shows,
        // and 0 again after it closes.
        assertEquals(0, MainActivity.isInterReady());
        MainActivity.showInterstitialAd();
        Fresh.idle(0);
        assertEquals(1, Fresh.logged("[InterstitialAd] - onAdShow"));
        assertEquals(1, MainActivity.isInterReady());
        // The interstitial shows as a dialog, so the test closes it by dismissing the latest
        // dialog.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        Fresh.idle(0);
        assertEquals(1, Fresh.logged("[InterstitialAd] - onAdClose"));
        assertEquals(0, MainActivity.isInterReady());
    }

    @Test
    public void nativeTemplateLoadsOnceShowsAndClosesByTheUser() {
        Fresh.mainActivity();
        // Sizes are in dp, so 320 x 200 becomes a minimum size of round(320 * density) by
        // round(200 * density) pixels, for example 960 x 600 at density 3.
        MainActivity.loadBigNativeAd(320, 200);
        Fresh.idle(0);
        assertEquals(1, MainActivity.isBigNativeAdReady());
        View view = MainActivity.mINativeTempletAdView.getAdView();
        float density = app.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(320 * density), view.getMinimumWidth());
        assertEquals(Math.round(200 * density), view.getMinimumHeight());
        // A second load while an ad is already ready must not send a new request, so onAdSuccess
        // stays at 1.
        MainActivity.loadBigNativeAd(320, 200);
        Fresh.idle(0);
        assertEquals(1, Fresh.logged("[NativeAd] - onAdSuccess"));

        // Showing uses up the ready view, so readiness drops to 0 and isBigNativeAdShowing turns
        // true. Argument 1 places the view bottom right.
        MainActivity.showBigNativeAd(1);
        Fresh.idle(0);
        LinearLayout overlay = MainActivity.tempLinearLayout;
        assertSame(view, overlay.getChildAt(0));
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, overlay.getGravity());
        assertEquals(1, Fresh.logged("[NativeAd] - onRenderSuccess"));
        assertTrue(MainActivity.isBigNativeAdShowing);
        assertEquals(0, MainActivity.isBigNativeAdReady());

        ((ViewGroup) view).getChildAt(1).performClick(); // 关闭
        // Clicking the view's second child removes the view and clears the showing flag without
        // any call to closeBigNativeAd.
        assertEquals(0, overlay.getChildCount());
        assertFalse(MainActivity.isBigNativeAdShowing);
        // The ad can be shown again after the user closes it, and closeBigNativeAd then takes it
        // down the same way.
        MainActivity.showBigNativeAd(1);
        Fresh.idle(0);
        MainActivity.closeBigNativeAd();
        assertEquals(0, overlay.getChildCount());
        assertFalse(MainActivity.isBigNativeAdShowing);
    }

    @Test
    public void nativeTemplateWhoseViewIsNotReadyShowsNothing() {
        Fresh.mainActivity();
        // This template's getAdView returns null. Showing it must add nothing to the overlay and
        // must not throw.
        MainActivity.mINativeTempletAdView = new INativeTempletAdView() {
            public View getAdView() {
                return null;
            }

            public void render() {
            }

            public void destroy() {
            }
        };
        MainActivity.showBigNativeAd(1);
        assertEquals(0, MainActivity.tempLinearLayout.getChildCount());
    }

    @Test
    @Config(qualifiers = "land")
    public void nativeTemplateShownUnloadedLoads300AndTakes40PercentInLandscape() {
        Fresh.mainActivity();
        // With nothing loaded, a show starts a load at the default width of 300 dp instead of
        // showing anything. The second show call then displays the loaded view.
        MainActivity.showBigNativeAd(0);
        Fresh.idle(0);
        assertEquals(1, MainActivity.isBigNativeAdReady());
        View view = MainActivity.mINativeTempletAdView.getAdView();
        assertEquals(Math.round(300 * app.getResources().getDisplayMetrics().density), view.getMinimumWidth());

        MainActivity.showBigNativeAd(0);
        Fresh.idle(0);
        // In landscape the view gets 40 percent of the screen width, truncated to an int: a 2000
        // px screen gives 800. Argument 0 places it top right.
        assertEquals((int) (AdApplication.getScreenWidth() * 0.4f), view.getLayoutParams().width);
        assertEquals(Gravity.TOP | Gravity.RIGHT, MainActivity.tempLinearLayout.getGravity());
    }

    @Test
    public void rewardVideoPlaysRewardsTheGameAndLoadsTheNext() throws Exception {
        Fresh.mainActivity();
        // The video is loaded when the game screen starts, so it is ready before any ad call is
        // made.
        assertTrue(MainActivity.isVideoReady());
        MainActivity.loadVideo();
        assertEquals(1, Fresh.logged("initLoadVideo:  loadAd !"));

        // Playing uses up the video, so it is no longer ready. Its completion logs the reward
        // message that is sent to the game.
        MainActivity.playVideo();
        Fresh.idle(0);
        assertFalse(MainActivity.isVideoReady());
        assertEquals(1, Fresh.logged("视频广告播放完成."));
        assertEquals(1, Fresh.logged("UnitySendMessage SochoSdk.WatchVideoSuccess()"));
        // Closing the video dialog starts the next load, which the test waits for in real time.
        // The loop polls up to 250 times, 20 ms apart (about 5 seconds), idling the looper each
        // round.
        ShadowDialog.getLatestDialog().dismiss();
        Fresh.idle(0);
        assertEquals(1, Fresh.logged("视频广告被关闭"));
        for (int i = 0; i < 250 && !MainActivity.isVideoReady(); i++) {
            Thread.sleep(20);
            Fresh.idle(0);
        }
        assertTrue(MainActivity.isVideoReady());
        // The load-line count reaches 2 only once the load that follows the close has gone out.
        assertEquals(2, Fresh.logged("initLoadVideo:  loadAd !"));
    }

    @Test
    public void rewardVideoFailureLetsALaterLoadGoOut() {
        // With video id "0" the first load fails at start. A video that failed is not ready, so
        // playVideo sends a new load instead of playing, and the load-line count reaches 2.
        AdApplication.game_adId_video = "0";
        Fresh.mainActivity();
        assertEquals(1, Fresh.logged("请求视频广告失败. code:10002"));
        assertFalse(MainActivity.isVideoReady());
        MainActivity.playVideo();
        assertEquals(2, Fresh.logged("initLoadVideo:  loadAd !"));
    }

    @Test
    public void destroyReleasesEveryAdAndTheNextGameScreenMakesNewOnes() {
        // The controller is kept so that the screen can be destroyed later in the test.
        ActivityController<MainActivity> game = Fresh.mainActivity();
        MainActivity.showBanner(1);
        MainActivity.showInterstitialAd();
        MainActivity.loadBigNativeAd(300, 300);
        assertTrue(MainActivity.isVideoReady());
        // Destroying the screen before the looper runs releases each ad. As a result none of the
        // pending callbacks log ready, and the video is no longer ready.
        game.destroy();
        Fresh.idle(0);
        assertEquals(0, Fresh.logged("[BannerAd] - onAdReady"));
        assertEquals(0, Fresh.logged("[InterstitialAd] - onAdReady"));
        assertEquals(0, Fresh.logged("[NativeAd] - onAdSuccess"));
        assertFalse(MainActivity.isVideoReady());

        // A new game screen must create new ads rather than reuse the released ones, so ready
        // callbacks log again and the video is ready once more.
        Fresh.mainActivity();
        MainActivity.showBanner(1);
        MainActivity.loadBigNativeAd(300, 300);
        Fresh.idle(0);
        assertEquals(1, Fresh.logged("[BannerAd] - onAdReady"));
        assertEquals(1, Fresh.logged("[NativeAd] - onAdSuccess"));
        assertTrue(MainActivity.isVideoReady());
    }
}
