/*
 * Read-only view of the login reply. Gson fills the private fields by key, and callers read
 * status, error_code, user_id and a profile block through getters; there are no setters.
 */
package com.rs.xmc.gsonbean;

public class LoginRequestResult {

    private String status;
    /**
     * An int cannot be null, so this is 0 when the key is absent.
     */
    private int error_code;
    private int user_id;
    /**
     * Null when the reply has no user_data object, so check it before calling its getters.
     */
    private UserDataEntity user_data;

    public String getStatus() {
        return status;
    }

    public int getError_code() {
        return error_code;
    }

    public int getUser_id() {
        return user_id;
    }

    public UserDataEntity getUser_data() {
        return user_data;
    }

    public static class UserDataEntity {

        private String image_url;
        private String gender;
        private boolean searchable;
        private String display_name;
        private int location_city_id;
        private int teacher_cert_status;

        public String getImage_url() {
            return image_url;
        }

        public String getGender() {
            return gender;
        }

        public boolean isSearchable() {
            return searchable;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public int getLocation_city_id() {
            return location_city_id;
        }

        public int getTeacher_cert_status() {
            return teacher_cert_status;
        }
    }
}
