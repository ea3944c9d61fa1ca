package com.rs.xmc.gsonbean;

/**
 * Reply to accepting or denying a friend request; result SUCCESS_RESPOND when done.
 */
public class ResultRespondFriend {

    public String status;

    public String result;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
