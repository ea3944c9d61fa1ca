/*
 * Maps a detail response with Gson: SerializedName links snake_case keys such as product_title to
 * camelCase public fields of the inner Data class, beside a top-level status string.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

public class ResultDetail {

    public String status;
    public Data data;
    /**
     * Data is non-static, so each instance belongs to an enclosing ResultDetail.
     */
    public class Data{
        @SerializedName("product_title")
        public String productTitle;

        @SerializedName("pay_channel")
        public String payChannel;
        @SerializedName("refund_status")
        public int refundStatus;

        @SerializedName("now_price")
        public float nowPrice;

        @SerializedName("receiving_status")
        public int receivingStatus;

        @SerializedName("deal_resource_id")
        public int dealResourceId;

        @SerializedName("seller_id")
        public int sellerId;

        @SerializedName("display_name")
        public String displayName;

        @SerializedName("request_time")
        public long requestTime;
    }


}
