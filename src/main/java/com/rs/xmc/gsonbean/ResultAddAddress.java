package com.rs.xmc.gsonbean;

/**
 * Answer to addAddress: msg is "ok" on success and address_id the new address.
 */
public class ResultAddAddress {
    private String status;
    private String msg;
    private int address_id;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getAddress_id() {
        return address_id;
    }
}
