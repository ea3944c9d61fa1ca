/*
 * Holds a category's id, its name and a set of URL strings behind getters and setters. It
 * implements Serializable so the whole object can be written with Java serialization. Every field
 * is a String or an int, so serialization needs no further classes.
 */
package com.rs.xmc.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the shape of the class. Adding
 * or renaming a field changes it, and forms serialized earlier no longer load.
 */
public class CategorySerializable implements Serializable {
    private String iconUrlSelected;
    private String iconUrlUnselect;
    /**
     * An int rather than an Integer, so an id that was never set reads as 0.
     */
    private int id;
    private String imgDownUrl;
    private String imgExplorUrl;
    private String imgUpUrl;
    private String imgUrl;
    private String name;


    public String getIconUrlSelected() {
        return iconUrlSelected;
    }

    public String getIconUrlUnselect() {
        return iconUrlUnselect;
    }

    public int getId() {
        return id;
    }

    public String getImgDownUrl() {
        return imgDownUrl;
    }

    public String getImgExplorUrl() {
        return imgExplorUrl;
    }

    public String getImgUpUrl() {
        return imgUpUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setIconUrlSelected(String iconUrlSelected) {
        this.iconUrlSelected = iconUrlSelected;
    }

    public void setIconUrlUnselect(String iconUrlUnselect) {
        this.iconUrlUnselect = iconUrlUnselect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgDownUrl(String imgDownUrl) {
        this.imgDownUrl = imgDownUrl;
    }

    public void setImgExplorUrl(String imgExplorUrl) {
        this.imgExplorUrl = imgExplorUrl;
    }

    public void setImgUpUrl(String imgUpUrl) {
        this.imgUpUrl = imgUpUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

}
