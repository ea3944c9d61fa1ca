/*
 * Write-only Gson body filled through setters. Gson reads the private fields directly, so keys
 * such as new_phone_number are the field names as written.
 */
package com.rs.xmc.gsonbean;

/**
 * Body of editPhoneNumber: the verified new phone number of the user.
 */
public class BindPhoneLastRequestParams {

    private String action;
    private String appver;
    private String osver;
    /**
     * Stays 0 until setUser_id runs, unlike the String fields, which start null.
     */
    private int user_id;
    private String new_phone_number;

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setNew_phone_number(String new_phone_number) {
        this.new_phone_number = new_phone_number;
    }
}
