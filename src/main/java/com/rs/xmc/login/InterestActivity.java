/*
 * Lets the user pick skill categories, either during sign-up or while editing a profile, depending
 * on the "flag" extra. The list is built from AppConstants.categoryItems, copied into DataEntity
 * objects for InterestAdapter. The selection is shared state reached through the static
 * InterestAdapter.getSelectedIds(), so it outlives this activity. Edit mode clears it and loads
 * the user's saved skills, and leaving the screen clears it again. The done action either submits
 * the selection to the server or continues to XMCRegisterActivity.
 */
package com.rs.xmc.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.adapter.InterestAdapter;
import com.rs.xmc.api.request.UserCheckRequest;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.InterestResult;
import com.rs.xmc.gsonbean.ParamsUpdateInterest;
import com.rs.xmc.model.CategorySelectItem;
import com.rs.xmc.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class InterestActivity extends BaseActivity {
	/**
	 * Snapshot of the selection size, taken once in initListeners; onCreateOptionsMenu reads it to
	 * decide whether to show the done action.
	 */
	int selectedCount = 0;
	ArrayList<InterestResult.DataEntity> dataEntities = new ArrayList<>();
	private List<Integer> selectedSkills = new ArrayList<Integer>();
	private Activity activity;
	private ListView listView;
	InterestAdapter adapter;
	private String flag; //判断进入的是注册过程还是更改信息的过程
	private String skills; //编辑过程传回来的工种

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968783);
		Intent intent = getIntent();
		if (intent != null) {
			flag = intent.getStringExtra("flag");
			skills = intent.getStringExtra("skills");
		}else{
			// Without an intent the flag is empty, which selects the registration path.
			flag = "";
		}

		initToolbar();
		initListView();
		initData();
		initListeners();

	}

	private void initToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setTitle(getString(2131165441));
		}
	}

	@Override
	public void onBackClicked() {
		// Clears the shared selection so the next visit, in either mode, does not start with stale
		// picks.
		InterestAdapter.getSelectedIds().clear();
		finish();
	}

	public void initListView(){
		listView = (ListView) findViewById(R.id.lv_interest);
	}

	public void initData() {
		activity = this;

		for(CategorySelectItem obj : AppConstants.categoryItems){
			InterestResult.DataEntity entity = new InterestResult.DataEntity();
			entity.setSkill_id(obj.id);
			entity.setSkill_name(obj.title);
			entity.setSkill_img_url(obj.iconBackground);
			entity.setSkill_img_up_url(obj.imgUp);
			entity.setSkill_img_down_url(obj.imgDown);
			entity.setSkill_explor_normal_url(obj.imgExplore);
			dataEntities.add(entity);
		}

		// An empty category list shows an alert, and the adapter is still built afterwards.
		if(dataEntities == null || dataEntities.size() < 1){
			showAlertDialogWithButtons(2131165740 , false, null, null, null, null);
		}

		adapter = new InterestAdapter(this, dataEntities);
		listView.setAdapter(adapter);
		// Edit mode, flag "EditProfileActivity": the shared selection is emptied, then the session
		// user's saved skill ids are handed to the adapter, so a user with skills [2, 5] starts
		// with those two ids selected. This needs a logged-in user in Session.
		if(flag!= null && flag.equals("EditProfileActivity")){
			InterestAdapter.getSelectedIds().clear();
			ArrayList<Integer> arr = Session.getInstance().getUser().getSkillsSelect();
			if(arr != null){
				for(Integer m : arr){
					selectedSkills.add(m);
				}
			}
			adapter.setSelectedIds(selectedSkills);
		}

	}

	public void initListeners(){
		// In registration mode the shared selection is not cleared first, so this count reflects
		// whatever it already holds.
		selectedCount = adapter.getSelectedIds().size();
		listView.setOnItemClickListener(new InterestItemClickListener(this));
	}

	@Override
	public void onBackPressed() {
		onBackClicked();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if(selectedCount >= 1){
			getMenuInflater().inflate(2131689482, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			onBackClicked();
		}
		if(id == R.id.action_done){
			// Nothing happens when the selection is empty. In every case the item is then passed
			// on to the superclass.
			if("EditProfileActivity".equals(flag)){
				if (InterestAdapter.getSelectedIds().size() >= 1){
					submitInterests();
				}
			}else{
				if (InterestAdapter.getSelectedIds().size() >= 1) {
					ActivityNavigator.getInstance().openActivity(activity, XMCRegisterActivity.class);
				}
			}
		}
		return super.onOptionsItemSelected(item);
	}

	private void submitInterests() {
		ParamsUpdateInterest params = new ParamsUpdateInterest();
		ParamsUpdateInterest.Data data = params.new Data();
		// The server receives the selection's toString text; for a standard Java collection
		// holding 3 and 7 that is "[3, 7]".
		data.skills = adapter.getSelectedIds().toString();
		params.data = data;
		params.userId = Session.getInstance().getUser().getId();
		new UserCheckRequest(getPageName()).updateInterest(params, new InterestUpdateCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
