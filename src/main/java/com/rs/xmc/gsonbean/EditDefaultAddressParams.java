/*
 * Request that marks one address as the user's default. The action is fixed; the caller sets
 * address_id, user_id, appver and osver, and any field left unset goes out as 0 or is omitted.
 */
package com.rs.xmc.gsonbean;

public class EditDefaultAddressParams {


    private int address_id;
    private int user_id;
    /**
     * Final and initialised here, so setters cannot change the action, and every instance asks for
     * editDefaultAddress.
     */
    private final String action = "editDefaultAddress";
    private String appver;
    private String osver;

    public String getAction() {
        return action;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }



    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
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

    public String getOsver() {
        return osver;
    }
}
