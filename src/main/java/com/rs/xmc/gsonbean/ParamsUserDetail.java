/*
 * Profile lookup request: action is fixed to getUserDetail, and the two lists choose whose
 * profiles come back and which fields they carry.
 */
package com.rs.xmc.gsonbean;

import java.util.List;

/**
 * Asks for the profiles of get_user_ids, limited to the fields named in projection.
 */
public class ParamsUserDetail {

    private final String action = "getUserDetail";
    private String appver;
    private String osver;
    private int user_id;
    private List<String> projection;
    private List<Integer> get_user_ids;

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setProjection(List<String> projection) {
        this.projection = projection;
    }

    /**
     * Stores the caller's list itself, and a null list is left out of the JSON under Gson's
     * default settings.
     */
    public void setGet_user_ids(List<Integer> get_user_ids) {
        this.get_user_ids = get_user_ids;
    }
}
