/*
 * Identifies a modifier by its own id and its group id.
 */
package app.checkout.model

interface ModifierRef {
    val id: Int
    val groupId: Int
}
