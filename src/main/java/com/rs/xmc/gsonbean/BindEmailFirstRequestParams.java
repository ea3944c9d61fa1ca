package com.rs.xmc.gsonbean;

/**
 * Body of sendUserVCode for a new e-mail or phone number: login is the address, type "email" or "mobile", vcode_type the purpose.
 */
public class BindEmailFirstRequestParams {

    private String action;
    private String appver;
    private String osver;
    private String login;
    private String type;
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

    public void setVcode_type(String vcode_type) {
        this.vcode_type = vcode_type;
    }
}
