/*
 * Delivers FCM receive intents straight to MyFirebaseMessagingService and inspects what
 * NotificationManager holds afterwards. A message with notification title and body extras must
 * post a notification whose tap opens MainActivity, and a data-only message must post none.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Robolectric resets posted notifications between tests, so each test sees only the ones it
     * caused.
     */
    private final NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    private static void deliver(Intent message) {
        // create() then startCommand hands the intent to the service as a delivery would; the
        // flags 0 and start id 1 are not otherwise used by the test.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void aMessageWithANotificationPostsItToOpenTheMainScreen() {
        deliver(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.notification.title", "Bàn thắng!").putExtra("gcm.notification.body", "Hà Nội 1-0"));

        // get(0) throws if nothing was posted, which also fails the test.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Bàn thắng!", shadowOf(notification).getContentTitle());
        assertEquals("Hà Nội 1-0", shadowOf(notification).getContentText());
        // The PendingIntent's saved intent is what a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessagePostsNone() {
        deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("match", "1"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
