/*
 * Keeps the Activity it is constructed with and provides nothing from it.
 */
package app.di.modules

import android.app.Activity

class ActivityModule(private val activity: Activity) {
}
