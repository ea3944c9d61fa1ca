/*
 * Request for adding a deal resource, with product details and request details in two nested
 * objects. No field has a default, so action and both version strings must be assigned before
 * sending.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParamsAddDealResource {
	/**
	 * action : string
	 * appver : string
	 * osver : string
	 * user_id : 0
	 */

	public String action;
	public String appver;
	public String osver;
	/**
	 * A long, unlike the int user ids in most sibling requests.
	 */
	public long user_id;
	@SerializedName(value = "product_info")
	public AddDealResourceProductInfo productInfo;
	@SerializedName(value = "request_info")
	public AddDealResourceRequestInfo requestInfo;

	/**
	 * The nested types implement Serializable while the outer class does not, so only these parts
	 * can travel through Java serialization.
	 */
	public static class AddDealResourceProductInfo implements Serializable {
		@SerializedName(value = "product_id")
		public int productId;
		@SerializedName(value = "product_title")
		public String productTitle;
		@SerializedName(value = "min_image")
		public String minImage;
		@SerializedName(value = "seller_id")
		public int sellerId;
		@SerializedName(value = "now_price")
		public double nowPrice;
		/**
		 * The key strings pruduct_stars here and request_adderss below must stay exactly as
		 * written, since the annotation value, not the Java name, is the key that gets sent.
		 */
		@SerializedName(value = "pruduct_stars")
		public float pruductStars;
		@SerializedName(value = "sell_count")
		public long sellCount;
		@SerializedName(value = "flag")
		public int flag;
	}

	public static class AddDealResourceRequestInfo implements Serializable {
		@SerializedName(value = "request_content")
		public String requestContent;
		@SerializedName(value = "request_adderss")
		public String requestAdderss;
		@SerializedName(value = "request_server_time")
		public long requestServerTime;
	}
}
