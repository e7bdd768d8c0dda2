/*
 * Holds the retryAfter and retrySeconds values for sending an SMS.
 */
package app.delivery

data class SendSms(
    val retryAfter: Int,
    val retrySeconds: Int
)
