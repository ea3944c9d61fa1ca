/*
 * Request for creating a video product. It carries a fixed createVideoProduct action, the owner
 * and category ids, a title, a default_enable flag and an array of Video entries, each with a
 * name, a description, thumbnail and video URLs, and an int price. Unlike most sibling requests,
 * it has no appver or osver fields.
 */
package com.rs.xmc.gsonbean;

public class ParamsCreateVideo {

	/**
	 * action : createVideoProduct
	 * user_id : 0
	 * category_id : 0
	 * product_title : string
	 * default_enable : 0
	 * videos : [{"video_name":"string","video_description":"string","video_thumbnail_url":"string","video_url":"string","price":0}]
	 */

	private final String action="createVideoProduct";
	private int user_id;
	private int category_id;
	private String product_title;
	/**
	 * An int whose allowed values are not defined here; it defaults to 0 and is sent as 0 if never
	 * set.
	 */
	private int default_enable;
	/**
	 * An array rather than a List. setVideos stores the given array itself, so later changes to
	 * that array show up in this request.
	 */
	private Video[] videos;

	public String getAction() {
		return action;
	}

	public int getCategory_id() {
		return category_id;
	}

	public int getDefault_enable() {
		return default_enable;
	}

	public String getProduct_title() {
		return product_title;
	}

	public int getUser_id() {
		return user_id;
	}

	public Video[] getVideos() {
		return videos;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	public void setDefault_enable(int default_enable) {
		this.default_enable = default_enable;
	}

	public void setProduct_title(String product_title) {
		this.product_title = product_title;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setVideos(Video[] videos) {
		this.videos = videos;
	}

	/**
	 * Static nested class, so a Video can be created without an outer ParamsCreateVideo.
	 */
	public static class Video{
		/**
		 * video_name : string
		 * video_description : string
		 * video_thumbnail_url : string
		 * video_url : string
		 * price : 0
		 */

		private String video_name;
		private String video_description;
		private String video_thumbnail_url;
		private String video_url;
		/**
		 * Whole-number price, so fractional amounts cannot be held.
		 */
		private int price;

		public int getPrice() {
			return price;
		}

		public String getVideo_description() {
			return video_description;
		}

		public String getVideo_name() {
			return video_name;
		}

		public String getVideo_thumbnail_url() {
			return video_thumbnail_url;
		}

		public String getVideo_url() {
			return video_url;
		}

		public void setPrice(int price) {
			this.price = price;
		}

		public void setVideo_description(String video_description) {
			this.video_description = video_description;
		}

		public void setVideo_name(String video_name) {
			this.video_name = video_name;
		}

		public void setVideo_thumbnail_url(String video_thumbnail_url) {
			this.video_thumbnail_url = video_thumbnail_url;
		}

		public void setVideo_url(String video_url) {
			this.video_url = video_url;
		}
	}
}
