package com.rs.xmc.gsonbean;

/**
 * action defaults to "getUserLike". appver and osver stay null unless set, and type, limit and
 * offset send 0.
 */
public class ParamsAttention {

	/**
	 * action : string
	 * appver : string
	 * osver : string
	 * user_id : 0
	 * other_user_id : 0
	 * type : 0
	 * limit : 0
	 * offset : 0
	 */

	public String action = "getUserLike";

	public String appver;

	public String osver;

	public int user_id;

	public int other_user_id;

	public int type;

	public int limit;

	public int offset;
}
