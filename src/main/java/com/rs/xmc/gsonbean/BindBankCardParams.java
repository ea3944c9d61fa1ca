/*
 * Gson body for bindBankCard. The preset action and versions go out with the card fields the
 * caller fills in, with Java names mapped to the server's snake_case keys.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

/**
 * Request body that binds a checked bank card to the user.
 */
public class BindBankCardParams {
    public String action = "bindBankCard";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("bank_name")
    public String bankName;
    @SerializedName("card_num")
    public String cardNumber;
    /**
     * cardName holds the holder's certified name and is sent as user_cert_name.
     */
    @SerializedName("user_cert_name")
    public String cardName;
    @SerializedName("phone_num")
    public String phonenumber;
}
