/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a local
 * system notification that opens MainActivity when tapped. It also logs each refreshed
 * registration token and passes it to sendRegistrationToServer. onMessageReceived hands the title
 * and body to sendNotification. That method builds the notification, creates its channel on
 * Android 8.0 and later, and posts it under a fixed id.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message with only a data payload has no notification part, so it is dropped here and
        // nothing is shown.
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {

    }

    private void sendNotification(String messageTitle, String messageBody) {
        Intent intentFromFirebase = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // closed and that instance is brought forward instead of a new copy being stacked.
        intentFromFirebase.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once, and every notification uses
        // request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intentFromFirebase, PendingIntent.FLAG_ONE_SHOT);
        // The same channel id is given to the builder and to the channel created below, so on
        // Android 8.0 and later the notification is posted to that channel.
        String channelId = getString(R.string.project_id);
        Uri soundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Notification with logo, title, body, sound and tap intent
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.drawable.logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.logo));
        builder.setContentTitle(messageTitle);
        builder.setContentText(messageBody);
        builder.setAutoCancel(true);
        builder.setSound(soundUri);
        builder.setContentIntent(pendingIntent);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setPriority(4);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(
                        Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Calling createNotificationChannel on every message does
        // not add duplicates, because an existing id is reused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "90 Phut Truc Tiep Bong Da", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed id 0 makes each new notification replace the previous one, so this service
        // shows at most one at a time.
        notificationManager.notify(/*ID of notification*/
                        0, builder.build()
        );


    }

}
