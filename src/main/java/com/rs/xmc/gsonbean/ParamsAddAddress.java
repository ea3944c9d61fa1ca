/*
 * Request body for adding a delivery address, with the action fixed to addAddress. The caller sets
 * the versions and user id through setters and attaches one NewAddressEntity holding seven string
 * fields. Nothing checks that the entity was attached, so it stays null if setNew_address is never
 * called.
 */
package com.rs.xmc.gsonbean;

public class ParamsAddAddress {

	/**
	 * action : addAddress
	 * appver : string
	 * osver : string
	 * user_id : 0
	 * new_address : {"receiver_name":"string","address_tag":"string","receiver_phone":"string","detail_address":"string","receiver_postcode":"string","city_info":"string","street_name":"string"}
	 */

	private final String action="addAddress";
	/**
	 * Unlike the request classes that read AppConstants, appver and osver start out null here and
	 * must be set through their setters.
	 */
	private String appver;
	private String osver;
	private int user_id;
	/**
	 * Written under the key new_address as a nested object; it is null until setNew_address is
	 * called.
	 */
	private NewAddressEntity new_address;

	/**
	 * action has no setter because the field is final, so every instance carries addAddress.
	 */
	public String getAction() {
		return action;
	}

	public String getAppver() {
		return appver;
	}

	public NewAddressEntity getNew_address() {
		return new_address;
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

	public void setNew_address(NewAddressEntity new_address) {
		this.new_address = new_address;
	}

	public void setOsver(String osver) {
		this.osver = osver;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	/**
	 * Address payload nested under new_address. Every field is a plain String, including the phone
	 * number and postcode, so no format or length is enforced here.
	 */
	public static class NewAddressEntity {
		/**
		 * receiver_name : string
		 * address_tag : string
		 * receiver_phone : string
		 * detail_address : string
		 * receiver_postcode : string
		 * city_info : string
		 * street_name : string
		 */

		private String receiver_name;
		private String address_tag;
		private String receiver_phone;
		private String detail_address;
		private String receiver_postcode;
		private String city_info;
		private String street_name;

		public String getAddress_tag() {
			return address_tag;
		}

		public String getCity_info() {
			return city_info;
		}

		public String getDetail_address() {
			return detail_address;
		}

		public String getReceiver_name() {
			return receiver_name;
		}

		public String getReceiver_phone() {
			return receiver_phone;
		}

		public String getReceiver_postcode() {
			return receiver_postcode;
		}

		public String getStreet_name() {
			return street_name;
		}

		public void setAddress_tag(String address_tag) {
			this.address_tag = address_tag;
		}

		public void setCity_info(String city_info) {
			this.city_info = city_info;
		}

		public void setDetail_address(String detail_address) {
			this.detail_address = detail_address;
		}

		public void setReceiver_name(String receiver_name) {
			this.receiver_name = receiver_name;
		}

		public void setReceiver_phone(String receiver_phone) {
			this.receiver_phone = receiver_phone;
		}

		public void setReceiver_postcode(String receiver_postcode) {
			this.receiver_postcode = receiver_postcode;
		}

		public void setStreet_name(String street_name) {
			this.street_name = street_name;
		}
	}
}
