/*
 * Gson shape of a reply listing users: a status and, for each user, an id, display name, image
 * URL, skills and is_unlike.
 */
package com.rs.xmc.gsonbean;

import java.util.List;

public class AttentionResult {


    public List<AttentionResult.Data> data;

    public String status;

    public class Data{
        public int user_id;
        public String display_name;
        public String image_url;
        public String skills;
        public int is_unlike;
    }
}
