/*
 * Singleton that receives the chat SDK's connection and group-change callbacks and turns them into
 * local state. Connection events drive login, contact sync and blacklist loading through
 * LoginCallback, ConnectSyncThread and BlacklistCallback. Group events either write locally built
 * received text messages into the chat store or save invite records, then alert the notifier. When
 * a group is destroyed or the user is removed, an open chat screen is closed, the unread label of
 * the activity given to setActivity is refreshed, and the group's notification is cancelled.
 * sendGroupNotice shows the inviter's local nickname, or asks the server and lets
 * UserDetailCallback finish the job.
 */
package com.easemob.chatuidemo.listener;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.easemob.EMConnectionListener;
import com.easemob.EMGroupChangeListener;
import com.easemob.applib.core.AppContext;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.ChatAppContext;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.ChatUser;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.InviteStatus;
import com.rs.xmc.AppConfig;
import com.rs.xmc.App;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.api.request.UserDetailRequest;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsUserDetail;
import com.rs.xmc.util.ActivityTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

// 群组事件监听
public class GroupEventHandler implements EMConnectionListener,
		EMGroupChangeListener {
	static final String TAG = GroupEventHandler.class.getSimpleName();
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static GroupEventHandler instance = null;
	/**
	 * Set through setActivity and cast to MainActivity wherever it is used, so it must be a
	 * MainActivity or those casts throw ClassCastException.
	 */
	private Activity activity = null;
	private InviteMessgeDao inviteDao = new InviteMessgeDao(App.getAppContext());
	private UserDao userDao = new UserDao(App.getAppContext());

	/**
	 * 获得此类实例
	 */
	public static GroupEventHandler getInstance() {
		if (null == instance) {
			instance = new GroupEventHandler();
		}
		return instance;
	}

	private GroupEventHandler() {
	}

	@Override
	public void onApplicationAccept(String groupId, String groupName,
			String accepter) {
		String s4 = App.getAppContext().getResources()
				.getString(R.string.Agreed_to_your_group_chat_application);
		// 加群申请又被同意
		EMMessage msg = EMMessage.createReceiveMessage(Type.TXT);
		msg.setChatType(ChatType.GroupChat);
		msg.setFrom(accepter);
		msg.setTo(groupId);
		// The message is built locally rather than received, so a random UUID supplies its id.
		msg.setMsgId(UUID.randomUUID().toString());
		// The body is the accepter's id followed by the localized "agreed" text, e.g. "1001 " plus
		// that string.
		msg.addBody(new TextMessageBody(accepter + " " + s4));
		// 保存同意消息
		EMChatManager.getInstance().saveMessage(msg);
		// 提醒新消息
		AppContext.getInstance().getNotifier().notifyChange(msg);
		new Handler(Looper.getMainLooper()).post(new NoopRunnable(this));
	}

	@Override
	public void onApplicationDeclined(String groupId, String groupName,
			String decliner, String reason) {
		// 加群申请被拒绝，demo未实现
	}

	@Override
	public void onApplicationReceived(String groupId, String groupName,
			String applyer, String reason) {
		InviteMessage msg = new InviteMessage();
		msg.setFrom(applyer);
		msg.setTime(System.currentTimeMillis());
		msg.setGroupId(groupId);
		msg.setGroupName(groupName);
		msg.setReason(reason);
		Log.d(TAG, applyer + " 申请加入群聊：" + groupName);
		// BEAPPLYED marks the record as an incoming join request rather than a friend invite.
		msg.setStatus(InviteStatus.BEAPPLYED);
		recordInvite(msg);
	}

	@Override
	public void onConnected() {
		boolean isLogined = AppContext.getInstance().isChatLoggedIn();
		boolean isSyncedContacts = AppContext.getInstance().isContactsSynced();
		// A fully ready session only needs its contacts refreshed. Otherwise login and the
		// blacklist load are started independently, so either one can run without the other.
		if (isLogined && isSyncedContacts) {
			new ConnectSyncThread(this).start();
		} else {
			if (!isLogined) {
				login();
			}
			if (!AppContext.getInstance().isBlacklistSynced()) {
				loadBlacklist();
			}
		}
	}

	public void login() {
		// LoginCallback updates the logged-in flag, and on success it syncs contacts again if they
		// were already synced.
		AppContext.getInstance().loginChat(new LoginCallback(this));
	}

	@Override
	public void onDisconnected(int errorCode) {
		Log.e(TAG, "----->onDisconnected");
		// The SDK may report the disconnect off the main thread, so the code is handed to the UI
		// thread through a Handler bound to the main looper.
		new Handler(Looper.getMainLooper()).post(new DisconnectRunnable(this, errorCode));
	}

	@Override
	public void onGroupDestroy(String groupId, String groupName) {
		// 群被解散
		Log.e(TAG, "groupId----->" + groupId + " :::groupName-------->"
				+ groupName);
		// Closing the chat first keeps the user off a conversation for a group they can no longer
		// use.
		closeChatIfOpen();

		if (activity != null) {
			((MainActivity) this.activity).updateUnreadLabel();
		}
		NotificationManager notificationManager = (NotificationManager) App
				.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification id is the group id parsed as a long and narrowed to int. "42" gives 42,
		// larger ids keep only their low 32 bits, and a non-numeric id throws
		// NumberFormatException.
		notificationManager.cancel(Long.valueOf(groupId).intValue());
	}

	@Override
	public void onInvitationAccpted(String groupId, String inviter, String reason) {
		// 群邀请被接受
	}

	@Override
	public void onInvitationDeclined(String groupId, String invitee,
			String reason) {
		// 群邀请被拒绝
	}

	@Override
	public void onInvitationReceived(String groupId, String groupName,
			String inviter, String reason) {
		boolean hasGroup = false;
		// Invitations are shown only for groups the group manager already lists locally; an
		// invitation for any other group returns without a message.
		for (EMGroup group : EMGroupManager.getInstance().getAllGroups()) {
			if (group.getGroupId().equals(groupId)) {
				hasGroup = true;
				break;
			}
		}
		if (!hasGroup)
			return;

		Log.e(TAG, "onInvitationReceived----->" + groupId + " :::groupName---->"
				+ groupName + " :::inviter---->" + inviter + " :::reason--->"
				+ reason);
		// 用户被邀请
		final String s = App.getAppContext().getResources()
				.getString(R.string.invite_to_group);
		// The group id, inviter and localized invite text go to sendGroupNotice, which picks the
		// inviter's display name.
		sendGroupNotice(groupId, inviter, s);

		if (activity != null) {
			((MainActivity) this.activity).updateUnreadLabel();
		}
	}

	@Override
	public void onUserRemoved(String groupId, String groupName) {
		// 用户被移出群组，刷新ui
		Log.e(TAG, "groupId----->" + groupId + " :::groupName-------->"
				+ groupName);
		closeChatIfOpen();
		if (activity != null) {
			((MainActivity) this.activity).updateUnreadLabel();
		}
		NotificationManager notificationManager = (NotificationManager) App
				.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(Long.valueOf(groupId).intValue());
	}

	private void recordInvite(InviteMessage msg) {
		// 保存并提示消息
		handleInvite(msg);

		// Passing null to notifyChange signals a change without a specific chat message to show.
		AppContext.getInstance().getNotifier().notifyChange(null);
	}

	private void handleInvite(InviteMessage msg) {
		inviteDao.saveMessage(msg);
		// The "item_new_friends" entry in the contact map stands for the new-friends row, and it
		// must be present or the next line fails.
		ChatUser user = ((ChatAppContext) AppContext.getInstance())
				.getContactMap().get("item_new_friends");
		// The type only moves from 0 to 1: the first invite sets it to 1, and later invites leave
		// it at 1.
		if (user.getContactType() == 0) {
			user.setContactType((user.getContactType() + 1));
		}
	}

	static void loadBlacklist() {
		// BlacklistCallback saves the result and sets the blacklist-synced flag that onConnected
		// checks.
		AppContext.getInstance().fetchBlacklist(new BlacklistCallback());
	}

	/**
	 * 关闭ChatActivity
	 */
	private void closeChatIfOpen() {
		// A chat screen is finished only when it is the activity the tracker reports as current
		// and the ChatActivity's static instance is set.
		if (ActivityTracker.getInstance().getCurrentActivity().getClass()
				.equals(ChatActivity.class) && ChatActivity.activityInstance != null) {
			ChatActivity.activityInstance.finish();
		}
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Static so that it can run without the singleton. It builds its own UserDao for the same
	 * reason, instead of using the instance field.
	 */
	public static void sendGroupNotice(String groupId, String name, String notice) {
		 String displayName = "";
		 UserDao userDao = new UserDao(App.getAppContext());
		 List<ChatUser> users = userDao.findUsers(name);
         if (users != null && users.size() > 0 ) {
			 // If several local users match, the loop keeps the nickname of the last one. With no
			 // match or an empty nickname, the server branch below runs.
			 for (ChatUser user : users) {
				 displayName = user.getNick();
			 }
		 }
		 if (!TextUtils.isEmpty(displayName)) {
			 // The message text is the nickname, a space and the notice, e.g. nick "Amy" and
			 // notice text N give "Amy N".
			 EMMessage msg = EMMessage.createReceiveMessage(Type.TXT);
			 msg.setChatType(ChatType.GroupChat);
			 msg.setFrom(name);
			 msg.setTo(groupId);
			 msg.setMsgId(UUID.randomUUID().toString());
			 msg.addBody(new TextMessageBody(displayName + " " + notice));
			 // 保存消息
			 EMChatManager.getInstance().saveMessage(msg);
			 // 提醒新消息
			 AppContext.getInstance().getNotifier().notifyMessage(msg);
		 } else {
			 // 本地没有昵称时从服务器查询用户信息
			 List<String> projection = Arrays.asList("user_id", "display_name", "image_url");
			 List<Integer> user_ids = new ArrayList<Integer>();
			 try {
				 if (!TextUtils.isEmpty(name)) {
				 	 // The name doubles as the numeric user id for the lookup. A non-integer name
				 	 // is logged, and the request still goes out with an empty id list.
				 	 user_ids.add(Integer.parseInt(name));
				 }
			 } catch (Exception ex) {
				 ex.printStackTrace();
			 }
			 // The callback keeps the name, group id and notice so that it can build the same
			 // message once the server answers.
			 UserDetailCallback callback = new UserDetailCallback(name, groupId, notice);
			 ParamsUserDetail param = new ParamsUserDetail();
			 param.setAppver(com.rs.xmc.data.AppConstants.appVersion);
			 param.setOsver(com.rs.xmc.data.AppConstants.osVersion);
			 param.setUser_id(Session.getUserId());
			 param.setProjection(projection);
			 param.setGet_user_ids(user_ids);
			 UserDetailRequest request = new UserDetailRequest(AppConfig.requestTag);
			 request.load(param, callback);
		 }
	}
}
