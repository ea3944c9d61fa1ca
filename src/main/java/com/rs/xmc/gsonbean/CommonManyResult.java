/*
 * Generic reply that carries a status, a message and a numeric code read from the error_code key.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

public class CommonManyResult {
    @SerializedName(value = "error_code")
    public int errorCode;

    public String message;

    public String status;
}
