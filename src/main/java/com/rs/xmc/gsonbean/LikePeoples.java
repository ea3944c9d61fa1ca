package com.rs.xmc.gsonbean;

import java.io.Serializable;

/**
 * One user who liked a post (an entry of like_data).
 */
public class LikePeoples implements Serializable {

    public int user_id;

    public int post_id;

    public String display_name;

    public String image_url;
}
