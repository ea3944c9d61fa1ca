/*
 * Reply to the registration request; Gson fills status and error_code, read through getters.
 */
package com.rs.xmc.gsonbean;

public class PerfectInformationRequestResult {

    private String status;
    private int error_code;

    public String getStatus() {
        return status;
    }

    public int getError_code() {
        return error_code;
    }
}
