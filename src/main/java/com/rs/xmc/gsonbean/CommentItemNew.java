package com.rs.xmc.gsonbean;

import java.io.Serializable;

/**
 * One reply of a post as the feeds list it: the author's name and the text.
 */
public class CommentItemNew implements Serializable {

    public String content;

    public String display_name;
}
