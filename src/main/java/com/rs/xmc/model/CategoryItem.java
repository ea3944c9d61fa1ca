/*
 * A category id and title, plus a selection flag that starts false and is changed by direct
 * assignment.
 */
package com.rs.xmc.model;

public class CategoryItem {
    public int id;
    public String title;
    public boolean isSelected = false;

    public CategoryItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
