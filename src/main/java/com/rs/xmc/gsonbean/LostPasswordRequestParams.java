/*
 * Asks the server to send a verification code to login. Every field is a caller-set string with no
 * default.
 */
package com.rs.xmc.gsonbean;

public class LostPasswordRequestParams {

    private String action;
    /**
     * A String here, while LostPasswordParams keeps the account kind as a boolean, so the caller
     * converts between the two.
     */
    private String type;
    private String login;
    private String vcode_type;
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

    public void setVcode_type(String vcode_type) {
        this.vcode_type = vcode_type;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }
}
