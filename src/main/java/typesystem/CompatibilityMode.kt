/*
 * Lists three modes as plain constants with no fields or behaviour.
 */
package typesystem

enum class CompatibilityMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION}
