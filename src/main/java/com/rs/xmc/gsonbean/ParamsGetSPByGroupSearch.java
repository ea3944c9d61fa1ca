/*
 * Keyword search with paging for one user; only userId is renamed, to user_id, and action starts
 * null.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

public class ParamsGetSPByGroupSearch {

    public String action;
    public String osver;
    public String appver;

    public int limit;
    public int offset;
    public String keywords;

    @SerializedName("user_id")
    public long userId;
}
