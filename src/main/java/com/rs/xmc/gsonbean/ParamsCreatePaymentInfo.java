package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * No defaults: every String, action included, is null until set. user_id is a long.
 */
public class ParamsCreatePaymentInfo {
	/**
	 * action : string
	 * appver : string
	 * osver : string
	 * user_id : 0
	 * order_id : string
	 * pay_channel : string
	 * pay_amount : 0
	 * pay_currency : string
	 */

	public String action;
	public String appver;
	public String osver;
	@SerializedName(value = "user_id")
	public long userId;
	@SerializedName(value = "order_id")
	public String orderId;
	@SerializedName(value = "pay_channel")
	public String payChannel;
	/**
	 * Held as a double, so a whole amount such as 145 is written as 145.0.
	 */
	@SerializedName(value = "pay_amount")
	public double payAmount;
	@SerializedName(value = "pay_currency")
	public String payCurrency;
}
