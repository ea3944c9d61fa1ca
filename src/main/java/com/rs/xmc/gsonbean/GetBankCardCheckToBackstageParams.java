/*
 * Request that sends a bank-card check result to the server under the addBillVerification action.
 * It carries the card number and holder name, plus area, bank, card type, prefix, code and message
 * fields.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;


public class GetBankCardCheckToBackstageParams {
    public String action = "addBillVerification";

    public String appver = AppConstants.appVer;

    public String osver = AppConstants.osVer;

    /**
     * Fields without an annotation go out under their exact Java names, such as areainfo and
     * cardprefixnum.
     */
    public String areainfo;

    public String bankname;

    public String bankurl;

    @SerializedName("card_num")
    public String cardNum;

    public String cardname;

    public String cardprefixnum;

    public String cardtype;

    public int code;

    public String msg;

    public String servicephone;

    @SerializedName("user_cert_name")
    public String userCertName;

    @SerializedName("user_id")
    public int userId;
}
