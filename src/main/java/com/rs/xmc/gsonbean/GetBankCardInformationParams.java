/*
 * Request that looks up a bank card by number and holder name for the user in userId; userCardName
 * is sent under the user_cert_name key.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;


public class GetBankCardInformationParams {

    public String action = "getBillVerification";

    public String appver = AppConstants.appVer;

    public String osver = AppConstants.osVer;

    @SerializedName("card_num")
    public String cardNum;

    @SerializedName("user_cert_name")
    public String userCardName;

    @SerializedName("user_id")
    public int userId;
    
}
