/*
 * Runs at process start. It copies ad and game settings from the manifest's meta-data into public
 * static fields, then starts the game-center SDK (only when a network is up) and the ad SDK with
 * the collected app id and debug flag. Other classes read those statics. The static helpers all
 * depend on myApp being set in onCreate; they report screen size, orientation, connectivity and
 * single meta-data strings.
 */
package com.lanveza.mobaddemo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;

public class AdApplication extends MultiDexApplication {

    private static final String TAG = "OppoSdk";
    private static final String PREV = "[Application] - ";

    /**
     * Ad unit ids are kept as decimal strings. They start empty, and onCreate sets each one from
     * an integer meta-data entry, so a missing entry becomes "0".
     */
    public static String game_adId_splash = "";
    public static String game_adId_chaping = "";
    public static String game_adId_banner = "";
    public static String game_adId_video = "";
    public static String game_adId_native = "";
    public static String game_app_id = "";
    public static String game_app_secret = "";
    public static Boolean game_app_isDebug = false;
    public static boolean isNoAds;
    public static String game_app_debug = "";
    public static String game_package_name = "";
    public static int screen_width_game = 0;
    public static int screen_height_game = 0;

    public static String game_splash_title = "";
    public static String game_splash_des = "";
    public static String game_comp_name = "";
    public static String game_ruanzhu_no = "";

    public static String game_app_media = "";

    public static AdApplication myApp;


    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first so the static helpers can reach a context; calling them before
        // onCreate dereferences null.
        myApp = this;
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            game_package_name = getPackageName();
            // Integer meta-data is turned into text: 12345 becomes "12345", and an absent or
            // non-integer entry gives "0". The secret is kept as given, text or number.
            game_app_id = bundle.getInt("APP_ID") + "";
            Object appSecret = bundle.get("APP_SECRET");
            game_app_secret = null == appSecret ? "0" : appSecret + "";//获取gameCenter 的 appSecrect

            DisplayMetrics dm = getResources().getDisplayMetrics();
            screen_width_game = dm.widthPixels;
            screen_height_game = dm.heightPixels;
            Log.d(TAG, PREV + game_app_id);

            game_adId_splash = bundle.getInt("SPLASH_ID", 0) + "";
            game_adId_chaping = bundle.getInt("INTERSTITIAL_ID", 0) + "";
            game_adId_banner = bundle.getInt("BANNER_ID", 0) + "";
            game_adId_video = bundle.getInt("REWARD_VIDEO_ID", 0) + "";
            game_adId_native = bundle.getInt("NATIVE_ID", 0) + "";
            AdConfig.ANALYSIS = bundle.getString("ANALYSIS", null);
            AdConfig.PACKAGE_NAME = bundle.getString("PACKAGE_NAME", null);
            AdConfig.BLUEPR = bundle.getString("BLUEPR", null);
            game_splash_title = bundle.getString("SPLASH_TITLE", "示例游戏");
            game_splash_des = bundle.getString("SPLASH_DES", "快乐游戏 快乐生活");
            game_comp_name = bundle.getString("COMPANY_NAME", null);
            game_ruanzhu_no = bundle.getString("RUAN_ZHU_NO", null);
            game_app_debug = bundle.getString("DEBUG", null);
            isNoAds = bundle.getBoolean("NO_ADS", false);


        } catch (Exception e) {
            // Any failure here, such as a null metaData bundle, skips the remaining assignments
            // and leaves those fields at their defaults. Initialization still continues below.
            Log.d(TAG, PREV + "Exception"+e.toString());
            e.printStackTrace();
        }

        // Debug mode turns on when DEBUG contains "debug" anywhere, as in "debug_log". A null,
        // empty or other value keeps it false.
        if (game_app_debug != null && !game_app_debug.isEmpty()) {
            if (game_app_debug.contains("debug")) {
                game_app_isDebug = true;
            }
        }
        AdConfig.DEBUG = game_app_isDebug;
        Log.d(TAG, PREV + "My Application init oncreate");
        InitParams params = new InitParams.Builder().setDebug(game_app_isDebug).build();

        // The game-center SDK starts only with a network, but the ad SDK below always starts, even
        // if reading meta-data failed and the id is still empty.
        if (isNetworkConnected(this)) {
            GameCenterSDK.init(game_app_secret, this);
        }

        //OPPO广告初始化
        Log.d(TAG, PREV + "My Application init oncreate-game app id ==" + game_app_id);
        MobAdManager.getInstance().init(this, game_app_id, params);

    }

    public static int getScreenWidth() {
        DisplayMetrics dm = myApp.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = myApp.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so the secondary dex files are installed before the SDK calls
        // there.
        MultiDex.install(base);
    }


    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns false for a null context or when there is no active network; otherwise the
            // active network's availability decides.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    public static String getMetaValue(String key) {
        try {
            ApplicationInfo appInfo = myApp.getPackageManager().getApplicationInfo(myApp.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            // Returns the string entry, or null when the key is absent or the lookup throws.
            return bundle.getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isLandscape(Context ctx) {
        if (ctx == null) {
            // A null context counts as landscape. Otherwise only ORIENTATION_LANDSCAPE returns
            // true, so portrait gives false.
            return true;
        } else {
            int orientation = ctx.getResources().getConfiguration().orientation;
            Log.d(TAG, PREV + "_oritation=="+orientation);
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return true;
            } else {
                return false;
            }
        }
    }
}
