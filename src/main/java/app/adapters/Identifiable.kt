/*
 * Gives rows an integer id through two small wrapper classes.
 */
package app.adapters

interface Identifiable {
    val id: Int

    class Identified(override val id: Int): Identifiable
    class Numbered(override val id: Int): Identifiable
}
