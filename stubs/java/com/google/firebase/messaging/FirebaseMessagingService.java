package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's FirebaseMessagingService: a plain Service. An intent started on it goes
 * through handleIntent, which turns the intent's string extras into a RemoteMessage ("from" is
 * the sender, the rest the data) and hands it to onMessageReceived. A test may also call
 * onMessageReceived or onNewToken directly. Nothing is received from or sent to a server.
 */
public abstract class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        return START_NOT_STICKY;
    }

    public void handleIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            String value = "from".equals(key) ? null : extras.getString(key);
            if (value != null) {
                data.put(key, value);
            }
        }
        onMessageReceived(new RemoteMessage(extras.getString("from"), data, null));
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
