/*
 * Paged wallet-detail request for one deal resource id, using the getMyWalletByID action with
 * versions preset from AppConstants.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ParamsDetail {
	/**
	 * action : getMyWalletByID
	 * appver : string
	 * osver : string
	 * user_id : 0
	 * deal_resource_id : 0
	 * offset : 0
	 * limit : 100
	 */

	public String action = "getMyWalletByID";
	public String appver = AppConstants.APP_VER;
	public String osver = AppConstants.OS_VER;
	@SerializedName(value = "user_id")
	public int userId;
	@SerializedName(value = "deal_resource_id")
	public int dealResourceId;
	/**
	 * offset and limit both start at 0, so callers must set the page size themselves.
	 */
	public int offset;
	public int limit;
}
