/*
 * Request that applies a lottery ticket to an order. The action and both version strings are
 * preset, so callers fill in only the three ids.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class OrderUseLotteryTicketParams {
    /**
     * action : orderUseLotteryTicket
     * appver : string
     * osver : string
     * user_id : 1
     * order_id : 1234567
     * ultd_id : 1
     */
    public String action = "orderUseLotteryTicket";
    public String appver = AppConstants.APP_VER;
    public String osver = AppConstants.OS_VER;
    @SerializedName(value = "user_id")
    public int userId;
    /**
     * Kept as a String even though the sample shows a number, so long or zero-padded order ids
     * pass through unchanged.
     */
    @SerializedName(value = "order_id")
    public String orderId;
    @SerializedName(value = "ultd_id")
    public int ultdId;
}
