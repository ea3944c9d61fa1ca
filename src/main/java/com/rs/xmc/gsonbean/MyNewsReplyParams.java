/*
 * Request body for replying to a post. The caller sets the action, the app and OS versions, the
 * reply text, the post id and the user id through setters, because no field has a default.
 */
package com.rs.xmc.gsonbean;

public class MyNewsReplyParams {
	/**
	 * Stays null until setAction is called, since this class does not preset its action as several
	 * sibling requests do.
	 */
	private String action;
	private String appver;
	private String content;
	private String osver;
	private int post_id;
	private int user_id;
	public String getAction() {
		return action;
	}
	public String getAppver() {
		return appver;
	}
	public String getContent() {
		return content;
	}
	public String getOsver() {
		return osver;
	}
	public int getPost_id() {
		return post_id;
	}
	public int getUser_id() {
		return user_id;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setAppver(String appver) {
		this.appver = appver;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setOsver(String osver) {
		this.osver = osver;
	}
	public void setPost_id(int post_id) {
		this.post_id = post_id;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	
	
}
