/*
 * Holds a queried upload's file name, location, Flag and FlagString. It matches
 * ResultUploadComplete field for field, yet the two are separate types that can't stand in for
 * each other.
 */
package com.rs.xmc.gsonbean;

public class ResultUploadQuery {

    private String fileName;
    private String location;
    /**
     * Flag keeps its capital, so under default naming the JSON key is Flag as written.
     */
    private String Flag;
    private String FlagString;

    public String getFileName() {
        return fileName;
    }

    public String getFlag() {
        return Flag;
    }

    public String getFlagString() {
        return FlagString;
    }

    public String getLocation() {
        return location;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public void setFlagString(String flagString) {
        FlagString = flagString;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
