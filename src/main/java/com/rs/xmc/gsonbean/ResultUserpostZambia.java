/*
 * Gson target for a reply carrying only a status string.
 */
package com.rs.xmc.gsonbean;


public class ResultUserpostZambia {
    public String status;

}
