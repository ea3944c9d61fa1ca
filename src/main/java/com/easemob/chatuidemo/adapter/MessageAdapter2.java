/*
 * Binds a conversation's messages to list rows for a chat screen: each row's layout is chosen from
 * the message type, its direction and, for text, two booking attributes, and a ChatRowViewHolder
 * caches the row's child views. getView looks up the message and creates or reuses the row. It
 * then sets read and delivered marks, the avatar and click listeners, and hands off to a per-type
 * bind method that shows content and send or download status. In-progress image and video sends
 * are polled by timers kept per message id. Refresh requests are posted as numbered messages to a
 * Handler bound to the thread that built the adapter.
 */
package com.easemob.chatuidemo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Direct;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.ChatUser;
import com.easemob.chatuidemo.voice.SeekVoicePlayListener;
import com.easemob.chatuidemo.task.ImageLoadTask;
import com.easemob.chatuidemo.task.VideoThumbnailTask;
import com.easemob.chatuidemo.utils.AvatarLoader;
import com.easemob.chatuidemo.utils.BitmapCache;
import com.easemob.chatuidemo.utils.MediaPaths;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.easemob.util.EMLog;
import com.easemob.util.TextFormater;
import com.rs.xmc.App;
import com.rs.xmc.AppConstants;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.appointment.AppointmentReceiveRequest;
import com.rs.xmc.api.request.UserDetailRequest;
import com.rs.xmc.gsonbean.ParamsGetAppointmentById;
import com.rs.xmc.gsonbean.ParamsUserDetail;
import com.rs.xmc.util.CorrectDateUtils;
import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.util.system.SystemInfo;
import com.rs.xmc.view.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 显示具体消息内容的adapter
 * 
 */
public class MessageAdapter2 extends BaseAdapter {

	static final String TAG = MessageAdapter2.class.getSimpleName();

	public int position;

	// reference to conversation object in chatsdk
	EMConversation conversation;
	/**
	 * Rows shown by the adapter, in display order; getCount and getMessageAt treat null as an
	 * empty list.
	 */
	EMMessage[] messages = null;

	private LayoutInflater inflater;

	/**
	 * Same object as context, cast in the constructor, so the adapter can only be built from an
	 * Activity; used to run work on the UI thread and to start image and thumbnail tasks.
	 */
	Activity activity;
	Context context;

	/**
	 * One polling Timer per in-progress sent image or video, keyed by message id, so rebinding a
	 * recycled row does not start a second timer for the same message; a Hashtable because the
	 * timer tasks run on their own threads.
	 */
	private Map<String, Timer> timers = new Hashtable<String, Timer>();

	/**
	 * View type ids returned by getItemViewType; every id must stay below getViewTypeCount, so the
	 * booking ids 0x10 to 0x12 (16 to 18) are the highest in use.
	 */
	private static final int MESSAGE_TYPE_RECV_TXT = 0;
	private static final int MESSAGE_TYPE_SENT_TXT = 1;
	private static final int MESSAGE_TYPE_SENT_IMAGE = 2;
	private static final int MESSAGE_TYPE_SENT_LOCATION = 3;
	private static final int MESSAGE_TYPE_RECV_LOCATION = 4;
	private static final int MESSAGE_TYPE_RECV_IMAGE = 5;
	private static final int MESSAGE_TYPE_SENT_VOICE = 6;
	private static final int MESSAGE_TYPE_RECV_VOICE = 7;
	private static final int MESSAGE_TYPE_SENT_VIDEO = 8;
	private static final int MESSAGE_TYPE_RECV_VIDEO = 9;
	
	// 预约请求消息（发起方视图）
	private static final int MESSAGE_TYPE_SENT_TXT_BOOKING_REQUEST = 0x10;
	// 预约请求消息（接收方视图）
	private static final int MESSAGE_TYPE_RECV_TXT_BOOKING_REQUEST = 0x11;
	// 已处理完毕的预约请求
	private static final int MESSAGE_TYPE_SENT_TXT_BOOKING_DONE = 0x12;

	protected NotificationManager notificationManager = null;

	private String conversationId;

	/**
	 * Tag passed to the appointment request in queryAppointment; replaced by the ChatActivity's
	 * own tag when that is the host.
	 */
	private String chatId = AppConstants.requestTag;

	/**
	 * Id of the voice message currently playing, or null; bindVoiceMessage compares it with each
	 * voice row's id to restore the pause icon and seek position.
	 */
	public String playingMessageId = null;

