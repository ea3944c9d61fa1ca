/*
 * Holds the partName of one uploaded part, with the same Flag and FlagString pair the other upload
 * results carry.
 */
package com.rs.xmc.gsonbean;

public class ResultUploadPart {

    private String partName;
    /**
     * Capitalised field names mean capitalised JSON keys under Gson's default naming.
     */
    private String Flag;
    private String FlagString;

    public String getFlag() {
        return Flag;
    }

    public String getFlagString() {
        return FlagString;
    }

    public String getPartName() {
        return partName;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public void setFlagString(String flagString) {
        FlagString = flagString;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }
}
