package com.rs.xmc.gsonbean;

import java.util.List;

/**
 * Reply to getChatRecord: one page of the server's archive of a chat, oldest first.
 */
public class GetChatRecordResult {

    public String status;
    public List<GetChatRecordBean> data;

    /**
     * One archived message. chatType is "chat" or "groupchat"; created is in milliseconds.
     */
    public static class GetChatRecordBean {
        public String msgId;
        public String from;
        public String chatType;
        public long created;
        public GetChatRecordPayloadBean payload;
    }

    public static class GetChatRecordPayloadBean {
        public List<GetChatRecordBodiesBean> bodies;
        public GetChatRecordExtBean ext;
    }

    /**
     * type is txt, img, loc, audio or video; length is in seconds, file_length in bytes.
     */
    public static class GetChatRecordBodiesBean {
        public String type;
        public String msg;
        public String url;
        public String thumb;
        public String secret;
        public String filename;
        public int length;
        public long file_length;
    }

    public static class GetChatRecordExtBean {
        public int XMCBOOKINGID;
        public int XMCBOOKINGRESPONSE;
        public boolean CHAT_LOCATION_IS_SCREEN;
        public String CHAT_LOCATION_ADDRESS;
    }
}
