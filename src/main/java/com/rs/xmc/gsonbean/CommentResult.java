/*
 * Holds a parsed comment-list reply. The snake_case fields double as the JSON keys, and Gson fills
 * them directly by reflection, so the setters and getters serve application code and take no part
 * in parsing. The top level carries a status string and a list of entries. Each entry flattens one
 * post and the post it answers into a single object, with the reply_-prefixed fields mirroring the
 * main ones.
 */
package com.rs.xmc.gsonbean;

import java.util.List;

public class CommentResult{


    /**
     * Stays null when the reply has no data key, while an empty JSON array gives an empty list, so
     * callers must handle both cases.
     */
    private List<DataEntity> data;
    /**
     * Raw status text from the server, kept as a string; nothing in this class interprets it.
     */
    private String status;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * One comment entry. The numeric fields are primitives, so a key missing from the JSON leaves
     * them at 0 and a missing string stays null; a reply_post_id of 0 therefore cannot be told
     * apart from an absent reply here.
     */
    public static class DataEntity {

        private int post_id;
        private int user_id;
        private String content;
        /**
         * Declared long so that values beyond the int limit of about 2.1 billion still parse; this
         * class does not fix the unit.
         */
        private long updated_timestamp;
        private String display_name;
        private int shared_post_id;

        /**
         * image_url and images are separate keys held as plain strings, so if several images are
         * packed into one value, the caller has to split them.
         */
        private String image_url;
        /**
         * The reply_ group repeats the id, user, content, timestamp, images and display name for
         * the referenced post.
         */
        private int reply_post_id;
        private int reply_user_id;
        private String reply_content;
        private String images;
        private int post_type;
        private long reply_updated_timestamp;

        private String reply_image_url;
        private String reply_images;

        private String reply_display_name;

        public void setPost_id(int post_id) {
            this.post_id = post_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUpdated_timestamp(long updated_timestamp) {
            this.updated_timestamp = updated_timestamp;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setReply_post_id(int reply_post_id) {
            this.reply_post_id = reply_post_id;
        }

        public void setReply_user_id(int reply_user_id) {
            this.reply_user_id = reply_user_id;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setPost_type(int post_type) {
            this.post_type = post_type;
        }


        public void setReply_updated_timestamp(long reply_updated_timestamp) {
            this.reply_updated_timestamp = reply_updated_timestamp;
        }

        public void setShared_post_id(int shared_post_id) {
            this.shared_post_id = shared_post_id;
        }

        public void setReply_image_url(String reply_image_url) {
            this.reply_image_url = reply_image_url;
        }

        public void setReply_images(String reply_images) {
            this.reply_images = reply_images;
        }

        public void setReply_display_name(String reply_display_name) {
            this.reply_display_name = reply_display_name;
        }

        public int getPost_id() {
            return post_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getContent() {
            return content;
        }

        public long getUpdated_timestamp() {
            return updated_timestamp;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getReply_post_id() {
            return reply_post_id;
        }

        public int getReply_user_id() {
            return reply_user_id;
        }

        public String getReply_content() {
            return reply_content;
        }

        public String getImages() {
            return images;
        }

        public int getPost_type() {
            return post_type;
        }


        public long getReply_updated_timestamp() {
            return reply_updated_timestamp;
        }

        public int getShared_post_id() {
            return shared_post_id;
        }

        public String getReply_image_url() {
            return reply_image_url;
        }

        public String getReply_images() {
            return reply_images;
        }

        public String getReply_display_name() {
            return reply_display_name;
        }
    }
}
