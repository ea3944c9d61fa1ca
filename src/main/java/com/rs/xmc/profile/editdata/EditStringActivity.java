/*
 * Lets the user edit one text value. The caller passes the starting text and the title as the
 * "value" and "title" extras. The done button returns the edited text as "value" with RESULT_OK,
 * while back or the back icon returns RESULT_CANCELED without data.
 */
package com.rs.xmc.profile.editdata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.util.StatusBarHelper;
import com.rs.xmc.util.TitleBarHelper;

public class EditStringActivity extends BaseActivity implements View.OnClickListener {

    private EditText inputView;
    private TitleBarHelper titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_string);
        initialize();
    }

    private void initialize() {

        // setupTitleBar must run first, because bindInitialValue sets the title through titleBar.
        setupTitleBar();
        bindInitialValue();
    }

    private void setupTitleBar() {
        StatusBarHelper.getInstance().applyStatusBarPadding(findViewById(R.id.titlebar));
        titleBar = TitleBarHelper.getInstance();
        ImageView doneBtn = titleBar.addIconButton(this, R.id.titlebar_done, true);
        ImageView backBtn = titleBar.addIconButton(this, R.id.titlebar_back, true);

        backBtn.setImageResource(R.mipmap.icon_back);
        backBtn.setOnClickListener(this);

        doneBtn.setImageResource(R.mipmap.icon_done);
        doneBtn.setOnClickListener(this);
    }

    @Override
    public void onBackClicked() {

    }

    @Override
    public void onBackPressed() {
        // Sets the result before the default handling finishes the activity, so callers see
        // RESULT_CANCELED rather than nothing.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    private void bindInitialValue() {
        // In this layout the input field carries the id R.id.cancel.
        inputView = (EditText) findViewById(R.id.cancel);
        Intent intent = getIntent();
        // The CharSequence form is checked first and a plain String is the fallback; with neither
        // extra present, the field starts empty.
        if (intent.getCharSequenceExtra("value") != null) {
            inputView.setText(intent.getCharSequenceExtra("value"));
        } else if (intent.getStringExtra("value") != null) {
            inputView.setText(intent.getStringExtra("value"));
        }

        if (intent.getStringExtra("title") != null) {
            titleBar.setTitle(intent.getStringExtra("title"), this, R.id.titlebar_title);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_back:
                onBackPressed();
                break;
            case R.id.titlebar_done:
                Intent data = new Intent(Intent.ACTION_EDIT);
                // getText returns the Editable itself, stored as a CharSequence extra, so the
                // caller should read it with getCharSequenceExtra.
                data.putExtra("value", inputView.getText());
                setResult(RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }
    }
}
