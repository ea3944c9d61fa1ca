/*
 * Removes calendar_event rows by event_id through the shared database.
 */
package com.rs.xmc.sqlite;

import android.content.Context;

public class CalendarEventDao extends DBModel {

	public CalendarEventDao(Context context) {
		super(context);
	}
	
	public boolean delete(int eventId) {
		String where = "event_id=" + eventId;
        // True when at least one row was deleted.
        return database.delete("calendar_event", where, null) > 0;
	}
}
