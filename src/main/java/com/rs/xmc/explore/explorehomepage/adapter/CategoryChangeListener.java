/*
 * Callback receiving a chosen category's id and title from CategorySelectClickListener.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

public interface CategoryChangeListener {
    void onCategoryChanged(int parent, String title);
}
