package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for firebase-messaging's RemoteMessage: the extras of the delivered intent, where a
 * notification comes as "gcm.notification.title" and "gcm.notification.body".
 */
public class r0 {
    private final Bundle data;

    public r0(Bundle data) {
        this.data = data;
    }

    /** The notification, or null for a data-only message. */
    public Notification a() {
        String title = data.getString("gcm.notification.title");
        String body = data.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        /** The title. */
        public String b() {
            return title;
        }

        /** The body. */
        public String a() {
            return body;
        }
    }
}
