/*
 * Contract for screens that may consume a back press; returning true means handled.
 */
package app.base

interface BackPressHandler {

    fun onBackPressed(): Boolean

}
