package com.rs.xmc.gsonbean;

/**
 * The verified account handed from the code step to the profile step; registerWay is true for a
 * phone number, false for an email.
 */
public class RegisterParams {

    private String code;
    private boolean registerWay;
    private String mobilePhone;
    private String mailBox;

    public boolean isRegisterWay() {
        return registerWay;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getMailBox() {
        return mailBox;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRegisterWay(boolean registerWay) {
        this.registerWay = registerWay;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setMailBox(String mailBox) {
        this.mailBox = mailBox;
    }
}
