/*
 * A category entry with a selection flag and several image-related strings, all set once by the
 * constructor in the order of its arguments.
 */
package com.rs.xmc.model;

public class CategorySelectItem {
    public int id;
    public String title;
    public boolean isSelected = false;
    public String iconBackground;
    public String imgUp;
    public String imgDown;
    public String icon;
    public String iconAnt;
    public String imgExplore;

    /**
     * The seven string arguments share one type, so passing them in the wrong order still compiles
     * but stores values in the wrong fields.
     */
    public CategorySelectItem(int id, String title, String iconBackground, String imgUp,
                              String imgDown, String icon, String iconAnt, String imgExplore) {
        this.id = id;
        this.title = title;
        this.iconBackground = iconBackground;
        this.imgUp = imgUp;
        this.imgDown = imgDown;
        this.icon = icon;
        this.iconAnt = iconAnt;
        this.imgExplore = imgExplore;
    }
}
