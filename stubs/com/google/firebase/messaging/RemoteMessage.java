/*
 * Stand-in for Firebase Cloud Messaging's message, read from the delivered intent's extras:
 * "from" the sender, "body" the notification's body, every other extra the data payload.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Bundle extras;

    RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public String getFrom() {
        return extras.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            // Non-string extras become text here, while Firebase data values are always strings.
            data.put(key, String.valueOf(extras.get(key)));
        }
        data.remove("from");
        data.remove("body");
        return data;
    }

    /** Null for a data-only message. */
    public Notification getNotification() {
        return extras.containsKey("body") ? new Notification() : null;
    }

    public class Notification {

        public String getBody() {
            return extras.getString("body");
        }
    }
}
