/*
 * Turns each incoming Firebase Cloud Messaging message into a local notification that opens
 * Activity_SplashScreen when tapped. onMessageReceived logs the sender and any payloads, then
 * passes a fixed title and the notification body to displayCustomNotificationForOrders. That
 * method fetches the NotificationManager lazily. On Android O and later it creates channel "0"
 * once per service instance before posting; older versions build the notification without a
 * channel. Both fields act as per-instance caches, so the manager and the channel are each set up
 * at most once while the instance lives.
 */
package com.sollevo.android.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sollevo.android.Activity.Activity_SplashScreen;
import com.sollevo.android.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
  private NotificationManager notifManager;
  private static final String TAG = "MyFirebaseMsgService";
  // Request code of the pending intents, also the notification id below Android O
  private static final int NOTIFICATION_ID_FOR_NOTIFICATION_RECEIVED = 1251;
  /**
   * Created on the first notification posted on O or later; its name and description come from
   * that first call's title and body, not from later messages.
   */
  private NotificationChannel mChannel;

  /**
   * Called when message is received.
   *
   * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
   */
  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    Log.d(TAG, "From: " + remoteMessage.getFrom());

    // Check if message contains a data payload.
    if (remoteMessage.getData().size() > 0) {
      Log.d(TAG, "Message data payload: " + remoteMessage.getData());
    }

    // Check if message contains a notification payload.
    if (remoteMessage.getNotification() != null) {
      Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
    }

    // Data-only messages still produce a notification, with an empty body in place of the missing
    // notification text.
    displayCustomNotificationForOrders("Polo Club Saint-Tropez", remoteMessage.getNotification() == null ? "" : remoteMessage.getNotification().getBody());
  }

  private void displayCustomNotificationForOrders(String title, String bodyText) {
    if (notifManager == null) {
      notifManager =
        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      final Intent intent = new Intent(this, Activity_SplashScreen.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      if( mChannel == null){
        mChannel =
          new NotificationChannel("0", title, NotificationManager.IMPORTANCE_HIGH);
        mChannel.setDescription(bodyText);
        mChannel.enableVibration(true);
        notifManager.createNotificationChannel(mChannel);
      }
      NotificationCompat.Builder builder =
        new NotificationCompat.Builder(this, "0");

      // setFlags replaces the CLEAR_TOP added above with CLEAR_TOP plus SINGLE_TOP, so a splash
      // screen already on top is reused rather than started again.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      // FLAG_ONE_SHOT with a fixed request code lets the pending intent fire only once;
      // FLAG_IMMUTABLE is required from Android 12 on.
      final PendingIntent pendingIntent = PendingIntent.getActivity(this,NOTIFICATION_ID_FOR_NOTIFICATION_RECEIVED, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
      builder.setContentTitle(title)                            // required
          .setSmallIcon(R.mipmap.ic_launcher) // required
          .setContentText(bodyText)  // required
          .setDefaults(Notification.DEFAULT_ALL)
          .setAutoCancel(true)
          .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
          .setContentIntent(pendingIntent)
          .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
      Notification notification = builder.build();
      // Posting again under the same fixed id replaces the earlier notification, so only the
      // latest message stays shown; this branch uses id 0, the other branch the request code.
      notifManager.notify(0, notification);
    } else {
      Intent intent = new Intent(this, Activity_SplashScreen.class );
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      PendingIntent pIntent = PendingIntent.getActivity(this, NOTIFICATION_ID_FOR_NOTIFICATION_RECEIVED, intent,PendingIntent.FLAG_ONE_SHOT);
      Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
      // No channel id is passed, because below O a notification carries its own sound and priority
      // instead of taking them from a channel.
      NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
          .setContentTitle(title)
          .setContentText(bodyText)
          .setAutoCancel(true)
          .setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary))
          .setSound(soundUri)
          .setSmallIcon(R.mipmap.ic_launcher) //small icon
          .setContentIntent(pIntent)
          .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(bodyText));
      notifManager.notify(NOTIFICATION_ID_FOR_NOTIFICATION_RECEIVED, builder.build());
    }

  }

}
