/*
 * Stores invitations in a SQLite table scoped by owner, the signed-in user's id from
 * UserDao.owner(), so each account reads and changes only its own rows. The constructor creates
 * the table when it is missing, so any method can run right after construction. Saving writes the
 * status as an ordinal, and reading maps it back through InviteStatus.values().
 */
package com.easemob.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.InviteStatus;
import com.rs.xmc.sqlite.DBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's friend and group invitations, kept in the app database. The status column
 * holds the InviteStatus ordinal.
 */
public class InviteMessgeDao extends DBModel {
    static final String TABLE = "chat_invite";

    public InviteMessgeDao(Context context) {
        super(context);
        // The id column autoincrements. Owner is NOT NULL, so every insert must set it.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "owner TEXT NOT NULL, username TEXT, groupid TEXT, groupname TEXT, reason TEXT, "
                + "status INTEGER, time INTEGER)");
    }

    /** Stores the invitation and gives it its row id. */
    public void saveMessage(InviteMessage message) {
        ContentValues values = new ContentValues();
        values.put("owner", UserDao.owner());
        values.put("username", message.getFrom());
        values.put("groupid", message.getGroupId());
        values.put("groupname", message.getGroupName());
        values.put("reason", message.getReason());
        // Storing the ordinal ties rows to the enum's order: reordering or inserting constants in
        // InviteStatus changes what old rows read back as.
        values.put("status", message.getStatus().ordinal());
        values.put("time", message.getTime());
        // insert returns the new row id, or -1 on failure, and that value becomes the message id.
        // The cast to int truncates the long id.
        message.setId((int) database.insert(TABLE, null, values));
    }

    /** The invitations, newest first. */
    public List<InviteMessage> getMessagesList() {
        List<InviteMessage> messages = new ArrayList<InviteMessage>();
        Cursor cursor = database.query(TABLE, new String[]{"id", "username", "groupid", "groupname", "reason",
                "status", "time"}, "owner = ?", new String[]{UserDao.owner()}, null, null, "time DESC");
        try {
            while (cursor.moveToNext()) {
                InviteMessage message = new InviteMessage();
                message.setId(cursor.getInt(0));
                message.setFrom(cursor.getString(1));
                message.setGroupId(cursor.getString(2));
                message.setGroupName(cursor.getString(3));
                message.setReason(cursor.getString(4));
                // A stored status outside the enum's range throws ArrayIndexOutOfBoundsException
                // here.
                message.setStatus(InviteStatus.values()[cursor.getInt(5)]);
                message.setTime(cursor.getLong(6));
                messages.add(message);
            }
        } finally {
            // Closing in finally frees the cursor even when mapping a row throws.
            cursor.close();
        }
        return messages;
    }

    /** Changes the invitations from this user, e.g. their "status" and "time". */
    public void updateMessage(String from, ContentValues values) {
        // Matches every row from that user for this owner, so all of their invitations change
        // together; deleteMessage matches the same way.
        database.update(TABLE, values, "owner = ? AND username = ?", new String[]{UserDao.owner(), from});
    }

    public void deleteMessage(String from) {
        database.delete(TABLE, "owner = ? AND username = ?", new String[]{UserDao.owner(), from});
    }
}
