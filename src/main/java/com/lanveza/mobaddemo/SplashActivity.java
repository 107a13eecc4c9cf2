/*
 * Shows a HeyTap splash ad at launch, then starts GongGaoActivity and finishes itself. On API
 * levels above 22 it first asks for any missing runtime permissions. When that request returns, it
 * initialises MobAdManager and fetches the ad if READ_PHONE_STATE is granted or the device runs
 * Android 10 or later; otherwise it moves on at once. An exception while building the ad, a failed
 * fetch or a denied permission each move on immediately. An ad dismissal goes through next(),
 * which works with onPause and onResume through mCanJump so the jump only happens while the
 * activity is in the foreground.
 */
package com.lanveza.mobaddemo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements ISplashAdListener {
    private static final String TAG = "OppoSdk";
    private static final String PREV = "[Splash] - ";

    /**
     * Fetch timeout in milliseconds, passed to setFetchTimeout.
     */
    private static final int FETCH_TIME_OUT = 3000;

    /**
     * onRequestPermissionsResult only acts on this request code.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;

    private static final String APP_TITLE="HEYTAP广告联盟";
    private static final String APP_DESC="让天下没有难做的广告";
    /**
     * Missing permissions collected by checkAndRequestPermissions and sent as one request.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();

    /**
     * True while the activity is resumed, or after a dismissal that arrived while paused, so that
     * the next onResume makes the jump.
     */
    private boolean mCanJump = false;
    private SplashAd mSplashAd;


    /**
     * Fills the bottom area of activity_splash with the app label and icon. fetchSplashAd inflates
     * a separate copy for the ad's own bottom area.
     */
    private void init() {
        View view=findViewById(R.id.splash_bottom_area);
        TextView name=view.findViewById(R.id.splash_name);
        name.setText(getAppName());
        ImageView icon=view.findViewById(R.id.splash_icon);
        icon.setImageDrawable(getAppIcon());
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // layoutInDisplayCutoutMode exists only from API 28. Short-edges mode lets the splash
        // extend into a display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        init();
        Log.d(TAG, PREV + "splash onCreate000000000");
        // Full screen with the navigation bar hidden, sticky immersive, laid out behind both bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // setForceDarkAllowed exists from API 29. Turning it off stops the system from darkening
        // the splash automatically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewGroup rootView = getWindow().getDecorView().findViewById(android.R.id.content);
            rootView.setForceDarkAllowed(false);
        }
        // Runtime permissions start above LOLLIPOP_MR1, that is API 23. Older devices skip the
        // request and fetch the ad directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermissions();
        } else {
            fetchSplashAd();
        }
    }

    private void fetchSplashAd() {
        Log.d(TAG, PREV + "fetchSplashAd");
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // This view is inflated without a parent because it is handed over detached through
            // setBottomArea.
            View view = inflater.inflate(R.layout.splash_bottom_area, null);
            ((TextView) view.findViewById(R.id.splash_name)).setText(getAppName());
            ((ImageView) view.findViewById(R.id.splash_icon)).setImageDrawable(getAppIcon());

            SplashAdParams splashAdParams = new SplashAdParams.Builder()
                    .setFetchTimeout(FETCH_TIME_OUT)
                    .setShowPreLoadPage(false)
                    .setBottomArea(view)
                    .build();
            // With this activity as the listener, the ad's outcomes come to the callbacks below.
            // The instance is kept so onDestroy can release it.
            mSplashAd = new SplashAd(this, AdApplication.game_adId_splash, this, splashAdParams);
        } catch (Exception exception) {
            // Any exception while setting up the ad skips the splash and goes on to
            // GongGaoActivity.
            Log.d(TAG, PREV, exception);
            goGongGaoActivity();
        }
    }
    /**
     * Example: the user taps the ad and onPause sets mCanJump to false. The ad is then dismissed
     * in the background, so next() only sets the flag to true. When the user returns, onResume
     * sees true and calls next(), which now jumps.
     */
    private void next() {
        if (mCanJump) {
            goGongGaoActivity();
        } else {
            mCanJump = true;
        }
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, PREV + "onAdShow");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, PREV + "onAdDismissed");
        next();
    }

    /**
     * The deprecated one-string failure callback does nothing. Leaving after a failure happens in
     * the two-argument form.
     */
    @Override
    @Deprecated
    public void onAdFailed(String msg) {

    }

    @Override
    public void onAdFailed(int code, String msg) {
        Log.d(TAG, PREV + "onAdFailed code:" + code + ",msg:" + msg);
        goGongGaoActivity();
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, PREV + "onAdClick");
    }

    @Override
    public void onAdShow(String s) {
        Log.d(TAG, PREV + "onAdShow:" + s);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A true flag here means a dismissal came while paused, so next() jumps now. Otherwise the
        // flag is set so that a later dismissal jumps directly.
        if (mCanJump) {
            this.next();
        }
        this.mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mCanJump = false;
    }

    @Override
    protected void onDestroy() {
        // mSplashAd is still null if fetchSplashAd never ran or threw before assigning it.
        if (mSplashAd != null) {
            mSplashAd.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back and home keys keeps the user on the splash until the ad flow moves
        // on.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * READ_PHONE_STATE is only requested below Android 10, while storage and fine location are
     * checked on any version. If nothing is missing the ad is fetched at once. Otherwise one
     * request is made and the flow continues in onRequestPermissionsResult.
     */
    private void checkAndRequestPermissions() {
        // 读取手机状态
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        // 读写存储卡
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // 读取地理位置权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (mNeedRequestPMSList.size() == 0) {
            fetchSplashAd();
        } else {
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS_CODE);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // Only READ_PHONE_STATE decides the outcome here; a denied storage or location
            // permission still lets the ad load.
            if (hasNecessaryPMSGranted()) {
                // The SDK is set up in debug mode. The init listener only logs, and fetchSplashAd
                // runs straight after init without waiting for onSuccess.
                InitParams initParams = new InitParams.Builder().setDebug(true).build();
                MobAdManager.getInstance().init(this, AdApplication.game_app_id, initParams, new IInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, PREV + "IInitListener onSuccess");
                    }

                    @Override
                    public void onFailed(String eMsg) {
                        Log.d(TAG, PREV + "IInitListener onFailed");
                    }
                });
                fetchSplashAd();
            } else {
                goGongGaoActivity();
            }

        }
    }

    /**
     * Calling finish after startActivity removes the splash from the back stack, so back cannot
     * return to it.
     */
    public void goGongGaoActivity() {
        Intent intent = new Intent(SplashActivity.this, GongGaoActivity.class);
        startActivity(intent);
        this.finish();
    }
    /**
     * Always true on Android 10 and later, where READ_PHONE_STATE is never requested. On older
     * versions it is true only if that permission was granted.
     */
    private boolean hasNecessaryPMSGranted() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Reads the application label from this package's ApplicationInfo through PackageManager.
     */
    public String getAppName() {
        PackageManager packageManager = getApplication().getPackageManager();
        ApplicationInfo applicationInfo = getApplicationInfo();
        return packageManager.getApplicationLabel(applicationInfo).toString();
    }

    public Drawable getAppIcon() {
        PackageManager packageManager = getApplication().getPackageManager();
        ApplicationInfo applicationInfo = getApplicationInfo();
        return packageManager.getApplicationIcon(applicationInfo);
    }

}
