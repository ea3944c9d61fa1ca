/*
 * Plays a chat voice message from a row that has a seek bar, with the playing row and its progress
 * tracked in MessageAdapter2. A click goes through onClick to playVoice, which sets up the player
 * and registers the prepared and completion handlers. The prepared handler seeks to the bar's
 * position, starts the audio and schedules SeekProgressUpdater every second; completion and
 * stopPlaying release the player and clear the adapter state. isPlaying, isUpdating and current
 * are static, so all rows share one playback: starting a row stops the current one first. Seek bar
 * drags reach this class through SeekTouchListener and SeekChangeListener.
 */
package com.easemob.chatuidemo.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.easemob.applib.core.AppContext;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.chatuidemo.adapter.MessageAdapter2;
import com.rs.xmc.App;
import com.rs.xmc.R;

import java.io.File;

public class SeekVoicePlayListener implements View.OnClickListener {

	EMMessage message;
	VoiceMessageBody voiceBody;
	/**
	 * Unread marker for a received message, hidden the first time it is played.
	 */
	ImageView readIndicator;
	ImageView icon;
	SeekBar seekBar;
	/**
	 * Holds playingMessageId and position, which the rows read when they redraw.
	 */
	MessageAdapter2 adapter;
	// 播放器
	MediaPlayer player = null;

	private EMMessage.ChatType chatType;

	/**
	 * Static flag shared by every row; SeekProgressUpdater posts itself again only while it is
	 * true.
	 */
	static boolean isUpdating = false;
	// 播放状态
	public static boolean isPlaying = false;

	Handler handler = new Handler();

	/**
	 * A separate updater for each instance, but each run reads the player of the static current
	 * listener.
	 */
	Runnable progressUpdater = new SeekProgressUpdater(this);

	/**
	 * The adapter must be a MessageAdapter2, or the cast throws ClassCastException. The seek bar's
	 * touch and change listeners are set here, replacing any the bar had before.
	 */
	public SeekVoicePlayListener(EMMessage message, ImageView icon, SeekBar v, ImageView read, BaseAdapter adapter) {
		this.message = message;
		voiceBody = (VoiceMessageBody) message.getBody();
		this.readIndicator = read;
		this.adapter = (MessageAdapter2) adapter;
		this.icon = icon;
		chatType = message.getChatType();
		this.seekBar = v;
		seekBar.setOnTouchListener(new SeekTouchListener(this));
		seekBar.setOnSeekBarChangeListener(new SeekChangeListener(this, message));
	}

	// 根据进度条位置换算播放位置（毫秒）
	int calcPosition(SeekBar seekBar) {
		// Multiplying before dividing keeps integer precision: progress 50 of max 100 on an
		// 8-second clip gives 50*8*1000/100 = 4000 ms.
		return seekBar.getProgress() * voiceBody.getLength() * 1000 /seekBar.getMax();
	}

	// 停止更新progress
	public void stopProgressUpdates() {
		isUpdating = false;
		// 移除所有消息
		handler.removeCallbacksAndMessages(null);
	}


	// 播放语音
	public void playVoice(String filePath) {
		// A missing file returns before any state changes, so no row is marked as playing.
		if (!(new File(filePath).exists())) {
			return;
		}
		adapter.playingMessageId = message.getMsgId();
		AudioManager audioManager = (AudioManager) App.getAppInstance().getSystemService(Context.AUDIO_SERVICE);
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
			// prepare is the synchronous call; the prepared handler registered below carries the
			// start, the seek and the isPlaying and current updates.
			player.prepare();
			player.setOnCompletionListener(new PlaybackCompletionListener(this));
			player.setOnPreparedListener(new PlaybackPreparedListener(this));

			//如果是接收的消息

			if (message.direct == EMMessage.Direct.RECEIVE) {
				try {
					// isAcked is set before the read receipt goes out, so a second play does not
					// send another.
					if (!message.isAcked) {
						message.isAcked = true;
						// 非群聊和聊天室消息才发送已读回执
						if(chatType != ChatType.GroupChat && chatType != ChatType.ChatRoom)
							EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());

					}
				} catch (Exception e) {
					// If the receipt fails, the flag is reset so a later play tries again.
					message.isAcked = false;
				}
				// The message is marked as listened only when the unread marker was visible, so
				// replays do not call setMessageListened again.
				if(!message.isListened() && readIndicator != null && readIndicator.getVisibility() == View.VISIBLE){
					// 隐藏自己未播放这条语音消息的标志
					readIndicator.setVisibility(View.INVISIBLE);
					EMChatManager.getInstance().setMessageListened(message);
				}

			}

		} catch (Exception e) {
			// On failure the player is dropped, the row is unmarked and the audio mode goes back
			// to normal, so no row is left looking as if it plays.
			player.release();
			player = null;
			adapter.playingMessageId = null;
			adapter.notifyDataSetChanged();
			audioManager.setMode(AudioManager.MODE_NORMAL);
			com.easemob.util.EMLog.e("VoicePlayClickListener", "play voice failed: " + e.getMessage());
		}

	}

	public void startProgressUpdates() {
		isUpdating = true;
		// The first update comes after 200 ms, then SeekProgressUpdater repeats every 1000 ms.
		handler.postDelayed(progressUpdater, 200);
	}

	public void stopPlaying() {
		// The completion handler nulls the player first, so this check skips a second stop and
		// release.
		if (player != null) {
			player.stop();
			player.release();
		}
		stopProgressUpdates();
		isPlaying = false;
		adapter.playingMessageId = null;
		// Resetting position to 0 makes the row redraw with its seek bar back at the start.
		adapter.position = 0;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		String st = App.getAppInstance().getResources().getString(R.string.Is_download_voice_click_later);
		if (isPlaying) {
			// Clicking the row that is already playing stops it and returns, so a click toggles
			// playback.
			if (adapter.playingMessageId != null&& adapter.playingMessageId.equals(message.getMsgId())) {
				current.stopPlaying();
				return;
			} else {
				// 停止语音播放
				current.stopPlaying();
			}
		}

		// Sent messages play straight from their local file. Received ones depend on their
		// download status, and any status other than the three checked here does nothing.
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
				Toast.makeText(App.getAppInstance(), st,
						Toast.LENGTH_SHORT).show();
			} else if (message.status == EMMessage.Status.FAIL) {
				Toast.makeText(App.getAppInstance(),
						st, Toast.LENGTH_SHORT).show();
				//asyncfetch  first
				new SeekFetchMessageTask(this).execute();

			}

		}
	}
	/**
	 * The listener whose player is active, set by PlaybackPreparedListener; onClick and
	 * SeekChangeListener act on it whichever row was touched.
	 */
	public static SeekVoicePlayListener current = null;

}
