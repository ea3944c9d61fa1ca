package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;

/**
 * A confirm dialog: extra "msg" is the question, "cancel" adds a cancel button and
 * "titleIsCancel" hides the title. OK returns RESULT_OK; cancel and back return RESULT_CANCELED.
 */
public class AlertDialogActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        ((TextView) findViewById(R.id.alert_message)).setText(getIntent().getStringExtra("msg"));
        findViewById(R.id.alert_title).setVisibility(
                getIntent().getBooleanExtra("titleIsCancel", false) ? View.GONE : View.VISIBLE);
        View cancelButton = findViewById(R.id.alert_cancel);
        cancelButton.setVisibility(getIntent().getBooleanExtra("cancel", false) ? View.VISIBLE : View.GONE);
        cancelButton.setOnClickListener(this);
        findViewById(R.id.alert_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        setResult(view.getId() == R.id.alert_ok ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackClicked() {
        finish();
    }
}
