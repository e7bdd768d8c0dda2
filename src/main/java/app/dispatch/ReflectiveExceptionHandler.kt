/*
 * Provides a coroutine exception handler that forwards uncaught coroutine exceptions to the
 * platform's uncaught-exception pre-handler, and only on Android 8.0 and 8.1. It finds the
 * pre-handler through reflection on Thread once and caches the result. On any other API level,
 * handleException does nothing.
 */
package app.dispatch

import android.os.Build
import app.coroutines.AbstractContextElement
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ReflectiveExceptionHandler : AbstractContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {

    // Holds this until the lookup has run, then the found method or null
    @Volatile
    private var _preHandler: Any? = this

    /**
     * Runs the reflective lookup the first time and stores its result, including null, so later
     * calls skip the reflection.
     */
    private val preHandler: Method?
        get() {
            if (_preHandler !== this) return _preHandler as Method?
            val method = try {
                Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
            } catch (e: Throwable) {
                null
            }
            _preHandler = method
            return method
        }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The range runs from Android 8.0 to 8.1 inclusive, which is API 26 through 27.
        if (Build.VERSION.SDK_INT in (Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1)) {
            val preHandler = preHandler?.invoke(null)
            (preHandler as? Thread.UncaughtExceptionHandler)?.uncaughtException(
                Thread.currentThread(),
                exception
            )
        }
    }
}
