/*
 * Notice screen shown before the main screen. It picks a portrait or landscape layout, fills in
 * the company name and registration number from AdApplication's statics, and shows a
 * non-cancelable protocol dialog if the stored consent preference is 0. Agreeing, or a non-zero
 * preference, queues a delayed message whose handler starts MainActivity and finishes this screen.
 * Declining just finishes. If setup throws, it goes straight to MainActivity.
 */
package com.lanveza.mobaddemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.TextView;

public class GongGaoActivity extends BaseActivity {

	private static final String TAG = "OppoSdk";
	private static final String PREV = "[GongGao] - ";
	private static final int CONSENT_MSG_TYPE = 200;
	private static final int PROTOCOL_MSG_TYPE = 100;
	private static final int MSG_DELAY_MS = 2000;
	public static Context mContext;
	private LayoutInflater inflater;
	/**
	 * onPause clears this and onResume sets it; next only navigates when it is already true.
	 */
	public boolean canJump = false;
	/**
	 * Counts onStart calls, which needStatistics uses to tell the first showing from later ones.
	 */
	private int mStartedCount = 0;


	@Override
	protected void doInit() {
		mContext = this;
		try {
			if (AdApplication.isLandscape(this)) {
				setContentView(R.layout.gonggao_landscape_activity);

			} else {
				setContentView(R.layout.gonggao_activity);
			}
			TextView comp_name = findViewById(R.id.comp_name);
			TextView ruanzhu_no = findViewById(R.id.ruanzhu_no);
			if (null != comp_name) {
				comp_name.setText(AdApplication.game_comp_name);
			}
			if (null != ruanzhu_no) {
				ruanzhu_no.setText("软著号: " + AdApplication.game_ruanzhu_no);
			}
			showPrivacyDialog();//展示隐私政策和用户协议
		} catch (Exception e) {
			printStatusMsg("2222222222");
			toNextActivity();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		mStartedCount++;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back and Home presses here, so they skip the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (canJump) {
			next();
		}
		canJump = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		canJump = false;
	}

	private void next() {
		if (canJump) {
			toNextActivity();
		} else {
			canJump = true;
		}
	}

	private void toNextActivity() {
		Log.e(TAG, PREV + "toNextActivity:MainActivity");
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean needStatistics(boolean isPV) {
		if (isPV) {
			// Before the first onStart the count is 0, so both checks pass. After one start (count
			// 1) only the UV check passes, and from the second start both return false.
			return mStartedCount < 1;
		} else {
			return mStartedCount < 2;
		}
	}

	/**
	 * 展示隐私政策和用户协议对话框
	 */
	private void showPrivacyDialog() {
		Log.i(TAG, PREV + "showPrivacyDialog.");
		// The preferences file and the key are both the package name. The default 0 means no
		// recorded consent; any other value skips the dialog.
		int protocolRet = getPreferences(AdApplication.game_package_name, 0);
		if (protocolRet == 0) {
			Log.i(TAG, PREV + "Show protocol dialog.");
			ProtocolDialog protocolDialog = new ProtocolDialog(GongGaoActivity.this);
			protocolDialog.setCallback(new ProtocolDialog.ProtocolDialogCallback() {
				@Override
				public void agree() {
					// Navigation waits 2000 ms, going through mHandler rather than happening at
					// once.
					sendMessage(CONSENT_MSG_TYPE, MSG_DELAY_MS);
				}

				@Override
				public void cancel() {
					finish();
				}
			});
			protocolDialog.setCanceledOnTouchOutside(false);
			protocolDialog.setCancelable(false);
			protocolDialog.show();
		} else {
			sendMessage(CONSENT_MSG_TYPE, MSG_DELAY_MS);
		}
	}

	/**
	 * 获取配置信息
	 */
	private int getPreferences(String key, int defValue) {
		SharedPreferences sharedPreferences = this.getSharedPreferences(AdApplication.game_package_name, Activity.MODE_PRIVATE);
		int value = sharedPreferences.getInt(key, defValue);
		Log.i(TAG, PREV + "Key:" + key + ", Preference value is: " + value);
		return value;
	}

	/**
	 * 发送延时消息
	 */
	private void sendMessage(int msgType, int msgDelayTime) {
		Message msg = Message.obtain();
		msg.what = msgType;
		mHandler.sendMessageDelayed(msg, msgDelayTime);
	}

	/**
	 * Built during construction on the activity's thread, so the delayed consent message is
	 * handled there. Other message types are ignored.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int msgType = msg.what;
			if (CONSENT_MSG_TYPE == msgType) {
				Log.i(TAG, PREV + "CONSENT_MSG_TYPE+++++++++++");
				toNextActivity();
			}
		}
	};

	private static void printStatusMsg(String msg) {
	}
}
