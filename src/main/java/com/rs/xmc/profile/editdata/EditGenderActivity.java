/*
 * Lets the user pick a gender. The back icon, the two gender rows and any other clicked view all
 * go through onClick: a row finishes with RESULT_OK and a boolean "gender", and anything else goes
 * through onBackClicked and finishes with RESULT_CANCELED. An optional "title" extra replaces the
 * title-bar text.
 */
package com.rs.xmc.profile.editdata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.util.TitleBarHelper;

/**
 * Picks the gender: a tap on a row returns "gender" true for male, false for female, with
 * RESULT_OK. Back returns RESULT_CANCELED.
 */
public class EditGenderActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_gender);
        TitleBarHelper.getInstance().addIconButton(this, R.id.titlebar_back, true).setOnClickListener(this);
        // Without a "title" extra, the layout's own title stays.
        if (getIntent().getStringExtra("title") != null) {
            TitleBarHelper.getInstance().setTitle(getIntent().getStringExtra("title"), this, R.id.titlebar_title);
        }
        findViewById(R.id.gender_male).setOnClickListener(this);
        findViewById(R.id.gender_female).setOnClickListener(this);
    }

    @Override
    public void onBackClicked() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gender_male:
            case R.id.gender_female:
                Intent data = new Intent(Intent.ACTION_EDIT);
                // True only for the male row, so the female row returns false.
                data.putExtra("gender", v.getId() == R.id.gender_male);
                setResult(RESULT_OK, data);
                finish();
                break;
            // Any other clicked view cancels, like Back.
            default:
                onBackClicked();
                break;
        }
    }
}
