/*
 * Follows the path a first launch takes, screen by screen, from the launcher intent to the game
 * screen. open builds each started screen and grants its permission request. The loop clicks the
 * consent dialog's OK button when it shows, idles 500 ms so delayed starts fire, and opens every
 * started intent that names a component. printedLines keeps its place in the log across calls, so
 * printLog prints each line once.
 */
package com.lanveza.mobaddemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The start, as Android does it and a first-time user answers it: the manifest's launcher
 * activity, then each screen that the app starts, with permissions granted and 同意 clicked,
 * until the game screen shows. It prints each screen and the app's log lines (tag OppoSdk).
 */
@RunWith(RobolectricTestRunner.class)
public class StartWalkTest {
    /**
     * Index of the next log line to print; it only grows during a test.
     */
    private int printedLines;

    @Test
    public void walksFromTheLauncherToTheGameScreen() throws Exception {
        Application app = Fresh.start();
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The walk is capped at 30 steps, which is 15 seconds of looper time. A screen that never
        // moves on ends the loop, and the assertion below then fails.
        for (int step = 0; step < 30 && !(screen instanceof MainActivity); step++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof ProtocolDialog && dialog.isShowing()) {
                System.out.println("== click 同意");
                dialog.findViewById(R.id.base_okBtn).performClick();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            printLog();
            Intent next;
            // All started intents are drained at each step, and the last one with a component
            // becomes the current screen.
            while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) { // the others are the permission requests answered
                    screen = open(next);
                }
            }
        }

        assertTrue(screen instanceof MainActivity);
        assertFalse(screen.isFinishing());
        String pkg = app.getPackageName();
        // The walk must leave consent stored as 1, and the log must hold a user name, which shows
        // that sign-in ran.
        assertEquals(1, app.getSharedPreferences(pkg, 0).getInt(pkg, 0));
        assertTrue(ShadowLog.getLogsForTag("OppoSdk").stream().anyMatch(l -> l.msg.contains("\"userName\"")));
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so open needs an explicit intent; an intent
        // without a component would throw here.
        Class<? extends Activity> screenClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== screen: " + screenClass.getSimpleName());
        Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
        // A screen that asked for no permission gives null and is returned just as it was built.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null) {
            System.out.println("== grant " + Arrays.toString(request.requestedPermissions));
            shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
            // new int[n] is all zeros, and 0 is PERMISSION_GRANTED for each permission.
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        printLog();
        return screen;
    }

    private void printLog() {
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("OppoSdk");
        // The field itself is the loop counter, so each call starts where the previous one
        // stopped.
        for (; printedLines < lines.size(); printedLines++) {
            System.out.println("OppoSdk: " + lines.get(printedLines).msg);
        }
    }
}
