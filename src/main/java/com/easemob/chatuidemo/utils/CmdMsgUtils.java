/*
 * Sends command messages that tell another user about an app action such as a praise, a comment or
 * a friend request. The action string selects a localized text template, and the sender's display
 * name is formatted into it. The message then goes out through the chat SDK's EMChatManager, with
 * CmdMsgCallback logging the outcome.
 */
package com.easemob.chatuidemo.utils;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.util.Logger;

public class CmdMsgUtils {

    public static void sendCmdMsg(int userId, String action) {
        Logger.info("CmdMsgUtils", "----->sendCmdMsg: " + userId
                + ", action: " + action);
        // Skips non-positive ids and the current session user, so a user is never sent a command
        // about their own action.
        if (userId <= 0 || userId == Session.getUserId()) {
            return;
        }

        // An action matching none of the branches below, which compare ignoring case, leaves
        // content empty, and the message is still sent.
        String content = "";
        if ("com.rs.xmc.intent.action.PRAISE"
                .equalsIgnoreCase(action)) {
            content = App.getApp().getString(R.string.cmd_msg_content1);
        } else if ("com.rs.xmc.intent.action.COMMENT"
                .equalsIgnoreCase(action)) {
            content = App.getApp().getString(R.string.cmd_msg_content2);
        } else if ("com.rs.xmc.intent.action.APPLY"
                .equalsIgnoreCase(action)) {
            content = App.getApp().getString(R.string.cmd_msg_content3);
        } else if("com.rs.xmc.intent.action.AGREE_APPLY"
               .equalsIgnoreCase(action)){
            content = App.getApp().getString(R.string.cmd_msg_content5);
        }else if ("com.rs.xmc.intent.action.PAID"
                .equalsIgnoreCase(action)) {
            content = App.getApp().getString(R.string.cmd_msg_content8);
        } else if ("com.rs.xmc.intent.action.CONFIRM"
                .equalsIgnoreCase(action)) {
            content = App.getApp().getString(R.string.cmd_msg_content6);
        }else if ("com.rs.xmc.intent.action.AGREE_FRIEND"
                .equalsIgnoreCase(action)) {
        	content = App.getApp().getString(R.string.cmd_msg_content4);
        }else if ("com.rs.xmc.intent.action.FRIEND_REQUEST"
                .equalsIgnoreCase(action)) {
        	content = App.getApp().getString(R.string.cmd_msg_content7);
        }
        // This default name is kept when reading the session user throws.
        String nickname = App.getApp().getString(R.string.init_user_nickname);
        try {
        	nickname = Session.getInstance().getUser().getDisplayNameOrName(nickname);
        }catch(Exception ex) {
        	ex.printStackTrace();
        }
        
        // Each template receives the nickname as its only format argument.
        content = String.format(content, nickname);

        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setReceipt("" + userId);
        // The formatted text travels in the cmdMsgContent attribute, while the body carries only
        // the action.
        cmdMsg.setAttribute("cmdMsgContent", content);
        // 设置消息body
        CmdMessageBody cmdBody = new CmdMessageBody(action);
        cmdMsg.addBody(cmdBody);

        // 发送消息
        EMChatManager.getInstance().sendMessage(cmdMsg, new CmdMsgCallback(action));
    }

}
