/*
 * Reply response holding the status text and the id of the new reply post; that id reads as 0 if
 * the key is missing.
 */
package com.rs.xmc.gsonbean;

public class MyNewsReplyResult {

	/**
	 * status : success
	 * reply_post_id : 1
	 */

	private int reply_post_id;
	private String status;

	public int getReply_post_id() {
		return reply_post_id;
	}

	public String getStatus() {
		return status;
	}

	public void setReply_post_id(int reply_post_id) {
		this.reply_post_id = reply_post_id;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
