/*
 * Launch step before the splash: doInit forwards to SplashActivity and finishes this activity.
 * showPrivacyDialog offers a consent path. It reads the stored agreement flag and shows
 * ProtocolDialog when the flag is 0. After agreement, or if agreement was already stored, it posts
 * a delayed message whose handler makes the same forward after 2 seconds, while cancelling
 * finishes the activity. mStartedCount counts onStart calls and drives needStatistics.
 */
package com.lanveza.mobaddemo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;

public class StartActivity extends BaseActivity {
    private static final String TAG = "OppoSdk";
    private static final String PREV = "[StartActivity] - ";
    private LayoutInflater inflater;
    public boolean canJump = false;
    /**
     * Incremented on every onStart. needStatistics compares it against 1 or 2.
     */
    private int mStartedCount = 0;

    private static final int CONSENT_MSG_TYPE = 200;
    private static final int MSG_DELAY_MS = 2000;    // delay for 2S
    private static final int PROTOCOL_MSG_TYPE = 100;
    /**
     * Created during construction on the main thread, so messages run there. Only CONSENT_MSG_TYPE
     * forwards; other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CONSENT_MSG_TYPE) {
                Log.i(TAG, PREV + "CONSENT_MSG_TYPE+++++++++++");
                toNextActivity();
            }
        }
    };

    @Override
    protected void doInit() {
        // A failed forward is tried once more. An exception on the second try is thrown out of
        // doInit.
        try {
            this.toNextActivity();
        } catch (Exception exception) {
            printStatusMsg("2222222222");
            this.toNextActivity();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    /**
     * Jumps if canJump is already true; otherwise it only sets canJump so a later call jumps.
     */
    private void next() {
        if (canJump) {
            this.toNextActivity();
        } else {
            this.canJump = true;
        }
    }

    private void toNextActivity() {
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        StartActivity.this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // canJump is true here only if next() set it while the activity was paused, so the jump
        // happens now. After that the flag marks the activity as being in the foreground.
        if (canJump) {
            this.next();
        }
        this.canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: with mStartedCount at 0 both cases return true. After one onStart, a page view
     * returns false (1 < 1) while the other case returns true (1 < 2). From the second onStart on,
     * both return false.
     */
    @Override
    public boolean needStatistics(boolean isPV) {
        if (isPV)
            return mStartedCount < 1;
        else
            return mStartedCount < 2;
    }

    private static void printStatusMsg(String msg) {
    }

    private void showPrivacyDialog() {
        Log.i(TAG, PREV + "showPrivacyDialog.");
        // Reads the flag that ProtocolDialog commits on agreement. A missing key gives the default
        // 0, which means consent is still needed.
        int value = this.getPreferences(AdApplication.game_package_name, 0);
        if (value == 0) {
            Log.i(TAG, PREV + "Show protocol dialog.");
            ProtocolDialog dialog = new ProtocolDialog(this);
            dialog.setCallback(new ProtocolDialog.ProtocolDialogCallback() {
                @Override
                public void agree() {
                    sendMessage(CONSENT_MSG_TYPE, MSG_DELAY_MS);
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
            // Touching outside cannot dismiss the dialog, so the user has to choose a button.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            sendMessage(CONSENT_MSG_TYPE, MSG_DELAY_MS);
        }
    }
    /**
     * Looks up preferenceName in the file named by game_package_name, whatever key is passed. In
     * this class the key and the file name are the same string.
     */
    private int getPreferences(String preferenceName, int defaultValue) {
        SharedPreferences sp = getSharedPreferences(AdApplication.game_package_name, MODE_PRIVATE);
        int value = sp.getInt(preferenceName, defaultValue);
        Log.i(TAG, PREV + "Key:" + preferenceName + ", Preference value is: " + value);
        return value;
    }
    /**
     * Message.obtain reuses a pooled Message. The delay is in milliseconds, so MSG_DELAY_MS gives
     * a 2 second wait.
     */
    private void sendMessage(int what, int delay) {
        Message message = Message.obtain();
        message.what = what;
        mHandler.sendMessageDelayed(message, delay);
    }
}
