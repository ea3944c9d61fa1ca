/*
 * Request for the list of bank names for the user in userId; action and versions are preset.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;


public class GetBankNameParams {

    public String action = "getAllBankInformation";

    public String appver = AppConstants.appVer;

    public String osver = AppConstants.osVer;

    @SerializedName("user_id")
    public int userId;
}
