/*
 * Removes selected_category rows by id; delete reports true when any row was deleted.
 */
package com.rs.xmc.sqlite;

import android.content.Context;

public class SelectedCategoryDao extends DBModel {

	public SelectedCategoryDao(Context context) {
		super(context);
	}
	

	public boolean delete(int id) {
		String where = "id=" + id;
        return database.delete("selected_category", where, null) > 0;
	}
}
