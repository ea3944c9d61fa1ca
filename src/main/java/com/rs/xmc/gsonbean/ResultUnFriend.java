/*
 * Holds the answer's status and result strings. Both are public and are also exposed through
 * getters.
 */
package com.rs.xmc.gsonbean;

/**
 * Reply to removing a friend.
 */
public class ResultUnFriend {

    public String status;

    public String result;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
