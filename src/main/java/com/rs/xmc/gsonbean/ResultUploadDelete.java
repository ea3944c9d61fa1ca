/*
 * Holds the Flag code and FlagString text returned by a delete request.
 */
package com.rs.xmc.gsonbean;

public class ResultUploadDelete {
    /**
     * Compare getFlag() with this using equals, since Flag is a String parsed at runtime.
     */
    public static final String CODE_SUCCESS = "100";

    private String Flag;
    private String FlagString;

    public String getFlag() {
        return Flag;
    }

    public String getFlagString() {
        return FlagString;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public void setFlagString(String flagString) {
        FlagString = flagString;
    }
}
