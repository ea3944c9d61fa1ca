package com.valdenia.littleceo;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Spinner;

import com.rs.xmc.base.BaseActivity;

/**
 * Vote page: a group spinner in the toolbar above the grid of works (VoteFragment, placed by the
 * layout). The spinner's choice is not acted on. The contest's entry, which the main screen's
 * promotional popup opens: it shows the contest's dialog (upload a work, the works, the rules).
 */
public class VoteActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vote);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(getString(R.string.title_activity_vote));
		}
		Spinner spinner = (Spinner) findViewById(R.id.vote_spinner);
		spinner.setAdapter(new DropDownAdapter(this, new String[]{
				getString(R.string.console_production_group), getString(R.string.console_production_child_group)}));
		spinner.setOnItemSelectedListener(new EmptySpinnerListener(this));
		if (savedInstanceState == null) {
			new ProductionDialogFragment().show(getSupportFragmentManager(), "ProductionDialogFragment");
		}
	}

	@Override
	public void onBackClicked() {
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackClicked();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
