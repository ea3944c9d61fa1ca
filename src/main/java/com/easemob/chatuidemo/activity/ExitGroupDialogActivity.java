/*
 * Confirmation dialog for leaving a group. The message shows a default text unless the intent
 * carries a deleteToast string. logout answers RESULT_OK, while cancel or any touch reaching the
 * activity closes it without a result, which the caller receives as RESULT_CANCELED.
 */
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;

@Deprecated
public class ExitGroupDialogActivity extends BaseActivity {

    private TextView messageView;
    private Button confirmButton;

    @Override
    public void onBackClicked() {

    }

    public void bindViews() {
        messageView = (TextView) findViewById(R.id.message);
        confirmButton = (Button) findViewById(R.id.confirm);
    }

    public void initContent() {
        // The default text is set first, so a missing deleteToast extra leaves it in place.
        messageView.setText(R.string.exit_group_dialog_text);
        String deleteToast = getIntent().getStringExtra("deleteToast");
        if (deleteToast != null) {
            messageView.setText(deleteToast);
        }
        confirmButton.setText(R.string.title_exit_group);
    }

    public void cancel(View v) {
        finish();
    }

    public void logout(View v) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_group_dialog);
        bindViews();
        initContent();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
}
