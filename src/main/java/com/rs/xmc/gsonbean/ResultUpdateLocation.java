/*
 * Holds a status with the coordinates and block and city ids sent back after a location update.
 * The fields are private, behind plain getters and setters. With no SerializedName given, each
 * field name is its own JSON key.
 */
package com.rs.xmc.gsonbean;

public class ResultUpdateLocation {

    /**
     * lat and lng are primitive doubles. An absent key leaves 0.0, which reads the same as a real
     * zero coordinate.
     */
    private double lat;
    private double lng;
    /**
     * Primitive ints: missing ids come back as 0, not null.
     */
    private int location_block_id;
    private int location_city_id;
    private String status;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getLocation_block_id() {
        return location_block_id;
    }

    public int getLocation_city_id() {
        return location_city_id;
    }

    public String getStatus() {
        return status;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocation_block_id(int location_block_id) {
        this.location_block_id = location_block_id;
    }

    public void setLocation_city_id(int location_city_id) {
        this.location_city_id = location_city_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
