/*
 * Gson reply for the wallet balance, read from wallet_balance into a float.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

public class BalanceResult {
    public String status;
    @SerializedName("wallet_balance")
    public float walletBalance;
}
