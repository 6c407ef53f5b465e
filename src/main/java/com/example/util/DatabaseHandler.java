/*
 * Keeps the notification history in one SQLite table. Rows are inserted from items, read back
 * through a single query helper sorted newest first, and stamped with a read time when opened.
 * Rows are read and written through getReadableDatabase and getWritableDatabase each time.
 */
package com.example.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.item.NotificationHistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification history, one row a tapped notification without a post. read_at is 0 while the
 * row is unread.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "app_history.db";
    /**
     * Raising this makes onUpgrade run on existing installs, which deletes the whole history.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "notification_history";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is assigned by SQLite. read_at defaults to 0, which NotificationHistoryItem.isRead
        // takes as unread.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " notification_id TEXT, title TEXT, message TEXT, image TEXT, external_link TEXT,"
                + " post_id TEXT, type TEXT, received_at INTEGER NOT NULL, read_at INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading does not migrate rows: the table is dropped and recreated empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Returns the new row id, or -1 if SQLiteDatabase.insert fails. The item's own id field is not
     * used or updated.
     */
    public long addNotification(NotificationHistoryItem item) {
        ContentValues values = new ContentValues();
        values.put("notification_id", item.getNotificationId());
        values.put("title", item.getTitle());
        values.put("message", item.getMessage());
        values.put("image", item.getImage());
        values.put("external_link", item.getExternalLink());
        values.put("post_id", item.getPostId());
        values.put("type", item.getType());
        values.put("received_at", item.getReceivedAt());
        values.put("read_at", item.getReadAt());
        return getWritableDatabase().insert(TABLE, null, values);
    }

    /** Every saved notification, newest first. */
    public List<NotificationHistoryItem> getAllNotifications() {
        return query(null, null);
    }

    /** The row with this database id, or null when there is none. */
    public NotificationHistoryItem getNotificationById(int id) {
        List<NotificationHistoryItem> rows = query("id = ?", new String[]{String.valueOf(id)});
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Overwrites read_at with the current time on every call; an id with no row updates nothing
     * and raises no error.
     */
    public void markAsRead(int id) {
        ContentValues values = new ContentValues();
        values.put("read_at", System.currentTimeMillis());
        getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
    }

    private List<NotificationHistoryItem> query(String selection, String[] args) {
        List<NotificationHistoryItem> list = new ArrayList<>();
        // received_at DESC puts the newest first. id DESC breaks ties between rows stamped in the
        // same millisecond, so the later insert comes first.
        try (Cursor c = getReadableDatabase().query(TABLE, null, selection, args, null, null,
                "received_at DESC, id DESC")) {
            while (c.moveToNext()) {
                // The constructor stamps the current time, which the stored received_at replaces
                // just below.
                NotificationHistoryItem item = new NotificationHistoryItem(
                        c.getString(c.getColumnIndexOrThrow("notification_id")),
                        c.getString(c.getColumnIndexOrThrow("title")),
                        c.getString(c.getColumnIndexOrThrow("message")),
                        c.getString(c.getColumnIndexOrThrow("image")),
                        c.getString(c.getColumnIndexOrThrow("external_link")),
                        c.getString(c.getColumnIndexOrThrow("post_id")),
                        c.getString(c.getColumnIndexOrThrow("type")));
                item.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                item.setReceivedAt(c.getLong(c.getColumnIndexOrThrow("received_at")));
                item.setReadAt(c.getLong(c.getColumnIndexOrThrow("read_at")));
                list.add(item);
            }
        }
        return list;
    }
}
