/*
 * Shows details for a one-to-one chat partner, named by the "singleChatUser" intent extra, and
 * offers actions on that user: view history, clear history, block or unblock, report, and remove
 * as a friend. onCreate builds the toolbar and views before loadUserInfo and bindListeners, since
 * both use the looked-up views. Clearing history and deleting the friend first open a confirmation
 * activity with request codes 2 and 1. onActivityResult acts only on RESULT_OK, showing the shared
 * progressDialog and then deleting the local conversation or calling the unfriend API. Block state
 * is held in which of the two icons is visible, and blacklist changes run on a worker thread with
 * UI updates posted back.
 */
package com.easemob.chatuidemo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.ChatUser;
import com.easemob.chatuidemo.utils.AvatarLoader;
import com.easemob.util.EMLog;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.api.request.UnFriendRequest;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsUnFriend;
import com.rs.xmc.profile.ReportActivity;
import com.rs.xmc.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SingleChatDetailsActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Static reference set in onCreate and nulled in onDestroy.
	 */
	public static SingleChatDetailsActivity instance;
	private ActionBar actionBar;
	private CircleImageView avatarView;
	private TextView nickView;
	private RelativeLayout historyRow;
	private RelativeLayout clearChatRow;
	private RelativeLayout blockRow;
	private RelativeLayout reportRow;
	String username;
	static final String TAG = SingleChatDetailsActivity.class.getSimpleName();
	/**
	 * Created lazily by onActivityResult or by the block row; deleteConversation2 dismisses it and
	 * so relies on it already being created.
	 */
	ProgressDialog progressDialog;
	/**
	 * Replaced in loadUserInfo by the SDK's blacklist and used only to set the initial icon state.
	 */
	List<String> blackList = new ArrayList<String>();
	ImageView blockedIcon;
	ImageView unblockedIcon;
	LocalBroadcastManager broadcastManager;
	Context context;
	private Button deleteFriendButton;

	private void unfriend(String id){
		int to_user_id = 0;
		try{
			// For input that is not a decimal int, such as "abc", the exception is printed and
			// to_user_id stays 0; "1234" gives 1234. The request is sent either way.
			to_user_id = Integer.parseInt(id);
		}catch (Exception e) {
			e.printStackTrace();
		}
		ParamsUnFriend params = new ParamsUnFriend();
		params.setAppver(AppConstants.appVersion);
		params.setOsver(AppConstants.osVersion);
		params.setUser_id(Session.getUserId());
		params.setTo_user_id(to_user_id);
		// The callback keeps the original string id, not the parsed number.
		UnFriendCallback callback = new UnFriendCallback(this, id);
		UnFriendRequest request = new UnFriendRequest(getPageName());
		request.unFriend(params,callback);
	}

	private void initToolbar(){
		Toolbar toolbar = (Toolbar) findViewById(R.id.tab_actionbar);
		setSupportActionBar(toolbar);
		actionBar=getSupportActionBar();
		if(actionBar!=null){
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setTitle(getResources().getString(R.string.title_im_details));
		}

	}

	@Override
	public void onBackClicked() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		username = getIntent().getStringExtra("singleChatUser");
		setContentView(R.layout.activity_chat_singleinfo);
		instance = this;
		context = this;
		initToolbar();
		initViews();
		loadUserInfo();
		bindListeners();
		broadcastManager = LocalBroadcastManager.getInstance(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackClicked();
		}
		return super.onOptionsItemSelected(item);
	}

	public void deleteConversation2(String username) {
		// Runs on the calling thread. It is called from onActivityResult after the dialog is
		// shown, and dismisses the dialog once the local conversation is deleted.
		EMChatManager.getInstance().deleteConversation(username);
		
		progressDialog.dismiss();	
	}

	public void initViews() {
		clearChatRow =(RelativeLayout)findViewById(R.id.rl_clear_all_history);
		deleteFriendButton= (Button)findViewById(R.id.btn_delete_friend);
		blockRow =(RelativeLayout)findViewById(R.id.rl_block);
		blockedIcon = (ImageView) findViewById(R.id.img_blocked);
		unblockedIcon = (ImageView) findViewById(R.id.img_unblocked);
		reportRow = (RelativeLayout)findViewById(R.id.rl_report);
		avatarView = (CircleImageView) findViewById(R.id.iv_user_head);
		nickView =(TextView) findViewById(R.id.name);
		historyRow = (RelativeLayout)findViewById(R.id.rl_chat_history);
		ImageView backView = (ImageView)findViewById(R.id.btn_back);
		backView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				finish();
			}
		});
		
	}
	
	public void back(View view) {
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * 获取会话详情的信息
	 */
	public void loadUserInfo() {
		// The avatar is always loaded by id; the nickname comes from the local contact map when
		// the user is in it, otherwise from AvatarLoader.loadNickName.
		AvatarLoader.loadAvatarById(this,username ,avatarView);
		ChatUser user = new UserDao(this).getContactList().get(username);
		if(user!=null){
			nickView.setText(user.getNick());
		}else{
			AvatarLoader.loadNickName(username,nickView);
		}

		blackList = EMContactManager.getInstance().getBlackListUsernames();
		// Each blacklisted name is compared case-insensitively; on a match the blocked icon is
		// shown. With no match, or a null or empty list, the icons keep their layout state.
		if(blackList!=null&&blackList.size()>0){
			for (String name:blackList) {
				if(name.equalsIgnoreCase(username)){
					unblockedIcon.setVisibility(View.GONE);
					blockedIcon.setVisibility(View.VISIBLE);
					break;
				}
			}
		}

	}
	
	public void bindListeners(){
		// Every row and the delete button dispatch through onClick by view id.
		clearChatRow.setOnClickListener(this);
		deleteFriendButton.setOnClickListener(this);
		clearChatRow.setOnClickListener(this);
		reportRow.setOnClickListener(this);
		blockRow.setOnClickListener(this);
		historyRow.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String loadingText = getResources().getString(R.string.loading);
		String deletingText = getResources().getString(R.string.deleting);
		String clearingText = getResources().getString(R.string.clearing);
		// Only a confirmed result acts; canceled results and unknown request codes change nothing.
		// Code 1 comes from the delete-friend button and 2 from the clear-history row.
		if(resultCode==RESULT_OK){
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage(loadingText);
				progressDialog.setCanceledOnTouchOutside(false);
			}
			switch (requestCode) {
				case 1:
					// The message is set in each case because the same dialog is shared with the
					// block row.
					progressDialog.setMessage(deletingText);
					progressDialog.show();
					unfriend(username);
					break;
				case 2:
					progressDialog.setMessage(clearingText);
					progressDialog.show();
					deleteConversation2(username);
					break;

				default:
					break;
			}
		}

	}
	@Override
	public void onBackPressed() {
		// Sets RESULT_OK before finishing, like back(); the toolbar's home action goes through
		// onBackClicked and sets no result.
		setResult(RESULT_OK);
		finish();
	}
	@Override
	public void onClick(View view) {
		String unblockingText = getResources().getString(R.string.unblocking);
		final String unblockText = getResources().getString(R.string.unblock);
		Intent intent;
		switch (view.getId()) {
			case R.id.rl_clear_all_history:
				String clearConfirmText = getResources().getString(R.string.clear_friend);
				intent = new Intent(this, AlertDialogActivity.class);
				intent.putExtra("cancel", true);
				intent.putExtra("titleIsCancel", true);
				intent.putExtra("msg", clearConfirmText);
				startActivityForResult(intent, 2);

				break;

			case R.id.rl_chat_history:
				startActivity(new Intent(this, ChatHistorysActivity.class).putExtra("userId", username).putExtra("chatType", 1));
				break;
			case R.id.rl_block:
				// The visible icon is the block state: if the blocked icon is visible the tap
				// unblocks, otherwise it blocks.
				if (blockedIcon.getVisibility() == View.VISIBLE) {
					EMLog.d(TAG, "change to unblock group msg");
					if (progressDialog == null) {
						progressDialog = new ProgressDialog(this);
						progressDialog.setCanceledOnTouchOutside(false);
					}
					progressDialog.setMessage(unblockingText);
					progressDialog.show();
					// The SDK blacklist call runs on a new thread. Dialog dismissal and icon
					// changes are posted back with runOnUiThread, since Android views may be
					// touched only on the UI thread. On failure the icons stay as they were and a
					// toast reports it.
					new Thread(new Runnable() {
						public void run() {
							try {
								EMContactManager.getInstance().removeUserFromBlackList(username);
								runOnUiThread(new Runnable() {
									public void run() {
										progressDialog.dismiss();
										blockedIcon.setVisibility(View.GONE);
										unblockedIcon.setVisibility(View.VISIBLE);
									}
								});
							} catch (final Exception e) {
								runOnUiThread(new Runnable() {
									public void run() {
										progressDialog.dismiss();
										Toast.makeText(SingleChatDetailsActivity.this, unblockText + " failed",
												Toast.LENGTH_SHORT).show();
									}
								});
							}
						}
					}).start();
				} else {
					String blockMsg = getResources().getString(R.string.block_succeed);
					final String blockFailedText = getResources().getString(R.string.Is_blocked_failed);
					EMLog.d(TAG, "change to block group msg");
					if (progressDialog == null) {
						progressDialog = new ProgressDialog(this);
						progressDialog.setCanceledOnTouchOutside(false);
					}
					// While blocking, the dialog shows the block_succeed string, set before the
					// call completes.
					progressDialog.setMessage(blockMsg);
					progressDialog.show();
					new Thread(new Runnable() {
						public void run() {
							try {
								EMContactManager.getInstance().addUserToBlackList(username, false);

								runOnUiThread(new Runnable() {
									public void run() {
										progressDialog.dismiss();
										blockedIcon.setVisibility(View.VISIBLE);
										unblockedIcon.setVisibility(View.GONE);
									}
								});
							} catch (final Exception e) {
								runOnUiThread(new Runnable() {
									public void run() {
										progressDialog.dismiss();
										Toast.makeText(SingleChatDetailsActivity.this, blockFailedText + " failed",
												Toast.LENGTH_SHORT).show();
									}
								});
							}
						}
					}).start();
				}

				break;
			case R.id.rl_report:
				intent = new Intent(this, ReportActivity.class);
				// The username is passed as a long, so it must be all digits; for example, "1024"
				// becomes 1024L. A non-numeric name makes parseLong throw here.
				intent.putExtra("beReportUser",Long.parseLong(username));
				intent.putExtra("is_report_user",true);
				startActivity(intent);
				break;
			case R.id.btn_delete_friend:
				String deleteConfirmText = getResources().getString(R.string.delete_friend);
				intent = new Intent(this, AlertDialogActivity.class);
				intent.putExtra("cancel", true);
				intent.putExtra("titleIsCancel", true);
				intent.putExtra("msg", deleteConfirmText);
				// Request code 1 routes the confirmed result to unfriend in onActivityResult.
				startActivityForResult(intent, 1);
				break;
		}
	}
}
