package ru.tinkoff.decoro.slots;

/**
 * Stand-in for the Decoro library's slot factory (no registry here serves the library): a fixed
 * character, or a place for one digit.
 */
public final class PredefinedSlots {
    private PredefinedSlots() {
    }

    public static Slot hardcodedSlot(char value) {
        return new Slot(value);
    }

    public static Slot digit() {
        return new Slot(null);
    }
}
