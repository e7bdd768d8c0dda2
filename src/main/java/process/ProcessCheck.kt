package process

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Tells whether this process is one of the app's extra processes (a library's service running as
 * "package:name"), where the app's own start-up is skipped.
 */
class ProcessCheck private constructor(private val context: Context) {

    fun shouldSkipStartup(): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val name = manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        return name != null && name != context.packageName
    }

    companion object {
        fun of(context: Context) = ProcessCheck(context.applicationContext)
    }
}
