/*
 * Maps a save response: status, message, and product_id read into productId.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

public class SaveServiceOrPruductResult {
    public String status;
    public String message;
    @SerializedName("product_id")
    public int productId;

}
