/*
 * Parses a page of product listings into a list of items, with a message and status alongside.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExploreListRequestResult {



    public List<ExploreListRequestResult.ExploreListItem> data;

    public String message;

    public String status;

    /**
     * One product card. Price and star rating are floats, and the rating comes from a key spelled
     * pruduct_stars, so it fills only when the server uses that exact spelling.
     */
    public class ExploreListItem {

        @SerializedName("display_name")
        public String displayName;

        @SerializedName("image_url")
        public String imageUrl;

        @SerializedName("min_image")
        public String minImage;

        /**
         * Held as a float, so large or fractional amounts may round; for example, 0.1 is stored
         * only approximately.
         */
        @SerializedName("now_price")
        public float nowPrice;

        @SerializedName("product_id")
        public int productId;

        @SerializedName("product_title")
        public String productTitle;

        @SerializedName("sell_count")
        public int sellCount;

        @SerializedName("seller_id")
        public int sellerId;

        @SerializedName("teacher_cert_status")
        public int teacherCertStatus;

        @SerializedName("product_intro")
        public String productIntro;

        @SerializedName("pruduct_stars")
        public float pruductStars;
    }
}
