package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Firebase Crashlytics: keeps the exceptions it is told about and the collection
 * switch in memory, so a test can read them; sends nothing.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recordedExceptions = new CopyOnWriteArrayList<>();
    private volatile boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        FirebaseApp.getInstance();
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        recordedExceptions.add(throwable);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** The exceptions recorded so far, oldest first; a test may clear it. */
    public List<Throwable> getRecordedExceptions() {
        return recordedExceptions;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }
}
