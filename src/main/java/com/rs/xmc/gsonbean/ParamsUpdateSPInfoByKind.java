/*
 * Names a user's product and a new kind value; userId and productId use snake_case keys, and
 * action starts null.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

public class ParamsUpdateSPInfoByKind {
    public String action;
    public String osver;
    public String appver;
    @SerializedName("user_id")
    public long userId;

    @SerializedName("product_id")
    public int productId;

    public int kind;
}
