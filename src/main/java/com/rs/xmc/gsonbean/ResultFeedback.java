package com.rs.xmc.gsonbean;

/**
 * Reply to sending feedback; only the status is read.
 */
public class ResultFeedback {

    private String status;

    public String getStatus() {
        return status;
    }
}
