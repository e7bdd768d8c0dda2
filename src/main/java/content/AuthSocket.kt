/*
 * Holds three nullable strings: a socket value and two chanel values.
 */
package content

data class AuthSocket(
        val socket: String?,
        val telegramChanel: String?,
        val whatsappChanel: String?
)
