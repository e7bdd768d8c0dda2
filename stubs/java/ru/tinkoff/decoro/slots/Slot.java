package ru.tinkoff.decoro.slots;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for a slot of the Decoro input-mask library, which no registry here serves: one position
 * of a mask, either a fixed character or a place for a digit, with the tags that mark it (for
 * example as decoration).
 */
public final class Slot {
    private final Character hardcodedValue;
    private final Set<Integer> tags = new HashSet<>();

    Slot(Character hardcodedValue) {
        this.hardcodedValue = hardcodedValue;
    }

    public Slot withTags(Integer... tags) {
        this.tags.addAll(Arrays.asList(tags));
        return this;
    }
}
