/*
 * Paged home-list request using the getSPByHome action and AppConstants versions, with a user id
 * and an offset and limit that both start at 0.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ParamsExploreListRequest {

	/**
	 * action : string
	 * appver : string
	 * osver : string
	 * user_id : 0
	 * offset : 0
	 * limit : 0
	 */

	public String action = "getSPByHome";
	public String appver = AppConstants.APP_VER;
	public String osver = AppConstants.OS_VER;
	@SerializedName(value = "user_id")
	public int userId;
	public int offset;
	public int limit;
}
