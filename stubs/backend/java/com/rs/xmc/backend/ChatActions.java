/*
 * getChatRecord reads the user's stored messages for the peer from the last element backwards. It
 * skips the first offset messages timed at or before createdtime and collects up to limit of them
 * (10 by default). record() converts each one into JSON, with a bodies array and an ext object
 * under payload.
 */
package com.rs.xmc.backend;

import com.easemob.chat.ChatStore;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The backend replacement's (stubs/backend) chat history: getChatRecord answers from the chat
 * server's copy of the messages, which the chat SDK stand-in (ChatStore) keeps in the same JVM.
 */
public final class ChatActions {

    private ChatActions() {
    }

    static void register(Map<String, Backend.Action> actions) {
        actions.put("getChatRecord", ChatActions::getChatRecord);
    }

    /**
     * The session's user's messages with user_friendId (or in group user_groupId) sent before
     * createdtime, newest first: limit of them from offset.
     */
    static JsonObject getChatRecord(Call call) {
        User user = call.user();
        String peer = call.params.has("user_groupId") ? call.text("user_groupId") : call.text("user_friendId");
        long before = call.params.has("createdtime") ? call.params.get("createdtime").getAsLong() : Long.MAX_VALUE;
        int offset = call.params.has("offset") ? call.params.get("offset").getAsInt() : 0;
        int limit = call.params.has("limit") ? call.params.get("limit").getAsInt() : 10;
        List<EMMessage> messages = ChatStore.messages(String.valueOf(user.id), peer);
        JsonArray data = new JsonArray();
        int skipped = 0;
        for (int i = messages.size() - 1; i >= 0 && data.size() < limit; i--) {
            EMMessage message = messages.get(i);
            if (message.getMsgTime() <= before && skipped++ >= offset) {
                data.add(record(message));
            }
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /** A message as the app's GetChatRecordResult.GetChatRecordBean. */
    private static JsonObject record(EMMessage message) {
        JsonObject body = new JsonObject();
        switch (message.getType()) {
            case TXT:
                body.addProperty("type", "txt");
                body.addProperty("msg", ((TextMessageBody) message.getBody()).getMessage());
                break;
            case VOICE:
                body.addProperty("type", "audio");
                body.addProperty("length", ((VoiceMessageBody) message.getBody()).getLength());
                break;
            case VIDEO:
                body.addProperty("type", "video");
                body.addProperty("length", ((VideoMessageBody) message.getBody()).getLength());
                body.addProperty("file_length", ((VideoMessageBody) message.getBody()).getVideoFileLength());
                break;
            case LOCATION:
                body.addProperty("type", "loc");
                break;
            default:
                body.addProperty("type", "img");
                break;
        }
        if (message.getBody() instanceof FileMessageBody) {
            FileMessageBody file = (FileMessageBody) message.getBody();
            // all parties run on this machine: the file stays where its sender left it
            body.addProperty("url", "file://" + file.getRemoteUrl());
            body.addProperty("thumb", "file://" + file.getRemoteUrl());
            body.addProperty("filename", file.getRemoteUrl().substring(file.getRemoteUrl().lastIndexOf('/') + 1));
        }
        JsonObject ext = new JsonObject();
        ext.addProperty("XMCBOOKINGID", message.getIntAttribute("XMCBOOKINGID", 0));
        ext.addProperty("XMCBOOKINGRESPONSE", message.getIntAttribute("XMCBOOKINGRESPONSE", 0));
        ext.addProperty("CHAT_LOCATION_IS_SCREEN", message.getBooleanAttribute("screen_key", false));
        ext.addProperty("CHAT_LOCATION_ADDRESS", message.getStringAttribute("KChatLocationAddress", ""));
        JsonObject payload = new JsonObject();
        JsonArray bodies = new JsonArray();
        bodies.add(body);
        payload.add("bodies", bodies);
        payload.add("ext", ext);
        JsonObject record = new JsonObject();
        record.addProperty("msgId", message.getMsgId());
        record.addProperty("from", message.getFrom());
        record.addProperty("chatType", message.getChatType() == EMMessage.ChatType.Chat ? "chat" : "groupchat");
        record.addProperty("created", message.getMsgTime());
        record.add("payload", payload);
        return record;
    }
}
