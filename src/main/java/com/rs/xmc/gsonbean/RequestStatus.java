package com.rs.xmc.gsonbean;

/**
 * The plain answer of a request: status "ok" or "error", with error_code on "error".
 */
public class RequestStatus {

    private String status;
    private int error_code;

    public String getStatus() {
        return status;
    }

    public int getError_code() {
        return error_code;
    }
}
