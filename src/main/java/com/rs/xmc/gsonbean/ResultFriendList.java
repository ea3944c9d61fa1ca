/*
 * Models a paged user list response: a status string, a cursor id and a list of entries, each with
 * display name, avatar URL, city id, user id and two boolean flags. All methods are plain field
 * accessors.
 */
package com.rs.xmc.gsonbean;

import java.util.List;

public class ResultFriendList {
    /**
     * data : [{"display_name":"","enable":true,"image_url":"http://"}]
     * status : success
     */
    public long cursor_id;
    private List<DataEntity> data;
    private String status;

    /**
     * cursor_id is public and also has a getter and setter, so it can be read or changed either
     * way; being a long field, it holds 0 until set.
     */
    public long getCursor_id() {
        return cursor_id;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setCursor_id(long cursor_id) {
        this.cursor_id = cursor_id;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataEntity {
        /**
         * display_name :
         * enable : true
         * image_url : http://
         * location_city_id : 0
         * searchable : false
         * user_id : 3000
         */

        private String display_name;
        /**
         * Read through isEnable rather than a get method, and false until set.
         */
        private boolean enable;
        private String image_url;
        private int location_city_id;
        /**
         * searchable is missing from the sample's data entry but listed in the entry comment; like
         * enable, it is false until set.
         */
        private boolean searchable;
        private int user_id;

        public String getDisplay_name() {
            return display_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getLocation_city_id() {
            return location_city_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isSearchable() {
            return searchable;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setLocation_city_id(int location_city_id) {
            this.location_city_id = location_city_id;
        }

        public void setSearchable(boolean searchable) {
            this.searchable = searchable;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
