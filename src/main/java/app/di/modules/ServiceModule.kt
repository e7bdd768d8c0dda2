/*
 * Holds the Android Service that it is constructed with.
 */
package app.di.modules

import android.app.Service

class ServiceModule(val service: Service) {
}
