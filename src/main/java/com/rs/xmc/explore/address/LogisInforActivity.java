/*
 * Shows the logistics information screen by setting its layout and then its title text through
 * initTitle.
 */
package com.rs.xmc.explore.address;

import android.content.Context;
import android.os.Bundle;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;

public class LogisInforActivity extends BaseActivity {
	private Context context;

	@Override
	public void onBackClicked() {
		finish();
	}

	public void initTitle() {
		setTitleText("物流信息");
	}

	public void initData() {
	}

	public void setListeners() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logisticsinfor);

		context = this;

		initTitle();
		initData();
		setListeners();
	}
}
