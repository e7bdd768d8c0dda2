/*
 * Builds the process-wide main dispatcher on the main looper's asynchronous Handler. createHandler
 * picks how to get that Handler by API level. The asynchronous Handler comes through a public
 * factory on newer releases and through a reflective constructor on older ones.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@JvmField
val mainDispatcher: MainDispatcher? = runCatching {
    HandlerDispatcher(createHandler(Looper.getMainLooper(), true))
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

fun createHandler(looper: Looper, async: Boolean): Handler =
    if (async) {
        // On API 28 and later, a reflection failure here is not caught inside this function and
        // propagates to the caller.
        if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        } else {
            try {
                val constructor =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                // The third argument true asks for an asynchronous Handler; the Callback is null.
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // If that constructor is missing, this falls back to an ordinary synchronous
                // Handler.
                Handler(looper)
            }
        }
    } else {
        Handler(looper)
    }
