/*
 * Owns the schema of xmc.db and one cached writable connection shared by the table accessors.
 * getDatabase opens a new connection when none exists or the cached one was closed. onCreate
 * builds both tables and onUpgrade rebuilds them.
 */
package com.rs.xmc.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class XmcDatabaseHelper extends SQLiteOpenHelper {
	
	private static SQLiteDatabase sharedDatabase;

	public XmcDatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	
	public static SQLiteDatabase getDatabase(Context context) {
		// A closed handle is replaced by a new one, opened at schema version 2.
		if (sharedDatabase == null || !sharedDatabase.isOpen()) {
			XmcDatabaseHelper helper = new XmcDatabaseHelper(context, "xmc.db",
					null, 2);
			sharedDatabase = helper.getWritableDatabase();
		}
		return sharedDatabase;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE selected_category ("
                + "id INTEGER PRIMARY KEY, "
                + "title TEXT NOT NULL, "
                + "local_image TEXT, "
                + "image TEXT, "
                + "parent_category INTEGER NOT NULL"
                + ")");
		 
		db.execSQL("CREATE TABLE calendar_event ("
				+ "event_id INTEGER PRIMARY KEY,"
				+ "event_description TEXT,"
				+ "event_title TEXT NOT NULL,"
				+ "user_id INTEGER NOT NULL,"
				+ "event_start_timestamp INTEGER,"
				+ "event_end_timestamp INTEGER,"
				+ "full_day INTEGER,"
				+ "event_type TEXT,"
				+ "order_id INTEGER,"
				+ "sku_id INTEGER,"
				+ "image_url TEXT,"
				+ "seq_no INTEGER,"
				+ "friend_user_id INTEGER"
				+ ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading drops both tables and recreates them, so every stored row is lost on a version
		// change.
		db.execSQL("DROP TABLE IF EXISTS selected_category");
		db.execSQL("DROP TABLE IF EXISTS calendar_event");
		onCreate(db);
	}

}
