/*
 * Holds a status and a list of DataEntity user profiles. DataEntity keeps names, contact details,
 * picture and background URLs, location ids, int fields prefixed dup_, and int flags such as
 * is_friend and is_like_people. Each field sits behind a getter and setter that repeat its
 * snake_case name. Under Gson the field names themselves are the JSON keys, so renaming a field
 * changes which key it reads.
 */
package com.rs.xmc.gsonbean;

import java.util.List;

public class ResultUserDetail {


    private String status;
    /**
     * data is a List. It is null if the key was absent and may be empty, so check both before
     * calling get(0).
     */
    private List<DataEntity> data;


    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so changes made by a caller are seen by every other holder
     * of this object.
     */
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * DataEntity is static, so it can be created without an outer ResultUserDetail.
     */
    public static class DataEntity {

        private String gender;
        /**
         * user_id is an int here, whereas ResultUploadedVideo keeps user_id as a String.
         * Converting between them needs parsing.
         */
        private int user_id;
        private String phone_number;
        private String image_url;
        /**
         * teacher_type is a bare int code whose values are not spelled out in this class.
         */
        private int teacher_type;
        private String username;
        private String first_name;
        private String last_name;
        /**
         * searchable is the only boolean. Its getter is isSearchable, not getSearchable, so look
         * for that name.
         */
        private boolean searchable;
        private String image_background_url;
        /**
         * address_json is kept as one raw String. Nothing in this class parses it.
         */
        private String address_json;
        /**
         * location_block_id and location_city_id share names with fields in ResultUpdateLocation,
         * but nothing copies one into the other.
         */
        private int location_block_id;
        private int location_city_id;

        /**
         * The dup_ fields are primitive ints, so an absent key reads as 0, the same as a genuine
         * zero.
         */
        private int dup_num_like;
        /**
         * teacher_cert_status is also the SerializedName of teacherCertStatus in
         * ResultUploadResource items. The two classes stay independent.
         */
        private int teacher_cert_status;

        private String skills;
        /**
         * is_like_people and is_friend are ints rather than booleans, so any test compares against
         * a number.
         */
        private int is_like_people;
        private int dup_num_follow;
        private int is_friend;
        private String description;
        private String email;
        private String display_name;
        private int dup_rating_num;
        private int dup_num_post;
        /**
         * video_description also names a field of ResultUploadedVideo.Data, but the classes share
         * no code.
         */
        private String video_description;

        public String getGender() {
            return gender;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getTeacher_type() {
            return teacher_type;
        }

        public String getUsername() {
            return username;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public boolean isSearchable() {
            return searchable;
        }

        public String getImage_background_url() {
            return image_background_url;
        }

        public String getAddress_json() {
            return address_json;
        }

        public int getDup_num_like() {
            return dup_num_like;
        }


        public String getSkills() {
            return skills;
        }

        /**
         * Returns the raw int. No mapping to true or false happens here.
         */
        public int getIs_like_people() {
            return is_like_people;
        }

        public int getDup_num_follow() {
            return dup_num_follow;
        }

        /**
         * Same as above: the raw int comes back unchanged.
         */
        public int getIs_friend() {
            return is_friend;
        }

        public String getDescription() {
            return description;
        }

        public String getEmail() {
            return email;
        }

        public String getDisplay_name() {
            return display_name;
        }


        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setTeacher_type(int teacher_type) {
            this.teacher_type = teacher_type;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public void setSearchable(boolean searchable) {
            this.searchable = searchable;
        }

        public void setImage_background_url(String image_background_url) {
            this.image_background_url = image_background_url;
        }

        public void setAddress_json(String address_json) {
            this.address_json = address_json;
        }


        public void setDup_num_like(int dup_num_like) {
            this.dup_num_like = dup_num_like;
        }


        public void setSkills(String skills) {
            this.skills = skills;
        }

        public void setIs_like_people(int is_like_people) {
            this.is_like_people = is_like_people;
        }

        public void setDup_num_follow(int dup_num_follow) {
            this.dup_num_follow = dup_num_follow;
        }

        public void setIs_friend(int is_friend) {
            this.is_friend = is_friend;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        /**
         * From here on, getters and setters come in pairs, while the members above sit in separate
         * getter and setter blocks. When adding or renaming a field, check both layouts.
         */
        public int getDup_rating_num() {
            return dup_rating_num;
        }

        public void setDup_rating_num(int dup_rating_num) {
            this.dup_rating_num = dup_rating_num;
        }

        public int getDup_num_post() {
            return dup_num_post;
        }

        public void setDup_num_post(int dup_num_post) {
            this.dup_num_post = dup_num_post;
        }

        public int getLocation_block_id() {
            return location_block_id;
        }

        public void setLocation_block_id(int location_block_id) {
            this.location_block_id = location_block_id;
        }

        public int getLocation_city_id() {
            return location_city_id;
        }

        public void setLocation_city_id(int location_city_id) {
            this.location_city_id = location_city_id;
        }

        /**
         * Returns the int code as parsed, 0 when absent.
         */
        public int getTeacher_cert_status(){
            return teacher_cert_status;
        }

        public void setTeacher_cert_status(int teacher_cert_status) {
            this.teacher_cert_status = teacher_cert_status;
        }

        /**
         * May be null when the reply omits video_description.
         */
        public String getVideo_description() {
            return video_description;
        }

        public void setVideo_description(String video_description) {
            this.video_description = video_description;
        }
    }

}
