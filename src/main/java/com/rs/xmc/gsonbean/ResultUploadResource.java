/*
 * Gson target for a status, a message and a list of UploadResourceItem records. Each item mixes
 * product listing fields (title, intro, stars, price, sales, seller) with order and request fields
 * (buyer, order id, status codes, request and refund details). One reply may fill only some of
 * them. Keys missing from a reply leave numbers at 0 and strings null, so a 0 status can't be told
 * from an absent one.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultUploadResource {


    public String status;
    public String message;
    public List<UploadResourceItem> data;

    public class UploadResourceItem{
        @SerializedName("image_url")
        public String imageUrl;
        @SerializedName("product_intro")
        public String productIntro;
        /**
         * productStars reads the key spelled pruduct_stars. The string must match the JSON exactly
         * for a value to arrive.
         */
        @SerializedName("pruduct_stars")
        public float productStars;
        @SerializedName("display_name")
        public String displayName;
        /**
         * nowPrice is a float, so a price converted from it can carry float rounding.
         */
        @SerializedName("now_price")
        public float nowPrice;
        @SerializedName("sell_count")
        public int sellCount;
        @SerializedName("product_id")
        public int productId;
        @SerializedName("seller_id")
        public int sellerId;
        @SerializedName("min_image")
        public String minImage;
        @SerializedName("product_title")
        public String productTitle;
        /**
         * Fields prefixed myWallet_ still carry their own SerializedName strings, which have no such prefix.
         */
        @SerializedName("buy_uid")
        public int myWallet_buyUid;
        @SerializedName("deal_resource_id")
        public int myWallet_dealResourceId;
        /**
         * The order id is a String, although the other ids in this item are ints.
         */
        @SerializedName("order_id")
        public String myWallet_orderId;
        /**
         * sellUidStatus, buy_uid_status, request_status, pay_status and the other status fields
         * are bare int codes. Nothing here names their values.
         */
        @SerializedName("sell_uid_status")
        public int sellUidStatus;
        @SerializedName("buy_uid_status")
        public int myWallet_buyUidStatus;
        @SerializedName("flag")
        public int myWallet_flag;
        @SerializedName("teacher_cert_status")
        public int teacherCertStatus;

        /**
         * request_time and request_server_time are longs, while request_refund_time below is a
         * String, so they can't be compared without parsing.
         */
        @SerializedName("request_time")
        public long myWallet_requestTime;

        /**
         * requestAdderss reads request_adderss. Renaming the key string breaks the mapping.
         */
        @SerializedName("request_adderss")
        public String requestAdderss;

        @SerializedName("request_content")
        public String requestContent;

        /**
         * createtime and status have no SerializedName, so those exact names are their JSON keys.
         * This item's status is an int, separate from the outer String status.
         */
        public long createtime;
        public int status;

        @SerializedName("request_status")
        public int requestStatus;

        @SerializedName("receiving_status")
        public int myWallet_receivingStatus;

        @SerializedName("pay_status")
        public int payStatus;

        @SerializedName("refund_status")
        public int myWallet_refundStatus;

        @SerializedName("request_server_time")
        public long requestServerTime;

        @SerializedName("is_comment")
        public int isComment;

        @SerializedName("request_refund_time")
        public String requestRefundTime;

        @SerializedName("request_refund_content")
        public String requestRefundContent;

    }

}
