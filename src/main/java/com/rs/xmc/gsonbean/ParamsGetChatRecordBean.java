/*
 * Abstract base holding the fields shared by chat-record subclasses such as the single and group
 * variants; it cannot be instantiated itself.
 */
package com.rs.xmc.gsonbean;

public abstract class ParamsGetChatRecordBean {

    public String action;
    public String osver;
    public String appver;

    public int limit;
    public int offset;
    public int cursor_id;

    public long createdtime;
    public int user_id;

}