	/**
	 * The context must be an Activity or the cast below throws; the conversation is fetched from
	 * the chat SDK by the username passed in.
	 */
	public MessageAdapter2(Context context, String username, int chatType) {
		this.conversationId = username;
		this.context = context;
		if (this.context instanceof ChatActivity)
			chatId = ((ChatActivity) context).getRequestTag();
		inflater = LayoutInflater.from(context);
		this.activity = (Activity) context;
		conversation = EMChatManager.getInstance().getConversation(username);
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * 获取item数
	 */
	@Override
	public int getCount() {
		// Returns zero until a messages array has been set.
		return messages == null ? 0 : messages.length;
	}

	/**
	 * 获取item类型数
	 */
	@Override
	public int getViewTypeCount() {
		// 19 covers the highest id, 0x12 = 18, so a booking-done row still gets a valid recycle
		// bucket; ids 10 to 15 are never returned.
		return 19;
	}

	/**
	 * 获取item类型
	 */
	@Override
	public int getItemViewType(int position) {
		EMMessage message = getMessageAt(position);
		if (message == null)
			return -1;
		if (message.getType() == EMMessage.Type.TXT) {
			// A text message with a positive XMCBOOKINGID is a booking. XMCBOOKINGRESPONSE below
			// 2, including the -1 default when it is absent, marks a pending request that still
			// depends on direction. A response of 2 or more gives one shared "done" type for both
			// directions. Example: response 1 on a received message yields 0x11, and response 3
			// yields 0x12.
			if (message.getIntAttribute("XMCBOOKINGID", 0) > 0){
				int bookingStatus = message.getIntAttribute("XMCBOOKINGRESPONSE", -1);
				if (bookingStatus < 2)
					return message.direct == Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT_BOOKING_REQUEST
						: MESSAGE_TYPE_SENT_TXT_BOOKING_REQUEST;
				else
					return MESSAGE_TYPE_SENT_TXT_BOOKING_DONE;
			}
			if (message.direct == Direct.RECEIVE)
				return MESSAGE_TYPE_RECV_TXT;
			else
				return MESSAGE_TYPE_SENT_TXT;
		}
		if (message.getType() == Type.IMAGE)
			return message.direct == Direct.RECEIVE ? MESSAGE_TYPE_RECV_IMAGE
					: MESSAGE_TYPE_SENT_IMAGE;
		if (message.getType() == Type.LOCATION)
			return message.direct == Direct.RECEIVE ? MESSAGE_TYPE_RECV_LOCATION
					: MESSAGE_TYPE_SENT_LOCATION;
		if (message.getType() == Type.VOICE)
			return message.direct == Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE
					: MESSAGE_TYPE_SENT_VOICE;
		if (message.getType() == Type.VIDEO)
			return message.direct == Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO
					: MESSAGE_TYPE_SENT_VIDEO;

		// Any other message type returns -1, which the list view treats as a type whose rows are
		// not recycled.
		return -1;// invalid
	}

	/**
	 * create view according to the type of text photo voice
	 * 
	 * @param message
	 * @return view
	 */
	private View createRowView(EMMessage message, ViewGroup parent) {

		// Picks the layout that matches getItemViewType, so a recycled convertView always has the
		// child views getView expects for that message.
		View view = null;
		switch (message.getType()) {
		case LOCATION:
			view = message.direct == Direct.RECEIVE ? inflater.inflate(
					R.layout.row_received_location, parent, false) : inflater
					.inflate(R.layout.row_sent_location, parent, false);
			break;
		case IMAGE:
			view = message.direct == Direct.RECEIVE ? inflater.inflate(
					R.layout.row_received_picture, parent, false) : inflater
					.inflate(R.layout.row_sent_picture, parent, false);

			break;
		case VOICE:
			view = message.direct == Direct.RECEIVE ? inflater.inflate(
					R.layout.row_received_voice, parent, false) : inflater
					.inflate(R.layout.row_sent_voice, parent, false);
			break;
		case VIDEO:
			view = message.direct == Direct.RECEIVE ? inflater.inflate(
					R.layout.row_received_video, parent, false) : inflater
					.inflate(R.layout.row_sent_video, parent, false);

			break;
		default:
			// Text and any other type fall through to here, repeating the booking test from
			// getItemViewType: a response of 2 or more gets the info layout with no direction
			// split.
			if (message.getIntAttribute("XMCBOOKINGID", 0) > 0) {
				// 如果已处理，需要用新的布局渲染这些消息
				int bookingStatus = message.getIntAttribute("XMCBOOKINGRESPONSE", -1);
				if (bookingStatus >= 2) {
					view = inflater.inflate(R.layout.row_chat_info,
							parent, false);
				} else {
					view = message.direct == Direct.RECEIVE ? inflater
					.inflate(R.layout.row_received_booking,
							parent, false)
							: inflater.inflate(R.layout.row_sent_booking,
									parent, false);
				}
			} else {
				view = message.direct == Direct.RECEIVE ? inflater.inflate(
						R.layout.row_received_message, parent, false) : inflater
						.inflate(R.layout.row_sent_message, parent, false);
			}
		}
		return view;
	}

	/**
	 * 在头像控件上显示消息发送者的头像
	 */
	private void loadAvatar(EMMessage message, ImageView imageView) {

		// Sent messages always show the logged-in user's avatar. Received one-to-one messages use
		// the locally stored contact record if one exists, and otherwise load by the sender id.
		// Received group messages load by sender id.
		if (message.direct == EMMessage.Direct.SEND) {
			AvatarLoader.loadUserAvatar(context, Session.getInstance().getUser(),
					imageView);
		} else {
			if (message.getChatType() == EMMessage.ChatType.Chat) {
				UserDao userDao = new UserDao(App.getInstance());
				List<ChatUser> users = userDao.findUsers(message.getFrom());
				if (users != null && users.size() > 0)
					AvatarLoader.loadChatUserAvatar(context, users.get(0),
							imageView);
				else
					AvatarLoader.loadAvatarById(context, message.getFrom(),
							imageView);
			} else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
				if (message.direct == Direct.RECEIVE)
					AvatarLoader.loadAvatarById(context, message.getFrom(),
							imageView);
				else
					AvatarLoader.loadUserAvatar(context,
							Session.getInstance().getUser(), imageView);
			}
		}
	}

