package com.rs.xmc.gsonbean;

/**
 * Reply to a follow request; only the status is read.
 */
public class LikeResult {
    public String status;
}
