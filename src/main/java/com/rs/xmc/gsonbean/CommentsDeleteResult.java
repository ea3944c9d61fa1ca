package com.rs.xmc.gsonbean;

/**
 * Reply to deleting a reply; only the status is read.
 */
public class CommentsDeleteResult {

    private String status;

    public String getStatus() {
        return status;
    }
}
