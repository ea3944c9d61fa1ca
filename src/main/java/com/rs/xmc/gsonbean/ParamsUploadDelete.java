/*
 * Holds an access id and key plus two ArrayLists, fileName and url, so one object can name several
 * files. The setters keep the given lists by reference and the getters hand them back directly, so
 * changes made through either path affect this object.
 */
package com.rs.xmc.gsonbean;

import java.util.ArrayList;

public class ParamsUploadDelete {

    private String access_id;
    private String access_key;

    private ArrayList<String> fileName;
    private ArrayList<String> url;


    public String getAccess_id() {
        return access_id;
    }

    public String getAccess_key() {
        return access_key;
    }

    public ArrayList<String> getFileName() {
        return fileName;
    }

    public ArrayList<String> getUrl() {
        return url;
    }

    public void setAccess_id(String access_id) {
        this.access_id = access_id;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public void setFileName(ArrayList<String> fileName) {
        this.fileName = fileName;
    }

    public void setUrl(ArrayList<String> url) {
        this.url = url;
    }
}
