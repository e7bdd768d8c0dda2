package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for the Firebase app registry: keeps the application context once initialised (the
 * reporters refuse to work before that, as the real ones do) and
 * talks to no server.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }
}
