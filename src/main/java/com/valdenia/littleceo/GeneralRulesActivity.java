/*
 * Shows the general rules as one zoomable image under a toolbar whose title comes from resources,
 * with an up arrow that closes the screen.
 */
package com.valdenia.littleceo;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.util.DialogHelper;

import uk.co.senab.photoview.PhotoView;

public class GeneralRulesActivity extends BaseActivity
{
	public void setupViews() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// enable back button
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(getString(R.string.general_rules));
		}
		// The PhotoView is created in code, given the rules drawable and at least the screen's
		// width and height, then added to the container at full size.
		LinearLayout ll = (LinearLayout) findViewById(R.id.content_container_2);
		PhotoView photoView = new PhotoView(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);
		photoView.setImageResource(R.drawable.rule1);
		photoView.setMinimumWidth(DialogHelper.getScreenWidth((Context) this));
		photoView.setMinimumHeight(DialogHelper.getScreenHeight(this));
		ll.addView(photoView, params);
	}
	public void setupData() {}
	public void setupListeners() {}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		finish();
		return true;
	}
	@Override
	public void onBackClicked() {
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_general_rules);
		setupViews();
		setupData();
		setupListeners();
	}
}
