package com.rs.xmc.gsonbean;

/**
 * Reply to a password change; error_code 1003 means the old password was wrong.
 */
public class ResultEditPsw {

    private String status;
    private int error_code;

    public String getStatus() {
        return status;
    }

    public int getError_code() {
        return error_code;
    }
}
