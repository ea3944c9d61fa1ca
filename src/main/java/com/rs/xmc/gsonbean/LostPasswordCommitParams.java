/*
 * Final step of the password reset. It sends the account and the new password twice, all through
 * setters, because no field has a default.
 */
package com.rs.xmc.gsonbean;

/**
 * Both passwords are sha256 hex digests.
 */
public class LostPasswordCommitParams {

    /**
     * action has no default here, unlike the beans that prefill it, so setAction must be called or
     * Gson leaves the key out.
     */
    private String action;
    private String type;
    private String login;
    private String new_password;
    private String new_password_confirm;
    private String appver;
    private String osver;

    public void setAction(String action) {
        this.action = action;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public void setNew_password_confirm(String new_password_confirm) {
        this.new_password_confirm = new_password_confirm;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }
}
