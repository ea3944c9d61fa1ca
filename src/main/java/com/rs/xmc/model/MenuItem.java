/*
 * A menu entry whose icon fields are ints, unlike the strings in CategorySelectItem. Selection
 * starts false and is changed by direct assignment.
 */
package com.rs.xmc.model;

public class MenuItem {
    public int id;
    public int icon;
    public int iconAnt;
    public int iconBackground;
    public String title;
    public boolean isSelected = false;

    public MenuItem(int id, int icon, int iconAnt, int iconBackground, String title) {
        this.id = id;
        this.icon = icon;
        this.iconAnt = iconAnt;
        this.iconBackground = iconBackground;
        this.title = title;
    }
}
