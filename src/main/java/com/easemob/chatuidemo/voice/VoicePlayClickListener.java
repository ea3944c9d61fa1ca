/*
 * Click handler that plays a chat voice message, with one voice at a time across the chat screen.
 * isPlaying and currentListener are static and playMsgId lives on the ChatActivity, which must be
 * the activity here. A click stops whatever is playing and, unless that was this same message,
 * plays the local file, shows a toast, or starts a download depending on the message's direction
 * and status. playVoice starts the player directly and animates the icon; VoiceCompletionListener
 * and stopPlaying restore the icon and clear the shared state.
 */
package com.easemob.chatuidemo.voice;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.applib.core.AppContext;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.rs.xmc.R;

import java.io.File;

/**
 * 语音消息播放监听
 * Voice message playback listener
 */
public class VoicePlayClickListener implements View.OnClickListener {

	EMMessage message;
	VoiceMessageBody voiceBody;
	ImageView voiceIconView;

	private AnimationDrawable voiceAnimation;
	MediaPlayer player;
	/**
	 * Shared by every voice row, so any row's click can tell whether something is playing.
	 */
	public static boolean isPlaying = false;
	/**
	 * The listener that last started playback, stopped by the next click on any row.
	 */
	public static VoicePlayClickListener currentListener = null;

	Activity activity;
	BaseAdapter adapter;
	private EMMessage.ChatType chatType;
	/**
	 * Unread marker for a received message, hidden on first play.
	 */
	ImageView iv_read_status;

	@Override
	public void onClick(View v) {
		String st = activity.getResources().getString(R.string.Is_download_voice_click_later);
		if (isPlaying) {
			// If the message already playing is this one, the click only stops it, so a second tap
			// works as pause.
			if (((ChatActivity)activity).playMsgId != null&&((ChatActivity)activity).playMsgId.equals(message.getMsgId())) {
				currentListener.stopPlaying();
				return;
			}
			// 停止语音播放
			currentListener.stopPlaying();

		}

		// Sent messages play from their local file. Received ones depend on download status, and
		// any other status does nothing.
		if (message.direct == EMMessage.Direct.SEND) {
			// 播放本地语音文件
			playVoice(voiceBody.getLocalUrl());
		} else {
			if (message.status == EMMessage.Status.SUCCESS) {
				File file = new File(voiceBody.getLocalUrl());
				if (file.exists() && file.isFile())
					playVoice(voiceBody.getLocalUrl());
				else
					com.easemob.util.EMLog.e("VoicePlayClickListener","file not exist");

			} else if (message.status == EMMessage.Status.INPROGRESS) {
				Toast.makeText(this.activity, st, Toast.LENGTH_SHORT).show();
			} else if (message.status == EMMessage.Status.FAIL) {
				Toast.makeText(this.activity, st, Toast.LENGTH_SHORT).show();
				 // The failed message is fetched again in the background, and the toast asks the
				 // user to tap again later.
				 new FetchMessageTask(this).execute();

			}

		}
	}

	// 显示语音图片动画
	private void startAnimation() {
		// The resource is chosen by direction and must be an AnimationDrawable, or the cast below
		// throws ClassCastException.
		if (message.direct == EMMessage.Direct.RECEIVE) {
			voiceIconView.setImageResource(2131034142);
		} else {
			voiceIconView.setImageResource(2131034143);
		}
		voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
		voiceAnimation.start();
	}

	// 停止语音播放
	public void stopPlaying() {
		// stopPlaying restores the still icon for the message's direction after halting the
		// animation.
		voiceAnimation.stop();
		if (message.direct == EMMessage.Direct.RECEIVE) {
			voiceIconView.setImageResource(R.mipmap.chatfrom_voice_playing);
		} else {
			voiceIconView.setImageResource(R.mipmap.chatto_voice_playing);
		}
		// stop play voice
		if (player != null) {
			player.stop();
			player.release();
		}
		isPlaying = false;
		((ChatActivity) activity).playMsgId = null;
		adapter.notifyDataSetChanged();
	}

	// 播放语音
	public void playVoice(String filePath) {
		Log.e("VoicePlayClickListener", "----->playVoice: " + filePath);
		// A missing file returns before playMsgId is set, so no row is marked as playing.
		if (!(new File(filePath).exists())) {
			return;
		}
		((ChatActivity) activity).playMsgId = message.getMsgId();
		AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		player = new MediaPlayer();
		// Speaker mode plays on the ring stream at normal mode. Otherwise the audio goes to the
		// earpiece through the voice-call stream with the in-call mode.
		if (AppContext.getInstance().getChatOptions().isUseSpeaker()) {
			audioManager.setMode(AudioManager.MODE_NORMAL);
			audioManager.setSpeakerphoneOn(true);
			player.setAudioStreamType(AudioManager.STREAM_RING);
		} else {
			audioManager.setSpeakerphoneOn(false);
			audioManager.setMode(AudioManager.MODE_IN_CALL);
			player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
		}
		try {
			player.setDataSource(filePath);
			player.prepare();
			player.setOnCompletionListener(new VoiceCompletionListener(this));
			// The shared flags are set only after a successful prepare, just before start.
			isPlaying = true;
			currentListener = this;
			player.start();
			startAnimation();
			//如果是接收的消息
            if (message.direct == EMMessage.Direct.RECEIVE) {
                try {
                    if (!message.isAcked) {
                        // isAcked is set before the read receipt goes out, so a replay does not
                        // send another; receipts are sent only for one-to-one chats.
                        message.isAcked = true;
                        // 非群聊和聊天室消息才发送已读回执
                        if (chatType != ChatType.GroupChat && chatType != ChatType.ChatRoom)
                            EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());

                    }
                } catch (Exception e) {
                    // A failed receipt resets the flag so a later play retries it.
                    message.isAcked = false;
                }
                // setMessageListened is called only when the unread marker was visible, so replays
                // skip it.
                if (!message.isListened() && iv_read_status != null && iv_read_status.getVisibility() == View.VISIBLE) {
                    // 隐藏自己未播放这条语音消息的标志
                    iv_read_status.setVisibility(View.INVISIBLE);
                    EMChatManager.getInstance().setMessageListened(message);
                }

            }

		} catch (Exception e) {
			Log.e("VoicePlayClickListener", "playVoice failed: " + filePath, e);
			player.release();
			player = null;
			// isPlaying is cleared only if this listener had already become current, so a failure
			// before that point leaves another listener's state untouched.
			if (currentListener == this) {
				isPlaying = false;
			}
			((ChatActivity) activity).playMsgId = null;
			audioManager.setMode(AudioManager.MODE_NORMAL);
		}

	}
}
