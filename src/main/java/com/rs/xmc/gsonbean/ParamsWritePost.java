/*
 * Builds the writePost body on two levels: versions and user_id at the top, and a nested data
 * object with visibility, type, and the text and media lists. Callers fill a DataEntity through
 * its setters and attach it with setData before sending.
 */
package com.rs.xmc.gsonbean;

import java.util.List;

/**
 * Sends "writePost": a new post of user_id. post_type 1 is photos and 2 a video; isopen 1 shows it
 * to everyone, 0 keeps it private.
 */
public class ParamsWritePost {

    private final String action = "writePost";
    private String appver;
    private String osver;
    private int user_id;
    private DataEntity data;

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private int isopen;
        private int post_type;
        /**
         * A list left null is omitted from the JSON, so a photo post can skip videos.
         */
        private List<String> images;
        /**
         * Text goes out as a list of strings, matching the JSON array that PostItemNew receives as
         * content.
         */
        private List<String> content;
        private List<String> videos;

        public void setIsopen(int isopen) {
            this.isopen = isopen;
        }

        public void setPost_type(int post_type) {
            this.post_type = post_type;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

        public void setVideos(List<String> videos) {
            this.videos = videos;
        }
    }
}
