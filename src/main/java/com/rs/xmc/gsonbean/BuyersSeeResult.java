package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * The buyer's request of one deal: his text, the service address and the time he asked for.
 */
public class BuyersSeeResult {
    public String status;
    @SerializedName("request_info")
    public RequestInfo requestInfo;

    public static class RequestInfo {
        @SerializedName("request_content")
        public String requestContent;
        @SerializedName("request_adderss")
        public String requestAdderss;
        /**
         * Epoch milliseconds.
         */
        @SerializedName("request_server_time")
        public long requestServerTime;
    }
}
