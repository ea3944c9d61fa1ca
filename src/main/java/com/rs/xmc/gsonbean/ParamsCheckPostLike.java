/*
 * Asks whether a user has liked each of several posts, using the checkLikePost action with both
 * versions preset from AppConstants.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ParamsCheckPostLike {
	/**
	 * action : checkLikePost
	 * appver : string
	 * osver : string
	 * post_ids : [0]
	 * user_id : 0
	 */

	public String action = "checkLikePost";

	public String osver = AppConstants.OS_VER;

	public String appver = AppConstants.APP_VER;

	/**
	 * postIds is sent as post_ids, and the caller supplies the array.
	 */
	@SerializedName(value = "post_ids")
	public int[] postIds;

	@SerializedName(value = "user_id")
	public int userId;
}
