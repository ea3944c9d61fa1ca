/*
 * Request that checks friendship with several users at once, using the checkUserFriend action and
 * versions preset from AppConstants.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ParamsAddFriends {
    /**
     * action : checkUserFriend
     * appver : string
     * osver : string
     * user_id : 0
     * target_user_ids : [0]
     */

    public String action = "checkUserFriend";
    public String appver = AppConstants.APP_VER;
    public String osver = AppConstants.OS_VER;
    @SerializedName(value = "user_id")
    public int userId;
    /**
     * The Java name userIds maps to target_user_ids; it stays null until the caller assigns an
     * array.
     */
    @SerializedName(value = "target_user_ids")
    public int[] userIds;
}
