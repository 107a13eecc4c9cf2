/*
 * Shows a privacy protocol consent dialog and reports the user's choice through
 * ProtocolDialogCallback. Agreeing writes 1 under the key AdApplication.game_package_name, in the
 * SharedPreferences file of the same name, then dismisses and calls agree. Cancelling only
 * dismisses and calls cancel. The whole body text is one clickable span that tries to open an OAID
 * settings screen and shows an alert when nothing can handle it. If setCallback was never called,
 * either button just closes the dialog.
 */
package com.lanveza.mobaddemo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ProtocolDialog extends Dialog {

    private static final String TAG = "OppoSdk";
    private static final String PREV = "[ProtocolDialog] - ";

    private Context mContext;
    private LayoutInflater inflater;

    private TextView titleTv;
    private TextView protocolTv;
    private Button confirmButton;
    private Button cancelButton;

    public interface ProtocolDialogCallback {
        void agree();
        void cancel();
    }

    private ProtocolDialogCallback mCallback;
    /**
     * Intent action that tapping the protocol text launches.
     */
    private static final String ACTION_OAID_SETTING = "com.huawei.hms.action.OAID_SETTING";
    private static final String ACTION_SIMPLE_PRIVACY = "com.huawei.hms.ppskit.ACTION.SIMPLE_PRIVACY";

    public ProtocolDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    public void setCallback(ProtocolDialogCallback callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because the window rejects feature
        // requests once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.inflater = LayoutInflater.from(mContext);
        // The view is inflated without a parent, and the same ViewGroup is handed to initButtonBar
        // so the buttons are found inside it.
        ViewGroup dialogView = (ViewGroup) inflater.inflate(R.layout.dialog_protocol, null);
        setContentView(dialogView);

        this.titleTv = findViewById(R.id.uniform_dialog_title);
        titleTv.setText(this.mContext.getString(R.string.protocol_title));

        this.protocolTv = findViewById(R.id.protocol_center_content);
        initClickableSpan();

        initButtonBar(dialogView);
    }
    private void initButtonBar(ViewGroup dialogView) {
        this.confirmButton = dialogView.findViewById(R.id.base_okBtn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit writes synchronously, so the consent value is stored before agree runs.
                // StartActivity reads this key with a default of 0, meaning not yet agreed.
                mContext.getSharedPreferences(AdApplication.game_package_name, Context.MODE_PRIVATE).edit().putInt(AdApplication.game_package_name, 1).commit();
                dismiss();
                Log.i(TAG, PREV + "Show protocol dialog.");
                if (mCallback != null) {
                    mCallback.agree();
                }
            }
        });

        this.cancelButton = dialogView.findViewById(R.id.base_cancelBtn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mCallback != null) {
                    mCallback.cancel();
                }
            }
        });
    }

    private void initClickableSpan() {
        protocolTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        String content = mContext.getString(R.string.protocol_content_text);

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);
        // The whole text is the clickable region that opens the privacy settings.
        ClickableSpan oaidPrivacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(ACTION_OAID_SETTING);
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text later inserted at either end.
        spanBuilder.setSpan(oaidPrivacySpan, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        protocolTv.setText(spanBuilder);
        // LinkMovementMethod replaces the ScrollingMovementMethod set earlier. It still scrolls,
        // and it is what passes taps to the ClickableSpan.
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Takes an intent action rather than an Intent. If queryIntentActivities finds any activity
     * for the bare action, the package is pinned and the activity is started; if it finds none, an
     * alert is shown instead. A null PackageManager makes the call do nothing.
     */
    private void startActivity(String action) {
        Intent i = new Intent(action);
        PackageManager manager = mContext.getPackageManager();
        if (null != manager) {
            if (!manager.queryIntentActivities(i, 0).isEmpty()) {
                i.setPackage("com.huawei.hwid");
                mContext.startActivity(i);
            } else {
                addAlertView();
            }
        }
    }

    /**
     * These getters return null until onCreate has run, because the buttons are looked up there.
     */
    public Button getOkBtn() {
        return confirmButton;
    }
    public Button getCancelBtn() {
        return cancelButton;
    }

    private void addAlertView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.alert_title));
        builder.setMessage(mContext.getString(R.string.alert_content));
        // A null click listener means the confirm button only closes the alert.
        builder.setPositiveButton(mContext.getString(R.string.alert_confirm), null);
        builder.show();
    }

}
