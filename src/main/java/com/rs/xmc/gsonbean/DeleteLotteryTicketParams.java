/*
 * Request that deletes one lottery ticket, identified by ultdId sent as ultd_id, for the user in
 * userId; action and versions are preset.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class DeleteLotteryTicketParams {

    public String action = "deleteLotteryTicket";

    @SerializedName("ultd_id")
    public int ultdId;

    @SerializedName("user_id")
    public int userId;

    public String appver = AppConstants.appVer;

    public String osver = AppConstants.osVer;
}
