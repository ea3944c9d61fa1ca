/*
 * Payment screen with a back icon and two tabs over two ListViews: onClick routes by view id to
 * back navigation or a tab handler, and the second tab hides the first list and shows the second.
 */
package com.rs.xmc.explore.address;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;

public class MyPaymentActivity extends BaseActivity implements View.OnClickListener {
	private Context context;
	private ImageView backIcon;
	private TextView tabOneView;
	private TextView tabTwoView;
	private ListView listOne;
	private ListView listTwo;

	private void onTabOne() {
	}

	/**
	 * Switches visibility rather than swapping adapters, so each list keeps its own content.
	 */
	private void onTabTwo() {
		listOne.setVisibility(View.GONE);
		listTwo.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackClicked() {
		finish();
	}

	public void initViews() {
		backIcon = (ImageView) findViewById(R.id.iv_payment_back);
		tabOneView = (TextView) findViewById(R.id.tv_tab_one);
		tabTwoView = (TextView) findViewById(R.id.tv_tab_two);
		listOne = (ListView) findViewById(R.id.lv_one);
		listTwo = (ListView) findViewById(R.id.lv_two);
	}

	public void initData() {
	}

	public void setListeners() {
	}

	@Override
	public void onClick(View v) {
		// Ids other than the three handled here are ignored.
		switch (v.getId()) {
		case R.id.iv_payment_back:
			onBackClicked();
			break;
		case R.id.tv_tab_one:
			onTabOne();
			break;
		case R.id.tv_tab_two:
			onTabTwo();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews depends on this layout, since it finds all five views in it.
		setContentView(R.layout.activity_my_payment);

		context = this;

		initViews();
		initData();
		setListeners();
	}
}
