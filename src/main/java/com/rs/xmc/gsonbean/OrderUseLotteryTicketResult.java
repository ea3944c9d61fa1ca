/*
 * Response to applying a ticket: a status string and the remaining amount to pay, read as a float
 * from true_pay_amount.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

public class OrderUseLotteryTicketResult {
    /**
     * status : success
     * true_pay_amount : 145
     */

    public String status;
    @SerializedName(value = "true_pay_amount")
    public float truePayAmount;
}
