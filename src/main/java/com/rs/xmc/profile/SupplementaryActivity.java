/*
 * Lets the user type extra text and hands it back to the caller. Tapping the confirm row finishes
 * with RESULT_OK and puts the text in the supplementary extra; the right-side back image finishes
 * without setting a result. Views are looked up before listeners are attached, and the title bar
 * is set up last.
 */
package com.rs.xmc.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.util.TitleBarHelper;

public class SupplementaryActivity extends BaseActivity implements View.OnClickListener {
    EditText inputEdit;
    RelativeLayout confirmLayout;
    ImageView backButton2;
    TextView titleText;
    TitleBarHelper titleBar;

    @Override
    public void onBackClicked() {

    }

    public void bindViews() {
        inputEdit = (EditText) findViewById(R.id.additional_info);
        confirmLayout = (RelativeLayout) findViewById(R.id.confirm_layout);
        backButton2 = (ImageView) findViewById(R.id.top_back_button_right);
        titleText = (TextView) findViewById(R.id.id_title);
    }

    public void initTitleBar() {
        titleBar = TitleBarHelper.getInstance();
        titleBar.setup(getResources().getString(2131166267), this, R.id.id_title);
    }

    public void bindListeners() {
        backButton2.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_button_right:
                // No result is set here, so the caller receives the default RESULT_CANCELED.
                finish();
                break;

            case R.id.confirm_layout:
                // Empty input is returned too, as an empty string.
                String comment = inputEdit.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("supplementary", comment);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968668);
        bindViews();
        bindListeners();
        initTitleBar();
    }
}
