package com.rs.xmc.gsonbean;

/**
 * Reply to a profile edit; only the status is read.
 */
public class ResultEditProfile {

    private String status;

    public String getStatus() {
        return status;
    }
}
