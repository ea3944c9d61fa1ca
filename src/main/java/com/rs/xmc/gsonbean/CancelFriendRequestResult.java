package com.rs.xmc.gsonbean;

/**
 * Reply to withdrawing a friend request.
 */
public class CancelFriendRequestResult {

    public String status;

    public String result;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
