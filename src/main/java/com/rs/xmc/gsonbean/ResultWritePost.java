/*
 * Maps a write-post response to a status string and an int post_id, with the field names doubling
 * as JSON keys.
 */
package com.rs.xmc.gsonbean;

public class ResultWritePost {
    private int post_id;
    private String status;
    public int getPost_id() { return post_id; }
    public String getStatus() { return status; }
    public void setPost_id(int post_id) { this.post_id = post_id; }
    public void setStatus(String status) { this.status = status; }
}
