/*
 * Runs the chat with one user or one group. onCreate reads the target and type, and
 * bindConversation loads the SDK conversation into a MessageAdapter2. Every outgoing message
 * passes through addMessage, which tags it for the target and adds it before the adapter
 * refreshes. Pictures, places, row-menu actions and the details or appointment screens come back
 * through onActivityResult, while voice notes toggle through onClick. Between onResume and onStop
 * the screen is pushed on the tracker and registered for chat events, so new messages refresh the
 * list; activityInstance points at the latest screen until that screen is destroyed.
 */
package com.easemob.chatuidemo.activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.chatuidemo.ActivityTracker;
import com.easemob.chatuidemo.adapter.MessageAdapter2;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.ChatUser;
import com.easemob.chatuidemo.utils.AvatarLoader;
import com.easemob.util.PathUtil;
import com.rs.xmc.R;
import com.rs.xmc.appointment.activity.SendAppointmentActivity;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.KeyboardUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen with one user (extra "userId") or one group (extra "chatType" 2). A text, a
 * picture, a voice note or a place (a map shot) made here is added to the conversation; its row
 * sends it when the list binds it. The list follows new messages and marks them read while the
 * screen shows. Extras "forward_from" and "forward_msg_id" send a copy of that message here.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener, EMEventListener {
    /**
     * Chat type values; the "chatType" extra defaults to single when it is absent.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    /**
     * Request code for the per-message menu screen; its result code 1 copies, 2 deletes and 3
     * forwards, as handled in onActivityResult.
     */
    static final int REQUEST_CODE_CONTEXT_MENU = 3;
    /**
     * On return from the details screen the conversation is rebound, since deleting the history
     * there replaces it.
     */
    static final int REQUEST_CODE_DETAILS = 4;
    static final int REQUEST_CODE_PICTURE = 19;
    /**
     * The appointment screen also rebinds the conversation on return, whatever its result.
     */
    static final int REQUEST_CODE_APPOINTMENT = 26;
    /**
     * Location screen opened through ActivityNavigator; its result carries the map shot path, the
     * coordinates and the address.
     */
    static final int REQUEST_CODE_LOCATION = 0x1771;

    /** The chat screen that is open, or null. */
    public static ChatActivity activityInstance;

    /** Id of the voice message playing, or null. */
    public String playMsgId;

    /**
     * User id or group id from the "userId" extra; it is also the receipt of every outgoing
     * message and the key of this chat's notification.
     */
    private String toChatUsername;
    private int chatType;
    /**
     * Replaced by each bindConversation call.
     */
    private EMConversation conversation;
    private ListView listView;
    private EditText inputText;
    private MessageAdapter2 adapter;
    /**
     * Non-null only while a voice note is recording; the voice button uses this to toggle between
     * start and stop.
     */
    private MediaRecorder recorder;
    private File voiceFile;
    /**
     * Taken from elapsedRealtime, so changes to the wall clock do not change a note's length.
     */
    private long recordStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Set to the newest screen; onDestroy clears it only if it still points here, so an older
        // screen's destruction keeps a newer screen's pointer.
        activityInstance = this;
        toChatUsername = getIntent().getStringExtra("userId");
        chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.chat_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        TextView titleView = (TextView) findViewById(R.id.chat_title);
        if (chatType == CHATTYPE_GROUP) {
            EMGroup group = EMGroupManager.getInstance().getGroup(toChatUsername);
            // An unknown group falls back to showing its id.
            titleView.setText(group != null ? group.getGroupName() : toChatUsername);
        } else {
            AvatarLoader.loadNickName(toChatUsername, titleView);
        }
        listView = (ListView) findViewById(R.id.chat_list);
        inputText = (EditText) findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(this);
        findViewById(R.id.chat_picture).setOnClickListener(this);
        findViewById(R.id.chat_voice).setOnClickListener(this);
        findViewById(R.id.chat_location).setOnClickListener(this);
        findViewById(R.id.activity_chat_btn_appointment).setOnClickListener(this);
        View detailsButton = findViewById(R.id.chat_details);
        detailsButton.setOnClickListener(this);
        // The details button exists for single chats only.
        detailsButton.setVisibility(chatType == CHATTYPE_SINGLE ? View.VISIBLE : View.GONE);
        // Must run before any forward, because addMessage needs the conversation and the adapter.
        bindConversation();
        String forwardId = getIntent().getStringExtra("forward_msg_id");
        // A screen recreated from saved state has the same intent, and skipping it then keeps the
        // copy from being sent a second time.
        if (forwardId != null && savedInstanceState == null) {
            forward(EMChatManager.getInstance().getConversation(getIntent().getStringExtra("forward_from")).getMessage(forwardId));
        }
    }

    /** (Re)reads the conversation, which deleting its history replaces, and shows it. */
    private void bindConversation() {
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        // Opening the chat counts its messages as read.
        conversation.resetUnreadMsgCount();
        adapter = new MessageAdapter2(this, toChatUsername, chatType);
        listView.setAdapter(adapter);
        adapter.refreshAll();
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    public ListView getListView() {
        return listView;
    }

    /** Requests made for this screen are sent, and cancelled, under this tag. */
    public String getRequestTag() {
        return getPageName();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.chat_send) {
            String text = inputText.getText().toString();
            // Whitespace-only input is not sent, but the text is sent untrimmed: "  hi " goes out
            // with its spaces.
            if (!TextUtils.isEmpty(text.trim())) {
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                message.addBody(new TextMessageBody(text));
                addMessage(message);
                // The input clears only after a send, so rejected blank input stays.
                inputText.setText("");
            }
        } else if (id == R.id.chat_picture) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_PICTURE);
        } else if (id == R.id.chat_voice) {
            if (recorder == null) {
                startRecording((Button) view);
            } else {
                stopRecording((Button) view);
            }
        } else if (id == R.id.chat_location) {
            ActivityNavigator.getInstance().openLocationForResult(this);
        } else if (id == R.id.chat_details) {
            KeyboardUtil.hideSoftInput(this, inputText);
            startActivityForResult(new Intent(this, SingleChatDetailsActivity.class)
                    .putExtra("singleChatUser", toChatUsername), REQUEST_CODE_DETAILS);
        } else if (id == R.id.activity_chat_btn_appointment) {
            Intent intent = new Intent(this, SendAppointmentActivity.class).putExtra("chatType", chatType);
            if (chatType == CHATTYPE_GROUP) {
                EMGroup group = EMGroupManager.getInstance().getGroup(toChatUsername);
                // With the group unknown locally, no appointment screen opens.
                if (group == null) {
                    return;
                }
                ArrayList<String> members = new ArrayList<String>(group.getMembers());
                // The current user is dropped so the member list holds only the other members.
                members.remove(EMChatManager.getInstance().getCurrentUser());
                intent.putStringArrayListExtra("members", members).putExtra("groupId", toChatUsername);
            } else {
                // In a single chat the target id must be a decimal integer here.
                intent.putExtra("toUserId", Integer.parseInt(toChatUsername));
            }
            startActivityForResult(intent, REQUEST_CODE_APPOINTMENT);
        }
    }

    /** Records a voice note into the chat voice folder until the button is pressed again. */
    private void startRecording(Button button) {
        // Named by the current time in milliseconds; the .amr suffix matches the AMR_NB format set
        // below.
        voiceFile = new File(PathUtil.getInstance().getVoicePath(), System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, output format, encoder, output file, then
        // prepare and start.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(voiceFile.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
            // The start time is taken only after recording has begun.
            recordStart = SystemClock.elapsedRealtime();
            button.setText(R.string.chat_voice_stop);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the recorder is released and nulled, so the button label stays unchanged
            // and the next tap tries to start again.
            recorder.release();
            recorder = null;
        }
    }

    /** Ends the recording and sends it as a voice note of its length in seconds; a failed one is deleted. */
    private void stopRecording(Button button) {
        boolean recorded = releaseRecorder();
        button.setText(R.string.chat_voice);
        if (!recorded) {
            // A recording that failed to stop is not sent.
            voiceFile.delete();
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
        // Length in whole seconds, rounded down: 3,750 ms gives 3, and anything under a second
        // gives 0.
        message.addBody(new VoiceMessageBody(voiceFile, (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000)));
        addMessage(message);
    }

    /** Stops and releases the recorder; false when it had recorded nothing that stop could end. */
    private boolean releaseRecorder() {
        boolean recorded = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was recorded, for
            // example when it is stopped right after start.
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            recorded = false;
        }
        // Released and nulled whether or not stop succeeded, so the voice button returns to its
        // start state.
        recorder.release();
        recorder = null;
        return recorded;
    }

    /** Offers the contacts; the chosen one's chat opens and sends a copy of the message. */
    private void chooseForwardTarget(final EMMessage message) {
        final List<ChatUser> contacts = new ArrayList<ChatUser>(new UserDao(this).getContactList().values());
        String[] names = new String[contacts.size()];
        for (int i = 0; i < names.length; i++) {
            // names[i] belongs to contacts.get(i), so the index the dialog reports picks the same
            // contact.
            names[i] = contacts.get(i).getNick();
        }
        new AlertDialog.Builder(this).setTitle(R.string.chat_forward_to).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(ChatActivity.this, ChatActivity.class)
                        .putExtra("userId", contacts.get(which).getUsername())
                        .putExtra("forward_from", toChatUsername).putExtra("forward_msg_id", message.getMsgId()));
                // This screen finishes, and the new chat screen sends the copy from its own
                // onCreate.
                finish();
            }
        }).show();
    }

    /** Sends here a copy of a text or picture of another chat. */
    private void forward(EMMessage message) {
        EMMessage copy = EMMessage.createSendMessage(message.getType());
        // Any type other than text is read as a picture body, so only text and picture messages
        // may be passed here.
        if (message.getType() == EMMessage.Type.TXT) {
            copy.addBody(new TextMessageBody(((TextMessageBody) message.getBody()).getMessage()));
        } else {
            // The copy points at the original picture's local file.
            copy.addBody(new ImageMessageBody(new File(((ImageMessageBody) message.getBody()).getLocalUrl())));
        }
        addMessage(copy);
    }

    /** Adds an outgoing message to this chat; binding its row sends it. */
    private void addMessage(EMMessage message) {
        if (chatType == CHATTYPE_GROUP) {
            // Single chats keep the message's default chat type.
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        message.setReceipt(toChatUsername);
        conversation.addMessage(message);
        adapter.refreshAll();
        // A caller that asked for a result receives RESULT_OK once any message has been added.
        setResult(RESULT_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONTEXT_MENU && data != null) {
            // A missing position gives -1; when no message is found, nothing happens.
            EMMessage message = adapter.getMessageAt(data.getIntExtra("position", -1));
            if (message == null) {
                return;
            }
            // Copying applies to text messages only; other types ignore result code 1.
            if (resultCode == 1 && message.getType() == EMMessage.Type.TXT) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null,
                        ((TextMessageBody) message.getBody()).getMessage()));
            } else if (resultCode == 2) {
                conversation.removeMessage(message.getMsgId());
                // Refreshes from the row before the deleted one: deleting row 5 refreshes at 4,
                // and row 0 stays at 0.
                adapter.refreshAt(Math.max(data.getIntExtra("position", 0) - 1, 0));
            } else if (resultCode == 3) {
                chooseForwardTarget(message);
            }
        } else if (requestCode == REQUEST_CODE_PICTURE && resultCode == RESULT_OK && data != null) {
            // The picture is copied into the app's image folder so the message uses its own file
            // rather than the picked uri.
            File file = copyPicture(data.getData());
            if (file != null) {
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
                message.addBody(new ImageMessageBody(file));
                addMessage(message);
            }
        } else if (requestCode == REQUEST_CODE_LOCATION && resultCode == RESULT_OK && data != null) {
            // the map shot of the place, which the rows show and open on the map
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
            // Coordinates are stored as strings; missing ones become "0.0".
            message.addBody(new ImageMessageBody(new File(data.getStringExtra("screen"))));
            message.setAttribute("screen_key", true);
            message.setAttribute("KChatLocationLat", String.valueOf(data.getDoubleExtra("latitude", 0)));
            message.setAttribute("KChatLocationLon", String.valueOf(data.getDoubleExtra("longitude", 0)));
            message.setAttribute("KChatLocationAddress", data.getStringExtra("address"));
            addMessage(message);
        } else if (requestCode == REQUEST_CODE_DETAILS || requestCode == REQUEST_CODE_APPOINTMENT) {
            bindConversation();
        }
    }

    /** Copies a picked picture into the chat image folder; null when it cannot be read. */
    private File copyPicture(Uri uri) {
        if (uri == null) {
            return null;
        }
        // Named by the current time in milliseconds.
        File file = new File(PathUtil.getInstance().getImagePath(), System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A message of this chat arrived or changed: the list reloads and keeps to the end. */
    @Override
    public void onEvent(EMNotifierEvent event) {
        Object data = event.getData();
        // Events that carry no message, such as a conversation-list change, are ignored.
        if (!(data instanceof EMMessage)) {
            return;
        }
        EMMessage message = (EMMessage) data;
        // Only messages whose user name is this chat's target refresh the list.
        if (toChatUsername.equals(message.getUserName())) {
            adapter.refreshAll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ActivityTracker) ActivityTracker.getInstance()).pushActivity(this);
        // Events are heard only between onResume and onStop.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{
                EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage,
                EMNotifierEvent.Event.EventConversationListChanged});
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId());
        // Catches messages that arrived while the screen was stopped.
        adapter.refreshAll();
    }

    private int notificationId() {
        try {
            // A numeric id maps to its low 32 bits, so "42" gives 42; a non-numeric id uses its
            // hashCode.
            return Long.valueOf(toChatUsername).intValue();
        } catch (NumberFormatException e) {
            return toChatUsername.hashCode();
        }
    }

    @Override
    protected void onStop() {
        // Unregistering happens before the tracker pop and before super.
        EMChatManager.getInstance().unregisterEventListener(this);
        ((ActivityTracker) ActivityTracker.getInstance()).popActivity(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (recorder != null) {
            // A recording still running when the screen is destroyed is stopped and released but
            // not sent.
            releaseRecorder();
        }
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackClicked() {
        // The keyboard is hidden before the screen finishes.
        KeyboardUtil.hideSoftInput(this, inputText);
        finish();
    }
}
