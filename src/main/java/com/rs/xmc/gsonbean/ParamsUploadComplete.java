/*
 * Holds an access id, an access key and a file name behind getters and setters, with no action or
 * version fields.
 */
package com.rs.xmc.gsonbean;

public class ParamsUploadComplete {

    private String access_id;
    private String access_key;
    private String fileName;

    public String getAccess_id() {
        return access_id;
    }

    public String getAccess_key() {
        return access_key;
    }

    public String getFileName() {
        return fileName;
    }

    public void setAccess_id(String access_id) {
        this.access_id = access_id;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


}
