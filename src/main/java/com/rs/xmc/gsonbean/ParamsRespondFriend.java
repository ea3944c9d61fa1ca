/*
 * Holds the parameters for answering a friend request: the fixed action respondFriendRequest, the
 * responding user, the user who sent the request, the answer and the version strings. The two
 * constants give the answer strings ACCEPT and DENIED, though setRespond_action itself takes any
 * string without checking it.
 */
package com.rs.xmc.gsonbean;

public class ParamsRespondFriend {

    /**
     * Static, so these belong to the class and not to the field values of each instance.
     */
    public static final String ACTION_ACCEPT="ACCEPT";
    public static final String ACTION_DENIED="DENIED";
    private final String action="respondFriendRequest";
    private int user_id;
    private String respond_action;
    private int from_user_id;
    private String appver;
    private String osver;

    public String getAction() {
        return action;
    }

    public String getAppver() {
        return appver;
    }

    public int getFrom_user_id() {
        return from_user_id;
    }

    public String getOsver() {
        return osver;
    }

    public String getRespond_action() {
        return respond_action;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setFrom_user_id(int from_user_id) {
        this.from_user_id = from_user_id;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setRespond_action(String respond_action) {
        this.respond_action = respond_action;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
