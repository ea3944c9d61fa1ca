/*
 * Request body that removes one saved address. The action is fixed, while address_id, user_id,
 * appver and the version key are set by the caller.
 */
package com.rs.xmc.gsonbean;

public class DeleteAddressParams {


    private int address_id;
    private int user_id;
    private final String action = "closeAddress";

    public String getAction() {
        return action;
    }

    private String appver;
    /**
     * The OS version key in this bean is os, whereas sibling beans use osver, so the value must be
     * set through setOs.
     */
    private String os;

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public int getAddress_id() {
        return address_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getAppver() {
        return appver;
    }

    public String getOs() {
        return os;
    }
}
