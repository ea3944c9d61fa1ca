/*
 * Profile edit request with the action fixed to editUser. The caller sets the versions and user id
 * and supplies a DataEntity carrying a description, a picture URL, a video description, a location
 * block id and skills.
 */
package com.rs.xmc.gsonbean;

public class ParamsEditProfile {

	/**
	 * action : editUser
	 * appver : string
	 * osver : string
	 * user_id : 0
	 * data : {"description":"string","image_url":"string","video_description":"string","location_block_id":0,"skills":"string"}
	 */

	private final String action="editUser";
	private String appver;
	private String osver;
	private int user_id;
	/**
	 * Null until setData is called, so without it no profile values are carried.
	 */
	private DataEntity data;

	public String getAction() {
		return action;
	}

	public String getAppver() {
		return appver;
	}

	public DataEntity getData() {
		return data;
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

	public void setData(DataEntity data) {
		this.data = data;
	}

	public void setOsver(String osver) {
		this.osver = osver;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	/**
	 * Static nested payload whose field names match the snake_case keys under data.
	 * location_block_id is an int, so it is sent as 0 when never set, unlike the String fields,
	 * which stay null.
	 */
	public static class DataEntity {
		/**
		 * description : string
		 * image_url : string
		 * video_description : string
		 * location_block_id : 0
		 * skills : string
		 */



		private String description;
		private String image_url;
		private String video_description;
		private int location_block_id;
		/**
		 * Held as a single String rather than a list, so any joining of several skills happens
		 * before the setter is called.
		 */
		private String skills;



		public String getDescription() {
			return description;
		}

		public String getImage_url() {
			return image_url;
		}

		public int getLocation_block_id() {
			return location_block_id;
		}

		public String getSkills() {
			return skills;
		}

		public String getVideo_description() {
			return video_description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setImage_url(String image_url) {
			this.image_url = image_url;
		}

		public void setLocation_block_id(int location_block_id) {
			this.location_block_id = location_block_id;
		}

		public void setSkills(String skills) {
			this.skills = skills;
		}

		public void setVideo_description(String video_description) {
			this.video_description = video_description;
		}
	}
}
