package com.rs.xmc.profile.editdata;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.rs.xmc.R;

/**
 * Edits a text of several lines, such as the description, counting its characters as they are
 * typed. Returns the text under "value" like the plain editor.
 */
public class EditMultiLineStringActivity extends EditStringActivity {

    Context context;
    TextView countView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        countView = (TextView) findViewById(R.id.text_count);
        EditText input = (EditText) findViewById(R.id.cancel);
        input.setSingleLine(false);
        countView.setText(input.length() + "/");
        input.addTextChangedListener(new EditMultiLineStringWatcher(this));
    }
}
