/*
 * Holds just one public field, the response status string.
 */
package com.rs.xmc.gsonbean;

public class ResultEditUser {

    public String status;
}
