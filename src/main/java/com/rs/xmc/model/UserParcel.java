/*
 * Holds one user's id, names, follow and like counts, description, skills, images, location and
 * certification. Each field starts at 0 or null and changes only through its setter. Only some
 * fields have getters, so what a caller can read back is narrower than what can be set.
 */
package com.rs.xmc.model;

/**
 * One user of the meet directory, as the directory request builds it from the server's rows.
 */
public class UserParcel {

    /**
     * Stays 0 until setUserId is called, so a user whose id was never set reports 0.
     */
    private int userId;
    private int teacherType;
    private String userName;
    private String displayName;
    /**
     * The follow and like counts stay 0 unless their setters are called.
     */
    private int dupNumFollow;
    private int dupNumLike;
    private String description;
    /**
     * One string, not a list; it is stored in whatever form the setter receives.
     */
    private String skills;
    private String imageUrl;
    private String imageBackgroundUrl;
    private double locationLat;
    private double locationLng;
    private int teacherCertStatus;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDupNumFollow(int dupNumFollow) {
        this.dupNumFollow = dupNumFollow;
    }

    public void setDupNumLike(int dupNumLike) {
        this.dupNumLike = dupNumLike;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageBackgroundUrl(String imageBackgroundUrl) {
        this.imageBackgroundUrl = imageBackgroundUrl;
    }

    public void setLocationLat(double locationLat) {
        this.locationLat = locationLat;
    }

    public void setLocationLng(double locationLng) {
        this.locationLng = locationLng;
    }

    public int getTeacherCertStatus() {
        return teacherCertStatus;
    }

    public void setTeacherCertStatus(int teacherCertStatus) {
        this.teacherCertStatus = teacherCertStatus;
    }
}
