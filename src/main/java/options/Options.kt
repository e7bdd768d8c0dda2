package options

import android.content.Context

/**
 * Start-up options of the app's libraries, read from the application's context.
 */
class Options private constructor(val packageName: String, val filesDir: String) {
    companion object {
        fun fromContext(context: Context) = Options(context.packageName, context.filesDir.absolutePath)
    }
}
