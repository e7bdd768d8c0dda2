package bootstrap

import options.Options

/**
 * Initialises the app's libraries once per process with the given options; later calls keep the
 * first options.
 */
object Bootstrap {
    var options: Options? = null
        private set

    fun init(options: Options) {
        if (this.options == null) this.options = options
    }
}
