/*
 * Shows a read-only privacy protocol dialog with no title bar, a scrollable body and one back
 * button that dismisses it; it sends nothing back to the caller, and only the title text is set in
 * code.
 */
package com.lanveza.mobaddemo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ProtocolDialogInGame extends Dialog {
    private Context context;
    private TextView title;
    private TextView content;
    private Button backButton;

    public ProtocolDialogInGame(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_protocol_ingame);
        init();
    }

    private void init() {
        title = findViewById(R.id.uniform_dialog_title);
        title.setText("隐私协议说明");
        content = findViewById(R.id.protocol_center_content);
        // Long protocol text scrolls inside the TextView instead of stretching the dialog.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        backButton = findViewById(R.id.base_backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
