/*
 * Screen states: loading, empty, failed or idle, as singleton objects.
 */
package app.adapters

sealed class ScreenState {
    object Loading : ScreenState()
    object Empty : ScreenState() {
    }
    object Failed : ScreenState() {
    }
    object Idle : ScreenState() {
    }
}
