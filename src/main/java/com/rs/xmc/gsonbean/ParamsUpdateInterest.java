/*
 * editUser request carrying user_id and a nested data object that holds a skills string.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ParamsUpdateInterest {

    public String action = "editUser";
    public String appver = AppConstants.APP_VER;
    public String osver = AppConstants.OS_VER;

    public Data data;

    @SerializedName("user_id")
    public int userId;

    /**
     * A non-static inner class, so a Data must be created through an enclosing
     * ParamsUpdateInterest instance.
     */
    public class Data{

        public String skills;

    }
}
