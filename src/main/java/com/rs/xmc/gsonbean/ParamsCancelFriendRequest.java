package com.rs.xmc.gsonbean;

/**
 * No defaults here. action and the versions are null until set, and from_user_id goes out as 0.
 */
public class ParamsCancelFriendRequest {

	/**
	 * action : string
	 * appver : string
	 * osver : string
	 * user_id : 0
	 * from_user_id : 0
	 */

	public String action;
	public String appver;
	public String osver;
	public int user_id;
	public int from_user_id;
}
