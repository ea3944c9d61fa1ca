/*
 * No field here has @SerializedName, so each field name must equal its JSON key, as with user_id
 * or display_name. Renaming a field cuts it off from the answer. Each private field is exposed
 * only through its getter, and data is null when the answer has no data key.
 */
package com.rs.xmc.gsonbean;

import java.util.List;

/**
 * Users found by a keyword search. skills is the user's skill list as a JSON string.
 */
public class ResultKeyWordSearch {

    private String status;
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private int user_id;
        private String email;
        private String phone_number;
        private String description;
        private String display_name;
        private String image_url;
        /**
         * getSkills returns this string as it came, so a caller must parse it before use.
         */
        private String skills;

        public int getUser_id() {
            return user_id;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getDescription() {
            return description;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getSkills() {
            return skills;
        }
    }
}
