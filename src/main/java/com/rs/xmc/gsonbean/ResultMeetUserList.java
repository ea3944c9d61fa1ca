/*
 * Models a user list response as a status string and a list of user entries holding profile text,
 * image URLs, teacher type and certification status, follow and like counts, skill ids and a
 * position. Each method only reads or writes one field. Unlike ResultAreaSearch.Data, skills stay
 * as raw text here and no method turns them into titles.
 */
package com.rs.xmc.gsonbean;

import java.util.List;

public class ResultMeetUserList {


    /**
     * status : success
     * data : [{"user_id":123,"display_name":"","image_url":"http://","image_background_url":"http://","description":"test","teacher_type":0,"teacher_cert_status":1,"dup_num_follow":123,"dup_num_like":456,"skills":"[1,2]","lat":1.234,"lng":-1.234}]
     */

    private String status;
    /**
     * Null until set; unlike ResultCategory, no empty list is created up front.
     */
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One user entry; its fields overlap ResultAreaSearch.Data but add teacher_cert_status and
     * leave out gender, timestamp_modified and the city id.
     */
    public static class DataEntity {
        /**
         * user_id : 123
         * display_name :
         * image_url : http://
         * image_background_url : http://
         * description : test
         * teacher_type : 0
         * teacher_cert_status : 1
         * dup_num_follow : 123
         * dup_num_like : 456
         * skills : [1,2]
         * lat : 1.234
         * lng : -1.234
         */

        private int user_id;
        private String display_name;
        private String image_url;
        private String image_background_url;
        private String description;
        private int teacher_type;
        /**
         * Kept as a plain int; nothing here restricts its range.
         */
        private int teacher_cert_status;
        private int dup_num_follow;
        private int dup_num_like;
        /**
         * The sample sends this as the string "[1,2]", JSON array text inside a string, which
         * matches a String field rather than an int array.
         */
        private String skills;
        /**
         * lat and lng are doubles and may be negative, as the sample lng of -1.234 shows.
         */
        private double lat;
        private double lng;

        public int getUser_id() {
            return user_id;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getImage_background_url() {
            return image_background_url;
        }

        public String getDescription() {
            return description;
        }

        public int getTeacher_type() {
            return teacher_type;
        }

        public int getTeacher_cert_status() {
            return teacher_cert_status;
        }

        public int getDup_num_follow() {
            return dup_num_follow;
        }

        public int getDup_num_like() {
            return dup_num_like;
        }

        /**
         * Returns the array text unparsed; a caller wanting ids must parse it, for example with
         * org.json's JSONArray as ResultAreaSearch does.
         */
        public String getSkills() {
            return skills;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setImage_background_url(String image_background_url) {
            this.image_background_url = image_background_url;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTeacher_type(int teacher_type) {
            this.teacher_type = teacher_type;
        }

        public void setTeacher_cert_status(int teacher_cert_status) {
            this.teacher_cert_status = teacher_cert_status;
        }

        public void setDup_num_follow(int dup_num_follow) {
            this.dup_num_follow = dup_num_follow;
        }

        public void setDup_num_like(int dup_num_like) {
            this.dup_num_like = dup_num_like;
        }

        public void setSkills(String skills) {
            this.skills = skills;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
