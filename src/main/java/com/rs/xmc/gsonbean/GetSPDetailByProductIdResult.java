/*
 * Gson target for the detail reply of one product: status plus a single data object. The inner
 * bean is Serializable, so it can travel whole wherever Java serialization is used.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product with its seller and the viewer's deal on it. Times are epoch milliseconds;
 * imageList is a JSON array of image URLs as text.
 */
public class GetSPDetailByProductIdResult {
    public String status;
    /**
     * A single object, not a list as in the listing replies.
     */
    public GetSPDetailByProductIdBean data;

    public static class GetSPDetailByProductIdBean implements Serializable {
        @SerializedName("product_id")
        public int productId;
        @SerializedName("seller_id")
        public int sellerId;
        public int flag;
        public int type;
        public int status;
        @SerializedName("teacher_cert_status")
        public int teacherCertStatus;
        @SerializedName("user_service_status")
        public int userServiceStatus;
        @SerializedName("comment_count")
        public int commentCount;
        @SerializedName("user_seller")
        public boolean userSeller;
        /**
         * Kept as a String, while the request beans send deal_resource_id as an int, so it has to
         * be converted before reuse there.
         */
        @SerializedName("deal_resource_id")
        public String dealResourceId;
        /**
         * A double here, whereas the listing row reads now_price as a float.
         */
        @SerializedName("now_price")
        public double nowPrice;
        /**
         * Matches the server's spelling pruduct_stars; changing the annotation would stop this
         * field from being filled.
         */
        @SerializedName("pruduct_stars")
        public float pruductStars;
        /**
         * Has no annotation, so Gson matches the key createtime exactly as written.
         */
        public long createtime;
        @SerializedName("service_begin_time")
        public long serviceBeginTime;
        @SerializedName("service_end_time")
        public long serviceEndTime;
        @SerializedName("image_url")
        public String imageUrl;
        @SerializedName("min_image")
        public String minImage;
        @SerializedName("image_list")
        public String imageList;
        @SerializedName("video_url")
        public String videoUrl;
        @SerializedName("skill_id")
        public int skillId;
        @SerializedName("skill_name")
        public String skillName;
        @SerializedName("display_name")
        public String displayName;
        @SerializedName("product_title")
        public String productTitle;
        @SerializedName("product_intro")
        public String productIntro;
        @SerializedName("service_area")
        public String serviceArea;
    }
}
