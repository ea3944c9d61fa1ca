package com.rs.xmc.gsonbean;

/**
 * The account whose password is reset, handed from the code page to the new-password page; type
 * is true for a phone number, false for an email.
 */
public class LostPasswordParams {

    private String user_info;
    private boolean type;

    public String getUser_info() {
        return user_info;
    }

    public boolean isType() {
        return type;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
