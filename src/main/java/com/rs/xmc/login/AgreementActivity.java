/*
 * Shows the static agreement layout and nothing else. Pressing back only finishes the screen.
 */
package com.rs.xmc.login;

import android.os.Bundle;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;

/**
 * 用户协议页面
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
    }

    @Override
    public void onBackClicked() {
        finish();
    }
}
