package com.rs.xmc.gsonbean;

import com.google.a.z;

/**
 * Gson matches data and status by name and skips any other keys.
 */
public class CreatePaymentInfoResult {



    public z data;

    public String status;
}
