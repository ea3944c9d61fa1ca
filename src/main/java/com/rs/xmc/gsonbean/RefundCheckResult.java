package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * The refund request of one deal; refund_info is absent when none was made.
 */
public class RefundCheckResult {
    public String status;
    public RefundInfo refund_info;

    public static class RefundInfo {
        @SerializedName("refund_content")
        public String mContent;
        /**
         * Epoch milliseconds.
         */
        public long time;
    }
}
