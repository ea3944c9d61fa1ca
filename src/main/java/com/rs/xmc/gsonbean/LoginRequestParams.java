package com.rs.xmc.gsonbean;

/**
 * Exactly one of username, email and phone_number is set; password is the sha256 hex of the typed
 * password.
 */
public class LoginRequestParams {

    private final String action = "login";
    private String appver;
    private String osver;
    private String username;
    private String email;
    private String phone_number;
    private String password;

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
