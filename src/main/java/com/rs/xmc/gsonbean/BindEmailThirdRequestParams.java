/*
 * Write-only Gson body filled through setters. Gson reads the private fields, so the keys are the
 * field names, and nothing here checks the address format.
 */
package com.rs.xmc.gsonbean;

/**
 * Body of editEmail: the verified new address of the user.
 */
public class BindEmailThirdRequestParams {

    private String action;
    private String appver;
    private String osver;
    /**
     * An int, so it stays 0 until setUser_id is called.
     */
    private int user_id;
    private String new_email;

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

    public void setNew_email(String new_email) {
        this.new_email = new_email;
    }
}
