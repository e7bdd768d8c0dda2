package comparison

/**
 * Returns the greater of two values, or [a] when they are equal.
 */
fun <T : Comparable<T>> maxOf(a: T, b: T): T {
    // On a tie, a is returned, which matters when equal values are distinct objects.
    return if (a >= b) a else b
}
