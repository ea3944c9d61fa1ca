package com.rs.xmc.gsonbean;

/**
 * Reply to an add-friend request. result: PENDING, ADDED, FRIEND_ALREADY, FRIEND_REQUEST_ALREADY or OPERATE_WRONG.
 */
public class ResultAddFriend {

    public String status;

    public String result;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
