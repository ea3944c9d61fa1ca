/*
 * Request body for the deleteLotteryTicket action, which names the ticket by user_id and ultd_id
 * alongside the version strings.
 */
package com.rs.xmc.gsonbean.explore;

public class ParamsDeleteTicket {
    private int user_id;
    private int ultd_id;
    /**
     * Final with no setter, so action cannot change after construction; Gson still writes final
     * fields when it serializes.
     */
    private final String action = "deleteLotteryTicket";
    /**
     * appver and osver start null here, unlike the beans that read AppConstants, so callers must
     * set them, or Gson's defaults leave both keys out.
     */
    private String appver;
    private String osver;

    public String getAction() {
        return action;
    }

    public String getAppver() {
        return appver;
    }

    public String getOsver() {
        return osver;
    }

    public int getUltd_id() {
        return ultd_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setUltd_id(int ultd_id) {
        this.ultd_id = ultd_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
