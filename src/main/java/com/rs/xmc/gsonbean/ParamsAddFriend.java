/*
 * Friend-request body with the action fixed to userAddFriend. The caller sets the app and OS
 * versions, the sender's user_id and the recipient's to_user_id; until then they are null or 0.
 */
package com.rs.xmc.gsonbean;

public class ParamsAddFriend {

	/**
	 * action : userAddFriend
	 * appver : string
	 * osver : string
	 * user_id : 0
	 * to_user_id : 0
	 */

	private final String action="userAddFriend";
	private String appver;
	private String osver;
	private int to_user_id;
	private int user_id;

	public String getAction() {
		return action;
	}

	public String getAppver() {
		return appver;
	}

	public String getOsver() {
		return osver;
	}

	public int getTo_user_id() {
		return to_user_id;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setAppver(String appver) {
		this.appver = appver;
	}

	public void setOsver(String osver) {
		this.osver = osver;
	}

	public void setTo_user_id(int to_user_id) {
		this.to_user_id = to_user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
}
