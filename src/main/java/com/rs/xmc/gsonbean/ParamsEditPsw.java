/*
 * Password change request with the action fixed to editPassword. The caller sets the versions, the
 * user id, the old password and the new password twice.
 */
package com.rs.xmc.gsonbean;

public class ParamsEditPsw {

	/**
	 * action : editPassword
	 * appver : string
	 * osver : string
	 * user_id : 0
	 * old_password : string
	 * new_password : string
	 * new_password_confirm : string
	 */

	private final String action="editPassword";
	private String appver;
	private String osver;
	private int user_id;
	private String old_password;
	private String new_password;
	/**
	 * new_password and new_password_confirm are sent exactly as given. Nothing in this class
	 * compares them, so any check that they match has to happen outside this object.
	 */
	private String new_password_confirm;

	public String getAction() {
		return action;
	}

	public String getAppver() {
		return appver;
	}

	public String getNew_password() {
		return new_password;
	}

	public String getNew_password_confirm() {
		return new_password_confirm;
	}

	public String getOld_password() {
		return old_password;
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

	public void setNew_password(String new_password) {
		this.new_password = new_password;
	}

	public void setNew_password_confirm(String new_password_confirm) {
		this.new_password_confirm = new_password_confirm;
	}

	public void setOld_password(String old_password) {
		this.old_password = old_password;
	}

	public void setOsver(String osver) {
		this.osver = osver;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
}
