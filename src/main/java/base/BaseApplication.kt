package base

import android.app.Application

/**
 * Base of the app's Application: ObterelApplication builds on its onCreate.
 */
open class BaseApplication : Application()
