/*
 * Gson target for a product listing reply: status and message, a list of product rows, and the
 * banner ads under adver_data. The ad beans override equals and hashCode, so lists of them can be
 * compared by value.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Products of a category or a keyword search, with the ads of the category's banner.
 */
public class GetSPByDIOrSearchResult {
    public String status;
    public String message;
    public List<GetSPByDIOrSearchBean> data;
    @SerializedName("adver_data")
    public List<GetSPByDIOrSearchAdverBean> adverData;

    public static class GetSPByDIOrSearchBean {
        @SerializedName("product_id")
        public int productId;
        @SerializedName("seller_id")
        public int sellerId;
        @SerializedName("display_name")
        public String displayName;
        @SerializedName("image_url")
        public String imageUrl;
        @SerializedName("min_image")
        public String minImage;
        @SerializedName("product_title")
        public String productTitle;
        @SerializedName("now_price")
        public float nowPrice;
        /**
         * The key keeps the server's spelling pruduct_stars, and changing the annotation would
         * leave this field at 0.
         */
        @SerializedName("pruduct_stars")
        public float pruductStars;
        @SerializedName("sell_count")
        public int sellCount;
        @SerializedName("teacher_cert_status")
        public int teacherCertStatus;
    }

    /**
     * Equal when image, name and page are, so a reload with the same ads keeps the banner.
     */
    public static class GetSPByDIOrSearchAdverBean {
        @SerializedName("activity_image")
        public String activityImage;
        @SerializedName("activity_name")
        public String activityName;
        @SerializedName("activity_url")
        public String activityUrl;

        @Override
        public boolean equals(Object o) {
            // instanceof also rejects null, so equals(null) returns false.
            if (!(o instanceof GetSPByDIOrSearchAdverBean)) {
                return false;
            }
            GetSPByDIOrSearchAdverBean other = (GetSPByDIOrSearchAdverBean) o;
            // String.valueOf turns a null field into the text "null", so two beans with the same
            // field null compare equal and no NullPointerException is thrown.
            return String.valueOf(activityImage).equals(String.valueOf(other.activityImage))
                    && String.valueOf(activityName).equals(String.valueOf(other.activityName))
                    && String.valueOf(activityUrl).equals(String.valueOf(other.activityUrl));
        }

        @Override
        public int hashCode() {
            // Hashes only the image, which stays consistent with equals because equal beans always
            // have equal images; a null image hashes as "null".
            return String.valueOf(activityImage).hashCode();
        }
    }
}
