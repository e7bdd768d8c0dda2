/*
 * Login methods, each carrying the value that FirebaseReporter sends as the
 * authorization_registration parameter.
 */
package app.analytics

enum class AuthorizationType(val type: String) {
    TELEGRAM("telegram"),
    PHONE("call"),
    SMS("sms")
}
