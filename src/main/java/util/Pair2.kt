/*
 * Gives Kotlin's Pair a second name, Pair2, with the same two type parameters.
 */
package util

typealias Pair2<A, B> = Pair<A, B>
