package com.easemob.chatuidemo.activity;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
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
import com.easemob.chatuidemo.ActivityTracker;
import com.easemob.chatuidemo.adapter.MessageAdapter2;
import com.easemob.chatuidemo.utils.AvatarLoader;
import com.easemob.util.PathUtil;
import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.util.KeyboardUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The chat screen with one user (extra "userId") or one group (extra "chatType" 2). A message
 * typed or picked here is added to the conversation; its row sends it when the list binds it.
 * The list follows new messages and marks them read while the screen shows.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener, EMEventListener {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    static final int REQUEST_CODE_CONTEXT_MENU = 3;
    static final int REQUEST_CODE_DETAILS = 4;
    static final int REQUEST_CODE_PICTURE = 19;
    static final int REQUEST_CODE_APPOINTMENT = 26;

    /** The chat screen that is open, or null. */
    public static ChatActivity activityInstance;

    /** Id of the voice message playing, or null. */
    public String playMsgId;

    private String toChatUsername;
    private int chatType;
    private EMConversation conversation;
    private ListView listView;
    private EditText inputText;
    private MessageAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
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
            titleView.setText(group != null ? group.getGroupName() : toChatUsername);
        } else {
            AvatarLoader.loadNickName(toChatUsername, titleView);
        }
        listView = (ListView) findViewById(R.id.chat_list);
        inputText = (EditText) findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(this);
        findViewById(R.id.chat_picture).setOnClickListener(this);
        View detailsButton = findViewById(R.id.chat_details);
        detailsButton.setOnClickListener(this);
        detailsButton.setVisibility(chatType == CHATTYPE_SINGLE ? View.VISIBLE : View.GONE);
        bindConversation();
    }

    /** (Re)reads the conversation, which deleting its history replaces, and shows it. */
    private void bindConversation() {
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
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
            if (!TextUtils.isEmpty(text.trim())) {
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                message.addBody(new TextMessageBody(text));
                addMessage(message);
                inputText.setText("");
            }
        } else if (id == R.id.chat_picture) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_PICTURE);
        } else if (id == R.id.chat_details) {
            KeyboardUtil.hideSoftInput(this, inputText);
            startActivityForResult(new Intent(this, SingleChatDetailsActivity.class)
                    .putExtra("singleChatUser", toChatUsername), REQUEST_CODE_DETAILS);
        }
    }

    /** Adds an outgoing message to this chat; binding its row sends it. */
    private void addMessage(EMMessage message) {
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        message.setReceipt(toChatUsername);
        conversation.addMessage(message);
        adapter.refreshAll();
        setResult(RESULT_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONTEXT_MENU && data != null) {
            EMMessage message = adapter.getMessageAt(data.getIntExtra("position", -1));
            if (message == null) {
                return;
            }
            if (resultCode == 1 && message.getType() == EMMessage.Type.TXT) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null,
                        ((TextMessageBody) message.getBody()).getMessage()));
            } else if (resultCode == 2) {
                conversation.removeMessage(message.getMsgId());
                adapter.refreshAt(Math.max(data.getIntExtra("position", 0) - 1, 0));
            }
        } else if (requestCode == REQUEST_CODE_PICTURE && resultCode == RESULT_OK && data != null) {
            File file = copyPicture(data.getData());
            if (file != null) {
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
                message.addBody(new ImageMessageBody(file));
                addMessage(message);
            }
        } else if (requestCode == REQUEST_CODE_DETAILS || requestCode == REQUEST_CODE_APPOINTMENT) {
            bindConversation();
        }
    }

    /** Copies a picked picture into the chat image folder; null when it cannot be read. */
    private File copyPicture(Uri uri) {
        if (uri == null) {
            return null;
        }
        File file = new File(PathUtil.getInstance().getImagePath(), System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } finally {
                in.close();
                out.close();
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
        EMMessage message = (EMMessage) event.getData();
        if (toChatUsername.equals(message.getUserName())) {
            adapter.refreshAll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ActivityTracker) ActivityTracker.getInstance()).pushActivity(this);
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{
                EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage,
                EMNotifierEvent.Event.EventConversationListChanged});
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId());
        adapter.refreshAll();
    }

    private int notificationId() {
        try {
            return Long.valueOf(toChatUsername).intValue();
        } catch (NumberFormatException e) {
            return toChatUsername.hashCode();
        }
    }

    @Override
    protected void onStop() {
        EMChatManager.getInstance().unregisterEventListener(this);
        ((ActivityTracker) ActivityTracker.getInstance()).popActivity(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackClicked() {
        KeyboardUtil.hideSoftInput(this, inputText);
        finish();
    }
}
