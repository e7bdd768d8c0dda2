/*
 * Feedback rating, name, text and ids; the generated equals compares the ids array by reference.
 */
package app.delivery

@Suppress("ArrayInDataClass")
data class Feedback(
    var rating: Int,
    var name: String?,
    var text: String?,
    val ids: IntArray?,
) {
    /**
     * Rating zero, all else null.
     */
    constructor() : this(0, null, null, null)
}
