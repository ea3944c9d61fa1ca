/*
 * Names a product and the requesting user; action and the version strings start null until the
 * caller sets them.
 */
package com.rs.xmc.gsonbean;

public class ParamsGetSPDetailByProductId {

    public String action;
    public String appver;
    public String osver;

    public long user_id;
    public int product_id;
}
