/*
 * Hosts the Unity game screen and exposes static entry points that game code calls to drive login,
 * real-name checks, banner, native template, interstitial and rewarded video ads, and exit.
 * onCreate stores the activity in the static mContext and lays tempLinearLayout over the Unity
 * view as the one container for banner and native views. It then requests runtime permissions,
 * starts the login chain and prepares the interstitial and rewarded video objects. The static
 * methods that read mContext or tempLinearLayout need onCreate to have run first. Ad state lives
 * in static fields and public static flags that other classes can also read or set, and onDestroy
 * resets them.
 */
package com.lanveza.mobaddemo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdSize;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;
import com.nearme.game.sdk.common.util.AppUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanveza.mobaddemo.utils.UIUtils;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity  {

    private static final String TAG = "OppoSdk";
    private static final String PREV = "[" + MainActivity.class.getSimpleName() + "] - ";

    public static final String SPLASH_POS_ID = "23213";

    /**
     * 开屏广告实例
     */
    private SplashAd mSplashAd;

    /**
     * Filled by checkAndRequestPermissions with each of the three checked permissions not yet
     * granted; an empty list means fetchSplashAd runs at once.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * Matched in onRequestPermissionsResult so only this activity's own permission request is
     * handled.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Passed as the fetch timeout of every rewarded video load in initLoadVideo.
     */
    private static final int FETCH_TIME_OUT = 3000;
    private static final String APP_TITLE = "HEYTAP广告联盟";
    private static final String APP_DESC =  "让天下没有难做的广告";

    /**
     * 上下文
     */
    private static Activity mContext;

    private static RelativeLayout mAdContainer;
    /**
     * Holds the Unity player view, into which tempLinearLayout is added.
     */
    private static FrameLayout paramFrameLayout;

    private static String banner_id = "";
    private static String app_id = "";
    private static String interstitial_id = "";
    private static String rewarded_video_id = "";

    /**
     * Native template ad flags: loadBigNativeAd starts a load only when all three are false,
     * showBigNativeAd clears Ready after rendering, checkLoadNativeAd expires a stale Ready, and
     * closeBanner and closeBigNativeAd clear Showing.
     */
    public static boolean isBigNativeAdLoading = false;
    public static boolean isBigNativeAdReady = false;
    public static boolean isBigNativeAdShowing = false;
    /**
     * This class never sets it to true; isInterReady reports it as 1 or 0 and onDestroy clears it.
     */
    public static boolean isInterstitialAdReady = false;
    /**
     * Guards initLoadVideo against a second load; cleared when playVideo shows an ad, by
     * resetLoadingVideo, and in onDestroy.
     */
    public static boolean isRewardVideoLoading = false;

    /**
     * Time of the last banner object creation in milliseconds; zero means none yet, so the first
     * isLoadBanner call always returns true.
     */
    private static long last_loadBanner_time = 0;
    /**
     * Set when a native template load starts; checkLoadNativeAd treats values of 10 or less as
     * never loaded.
     */
    private static long last_native_ad_load_time = 0;

    private static BannerAd mBannerAd;
    public static InterstitialAd mInterstitialAd;
    private static NativeAd mNativeAd;
    public static INativeTempletAdView mINativeTempletAdView; // 模板原生广告View
    private static INativeAdData mINativeAdData; // 单图原生广告
    private static RewardVideoAd mRewardVideoAd; // 激励视频广告


    private static RewardVideoListener videoListenerEvent;

    /**
     * 原生模板广告实例
     */
    public static NativeTempletAd mNativeTempletAd;

    /**
     * The single overlay container shared by banner and native views; each show path clears it
     * before adding its view.
     */
    public static LinearLayout tempLinearLayout;

    /**
     * Returns a fixed platform tag.
     */
    public static String getSdkType() {
        return "OPPO";
    }

    public static void initVideo() {

    }

    public static void loadBigNativeAd() {

    }

    public static void showBigNativeAd(int _pos, int _rightWidth) {

    }

    public static void closeStreamBigNativeAd() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static so the static entry points called from game code can post to the UI thread and
        // build ads with this activity.
        this.mContext = this;

        // The Unity view is a FrameLayout, so adding tempLinearLayout to it places the ad
        // container above the game.
        paramFrameLayout = this.mUnityPlayer;
        tempLinearLayout = new LinearLayout(mContext);
        paramFrameLayout.addView(tempLinearLayout);

        printStatusMsg("onCreate11111.");
        // Runtime permissions exist only above API 22, so older devices skip the request and go
        // straight to fetchSplashAd.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermissions();
        } else {
            fetchSplashAd();
        }

        printStatusMsg("onCreate2222.");

        // Starts a callback chain: login success fetches token and ssoid, which then fetch user
        // info; each step only logs on failure.
        login();

        closeAndroidPDialog();
        // The interstitial object must exist before showInterstitialAd, because loadInterAd does
        // nothing while it is null.
        initInterstitialAd();
        // Starts the first rewarded video load so a video may be ready before playVideo is called.
        initLoadVideo();

        printStatusMsg("onCreate3333.");
    }

    private void login() {
        GameCenterSDK.getInstance().doLogin(this, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                printStatusMsg("login success:" + resultMsg);
                doGetTokenAndSsoid();
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                printStatusMsg("login failure:" + resultMsg + ",code=" + resultCode);
            }
        });
    }

    /**
     * Expects a JSON object with string fields token and ssoid; bad JSON or a missing field throws
     * JSONException, which is printed and ends the chain without fetching user info.
     */
    private void doGetTokenAndSsoid() {
        GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                try {
                    JSONObject jsonObject = new JSONObject(resultMsg);

                    String token = jsonObject.getString("token");
                    String ssoid = jsonObject.getString("ssoid");
                    doGetUserInfoByCpClient(token, ssoid);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                printStatusMsg("getTokenAndSsoid failure,resultMsg=" + resultMsg + ",resultCode=" + resultCode);

            }
        });
    }

    /**
     * Only logs the returned user info string; nothing is stored.
     */
    private void doGetUserInfoByCpClient(String token ,String ssoid) {
        ReqUserInfoParam infoParam = new ReqUserInfoParam(token, ssoid);

        GameCenterSDK.getInstance().doGetUserInfo(infoParam, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                printStatusMsg(resultMsg);
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                printStatusMsg("getUserInfoByCpClien failure,"+ "resultMsg=" + resultMsg + ",resultCode=" + resultCode);
            }
        });
    }

    /**
     * Checks three permissions, but only READ_PHONE_STATE is required afterwards; with none
     * missing the splash fetch runs directly, otherwise it waits for onRequestPermissionsResult.
     */
    private void checkAndRequestPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        printStatusMsg("onCreate101010");
        if (mNeedRequestPMSList.size() == 0) {
            fetchSplashAd();
            printStatusMsg("onCreate12121212");
        } else {
            // requestPermissions takes an array, so the list is copied into one of exactly its
            // size.
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);

            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS_CODE);
            printStatusMsg("onCreate1313131313");
        }
    }

    /**
     * Denial of the other two permissions is tolerated; without READ_PHONE_STATE the app opens its
     * system settings page and finishes this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            if (hasNecessaryPMSGranted()) {
                fetchSplashAd();
                printStatusMsg("onCreatechenggong");
            } else {
                Toast.makeText(this, "应用缺少SDK运行必须的READ_PHONE_STATE权限！请点击\"应用权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: scheme with this app's name selects this app's details screen.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                finish();
            }
        }
    }

    private boolean hasNecessaryPMSGranted() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reports placeholder role data built from fixed default values, zero and a null last
     * argument; the result is only logged.
     */
    public static void sendRoleInfo() {
        ReportUserGameInfoParam gameInfoParam = new ReportUserGameInfoParam(
                "default",
                "default",
                0,
                "default",
                "default",
                "default",
                null);
        GameCenterSDK.getInstance().doReportUserGameInfoData(gameInfoParam, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                Log.i(TAG, PREV + "sendRoleInfo success , resultMsg=" + resultMsg);

            }
            @Override
            public void onFailure(String resultMsg, int resultCode) {

                Log.i(TAG,PREV + "sendRoleInfo failure, resultMsg=" + resultMsg + ",resultCode=" + resultCode);
            }
        });

    }


    /**
     * On success the result string is parsed as an age, e.g. 17 logs teen and 18 logs adult, and
     * both then send role info; a non-numeric string is caught, so no role info is sent.
     */
    public static void getVerifiedInfo() {
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback(){
            @Override
            public void onSuccess(String resultMsg) {
                try {
                    int age = Integer.parseInt(resultMsg);
                    if(age < 18 ) {
                        printStatusMsg( "verified - teen age");
                    } else {
                        printStatusMsg("verified - adult");
                    }
                    // 发送角色信息
                    sendRoleInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                // Code 1012 only logs and play continues, 1013 finishes the activity, and any
                // other failure code is ignored.
                if(resultCode == 1012) {
                    printStatusMsg("verifiy failed - continue");
                } else if(resultCode == 1013) {
                    printStatusMsg("verifiy failed - quit game");
                    mContext.finish();
                }
            }
        });
    }
    public static void jumpLeisureSubject() {
        Log.i(TAG,PREV + "jumpLeisureSubject");

        GameCenterSDK.getInstance().jumpLeisureSubject();
    }


    /**
     * Thin accessors that pass values held in AdConfig and AdApplication on to game code.
     */
    public static String getAnalysis() {
        return AdConfig.ANALYSIS;
    }

    public static String getPredefinedPackageName() {
        return AdConfig.PACKAGE_NAME;
    }

    public static String getPredefinedBluepr() {
        return AdConfig.BLUEPR;
    }

    public static boolean isNoAds() {
        return AdApplication.isNoAds;
    }

    public static void initSdk(String itv_id, String re_id, String ba_id, String hp_id, String ga_id) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                printStatusMsg("onCreate5555.");
            }
        });
    }

    /**
     * _pos 1 anchors the banner at bottom center; any other value anchors it at top center.
     */
    public static void showBanner(int _pos) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runs on the UI thread, so runOnUiThread inside closeBanner executes at once
                // and the container is empty before the new view is added.
                closeBanner();
                // A new banner object is made at most once per 180 seconds; within that window the
                // existing banner's view is attached again instead.
                boolean loadNewBanner = isLoadBanner();
                if (loadNewBanner) {
                    mBannerAd = new BannerAd(mContext, AdApplication.game_adId_banner);
                    mBannerAd.setAdListener(new BannerAdListener(mContext));
                }
                // If the SDK has no view yet, nothing is added and the container stays empty.
                View bannerView = mBannerAd.getAdView();
                if (bannerView == null) {
                    return;
                }

                if (bannerView != null) {
                    // Width comes from UIUtils in pixels; height follows the content.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.getBannerWidthInPx(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
                    bannerView.setLayoutParams(params);
                }

                if (_pos == 1) {
                    tempLinearLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                } else {
                    tempLinearLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                }
                tempLinearLayout.addView(bannerView);

                // Loading happens only after the view is attached, and only for a newly made
                // banner, so an attached-again banner is not reloaded.
                if (loadNewBanner) {
                    mBannerAd.loadAd();
                }
            }
        });
    }

    /**
     * Uses the system display metrics, scaling by densityDpi divided by 160; e.g. 50 dp at 480 dpi
     * gives 50 * 3 = 150 px, rounded to the nearest int.
     */
    public static int convertDpToPixel(float dp) {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        Log.d(TAG, PREV + "metrics.densityDpi==" + metrics.densityDpi+",,px==" + px + ",,,dp===========" + dp + metrics.widthPixels );
        return Math.round(px);
    }

    /**
     * Returns true and records the time once at least 180000 ms have passed since the last true
     * result; e.g. a call 120000 ms later returns false and keeps the old time.
     */
    private static boolean isLoadBanner() {
        if (System.currentTimeMillis() - last_loadBanner_time < 180000L) {
            Log.d(TAG, PREV + "time delta==" + (System.currentTimeMillis() - last_loadBanner_time) + ",,cur time==" + System.currentTimeMillis());
            return false;
        } else {
            last_loadBanner_time = System.currentTimeMillis();
            Log.d(TAG, PREV + "last_loadBanner_time==" + last_loadBanner_time);
            return true;
        }
    }

    /**
     * Removes every view from the shared container, a shown native ad included, which is why it
     * also clears isBigNativeAdShowing.
     */
    public static void closeBanner() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isBigNativeAdShowing == true) {
                    isBigNativeAdShowing = false;
                }
                if (null != tempLinearLayout) {
                    tempLinearLayout.removeAllViews();
                }
            }
        });
    }

    public static void destroyBannerAd() {
        mContext.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mBannerAd.destroyAd();
            }
        });
    }

    private static void hideSoftInput() {
        mContext.getCurrentFocus();
    }

    /**
     * Reports the ready flag as 1 or 0.
     */
    public static int isBigNativeAdReady() {
        int result;
        if (isBigNativeAdReady == true) {
            result = 1;
        } else {
            result = 0;
        }
        return result;
    }


    /**
     * 关闭广告
     */
    public static void closeBigNativeAd() {
        // Clears the shared container, so a banner shown there is removed too.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isBigNativeAdShowing = false;
                tempLinearLayout.removeAllViews();
            }
        });
    }

    /**
     * 加载原生模板广告
     */
    public static void loadBigNativeAd(int width, int height) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String adId = AdApplication.game_adId_native;

                // Width and height apply only when the template ad object is first made; later
                // calls reuse it at its original size.
                if (null == mNativeTempletAd) {

                    NativeAdSize nativeAdSize = new NativeAdSize.Builder()
                            .setWidthInDp(width) // 声明广告宽度
                            .setHeightInDp(height) // 声明广告高度
                            .build();
                    mNativeTempletAd = new NativeTempletAd(mContext, adId, nativeAdSize, new NativeTemplateAdListener());

                }

                // A request starts only when no load is pending, no ad is ready and none is
                // showing; otherwise the flags are logged and nothing else happens.
                if ( (false == isBigNativeAdLoading && false == isBigNativeAdReady && false == isBigNativeAdShowing)) {
                    // 模版渲染方式请求广告
                    mNativeTempletAd.loadAd();
                    isBigNativeAdLoading = true;
                    // Start time used by checkLoadNativeAd's expiry test.
                    last_native_ad_load_time = System.currentTimeMillis();
                    hideSoftInput();
                    Log.d(TAG, PREV + "loadBigNativeAd==");
                } else {
                    Log.d(TAG, PREV + "loadBigNativeAd==isBigNativeAdLoading=="
                            + isBigNativeAdLoading+",,isBigNativeAdReady==" + 
                            isBigNativeAdReady + " ,,isBigNativeAdShowing==" + isBigNativeAdShowing);
                }
            }
        });

    }

    /**
     * 展示广告
     */
    public static void showBigNativeAd(int _pos) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While no template ad view is held, a 300 by 300 dp load is requested instead and
                // nothing is shown on this call.
                if (null == mINativeTempletAdView) {
                    loadBigNativeAd(300, 300);
                    return;
                }

                View nativeView = mINativeTempletAdView.getAdView();
                if (null != nativeView) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    nativeView.setLayoutParams(params);

                    // In landscape the ad is capped at 40% of the screen width, e.g. 2400 px gives
                    // 960 px; in portrait it wraps its content.
                    int adWidth = (int) (AdApplication.getScreenWidth() * 0.4f);
                    if (AdApplication.isLandscape(mContext)) {
                        params.width = adWidth;
                    }
                }
                // _pos 1 anchors at bottom right; any other value anchors at top right.
                if (_pos == 1) {
                    tempLinearLayout.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                } else {
                    tempLinearLayout.setGravity(Gravity.TOP | Gravity.RIGHT);
                }
                tempLinearLayout.removeAllViews();
                if (null != nativeView) {
                    tempLinearLayout.addView(nativeView);
                }
                mINativeTempletAdView.render();

                // Cleared once shown so a later loadBigNativeAd call may fetch a new ad.
                isBigNativeAdReady = false;

            }
        });

    }

    /**
     * Drops a ready ad once more than 102000 ms have passed since its load started, e.g. loaded at
     * t and checked at t + 120000 it clears the view so a fresh load can start; a load time of 10
     * or less counts as never set.
     */
    private static void checkLoadNativeAd() {
        if (isBigNativeAdReady == true) {

            if ((System.currentTimeMillis() - last_native_ad_load_time) > 102000L && last_native_ad_load_time > 10) {
                isBigNativeAdReady = false;
                mINativeTempletAdView = null;
                Log.d(TAG, PREV + "checkLoadNativeAd  SUCCESS !");
            }
        }
    }

    private static void showImage(String imageUrl, ImageView imageView) {
        ImageLoader.getInstance().displayImage(imageUrl, imageView);
    }


    public static void initInterAd() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Runs from onCreate on the UI thread; the listener receives this activity.
     */
    private static void initInterstitialAd() {
        mInterstitialAd = new InterstitialAd(mContext, AdApplication.game_adId_chaping);
        mInterstitialAd.setAdListener(new InterstitialAdListener(mContext));
    }

    public static void loadInterstitialAd() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Reports the interstitial ready flag as 1 or 0.
     */
    public static int isInterReady() {
        int result;
        if (isInterstitialAdReady == true) {
            result = 1;
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Does nothing until initInterstitialAd has made the ad object.
     */
    public static void loadInterAd() {
        if (null != mInterstitialAd) {
            mInterstitialAd.loadAd();
        }
    }

    /**
     * Posts a load request on the UI thread; this method itself calls no show method.
     */
    public static void showInterstitialAd() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadInterAd();
            }
        });
    }


    /**
     * Clears the loading guard so the next initLoadVideo call is not skipped.
     */
    public static void resetLoadingVideo() {
        isRewardVideoLoading = false;
        return;
    }
    /**
     * 视频广告
     */
    public static void initLoadVideo() {
        // A load already in flight blocks a new request.
        if (isRewardVideoLoading == true) {
            printStatusMsg("请求加载视频广告.==isRewardVideoLoading");
            log("initLoadVideo: isRewardVideoLoading=" + isRewardVideoLoading);
            return;
        }
        // The ad object is made once and reused for every later load.
        if (null == mRewardVideoAd) {
            mRewardVideoAd = new RewardVideoAd(mContext, AdApplication.game_adId_video, new RewardVideoListener(mContext));
        }

        // A video that is already loaded is kept rather than replaced.
        if (mRewardVideoAd != null && mRewardVideoAd.isReady() == true) {
            printStatusMsg("请求加载视频广告.==mRewardVideoAd.isReady()");
            log("initLoadVideo:  isReady !    isRewardVideoLoading=" + isRewardVideoLoading);
            return;
        }
        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
                .setFetchTimeout(FETCH_TIME_OUT)
                .build();
        mRewardVideoAd.loadAd(rewardVideoAdParams);
        // Stays set until playVideo shows the ad, resetLoadingVideo runs, or onDestroy clears it.
        isRewardVideoLoading = true;
        log("initLoadVideo:  loadAd ! isRewardVideoLoading=" + isRewardVideoLoading );

        printStatusMsg("请求加载视频广告." + AdApplication.game_adId_video);

    }

    /**
     * Returns false before the ad object exists.
     */
    public static boolean isVideoReady() {
        if (mRewardVideoAd != null && mRewardVideoAd.isReady() == true) {
            return true;
        }
        return  false;
    }

    /**
     * Posts initLoadVideo to the UI thread so callers on other threads can use it.
     */
    public static void loadVideo() {

        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initLoadVideo();

            }
        });

    }

    /**
     * 播放视频广告
     */
    public static void playVideo() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When ready, the guard is cleared before showing so the next load can start; when
                // not, this call only starts a load and nothing is shown.
                if (mRewardVideoAd.isReady() == true) {
                    isRewardVideoLoading = false;
                    log("playVideo: showAd !  isRewardVideoLoading=" + isRewardVideoLoading );

                    mRewardVideoAd.showAd();
                    printStatusMsg("播放视频广告.");
                }   else {
                    initLoadVideo();
                }
            }
        });
    }

    /**
     * Reads a string from this app's manifest meta-data; a missing key returns null, and any
     * failure, such as no meta-data bundle, is printed and also yields null.
     */
    public static String getMetaValue(String metaKey) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = mContext.getPackageManager()
            .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);

            return appInfo.metaData.getString(metaKey, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private void fetchSplashAd() {
    }

    /**
     * Reflectively sets the mHiddenApiWarningShown field of the current ActivityThread to true; if
     * any class, method or field lookup fails, the exception is printed and startup continues.
     */
    private void closeAndroidPDialog(){
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Null messages are dropped instead of being logged.
     */
    private static void printStatusMsg(String msg) {
        if (msg != null) {
            Log.d(TAG, PREV + msg);
        }
    }

    /**
     * Builds and shows a new dialog on each call, on the UI thread.
     */
    public static void showPrivacyInGame() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    ProtocolDialogInGame protocolDialogInGame = new ProtocolDialogInGame(mContext);
                    protocolDialogInGame.show();
            }
        });
    }

    /**
     * Hands the exit decision to the game center SDK; the process ends only when its exitGame
     * callback fires.
     */
    public static void quitGame() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 退出游戏
                GameCenterSDK.getInstance().onExit(mContext, new GameExitCallback() {
                    @Override
                    public void exitGame() {
                        AppUtil.exitGameProcess(mContext);
                    }
                });
            }
        });
    }


    /**
     * Builds and shows the dialog directly without posting, so it must be called on the UI thread;
     * confirm kills this process at once, cancel only dismisses.
     */
    protected static void exitDialog() {

        //构建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确定要退出吗?");//对话框中的消息内容
        builder.setTitle("提示");//设置对话框的标题
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();//关闭对话框
            }
        });
        builder.create().show();//显示对话框
    }

    /**
     * Releases every ad the SDK holds before the super call, then clears the static references and
     * ad flags, so a game screen created again in the same process makes and loads new ads.
     */
    @Override
    protected void onDestroy() {
        isInterstitialAdReady = false;
        if (null != mInterstitialAd) {
            mInterstitialAd.destroyAd();
        }
        if (null != mBannerAd) {
            mBannerAd.destroyAd();
        }
        if (null != mRewardVideoAd) {
            mRewardVideoAd.destroyAd();
        }

        hideSoftInput();

        if (null != mINativeTempletAdView) {
            mINativeTempletAdView.destroy();
        }
        if (null != mNativeTempletAd) {
            mNativeTempletAd.destroyAd();
        }
        mBannerAd = null;
        last_loadBanner_time = 0;
        mRewardVideoAd = null;
        isRewardVideoLoading = false;
        mINativeTempletAdView = null;
        mNativeTempletAd = null;
        isBigNativeAdLoading = false;
        isBigNativeAdReady = false;
        isBigNativeAdShowing = false;

        super.onDestroy();
    }

    /**
     * Same tag and prefix as printStatusMsg, without the null check.
     */
    public static void log(final String content) {
        Log.d(TAG, PREV + content);
    }

}
