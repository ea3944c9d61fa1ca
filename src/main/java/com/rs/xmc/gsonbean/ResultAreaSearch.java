/*
 * Models a search response as a status string plus an array of user entries, each holding profile
 * text, image URLs, a latitude and longitude, follow and like counts and skill ids. The accessors
 * only copy fields. The one piece of logic is parseSkills, which reads the stored skill text as a
 * JSON array and looks each id up in AppConstants.categoryItemMap to build a line of titles, so
 * titles come out only for ids already present in that map.
 */
package com.rs.xmc.gsonbean;

import com.rs.xmc.data.AppConstants;

import org.json.JSONArray;

/**
 * The entries sit in a plain array, so an instance whose data was never set returns null from
 * getData rather than an empty array.
 */
public class ResultAreaSearch {

    /**
     * display_name : test test
     * description : 二狗子，
     * timestamp_modified : 12121212
     * user_id : 11
     * teacher_type : 0
     * image_url : http://www.baidu.com
     * image_background_url : http://www.baidu.com
     * gender: "male" or "female"
     * lat : 1.222
     * lng : 2.333
     * user_location_city_id : 12121212
     * dup_num_follow : 123
     * dup_num_like : 456
     * skills:[1,3,4],
     */

    private Data[] data;
    private String status;

    public Data[] getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(Data[] data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One entry of the result; apart from parseSkills, every method reads or writes a single
     * field.
     */
    public static class Data {
        private String display_name;
        private String description;
        private long timestamp_modified;
        private int user_id;
        private int teacher_type;
        private String image_url;
        private String image_background_url;
        private double lat;
        private double lng;
        private int user_location_city_id;
        private int dup_num_follow;
        private int dup_num_like;
        /**
         * Kept as the raw string from the response; nothing here checks it against the two values
         * the sample lists.
         */
        private String gender;
        /**
         * Held as the text of a JSON array such as [1,3,4], not as a parsed list, so parseSkills
         * parses it again on every call.
         */
        private String skills;

        public String getDescription() {
            return description;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public int getDup_num_follow() {
            return dup_num_follow;
        }

        public int getDup_num_like() {
            return dup_num_like;
        }

        public String getGender() {
            return gender;
        }

        public String getImage_background_url() {
            return image_background_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        /**
         * Returns the raw array text; parseSkills gives the titles instead.
         */
        public String getSkills() {
            return skills;
        }

        public int getTeacher_type() {
            return teacher_type;
        }

        public long getTimestamp_modified() {
            return timestamp_modified;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getUser_location_city_id() {
            return user_location_city_id;
        }
        // Turns the JSON array of skill ids into their titles, separated by spaces
        public String parseSkills(){
            try {
                // A null or empty string skips parsing and falls through to the final return of an
                // empty string.
                if(skills!=null&&skills.length()>0) {
                    JSONArray jsonArray=new JSONArray(skills);
                    int l=jsonArray.length();
                    StringBuilder sb=new StringBuilder();
                    for (int i=0;i<l;i++){
                        // Map keys are strings, so each int id is turned into its decimal text,
                        // e.g. 3 becomes "3", before the lookup; the same lookup runs again on the
                        // next line to fetch the title.
                        if(AppConstants.categoryItemMap.get(""+jsonArray.getInt(i))==null) continue;
                        sb.append(AppConstants.categoryItemMap.get(""+jsonArray.getInt(i)).title);
                        // A space follows every title, the last one too: ids [1,3] with titles A
                        // and B give "A B ", so callers that need no trailing space must trim.
                        sb.append(" ");
                    }
                    return sb.toString();
                }
            }catch (Exception e){
                // Any exception thrown while parsing throws away the text built so far, and the
                // method then returns "". An id with no title is skipped.
                e.printStackTrace();
            }
            return "";
        }

        public void setDescription(String description) {
            this.description = description;
        }


        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }


        public void setDup_num_follow(int dup_num_follow) {
            this.dup_num_follow = dup_num_follow;
        }

        public void setDup_num_like(int dup_num_like) {
            this.dup_num_like = dup_num_like;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setImage_background_url(String image_background_url) {
            this.image_background_url = image_background_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setSkills(String skills) {
            this.skills = skills;
        }

        public void setTeacher_type(int teacher_type) {
            this.teacher_type = teacher_type;
        }

        public void setTimestamp_modified(long timestamp_modified) {
            this.timestamp_modified = timestamp_modified;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_location_city_id(int user_location_city_id) {
            this.user_location_city_id = user_location_city_id;
        }

    }
}
