/*
 * Maps a response carrying status, message and an int error_code, which is 0 when the key is
 * absent.
 */
package com.rs.xmc.gsonbean;

public class UpdateSPInfoByKindResult {
    public String status;
    public String message;
    public int error_code;

}
