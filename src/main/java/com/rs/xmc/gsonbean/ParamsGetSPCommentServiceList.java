/*
 * Paged list request for one product and user; productId and userId are written as product_id and
 * user_id, while action and versions start null.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

public class ParamsGetSPCommentServiceList {

    public String action;
    public String osver;
    public String appver;

    public int limit;
    public int offset;
    @SerializedName("product_id")
    public int productId;
    @SerializedName("user_id")
    public long userId;
}
