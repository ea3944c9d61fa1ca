/*
 * Holds the parameters of a friend-request list: a fixed action string, app and OS version
 * strings, the requesting user id, paging values (limit, offset) and a cursor id. Every field
 * except action has a setter and a getter, so an instance is filled field by field before use.
 */
package com.rs.xmc.gsonbean;

public class ParamsFriendRequestList {

    /**
     * Final with a constant initializer and no setter, so every instance reports
     * listFriendRequest.
     */
    private final String action = "listFriendRequest";

    private String appver;

    /**
     * Public as well as having accessors, so callers may write it directly or through
     * setCursor_id.
     */
    public long cursor_id;

    private int limit;
    private int offset;

    private String osver;
    private int user_id;

    public String getAction() {
        return action;
    }

    public String getAppver() {
        return appver;
    }

    public long getCursor_id() {
        return cursor_id;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public String getOsver() {
        return osver;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setCursor_id(long cursor_id) {
        this.cursor_id = cursor_id;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
