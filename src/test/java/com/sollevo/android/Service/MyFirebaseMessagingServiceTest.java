/*
 * Delivers push messages to MyFirebaseMessagingService the way the system would: as a
 * MESSAGING_EVENT intent resolved through the manifest. It then inspects what NotificationManager
 * holds. A message with a body must give exactly one notification, whose text is the body and
 * whose title equals the name of channel "0". That notification's immutable content intent must
 * open Activity_SplashScreen. A later data-only message must still leave a single notification,
 * now with empty text, so each message replaces the previous notification instead of adding one.
 */
package com.sollevo.android.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.sollevo.android.Activity.Activity_SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    /**
     * Setting the package limits resolution to this app's own components. The "from" extra and the
     * given key/value pair become the intent extras that the service turns into the message. In
     * startCommand(0, 1), 0 is the flags and 1 the start id.
     */
    private List<Notification> deliver(String key, String value) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName())
                .putExtra("from", "/topics/news").putExtra(key, value);
        // Android starts the service that the manifest registers for the event.
        assertEquals(MyFirebaseMessagingService.class.getName(),
                context.getPackageManager().resolveService(message, 0).serviceInfo.name);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        // getAllNotifications lists only what is currently posted. So a count of 1 after two
        // deliveries means the second reused the first's id and tag.
        return shadowOf(manager).getAllNotifications();
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void eachMessageReplacesNotificationOpeningSplashScreen() {
        List<Notification> posted = deliver("body", "Nouvelle collection");

        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Nouvelle collection", text(notification));
        assertEquals(notification.extras.getCharSequence(Notification.EXTRA_TITLE),
                manager.getNotificationChannel("0").getName());
        // FLAG_IMMUTABLE, or an explicit mutability flag, is required for PendingIntents in apps
        // targeting Android 12 and later.
        assertTrue(notification.contentIntent.isImmutable());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Activity_SplashScreen.class.getName(), opened.getComponent().getClassName());

        // A data-only message carries no body.
        posted = deliver("commande", "42");
        assertEquals(1, posted.size());
        // An empty string rather than null: with no body, the service still posts a notification
        // and sets its text to "".
        assertEquals("", text(posted.get(0)));
    }
}
