package com.rs.xmc.model;

/**
 * One input tip of the map search: the place name and its district.
 */
public class SearchResults {

    private String key;
    private String district;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
