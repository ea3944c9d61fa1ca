package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lottery tickets (coupons) of the user.
 */
public class GetLotteryTicketResult {
    public String status;
    public List<LotteryInfo> data;

    /**
     * amount is taken off an order of at least minAmount between beginDate and endDate (epoch
     * milliseconds). useStatus 0 is unused.
     */
    public static class LotteryInfo {
        @SerializedName("ultd_id")
        public int ultdId;
        public int amount;
        @SerializedName("min_amount")
        public int minAmount;
        @SerializedName("begin_date")
        public long beginDate;
        @SerializedName("end_date")
        public long endDate;
        @SerializedName("use_regular")
        public String useRegular;
        @SerializedName("use_status")
        public int useStatus;
    }
}
