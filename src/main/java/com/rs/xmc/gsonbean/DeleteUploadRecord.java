/*
 * Request body that deletes one uploaded product, chosen by productId and userId and sent as
 * product_id and user_id, with action and versions preset.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class DeleteUploadRecord {

    public String action = "deleteSPByOwnProductId";

    public String appver = AppConstants.appVer;

    public  String osver = AppConstants.osVer;

    @SerializedName("product_id")
    public int productId;

    @SerializedName("user_id")
    public int userId;
}
