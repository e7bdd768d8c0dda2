package exception

/**
 * The server refused to send another code yet; retrySeconds tells how long to wait.
 */
class TooOftenException(message: String?, val code: String?, val retrySeconds: Int?) : RuntimeException(message)
