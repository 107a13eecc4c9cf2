/*
 * Checks the game screen's start checks and its static game-center calls under Robolectric,
 * reading results from log counts, started intents, toasts and dialogs. There is no @Before
 * method; each test calls Fresh.start itself. This lets a test change the device, for example by
 * removing the network, before the app's onCreate runs again. Game-center answers arrive on the
 * main looper, so each call is followed by Fresh.idle before the check.
 */
package com.lanveza.mobaddemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.provider.Settings;

import com.nearme.game.sdk.GameCenterSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The game screen's start checks and the game-center calls that the game makes. */
@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {

    @Test
    public void startWithoutANetworkCannotSignIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is set before Fresh.start so that onCreate and the game screen both see no network.
        // Sign-in then fails with code 1001, and neither a token nor a user name is logged.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Fresh.start();
        Fresh.mainActivity();
        assertEquals(1, Fresh.logged("login failure:game center not initialised with an app secret,code=1001"));
        assertEquals(0, Fresh.logged("getTokenAndSsoid"));
        assertEquals(0, Fresh.logged("userName"));
    }

    @Test
    public void refusedPhoneStateOpensTheAppSettingsAndFinishes() throws Exception {
        Fresh.start();
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Request code 100 matches the one Fresh.mainActivity answers, and -1 is
        // PackageManager.PERMISSION_DENIED for the phone-state permission.
        game.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{-1});
        assertTrue(ShadowToast.getTextOfLatestToast().contains("READ_PHONE_STATE"));
        // The started-activity queue also holds the permission request. Entries are skipped until
        // the settings intent, whose data is a package: URI naming this app.
        Intent settings = shadowOf(game).getNextStartedActivity();
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(game).getNextStartedActivity(); // past the permission request
        }
        assertEquals("package:com.lanveza.mobaddemo", settings.getDataString());
        // The screen finishes itself after sending the user to the app settings.
        assertTrue(game.isFinishing());
    }

    @Test
    public void roleInfoIsReported() throws Exception {
        Fresh.start();
        Fresh.mainActivity();
        MainActivity.sendRoleInfo();
        Fresh.idle(0);
        assertEquals(1, Fresh.logged("sendRoleInfo success"));
    }

    @Test
    public void verifiedAgeDecidesWhetherPlayGoesOn() throws Exception {
        Fresh.start();
        MainActivity game = Fresh.mainActivity().get();
        // Age 30 leads to the adult log line and age 15 to the teen line. Both are followed by a
        // role report, so sendRoleInfo success is counted twice.
        GameCenterSDK.getInstance().setVerifiedInfo(30, 1012);
        MainActivity.getVerifiedInfo();
        Fresh.idle(0);
        assertEquals(1, Fresh.logged("verified - adult"));
        GameCenterSDK.getInstance().setVerifiedInfo(15, 1012);
        MainActivity.getVerifiedInfo();
        Fresh.idle(0);
        assertEquals(1, Fresh.logged("verified - teen age"));
        assertEquals(2, Fresh.logged("sendRoleInfo success"));

        // With no age, code 1012 lets play go on and the screen stays open, while code 1013
        // finishes the screen.
        GameCenterSDK.getInstance().setVerifiedInfo(null, 1012);
        MainActivity.getVerifiedInfo();
        Fresh.idle(0);
        assertEquals(1, Fresh.logged("verifiy failed - continue"));
        assertFalse(game.isFinishing());
        GameCenterSDK.getInstance().setVerifiedInfo(null, 1013);
        MainActivity.getVerifiedInfo();
        Fresh.idle(0);
        assertTrue(game.isFinishing());
    }

    @Test
    public void leisurePageIsOpened() throws Exception {
        Fresh.start();
        Fresh.mainActivity();
        MainActivity.jumpLeisureSubject();
        // The page is started from the application context, so the intent is read from the
        // application's shadow rather than the screen's.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameCenterSDK.ACTION_LEISURE_SUBJECT, page.getAction());
    }

    @Test
    public void quitGameEndsTheProcess() throws Exception {
        Fresh.start();
        MainActivity game = Fresh.mainActivity().get();
        // quitGame both finishes the screen and kills the process. ShadowProcess records the kill
        // instead of ending the test run.
        MainActivity.quitGame();
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void exitDialogCancelGoesOnAndConfirmEndsTheProcess() throws Exception {
        Fresh.start();
        Fresh.mainActivity();
        MainActivity.exitDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only dismisses the dialog and leaves the process running; the
        // positive one below ends the process.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Fresh.idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        MainActivity.exitDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Fresh.idle(0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
