/*
 * Builds each conversation row from the SDK's EMConversation and its last message. Group rows take
 * their name from the group manager and a fixed group icon. One-to-one rows take the nick from the
 * local contact store; when none is stored they show the raw username and ask the server for the
 * user's details, handing the name view to UserNameCallback. Message text passes through describe
 * and then the emoji helper.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.ChatUser;
import com.easemob.chatuidemo.utils.AvatarLoader;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.rs.xmc.AppConfig;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.api.request.UserDetailRequest;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsUserDetail;
import com.rs.xmc.util.CorrectDateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * One row per conversation: the peer's (or group's) avatar and name, the last message, its time
 * and the unread count. A peer missing from the contacts is looked up on the server.
 */
public class ConversationAdapter extends ArrayAdapter<EMConversation> {
    /**
     * Kept for string lookups, the contact store and the avatar loader.
     */
    Context context;
    private final LayoutInflater inflater;

    public ConversationAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view below is set on each call, including the unread badge's
        // visibility, or an old row's values would show.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_conversation, parent, false);
        }
        ImageView avatarView = (ImageView) convertView.findViewById(R.id.conversation_avatar);
        TextView nameView = (TextView) convertView.findViewById(R.id.conversation_name);
        TextView messageView = (TextView) convertView.findViewById(R.id.conversation_message);
        TextView timeView = (TextView) convertView.findViewById(R.id.conversation_time);
        TextView unreadView = (TextView) convertView.findViewById(R.id.conversation_unread);

        EMConversation conversation = getItem(position);
        String username = conversation.getUserName();
        EMMessage lastMessage = conversation.getLastMessage();
        if (conversation.isGroup()) {
            // A group the manager no longer knows falls back to its id as the name.
            EMGroup group = EMGroupManager.getInstance().getGroup(username);
            nameView.setText(group != null ? group.getGroupName() : username);
            avatarView.setImageResource(R.mipmap.xmc_friend_groups_p);
        } else {
            List<ChatUser> users = new UserDao(context).findUsers(username);
            // Only the first match counts; an empty nick is treated like a missing contact.
            if (users != null && !TextUtils.isEmpty(users.get(0).getNick())) {
                nameView.setText(users.get(0).getNick());
            } else {
                // The username shows at once as a placeholder until the server lookup answers.
                nameView.setText(username);
                loadName(username, nameView, lastMessage);
            }
            // Avatars are loaded by username for every one-to-one row, contact or not.
            AvatarLoader.loadAvatarById(context, username, avatarView);
        }
        messageView.setText(SmileUtils.getSmiledText(context, describe(lastMessage)));
        timeView.setText(CorrectDateUtils.formatDisplayTime(new Date(lastMessage.getMsgTime())));
        int unread = conversation.getUnreadMsgCount();
        unreadView.setText(String.valueOf(unread));
        // INVISIBLE keeps the badge's space when the count is zero.
        unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    /**
     * Asks the server for one user's id, display name and avatar url on behalf of the signed-in
     * user; the reply goes to UserNameCallback along with the name view and last message.
     */
    private void loadName(String username, TextView nameView, EMMessage lastMessage) {
        ParamsUserDetail params = new ParamsUserDetail();
        params.setAppver(AppConstants.appVersion);
        params.setOsver(AppConstants.osVersion);
        params.setUser_id(Session.getUserId());
        params.setProjection(Arrays.asList("user_id", "display_name", "image_url"));
        List<Integer> ids = new ArrayList<Integer>();
        try {
            // Chat usernames are expected to be numeric user ids; for any other name the request
            // goes out with an empty id list.
            ids.add(Integer.parseInt(username));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        params.setGet_user_ids(ids);
        new UserDetailRequest(AppConfig.requestTag).load(params, new UserNameCallback(this, false, nameView, lastMessage));
    }

    /** The text a row shows for a message: the text itself, or the kind of message. */
    private String describe(EMMessage message) {
        // Each message type maps to a string resource; text messages show their own body, which
        // getView then runs through the emoji helper.
        switch (message.getType()) {
            case TXT:
                return ((TextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                // a place is sent as its map shot
                return context.getString(message.getBooleanAttribute("screen_key", false)
                        ? R.string.message_location : R.string.message_picture);
            case VOICE:
                return context.getString(R.string.message_voice);
            case VIDEO:
                return context.getString(R.string.message_video);
            case LOCATION:
                return context.getString(R.string.message_location);
            // Any other type shows an empty preview.
            default:
                return "";
        }
    }
}
