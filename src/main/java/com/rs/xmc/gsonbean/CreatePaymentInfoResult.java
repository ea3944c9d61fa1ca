/*
 * Keeps the data payload as an untyped JsonObject, so callers read its keys by hand; status stays
 * a plain string.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.JsonObject;

public class CreatePaymentInfoResult {



    public JsonObject data;

    public String status;
}
