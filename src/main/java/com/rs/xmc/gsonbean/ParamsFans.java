package com.rs.xmc.gsonbean;

/**
 * action is preset to "getUserLike". appver and osver stay null until set, and type sends 0.
 */
public class ParamsFans {
	/**
	 * action : string
	 * appver : string
	 * osver : string
	 * user_id : 0
	 * type : 0
	 */

	public String action = "getUserLike";

	public String appver;

	public String osver;

	public int user_id;

	public int type;
}
