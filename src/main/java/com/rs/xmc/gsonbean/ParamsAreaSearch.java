/*
 * Request for the users inside a map rectangle. action is fixed to searchArea and the rest comes
 * from setters; Gson writes each corner as a two-number JSON array.
 */
package com.rs.xmc.gsonbean;

/**
 * Users located inside the box from left_top_lat_lng to right_bottom_lat_lng, each {lat, lng}.
 */
public class ParamsAreaSearch {

    /**
     * Final with an initializer, so Gson still writes searchArea.
     */
    private final String action = "searchArea";
    private String appver;
    private String osver;
    private int user_id;
    private int offset;
    private int limit;
    private double[] left_top_lat_lng;
    private double[] right_bottom_lat_lng;

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Keeps the caller's array itself, so changing that array afterwards changes what is sent.
     */
    public void setLeft_top_lat_lng(double[] left_top_lat_lng) {
        this.left_top_lat_lng = left_top_lat_lng;
    }

    public void setRight_bottom_lat_lng(double[] right_bottom_lat_lng) {
        this.right_bottom_lat_lng = right_bottom_lat_lng;
    }
}
