package com.rs.xmc.gsonbean;

import com.google.a.a.b_2;

import java.util.List;

/**
 * message and data sit beside status. data may be null or empty whatever status holds.
 */
public class ResultUploadResource {


    public String status;
    public String message;
    public List<UploadResourceItem> data;

    /**
     * Inner class: an UploadResourceItem needs an enclosing ResultUploadResource instance to be
     * created with new.
     */
    public class UploadResourceItem{
        @b_2(a = "image_url")
        public String imageUrl;
        @b_2(a = "product_intro")
        public String productIntro;
        /**
         * productStars and nowPrice are floats, so amounts like 0.1 are not held exactly. Sums of
         * prices can drift by small fractions.
         */
        @b_2(a = "pruduct_stars")
        public float productStars;
        @b_2(a = "display_name")
        public String displayName;
        @b_2(a = "now_price")
        public float nowPrice;
        @b_2(a = "sell_count")
        public int sellCount;
        @b_2(a = "product_id")
        public int productId;
        @b_2(a = "seller_id")
        public int sellerId;
        @b_2(a = "min_image")
        public String minImage;
        @b_2(a = "product_title")
        public String productTitle;
        /**
         * Fields prefixed myWallet_ still carry their own b_2 strings, which have no such prefix.
         */
        @b_2(a = "buy_uid")
        public int myWallet_buyUid;
        @b_2(a = "deal_resource_id")
        public int myWallet_dealResourceId;
        /**
         * The order id is a String while the other ids in this item are ints.
         */
        @b_2(a = "order_id")
        public String myWallet_orderId;
        @b_2(a = "sell_uid_status")
        public int sellUidStatus;
        @b_2(a = "buy_uid_status")
        public int myWallet_buyUidStatus;
        @b_2(a = "flag")
        public int myWallet_flag;
        @b_2(a = "teacher_cert_status")
        public int teacherCertStatus;

        /**
         * Times are kept as long, except requestRefundTime, which is a String.
         */
        @b_2(a = "request_time")
        public long myWallet_requestTime;

        @b_2(a = "request_adderss")
        public String requestAdderss;

        @b_2(a = "request_content")
        public String requestContent;

        /**
         * createtime and status have no b_2 string, unlike the fields around them. Renaming either
         * field changes the name it is matched by.
         */
        public long createtime;
        /**
         * This int status belongs to the item and is separate from the String status on
         * ResultUploadResource.
         */
        public int status;

        @b_2(a = "request_status")
        public int requestStatus;

        @b_2(a = "receiving_status")
        public int myWallet_receivingStatus;

        @b_2(a = "pay_status")
        public int payStatus;

        @b_2(a = "refund_status")
        public int myWallet_refundStatus;

        @b_2(a = "request_server_time")
        public long requestServerTime;

        @b_2(a = "is_comment")
        public int isComment;

        @b_2(a = "request_refund_time")
        public String requestRefundTime;

        @b_2(a = "request_refund_content")
        public String requestRefundContent;

    }

}
