package stub.backend

import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/**
 * Stand-in of the SMS / messenger sign-in service: it "sends" a code by printing it to the stub's
 * log (for a person) and keeping it in [lastCode] (for a test), and accepts only that code.
 * A new code for the same phone is refused until [retrySeconds] have passed.
 */
class SignInCodes(private val retrySeconds: Int = 60) {
    private val codes = ConcurrentHashMap<String, Pair<String, Long>>()

    /** The code, or the seconds left to wait when the last one is too recent. */
    fun issue(phone: String, channel: String): Result<String> {
        val now = System.currentTimeMillis()
        codes[phone]?.let { (_, at) ->
            val left = retrySeconds - ((now - at) / 1000).toInt()
            if (left > 0) return Result.failure(TooOften(left))
        }
        val code = "%04d".format(Random.nextInt(10000))
        codes[phone] = code to now
        println("[sign-in] code $code for $phone via $channel")
        return Result.success(code)
    }

    fun lastCode(phone: String): String? = codes[phone]?.first

    fun accept(phone: String, code: String?): Boolean = code != null && codes[phone]?.first == code

    class TooOften(val seconds: Int) : Exception("too often")
}
