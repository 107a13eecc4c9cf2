/*
 * Checks the notice screen with its consent flow, and the privacy dialog shown in the game.
 * Consent is a single int in the app's shared preferences: it is 1 after agreeing and 0 when
 * nothing is stored. Both the preference file name and the key equal the package name. With no
 * consent stored, the screen shows a ProtocolDialog that neither back nor an outside tap can
 * close. Agreeing stores 1 and starts the game screen 2 seconds later, while declining finishes
 * the screen and stores nothing.
 */
package com.lanveza.mobaddemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The notice screen with its consent dialog, and the in-game privacy notice. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private AdApplication app;

    @Before
    public void freshStart() throws Exception {
        app = Fresh.start();
    }

    /**
     * Reads the stored consent, falling back to 0 when nothing was written.
     */
    private int consent() {
        return app.getSharedPreferences(app.getPackageName(), 0).getInt(app.getPackageName(), 0);
    }

    @Test
    public void firstTimeAgreeStoresConsentAndOpensTheGameTwoSecondsLater() {
        GongGaoActivity screen = Robolectric.buildActivity(GongGaoActivity.class).setup().get();
        assertEquals("示例网络科技有限公司", ((TextView) screen.findViewById(R.id.comp_name)).getText().toString());
        assertEquals("软著号: 2026SR0000001", ((TextView) screen.findViewById(R.id.ruanzhu_no)).getText().toString());
        // The screen consumes both back and home by returning true, so neither key leaves it.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog);
        // The dialog can't be cancelled by an outside touch, and back doesn't close it either: it
        // still shows after onBackPressed.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.base_okBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, consent());
        // The 2000 ms delay is split into 1900 then 200. This proves the game screen is not
        // started before the delay ends but is started once it passes.
        Fresh.idle(1900);
        assertNull(shadowOf(screen).getNextStartedActivity());
        Fresh.idle(200);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void declineClosesTheScreenAndStoresNothing() {
        GongGaoActivity screen = Robolectric.buildActivity(GongGaoActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.base_cancelBtn).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(0, consent());
        // Idling past the 2 second delay shows that a decline never starts the game screen later.
        Fresh.idle(3000);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "land")
    public void storedConsentSkipsTheDialogOnTheLandscapeLayout() {
        // commit writes synchronously, so the value is in place before the screen reads it in
        // onCreate.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putInt(app.getPackageName(), 1).commit();
        GongGaoActivity screen = Robolectric.buildActivity(GongGaoActivity.class).setup().get();
        LinearLayout root = (LinearLayout) screen.findViewById(R.id.comp_name).getParent();
        // In the landscape layout, the parent of the company name is laid out horizontally.
        assertEquals(LinearLayout.HORIZONTAL, root.getOrientation());
        // With consent already stored no dialog is built at all, yet the game screen still starts
        // after 2000 ms.
        assertNull(ShadowDialog.getLatestDialog());
        Fresh.idle(2000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyInGameShowsTheTextAndBackClosesIt() {
        Fresh.mainActivity();
        MainActivity.showPrivacyInGame();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialogInGame);
        assertEquals("隐私协议说明", ((TextView) dialog.findViewById(R.id.uniform_dialog_title)).getText().toString());
        // The body text must equal the protocol_content_text string resource.
        assertEquals(app.getString(R.string.protocol_content_text),
                ((TextView) dialog.findViewById(R.id.protocol_center_content)).getText().toString());
        dialog.findViewById(R.id.base_backBtn).performClick();
        assertFalse(dialog.isShowing());
    }
}
