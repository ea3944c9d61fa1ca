/*
 * Holds only the status string of a self-pay status response.
 */
package com.rs.xmc.gsonbean;

public class SelfPayStatusResult {
    public String status;

}
