/*
 * Request body that posts a rating and comment on a product. Action and versions are preset, and
 * the camelCase fields go out under their snake_case keys.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;


public class EvaluateParams {
    public String action = "addCommentToProduct";

    public String appver = AppConstants.appVer;

    public String osver = AppConstants.osVer;

    public String comment;

    /**
     * Sent as a plain int; this class places no limit on the range of the star count.
     */
    @SerializedName("comment_stars")
    public int commentStars;

    @SerializedName("deal_resource_id")
    public int dealResourceId;

    @SerializedName("product_id")
    public int productId;

    @SerializedName("seller_id")
    public int sellerId;

    @SerializedName("user_id")
    public int userId;
}
