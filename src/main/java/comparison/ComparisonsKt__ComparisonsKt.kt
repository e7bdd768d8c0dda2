package comparison

/**
 * @return `0` if both values are the same reference (including both `null`), `-1` if only `a` is `null`,
 * `1` if only `b` is `null`, the result of `a.compareTo(b)` otherwise.
 *
 */
fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int = when {
    // The identity check runs first, so two nulls give 0 without calling compareTo.
    a === b -> 0 // both nulls or identical values
    a == null -> -1 // null is less than non-null
    b == null -> 1 // non-null is greater than null
    else -> a.compareTo(b) // both non-null
}

/**
 * Returns a comparator that uses the [Comparable.compareTo] function to compare values.
 */
fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
