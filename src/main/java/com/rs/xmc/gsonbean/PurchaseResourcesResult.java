/*
 * Gson fills each field from the JSON key named in its @SerializedName, so the field names can
 * differ from the keys. A key that is missing from the answer leaves an int or float at 0 and a
 * String at null.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of purchased resources, each with its product and its seller.
 */
public class PurchaseResourcesResult {

    public String status;
    /**
     * Null when the answer has no data key, so check status before reading it.
     */
    public List<PurchaseResourcesItem> data;

    public class PurchaseResourcesItem {
        /**
         * The seller's avatar.
         */
        @SerializedName("image_url")
        public String imageUrl;
        @SerializedName("min_image")
        public String minImage;
        @SerializedName("display_name")
        public String displayName;
        @SerializedName("product_title")
        public String productTitle;
        @SerializedName("sell_count")
        public int sellCount;
        @SerializedName("product_id")
        public int productId;
        @SerializedName("seller_id")
        public int sellerId;
        /**
         * 0 none, 1 teacher, 3 institution.
         */
        @SerializedName("teacher_cert_status")
        public int teacherCertStatus;
        @SerializedName("now_price")
        public float nowPrice;
        @SerializedName("pruduct_stars")
        public float productStars;
    }
}
