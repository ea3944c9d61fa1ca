/*
 * Holds a parsed response made of a status string and a list of like notifications. Each
 * DataEntity carries the acting user, the post it concerns, and the replying user's name, picture,
 * timestamp and text. The getters and setters only copy fields, so nothing is checked or filled in
 * beyond Java's own 0 and null defaults.
 */
package com.rs.xmc.gsonbean;

import java.util.List;

public class MyNewsLikesResult {

	/**
	 * status : success
	 */

	private String status;
	/**
	 * Stays null when the response has no data key, so check it before looping over it; an empty
	 * JSON array gives an empty list instead.
	 */
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public String getStatus() {
		return status;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * One entry of the data list. Its field names are spelled exactly like the snake_case keys, so
	 * renaming a field stops it from being filled by name-based mapping.
	 */
	public static class DataEntity {
		/**
		 * user_id : 1
		 * image_url : http://xx/abc/123.jpg
		 * post_type : 1
		 * shared_post_id : 0
		 * post_id : 1
		 * reply_user_id : 2
		 * reply_image_url : xx/abc/123.jpg
		 * reply_timestamp : 123456789
		 * content : 点赞了你的内容内容....
		 * images : abc.png
		 */

		private int user_id;
		/**
		 * display_name and reply_display_name do not appear in the sample above but are read the
		 * same way; a missing key leaves them null.
		 */
		private String display_name;
		private String image_url;
		private int post_type;
		private int shared_post_id;
		private int post_id;
		private int reply_user_id;
		private String reply_display_name;
		private String reply_image_url;
		/**
		 * Kept as a long, unlike the int ids, so timestamps above 2147483647 still fit; a missing
		 * key reads as 0.
		 */
		private long reply_timestamp;
		private String content;
		private String images;

		public String getContent() {
			return content;
		}

		public String getDisplay_name() {
			return display_name;
		}

		public String getImage_url() {
			return image_url;
		}

		public String getImages() {
			return images;
		}

		public int getPost_id() {
			return post_id;
		}

		public int getPost_type() {
			return post_type;
		}

		public String getReply_display_name() {
			return reply_display_name;
		}

		public String getReply_image_url() {
			return reply_image_url;
		}

		public long getReply_timestamp() {
			return reply_timestamp;
		}

		public int getReply_user_id() {
			return reply_user_id;
		}

		public int getShared_post_id() {
			return shared_post_id;
		}

		public int getUser_id() {
			return user_id;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setDisplay_name(String display_name) {
			this.display_name = display_name;
		}

		public void setImage_url(String image_url) {
			this.image_url = image_url;
		}

		public void setImages(String images) {
			this.images = images;
		}

		public void setPost_id(int post_id) {
			this.post_id = post_id;
		}

		public void setPost_type(int post_type) {
			this.post_type = post_type;
		}

		public void setReply_display_name(String reply_display_name) {
			this.reply_display_name = reply_display_name;
		}

		public void setReply_image_url(String reply_image_url) {
			this.reply_image_url = reply_image_url;
		}

		public void setReply_timestamp(long reply_timestamp) {
			this.reply_timestamp = reply_timestamp;
		}

		public void setReply_user_id(int reply_user_id) {
			this.reply_user_id = reply_user_id;
		}

		public void setShared_post_id(int shared_post_id) {
			this.shared_post_id = shared_post_id;
		}

		public void setUser_id(int user_id) {
			this.user_id = user_id;
		}
	}
}
