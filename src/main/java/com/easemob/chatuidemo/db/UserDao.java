/*
 * Keeps contacts in a SQLite table keyed by (owner, username), where owner is the signed-in user's
 * id from Session. Every read goes through query, which filters by owner and sets each contact's
 * section alias from its nick. A save replaces any row with the same key.
 */
package com.easemob.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.easemob.chatuidemo.domain.ChatUser;
import com.easemob.chatuidemo.utils.UserUtils;
import com.rs.xmc.Session;
import com.rs.xmc.sqlite.DBModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's chat contacts, kept in the app database.
 */
public class UserDao extends DBModel {
    static final String TABLE = "chat_user";

    public UserDao(Context context) {
        super(context);
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (owner TEXT NOT NULL, "
                + "username TEXT NOT NULL, nick TEXT, avatar TEXT, PRIMARY KEY (owner, username))");
    }

    /** The contacts by user name. */
    public Map<String, ChatUser> getContactList() {
        // The LinkedHashMap keeps the cursor's order. The primary key allows one row per username
        // for an owner, so no entry is overwritten.
        Map<String, ChatUser> users = new LinkedHashMap<String, ChatUser>();
        for (ChatUser user : query(null)) {
            users.put(user.getUsername(), user);
        }
        return users;
    }

    /** The contact with this user name (a list of one), or null when it is no contact. */
    public List<ChatUser> findUsers(String username) {
        List<ChatUser> users = query(username);
        // Callers get null rather than an empty list and must check for it.
        return users.isEmpty() ? null : users;
    }

    public void saveContact(ChatUser user) {
        ContentValues values = new ContentValues();
        values.put("owner", owner());
        values.put("username", user.getUsername());
        values.put("nick", user.getNick());
        values.put("avatar", user.getAvatar());
        // replace deletes any row with the same owner and username and then inserts this one, so
        // saving an existing contact updates its nick and avatar.
        database.replace(TABLE, null, values);
    }

    public void deleteContact(String username) {
        database.delete(TABLE, "owner = ? AND username = ?", new String[]{owner(), username});
    }

    private List<ChatUser> query(String username) {
        String selection = "owner = ?";
        String[] args = {owner()};
        // With a null name only owner is matched, which is how getContactList reads every contact.
        if (username != null) {
            selection += " AND username = ?";
            args = new String[]{owner(), username};
        }
        List<ChatUser> users = new ArrayList<ChatUser>();
        Cursor cursor = database.query(TABLE, new String[]{"username", "nick", "avatar"}, selection, args,
                null, null, null);
        try {
            while (cursor.moveToNext()) {
                ChatUser user = new ChatUser(cursor.getString(0));
                user.setNick(cursor.getString(1));
                user.setAvatar(cursor.getString(2));
                // The alias comes from the nick, not the username; a null or blank nick gives "#".
                UserUtils.setUserAlias(user.getNick(), user);
                users.add(user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    static String owner() {
        // Session's user id as text, the scope of every row here and in the invite table.
        return String.valueOf(Session.getUserId());
    }
}
