/*
 * Checks that a splash ad that can't fill still leads on to the notice screen. The splash id is
 * set to "0" after Fresh.start, so onCreate has already run but the splash screen reads the zeroed
 * id when it is built. Its permission request is then granted as a user would grant it. This lets
 * the ad request go out and fail with code 10002, after which the splash screen starts the notice
 * screen and finishes.
 */
package com.lanveza.mobaddemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The splash screen when its ad can't fill. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashIdZeroFailsAndStillReachesTheNotice() throws Exception {
        Fresh.start();
        AdApplication.game_adId_splash = "0";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("广告示例", ((TextView) splash.findViewById(R.id.splash_name)).getText().toString());
        assertNotNull(((ImageView) splash.findViewById(R.id.splash_icon)).getDrawable());
        // Back is consumed on the splash screen, so it can't be left that way.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // The permission request is read from the screen rather than written out in the test, so
        // the grant matches whatever the screen asked for.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        Fresh.idle(0);

        assertEquals(1, Fresh.logged("[Splash] - onAdFailed code:10002"));
        assertEquals(0, Fresh.logged("[Splash] - onAdShow"));
        // The first queued entries may lack a component. They are skipped until the next screen's
        // intent is reached.
        Intent next = shadowOf(splash).getNextStartedActivity();
        while (next.getComponent() == null) { // the permission request
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(GongGaoActivity.class.getName(), next.getComponent().getClassName());
        // The splash screen finishes once it has started the notice screen.
        assertTrue(splash.isFinishing());
    }
}
