/*
 * Holds a location update: the fixed action updateUserLocation, the user id, lat and lng as
 * doubles, and the version strings. The coordinates default to 0.0 until setLat and setLng are
 * called, so a caller that skips them leaves the point at 0.0, 0.0.
 */
package com.rs.xmc.gsonbean;

public class ParamsUpdateLocation {

    private final String action="updateUserLocation";
    private String appver;
    private double lat;
    private double lng;
    private String osver;
    private int user_id;

    public String getAction() {
        return action;
    }

    public String getAppver() {
        return appver;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getOsver() {
        return osver;
    }

    public int getUser_id() {
        return user_id;
    }


    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
