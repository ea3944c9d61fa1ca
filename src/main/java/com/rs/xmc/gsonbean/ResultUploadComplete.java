/*
 * Holds a finished upload's file name and location, with a Flag code and its FlagString text,
 * behind plain getters and setters.
 */
package com.rs.xmc.gsonbean;

public class ResultUploadComplete {

    private String fileName;
    private String location;
    /**
     * Flag and FlagString start with a capital. With Gson's default naming, the JSON keys must be
     * capitalised the same way.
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
