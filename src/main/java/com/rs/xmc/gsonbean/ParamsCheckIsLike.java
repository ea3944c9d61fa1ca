/*
 * Like-status check against a list of target users. The versions are preset from AppConstants but
 * the action is not, so the caller must assign it.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ParamsCheckIsLike {
    /**
     * action : string
     * appver : string
     * osver : string
     * user_id : 0
     * target_user_ids : [0]
     */

    public String action;
    public String appver = AppConstants.APP_VER;
    public String osver = AppConstants.OS_VER;
    @SerializedName(value = "user_id")
    public int userId;
    /**
     * The Java name targetUserIds maps to target_user_ids; it stays null until an array is set.
     */
    @SerializedName(value = "target_user_ids")
    public int[] targetUserIds;
}
