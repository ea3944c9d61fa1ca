/*
 * Write-only Gson body: every field starts null and is set through its setter. Gson reads the
 * private fields directly, so each key is the field name exactly as written.
 */
package com.rs.xmc.gsonbean;

/**
 * Body of verifyUserVCode: the code sent for login and vcode_type.
 */
public class BindEmailSecondRequestParams {

    private String action;
    private String appver;
    private String osver;
    private String login;
    private String type;
    private String vcode;
    private String vcode_type;

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The setter does no checks, so an empty or null code is stored as given.
     */
    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setVcode_type(String vcode_type) {
        this.vcode_type = vcode_type;
    }
}
