package com.rs.xmc.gsonbean;

/**
 * Every field starts as null or 0. Gson omits null Strings, so action must be set or it is
 * missing.
 */
public class ParamsAppointment {

	/**
	 * action : string
	 * appver : string
	 * osver : string
	 * user_id : 0
	 * query_content : 0
	 * offset : 0
	 * cursor_id : 0
	 * limit : 0
	 */

	public String action;
	public String appver;
	public String osver;
	public int user_id;
	public int query_content;
	public int offset;
	public int cursor_id;
	public int limit;
}
