package com.rs.xmc.gsonbean;

/**
 * The error code read from every answer: 701 session expired, 702 update required, 703 server
 * maintenance.
 */
public class ResultCommonError {

    private int error_code;

    public int getError_code() {
        return error_code;
    }
}