	/**
	 * 在ui上显示用户昵称
	 */
	private void showNickname(EMMessage message, final TextView timeView,
			final boolean isInviteMsg) {
		// Takes the nickname from the local user table, where the last matching record wins. If
		// none is found, it asks the server for the sender's details and lets UserDetailCallback
		// fill timeView later. For an invite message the group-joined text is appended after the
		// name.
		String from = "";
		UserDao dao = new UserDao(App.getAppContext());
		String userName = message.getUserName();
		String nick = "";
		List<ChatUser> users = dao.findUsers(userName);
		if (users != null && users.size() > 0)
			for (ChatUser user : users)
				nick = user.getNick();
		if (TextUtils.isEmpty(nick)) {
			// 缓存中没有用户，向服务器请求用户资料
			List<String> returnFields = Arrays.asList("user_id", "display_name", "image_url");
			List<Integer> getUserIds = new ArrayList<Integer>();
			// A sender id that is not a number is caught here and leaves getUserIds empty; the
			// request below is still sent.
			try {
				from = message.getFrom();
				if (!TextUtils.isEmpty(from))
					getUserIds.add(Integer.parseInt(from));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
			UserDetailRequest requestor = new UserDetailRequest(AppConstants.requestTag);
			ParamsUserDetail paramsUserDetail = new ParamsUserDetail();
			paramsUserDetail.setAppver(com.rs.xmc.data.AppConstants.appVersion);
			paramsUserDetail.setOsver(com.rs.xmc.data.AppConstants.osVersion);
			paramsUserDetail.setUser_id(Session.getUserId());
			paramsUserDetail.setProjection(returnFields);
			paramsUserDetail.setGet_user_ids(getUserIds);
			
			UserDetailCallback cb = new UserDetailCallback(this, isInviteMsg, timeView, message);
			requestor.load(paramsUserDetail, cb);
		} else {
			if (isInviteMsg)
				//在ui上显示加入群打招呼的信息
				timeView.setText(nick + " "
						+ context.getResources().getString(R.string.has_joined_group));
			else
				timeView.setText(nick);
		}
	}

	/**
	 * 父类方法：根据消息类型返回不同的视图
	 */
	@Override
	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Binding runs in a fixed order: find or create the holder, set the ack marks, set the
		// avatar and its click handler, bind the type-specific content, attach the status-icon
		// click handler, and finally set the timestamp.
		final EMMessage message = getMessageAt(position);
		ChatType chatType = message.getChatType();
		ChatRowViewHolder holder = null;
		// Holder fields are looked up only when a row is first inflated. A reused convertView
		// brings its holder back through the tag, which relies on getItemViewType keeping layouts
		// of different shapes apart.
		if (convertView == null) {
			holder = new ChatRowViewHolder();
			// set view by message type and direction
			convertView = createRowView(message, parent);
			// For image rows the picture view is stored in holder.avatar and the head view in
			// holder.failIcon; the rest of the class reads these fields with the same meaning.
			if (message.getType() == EMMessage.Type.IMAGE) {
				try {
					holder.avatar = ((ImageView) convertView
							.findViewById(R.id.iv_picture));
					holder.failIcon = (ImageView) convertView
							.findViewById(R.id.iv_userhead);
					holder.timeText = (TextView) convertView
							.findViewById(R.id.percentage);
					holder.progressBar = (ProgressBar) convertView
							.findViewById(R.id.progressBar);
					holder.statusIcon = (ImageView) convertView
							.findViewById(R.id.msg_status);
					holder.nameText = (TextView) convertView
							.findViewById(R.id.name);
					holder.lengthText = (TextView) convertView
							.findViewById(R.id.locationName);

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (message.getType() == EMMessage.Type.TXT) {
				holder.statusIcon = (ImageView) convertView
						.findViewById(R.id.msg_status);
				holder.failIcon = (CircleImageView) convertView
						.findViewById(R.id.iv_userhead);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.name);
				// Booking rows have different children: a done row has only the notice text, and a
				// pending row has the status text, offeror text and divider. Neither has a
				// progress bar, which is why bindTextMessage guards every progressBar use for
				// bookings.
				if (message.getIntAttribute("XMCBOOKINGID", 0) > 0){
					int bookingStatus = message.getIntAttribute("XMCBOOKINGRESPONSE", -1);
					if (bookingStatus >= 2){
						holder.readText = (TextView) convertView
								.findViewById(R.id.tv_chat_notice);
					} else {
						holder.sizeText = (TextView) convertView
								.findViewById(R.id.tv_appointment_status);
						holder.statusText = (TextView) convertView
								.findViewById(R.id.tv_appointment_offeror);
						holder.divider = convertView
								.findViewById(R.id.divider);
					}
				} else {
					try {
						holder.progressBar = (ProgressBar) convertView
								.findViewById(R.id.pb_sending);
						holder.timeText = (TextView) convertView
								.findViewById(R.id.tv_chatcontent);
					} catch (Exception e) {
						e.printStackTrace();
						Log.e(TAG, "MessageAdapter-getView: create text row failed!", e);
					}
				}
			} else if (message.getType() == EMMessage.Type.VOICE) {
				try {
					holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.rl_row);
					holder.failIcon = (ImageView) convertView
							.findViewById(R.id.iv_userhead);
					holder.timeText = (TextView) convertView
							.findViewById(R.id.tv_length);
					holder.progressBar = (ProgressBar) convertView
							.findViewById(R.id.pb_sending);
					holder.statusIcon = (ImageView) convertView
							.findViewById(R.id.msg_status);
					holder.nameText = (TextView) convertView
							.findViewById(R.id.name);
					holder.voiceIcon = (ImageView) convertView
							.findViewById(R.id.iv_voice);
					holder.readIcon = (ImageView) convertView
							.findViewById(R.id.iv_read_status);
					holder.seekBar = (SeekBar) convertView.findViewById(R.id.seekbar);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (message.getType() == EMMessage.Type.LOCATION) {
				try {
					holder.failIcon = ((ImageView) convertView
							.findViewById(R.id.iv_userhead));
					holder.timeText = (TextView) convertView
							.findViewById(R.id.tv_location);
					holder.progressBar = (ProgressBar) convertView
							.findViewById(R.id.pb_sending);
					holder.statusIcon = (ImageView) convertView
							.findViewById(R.id.msg_status);
					holder.nameText = (TextView) convertView
							.findViewById(R.id.name);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (message.getType() == EMMessage.Type.VIDEO) {
				try {
					holder.avatar = ((ImageView) convertView
							.findViewById(R.id.chatting_content_iv));
					holder.failIcon = (CircleImageView) convertView
							.findViewById(R.id.iv_userhead);
					holder.timeText = (TextView) convertView
							.findViewById(R.id.percentage);
					holder.progressBar = (ProgressBar) convertView
							.findViewById(R.id.progressBar);
					holder.statusIcon = (ImageView) convertView
							.findViewById(R.id.msg_status);
					holder.countText = (TextView) convertView
							.findViewById(R.id.chatting_size_tv);
					holder.contentText = (TextView) convertView
							.findViewById(R.id.chatting_length_tv);
					holder.photoImage = (ImageView) convertView
							.findViewById(R.id.chatting_status_btn);
					holder.voiceLayout = (RelativeLayout) convertView
							.findViewById(R.id.chatting_video_content);
					holder.nameText = (TextView) convertView
							.findViewById(R.id.name);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, "MessageAdapter-getView: create video row failed!", e);
				}

			}
			convertView.setTag(holder);
		} else {
			holder = (ChatRowViewHolder) convertView.getTag();
		}

		// 非群聊中发送的消息，显示已读、已送达状态
		if (chatType != ChatType.GroupChat
				&& message.direct == EMMessage.Direct.SEND) {
			// Ack views are looked up again on every bind rather than cached, and the layout may
			// lack them, hence the null checks. Acked shows msg_ack. Otherwise tv_ack is shown
			// only once the message is delivered.
			holder.playIcon = (ImageView) convertView.findViewById(R.id.msg_ack);
			holder.durationText = (TextView) convertView
					.findViewById(R.id.tv_ack);
			if (holder.playIcon != null) {
				if (message.isAcked) {
					if (holder.durationText != null)
						holder.durationText.setVisibility(View.GONE);
					holder.playIcon.setVisibility(View.VISIBLE);
				} else {
					// 显示已发送，未读
					holder.playIcon.setVisibility(View.GONE);
					if (holder.durationText != null)
						if (message.isDelivered) {
							holder.durationText.setVisibility(View.VISIBLE);
						} else {
							holder.durationText.setVisibility(View.GONE);
						}
				}
			}
		} else {
			// Received text and location messages in one-to-one chats send a read receipt the
			// first time they are shown. Setting isAcked afterwards keeps later rebinds from
			// sending it again; if the SDK call throws, the flag stays false and the next bind
			// retries.
			if ((message.getType() == Type.TXT || message.getType() == Type.LOCATION)
					&& !message.isAcked
					&& chatType != ChatType.GroupChat) {
				try {
					// 告知对方消息已读
					EMChatManager.getInstance().ackMessageRead(message.getFrom(),
							message.getMsgId());
					message.isAcked = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
		// 设置用户头像
		if (message.getIntAttribute("XMCBOOKINGRESPONSE", -1) < 2)
			loadAvatar(message, holder.failIcon);
		// Done booking rows use the info layout, whose head view is not looked up, so avatar
		// loading and the click handler are skipped for them.
		if (message.getIntAttribute("XMCBOOKINGRESPONSE", -1) < 2)
			//头像点击事件
			holder.failIcon.setOnClickListener(new AvatarClickListener(this,
				message));
		
		switch (message.getType()) {
		// 根据消息类型设置ChatRowViewHolder内容
		case IMAGE: // 图片
			bindImageMessage(message, holder, position, convertView);
			break;
		case VOICE: // 语音
			bindVoiceMessage(message, holder, position, convertView);
			break;
		case VIDEO: // 视频
			bindVideoMessage(message, holder, position, convertView);
			break;
		case TXT: // 文本
			// A done booking shows its smiley-rendered text in the notice view. A pending booking
			// first gets its status handling from bindTextMessage and then its text in the status
			// view.
			if (message.getIntAttribute("XMCBOOKINGID", 0) > 0){
				int bookingStatus = message.getIntAttribute("XMCBOOKINGRESPONSE", -1);
				if (bookingStatus >= 2) {
					TextMessageBody txtBody = (TextMessageBody) message.getBody();
					Spannable span = SmileUtils.getSmiledText(context,
							txtBody.getMessage());
					// 设置内容
					holder.readText.setText(span, BufferType.SPANNABLE);
				} else {
					//处理预约，发起者和接收者通用
					bindTextMessage(message, holder, position, true);
					TextMessageBody txtBody = (TextMessageBody) message.getBody();
					Spannable span = SmileUtils.getSmiledText(context,
							txtBody.getMessage());
					// 设置内容
					holder.sizeText.setText(span, BufferType.SPANNABLE);
				}
				
			} else
				bindTextMessage(message, holder, position, false);
			break;
		}

		// Only sent rows with a pending or normal layout have a msg_status view to receive the
		// resend/status click handler.
		if (message.getIntAttribute("XMCBOOKINGRESPONSE", -1) < 2)
			//点击发送状态图标
			if (message.direct == EMMessage.Direct.SEND) {
				convertView.findViewById(R.id.msg_status).setOnClickListener(
					new StatusClickListener(this, position, message));
			}
		
		TextView timestamp = (TextView) convertView
				.findViewById(R.id.timestamp);
		// The first row always shows its time. Each later row hides its time when CorrectDateUtils
		// judges it close to the previous message's time, so only the first of a run of close
		// messages shows one.
		if (position == 0) {
			timestamp.setText(CorrectDateUtils.formatDisplayTime(new Date(message.getMsgTime())));
			timestamp.setVisibility(View.VISIBLE);
		} else {
			// 与前一条消息的发送时间相近时隐藏时间，否则显示格式化后的时间
			EMMessage prevMessage = getMessageAt(position - 1);
			if (prevMessage != null
					&& CorrectDateUtils.isCloseInTime(message.getMsgTime(),
									prevMessage.getMsgTime())) {
				timestamp.setVisibility(View.GONE);
			} else {
				timestamp.setText(CorrectDateUtils.formatDisplayTime(new Date(message.getMsgTime())));
				timestamp.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

	/**
	 * Uses the cached bitmap when there is one and makes it clickable. Otherwise
	 * VideoThumbnailTask loads it from the local path or the remote thumbnail URL, with the
	 * adapter passed along.
	 */
	private void loadThumbnail(String url, ImageView imageView, String iconUrl,
			EMMessage message) {
		Bitmap bitmap = BitmapCache.getInstance().get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			imageView.setClickable(true);
			imageView.setOnClickListener(new ThumbnailClickListener(this, message));
		} else {
			new VideoThumbnailTask().execute(url, iconUrl, imageView,
					activity, message, this);
		}

	}

	/**
	 * url is the cache key for the thumbnail. On a hit the image is made clickable: a message with
	 * the boolean "screen_key" attribute opens its stored latitude, longitude and address, and any
	 * other message opens the full image. On a miss ImageLoadTask gets the same values to load it
	 * asynchronously.
	 */
	private void loadImage(String url, ImageView imageView, String imgUrl,
			String localUrl, EMMessage message, final ChatRowViewHolder holder) {

		EMLog.d("###", "local = " + imgUrl + " remote: " + localUrl);
		Bitmap bitmap = BitmapCache.getInstance().get(url);
		if (bitmap != null) {
			// fresh bitmap
			imageView.setImageBitmap(bitmap);
			imageView.setClickable(true);
			boolean locationMsg = message.getBooleanAttribute("screen_key",
					false);
			if (locationMsg) {
				double latitude = Double.valueOf(message.getStringAttribute(
						"KChatLocationLat", ""));
				double longitude = Double.valueOf(message.getStringAttribute(
						"KChatLocationLon", ""));
				String address = message.getStringAttribute(
						"KChatLocationAddress", "");
				imageView.setOnClickListener(new LocationClickListener(this,
						latitude, longitude, address));
			} else {
				imageView.setOnClickListener(new ImageClickListener(this, imgUrl, message,
						localUrl));
			}
		} else {
			ImageLoadTask temp = new ImageLoadTask();
			temp.execute(url, imgUrl, localUrl, message.getChatType(),
					imageView, activity, message);
		}
	}

	private void bindImageMessage(final EMMessage message,
			final ChatRowViewHolder holder, final int position,
			View convertView) {
		// The progress bar is tagged with the row position so asynchronous progress code can check
		// that the bar still belongs to this row.
		holder.progressBar.setTag(position);
		// Location screenshots sent as images show their address under the picture and get the
		// location long-press menu, while plain images hide that text.
		boolean locationMsg = message.getBooleanAttribute("screen_key",false);
		if (locationMsg) {
			holder.lengthText.setVisibility(View.VISIBLE);
			holder.lengthText.setText(message.getStringAttribute("KChatLocationAddress", ""));
			holder.avatar.setOnLongClickListener(new LocationLongClickListener(this, position));
		} else {
			holder.lengthText.setVisibility(View.GONE);
			holder.avatar.setOnLongClickListener(new ImageLongClickListener(this, position));
		}
		
		// Received images: while downloading, a transparent placeholder is shown and a download
		// callback is attached. Once finished, the thumbnail path is derived from the thumbnail
		// URL, falling back to the remote URL when the thumbnail URL is empty, and is loaded only
		// when the body has a local URL.
		if (message.direct == EMMessage.Direct.RECEIVE) {
			if (message.status == EMMessage.Status.INPROGRESS) {
				holder.avatar.setImageResource(R.drawable.transparent_bg);
				showDownloadProgress(message, holder);
			} else {
				// 不是正在下载的消息
				holder.progressBar.setVisibility(View.GONE);
				holder.timeText.setVisibility(View.GONE);
				holder.avatar.setImageResource(R.drawable.transparent_bg);
				ImageMessageBody imgBody = (ImageMessageBody) message.getBody();
				if (imgBody.getLocalUrl() != null) {
					// 显示图片从本地
					String remoteUrl = imgBody.getRemoteUrl();
					String filePath = MediaPaths.getImagePath(remoteUrl);
					String iconUrl = imgBody.getThumbnailUrl();
					if (TextUtils.isEmpty(iconUrl) && !TextUtils.isEmpty(remoteUrl))
						iconUrl = remoteUrl;
					iconUrl = MediaPaths.getThumbnailImagePath(iconUrl);
					loadImage(iconUrl, holder.avatar, filePath, imgBody.getRemoteUrl(), message, holder);
				}
			}
			return;
		}

		// 处理发送的消息
		String url = ((ImageMessageBody) message.getBody()).getLocalUrl();
		// 显示本地图片
		if (url != null && new File(url).exists())
			loadImage(MediaPaths.getThumbnailImagePath(url), holder.avatar, url,
					null, message, holder);
		else
			loadImage(MediaPaths.getThumbnailImagePath(url), holder.avatar, url,
					"chat/image/", message, holder);
		// Sent image status drives the row: success hides the progress views and the status icon,
		// failure shows the status icon, and in-progress starts at most one 500 ms polling timer
		// per message id, firing first right away. Any other status starts the send here through
		// sendMessage2.
		switch (message.status) {
		case SUCCESS:
			// 发送成功时隐藏进度条和重发图片
			holder.progressBar.setVisibility(View.GONE);
			holder.timeText.setVisibility(View.GONE);
			holder.statusIcon.setVisibility(View.GONE);
			break;
		case FAIL:
			// 发送失败时显示重发图片，隐藏进度条和百分比
			holder.progressBar.setVisibility(View.GONE);
			holder.timeText.setVisibility(View.GONE);
			holder.statusIcon.setVisibility(View.VISIBLE);
			break;
		case INPROGRESS:
			holder.statusIcon.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.timeText.setVisibility(View.VISIBLE);

			if (!timers.containsKey(message.getMsgId())) {
				Timer timer = new Timer();
				timers.put(message.getMsgId(), timer);
				timer.schedule(new ProgressTimerTask(this, holder, message,
						timer), 0, 500);
			}
			break;
		default:
			sendMessage2(message, holder);
		}

	}

	/**
	 * For a pending booking, only the divider's click handler is set here, because the caller
	 * fills the text. A plain text message gets smiley-rendered content and a long-press copy
	 * handler.
	 */
	private void bindTextMessage(final EMMessage message,
			final ChatRowViewHolder holder, final int position,
			boolean isBookingMsg) {
		boolean isInviteMsg;
		if (isBookingMsg) {
			holder.divider.setOnClickListener(new ResendClickListener(this, position, message));
		} else {
			// 普通文本消息
			isInviteMsg = false;
			TextMessageBody txtBody = (TextMessageBody) message.getBody();
			Spannable span = SmileUtils.getSmiledText(context, txtBody.getMessage());
			Log.e(TAG, "----->span: " + span.toString());
			// 设置内容
			holder.timeText.setText(span, BufferType.SPANNABLE);
			String txtMsg = txtBody.getMessage();
			// 群聊中的加入群提示消息，取消对应的通知
			if (message.getChatType() == ChatType.GroupChat
					&& !TextUtils.isEmpty(message.getTo())) {
				if (txtMsg.contains(context.getResources().getString(R.string.has_joined_group))) {
					notificationManager.cancel(Long.valueOf(message.getFrom()).intValue());
					isInviteMsg = true;
					//这是一条加入群提示消息
					showNickname(message, holder.timeText, isInviteMsg);
				}
			}
			//长按复制文本内容
			holder.timeText.setOnLongClickListener(new TextLongClickListener(this, position));
		}

		// Only sent rows have send status. Booking rows skip the progress bar, which their layout
		// does not have, and are never resent from here. Plain text with any status other than the
		// three listed is resent.
		if (message.direct == EMMessage.Direct.SEND) {
			switch (message.status) {
			case SUCCESS: // 发送成功
				if (!isBookingMsg)
					holder.progressBar.setVisibility(View.GONE);
				holder.statusIcon.setVisibility(View.GONE);
				break;
			case FAIL: // 发送失败
				if (!isBookingMsg)
					holder.progressBar.setVisibility(View.GONE);
				holder.statusIcon.setVisibility(View.VISIBLE);
				break;
			case INPROGRESS: // 发送中
				if (!isBookingMsg)
					holder.progressBar.setVisibility(View.VISIBLE);
				holder.statusIcon.setVisibility(View.GONE);
				break;
			default:
				if (!isBookingMsg)
					// 重发消息
					resendMessage(message, holder);
			}
		}

	}

	/**
	 * 图片下载进度回调
	 */
	private void showDownloadProgress(EMMessage message,
			final ChatRowViewHolder holder) {

		EMLog.d(TAG, "!!! show download image progress");
		FileMessageBody fileMessageBody = (FileMessageBody) message.getBody();
		// 如果还未显示进度条，显示出进度条
		if (holder.progressBar != null)
			holder.progressBar.setVisibility(View.VISIBLE);
		if (holder.timeText != null) {
			holder.timeText.setVisibility(View.VISIBLE);
		}

		final EMMessage msg = message;
		fileMessageBody.setDownloadCallback(new ImageProgressCallback(this, msg, holder));
	}

	private void bindVideoMessage(final EMMessage message,
			final ChatRowViewHolder holder, final int position,
			View convertView) {
		VideoMessageBody videoBody = (VideoMessageBody) message.getBody();
		String filePath = videoBody.getLocalThumb();
		holder.avatar.setOnLongClickListener(new VideoMenuListener(this, position));

		// The thumbnail is loaded only when the body has a local thumbnail path. The duration uses
		// CorrectDateUtils.formatMinutes, with an empty label when the length is not positive.
		if (filePath != null)
			loadThumbnail(filePath, holder.avatar, videoBody.getThumbnailUrl(), message);
		if (videoBody.getLength() > 0) {
			String time = CorrectDateUtils.formatMinutes(videoBody.getLength());
			holder.contentText.setText(time);
		} else {
			holder.contentText.setText("");
		}
		holder.photoImage.setImageResource(R.drawable.video_icon);
		// Received videos show the declared file size. Sent videos show the size of the local
		// file, and only when it exists on disk.
		if (message.direct == EMMessage.Direct.RECEIVE) {// 接收的消息
			if (videoBody.getVideoFileLength() > 0) {
				String size = TextFormater
						.getDataSize(videoBody.getVideoFileLength());
				holder.countText.setText(size);
			}

		} else {// 发送的消息
			if (videoBody.getLocalUrl() != null) {
				if (new File(videoBody.getLocalUrl()).exists()) {
					String size = TextFormater.getDataSize(new File(
							videoBody.getLocalUrl()).length());
					holder.countText.setText(size);
				}
			}
		}

		// For received videos, the placeholder set here would hide the thumbnail loaded above, so
		// a finished download loads the thumbnail again; an in-progress one shows download
		// progress instead.
		if (message.direct == EMMessage.Direct.RECEIVE) {
			if (message.status == EMMessage.Status.INPROGRESS) {
				holder.avatar.setImageResource(R.drawable.transparent_bg);
				showDownloadProgress(message, holder);
			} else {
				holder.avatar.setImageResource(R.drawable.transparent_bg);
				if (filePath != null)
					loadThumbnail(filePath, holder.avatar,
							videoBody.getThumbnailUrl(), message);
			}
			return;
		}

		// until here, deal with send video msg
		holder.progressBar.setTag(position);
		// Sent video status mirrors the image case. In-progress uses ProgressTimerTask2 on the
		// same per-id timer map, and any other status starts the send.
		switch (message.status) {
		case SUCCESS:
			// 设置成功的消息时隐藏掉进度条和 失败图片
			holder.progressBar.setVisibility(View.GONE);
			holder.statusIcon.setVisibility(View.GONE);
			holder.timeText.setVisibility(View.GONE);
			break;
		case FAIL:
			// 设置失败的消息时隐藏进度条显示失败图片
			holder.progressBar.setVisibility(View.GONE);
			holder.timeText.setVisibility(View.GONE);
			holder.statusIcon.setVisibility(View.VISIBLE);
			break;
		case INPROGRESS:
			if (!timers.containsKey(message.getMsgId())) {
				// set a timer
				final Timer timer = new Timer();
				timers.put(message.getMsgId(), timer);
				timer.schedule(new ProgressTimerTask2(this, holder, message, timer),
						0, 500);
			}
			break;
		default:
			sendMessage2(message, holder);
		}
	}

	/**
	 * Resets the row to 0 % with the progress views visible, then sends through the SDK with
	 * ImageSendCallback updating this holder. A thrown exception is only logged, leaving the row
	 * in that state.
	 */
	private void sendMessage2(EMMessage message, ChatRowViewHolder holder) {
		try {
			holder.statusIcon.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.timeText.setVisibility(View.VISIBLE);
			holder.timeText.setText("0%");
			EMChatManager.getInstance().sendMessage(message, new ImageSendCallback(this, holder));
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	private void bindVoiceMessage(final EMMessage message,
			final ChatRowViewHolder holder, final int position,
			View convertView) {
		VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
		// The label shows seconds followed by a quote mark. The bubble width is len × 10 dp
		// clamped to 150–200 dp: 5 s gives 150, 18 s gives 180, 30 s gives 200.
		int len = voiceBody.getLength();
		if (len > 0) {
			holder.timeText.setText(voiceBody.getLength() + "\"");
			holder.timeText.setVisibility(View.VISIBLE);

			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rowLayout.getLayoutParams();
			params.width = DisplayHelper.getInstance().dipToPixels(
					(float) Math.max(
							Math.min(200, len * 10),
							150));
			holder.rowLayout.setLayoutParams(params);
		} else {
			holder.timeText.setVisibility(View.INVISIBLE);
		}
		// 播放本地语音文件
		holder.rowLayout.setOnClickListener(new SeekVoicePlayListener(message, holder.readIcon, holder.seekBar, holder.voiceIcon, this));
		holder.rowLayout.setOnLongClickListener(new VoiceMenuListener(this, position));

		// 根据播放状态设置图标和进度
		if (playingMessageId != null
				&& playingMessageId.equals(message.getMsgId())
				&& SeekVoicePlayListener.isPlaying)
			holder.readIcon.setImageResource(R.drawable.voice_pause);
		else
			holder.readIcon.setImageResource(R.drawable.v1_icon);
		if (playingMessageId != null
				&& playingMessageId.equals(message.getMsgId()))
			holder.seekBar.setProgress(holder.seekBar.getProgress());
		else
			holder.seekBar.setProgress(0);

		// Received voice rows show the unlistened marker until the message is listened to. A
		// download still in progress attaches UploadCallback so this holder is updated when it
		// ends.
		if (message.direct == EMMessage.Direct.RECEIVE) {
			if (message.isListened()) {
				// 隐藏语音消息的未听标志
				holder.voiceIcon.setVisibility(View.INVISIBLE);
			} else {
				holder.voiceIcon.setVisibility(View.VISIBLE);
			}
			if (message.status == EMMessage.Status.INPROGRESS) {
				holder.progressBar.setVisibility(View.VISIBLE);
				EMLog.d(TAG, "!!!! back receive");
				((FileMessageBody) message.getBody())
						.setDownloadCallback(new UploadCallback(this, holder));
			} else {
				holder.progressBar.setVisibility(View.INVISIBLE);
			}

			return;
		}

		// until here, deal with send voice msg
		switch (message.status) {
		case SUCCESS:
			holder.progressBar.setVisibility(View.GONE);
			holder.statusIcon.setVisibility(View.GONE);
			break;
		case FAIL:
			holder.progressBar.setVisibility(View.GONE);
			holder.statusIcon.setVisibility(View.VISIBLE);
			break;
		case INPROGRESS:
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.statusIcon.setVisibility(View.GONE);
			break;
		default:
			resendMessage(message, holder);
		}
	}

	/**
	 * Posts UiUpdateRunnable to the activity's UI thread so callbacks arriving on background
	 * threads can change this row's views.
	 */
	final void updateOnUiThread(EMMessage message, ChatRowViewHolder holder)
	{
		activity.runOnUiThread(new UiUpdateRunnable(this, message, holder));
	}

	/**
	 * Posts a what = 0 refresh only when none is already queued, so bursts of calls collapse into
	 * one.
	 */
	public void refreshIfIdle() {
		if (!handler.hasMessages(0)) {
			Message msg = handler.obtainMessage(0);
			handler.sendMessage(msg);
		}
	}

	/**
	 * Queues what = 0 and then what = 2 carrying the position in arg1. The handler runs them in
	 * that order, so the position message follows the refresh.
	 */
	public void refreshAt(int pos) {
		Message msg0 = handler.obtainMessage(0);
		handler.sendMessage(msg0);
		Message msg2 = handler.obtainMessage(2);
		msg2.arg1 = pos;
		handler.sendMessage(msg2);
	}

	/**
	 * Created in a field initializer, so it binds to the looper of the thread that constructs the
	 * adapter, which must have one.
	 */
	Handler handler = new Handler(new ChatMessageHandler(this));

	/**
	 * Clears the button's pressed state and builds a getAppointmentById request from the app and
	 * OS versions, the current user id and the message's XMCBOOKINGID (-1 when absent).
	 * AppointmentResultCallback receives the button, direction, message and dialog for the result.
	 */
	public void queryAppointment(EMMessage message, Dialog progressDialog,
			String username, Direct direct, Button btnAccept) {
		btnAccept.setPressed(false);
		ParamsGetAppointmentById getJson = new ParamsGetAppointmentById();
		getJson.action = "getAppointmentById";
		getJson.appver = SystemInfo.getVersionName(App
				.getAppContext());
		getJson.osver = SystemInfo.getOsVersion();
		getJson.user_id = Session.getInstance().getUser().getId();
		getJson.appointment_id = message.getIntAttribute("XMCBOOKINGID", -1);
		
		AppointmentReceiveRequest request = new AppointmentReceiveRequest(chatId);
		AppointmentResultCallback cb = new AppointmentResultCallback(this, btnAccept, direct, message, progressDialog);
		request.requestAppointmentById(getJson, cb);
	}

	/**
	 * Hides the status icon and shows the progress bar before sending, so the row shows progress
	 * immediately; SendDoneCallback gets the message and holder.
	 */
	public void resendMessage(EMMessage message, ChatRowViewHolder holder) {
		holder.statusIcon.setVisibility(View.GONE);
		holder.progressBar.setVisibility(View.VISIBLE);
		EMChatManager.getInstance().sendMessage(message,
				new SendDoneCallback(this, message, holder));
	}

	/**
	 * get message
	 * 
	 * @param index
	 */
	public EMMessage getMessageAt(int index) {
		// Returns null when no messages are set or the index is at or past the end.
		return (messages != null) && (index < messages.length) ? messages[index] : null;
	}

	@Override
	public Object getItem(int position) {
		return getMessageAt(position);
	}

	@Override
	public long getItemId(int position) {
		  // The row position serves as the id, so ids are not stable across data changes.
		  return position;
	}
	
	/**
	 * Queues what = 0 and then what = 1 on the handler, in that order.
	 */
	public void refreshAll() {
		Message msg = handler.obtainMessage(0);
		handler.sendMessage(msg);
		Message msg1 = handler.obtainMessage(1);
		handler.sendMessage(msg1);
	}
}
