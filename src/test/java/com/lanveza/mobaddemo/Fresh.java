package com.lanveza.mobaddemo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

/**
 * A new process for each test. Robolectric keeps static fields from one test to the next, where
 * Android would start a new process: this clears them and starts the app again.
 */
final class Fresh {
    private Fresh() {
    }

    /** Clears the statics of the app and the stand-ins, then runs AdApplication.onCreate again. */
    static AdApplication start() throws IllegalAccessException {
        for (Class<?> c : new Class<?>[]{AdApplication.class, AdConfig.class, MainActivity.class,
                GameCenterSDK.class, MobAdManager.class}) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                    field.setAccessible(true);
                    Class<?> type = field.getType();
                    field.set(null, type == boolean.class ? false : type == int.class ? 0
                            : type == long.class ? 0L : type == Boolean.class ? Boolean.FALSE
                            : type == String.class ? "" : null);
                }
            }
        }
        ShadowLog.clear();
        AdApplication app = (AdApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        return app;
    }

    /** The game screen, its permission request granted as a user would. */
    static ActivityController<MainActivity> mainActivity() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        String[] all = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION};
        shadowOf(activity.getApplication()).grantPermissions(all);
        activity.onRequestPermissionsResult(100, all, new int[all.length]);
        return controller;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static long logged(String part) {
        return ShadowLog.getLogs().stream().filter(line -> line.msg.contains(part)).count();
    }
}
