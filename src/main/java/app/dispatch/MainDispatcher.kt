/*
 * Declares a sealed main-thread dispatcher type that also provides delays.
 */
package app.dispatch

import async.Delay
import async.Dispatcher

sealed class MainDispatcher : Dispatcher(), Delay
