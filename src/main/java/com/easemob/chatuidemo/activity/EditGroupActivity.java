/*
 * Single-field editor opened for a result. It shows an optional title and prefilled text taken
 * from the intent. save returns the edited text under the extra "data" with RESULT_OK, while empty
 * text is refused with a toast and the screen stays open.
 */
package com.easemob.chatuidemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.util.ToastUtils;

public class EditGroupActivity extends BaseActivity {
    private EditText input;
    private Context context;

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.action_edit));
        }
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    public void bindViews() {
        input = (EditText) findViewById(R.id.edittext);
    }

    public void initContent() {
        String title = getIntent().getStringExtra("title");
        String data = getIntent().getStringExtra("data");
        // Missing extras leave the layout's own title and an empty field.
        if (title != null) {
            ((TextView) findViewById(R.id.title)).setText(title);
        }
        if (data != null) {
            input.setText(data);
        }
        // Moves the cursor to the end of the prefilled text, for example after the 5th character
        // of a 5-character name; with no text it stays at 0.
        input.setSelection(input.length());
    }

    public void initExtra() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_edit_group);
        this.context = this;
        initToolbar();
        bindViews();
        initContent();
        initExtra();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) onBackClicked();
        return super.onOptionsItemSelected(item);
    }

    public void save(View view) {
        // Only an empty string is refused; text made of spaces passes, since TextUtils.isEmpty
        // checks only for null or zero length.
        if (TextUtils.isEmpty(input.getText().toString())) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.name_cannot_be_empty));
        } else {
            setResult(RESULT_OK, new Intent().putExtra("data", input.getText().toString()));
            // onBackClicked finishes the activity, so the result set just above is delivered to
            // the caller.
            onBackClicked();
        }
    }
}
