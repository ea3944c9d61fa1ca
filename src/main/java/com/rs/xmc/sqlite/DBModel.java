/*
 * Base for table accessors: each subclass gets the single database that XmcDatabaseHelper caches.
 */
package com.rs.xmc.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public abstract class DBModel {
	protected SQLiteDatabase database;
	
	public DBModel(Context context) {
        database = XmcDatabaseHelper.getDatabase(context);
    }
}
