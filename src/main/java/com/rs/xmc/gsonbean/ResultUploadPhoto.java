/*
 * Holds a status and the list of photo URLs from an upload.
 */
package com.rs.xmc.gsonbean;

import java.util.List;

public class ResultUploadPhoto {
    private String status;
    private List<String> url;
    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so a caller's edits show through. It is null if the key was
     * absent.
     */
    public List<String> getUrl() {
        return url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
