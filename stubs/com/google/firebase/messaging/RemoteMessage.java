package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for firebase-messaging's RemoteMessage: the extras of the delivered intent, where a
 * notification comes as "gcm.notification.title" and "gcm.notification.body".
 */
public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    /** The notification, or null for a data-only message. */
    public Notification getNotification() {
        String title = data.getString("gcm.notification.title");
        String body = data.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    /**
     * Only title and body are kept; Firebase's Notification also carries icon, tag, channel and
     * more.
     */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
