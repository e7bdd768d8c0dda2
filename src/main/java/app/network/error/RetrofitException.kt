package app.network.error

/**
 * A failure that happened around a call rather than in it.
 */
class RetrofitException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    companion object {
        fun unexpectedError(exception: Throwable): RetrofitException = RetrofitException(exception.message, exception)
    }
}
