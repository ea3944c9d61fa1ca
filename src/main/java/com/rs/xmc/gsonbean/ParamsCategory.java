/*
 * Request for the skill list, with the action fixed to getAllSkills. The action field has neither
 * a getter nor a setter, so it reaches the request only when private fields are serialized by
 * reflection.
 */
package com.rs.xmc.gsonbean;

public class ParamsCategory {

	/**
	 * action : getAllSkills
	 * appver : string
	 * osver : string
	 * user_id : 0
	 */

	private final String action="getAllSkills";
	private String appver;
	private String osver;
	private int user_id;

	public String getAppver() {
		return appver;
	}

	public String getOsver() {
		return osver;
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

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
}
