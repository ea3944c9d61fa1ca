package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

/**
 * Each instance sends action "getMyWallet" with the versions from AppConstants. Offset and limit
 * go out as 0 unless set.
 */
public class MyWalletParams {
	/**
	 * action : string
	 * appver : string
	 * osver : string
	 * user_id : 0
	 * offset : 0
	 * limit : 0
	 */

	public String action = "getMyWallet";

	public String appver = AppConstants.APP_VER;

	public String osver = AppConstants.OS_VER;

	@SerializedName("user_id")
	public int userId;

	public int offset;

	public int limit;
}
