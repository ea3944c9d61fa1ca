/*
 * Maps an image-upload reply to its status and the returned url.
 */
package com.rs.xmc.gsonbean;

public class UploadPostImageResult {
    public String status;
    public String url;

}
