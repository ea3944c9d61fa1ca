/*
 * Request body that removes a bank card. Action and versions are preset; the caller supplies the
 * user id, card number, holder name and password, and userCardName is sent under the
 * user_cert_name key.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;


public class DeleteBankCardParams {
    public String action = "deleteBankCard";

    public String appver = AppConstants.appVer;

    public String osver = AppConstants.osVer;

    @SerializedName("user_id")
    public int userId;

    @SerializedName("card_num")
    public String cardNum;

    @SerializedName("user_cert_name")
    public String userCardName;

    public String password;
}
