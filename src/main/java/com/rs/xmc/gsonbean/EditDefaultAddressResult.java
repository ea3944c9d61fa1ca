/*
 * Reply to a default-address change, carrying only a status string and the mag text read from keys
 * of the same name.
 */
package com.rs.xmc.gsonbean;

public class EditDefaultAddressResult {


    private String mag;
    private String status;

    public void setMag(String mag) {
        this.mag = mag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMag() {
        return mag;
    }

    public String getStatus() {
        return status;
    }
}
