/*
 * Checks the values read from the manifest metadata at app start, the game screen's answers to the
 * game's questions, and the debug switches for toasts and logs. Metadata is read once in onCreate
 * into static fields of AdApplication and AdConfig. Each test therefore calls Fresh.start itself,
 * so the second test can edit the package's metadata before onCreate reads it.
 */
package com.lanveza.mobaddemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.lanveza.mobaddemo.utils.TToast;
import com.lanveza.mobaddemo.utils.Xlog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** App start and settings, the game's questions and the debug helpers. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    @Config(qualifiers = "w400dp-h700dp-xxhdpi")
    public void startReadsTheManifestAndTheGameAsksForIt() throws Exception {
        Fresh.start();
        assertEquals("30001234", AdApplication.game_app_id);
        assertEquals("a148faa8d76b100a", AdApplication.game_app_secret);
        assertEquals("100001", AdApplication.game_adId_splash);
        assertEquals("100005", AdApplication.game_adId_native);
        assertEquals("示例网络科技有限公司", AdApplication.game_comp_name);
        assertTrue(AdApplication.game_app_isDebug);
        assertTrue(AdConfig.DEBUG);
        assertEquals(1200, AdApplication.getScreenWidth());
        assertEquals(2100, AdApplication.getScreenHeight());
        // Height is greater than width, so the app reports portrait.
        assertFalse(AdApplication.isLandscape(RuntimeEnvironment.getApplication()));
        assertTrue(AdApplication.isNetworkConnected(RuntimeEnvironment.getApplication()));
        assertEquals("2026SR0000001", AdApplication.getMetaValue("RUAN_ZHU_NO"));

        Fresh.mainActivity();
        assertEquals("OPPO", MainActivity.getSdkType());
        assertEquals("none", MainActivity.getAnalysis());
        assertEquals("com.lanveza.mobaddemo", MainActivity.getPredefinedPackageName());
        assertEquals("blue_default", MainActivity.getPredefinedBluepr());
        assertFalse(MainActivity.isNoAds());
        assertEquals("debug_log", MainActivity.getMetaValue("DEBUG"));
        // A key that is missing gives null from both metadata lookups.
        assertNull(MainActivity.getMetaValue("ABSENT"));
        assertNull(AdApplication.getMetaValue("ABSENT"));
        assertEquals(150, MainActivity.convertDpToPixel(50));
    }

    @Test
    public void absentIdsGiveZeroAndOtherDebugValuesKeepDebugOff() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getInternalMutablePackageInfo exposes the package's live metadata bundle, so these edits
        // are exactly what onCreate reads.
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // With NATIVE_ID removed, the native id falls back to "0". A DEBUG value other than the
        // debug one turns both debug flags off. NO_ADS set to true is read back by isNoAds.
        metaData.remove("NATIVE_ID");
        metaData.putString("DEBUG", "release");
        metaData.putBoolean("NO_ADS", true);
        Fresh.start();

        assertEquals("0", AdApplication.game_adId_native);
        assertFalse(AdApplication.game_app_isDebug);
        assertFalse(AdConfig.DEBUG);
        assertTrue(MainActivity.isNoAds());
        // A null context is reported as landscape and as having no connection.
        assertTrue(AdApplication.isLandscape(null));
        assertFalse(AdApplication.isNetworkConnected(null));
        // Removing the active network makes a real context report no connection as well.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(AdApplication.isNetworkConnected(app));
    }

    @Test
    public void toastsShowOnlyInDebug() throws Exception {
        Fresh.start();
        GongGaoActivity screen = Robolectric.buildActivity(GongGaoActivity.class).setup().get();
        TToast.show(screen, "debug toast");
        assertEquals("debug toast", ShadowToast.getTextOfLatestToast());
        screen.showTip("tip");
        assertEquals("tip", ShadowToast.getTextOfLatestToast());

        // With both flags off, TToast.show and showTip show nothing, while showTip2 shows its text
        // regardless.
        AdApplication.game_app_isDebug = false;
        AdConfig.DEBUG = false;
        ShadowToast.reset();
        TToast.show(screen, "debug toast");
        screen.showTip("tip");
        assertEquals(0, ShadowToast.shownToastCount());
        screen.showTip2("always");
        assertEquals("always", ShadowToast.getTextOfLatestToast());

        // Xlog.e writes under the app's own log tag and joins the prefix and the message into a
        // single line.
        Xlog.e("[X] - ", "line");
        assertEquals("OppoSdk", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).tag);
        assertEquals(1, Fresh.logged("[X] - line"));
    }
}
