/*
 * Holds one notification's fields for saving and showing. The constructor sets the text fields and
 * stamps receivedAt with the current time. DatabaseHandler inserts an item and, when reading rows
 * back, overwrites id, receivedAt and readAt with the stored values.
 */
package com.example.item;

/**
 * One tapped notification kept in the history. A new item is received now and unread; the database
 * id is set once the row has been read back from DatabaseHandler.
 */
public class NotificationHistoryItem {
    /**
     * Stays 0 until setId is called after reading the row back; addNotification does not write it.
     */
    private int id;
    private String notificationId, title, message, image, externalLink, postId, type;
    private long receivedAt;
    /**
     * Epoch milliseconds of the first opening, or 0 while unread.
     */
    private long readAt;

    public NotificationHistoryItem(String notificationId, String title, String message, String image,
                                   String externalLink, String postId, String type) {
        this.notificationId = notificationId;
        this.title = title;
        this.message = message;
        this.image = image;
        this.externalLink = externalLink;
        this.postId = postId;
        this.type = type;
        // A row read back from the database has this overwritten by setReceivedAt with the stored
        // time.
        this.receivedAt = System.currentTimeMillis();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public String getPostId() {
        return postId;
    }

    public String getType() {
        return type;
    }

    public long getReceivedAt() {
        return receivedAt;
    }

    public void setReceivedAt(long receivedAt) {
        this.receivedAt = receivedAt;
    }

    public long getReadAt() {
        return readAt;
    }

    public void setReadAt(long readAt) {
        this.readAt = readAt;
    }

    /**
     * Any positive read time counts as read, so the 0 default means unread.
     */
    public boolean isRead() {
        return readAt > 0;
    }
}
