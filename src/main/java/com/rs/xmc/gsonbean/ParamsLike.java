/*
 * Preset likeUser request with versions from AppConstants; the caller fills in the liking user id
 * and the liked user id.
 */
package com.rs.xmc.gsonbean;

import com.rs.xmc.data.AppConstants;

public class ParamsLike {
    public String action="likeUser";
    public String appver=AppConstants.APP_VER;
    public String osver=AppConstants.OS_VER;

    public int like_to_user_id;
    public int user_id;

}
