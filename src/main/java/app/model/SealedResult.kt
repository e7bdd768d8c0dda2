/*
 * Two-state outcome, Loaded or Failed, carrying no data.
 */
package app.model

sealed class SealedResult {
    object Loaded : SealedResult()
    object Failed : SealedResult()
}
