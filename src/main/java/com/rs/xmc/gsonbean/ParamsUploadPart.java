/*
 * Describes one upload part: the access id and key, the file name, a part string and its number in
 * partNum. One instance holds a single part and number, so setting new ones overwrites the
 * previous pair, and nothing here checks the range of partNum.
 */
package com.rs.xmc.gsonbean;

public class ParamsUploadPart {

    private String access_id;
    private String access_key;
    private String fileName;
    private String part;
    private int partNum;

    public String getAccess_id() {
        return access_id;
    }

    public String getAccess_key() {
        return access_key;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPart() {
        return part;
    }

    public int getPartNum() {
        return partNum;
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

    public void setPart(String part) {
        this.part = part;
    }

    public void setPartNum(int partNum) {
        this.partNum = partNum;
    }
}
