package com.yandex.mapkit;

/**
 * Stand-in for Yandex MapKit's camera Animation: its type and duration in seconds, kept as given.
 */
public final class Animation {
    public enum Type {
        SMOOTH
    }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }

    public Type getType() {
        return type;
    }

    public float getDuration() {
        return duration;
    }
}
