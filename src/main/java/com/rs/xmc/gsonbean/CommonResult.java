/*
 * Minimal reply that keeps only the status string; Gson ignores any other keys in the JSON.
 */
package com.rs.xmc.gsonbean;

public class CommonResult {


    public String status;

}
