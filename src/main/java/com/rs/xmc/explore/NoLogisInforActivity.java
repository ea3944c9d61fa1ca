/*
 * Shows a fixed "no logistics information" screen. onCreate sets the layout and the title, the
 * listener and data hooks do nothing, and onBackClicked finishes the activity.
 */
package com.rs.xmc.explore;

import android.content.Context;
import android.os.Bundle;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;

/**
 * 无物流信息
 */
public class NoLogisInforActivity extends BaseActivity {

    private Context context;

    @Override
    public void onBackClicked() {
        finish();
    }

    public void setupTitle() {
        setTitleText("物流信息");
    }

    public void initListeners() {
        // do nothing
    }

    public void initData() {
        // do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_logis_infor);
        this.context = this;

        setupTitle();
        initListeners();
        initData();
    }


}
