/*
 * Gson target pairing a status with one PostItemNew under data.
 */
package com.rs.xmc.gsonbean;


public class ResultSquareDetail {
    public String status;
    public PostItemNew data;
}
